package consent;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the consent SDK's form loader.
 * Holds the form that can be shown (null when there is none) and the builder that loads it.
 */
public final class ConsentFormLoader {
    public final AtomicReference<ConsentFormData> formRef = new AtomicReference<>();
    public LazyProvider<ConsentFormBuilder> builderProvider;
}
