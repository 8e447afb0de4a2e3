/*
 * Static holders only: a list wrapped for synchronized access that records every flag read, and
 * the flag that gates the completion step; the private constructor blocks instances.
 */
package app.measurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The measurement flags: every flag read, and the one that turns on the consent-change
 * completion step (ScheduledRetryTask, ScheduledUploadTask).
 */
public final class FlagRegistry {
    public static final List flags = Collections.synchronizedList(new ArrayList());
    public static final Object completionFlag = BooleanFlagProvider.INSTANCE;

    private FlagRegistry() {
    }
}
