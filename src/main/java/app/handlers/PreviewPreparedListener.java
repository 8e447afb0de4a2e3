package app.handlers;

import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.PreviewActivity;

public final class PreviewPreparedListener implements android.media.MediaPlayer.OnPreparedListener {

    @Override
    public final void onPrepared(android.media.MediaPlayer mediaPlayer) {
        int unused = PreviewActivity.DEFAULT_INDEX;
        // Looping is set before start, so the preview restarts by itself instead of stopping at
        // the end.
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }


}
