/*
 * Subclasses implement checkState. host is public and stays null until something assigns it.
 */
package app.core;

/**
 * A component of a host service; checkState verifies it is used as the host requires.
 */
public abstract class HostedComponent {
    public Object host;

    protected HostedComponent(int kind) {
    }

    public abstract void checkState();
}
