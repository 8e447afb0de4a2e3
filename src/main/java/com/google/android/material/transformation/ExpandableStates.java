/*
 * Lets code outside this package read the behavior's private currentState by reflection and pass a
 * state change straight to the behavior's onExpandedStateChange. The class holds no state and
 * cannot be instantiated.
 */
package com.google.android.material.transformation;

import android.view.View;

import java.lang.reflect.Field;

/**
 * ExpandableBehavior's state and state-change step, for app.transition.ExpandOnPreDrawListener,
 * which stands outside this package (the state field is private to the behavior).
 */
public final class ExpandableStates {
    private ExpandableStates() {
    }

    public static int currentState(ExpandableBehavior behavior) {
        try {
            // The field is looked up by name on every call, so if currentState is renamed in
            // ExpandableBehavior, every read throws IllegalStateException.
            Field field = ExpandableBehavior.class.getDeclaredField("currentState");
            field.setAccessible(true);
            return field.getInt(behavior);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void onExpandedStateChange(ExpandableBehavior behavior, View dependency, View child, boolean expanded, boolean animated) {
        behavior.onExpandedStateChange(dependency, child, expanded, animated);
    }
}
