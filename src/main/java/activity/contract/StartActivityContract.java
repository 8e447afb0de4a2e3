/*
 * Passes the given Intent through unchanged as the launch Intent. It wraps the result code and the
 * returned Intent, which may be null, in an ActivityResult. It inherits the null synchronous
 * result, so it always launches.
 */
package activity.contract;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StartActivityContract extends ResultContract {

    @Override
    public Intent createIntent(ComponentActivity context, Object o) {
        Intent input = (Intent) o;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        return input;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return new androidx.activity.result.ActivityResult(resultCode, intent);
    }
}
