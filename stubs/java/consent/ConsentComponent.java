package consent;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for Google's User Messaging Platform (consent) SDK, which no registry serves: its component (one per
 * process), with the consent information and the form loader. The consent service's answer comes from this
 * machine (see ConsentState.update()) and the form is a plain view (see FormView).
 */
public final class ConsentComponent {
    private static ConsentComponent instance;

    public final Application application;
    public final ConsentState consentInfo;
    public final LazyProvider<ConsentState> consentInfoProvider;
    public final LazyProvider<ConsentFormLoader> formLoaderProvider;

    private ConsentComponent(Application application) {
        this.application = application;
        this.consentInfo = new ConsentState(application);
        this.consentInfoProvider = new LazyProvider<>(() -> consentInfo);
        this.formLoaderProvider = new LazyProvider<>(() -> consentInfo.formLoader);
        consentInfo.formLoader.builderProvider = new LazyProvider<>(() -> new ConsentFormBuilder(this));
    }

    public static synchronized ConsentComponent get(Context context) {
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new ConsentComponent((Application) context.getApplicationContext());
        }
        return instance;
    }
}
