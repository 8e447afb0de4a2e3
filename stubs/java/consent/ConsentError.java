package consent;

import android.util.Log;

/**
 * Stand-in for the consent SDK's form error.
 * A consent error: its code and message, logged and handed to a failure listener.
 */
public final class ConsentError {
    public final int code;
    public final String message;

    public ConsentError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ConsentError build() {
        Log.w("ConsentForm", code + ": " + message);
        return this;
    }
}
