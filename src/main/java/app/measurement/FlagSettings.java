/*
 * Casts the flag to FlagSource; null or any non-TRUE value reads as off, whatever the app id.
 */
package app.measurement;

/**
 * Whether a boolean flag is on (an app id may narrow it; none does here).
 */
public final class FlagSettings {
    public boolean isEnabled(String appId, Object flag) {
        return flag != null && Boolean.TRUE.equals(((FlagSource) flag).get());
    }
}
