/*
 * Keeps a running average of throughput samples and rates it as a ConnectionQuality, reporting
 * rating changes to ConnectionQualityLog. The three-argument constructor reuses the same fields as
 * a string id generator instead: quality holds a prefix, averageSpeed the first id, sampleCount
 * the step, and lastAverage the last id issued.
 */
package app.metrics;


public final class BandwidthQualityTracker {
    public int averageSpeed;
    public String currentId;
    public int lastAverage;
    public Object quality;
    public int sampleCount;
    public static BandwidthQualityTracker sharedInstance;

    /**
     * Id generator mode: ids are the prefix followed by the first id, then stepped by the increment.
     */
    public BandwidthQualityTracker(int prefixNumber, int firstId, int idIncrement) {
        // Integer.MIN_VALUE means no prefix; e.g. prefixNumber 7 gives the prefix "7/".
        this.quality = prefixNumber != Integer.MIN_VALUE ? prefixNumber + "/" : "";
        this.averageSpeed = firstId;
        this.sampleCount = idIncrement;
        // Integer.MIN_VALUE marks that no id has been issued yet, which checkIdGenerated tests.
        this.lastAverage = Integer.MIN_VALUE;
        this.currentId = "";
    }

    public BandwidthQualityTracker() {
        this.quality = ConnectionQuality.UNKNOWN;
        this.averageSpeed = 0;
        this.sampleCount = 0;
        this.lastAverage = 0;
    }

    public final synchronized void recordSample(long bytes, long millis) {
        if (millis == 0 || bytes < 20000) return;
        // Bytes per millisecond times eight; e.g. 50000 bytes in 400 ms gives 1000, which rates
        // GOOD.
        double bitsPerMillisecond = bytes * 1.0 / millis * 8.0;
        if (bitsPerMillisecond < 10.0) return;
        // Cumulative mean truncated to int: average 1000 over 2 samples plus a 400 sample gives
        // (2000+400)/3 = 800.
        final int tmpAverageSpeed = (int) ((averageSpeed * sampleCount + bitsPerMillisecond) / (sampleCount + 1));
        averageSpeed = tmpAverageSpeed;
        final int tmpSampleCount = sampleCount + 1;
        sampleCount = tmpSampleCount;
        // The rating is recomputed on the fifth sample, or as early as the second while still
        // UNKNOWN; the fifth also restarts averaging from zero.
        if (tmpSampleCount == 5 || ((quality == ConnectionQuality.UNKNOWN) && tmpSampleCount == 2)) {
            final ConnectionQuality tmpQuality = (ConnectionQuality) this.quality;
            lastAverage = tmpAverageSpeed;
            if (tmpAverageSpeed <= 0) this.quality = ConnectionQuality.UNKNOWN;
            else if (tmpAverageSpeed < 150) this.quality = ConnectionQuality.POOR;
            else if (tmpAverageSpeed < 550) this.quality = ConnectionQuality.MODERATE;
            else if (tmpAverageSpeed < 2000) this.quality = ConnectionQuality.GOOD;
            else if (tmpAverageSpeed >= 2000) this.quality = ConnectionQuality.EXCELLENT;
            if (tmpSampleCount == 5) {
                this.averageSpeed = 0;
                this.sampleCount = 0;
            }
            // ConnectionQualityLog.changed is called only when the rating changed.
            if (quality != tmpQuality) {
                ConnectionQualityLog.changed(currentId);
                return;
            }
        }
    }

    public final void generateNewId() {
        int tmpLastAverage = lastAverage;
        // The first call issues firstId and later calls add the step; e.g. prefix 7, first id 100,
        // step 2 gives "7/100", then "7/102".
        lastAverage = tmpLastAverage == Integer.MIN_VALUE ? averageSpeed : tmpLastAverage + sampleCount;
        currentId = (String) quality + lastAverage;
    }

    public final void checkIdGenerated() {
        if (lastAverage == Integer.MIN_VALUE) throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
    }
}
