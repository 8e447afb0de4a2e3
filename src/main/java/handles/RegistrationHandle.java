/*
 * An immutable pair of the AnalyticsRegistry and the origin string that one registration was made
 * for.
 */
package handles;

import analytics.AnalyticsRegistry;

/**
 * What AnalyticsRegistry.register returns for one registered origin.
 */
public final class RegistrationHandle {
    public final AnalyticsRegistry registry;
    public final String origin;

    public RegistrationHandle(AnalyticsRegistry registry, String origin, int kind) {
        this.registry = registry;
        this.origin = origin;
    }
}
