/*
 * Tests the course screen against the stub server through TvHost. The server's course ids encode
 * area, week, day and slot as area*1000 + week*100 + day*10 + slot, so day() yields the six
 * expected ids of any day. Tests compare the API paths sent (pictures excluded), the rows stored
 * through DbManager, the lastTime preferences, the slot tags and the classes on the host's stack.
 * UserSession fields are set directly to pose as different members. today() and week() tie the
 * expected tab and date label to the machine's clock and default time zone.
 */
package com.quavino.wawag.cn.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quavino.wawag.cn.R;
import com.quavino.wawag.cn.TvTest;
import com.quavino.wawag.cn.activity.pay.GoodsPriceActivity;
import com.quavino.wawag.cn.activity.register.AddMemberSendGiftActivity;
import com.quavino.wawag.cn.activity.video.VideoActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import app.database.DbManager;
import app.database.UserSession;
import app.model.Course;
import app.model.CourseWeekInfo;
import app.util.PrefsUtil;
import server.ApiServer;

/** The course screen: jobs 9 to 12, and the rules of its rows, slots, day tabs and lastTime keys. */
public class CourseActivityTest extends TvTest {

	/**
	 * Matches a timestamp laid out as four-digit year, then two-digit month, day, hour, minute and
	 * second.
	 */
	private static final String TIME = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d";

	/** The day tab of today: Monday to Friday are 0 to 4, Saturday and Sunday 5. */
	private static int today() {
		int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		// Calendar.MONDAY is 2, so Monday gives 0 and Friday (6) gives 4. Sunday (1) and Saturday
		// are caught first and share tab 5.
		return day == Calendar.SATURDAY || day == Calendar.SUNDAY ? 5 : day - Calendar.MONDAY;
	}

	private CourseActivity open(String areaId) {
		return (CourseActivity) host.open(new Intent(host.app, CourseActivity.class).putExtra("areaId", areaId));
	}

	private void member(String memberId, String account, int days) {
		UserSession.memberId = memberId;
		UserSession.account = account;
		UserSession.days = days;
	}

	private void slot(CourseActivity screen, int index) {
		// Clicks the slot's memberStateView, then settles so any request and screen it starts have
		// finished.
		screen.courseItems.get(index).memberStateView.performClick();
		host.settle();
	}

	private static String tab(int index) {
		// Tab ids run from day1 to day6 for indices 0 to 5.
		return "day" + (index + 1);
	}

	/** The API requests, without the pictures the image loader fetches on its own threads. */
	private List<ApiServer.Request> calls() {
		List<ApiServer.Request> calls = new ArrayList<>();
		for (ApiServer.Request request : host.server.requests)
			if (!request.path.startsWith("pic/"))
				calls.add(request);
		return calls;
	}

	private List<String> paths() {
		List<String> paths = new ArrayList<>();
		for (ApiServer.Request request : calls())
			paths.add(request.path);
		return paths;
	}

	private List<Class<?>> screens() {
		List<Class<?>> screens = new ArrayList<>();
		for (ActivityController<? extends Activity> controller : host.stack)
			screens.add(controller.get().getClass());
		return screens;
	}

	private static List<Long> ids(CourseActivity screen) {
		List<Long> ids = new ArrayList<>();
		for (CourseActivity.CourseItemHolder item : screen.courseItems)
			ids.add(item.course == null ? null : item.course.courseId);
		return ids;
	}

	private static List<Long> ids(List<Course> courses) {
		List<Long> ids = new ArrayList<>();
		for (Course course : courses)
			ids.add(course.courseId);
		return ids;
	}

	private static List<Object> tags(CourseActivity screen) {
		List<Object> tags = new ArrayList<>();
		for (CourseActivity.CourseItemHolder item : screen.courseItems)
			tags.add(item.memberStateView.getTag());
		return tags;
	}

	private static List<Object> states(int playable, int others) {
		// Builds the expected slot tags. For example, states(2, 4) gives 4, 4, 2, 4, 4, 4: the
		// value 2 at the playable slot and others everywhere else.
		List<Object> states = new ArrayList<>(Collections.nCopies(6, (Object) others));
		states.set(playable, 2);
		return states;
	}

	/** The server's courses of a day: CourseID is area, week, day and slot. */
	private static List<Long> day(int area, int week, int day) {
		List<Long> ids = new ArrayList<>();
		for (int s = 0; s < 6; s++)
			ids.add(area * 1000L + week * 100 + day * 10 + s);
		return ids;
	}

	private String url(long courseId) {
		return host.server.baseUrl() + "video/" + courseId + ".mp4";
	}

	private static String week(int week) {
		DateTimeFormatter md = DateTimeFormatter.ofPattern("MM.dd");
		// with(MONDAY) stays inside the current ISO week, so on a Sunday it steps back six days.
		// The label runs from that Monday to the Sunday after it.
		LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY).plusWeeks(week);
		return monday.format(md) + "-" + monday.plusDays(6).format(md);
	}

	private static String dates(Activity screen) {
		return ((TextView) screen.findViewById(R.id.week_date)).getText().toString();
	}

	private static Course course(long id, String areaId, String week) {
		Course course = new Course();
		course.courseId = id;
		course.courseAreaId = areaId;
		course.week = week;
		return course;
	}

	// job 9

	@Test
	public void downloadsNewCoursesThenShowsThemFromTheDatabase() {
		CourseActivity screen = open("18");
		// The first open makes a check and then a full download. An empty lasttime asks for
		// everything.
		assertEquals(Arrays.asList("Course/update1", "Course/index"), paths());
		assertEquals("", calls().get(0).params.get("lasttime"));
		DbManager db = new DbManager(host.app);
		assertEquals(2, db.findAll(CourseWeekInfo.class, "CourseAreaID", "18").size());
		// The full data is 2 weeks of 6 days of 6 slots, which is 72 courses.
		assertEquals(72, db.findAll(Course.class, "CourseAreaID", "18").size());
		// Area 18's time is kept under lastTime1. The other tests show area 19 under lastTime2 and
		// area 20 under lastTime3.
		String time = (String) PrefsUtil.get(host.app, "lastTime1", "");
		assertTrue(time, time.matches(TIME));
		assertTrue(screen.downloadDialog != null && !screen.downloadDialog.isVisible());
		assertEquals(week(0), dates(screen));
		assertEquals(day(18, 0, today()), ids(screen));
		// With no member signed in, only today's slot is playable (2). Every other slot has state
		// 4.
		assertEquals(states(today(), 4), tags(screen));

		screen.finish();
		host.settle();
		// The request log is cleared so the second open's calls stand alone. It sends the stored
		// time, skips Course/index, and shows the same day from the database.
		host.server.requests.clear();
		screen = open("18");
		assertEquals(Collections.singletonList("Course/update1"), paths());
		assertEquals(time, calls().get(0).params.get("lasttime"));
		assertEquals(week(0), dates(screen));
		assertEquals(day(18, 0, today()), ids(screen));
	}

	@Test
	public void failingCheckShowsNoNetworkDialog() {
		// Stopping the server before the open makes even the first check fail.
		host.server.stop();
		CourseActivity screen = open("18");
		assertNotNull(host.dialog().findViewById(R.id.no_network_quit));
		assertEquals(Collections.nCopies(6, null), ids(screen));
		assertEquals("", PrefsUtil.get(host.app, "lastTime1", ""));
		// today's slot is playable, with no course to play yet
		slot(screen, today());
		assertSame(screen, host.front());
	}

	// job 10

	@Test
	public void weekToggleAndDayTabsSwitchSlotsAndDates() {
		CourseActivity screen = open("18");
		// The next tab, wrapping from 5 back to 0.
		int other = (today() + 1) % 6;
		host.click(tab(other));
		assertEquals(day(18, 0, other), ids(screen));
		// The week button toggles between this week and next week, so a second click returns to
		// this week's dates and courses.
		host.click("week");
		assertEquals(week(1), dates(screen));
		assertEquals(day(18, 1, other), ids(screen));
		host.click("week");
		assertEquals(week(0), dates(screen));
		assertEquals(day(18, 0, other), ids(screen));
	}

	// job 11

	@Test
	public void playableSlotPlaysItsVideo() {
		CourseActivity screen = open("18");
		host.server.requests.clear();
		slot(screen, today());
		ApiServer.Request movie = calls().get(0);
		assertEquals("Course/movie1", movie.path);
		// Position carries the slot index.
		assertEquals(String.valueOf(today()), movie.params.get("Position"));
		assertEquals(VideoActivity.class, host.front().getClass());
		assertEquals(Collections.singletonList(url(day(18, 0, today()).get(today()))),
				host.front().getIntent().getSerializableExtra(VideoActivity.EXTRA_VIDEO_LIST));
	}

	@Test
	public void lockedSlotsOpenRegisterOrPriceScreen() {
		int other = (today() + 1) % 6;
		// With no member, a locked slot opens the register screen. A member with 0 days gets the
		// price screen. In both cases the course screen does not stay below it.
		slot(open("18"), other);
		assertEquals(Collections.singletonList(AddMemberSendGiftActivity.class), screens());
		// Finishing and settling empties the stack, so the second open starts fresh.
		host.front().finish();
		host.settle();
		member("103", "13800000003", 0);
		slot(open("18"), other);
		assertEquals(Collections.singletonList(GoodsPriceActivity.class), screens());
	}

	@Test
	public void slotRefusedByTheServerGivesItsToast() {
		// With this member and 5 days, the server refuses the other slot and the screen shows its
		// toast.
		member("103", "13800000003", 5);
		CourseActivity screen = open("18");
		slot(screen, (today() + 1) % 6);
		assertEquals("Authorization expired", ShadowToast.getTextOfLatestToast());
		assertSame(screen, host.front());
	}

	// job 12

	@Test
	public void autoPlayChecksThenPlaysEveryPlayableSlot() {
		member("101", "13800000001", 365);
		open("18");
		host.server.requests.clear();
		host.click("auto_play");
		// Expected calls: one Course/update1 check, then one Course/movie1 call for each of the
		// six slots.
		List<String> paths = new ArrayList<>(Collections.nCopies(7, "Course/movie1"));
		paths.set(0, "Course/update1");
		assertEquals(paths, paths());
		List<String> urls = new ArrayList<>();
		for (long id : day(18, 0, today()))
			urls.add(url(id));
		assertEquals(urls, host.front().getIntent().getSerializableExtra(VideoActivity.EXTRA_VIDEO_LIST));
	}

	@Test
	public void autoPlaySkipsSlotsTheServerRefuses() {
		member("103", "13800000003", 5);
		open("18");
		host.click("auto_play");
		// Only today's slot makes it into the play list. The refused slots are skipped, and the
		// refusal's toast is still shown.
		assertEquals(Collections.singletonList(url(day(18, 0, today()).get(today()))),
				host.front().getIntent().getSerializableExtra(VideoActivity.EXTRA_VIDEO_LIST));
		assertEquals("Authorization expired", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backButtonChecksThenCloses() {
		open("18");
		host.server.requests.clear();
		host.click("back");
		// A single check and then the screen closes, leaving no screen on the stack.
		assertEquals(Collections.singletonList("Course/update1"), paths());
		assertTrue(host.stack.isEmpty());
	}

	@Test
	public void backButtonWithFailingCheckStaysWithNoNetworkDialog() {
		CourseActivity screen = open("18");
		host.server.stop();
		host.click("back");
		assertNotNull(host.dialog().findViewById(R.id.no_network_quit));
		assertSame(screen, host.front());
	}

	@Test
	public void memberSignedInElsewhereGetsExitDialogThatEndsTheApp() {
		member("104", "13800000004", 30);
		open("18");
		// Only the check is sent. The exit button then ends every screen.
		assertEquals(Collections.singletonList("Course/update1"), paths());
		host.click("other_login_exit");
		assertTrue(host.stack.isEmpty());
	}

	// rules

	@Test
	public void dayTabFollowsTheWeekday() {
		TimeZone zone = TimeZone.getDefault();
		try {
			// 26 hours apart: two different weekdays in one run
			for (String id : new String[] {"Etc/GMT+12", "Pacific/Kiritimati"}) {
				TimeZone.setDefault(TimeZone.getTimeZone(id));
				CourseActivity screen = open("18");
				int checked = ((RadioGroup) screen.findViewById(R.id.days_group)).getCheckedRadioButtonId();
				assertEquals(host.app.getResources().getIdentifier(tab(today()), "id", host.app.getPackageName()), checked);
				assertEquals(day(18, 0, today()), ids(screen));
				screen.finish();
				host.settle();
			}
		} finally {
			// The default zone is shared by the whole JVM, so it is restored for later tests.
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void slotStatesFollowTheDayAndMembership() {
		CourseActivity screen = open("18");
		int t = today();
		// Tags change with UserSession: with no member, others are 4; with an account set, 3; with
		// 5 days, every slot is 2. Each tab click makes the screen work the tags out again.
		assertEquals(states(t, 4), tags(screen));
		host.click(tab((t + 1) % 6));
		assertEquals(states((t + 1) % 6, 4), tags(screen));
		UserSession.account = "13800000003";
		host.click(tab((t + 2) % 6));
		assertEquals(states((t + 2) % 6, 3), tags(screen));
		UserSession.days = 5;
		host.click(tab((t + 3) % 6));
		assertEquals(Collections.nCopies(6, 2), tags(screen));
	}

	@Test
	public void storedRowsAreCutIntoDaysOfSix() {
		// Area 19 is seeded with two weeks but only 14 courses, all in week 10. lastTime2 lies far
		// ahead so that the open only checks, and the seeded rows stay as they are.
		DbManager db = new DbManager(host.app);
		for (String week : new String[] {"10", "11"}) {
			CourseWeekInfo info = new CourseWeekInfo();
			info.courseAreaId = "19";
			info.week = week;
			db.save(info);
		}
		List<Course> rows = new ArrayList<>();
		for (int i = 1; i <= 14; i++)
			rows.add(course(i, "19", "10"));
		db.saveAll(rows);
		PrefsUtil.put(host.app, "lastTime2", "2099-01-01 00:00:00");
		UserSession.days = 5;
		CourseActivity screen = open("19");
		assertEquals(Collections.singletonList("Course/update1"), paths());
		assertEquals("2099-01-01 00:00:00", calls().get(0).params.get("lasttime"));
		host.click("day1");
		// Stored rows are cut in order into days of six: 1 to 6, 7 to 12, then 13 and 14 followed
		// by four empty slots.
		assertEquals(Arrays.asList(1L, 2L, 3L, 4L, 5L, 6L), ids(screen));
		host.click("day2");
		assertEquals(Arrays.asList(7L, 8L, 9L, 10L, 11L, 12L), ids(screen));
		host.click("day3");
		assertEquals(Arrays.asList(13L, 14L, null, null, null, null), ids(screen));
		// the slots past a short day have nothing to play, alone or in auto play
		slot(screen, 4);
		assertSame(screen, host.front());
		host.server.requests.clear();
		host.click("auto_play");
		// On day3, auto play asks for only courses 13 and 14, after the check.
		assertEquals(Arrays.asList("Course/update1", "Course/movie1", "Course/movie1"), paths());
		assertEquals("13", calls().get(1).params.get("CourseID"));
		host.click("day4");
		// day4 has no rows, so the screen shows this toast text.
		assertEquals("暂无课程", ShadowToast.getTextOfLatestToast());
		assertEquals("2099-01-01 00:00:00", PrefsUtil.get(host.app, "lastTime2", ""));
	}

	@Test
	public void eachAreaKeepsItsLastTimeAfterAFullDownload() {
		// Opening area 20 writes only lastTime3. The other areas' keys stay empty.
		open("20").finish();
		host.settle();
		String time = (String) PrefsUtil.get(host.app, "lastTime3", "");
		assertTrue(time, time.matches(TIME));
		assertEquals("", PrefsUtil.get(host.app, "lastTime1", ""));
		assertEquals("", PrefsUtil.get(host.app, "lastTime2", ""));
		host.server.requests.clear();
		CourseActivity screen = open("20");
		assertEquals(time, calls().get(0).params.get("lasttime"));
		screen.serverTime = "2099-01-01 00:00:00";
		// Given a list holding one blank week info, saveLastTime leaves the stored time as it was,
		// even with a new serverTime.
		screen.saveLastTime(Collections.singletonList(new CourseWeekInfo()));
		assertEquals(time, PrefsUtil.get(host.app, "lastTime3", ""));
	}

	@Test
	public void dbManagerFindsAndDeletesByArea() {
		DbManager db = new DbManager(host.app);
		db.saveAll(Arrays.asList(course(1, "18", "5"), course(2, "18", "6"), course(3, "19", "5")));
		assertEquals(Arrays.asList(1L, 2L), ids(db.findAll(Course.class, "CourseAreaID", "18")));
		assertEquals(Collections.singletonList(1L), ids(db.findAllByKeys(Course.class, "week", "5", "CourseAreaID", "18")));
		// Deleting by area removes area 18's rows only. Area 19's row stays.
		assertTrue(db.deleteAll(Course.class, "18"));
		assertTrue(db.findAll(Course.class, "CourseAreaID", "18").isEmpty());
		assertEquals(Collections.singletonList(3L), ids(db.findAll(Course.class, "CourseAreaID", "19")));
	}
}
