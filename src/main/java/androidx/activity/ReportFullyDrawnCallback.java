/*
 * Wraps ComponentActivity.reportFullyDrawn as a Kotlin Function0, so it can go where a no-argument
 * Kotlin function is expected. Each invoke reports again and returns null, because there is no
 * result.
 */
package androidx.activity;

import androidx.fragment.app.FragmentActivity;

/**
 * Callback that reports the activity fully drawn and always returns null.
 */
public final class ReportFullyDrawnCallback implements kotlin.jvm.functions.Function0 {
    public final ComponentActivity activity;

    public ReportFullyDrawnCallback(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.activity.reportFullyDrawn();
        return null;
    }
}
