/*
 * Holds an empty, read-only set of excluded origins, so contains on it always returns false.
 */
package origins;

import java.util.Collection;
import java.util.Collections;

/**
 * Origins analytics.AnalyticsRegistry takes no listener for; this app reserves none.
 */
public final class OriginRules {
    public static final Collection EXCLUDED = Collections.emptySet();

    private OriginRules() {
    }
}
