package components;

import consent.ConsentComponent;
import consent.ConsentFormData;
import consent.FormLoadTask;
import consent.LazyProvider;

/**
 * The consent form's load step for one form: C gives its FormLoadTask.
 */
public final class FormLoadContainer {
    public final LazyProvider<FormLoadTask> C;

    public FormLoadContainer(ConsentComponent component, ConsentFormData formData) {
        this.C = new LazyProvider<>(() -> new FormLoadTask(component, formData));
    }

    /**
     * The component of the given type this container holds (library.version.VersionInfoComponent
     * asks under this name): the form's load step, or null.
     */
    public Object a(Class<?> type) {
        return type.isAssignableFrom(FormLoadTask.class) ? C.get() : null;
    }
}
