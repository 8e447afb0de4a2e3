package app.reflect;

/**
 * A property whose value another object keeps.
 */
public interface DelegatedProperty {
}
