/*
 * Runs one saved-state restore step through ActivityStateSteps once the activity's context becomes
 * available, with the kind fixed at construction. The constructor only accepts a FragmentActivity,
 * so the cast in the default branch holds for every instance built here.
 */
package androidx.activity;

import android.content.Context;

import androidx.fragment.app.ActivityStateSteps;
import androidx.fragment.app.FragmentActivity;

/**
 * Kind 0 restores the activity's results. Any other kind restores its fragments; it casts activity to FragmentActivity, so activity must be one.
 */
public final class ActivityStateRestorer implements androidx.activity.contextaware.OnContextAvailableListener {
    public final int kind;
    public final ComponentActivity activity;

    public ActivityStateRestorer(FragmentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0:
                // consumeRestoredStateForKey hands out the results bundle only once, so running
                // kind 0 a second time finds nothing and changes nothing.
                ActivityStateSteps.restoreResults(this.activity);
                return;
            default:
                ActivityStateSteps.restoreFragments((FragmentActivity) this.activity);
                return;
        }
    }
}
