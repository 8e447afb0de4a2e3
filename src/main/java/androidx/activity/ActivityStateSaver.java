/*
 * Produces one Bundle for the SavedStateRegistry by handing the work to ActivityStateSteps. The
 * kind fixed at construction picks the step and also decides what owner must be.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ActivityStateSteps;
import androidx.fragment.app.FragmentManager;

/**
 * Kinds 0 and 1 save an activity's state (its activity results, its fragments); any other kind saves a FragmentManager's fragments.
 */
public final class ActivityStateSaver implements androidx.savedstate.SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final Object owner;

    /**
     * The owner is typed Object, so a mismatch is not caught here: kind 0 needs a
     * ComponentActivity, kind 1 a FragmentActivity and any other kind a FragmentManager. A wrong
     * owner throws ClassCastException only when saveState runs.
     */
    public ActivityStateSaver(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                return ActivityStateSteps.saveResults((ComponentActivity) this.owner);
            case 1:
                return ActivityStateSteps.saveFragments((FragmentActivity) this.owner);
            default:
                return ActivityStateSteps.saveAll((FragmentManager) this.owner);
        }
    }
}
