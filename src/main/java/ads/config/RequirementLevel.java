/*
 * Names three levels: unknown, not required and required.
 */
package ads.config;

public enum RequirementLevel {
    UNKNOWN,
    NOT_REQUIRED,
    REQUIRED
}
