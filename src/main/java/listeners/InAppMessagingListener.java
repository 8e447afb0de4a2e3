/*
 * Pairs a measurement client with the message listener kept for it, in one immutable holder that
 * exposes both through final fields.
 */
package listeners;

import analytics.MessageListener;
import measurement.MeasurementClient;

/**
 * The listener AnalyticsRegistry keeps for the "fiam" (in-app messaging) origin.
 */
public final class InAppMessagingListener {
    public final MeasurementClient client;
    public final MessageListener listener;

    public InAppMessagingListener(MeasurementClient client, MessageListener listener) {
        this.client = client;
        this.listener = listener;
    }
}
