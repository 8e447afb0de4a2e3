/*
 * Base for measurement parts; each keeps the MeasurementService it was built with.
 */
package app.measurement;

/**
 * A part of the measurement service.
 */
public abstract class ServiceComponent {
    public final MeasurementService service;

    public ServiceComponent(MeasurementService service) {
        this.service = service;
    }
}
