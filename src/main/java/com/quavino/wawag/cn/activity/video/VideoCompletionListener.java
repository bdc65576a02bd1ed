/*
 * Moves VideoActivity to the next video when one finishes, closing the screen with a toast after
 * the last; with three videos, index 3 ends playback.
 */
package com.quavino.wawag.cn.activity.video;

import android.media.MediaPlayer;

import app.util.ToastUtil;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	final VideoActivity	activity;

	VideoCompletionListener(VideoActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onCompletion(MediaPlayer player) {
		activity.currentIndex++;
		if (activity.currentIndex >= activity.videoList.size()) {
			ToastUtil.displayToast("播放完毕");
			activity.finish();
		} else {
			activity.playVideo(activity.videoList.get(activity.currentIndex));
		}
	}
}
