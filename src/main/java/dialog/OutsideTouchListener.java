/*
 * Touch listener for a dialog's window view that forwards touches falling outside the content
 * rectangle to the Dialog as outside touches. The Rect given at construction offsets the content
 * view's bounds into touch coordinates, and the scaled window touch slop is read once when the
 * listener is built.
 */
package dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog2, Rect rect) {
        this.dialog = dialog2;
        this.left = rect.left;
        this.top = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog2.getContext()).getScaledWindowTouchSlop();
    }

    // Touches outside the dialog content are passed to the dialog as outside touches.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View findViewById = view.findViewById(16908290);
        // Content bounds are shifted by the stored left and top; for example, content at left 0
        // with a left inset of 24 and width 300 spans x from 24 to 324.
        int left2 = findViewById.getLeft() + this.left;
        int width = findViewById.getWidth() + left2;
        int top2 = findViewById.getTop() + this.top;
        RectF rectF = new RectF((float) left2, (float) top2, (float) width, (float) (findViewById.getHeight() + top2));
        // Touches inside return false, so the view handles them normally.
        if (rectF.contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }
        // A copy is forwarded so the caller's event is left unchanged; when the original is a
        // release, the copy's action is switched before forwarding.
        MotionEvent obtain = MotionEvent.obtain(motionEvent);
        if (motionEvent.getAction() == 1) {
            obtain.setAction(4);
        }
        // Below API 28 the copy gets a new action and is moved to (-slop-1, -slop-1); for example,
        // slop 16 gives (-17, -17), just beyond the slop outside the window.
        if (Build.VERSION.SDK_INT < 28) {
            obtain.setAction(0);
            int i = this.touchSlop;
            obtain.setLocation((float) ((-i) - 1), (float) ((-i) - 1));
        }
        view.performClick();
        return this.dialog.onTouchEvent(obtain);
    }
}
