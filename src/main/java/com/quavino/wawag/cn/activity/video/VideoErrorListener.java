package com.quavino.wawag.cn.activity.video;

import android.media.MediaPlayer;

import app.util.ToastUtil;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
    final VideoActivity activity;

    VideoErrorListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // A failing item is skipped the same way a finished one is, so one bad URL does not stop
        // the list.
        activity.currentIndex++;
        if (activity.currentIndex >= activity.videoList.size()) {
            ToastUtil.displayToast("播放完毕");
            activity.finish();
        } else {
            activity.playVideo(activity.videoList.get(activity.currentIndex));
        }
        // Handled here, so the video view shows no alert of its own that would move on again.
        return true;
    }
}
