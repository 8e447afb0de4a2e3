/*
 * Groups five nullable session settings into an immutable value with equals, hashCode and toString
 * defined field by field. Two instances are equal only when all five fields match, with two nulls
 * counting as equal, and hashCode mixes the same five fields in the same order.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

public final class SessionConfigs {
    public final Boolean sessionEnabled;
    public final Double sessionSamplingRate;
    public final Integer sessionRestartTimeout;
    public final Integer cacheDuration;
    public final Long cacheUpdatedTime;

    public SessionConfigs(Boolean sessionEnabled, Double sessionSamplingRate, 
                         Integer sessionRestartTimeout, Integer cacheDuration, Long cacheUpdatedTime) {
        this.sessionEnabled = sessionEnabled;
        this.sessionSamplingRate = sessionSamplingRate;
        this.sessionRestartTimeout = sessionRestartTimeout;
        this.cacheDuration = cacheDuration;
        this.cacheUpdatedTime = cacheUpdatedTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SessionConfigs)) return false;
        SessionConfigs o = (SessionConfigs) other;
        // Intrinsics.areEqual accepts nulls on either side, so an unset field on one side equals
        // only an unset field on the other.
        return Intrinsics.areEqual(this.sessionEnabled, o.sessionEnabled) &&
               Intrinsics.areEqual(this.sessionSamplingRate, o.sessionSamplingRate) &&
               Intrinsics.areEqual(this.sessionRestartTimeout, o.sessionRestartTimeout) &&
               Intrinsics.areEqual(this.cacheDuration, o.cacheDuration) &&
               Intrinsics.areEqual(this.cacheUpdatedTime, o.cacheUpdatedTime);
    }

    @Override
    public int hashCode() {
        // Each null field adds 0 to the hash. With only cacheDuration = 60 set, the steps run 0,
        // 0, 0, 60, then 60 × 31 + 0 = 1860.
        int result = 0;
        if (sessionEnabled != null) result = sessionEnabled.hashCode();
        result = result * 31 + (sessionSamplingRate != null ? sessionSamplingRate.hashCode() : 0);
        result = result * 31 + (sessionRestartTimeout != null ? sessionRestartTimeout.hashCode() : 0);
        result = result * 31 + (cacheDuration != null ? cacheDuration.hashCode() : 0);
        result = result * 31 + (cacheUpdatedTime != null ? cacheUpdatedTime.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists every field, null ones included as "null".
        return "SessionConfigs(sessionEnabled=" + sessionEnabled +
               ", sessionSamplingRate=" + sessionSamplingRate +
               ", sessionRestartTimeout=" + sessionRestartTimeout +
               ", cacheDuration=" + cacheDuration +
               ", cacheUpdatedTime=" + cacheUpdatedTime + ")";
    }
}
