package com.quavino.wawag.cn.activity.video;

import android.media.MediaPlayer;

/**
 * Dismisses the loading dialog once the media player is prepared and ready to play.
 */
class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	final VideoActivity	activity;

	VideoPreparedListener(VideoActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onPrepared(MediaPlayer player) {
		activity.dismissLoadDialog();
	}
}
