/*
 * Completion listener that does nothing to the player when playback ends.
 */
package app.handlers;

public final class PreviewCompletionListener implements android.media.MediaPlayer.OnCompletionListener {

    @Override
    public final void onCompletion(android.media.MediaPlayer mediaPlayer) {


    }


}
