/*
 * Two public counters, written directly and not synchronized here.
 */
package app.measurement;

/**
 * Counts the service's components and how many of them are initialized.
 */
public class MeasurementService {
    public int componentCount;
    public int initializedCount;
}
