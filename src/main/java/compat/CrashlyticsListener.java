/*
 * An immutable pair of a MeasurementClient and the MessageListener registered with it. Both are
 * set once in the constructor and exposed as public final fields.
 */
package compat;

import analytics.MessageListener;
import measurement.MeasurementClient;

/**
 * The listener AnalyticsRegistry keeps for the "clx" (Crashlytics) origin.
 */
public final class CrashlyticsListener {
    public final MeasurementClient client;
    public final MessageListener listener;

    public CrashlyticsListener(MeasurementClient client, MessageListener listener) {
        this.client = client;
        this.listener = listener;
    }
}
