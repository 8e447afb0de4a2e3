/*
 * Gives a child job access to its parent Job through getParent.
 */
package jobs;

/**
 * The link from a child job to its parent.
 */
public interface JobHandle {
    Job getParent();
}
