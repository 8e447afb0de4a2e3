package androidx.activity;

import androidx.fragment.app.FragmentActivity;

/**
 * Callback that reports the activity fully drawn and always returns null.
 */
public final class c_2 implements r8.a_2 {
    public final ComponentActivity y;

    public c_2(FragmentActivity activity) {
        this.y = activity;
    }

    @Override // r8.a_2
    public final Object invoke() {
        this.y.reportFullyDrawn();
        return null;
    }
}
