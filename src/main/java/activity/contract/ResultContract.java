/*
 * Abstract pair of conversions: an input becomes the Intent to launch, and a result code plus the
 * returned Intent become the output. By default getSynchronousResult returns null, meaning no
 * immediate answer is available.
 */
package activity.contract;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 输入 -> Intent 的转换器、以及 ResultCode -> 输出 的转换器
 */
public abstract class ResultContract {
    public abstract Intent createIntent(ComponentActivity context, Object input);

    public AccessibilityHelper getSynchronousResult(ComponentActivity componentActivity,
                                                    Object input) {
        Intrinsics.checkNotNullParameter(componentActivity, "context");
        return null;
    }

    public abstract Object parseResult(int resultCode, Intent intent);
}
