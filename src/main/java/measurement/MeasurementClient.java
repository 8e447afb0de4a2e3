package measurement;

/**
 * The measurement (analytics) client that analytics.AnalyticsRegistry registers listeners on.
 */
public class MeasurementClient {
}
