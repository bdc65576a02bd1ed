/*
 * Drives the home screen. On start it reads the saved model id, shows a version-check dialog and
 * requests index data; MainDataCallback is handed the reply, and applyCheckResult acts on a
 * config. That may open a download link, shows the welcome page on first install or else loads
 * notices, and refreshes the displayed authorization end date. Authorization decisions read the
 * static UserSession fields, choosing a tip dialog, an expiry dialog or the member-gift screen by
 * remaining days. Buttons open course areas, notices, the service center and the intro video, and
 * background music follows the lifecycle.
 */
package com.quavino.wawag.cn.activity.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import analytics.AnalyticsAgent;
import app.api.AppInfoService;
import app.api.UserService;
import constants.AppConstants;
import app.database.SimpleDbManager;
import app.database.UserSession;
import app.dialog.AuthTipDialog;
import app.dialog.AuthorizationExpirationDialog;
import app.dialog.CheckVersionDialog;
import app.dialog.ExitDialog;
import app.dialog.ServiceCenterDialog;
import app.dialog.UpdateHintDialog;
import app.http.ApiHelper;
import app.http.SignedParamsBuilder;
import app.model.AppConfig;
import app.model.ModelPackage;
import core.HttpCore;
import request.RequestParams;
import app.util.DateUtil;
import app.util.DeviceUtils;
import app.util.DrawableUtils;
import app.util.LogUtil;
import app.util.MusicUtil;
import app.util.PrefsUtil;
import app.util.SoundUtil;
import app.util.StringUtil;

import com.quavino.wawag.cn.R;
import com.quavino.wawag.cn.activity.base.BaseActivity;
import com.quavino.wawag.cn.activity.course.CourseActivity;
import com.quavino.wawag.cn.activity.register.AddMemberSendGiftActivity;
import com.quavino.wawag.cn.views.AutoAjustSizeTextView;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    private AutoAjustSizeTextView authEndDateText;
    /**
     * Kept as a package-visible field rather than a local, so other code in the package can reach
     * the dialog after initViews shows it.
     */
    CheckVersionDialog checkVersionDialog;
    private SimpleDbManager dataStore;
    private View kindergartenButton;
    private View learningSpaceButton;
    private View noticeButton;
    private View primarySchoolButton;
    private View serviceCenterButton;
    private View courseIntroButton;
    private View mainParent;
    private String modelId;
    /**
     * One AppInfoService instance serves both the index check and the notice request.
     */
    private AppInfoService versionChecker = new AppInfoService();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        AnalyticsAgent.updateOnlineConfig(this.context);
        AnalyticsAgent.setDebugMode(true);
        // The store must exist before initViews, which queries it for the saved model.
        this.dataStore = new SimpleDbManager(this.context);
        findViews();
        initViews();
    }

    private void initViews() {
        ModelPackage model = this.dataStore.find(ModelPackage.class);
        // With no stored ModelPackage, or one with an empty id, the request uses model "1".
        if (model == null || TextUtils.isEmpty(model.modelId)) {
            this.modelId = "1";
        } else {
            this.modelId = model.modelId;
        }
        // Built after modelId is set, because buildIndexParams reads it.
        RequestParams params = buildIndexParams();
        String url = ApiHelper.getUrl("Index/index1?");
        // The dialog is shown before the request is sent, so it stays visible while the reply is
        // pending.
        this.checkVersionDialog = new CheckVersionDialog();
        this.checkVersionDialog.show(getSupportFragmentManager(), "CheckVersion");
        this.versionChecker.checkInfo(url, params, new MainDataCallback(this));
    }

    /**
     * Applies an index result in a fixed order: the download link first, then the first-install or
     * notice step, then the end-date text.
     */
    void applyCheckResult(AppConfig appConfig) {
        openDownloadUrl(appConfig);
        handleFirstInstall();
        refreshAuthEndDate();
    }

    private void openDownloadUrl(AppConfig appConfig) {
        // A null config, a missing version, or a non-http download address opens nothing. A valid
        // address goes to whichever app handles ACTION_VIEW.
        if (appConfig != null && appConfig.version != null) {
            String url = appConfig.version.downloadUrl;
            if (StringUtil.isHttp(url)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        }
    }

    private void handleFirstInstall() {
        // The flag defaults to true, so the first run shows the welcome page once. The flag is
        // cleared before launching, and notices load only on later runs.
        if ((Boolean) PrefsUtil.get(getApplicationContext(), "isFirstInstall", true)) {
            PrefsUtil.put(getApplicationContext(), "isFirstInstall", false);
            WelcomeActivity.launch(this.context);
            return;
        }
        loadNotice();
    }

    private void loadNotice() {
        Map<String, String> params = new HashMap<>();
        params.put("m", "Index");
        params.put("a", "notice1");
        params.put("EquipID", AppConstants.currentAccountId);
        RequestParams requestParams = SignedParamsBuilder.getParams(params, HttpCore.HttpMethod.GET);
        String url = ApiHelper.getUrl("Index/notice1?");
        showLoadDialog();
        // The loading dialog is shown first, and NoticeCheckCallback receives the reply.
        this.versionChecker.notice(url, requestParams, new NoticeCheckCallback(this));
    }

    /**
     * Branches on UserSession.days. More than 10 does nothing. From 1 to 10, non-members go to the
     * gift screen and members see a tip dialog; for example, days = 5 for a member shows AuthTip.
     * Zero or less shows the expiry dialog. Dialogs are skipped once isStateSaved is set, because
     * showing a fragment after state is saved throws.
     */
    final void checkAuthStatus() {
        if (UserSession.days > 10) {
            return;
        }
        if (UserSession.days > 0) {
            if (!UserSession.isMember()) {
                AddMemberSendGiftActivity.launch(this.context);
            } else if (!this.isStateSaved) {
                new AuthTipDialog().show(getSupportFragmentManager(), "AuthTip");
            }
        } else if (!this.isStateSaved) {
            new AuthorizationExpirationDialog().show(getSupportFragmentManager(), "AuthorizationExpiration");
        }
    }

    private RequestParams buildIndexParams() {
        Map<String, String> params = new HashMap<>();
        params.put("m", "Index");
        params.put("a", "index1");
        params.put("DeviceUID", DeviceUtils.getDeviceId(this.context));
        // Credentials are sent only when both account and password are non-empty.
        if (!TextUtils.isEmpty(UserSession.account) && !TextUtils.isEmpty(UserSession.password)) {
            params.put("Account", UserSession.account);
            params.put("Password", UserSession.password);
        }
        params.put("EquipID", AppConstants.currentAccountId);
        params.put("Version", DeviceUtils.getVersionName(this.context));
        params.put("Qtype", "1");
        params.put("ModelID", this.modelId);
        // The map is signed here for GET, so every key must be in place before this call.
        return SignedParamsBuilder.getParams(params, HttpCore.HttpMethod.GET);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 is what NoticeActivity returns when opened with isNeedCallBack. Only that
        // code re-runs checkAuthStatus; any other result is ignored.
        switch (resultCode) {
            case 1:
                checkAuthStatus();
                return;
            default:
                return;
        }
    }

    @Override
    public void onClick(View v) {
        // The confirmation sound plays for every click, before the id is matched.
        SoundUtil.play(SoundUtil.getSoundID("sure"));
        switch (v.getId()) {
            case R.id.kindergarten:
                // All three course areas open the same CourseActivity and differ only in the area
                // constant, passed as a string.
                CourseActivity.launch(this, String.valueOf(AppConstants.AREA_KINDERGARTEN));
                return;
            case R.id.learning_space:
                CourseActivity.launch(this, String.valueOf(AppConstants.AREA_LEARNING_SPACE));
                return;
            case R.id.primary_school:
                CourseActivity.launch(this, String.valueOf(AppConstants.AREA_PRIMARY_SCHOOL));
                return;
            case R.id.notice:
                NoticeActivity.launch(this);
                return;
            case R.id.service_center:
                new ServiceCenterDialog().show(getSupportFragmentManager(), "ServiceCenter");
                return;
            case R.id.course_introduction:
                CourseIntroductionActivity.launch(this.context);
                return;
            default:
                return;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key opens the exit dialog instead of leaving directly
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getRepeatCount() != 0) {
            // Only the first back press is handled here; repeats from a held key fall through to
            // default handling.
            return super.onKeyDown(keyCode, event);
        }
        // Returning true consumes the key, so the default back handling does not finish the
        // activity.
        showExitDialog();
        return true;
    }

    private void showExitDialog() {
        ExitDialog dialog = new ExitDialog();
        dialog.setListener(new MainLookNextCallback(this));
        dialog.show(getSupportFragmentManager(), "Exit");
    }

    /**
     * from is passed unchanged to MainActionCallback, so the reply can be tied to the request.
     * onNewIntent passes 1344 or 1345.
     */
    void requestUserAuth(int from) {
        Map<String, String> params = new HashMap<>();
        params.put("m", "Member");
        params.put("a", "getauth");
        params.put("MemberID", UserSession.memberId);
        RequestParams requestParams = SignedParamsBuilder.getParams(params, HttpCore.HttpMethod.GET);
        String url = ApiHelper.getUrl("Member/getauth?");
        showLoadDialog();
        new UserService().getUserInfoByMemberID(url, requestParams, new MainActionCallback(this, from));
    }

    final void showUpdateHint() {
        new UpdateHintDialog().show(getSupportFragmentManager(), "UpdateHint");
    }

    /**
     * Uses the same day thresholds as checkAuthStatus, but attaches listeners. Zero or fewer days
     * shows the expiry dialog with MainBuyNextCallback, more than 10 calls exitApp, and 1 to 10
     * shows the tip dialog with MainNextBuyDialogCallback.
     */
    final void checkExpiration() {
        if (UserSession.days <= 0) {
            AuthorizationExpirationDialog authorizationExpirationDialog = new AuthorizationExpirationDialog();
            authorizationExpirationDialog.setListener(new MainBuyNextCallback(this));
            authorizationExpirationDialog.show(getSupportFragmentManager(), "AuthorizationExpiration");
        } else if (UserSession.days > 10) {
            exitApp();
        } else {
            AuthTipDialog tipDialog = new AuthTipDialog();
            tipDialog.setListener(new MainNextBuyDialogCallback(this));
            tipDialog.show(getSupportFragmentManager(), "AuthTip");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Music starts looping on every resume and is paused in onPause and stopped in onDestroy.
        // The date is refreshed here too, so UserSession changes made on other screens appear when
        // this one returns.
        MusicUtil.play(R.raw.music_learntype_main, true);
        refreshAuthEndDate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MusicUtil.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MusicUtil.stop();
    }

    @SuppressLint({"NewApi"})
    final void refreshAuthEndDate() {
        String from = getString(R.string.fromSimple);
        String to = getString(R.string.toSimple);
        // An empty end date clears the text instead of leaving an old value. A present one is
        // passed to DateUtil with the fromSimple and toSimple strings, and the result is prefixed
        // with the authday label.
        if (!TextUtils.isEmpty(UserSession.authEndDate)) {
            this.authEndDateText.setText(getString(R.string.authday_text) + DateUtil.getSimpleDate(UserSession.authEndDate, from, to));
            return;
        }
        this.authEndDateText.setText("");
        LogUtil.i("authEndDate data exception");
    }

    private void findViews() {
        this.mainParent = findViewById(R.id.main_parent);
        this.authEndDateText = (AutoAjustSizeTextView) findViewById(R.id.auth_end_date);
        this.kindergartenButton = findViewById(R.id.kindergarten);
        this.learningSpaceButton = findViewById(R.id.learning_space);
        this.primarySchoolButton = findViewById(R.id.primary_school);
        this.courseIntroButton = findViewById(R.id.course_introduction);
        this.noticeButton = findViewById(R.id.notice);
        this.serviceCenterButton = findViewById(R.id.service_center);
        // setBackgrounds needs every view found above, so a missing id would fail there.
        setBackgrounds();
    }

    private void setBackgrounds() {
        this.mainParent.setBackgroundDrawable(DrawableUtils.getDrawable(this.context, "layout1_background.png"));
        this.authEndDateText.setBackgroundDrawable(DrawableUtils.getDrawable(this.context, "bardata.png"));
        // Each button gets a state drawable from a plain image and its highlighted image, with the
        // highlighted one given twice.
        this.kindergartenButton.setBackgroundDrawable(DrawableUtils.getStateDrawableNPF(this.context, "learninglevel_1.png", "hllearninglevel_1.png", "hllearninglevel_1.png"));
        this.learningSpaceButton.setBackgroundDrawable(DrawableUtils.getStateDrawableNPF(this.context, "learninglevel_2.png", "hllearninglevel_2.png", "hllearninglevel_2.png"));
        this.primarySchoolButton.setBackgroundDrawable(DrawableUtils.getStateDrawableNPF(this.context, "learninglevel_3.png", "hllearninglevel_3.png", "hllearninglevel_3.png"));
        this.courseIntroButton.setBackgroundDrawable(DrawableUtils.getStateDrawableNPF(this.context, "buttoneducate.png", "hlbuttoneducate.png", "hlbuttoneducate.png"));
        this.noticeButton.setBackgroundDrawable(DrawableUtils.getStateDrawableNPF(this.context, "buttonplacard.png", "hlbuttonplacard.png", "hlbuttonplacard.png"));
        this.serviceCenterButton.setBackgroundDrawable(DrawableUtils.getStateDrawableNPF(this.context, "buttoncontact.png", "hlbuttoncontact.png", "hlbuttoncontact.png"));
    }

    @Override
    protected void initListeners() {
        this.kindergartenButton.setOnClickListener(this);
        this.learningSpaceButton.setOnClickListener(this);
        this.primarySchoolButton.setOnClickListener(this);
        this.courseIntroButton.setOnClickListener(this);
        this.noticeButton.setOnClickListener(this);
        this.serviceCenterButton.setOnClickListener(this);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP closes the screens above an existing MainActivity. Whether that instance is
        // kept, and so receives onNewIntent, or is recreated depends on its launch mode.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        overrideTransitionFor((Activity) context);
    }

    public static void launch(Context context, int from) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("From", from);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        overrideTransitionFor((Activity) context);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only 1344 and 1345 trigger an authorization request, with the value forwarded as from. A
        // missing extra reads as 0 and does nothing.
        int from = intent.getIntExtra("From", 0);
        if (from == 1344) {
            requestUserAuth(1344);
        } else if (from == 1345) {
            requestUserAuth(1345);
        }
    }
}
