package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.x0_2;

/**
 * Kinds 0 and 1 save an activity's state. Any other kind calls T() on an x0_2.
 */
public final class d_2 implements u1.c_2 {
    public final int a;
    public final Object b;

    public d_2(Object obj, int kind) {
        this.a = kind;
        this.b = obj;
    }

    @Override // u1.c_2
    public final Bundle saveState() {
        switch (this.a) {
            case 0:
                return ComponentActivity.d((ComponentActivity) this.b);
            case 1:
                return FragmentActivity.h((FragmentActivity) this.b);
            default:
                return ((x0_2) this.b).T();
        }
    }
}
