package app.layout;

/**
 * Marks a view (app.ui2.BaseConstraintView) that takes layout callbacks.
 */
public interface LayoutCallback {
}
