package app.emoji;

import android.content.Context;

import androidx.emoji2.text.q_2;

public final class EmojiCompatHolder {
    public static final EmojiCompatHolder INSTANCE = new EmojiCompatHolder();
    public q_2 instance;

    public EmojiCompatHolder() {
        instance = null;
    }

    /**
     * Creates one shared instance under the INSTANCE lock; later calls return it and ignore their
     * context.
     */
    public static q_2 getInstance(Context context) {
        synchronized (INSTANCE) {
            if (INSTANCE.instance == null) {
                // Uses the given context only when no application context exists.
                Context appContext = context.getApplicationContext() != null
                    ? context.getApplicationContext()
                    : context;
                INSTANCE.instance = new q_2(appContext, 0);
            }
            return INSTANCE.instance;
        }
    }
}
