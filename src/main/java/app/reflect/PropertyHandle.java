/*
 * Stores just the owner Class of a delegated property, fixed at construction.
 */
package app.reflect;

/**
 * A delegated property of the given owner class.
 */
public final class PropertyHandle implements DelegatedProperty {
    public final Class owner;

    public PropertyHandle(Class owner) {
        this.owner = owner;
    }
}
