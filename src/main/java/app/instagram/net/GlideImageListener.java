/*
 * Glide request listener for the profile picture load. It enables the HD image button on the
 * profile screen once the picture is ready; a failed load leaves the button as it was.
 */
package app.instagram.net;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GlideImageListener implements RequestListener {
    public final ProfileResponseListener responseListener;

    public GlideImageListener(ProfileResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        // Returning false lets Glide carry on with its normal failure handling on the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        this.responseListener.activity.iv_hdimg.setEnabled(true);

        // Returning false lets Glide still put the image into the target view.
        return false;
    }
}
