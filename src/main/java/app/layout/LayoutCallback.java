package app.layout;

/**
 * Marks a view (app.ui.BaseConstraintView) that takes layout callbacks.
 */
public interface LayoutCallback {
}
