/*
 * Replays a list of steps on the app, as a person with a remote would, and records what each step
 * leaves on screen. A TvHost is made from the androidId and data properties, and the launcher
 * screen is opened. The comma-separated steps property is then run one at a time, and each step
 * gets half a second of looper time. After the start and after each step, show prints the front
 * screen, any showing dialog's texts, a new toast, and the video and page addresses. It also saves
 * a picture of the screen with the dialog drawn on top. The host's server is stopped in the
 * finally block, even when a step throws.
 */
package com.quavino.wawag.cn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

/**
 * The start: runs the app in its host, Robolectric, against the server of stubs/server. Not part
 * of the test run; started as mvn -q test -Dtest=RunApp -Dsteps=id,id,BACK (-DandroidId=...,
 * -Ddata=FILE). A lower-case step clicks the view of that id; BACK is the Back key, AGAIN opens
 * the app again, OFFLINE stops the server, PLAYED ends the front screen's video, PREPARED reports
 * it ready and FAILED reports it unplayable. After the start and each step it prints the screen
 * and writes target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-television-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RunApp {

	/**
	 * How many toasts have been printed so far. ShadowToast's count only grows during the run, so
	 * show prints a toast only when the count has risen since the last screen.
	 */
	private int toasts;

	@Test
	public void run() throws Exception {
		// With no properties set, the run uses the same box id and data file as the tests.
		TvHost host = new TvHost(System.getProperty("androidId", "tv-box-0001"), System.getProperty("data", ApiServer.DATA));
		try {
			host.launch();
			// Two seconds of looper time let the splash screen's delayed work run before the first
			// picture.
			host.pass(2000);
			show(host, 0, "start");
			String steps = System.getProperty("steps", "");
			int n = 0;
			for (String step : steps.split(",")) {
				step = step.trim();
				// Blank entries, such as an empty steps property or a trailing comma, are skipped
				// and do not advance n, so picture numbers stay consecutive.
				if (step.isEmpty()) {
					continue;
				}
				switch (step) {
					case "BACK":
						host.key(KeyEvent.KEYCODE_BACK);
						break;
					case "AGAIN":
						host.again();
						host.pass(2000); // the splash
						break;
					case "OFFLINE":
						host.server.stop();
						break;
					case "PLAYED":
						host.played();
						break;
					case "PREPARED":
						host.prepared();
						break;
					case "FAILED":
						host.failed();
						break;
					default:
						// Any other word is taken as a view id name. click throws when no showing
						// view has that id, and the finally block still closes the host.
						host.click(step);
				}
				host.pass(500);
				show(host, ++n, step);
			}
		} finally {
			host.close();
		}
	}

	private void show(TvHost host, int n, String step) throws Exception {
		// Settling alone cannot wait for those threads, so a short sleep comes first, giving
		// pictures a chance to arrive before drawing.
		Thread.sleep(300); // pictures load on the image loader's own threads
		host.settle();
		Activity front = host.front();
		Dialog dialog = host.dialog();
		System.out.println("== " + n + " after " + step);
		System.out.println("screen: " + (front == null ? "none (app ended)" : front.getClass().getSimpleName()));
		if (dialog != null) {
			List<String> texts = new ArrayList<>();
			// The dialog is reported before the null check on the front screen, so a dialog is
			// still printed when no activity is left.
			TvHost.collect(dialog.getWindow().getDecorView(), texts);
			System.out.println("dialog: " + texts);
		}
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		// With no activity there is nothing to draw, so this step prints no texts and writes no
		// picture.
		if (front == null) {
			return;
		}
		List<String> texts = new ArrayList<>();
		TvHost.collect(front.getWindow().getDecorView(), texts);
		System.out.println("texts: " + texts);
		VideoView video = TvHost.find(front.getWindow().getDecorView(), VideoView.class);
		if (video != null) {
			System.out.println("video: " + shadowOf(video).getVideoURIString());
		}
		WebView page = TvHost.find(front.getWindow().getDecorView(), WebView.class);
		if (page != null) {
			System.out.println("page: " + shadowOf(page).getLastLoadedUrl());
		}
		View screen = front.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size. The dialog's decor view is drawn
		// afterwards onto the same canvas, from its top-left corner, over the screen.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		screen.draw(canvas);
		if (dialog != null) {
			dialog.getWindow().getDecorView().draw(canvas);
		}
		// The path is relative to the working directory, so files land in that directory's target
		// folder and overwrite the pictures of an earlier run.
		File file = new File("target/screen-" + n + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("picture: " + file);
	}
}
