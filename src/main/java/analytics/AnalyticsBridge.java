package analytics;

/**
 * The analytics connector that AnalyticsRegistry stands for.
 */
public interface AnalyticsBridge {
}
