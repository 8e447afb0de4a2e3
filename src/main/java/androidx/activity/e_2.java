package androidx.activity;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * Kind 0 calls ComponentActivity.e. Any other kind casts b to FragmentActivity, so b must be one.
 */
public final class e_2 implements c.b_2 {
    public final int a;
    public final ComponentActivity b;

    public e_2(FragmentActivity activity, int kind) {
        this.a = kind;
        this.b = activity;
    }

    @Override // c.b_2
    public final void a(Context context) {
        switch (this.a) {
            case 0:
                ComponentActivity.e(this.b);
                return;
            default:
                FragmentActivity.g((FragmentActivity) this.b);
                return;
        }
    }
}
