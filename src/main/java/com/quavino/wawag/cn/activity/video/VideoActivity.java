/*
 * Plays a list of video URLs in order, taken from the launching intent. initData reads the list,
 * wires a MediaController to the view and starts the item at currentIndex. The completion and
 * error listeners advance currentIndex and call playVideo again until the list runs out. The
 * loading dialog shown by playVideo is dismissed by the prepared listener or on pause.
 */
package com.quavino.wawag.cn.activity.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.MediaController;

import app.util.StringUtil;
import app.util.ToastUtil;

import com.quavino.wawag.cn.R;
import com.quavino.wawag.cn.activity.base.BaseActivity;
import com.quavino.wawag.cn.views.custom.CustomVideoView;

import java.io.Serializable;
import java.util.List;

public class VideoActivity extends BaseActivity {
	public static final String			EXTRA_VIDEO_LIST	= "video_list";

	private CustomVideoView				videoView;

	/**
	 * Shared with the completion and error listeners, which index into it.
	 */
	List<String>						videoList;

	/**
	 * Starts at 0; each completion or error moves it on by one.
	 */
	int									currentIndex;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_video;
	}

	@Override
	protected void initData() {
		initViews();
		initPlayer();
		// finish() in initViews does not stop this method, so the empty case must return here.
		if (videoList == null || videoList.isEmpty()) {
			return;
		}
		playVideo(videoList.get(currentIndex));
	}

	private void initViews() {
		Intent intent = getIntent();
		if (intent != null) {
			// Unchecked cast; the extra must be a List of String URLs.
			videoList = (List<String>) intent.getSerializableExtra(EXTRA_VIDEO_LIST);
			if (videoList == null || videoList.size() <= 0) {
				ToastUtil.displayToast("无播放资源!");
				finish();
			}
		}
	}

	private void initPlayer() {
		videoView = (CustomVideoView) findViewById(R.id.video_view);

		MediaController controller = new MediaController(this);
		videoView.setMediaController(controller);
		// The controller and view are linked both ways so the controls act on this view.
		controller.setMediaPlayer(videoView);
	}

	void playVideo(String videoUrl) {
		// The dialog stays up until onPrepared or onPause dismisses it.
		showLoadDialog();
		if (StringUtil.isHttp(videoUrl)) {
			videoView.setVideoURI(Uri.parse(videoUrl));
			videoView.start();
		}
	}

	@Override
	protected void initListeners() {
		videoView.setOnCompletionListener(new VideoCompletionListener(this));
		videoView.setOnErrorListener(new VideoErrorListener(this));
		videoView.setOnPreparedListener(new VideoPreparedListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		dismissLoadDialog();
	}

	/**
	 * The list must also be Serializable, and context must be an Activity, or the casts throw.
	 */
	public static <T> void launch(final Context context, final List<T> videoList) {
		Intent intent = new Intent(context, VideoActivity.class);
		intent.putExtra(EXTRA_VIDEO_LIST, (Serializable) videoList);
		context.startActivity(intent);
		overrideTransitionFor((Activity) context);
	}
}
