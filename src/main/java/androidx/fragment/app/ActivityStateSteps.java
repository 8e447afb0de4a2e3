/*
 * Holds the static bodies of the save and restore steps. Each save builds a fresh Bundle; each
 * restore reads the bundle the SavedStateRegistry kept under a key and skips the work when nothing
 * was saved.
 */
package androidx.fragment.app;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;

/**
 * The saved-state steps androidx.activity.ActivityStateSaver and ActivityStateRestorer run for an activity: its activity results,
 * and its fragments (reached from inside this package).
 */
public final class ActivityStateSteps {
    /**
     * The registry key whose bundle restoreResults consumes; it must match the key under which the
     * results bundle was registered when saved.
     */
    static final String RESULTS_KEY = "android:support:activity-result";

    private ActivityStateSteps() {
    }

    public static Bundle saveResults(ComponentActivity activity) {
        Bundle state = new Bundle();
        activity.getActivityResultRegistry().onSaveInstanceState(state);
        return state;
    }

    public static void restoreResults(ComponentActivity activity) {
        Bundle state = activity.getSavedStateRegistry().consumeRestoredStateForKey(RESULTS_KEY);
        if (state != null) {
            activity.getActivityResultRegistry().onRestoreInstanceState(state);
        }
    }

    public static Bundle saveFragments(FragmentActivity activity) {
        Bundle state = new Bundle();
        // Fragments are marked created and the fragment lifecycle moved to ON_STOP before their
        // state is captured, so the saved state is that of stopped fragments.
        activity.markFragmentsCreated();
        activity.mFragmentLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        Parcelable fragments = activity.mFragments.saveAllState();
        // saveAllState may return null; the key is then left out and an empty bundle is returned.
        if (fragments != null) {
            state.putParcelable(FragmentActivity.FRAGMENTS_TAG, fragments);
        }
        return state;
    }

    public static void restoreFragments(FragmentActivity activity) {
        // attachHost runs on every restore, even when nothing was saved; the null argument means
        // the fragments have no parent fragment.
        activity.mFragments.attachHost(null);
        Bundle state = activity.getSavedStateRegistry().consumeRestoredStateForKey(FragmentActivity.FRAGMENTS_TAG);
        if (state != null) {
            // The fragments' Parcelable sits under FRAGMENTS_TAG inside the registry bundle that
            // is also stored under FRAGMENTS_TAG, which matches how saveFragments writes it.
            activity.mFragments.restoreSaveState(state.getParcelable(FragmentActivity.FRAGMENTS_TAG));
        }
    }

    /**
     * Same as saveFragments but for a bare FragmentManager: nothing is marked created and no
     * lifecycle event is sent first.
     */
    public static Bundle saveAll(FragmentManager manager) {
        Bundle state = new Bundle();
        Parcelable fragments = manager.saveAllState();
        if (fragments != null) {
            state.putParcelable(FragmentActivity.FRAGMENTS_TAG, fragments);
        }
        return state;
    }
}
