/*
 * Returns false for every media error, so the player then calls its completion listener.
 */
package app.download;

import android.media.MediaPlayer;

public final class NoOpErrorListener implements MediaPlayer.OnErrorListener {
@Override
public boolean onError(MediaPlayer mp, int what, int extra ) {
    return false;
}}
