/*
 * A single-method factory that builds a component's instance from its FormLoadContainer.
 */
package components;

/**
 * Makes a component's instance from its container.
 */
public interface InstanceFactory {
    Object create(FormLoadContainer container);
}
