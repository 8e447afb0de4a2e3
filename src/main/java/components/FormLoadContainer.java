/*
 * Holds one consent form's FormLoadTask behind a LazyProvider, whose supplier builds the task from
 * the component and form data given to the constructor.
 */
package components;

import consent.ConsentComponent;
import consent.ConsentFormData;
import consent.FormLoadTask;
import consent.LazyProvider;

/**
 * The consent form's load step for one form: loadTask gives its FormLoadTask.
 */
public final class FormLoadContainer {
    public final LazyProvider<FormLoadTask> loadTask;

    public FormLoadContainer(ConsentComponent component, ConsentFormData formData) {
        this.loadTask = new LazyProvider<>(() -> new FormLoadTask(component, formData));
    }

    /**
     * The component of the given type this container holds (library.version.VersionInfoComponent
     * asks it for a Context): the form's load step, or null.
     */
    public Object get(Class<?> type) {
        // Any type the task is assignable to yields the task. For example, get(Object.class) or
        // get(FormLoadTask.class) returns it, while get(String.class) returns null.
        return type.isAssignableFrom(FormLoadTask.class) ? loadTask.get() : null;
    }
}
