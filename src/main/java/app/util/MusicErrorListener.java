/*
 * Logs errors from MusicUtil's player; returning false makes MediaPlayer call its completion
 * listener.
 */
package app.util;

import android.media.MediaPlayer;

class MusicErrorListener implements MediaPlayer.OnErrorListener {
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		LogUtil.i("tag", "MusicUtil onError");
		return false;
	}
}
