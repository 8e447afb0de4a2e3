/*
 * Adds itself to the service's componentCount on construction; initialize runs onInitialize once
 * and bumps initializedCount.
 */
package app.measurement;

public abstract class InitializableComponent extends ServiceComponent {
    public boolean initialized;

    public InitializableComponent(MeasurementService measurementService) {
        super(measurementService);
        service.componentCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public abstract boolean onInitialize();

    public final void initialize() {
        if (!this.initialized) {
            // If onInitialize throws, neither the count nor the flag changes, so initialize can be
            // retried; its boolean result is ignored.
            onInitialize();
            service.initializedCount++;
            this.initialized = true;
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }
}
