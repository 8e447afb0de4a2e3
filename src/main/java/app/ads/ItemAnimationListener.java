/*
 * Animation listener that makes its target view visible around an animation. Variant 0 shows the
 * view when the animation starts and, when it ends, starts a bottom-entry item animation on it.
 * Variants 1 and 2 show the view only when the animation ends.
 */
package app.ads;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

public final class ItemAnimationListener implements Animation.AnimationListener {
    public final int variant;
    public final View target;

    public ItemAnimationListener(View view, int variant) {
        this.variant = variant;
        this.target = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Variants other than 0, 1 and 2 do nothing at the end; the default branch in
        // onAnimationStart shows the view at the start instead.
        switch (this.variant) {
            case 0:
                Animation loadAnimation = AnimationUtils.loadAnimation(this.target.getContext(), R.anim.item_animation_from_bottom);
                // fillAfter keeps the view at the final frame of the second animation instead of
                // snapping back when it ends.
                loadAnimation.setFillAfter(true);
                this.target.startAnimation(loadAnimation);
                return;
            case 1:
                this.target.setVisibility(View.VISIBLE);
                return;
            case 2:
                this.target.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.variant) {
            case 0:
                this.target.setVisibility(View.VISIBLE);
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                this.target.setVisibility(View.VISIBLE);
                return;
        }
    }
}
