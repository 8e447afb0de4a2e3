/*
 * Abstract ConstraintLayout base that also declares the LayoutCallback contract for its
 * subclasses.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.layout.LayoutCallback;

/**
 * Abstract ConstraintLayout base that also implements LayoutCallback.
 */
public abstract class BaseConstraintView extends ConstraintLayout implements LayoutCallback {

    /**
     * Set in the static block rather than inline, so it is not a compile-time constant; its value
     * is 0.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Protected, so only subclasses construct it; both arguments go unchanged to ConstraintLayout.
     */
    protected BaseConstraintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
