package app.result;

/**
 * The result an app.model.ItemProvider hands back.
 */
public interface ResultHolder {
}
