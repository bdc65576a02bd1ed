/*
 * Stands in for the Android host around the app in Robolectric tests. The constructor starts the
 * stub ApiServer on a free port and points the app at it through a system property. It also holds
 * every AsyncTask in a pending list instead of running it, and sets the storage state and
 * ANDROID_ID. Activities are kept in a stack of controllers. open, click, key and the video calls
 * all end in settle, which repeatedly idles the main looper, follows started and finishing
 * activities, and runs held tasks, until a pass changes nothing. When a screen started for a
 * result finishes, its result is handed to its caller before the caller resumes.
 */
package com.quavino.wawag.cn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.database.UserSession;
import server.ApiServer;

/**
 * The host's part, for the tests and the start: the server of stubs/server, what a TV box gives
 * (mounted storage, an ANDROID_ID), and an activity stack that starts what the app starts and
 * hands results back. Made before the (lazy) application is created.
 */
public class TvHost {

	/**
	 * The server is public so tests can read and clear its requests list and stop it to pose as no
	 * network.
	 */
	public final ApiServer server;
	public final Application app;
	public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	/** Intents for other apps (a browser), printed and not followed. */
	public final List<Intent> external = new ArrayList<>();
	/**
	 * Maps a screen started for a result to an array of its caller activity and request code. The
	 * entry is removed when that screen finishes.
	 */
	private final Map<Activity, Object[]> callers = new HashMap<>();
	/**
	 * Guarded by its own lock, because the executor can be called from whichever thread starts a
	 * task.
	 */
	private final List<Runnable> pending = new ArrayList<>();

	/** dataPath: the server's data file, as ApiServer.DATA. */
	public TvHost(String androidId, String dataPath) throws Exception {
		// Port 0 lets the server pick a free port. The app reads api.base.url, so the property
		// must be set before the lazy application is created, which happens further down.
		server = new ApiServer(dataPath).start(0);
		System.setProperty("api.base.url", server.baseUrl());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Tasks are held rather than run, so requests only happen when network drains the list
		// during settle. Tests therefore see them in the order they were queued.
		ShadowPausedAsyncTask.overrideExecutor(task -> {
			synchronized (pending) {
				pending.add(task);
			}
		});
		// Every media source reports a 1000 ms duration and no preparation delay, so any video
		// address can be prepared.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// UserSession keeps static state across tests, so each new host starts with no user signed
		// in.
		UserSession.clearUser();
		app = RuntimeEnvironment.getApplication();
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
	}

	public void close() {
		server.stop();
	}

	/** Starts the manifest's launcher activity, as the TV does. */
	public Activity launch() {
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return open(intent);
	}

	/** Opens the app again from the launcher, as the next day: every screen closed, stored data kept. */
	public Activity again() {
		// An index of -1 closes every screen, the bottom one included, and resumes none.
		closeAbove(-1);
		return launch();
	}

	public <T extends Activity> T open(Class<T> cls) {
		return cls.cast(open(new Intent(app, cls)));
	}

	public Activity open(Intent intent) {
		// A request code of -1 means no result is expected, so no caller entry is kept.
		start(intent, -1);
		settle();
		return front();
	}

	public Activity front() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** Lets time pass on the main looper, then lets the app and the server answer. */
	public void pass(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		settle();
	}

	/** Runs the main looper and waits for requests in flight until nothing more happens. */
	public void settle() {
		// Both calls use |, not ||, so follow and network both run on every pass. Example: a click
		// queues a request task. The first pass runs it, the next idle delivers its answer on the
		// looper, and that answer may start a screen, which follow picks up. Only a pass with no
		// started or finished screen and no task ends the loop.
		boolean busy = true;
		while (busy) {
			shadowOf(Looper.getMainLooper()).idle();
			busy = follow() | network();
		}
	}

	/** Runs the background tasks the app has started (its requests), one after another. */
	private boolean network() {
		List<Runnable> tasks;
		synchronized (pending) {
			// The list is copied and cleared under the lock. Tasks queued while this batch runs
			// wait for the next pass of settle.
			tasks = new ArrayList<>(pending);
			pending.clear();
		}
		for (Runnable task : tasks) {
			// Each task runs on a fresh thread and is joined before the next one starts. Requests
			// therefore run one at a time, off the main thread, in queue order.
			Thread thread = new Thread(task);
			thread.start();
			try {
				thread.join();
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		return !tasks.isEmpty();
	}

	/** Presses a key (Back is 4) on the showing dialog, else on the front activity. */
	public void key(int keyCode) {
		Dialog dialog = dialog();
		// ACTION_DOWN is 0 and ACTION_UP is 1, so the loop sends a whole press: down, then up.
		for (int action = KeyEvent.ACTION_DOWN; action <= KeyEvent.ACTION_UP; action++) {
			if (dialog != null) {
				dialog.dispatchKeyEvent(new KeyEvent(action, keyCode));
			} else if (front() != null) {
				front().dispatchKeyEvent(new KeyEvent(action, keyCode));
			}
		}
		settle();
	}

	/** Clicks the view of that id name on the showing dialog, else on the front activity. */
	public void click(String idName) {
		int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
		View view = null;
		Dialog dialog = dialog();
		// The dialog is searched first. A view missing from the dialog is then looked for on the
		// front activity.
		if (dialog != null) {
			view = dialog.findViewById(id);
		}
		if (view == null) {
			view = front().findViewById(id);
		}
		if (view == null) {
			throw new IllegalArgumentException("no view " + idName);
		}
		view.performClick();
		settle();
	}

	/** The front screen's video reaches its end, reported as the host's player reports it. */
	public void played() {
		// The listener the app set on the VideoView is called directly, with a null player.
		// Settling afterwards lets any finish or new screen it causes be followed.
		shadowOf(video()).getOnCompletionListener().onCompletion(null);
		settle();
	}

	/** The front screen's video is ready to play, reported the same way. */
	public void prepared() {
		shadowOf(video()).getOnPreparedListener().onPrepared(null);
		settle();
	}

	/** The front screen's video can't be played, reported the same way. */
	public void failed() {
		shadowOf(video()).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		settle();
	}

	private VideoView video() {
		VideoView video = find(front().getWindow().getDecorView(), VideoView.class);
		if (video == null) {
			throw new IllegalArgumentException("no video on " + front().getClass().getSimpleName());
		}
		return video;
	}

	/** The first showing view of that class in the tree, or null. */
	static <T extends View> T find(View view, Class<T> cls) {
		// A view that is not VISIBLE hides its whole subtree. The search is depth first, earlier
		// children first.
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (cls.isInstance(view)) {
			return cls.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), cls);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The dialog showing last, or null. */
	public Dialog dialog() {
		// The shadow's list also keeps dialogs that were dismissed. It is walked from the newest,
		// and the first one still showing is returned.
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			if (shown.get(i).isShowing()) {
				return shown.get(i);
			}
		}
		return null;
	}

	/** The visible texts of the dialog, else of the front activity. */
	public List<String> texts() {
		List<String> texts = new ArrayList<>();
		Dialog dialog = dialog();
		collect(dialog != null ? dialog.getWindow().getDecorView() : front().getWindow().getDecorView(), texts);
		return texts;
	}

	static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts are left out. Hidden subtrees are skipped entirely, as in find.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	private boolean follow() {
		boolean changed = false;
		Intent next;
		// Every intent started through the application is drained in order. The matching
		// for-result record, if there is one, supplies the request code.
		while ((next = shadowOf(app).getNextStartedActivity()) != null) {
			ShadowActivity.IntentForResult forResult = shadowOf(app).getNextStartedActivityForResult();
			start(next, forResult != null ? forResult.requestCode : -1);
			changed = true;
		}
		// The stack is walked from the top down, so removing a finishing screen does not shift the
		// indices still to be checked.
		for (int i = stack.size() - 1; i >= 0; i--) {
			if (stack.get(i).get().isFinishing()) {
				finish(i, true);
				changed = true;
			}
		}
		return changed;
	}

	private void start(Intent intent, int requestCode) {
		// Intents with no component, or aimed at another package, are recorded and printed but
		// never started.
		if (intent.getComponent() == null || !app.getPackageName().equals(intent.getComponent().getPackageName())) {
			System.out.println("intent for another app: " + intent.getAction() + " " + intent.getDataString());
			external.add(intent);
			return;
		}
		Class<? extends Activity> cls;
		try {
			cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		Activity caller = front();
		// With CLEAR_TOP, the newest instance of that class is kept and everything above it is
		// closed. Example: with the stack Main, Course, Video, an intent for Main finds Main at
		// index 0. Main is not on top, and it was already stopped when Course started.
		// closeAbove(0) finishes Video and then Course, and Main is restarted, given the intent
		// and resumed. If the target is itself on top, it is paused and stopped first, so its
		// restart follows a stop.
		if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
			for (int i = stack.size() - 1; i >= 0; i--) {
				if (cls.isInstance(stack.get(i).get())) {
					ActivityController<? extends Activity> target = stack.get(i);
					if (stack.size() == i + 1) {
						target.pause().stop();
					}
					closeAbove(i);
					target.restart().newIntent(intent).resume();
					return;
				}
			}
		}
		// A caller that is already finishing is not paused here. follow removes it on a later
		// pass.
		if (caller != null && !caller.isFinishing()) {
			stack.get(stack.size() - 1).pause().stop();
		}
		// setup takes the new activity through create, start and resume, and makes it visible.
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
		stack.add(controller);
		if (requestCode >= 0) {
			// The entry is keyed by the new activity instance. The caller is null when the stack
			// was empty.
			callers.put(controller.get(), new Object[] {caller, requestCode});
		}
	}

	/** Closes the screens above index i, the top one first, resuming none. */
	private void closeAbove(int i) {
		while (stack.size() > i + 1) {
			stack.get(stack.size() - 1).get().finish();
			finish(stack.size() - 1, false);
		}
	}

	private void finish(int index, boolean resumeNext) {
		ActivityController<? extends Activity> controller = stack.remove(index);
		Activity activity = controller.get();
		// After the removal, an index equal to the new size means the removed screen was the top
		// one.
		boolean front = index == stack.size();
		if (front) {
			controller.pause();
		}
		controller.stop().destroy();
		Object[] caller = callers.remove(activity);
		// Only the removal of the top screen resumes the screen below. closeAbove passes false, so
		// screens it uncovers stay stopped.
		if (front && resumeNext && !stack.isEmpty()) {
			ActivityController<? extends Activity> next = stack.get(stack.size() - 1);
			next.restart();
			// The result is delivered only when the uncovered screen is the one that started the
			// finished screen. It is delivered after restart and before resume.
			if (caller != null && caller[0] == next.get()) {
				shadowOf(next.get()).callOnActivityResult((Integer) caller[1],
						shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
			}
			next.resume();
		}
	}

}
