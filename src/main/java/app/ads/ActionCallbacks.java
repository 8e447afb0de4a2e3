/*
 * Callback contract with cancel, select, result and done notifications for an action flow.
 */
package app.ads;

public interface ActionCallbacks {
    void onCancel();
    void onSelect(String item);
    void onResult(String result);
    void onDone();
}
