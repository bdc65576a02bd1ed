/*
 * Starts MusicUtil's shared player once prepareAsync finishes, unless release has already nulled
 * it.
 */
package app.util;

import android.media.MediaPlayer;

class MusicPreparedListener implements MediaPlayer.OnPreparedListener {
	@Override
	public void onPrepared(MediaPlayer mp) {
		LogUtil.i("tag", "MusicUtil onPrepared");
		if (MusicUtil.mediaPlayer != null)
			MusicUtil.mediaPlayer.start();
	}
}
