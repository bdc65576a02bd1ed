/*
 * Drives the app from its launch through the main screen. Each step is checked against the fake
 * server's data and request log, the activity stack, the fragments shown and Robolectric shadows.
 * The helpers share the host from TvTest. box and bind read or rewrite the server's device and
 * member records, days sets an authorization end date, and openMain starts another main screen.
 * Each test therefore edits the server data first and then opens a screen that reads it.
 */
package com.quavino.wawag.cn.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavino.wawag.cn.R;
import com.quavino.wawag.cn.TvTest;
import com.quavino.wawag.cn.activity.course.CourseActivity;
import com.quavino.wawag.cn.activity.register.AddMemberSendGiftActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.time.LocalDate;

import app.database.UserSession;
import app.model.UserInfo;
import app.util.MusicUtil;
import app.util.PrefsUtil;
import app.util.SdcardStorage;
import app.util.SoundUtil;
import server.ApiServer;

/** The start, the main screen and its checks (jobs 1 to 8, 22, 23). */
public class MainJobsTest extends TvTest {

	/** The start past the splash, the first run already done; the front screen. */
	private Activity main() {
		// Setting the flag before launch skips the welcome screen, which firstRunOpensWelcomeOnce
		// reaches without it; the 2000 ms wait matches the splash delay checked in
		// splashSetsUpAndOpensMainAfterTwoSeconds.
		PrefsUtil.put(host.app, "isFirstInstall", false);
		host.launch();
		host.pass(2000);
		// Depending on the server data, the result is main, the notice screen or the register
		// screen, as the tests below show.
		return host.front();
	}

	/** Another main screen on top, as a new start of it. */
	private void openMain() {
		// Runs the start of main again (version check, notice, authorization), so changes made to
		// the server data since the last start are read now.
		host.open(new Intent(host.app, MainActivity.class));
	}

	/** The server's trial record of this box, made by its first version check. */
	private JSONObject box() {
		// Linear search over the server's devices for the fixed box id; it gives null until a
		// version check has made the record, which exitWith tests for.
		for (Object o : host.server.data.getJSONArray("devices"))
			if ("tv-box-0001".equals(((JSONObject) o).getString("DeviceUID")))
				return (JSONObject) o;
		return null;
	}

	/** A member of the server's data, bound to this box from now on. */
	private JSONObject bind(String memberId) {
		// The first pass clears DeviceUID on every other member, so at most one member is bound to
		// the box; an unknown id leaves none bound and returns null.
		for (Object o : host.server.members())
			((JSONObject) o).put("DeviceUID", memberId.equals(((JSONObject) o).getString("MemberID")) ? "tv-box-0001" : "");
		for (Object o : host.server.members())
			if (memberId.equals(((JSONObject) o).getString("MemberID")))
				return (JSONObject) o;
		return null;
	}

	/**
	 * Stores ISO yyyy-MM-dd plus 23:59:59; 0 gives the end of today, which the app treats as
	 * expired, and 10 gives the tip case, as authorizationCheckBranches shows.
	 */
	private static void days(JSONObject record, int days) {
		record.put("AuthEndDate", LocalDate.now().plusDays(days) + " 23:59:59");
	}

	/**
	 * The lookup is in the front activity's support manager only, so a fragment on a screen that
	 * is not in front gives null.
	 */
	private Fragment shown(String tag) {
		return ((FragmentActivity) host.front()).getSupportFragmentManager().findFragmentByTag(tag);
	}

	/**
	 * Counts every request to that path in the server's log, across all screens opened so far in
	 * the test.
	 */
	private int asked(String path) {
		int n = 0;
		for (ApiServer.Request r : host.server.requests)
			if (r.path.equals(path))
				n++;
		return n;
	}

	/**
	 * Searches the whole stack, not just the front, and matches by instance, so subclasses count
	 * too.
	 */
	private boolean inStack(Class<?> cls) {
		for (ActivityController<?> c : host.stack)
			if (cls.isInstance(c.get()))
				return true;
		return false;
	}

	@Test
	public void splashSetsUpAndOpensMainAfterTwoSeconds() {
		// The folders and the image loader are checked before any time passes, so the splash sets
		// them up at once.
		assertTrue(host.launch() instanceof StartActivity);
		assertTrue(new File(SdcardStorage.videoV3Path).isDirectory());
		assertTrue(new File(SdcardStorage.skinPath).isDirectory());
		assertTrue(ImageLoader.getInstance().isInited());
		// 1900 ms and then 100 ms bracket the two-second delay: just before it the splash is in
		// front, and at it main is stacked and the splash is gone.
		host.pass(1900);
		assertTrue(host.front() instanceof StartActivity);
		host.pass(100);
		assertTrue(inStack(MainActivity.class));
		assertFalse(inStack(StartActivity.class));
	}

	@Test
	public void backOnSplashEndsTheProcess() {
		// Back comes before any time passes, so main never opens; ShadowProcess records the kill
		// instead of ending the test run.
		host.launch();
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertTrue(host.stack.isEmpty());
	}

	@Test
	public void versionCheckStoresMemberShowsEndDateAndOpensNewerVersion() {
		host.server.data.put("trialDays", 30);
		Activity main = main();
		// The first request the app sends carries the box id.
		assertEquals("tv-box-0001", host.server.requests.get(0).params.get("DeviceUID"));
		// Nothing is handed to the system while the server's version is unchanged.
		assertTrue(host.external.isEmpty());
		String id = box().getString("MemberID");
		assertEquals(id, UserSession.memberId);
		assertEquals(id, UserSession.findUserInfo(UserInfo.class).memberId);
		// The shown text is the label plus today plus trialDays, here 30 days on.
		assertEquals(main.getString(R.string.authday_text) + LocalDate.now().plusDays(30),
				((TextView) main.findViewById(R.id.auth_end_date)).getText().toString());

		// Raising the server's version to 1.1 makes the next start send an ACTION_VIEW for the apk
		// url.
		host.server.data.getJSONObject("version").put("version", "1.1");
		openMain();
		assertEquals(1, host.external.size());
		assertEquals(Intent.ACTION_VIEW, host.external.get(0).getAction());
		assertEquals(host.server.baseUrl() + "download/app.apk", host.external.get(0).getDataString());
	}

	@Test
	public void firstRunOpensWelcomeOnce() {
		// Without the isFirstInstall flag, the first start goes to welcome and no notice request
		// is made.
		host.server.data.put("trialDays", 30);
		host.launch();
		host.pass(2000);
		assertTrue(host.front() instanceof WelcomeActivity);
		assertEquals(0, asked("Index/notice1"));
		host.click("learn_now");
		assertTrue(host.front() instanceof MainActivity);

		// The second main start makes the single notice request, and welcome does not come back.
		openMain();
		assertTrue(host.front() instanceof MainActivity);
		assertEquals(1, asked("Index/notice1"));
	}

	@Test
	public void activeNoticeOpensNoticeThenChecksAuthorization() {
		// With IsActive "1", main opens the notice screen and stores both urls; the register
		// screen appears only after Back leaves the notice.
		host.server.data.getJSONObject("notice").put("IsActive", "1");
		Activity notice = main();
		assertTrue(notice instanceof NoticeActivity);
		assertEquals(host.server.baseUrl() + "notice.html", PrefsUtil.get(notice, "notice_last_url", ""));
		assertEquals(host.server.baseUrl() + "video/education.mp4", PrefsUtil.get(notice, "education_last_url", ""));
		assertFalse(inStack(AddMemberSendGiftActivity.class));
		host.click("back");
		assertTrue(host.front() instanceof AddMemberSendGiftActivity);
	}

	@Test
	public void noticeReplyWithoutKeyOrInactive() {
		// Without IsActive no url is stored; with "2" the url is stored. Neither value opens the
		// notice screen, and both go straight on to the register screen.
		host.server.data.getJSONObject("notice").remove("IsActive");
		main();
		assertFalse(PrefsUtil.contains(host.app, "notice_last_url"));
		assertFalse(inStack(NoticeActivity.class));
		assertTrue(host.front() instanceof AddMemberSendGiftActivity);

		host.server.data.getJSONObject("notice").put("IsActive", "2");
		openMain();
		assertTrue(PrefsUtil.contains(host.app, "notice_last_url"));
		assertFalse(inStack(NoticeActivity.class));
		assertTrue(host.front() instanceof AddMemberSendGiftActivity);
	}

	@Test
	public void authorizationCheckBranches() {
		// With 11 trial days no dialog appears, while a member with 10 days gets the tip.
		host.server.data.put("trialDays", 11);
		assertTrue(main() instanceof MainActivity);
		assertNull(shown("AuthTip"));
		assertNull(shown("AuthorizationExpiration"));

		// A one-day trial on the unbound box sends the front to the register screen rather than
		// showing a dialog.
		days(box(), 1);
		openMain();
		assertTrue(host.front() instanceof AddMemberSendGiftActivity);

		// Bound member 102: 10 days left gives AuthTip, and 0 days gives AuthorizationExpiration
		// instead.
		JSONObject member = bind("102");
		days(member, 10);
		openMain();
		assertNotNull(shown("AuthTip"));
		assertNull(shown("AuthorizationExpiration"));

		days(member, 0);
		openMain();
		assertNull(shown("AuthTip"));
		assertNotNull(shown("AuthorizationExpiration"));
	}

	@Test
	public void daysAndMembershipFromTheReply() {
		main();
		// With no trialDays set, the reply gives 7 days and a non-member session.
		assertEquals(7, UserSession.days);
		assertFalse(UserSession.isMember());
		// Bound member 103 has 0 days yet counts as a member, so isMember does not follow from
		// days.
		bind("103");
		openMain();
		assertEquals("103", UserSession.memberId);
		assertEquals(0, UserSession.days);
		assertTrue(UserSession.isMember());
		// setDays clamps negative values to 0.
		UserSession.setDays(-3);
		assertEquals(0, UserSession.days);
	}

	@Test
	public void mainMenuButtons() {
		host.server.data.put("trialDays", 30);
		main();
		// The three area buttons pass areaIds 18, 19 and 20 in that order; each screen is finished
		// and settled so the next click lands on main.
		String[] areas = {"kindergarten", "learning_space", "primary_school"};
		for (int i = 0; i < areas.length; i++) {
			host.click(areas[i]);
			assertTrue(host.front() instanceof CourseActivity);
			assertEquals(String.valueOf(18 + i), host.front().getIntent().getStringExtra("areaId"));
			host.front().finish();
			host.settle();
		}
		host.click("notice");
		assertTrue(host.front() instanceof NoticeActivity);
		host.front().finish();
		host.settle();
		host.click("course_introduction");
		assertTrue(host.front() instanceof CourseIntroductionActivity);
		host.front().finish();
		host.settle();
		host.click("service_center");
		// The service centre is a fragment tagged ServiceCenter, not a new activity.
		assertNotNull(shown("ServiceCenter"));
	}

	/** A main screen, then Back and the exit dialog's button, with that many days on the server. */
	private void exitWith(int days) {
		// Each call opens a new main. The first call finds no box record yet, so the reset to 30
		// days only runs from the second call on, which keeps main in front.
		PrefsUtil.put(host.app, "isFirstInstall", false);
		host.server.data.put("trialDays", 30);
		if (box() != null)
			days(box(), 30);
		openMain();
		// The days change after main has started, so only the exit's authorization request sees
		// them.
		days(box(), days);
		host.key(KeyEvent.KEYCODE_BACK);
		assertNotNull(shown("Exit"));
		host.click("exit_look_next");
	}

	@Test
	public void exitAsksAuthorizationFirst() {
		// 30 days: one getauth, and every screen closes. 5 days: the tip replaces the exit dialog
		// and its buy button ends the app. 0 days: the same happens with the expiration dialog.
		exitWith(30);
		assertEquals(1, asked("Member/getauth"));
		assertTrue(host.stack.isEmpty());
		exitWith(5);
		assertNotNull(shown("AuthTip"));
		assertNull(shown("Exit"));
		host.click("auth_tip_next_buy");
		assertTrue(host.stack.isEmpty());
		exitWith(0);
		assertNotNull(shown("AuthorizationExpiration"));
		host.click("auth_expiration_buy_next");
		assertTrue(host.stack.isEmpty());
	}

	@Test
	public void exitWithoutNetworkAsksToQuit() {
		host.server.data.put("trialDays", 30);
		main();
		// Stopping the server after main is up makes the exit's request fail, which shows
		// NoNetwork and keeps the screens open.
		host.server.stop();
		host.key(KeyEvent.KEYCODE_BACK);
		host.click("exit_look_next");
		assertNotNull(shown("NoNetwork"));
		assertFalse(host.stack.isEmpty());
	}

	@Test
	public void returnFromRegisterAndPayment() {
		assertTrue(main() instanceof AddMemberSendGiftActivity);
		// Back from the register screen returns to main, which asks getauth once and shows no
		// update hint.
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(host.front() instanceof MainActivity);
		assertEquals(1, asked("Member/getauth"));
		assertNull(shown("UpdateHint"));

		host.click("notice");
		// Launching main with 1344 over the notice screen leaves one main on the stack, asks
		// getauth again and shows UpdateHint.
		MainActivity.launch(host.front(), 1344);
		host.settle();
		assertTrue(host.front() instanceof MainActivity);
		assertEquals(1, host.stack.size());
		assertEquals(2, asked("Member/getauth"));
		assertNotNull(shown("UpdateHint"));
	}

	@Test
	public void noNetworkQuitExits() {
		// With the server down from the start, main shows NoNetwork, and its quit button ends
		// every screen.
		host.server.stop();
		main();
		assertNotNull(shown("NoNetwork"));
		host.click("no_network_quit");
		assertTrue(host.stack.isEmpty());
	}

	private static Object field(Class<?> cls, String name) throws Exception {
		// Passing null to get only works for a static field.
		Field field = cls.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(null);
	}

	/** The source a player gets for that raw resource, told apart by its place in the resources. */
	private DataSource source(int res) {
		// The descriptor's start offset tells raw resources apart, because the transform set in
		// keySoundsAndMusic turns it into the text raw@offset.
		AssetFileDescriptor fd = host.app.getResources().openRawResourceFd(res);
		return DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
	}

	@Test
	public void keySoundsAndMusic() throws Exception {
		// The transform is set before any player opens a file, so getDataSource gives comparable
		// keys.
		DataSource.setFileDescriptorTransform((fd, offset) -> "raw@" + offset);
		host.server.data.put("trialDays", 30);
		main();
		// Reading the utils' private statics gives the very pool and player the app uses.
		ShadowSoundPool sounds = shadowOf((SoundPool) field(SoundUtil.class, "soundPool"));
		MediaPlayer music = (MediaPlayer) field(MusicUtil.class, "mediaPlayer");
		// Sounds from start-up are cleared, so the checks below see only key presses.
		sounds.clearPlayed();
		assertTrue(music.isPlaying());
		assertEquals(source(R.raw.music_learntype_main), shadowOf(music).getDataSource());
		// Right plays direction; centre plays sure and opens the course screen, whose music
		// replaces main's; Back plays back.
		host.key(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertTrue(sounds.wasResourcePlayed(R.raw.direction));
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertTrue(sounds.wasResourcePlayed(R.raw.sure));
		assertTrue(host.front() instanceof CourseActivity);
		assertTrue(music.isPlaying());
		assertEquals(source(R.raw.music_learntype_coursepage), shadowOf(music).getDataSource());
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(sounds.wasResourcePlayed(R.raw.back));
		assertTrue(host.front() instanceof MainActivity);
		// each piece of music closes the file it opened
		for (Throwable open : ShadowCloseGuard.getErrors())
			for (StackTraceElement at : open.getStackTrace())
				assertFalse(String.valueOf(at), at.getClassName().equals(MusicUtil.class.getName()));
		// sounds come back with a new pool after release and init
		SoundPool released = (SoundPool) field(SoundUtil.class, "soundPool");
		// The pool is captured before release, so assertNotSame compares against the released
		// object, and the next key must play on the new pool.
		SoundUtil.release();
		SoundUtil.init(host.app);
		SoundPool pool = (SoundPool) field(SoundUtil.class, "soundPool");
		assertNotSame(released, pool);
		host.key(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.direction));
	}
}
