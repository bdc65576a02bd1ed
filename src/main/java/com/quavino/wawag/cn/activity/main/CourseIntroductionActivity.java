/*
 * Plays the course introduction video. initData reads the stored address, builds the video view
 * with a media controller, then starts playback behind the loading dialog. Completion, error and
 * prepared events go to separate listener classes. An address that fails the http check shows a
 * toast and closes the screen before any playback starts.
 */
package com.quavino.wawag.cn.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.MediaController;

import com.quavino.wawag.cn.R;
import com.quavino.wawag.cn.activity.base.BaseActivity;
import com.quavino.wawag.cn.views.custom.CustomVideoView;

import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.StringUtil;
import app.util.ToastUtil;

public class CourseIntroductionActivity extends BaseActivity {
    private CustomVideoView videoView;
    private String videoUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_introduction;
    }

    @Override
    protected void initData() {
        // Order matters: initViews sets the URI and starts playback, so the address must be read
        // and the view found before it runs.
        readVideoUrl();
        initVideoView();
        initViews();
    }

    private void initViews() {
        // Nothing is played when readVideoUrl has closed the screen.
        if (isFinishing())
            return;
        showLoadDialog();
        this.videoView.setVideoURI(Uri.parse(this.videoUrl));
        this.videoView.start();
    }

    private void initVideoView() {
        this.videoView = (CustomVideoView) findViewById(R.id.video_view);
        // The controller and the view are linked both ways, so the controller's buttons drive this
        // view.
        MediaController controller = new MediaController(this);
        this.videoView.setMediaController(controller);
        controller.setMediaPlayer(this.videoView);
    }

    private void readVideoUrl() {
        // Falls back to the built-in default address when no education_last_url has been stored.
        this.videoUrl = (String) PrefsUtil.get(this.context, "education_last_url", "http://android.site.example/CF.mp4");
        LogUtil.i("url=" + this.videoUrl);
        if (!StringUtil.isHttp(this.videoUrl)) {
            ToastUtil.displayToast("课程介绍视频地址不正确");
            finish();
        }
    }

    @Override
    protected void initListeners() {
        this.videoView.setOnCompletionListener(new CourseCompletionListener(this));
        this.videoView.setOnErrorListener(new CourseErrorListener(this));
        this.videoView.setOnPreparedListener(new CoursePreparedListener(this));
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, CourseIntroductionActivity.class));
        overrideTransitionFor((Activity) context);
    }
}
