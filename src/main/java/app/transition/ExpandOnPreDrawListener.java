/*
 * Runs once, just before the view's next draw, to apply the expanded state the behavior is waiting
 * for.
 */
package app.transition;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.expandable.ExpandableWidget;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;
import com.google.android.material.transformation.ExpandableStates;

public final class ExpandOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableWidget anchor;
    public final ExpandableBehavior behavior;
    public final int expectedState;
    public final View view;

    public ExpandOnPreDrawListener(ExpandableBehavior behavior, View view, int expectedState, ExpandableWidget anchor) {
        this.behavior = behavior;
        this.view = view;
        this.expectedState = expectedState;
        this.anchor = anchor;
    }

    @Override
    // from android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        // Removing itself first makes the listener one-shot, even when the state check below
        // fails.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        // The change is applied only when the behavior's current state still equals the expected
        // one, using the anchor's isExpanded. The anchor must be a FloatingActionButton for the
        // cast.
        if (ExpandableStates.currentState(this.behavior) == this.expectedState) {
            ExpandableStates.onExpandedStateChange(this.behavior, (View) this.anchor, this.view, ((FloatingActionButton) this.anchor).isExpanded(), false);
            // Returning false cancels this frame's draw, on either path.
            return false;
        }
        return false;
    }
}
