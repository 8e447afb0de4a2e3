/*
 * Once the player is prepared, hides the owner's loading view and seeks to the saved seekPosition,
 * or to 1 ms when that position is zero or less. It then starts playback.
 */
package app.download;

import android.media.MediaPlayer;
import android.view.View;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoInfoDialog owner;
    public VideoPreparedListener(VideoInfoDialog owner) {
        this.owner = owner;
    }
    @Override
    public void onPrepared(MediaPlayer player) {
        owner.loadingView.setVisibility(View.INVISIBLE);
        if (owner.seekPosition > 0) {
            owner.videoView.seekTo(owner.seekPosition);
        } else {
            owner.videoView.seekTo(1);
        }
        owner.videoView.start();
    }
}
