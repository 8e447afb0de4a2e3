/*
 * When playback completes, rewinds the owner's video view to the start without starting it again.
 */
package app.download;

import android.media.MediaPlayer;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
     public final VideoInfoDialog owner;
     public VideoCompletionListener(VideoInfoDialog owner) {
        this.owner = owner;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        owner.videoView.seekTo(0);
    }
}
