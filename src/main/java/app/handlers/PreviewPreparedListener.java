/*
 * When a MediaPlayer finishes preparing, this turns on looping and starts it, so the preview
 * replays until it is stopped.
 */
package app.handlers;

public final class PreviewPreparedListener implements android.media.MediaPlayer.OnPreparedListener {

    @Override
    public final void onPrepared(android.media.MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }


}
