/*
 * Constants ordered from unrated to fastest, so ordinal order follows bandwidth after UNKNOWN.
 */
package app.metrics;

/**
 * The bandwidth class BandwidthQualityTracker rates the connection in (kbit/s: POOR below 150,
 * MODERATE below 550, GOOD below 2000, EXCELLENT above).
 */
public enum ConnectionQuality {
    UNKNOWN, POOR, MODERATE, GOOD, EXCELLENT
}
