package app.ui2;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.layout.LayoutCallback;

/**
 * Abstract ConstraintLayout base that also implements LayoutCallback.
 */
public abstract class BaseConstraintView extends ConstraintLayout implements LayoutCallback {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected BaseConstraintView() {
        super(null, null);
    }
}
