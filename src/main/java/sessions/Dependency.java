/*
 * Value holder pairing an AsyncLock with an optional Crashlytics sessions subscriber. equals,
 * hashCode and toString all cover both fields. Two instances are therefore equal when their locks
 * are equal and their subscribers are equal or both null.
 */
package sessions;

import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber;

import kotlin.jvm.internal.Intrinsics;

import sync.AsyncLock;
import sync.AsyncLockImpl;

public final class Dependency {
    public final AsyncLock mutex;
    /**
     * Starts null and can be reassigned; because it takes part in equals and hashCode, changing it
     * while the object sits in a hash map or set changes its hash there.
     */
    public CrashlyticsAppQualitySessionsSubscriber subscriber;

    public Dependency(AsyncLockImpl asyncLock) {
        this.mutex = asyncLock;
        this.subscriber = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dependency)) {
            return false;
        }
        Dependency dependency = (Dependency) obj;
        if (!Intrinsics.areEqual(this.mutex, dependency.mutex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subscriber, dependency.subscriber)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes with a multiplier of 31, and a null subscriber adds 0; for example,
        // a mutex hash of 2 with no subscriber gives 62.
        int hashCode = this.mutex.hashCode() * 31;
        CrashlyticsAppQualitySessionsSubscriber crashlyticsAppQualitySessionsSubscriber = this.subscriber;
        return hashCode + (crashlyticsAppQualitySessionsSubscriber == null ? 0 : crashlyticsAppQualitySessionsSubscriber.hashCode());
    }

    @Override
    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ')';
    }
}
