/*
 * Checks the video screen's playlist from EXTRA_VIDEO_LIST: each completion or error moves to the
 * next url, and the end of the list or an empty list shows a toast and finishes the screen. The
 * listeners are fired by hand through the ShadowVideoView, and settle lets the screen act on them.
 */
package com.quavino.wawag.cn.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import com.quavino.wawag.cn.R;
import com.quavino.wawag.cn.TvTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;

/** The video screen: job 13. */
public class VideoActivityTest extends TvTest {

	private VideoActivity open(ArrayList<String> urls) {
		return (VideoActivity) host.open(new Intent(host.app, VideoActivity.class).putExtra(VideoActivity.EXTRA_VIDEO_LIST, urls));
	}

	@Test
	public void playsTheListInOrderSkippingFailuresAndClosesAtTheEnd() {
		ArrayList<String> urls = new ArrayList<>();
		for (int i = 1; i <= 3; i++)
			urls.add(host.server.baseUrl() + "video/1800" + i + ".mp4");
		VideoActivity screen = open(urls);
		ShadowVideoView video = shadowOf((VideoView) screen.findViewById(R.id.video_view));
		assertEquals(urls.get(0), video.getVideoURIString());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		// Completing the first video starts the second.
		video.getOnCompletionListener().onCompletion(null);
		host.settle();
		assertEquals(urls.get(1), video.getVideoURIString());
		// handled, so the video view adds no alert that would skip one more
		assertTrue(video.getOnErrorListener().onError(null, 1, 0));
		host.settle();
		assertEquals(urls.get(2), video.getVideoURIString());
		// Completing the last video shows the toast and empties the stack.
		video.getOnCompletionListener().onCompletion(null);
		host.settle();
		assertEquals("播放完毕", ShadowToast.getTextOfLatestToast());
		assertTrue(host.stack.isEmpty());
	}

	@Test
	public void emptyListClosesWithToast() {
		open(new ArrayList<String>());
		assertEquals("无播放资源!", ShadowToast.getTextOfLatestToast());
		assertTrue(host.stack.isEmpty());
	}
}
