/*
 * Checks two screens that read their addresses from stored preferences. The introduction plays the
 * video at education_last_url and closes when it ends, or closes at once with a toast when the
 * address is not http. The notice loads notice_last_url in its WebView and closes from its back
 * button. Each test stores the preference before opening the screen, because the screen reads it
 * when it is created.
 */
package com.quavino.wawag.cn.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.VideoView;

import com.quavino.wawag.cn.R;
import com.quavino.wawag.cn.TvTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import app.util.PrefsUtil;

/** The course introduction (job 14) and the notice screen (job 15). */
public class IntroductionAndNoticeTest extends TvTest {

	@Test
	public void introductionPlaysTheEducationAddressThenCloses() {
		String url = host.server.baseUrl() + "video/education.mp4";
		PrefsUtil.put(host.app, "education_last_url", url);
		Activity screen = host.open(CourseIntroductionActivity.class);
		ShadowVideoView video = shadowOf((VideoView) screen.findViewById(R.id.video_view));
		assertEquals(url, video.getVideoURIString());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		// Completion is reported by calling the listener with a null player. Settling then lets
		// the screen's finish be followed, which empties the stack.
		video.getOnCompletionListener().onCompletion(null);
		host.settle();
		assertTrue(host.stack.isEmpty());
	}

	@Test
	public void introductionWithNonHttpAddressClosesWithToast() {
		// An ftp address gets the refusal toast, and the screen closes without playing.
		PrefsUtil.put(host.app, "education_last_url", "ftp://127.0.0.1/education.mp4");
		host.open(CourseIntroductionActivity.class);
		assertEquals("课程介绍视频地址不正确", ShadowToast.getTextOfLatestToast());
		assertTrue(host.stack.isEmpty());
	}

	@Test
	public void noticeShowsThePageAndItsBackButtonCloses() {
		String url = host.server.baseUrl() + "notice.html";
		PrefsUtil.put(host.app, "notice_last_url", url);
		Activity screen = host.open(NoticeActivity.class);
		assertEquals(url, shadowOf((WebView) screen.findViewById(R.id.web_view)).getLastLoadedUrl());
		host.click("back");
		assertTrue(host.stack.isEmpty());
	}
}
