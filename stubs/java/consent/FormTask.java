package consent;

/**
 * Stand-in for the consent SDK's form work.
 * Work the form's view runs on its thread: kind 0 renders the form.
 */
public final class FormTask implements Runnable {
    private final app.handlers.ConsentFormRenderer bridge;
    private final int kind;

    public FormTask(app.handlers.ConsentFormRenderer bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            bridge.render();
        }
    }
}
