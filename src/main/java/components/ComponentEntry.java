/*
 * An immutable holder that pairs a registered component with the InstanceFactory that builds it.
 */
package components;

/**
 * A registered component and the factory of its instance.
 */
public final class ComponentEntry {
    public final InstanceFactory factory;

    public ComponentEntry(InstanceFactory factory) {
        this.factory = factory;
    }
}
