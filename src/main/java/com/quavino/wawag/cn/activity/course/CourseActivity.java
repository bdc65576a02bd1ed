/*
 * Shows a two-week course timetable for one area, with six day tabs, six course slots, a week
 * toggle and an auto-play button. initData reads the area from the launch intent and picks today's
 * tab. It then builds the views, fills the slots from courses already in the local database, and
 * asks the server whether the area's courses changed since the last saved time. When the server
 * reports new data, the course index is downloaded, written to the database and pushed into the
 * slots through storeWeekLists and refreshCourses. Each slot's member-state view carries an
 * Integer tag (2, 3 or 4), set by updateItemIcons, which decides whether a tap plays a video or
 * opens another screen. Listener and callback classes in the same package read and call the
 * package-private members here.
 */
package com.quavino.wawag.cn.activity.course;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import constants.AppConstants;
import app.database.DbManager;
import app.database.UserSession;
import app.dialog.LoadCourseDialog;
import app.api.CourseService;
import app.http.ApiHelper;
import app.http.SignedParamsBuilder;
import app.model.Course;
import app.model.CourseWeekInfo;
import core.HttpCore;
import request.RequestParams;
import app.response.ListResponse;
import app.util.DeviceUtils;
import app.util.DrawableUtils;
import app.util.ImageLoaderUtil;
import app.util.LogUtil;
import app.util.MusicUtil;
import app.util.PrefsUtil;
import app.util.SdcardStorage;
import app.util.StringUtil;
import app.util.ToastUtil;

import com.quavino.wawag.cn.R;
import com.quavino.wawag.cn.activity.base.BaseActivity;
import com.quavino.wawag.cn.activity.pay.GoodsPriceActivity;
import com.quavino.wawag.cn.activity.register.AddMemberSendGiftActivity;
import com.quavino.wawag.cn.views.AutoAjustSizeTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * context, inflater, loadDialog, showLoadDialog, dismissLoadDialog, doNoNetwork, doOtherLogin and
 * overrideTransitionFor are not declared here, so they come from BaseActivity or its parents.
 */
public class CourseActivity extends BaseActivity {
    // views
    private View containerView;
    private View movieView;
    private View logoView;
    private View greenBlockView;
    private Button autoPlayButton;
    private Button backButton;
    private AutoAjustSizeTextView weekDateText;

    private RadioGroup daysGroup;
    private View day1View;
    private View day2View;
    private View day3View;
    private View day4View;
    private View day5View;
    private View day6View;

    // ----- class variables
    private static final int ITEM_COUNT = 6;
    /**
     * Set by CourseUpdateCallback from the update reply. saveLastTime persists it only after a
     * course download returns two weeks.
     */
    String serverTime;
    /**
     * initHelpers replaces this list. MovieUrlCallback adds one url per auto-played course and
     * hands the list to VideoActivity.
     */
    ArrayList<String> videoUrls = new ArrayList<>();
    /**
     * Wraps one inflated slot view. setData links the shown Course back to its holder, so later
     * code can read the slot's tag from the course.
     */
    public class CourseItemHolder {
        Course course;
        private Context context;
        public ImageView image;
        public ImageView memberStateView;
        private CourseItemHolder(Context context, View itemView) {
            // With a null argument the holder keeps null views, and any later use of image or
            // memberStateView would fail.
            if (context == null || itemView == null)
                return;
            this.context = context;
            image = (ImageView) itemView.findViewById(R.id.image);
            memberStateView = (ImageView) itemView.findViewById(R.id.member_state);
            memberStateView.setBackgroundDrawable(DrawableUtils.getStateDrawableTPF(this.context,
                    "sharedselframe.png", "sharedselframe.png"));
            // Focusable also in touch mode, so the state view can take focus whether the slot is
            // reached by keys or by touch.
            memberStateView.setFocusable(true);
            memberStateView.setFocusableInTouchMode(true);
        }
        /**
         * A null course is ignored and the holder keeps its previous course and picture. Only http
         * picture addresses are loaded; anything else shows the bundled default picture.
         */
        public void setData(Course course) {
            if (course != null) {
                this.course = course;
                this.course.viewHolder = this;
                if (StringUtil.isHttp(course.lessonPic))
                    ImageLoaderUtil.diaplayImage(course.lessonPic, image);
                else
                    image.setBackgroundDrawable(DrawableUtils.getDrawable(context, "defaultcourse.png"));
            }
        }
    }
    /**
     * Holds a Boolean tag: true while the first week is shown. updateWeekBackground,
     * updateWeekTitle and getCurrentDayCourses all unbox it.
     */
    View weekView;
    DbManager dbHelper;
    /**
     * Selected day tab, from 0 (Monday) to 5 (weekend). It indexes both the day tabs and the
     * per-day course lists.
     */
    int dayIndex;
    /**
     * Created anew by each fetchCourseIndex call and dismissed by CourseListCallback.
     */
    LoadCourseDialog downloadDialog;
    /**
     * Numeric area id kept as a string. Several switches parse it with Integer.parseInt or
     * Integer.valueOf.
     */
    String areaId;
    /**
     * One list per day, each with up to six courses, taken by reference from the first of the two
     * stored weeks.
     */
    private ArrayList<ArrayList<Course>> firstWeekCourses;
    private ArrayList<ArrayList<Course>> secondWeekCourses;
    /**
     * The six slot holders, in the same order as the course_item containers.
     */
    List<CourseItemHolder> courseItems;
    private CourseService courseApi;


    // ----- activity methods

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course;
    }

    @Override
    protected void initData() {
        // The order matters. areaId must be read before initViews (setAreaBackground parses it)
        // and before loadCourses. dayIndex must be set before initViews checks its tab. The slots
        // must exist before loadCourses ends in refreshCourses.
        initHelpers();
        readAreaId();
        setDayPosition();

        initViews();
        loadCourses();
        // Runs after the local load, so cached courses are already shown while the server is asked
        // for changes.
        requestCourseUpdate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The second argument is true, so the page music loops while the activity is in front.
        MusicUtil.play(R.raw.music_learntype_coursepage, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the update-check dialog when the page leaves the front, so it is not left open
        // behind another screen.
        dismissLoadDialog();
        MusicUtil.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopAnimation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While either dialog is visible, the first back press is consumed and the page stays
        // open. Repeated key events fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 &&
                ((loadDialog != null && loadDialog.isVisible()) || (downloadDialog != null && downloadDialog.isVisible())))
            return true;
        return super.onKeyDown(keyCode, event);
    }

    // ----- my methods


    private void initHelpers() {
        dbHelper = new DbManager(context);
        courseApi = new CourseService();
        // Replaces the list created by the field initializer, so auto play always starts from an
        // empty list.
        videoUrls = new ArrayList<String>();
    }

    private void readAreaId() {
        Intent intent = getIntent();
        if (intent != null) {
            areaId = intent.getStringExtra("areaId");
            // An absent or empty extra falls back to the kindergarten area.
            if (TextUtils.isEmpty(areaId))
                areaId = String.valueOf(AppConstants.AREA_KINDERGARTEN);
        }
    }

    /** Maps the day of week to a tab index starting with 0:
     *  Monday to Friday are 0 to 4, the weekend is 5.
     */
    private void setDayPosition() {
        Calendar calendar = Calendar.getInstance();
        // Calendar counts Sunday as 1 and Saturday as 7. Wednesday gives 4, and 4 - 2 = 2 selects
        // the third tab; both weekend days give 5.
        int position = calendar.get(Calendar.DAY_OF_WEEK);
        LogUtil.info("position=" + position);
        switch (position) {
            case 1:
            case 7:
                dayIndex = 5;
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                dayIndex = position - 2;
                break;
        }
        LogUtil.info("mPosition=" + dayIndex);
    }

    @SuppressLint("InflateParams")
    private void initViews() {
        containerView = findViewById(R.id.test_course_parent);

        movieView = findViewById(R.id.mov);
        logoView = findViewById(R.id.backgroundcheck_logo);
        greenBlockView = findViewById(R.id.green_block);

        weekView = findViewById(R.id.week);
        weekView.setTag(true); // true - first week, false - second week
        weekDateText = (AutoAjustSizeTextView) findViewById(R.id.week_date);
        autoPlayButton = (Button) findViewById(R.id.auto_play);
        backButton = (Button) findViewById(R.id.back);

        daysGroup = (RadioGroup) findViewById(R.id.days_group);
        // Checks the tab whose child position equals dayIndex, so the children of days_group must
        // be in day order.
        RadioButton rb = (RadioButton) daysGroup.getChildAt(dayIndex);
        rb.setChecked(true);
        day1View = findViewById(R.id.day1);
        day2View = findViewById(R.id.day2);
        day3View = findViewById(R.id.day3);
        day4View = findViewById(R.id.day4);
        day5View = findViewById(R.id.day5);
        day6View = findViewById(R.id.day6);

        courseItems = new ArrayList<CourseItemHolder>();
        List<ViewGroup> itemContainers = new ArrayList<ViewGroup>();
        itemContainers.add((ViewGroup)findViewById(R.id.course_item1));
        itemContainers.add((ViewGroup)findViewById(R.id.course_item2));
        itemContainers.add((ViewGroup)findViewById(R.id.course_item3));
        itemContainers.add((ViewGroup)findViewById(R.id.course_item4));
        itemContainers.add((ViewGroup)findViewById(R.id.course_item5));
        itemContainers.add((ViewGroup)findViewById(R.id.course_item6));

        for (int i = 0; i < ITEM_COUNT; ++i) {
            // Inflated without a parent, so the item's own root layout params are dropped. addView
            // then gives it the container's defaults.
            View itemView = inflater.inflate(R.layout.activity_course_item, null);
            CourseItemHolder itemHolder = new CourseItemHolder(context, itemView);
            courseItems.add(itemHolder);
            itemContainers.get(i).addView(itemView);
        }

        // initBackgrounds installs the animation-list background, which startAnimation then casts,
        // so this order is required.
        initBackgrounds();
        startAnimation();
    }

    private void initBackgrounds() {
        setAreaBackground();

        // Needs the weekView tag set above. updateItemIcons also needs courseItems to be built
        // already.
        updateWeekBackground();
        updateItemIcons();

        // startAnimation and stopAnimation cast movieView's background to AnimationDrawable, so
        // this must run before either of them.
        setupAnimation();

        greenBlockView.setBackgroundDrawable(DrawableUtils.getDrawable(context, "curriculumbackframe.png"));

        day1View.setBackgroundDrawable(DrawableUtils.getStateDrawableNPFC(context,
                "day1.png", "hlday1.png", "hlday1.png", "exday1.png"));
        day2View.setBackgroundDrawable(DrawableUtils.getStateDrawableNPFC(context,
                "day2.png", "hlday2.png", "hlday2.png", "exday2.png"));
        day3View.setBackgroundDrawable(DrawableUtils.getStateDrawableNPFC(context,
                "day3.png", "hlday3.png", "hlday3.png", "exday3.png"));
        day4View.setBackgroundDrawable(DrawableUtils.getStateDrawableNPFC(context,
                "day4.png", "hlday4.png", "hlday4.png", "exday4.png"));
        day5View.setBackgroundDrawable(DrawableUtils.getStateDrawableNPFC(context,
                "day5.png", "hlday5.png", "hlday5.png", "exday5.png"));
        day6View.setBackgroundDrawable(DrawableUtils.getStateDrawableNPFC(context,
                "day6.png", "hlday6.png", "hlday6.png", "exday6.png"));

        autoPlayButton.setBackgroundDrawable(DrawableUtils.getStateDrawableNPF(context,
                "buttonautoplay.png", "hlbuttonautoplay.png", "hlbuttonautoplay.png"));
        backButton.setBackgroundDrawable(DrawableUtils.getStateDrawableNPF(context,
                "buttonreturn1.png", "hlbuttonreturn1.png", "hlbuttonreturn1.png"));
    }

    // after we have courseItems, decide course item states (2 playable, 3 and 4 locked)
    private void updateItemIcons() {
        // Tag rule: the slot whose position equals dayIndex is always 2. Other slots are 2 when
        // UserSession.days > 0, otherwise 3 for members and 4 for everyone else. Example: dayIndex
        // 2, days 0 and not a member gives the tags 4, 4, 2, 4, 4, 4.
        if (courseItems == null || courseItems.size() <= 0)
            return;
        int itemCount = courseItems.size();
        Drawable trans = getResources().getDrawable(android.R.color.transparent);
        Drawable vip = DrawableUtils.getDrawable(context, "downloadspeed3.png");
        Drawable free = DrawableUtils.getDrawable(context, "downloadspeed4.png");
        CourseItemHolder itemHolder;
        for (int i = 0; i < itemCount; ++i) {
            itemHolder = courseItems.get(i);
            if (i == dayIndex) {
                itemHolder.memberStateView.setImageDrawable(trans);
                itemHolder.memberStateView.setTag(2);
            } else if (UserSession.days > 0) {
                itemHolder.memberStateView.setImageDrawable(trans);
                itemHolder.memberStateView.setTag(2);
            } else if (UserSession.isMember()) {
                itemHolder.memberStateView.setImageDrawable(vip);
                itemHolder.memberStateView.setTag(3);
            } else {
                itemHolder.memberStateView.setImageDrawable(free);
                itemHolder.memberStateView.setTag(4);
            }
        }
    }

    // switch the week toggle icon between the first and the second week
    final void updateWeekBackground() {
        // Unboxes the Boolean tag that initViews sets. It shows one icon set for the first week
        // and another for the second.
        boolean firstWeek = (Boolean) weekView.getTag();
        if (firstWeek)
            weekView.setBackgroundDrawable(DrawableUtils.getStateDrawableNPF(context,
                    "ic03.png", "ic04.png", "ic04.png"));
        else
            weekView.setBackgroundDrawable(DrawableUtils.getStateDrawableNPF(context,
                    "ic01.png", "ic02.png", "ic02.png"));
    }

    private void setupAnimation() {
        movieView.setBackgroundResource(R.anim.animation_list);
        AnimationDrawable anim = (AnimationDrawable) movieView.getBackground();
        // Not one-shot, so the frame animation repeats until stopAnimation.
        anim.setOneShot(false);
    }

    private void startAnimation() {
        AnimationDrawable anim = (AnimationDrawable) movieView.getBackground();
        // Starting only when not running makes repeated calls harmless.
        if (!anim.isRunning())
            anim.start();
    }

    private void stopAnimation() {
        AnimationDrawable anim = (AnimationDrawable) movieView.getBackground();
        if (anim.isRunning())
            anim.stop();
    }

    private void setAreaBackground() {
        // A non-numeric id throws here. An id that matches no case leaves the layout's own
        // backgrounds.
        int id = Integer.parseInt(areaId);
        switch(id) {
            case AppConstants.AREA_KINDERGARTEN:
                containerView.setBackgroundDrawable(DrawableUtils.getDrawable(context, "backgroundcheck02.png"));
                logoView.setBackgroundDrawable(DrawableUtils.getDrawable(context, "backgroundcheck02_logo2.png"));
                break;
            case AppConstants.AREA_LEARNING_SPACE:
                containerView.setBackgroundDrawable(DrawableUtils.getDrawable(context, "backgroundcheck03.png"));
                logoView.setBackgroundDrawable(DrawableUtils.getDrawable(context, "backgroundcheck03_logo03.png"));
                break;
            case AppConstants.AREA_PRIMARY_SCHOOL:
                containerView.setBackgroundDrawable(DrawableUtils.getDrawable(context, "backgroundcheck01.png"));
                logoView.setBackgroundDrawable(DrawableUtils.getDrawable(context, "backgroundcheck01_logo1.png"));
                break;
        }
    }

    private void loadCourses() {
        // load course info for the area from local db
        List<CourseWeekInfo> weeks = dbHelper.findAll(CourseWeekInfo.class, "CourseAreaID", areaId);
        if (weeks != null && weeks.size() >= 0) {
            List<Course> loadedCourses;
            for (CourseWeekInfo week : weeks) {
                // courseGrid is created when null, and courses are appended to it as days.
                if (week.courseGrid == null)
                    week.courseGrid = new ArrayList<ArrayList<Course>>();
                // Loads the courses of this week and area, in the order findAllByKeys returns
                // them.
                loadedCourses = dbHelper.findAllByKeys(Course.class, "week", week.week, "CourseAreaID", areaId);
                if (loadedCourses != null && loadedCourses.size() > 0) {
                    int courseCount = loadedCourses.size();
                    ArrayList<Course> dayCourses = null;
                    // split the week's courses into groups of six per day
                    for (int i = 0; i < courseCount; ++i) {
                        // A new day starts at every sixth course. Example: 14 courses give days of
                        // 6, 6 and 2 courses, because the last partial group is added after the
                        // loop.
                        if (i % 6 == 0) {
                            if (dayCourses != null)
                                week.courseGrid.add(dayCourses);
                            dayCourses = new ArrayList<Course>();
                        }
                        dayCourses.add(loadedCourses.get(i));
                    }
                    week.courseGrid.add(dayCourses);
                }
            }
        }

        // Both calls return at once unless exactly two weeks were loaded.
        updateWeekTitle(weeks);
        storeWeekLists(weeks);
    }

    void updateWeekTitle(List<CourseWeekInfo> weeks) {
        // Needs exactly two non-null weeks. The title reads start date, a hyphen, then end date,
        // for the week chosen by the weekView tag.
        if (weeks == null || weeks.size() != 2 || weeks.get(0) == null || weeks.get(1) == null)
            return;
        String date = null;
        boolean firstWeek = (Boolean) weekView.getTag();
        if (firstWeek) {
            CourseWeekInfo week1 = weeks.get(0);
            date = week1.weekStartDate + "-" + week1.weekEndDate;
        }
        else {
            CourseWeekInfo week2 = weeks.get(1);
            date = week2.weekStartDate + "-" + week2.weekEndDate;
        }
        weekDateText.setText(date);
    }

    // check if this course package is updated
    private void requestCourseUpdate() {
        // On the first check for an area this is the empty default from PrefsUtil.
        String lastTime = getLastTime();
        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "Course");
        params.put("a", "update1");
        params.put("areaId", areaId);
        params.put("lasttime", lastTime);
        params.put("DeviceUID", DeviceUtils.getDeviceId(context));
        params.put("MemberID", UserSession.memberId);
        RequestParams requestParams = SignedParamsBuilder.getParams(params, HttpCore.HttpMethod.GET);

        String url = ApiHelper.getUrl("Course/update1?");

        // CourseUpdateCallback dismisses this dialog on both success and failure; onPause also
        // dismisses it.
        showLoadDialog();

        courseApi.isUpdateCourse(url, requestParams,
                new CourseUpdateCallback(this));
    }

    /**
     * Each area keeps its own saved time under its own key. An area matching no case returns null.
     */
    private String getLastTime() {
        String lastTime = null;
        switch (Integer.valueOf(areaId)) {
            case AppConstants.AREA_KINDERGARTEN:
                lastTime = (String) PrefsUtil.get(context, "lastTime1", "");
                break;
            case AppConstants.AREA_LEARNING_SPACE:
                lastTime = (String) PrefsUtil.get(context, "lastTime2", "");
                break;
            case AppConstants.AREA_PRIMARY_SCHOOL:
                lastTime = (String) PrefsUtil.get(context, "lastTime3", "");
                break;
        }
        return lastTime;
    }

    void saveLastTime(List<CourseWeekInfo> weeks) {
        // Saves only when the download held exactly two weeks and the update reply supplied a
        // time. Otherwise the next check sends the older time again.
        if (weeks == null || weeks.size() != 2 || TextUtils.isEmpty(serverTime))
            return;
        switch (Integer.valueOf(areaId)) {
            case AppConstants.AREA_KINDERGARTEN:
                PrefsUtil.put(context, "lastTime1", serverTime);
                break;
            case AppConstants.AREA_LEARNING_SPACE:
                PrefsUtil.put(context, "lastTime2", serverTime);
                break;
            case AppConstants.AREA_PRIMARY_SCHOOL:
                PrefsUtil.put(context, "lastTime3", serverTime);
                break;
        }
    }

    // course is updated, pull it
    final void fetchCourseIndex() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "Course");
        params.put("a", "index");
        params.put("equipId", AppConstants.currentAccountId);
        params.put("areaId", areaId);
        RequestParams requestParams = SignedParamsBuilder.getParams(params, HttpCore.HttpMethod.GET);

        String url = ApiHelper.getUrl("Course/index?");

        downloadDialog = new LoadCourseDialog();
        downloadDialog.show(getSupportFragmentManager(), "DownloadCourse");

        courseApi.getCourses(url, requestParams,
                new CourseListCallback(this));
    }

    // save downloaded course info to the local db
    void saveCourses(ListResponse<CourseWeekInfo> response) {
        if (response.data != null) {
            // The area's week rows, course rows and video files are removed before the new ones
            // are written, so the old ones do not mix with the download.
            dbHelper.deleteAll(CourseWeekInfo.class, areaId);
            dbHelper.deleteAll(Course.class, areaId);
            deleteCourseFiles();
            int weekCount = response.data.size();
            CourseWeekInfo weekInfo;
            for (int i = 0; i < weekCount; ++i) {
                weekInfo = response.data.get(i);
                dbHelper.save(weekInfo);
                int j, k;
                String week = weekInfo.week;
                ArrayList<Course> courseList;
                if (weekInfo.courseGrid != null && weekInfo.courseGrid.size() > 0) {
                    int courseListCount = weekInfo.courseGrid.size();
                    Course course;
                    int courseCount = 0;
                    String localPath = null;
                    for (j = 0; j < courseListCount; ++j) {
                        courseList = weekInfo.courseGrid.get(j);
                        courseCount = courseList.size();
                        for (k = 0; k < courseCount; ++k) {
                            course = courseList.get(k);
                            // The name is built from area, week, day and slot indices. Area 18,
                            // week 0, day 1, slot 2 gives "d18012.quavino".
                            course.fileName = "d" + areaId + i + j + k + ".quavino";
                            switch (Integer.valueOf(areaId)) {
                                case AppConstants.AREA_KINDERGARTEN:
                                    localPath = SdcardStorage.videoV1Path + course.fileName;
                                    break;
                                case AppConstants.AREA_LEARNING_SPACE:
                                    localPath = SdcardStorage.videoV2Path + course.fileName;
                                    break;
                                case AppConstants.AREA_PRIMARY_SCHOOL:
                                    localPath = SdcardStorage.videoV3Path + course.fileName;
                                    break;
                            }
                            course.fileSavePath = localPath;
                            // Storing the week on each course is what lets loadCourses find it
                            // later by "week" and area.
                            course.week = week;
                        }
                        // Each day's list is saved once all its file names and paths are set.
                        dbHelper.saveAll(courseList);
                    }
                }
            }
        }
    }

    /**
     * Empties the current area's video folder, chosen by the same area switch as the save paths.
     */
    private void deleteCourseFiles() {
        String areaPath = null;
        switch (Integer.valueOf(areaId)) {
            case AppConstants.AREA_KINDERGARTEN:
                areaPath = SdcardStorage.videoV1Path;
                break;
            case AppConstants.AREA_LEARNING_SPACE:
                areaPath = SdcardStorage.videoV2Path;
                break;
            case AppConstants.AREA_PRIMARY_SCHOOL:
                areaPath = SdcardStorage.videoV3Path;
                break;
        }
        SdcardStorage.deleteFilesFromPath(areaPath);
    }

    void storeWeekLists(List<CourseWeekInfo> weeks) {
        // Expects exactly two weeks, the first week at index 0. The day grids are kept by
        // reference, not copied.
        if (weeks == null || weeks.size() != 2)
            return;
        firstWeekCourses = weeks.get(0).courseGrid;
        secondWeekCourses = weeks.get(1).courseGrid;
        refreshCourses();
    }

    private List<Course> getCurrentDayCourses() {
        boolean firstWeek = (Boolean) weekView.getTag();
        if (firstWeek) {
            // Returns null when the grid is missing or has no entry for dayIndex. Example: a
            // five-day grid with the weekend tab (5) selected gives null, and bindCourses shows a
            // toast instead.
            if (firstWeekCourses != null && firstWeekCourses.size() > 0 && dayIndex < firstWeekCourses.size())
                return firstWeekCourses.get(dayIndex);
        } else {
            if (secondWeekCourses != null && secondWeekCourses.size() > 0 && dayIndex < secondWeekCourses.size())
                return secondWeekCourses.get(dayIndex);
        }
        return null;
    }

    private void bindCourses(List<Course> courses) {
        // Courses beyond the number of holders are ignored.
        if (courses != null && courses.size() > 0) {
            int courseCount = courses.size();
            int holderCount = courseItems.size();
            CourseItemHolder itemHolder;
            for (int i = 0; i < holderCount; ++i) {
                itemHolder = courseItems.get(i);
                // Only the first courseCount holders get new data. Later slots keep the picture
                // they showed before, with no course.
                if (i < courseCount)
                    itemHolder.setData(courses.get(i));
            }
        } else
            ToastUtil.displayToast("暂无课程");
    }

    /**
     * Takes the courses of the previous day or week off the holders and stops them from still
     * pointing at a holder. setData links the courses now shown.
     */
    private void clearItemBindings() {
        if (courseItems != null && courseItems.size() > 0) {
            for (CourseItemHolder item : courseItems) {
                if (item.course != null && item.course.viewHolder != null)
                    item.course.viewHolder = null;
                item.course = null;
            }
        }
    }

    final void refreshCourses() {
        // Unbinding first keeps old courses from pointing at holders. Tags are recomputed last,
        // after the new data is bound.
        clearItemBindings();

        List<Course> currentCourses = getCurrentDayCourses();
        bindCourses(currentCourses);

        updateItemIcons();
    }

    @Override
    protected void initListeners() {
        // Each listener gets this activity, and each slot's listener also gets its own holder.
        weekView.setOnClickListener(new CourseWeekToggleListener(this));
        daysGroup.setOnCheckedChangeListener(new DayTabChangeListener(this));

        for (CourseItemHolder item : courseItems) {
            item.memberStateView.setOnClickListener(new CourseItemClickListener(this, item));
        }

        autoPlayButton.setOnClickListener(new CourseAutoPlayClickListener(this));

        backButton.setOnClickListener(new CourseBackClickListener(this));
    }

    // index of the course whose video url is being requested during auto play
    int videoIndex = 0;
    /**
     * videoIndex is shared with MovieUrlCallback, which advances it. URLs are requested one at a
     * time, starting at the first slot tagged 2 with a course. Without one, nothing is requested.
     */
    private void playAllVideos() {
        // Empties the list and resets the shared index before any request, so a new run never
        // mixes in urls from an earlier one.
        clearVideoUrls();
        videoIndex = 0;
        // find the first selectable course
        int courseCount = courseItems.size();
        for (; videoIndex < courseCount; ++videoIndex) {
            // The tag is an Integer, and a slot with tag 2 and a course is playable.
            if ((Integer) courseItems.get(videoIndex).memberStateView.getTag() == 2
                    && courseItems.get(videoIndex).course != null) {
                // The dialog is shown only when a playable slot is found. With none, nothing is
                // requested and no dialog appears.
                showLoadDialog();
                requestNextVideo(courseItems.get(videoIndex).course);
                break;
            }
        }
    }

    /**
     * Sends the same update check as requestCourseUpdate, but without a dialog. The flag goes to
     * AuthResultCallback.
     */
    void checkCourseUpdate(int flag) {
        String lastTime = getLastTime();
        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "Course");
        params.put("a", "update1");
        params.put("areaId", areaId);
        params.put("lasttime", lastTime);
        params.put("DeviceUID", DeviceUtils.getDeviceId(context));
        params.put("MemberID", UserSession.memberId);
        RequestParams requestParams = SignedParamsBuilder.getParams(params, HttpCore.HttpMethod.GET);

        String url = ApiHelper.getUrl("Course/update1?");

        courseApi.isUpdateCourse(url, requestParams,
                new AuthResultCallback(this, flag));
    }

    void onUpdateResult(int flag) {
        // Flag 1 starts auto play and flag 2 closes the page; any other value does nothing.
        switch (flag) {
            case 1:
                playAllVideos();
                break;
            case 2:
                finish();
                break;
        }
    }

    void onItemAction(CourseItemHolder itemHolder) {
        // The slot's tag chooses the action: 2 plays its course, 3 opens the goods price screen
        // and 4 opens the add-member screen, and both of those close this page.
        int state = (Integer) itemHolder.memberStateView.getTag();
        switch (state) {
            case 2:
                // A slot with no course has nothing to play.
                if (itemHolder.course == null)
                    break;
                showLoadDialog();
                // Clears urls gathered earlier before the single-video request.
                clearVideoUrls();
                requestVideo(itemHolder.course);
                break;
            case 3:
                GoodsPriceActivity.launch(context);
                finish();
                break;
            case 4:
                AddMemberSendGiftActivity.launch(context);
                finish();
                break;
        }
    }

    private void clearVideoUrls() {
        if (videoUrls != null)
            videoUrls.clear();
    }

    private void requestVideo(Course course) {
        RequestParams requestMovieParams = buildMovieParams(course);
        String movieURL = ApiHelper.getUrl("Course/movie1?");
        // The reply goes to VideoUrlCallback for a single video. requestNextVideo instead uses
        // MovieUrlCallback, which chains to the next slot.
        courseApi.getVideoUrl(movieURL, requestMovieParams, new VideoUrlCallback(this));
    }



    // request the url for the next available video
    void requestNextVideo(Course course) {
        RequestParams requestMovieParams = buildMovieParams(course);
        String movieURL = ApiHelper.getUrl("Course/movie1?");
        courseApi.getVideoUrl(movieURL, requestMovieParams, new MovieUrlCallback(this));
    }

    private RequestParams buildMovieParams(Course course) {
        // Needs course.viewHolder, which setData sets and clearItemBindings clears.
        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "Course");
        params.put("a", "movie1");
        params.put("MemberID", UserSession.memberId);
        params.put("CourseID", String.valueOf(course.courseId));
        // Position is dayIndex for a slot tagged 2, otherwise -1. Example: on Tuesday (dayIndex 1)
        // a tag-2 slot sends "1" and a tag-4 slot sends "-1".
        params.put("Position", String.valueOf((Integer) course.viewHolder.memberStateView.getTag() == 2 ? dayIndex : -1));
        params.put("DeviceUID", DeviceUtils.getDeviceId(context));
        return SignedParamsBuilder.getParams(params, HttpCore.HttpMethod.GET);
    }

    // ----- public static methods
    public static void launch(Activity activity, String areaId) {
        // readAreaId reads the area id from the "areaId" extra.
        Intent intent = new Intent(activity, CourseActivity.class);
        intent.putExtra("areaId", areaId);
        activity.startActivity(intent);
        overrideTransitionFor(activity);
    }
}
