package androidx.activity;

import android.content.Context;

import androidx.fragment.app.ActivityStateSteps;
import androidx.fragment.app.FragmentActivity;

/**
 * Kind 0 restores the activity's results. Any other kind restores its fragments; it casts b to FragmentActivity, so b must be one.
 */
public final class ActivityStateRestorer implements androidx.activity.contextaware.OnContextAvailableListener {
    public final int a;
    public final ComponentActivity b;

    public ActivityStateRestorer(FragmentActivity activity, int kind) {
        this.a = kind;
        this.b = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.a) {
            case 0:
                ActivityStateSteps.restoreResults(this.b);
                return;
            default:
                ActivityStateSteps.restoreFragments((FragmentActivity) this.b);
                return;
        }
    }
}
