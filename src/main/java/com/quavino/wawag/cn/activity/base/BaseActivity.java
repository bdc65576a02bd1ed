/*
 * Base screen for the app's activities: onCreate sets a shared frame layout and inflates the
 * subclass layout from getLayoutId into its content area. It then sets up the loading, error and
 * content areas before calling initData and initListeners, so subclass hooks can use them.
 * showContent, showLoading and showError make one of the three areas visible at a time.
 * isStateSaved is set in onSaveInstanceState and cleared in onResume, and the no-network and
 * other-login dialogs are shown only while it is false; both send their quit action to exitApp.
 * The class also plays key sounds, reports resume and pause to AnalyticsAgent, and registers
 * itself with the app manager that exitApp later asks to finish all activities.
 */
package com.quavino.wawag.cn.activity.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.util.AppManagerProvider;
import app.util.DeviceUtils;
import app.util.SoundUtil;

import app.database.UserSession;

import app.dialog.LoadingDialog;
import app.dialog.NoNetworkDialog;
import app.dialog.OtherLoginExitDialog;

import com.quavino.wawag.cn.R;

import analytics.AnalyticsAgent;

/**
 * 基类Activity
 */
public abstract class BaseActivity extends FragmentActivity {
	/**
	 * Set to this in onCreate and passed to AnalyticsAgent by exitApp; null before onCreate runs.
	 */
	public Context context;

	/**
	 * Either restored by the "load" tag in onCreate or created on the first showLoadDialog, then
	 * reused for every later show and dismiss.
	 */
	protected LoadingDialog loadDialog;

	protected LayoutInflater inflater;

	protected LinearLayout errorLayout;

	protected LinearLayout loadingLayout;

	/**
	 * The same R.id.content view that receives the subclass layout, so hiding it hides the whole
	 * subclass UI.
	 */
	protected FrameLayout contentLayout;
	/**
	 * 是否保存了Activity的状态
	 */
	protected boolean isStateSaved;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base);
		// A loading dialog that recreation restored is the one later dismissed.
		loadDialog = (LoadingDialog) getSupportFragmentManager().findFragmentByTag("load");
		context = this;
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		DeviceUtils.initDensity(this);
		// Registration is what lets exitApp's finishAllActivity call reach this activity.
		AppManagerProvider.getAppManager().addActivity(this);
		ViewGroup parent = (ViewGroup) findViewById(R.id.content);
		// Inflated with attachToRoot false so layout params come from the content frame, then
		// added explicitly on the next line.
		View v = inflater.inflate(getLayoutId(), parent, false);
		parent.addView(v);
		// initViews must run before the subclass hooks, because show and visibility helpers they
		// may call dereference these layout fields.
		initViews();
		initData();
		initListeners();
	}

	private void initViews() {
		loadingLayout = (LinearLayout) findViewById(R.id.loading);
		// Only the loading area is hidden here; the error area keeps whatever visibility
		// activity_base gives it.
		loadingLayout.setVisibility(View.GONE);
		errorLayout = (LinearLayout) findViewById(R.id.error);
		contentLayout = (FrameLayout) findViewById(R.id.content);
	}

	/**
	 * 设置加载中的显示布局
	 */
	protected void setLoadingLayout(int layout) {
		// loadingLayout is passed only for layout params; setLoadingView does the actual adding.
		setLoadingView(inflater.inflate(layout, loadingLayout, false));
	}

	/**
	 * 设置加载中的显示布局
	 */
	protected void setLoadingView(View view) {
		// Shows the loading area without hiding content or error, and replaces any earlier loading
		// view.
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.removeAllViews();
		loadingLayout.addView(view);
	}

	/**
	 * 设置加载中布局的可见性
	 */
	protected void setLoadingVisible(boolean visible) {
		loadingLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * 设置内容显示区域的可见性
	 */
	protected void setContentVisible(boolean visible) {
		contentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * 设置错误布局的可见性
	 */
	protected void setErrorVisible(boolean visible) {
		errorLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	protected void showContent() {
		contentLayout.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
	}

	protected void showLoading() {
		contentLayout.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
	}

	protected void showError() {
		contentLayout.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 获取布局ID
	 */
	protected abstract int getLayoutId();

	/**
	 * 填充数据
	 */
	protected abstract void initData();

	/**
	 * 设置事件
	 */
	protected abstract void initListeners();

	/**
	 * 显示没有网络对话框
	 */
	public void doNoNetwork() {
		// FragmentManager throws IllegalStateException for commits after onSaveInstanceState, so
		// the dialog is skipped until onResume clears the flag.
		if (!isStateSaved) {
			NoNetworkDialog networkDialog = new NoNetworkDialog();
			networkDialog.show(getSupportFragmentManager(), "NoNetwork");
			// The quit button ends the app through NoNetworkQuitListener and exitApp.
			networkDialog.setListener(new NoNetworkQuitListener(this));
		}
	}

	/**
	 * 显示其他设备登录的退出对话框
	 */
	public void doOtherLogin() {
		if (!isStateSaved) {
			OtherLoginExitDialog loginDialog = new OtherLoginExitDialog();
			// Unlike doNoNetwork, the listener is attached before the dialog is shown.
			loginDialog.setListener(new OtherLoginExitListener(this));
			loginDialog.show(getSupportFragmentManager(), "OtherLoginExit");

		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stays true until onResume, blocking the dialog helpers in between.
		isStateSaved = true;
	}

	protected void overrideTransition() {
		this.overridePendingTransition(R.anim.anim_right_to_left2, R.anim.anim_right_to_left1);
	}

	/**
	 * Static variant that applies the same pair of animations to any given activity.
	 */
	protected static void overrideTransitionFor(Activity activity) {
		activity.overridePendingTransition(R.anim.anim_right_to_left2, R.anim.anim_right_to_left1);
	}

	@Override
	protected void onResume() {
		super.onResume();
		isStateSaved = false;
		AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsAgent.onPause(this);
	}

	/**
	 * 显示加载对话框
	 */
	public void showLoadDialog() {
		if (loadDialog == null) {
			loadDialog = new LoadingDialog();
		}
		// Avoids adding a second copy while one is showing or about to be: a dialog has a fragment
		// manager from show until it is removed. Exceptions from show are only logged.
		if (loadDialog.getFragmentManager() == null) {
			try {
				loadDialog.show(getSupportFragmentManager(), "load");
			} catch (Exception e) {
				// A failed show leaves the dialog without a fragment manager, so the next call
				// tries again.
				e.printStackTrace();
			}
		}
	}

	/**
	 * 取消对话框
	 */
	public void dismissLoadDialog() {
		if (loadDialog == null) {
			return;
		}
		// Also dismissed when shown a moment ago and not yet visible.
		if (loadDialog.getFragmentManager() != null) {
			loadDialog.dismiss();
		}
	}

	/**
	 * 取消对话框
	 */
	public void dismissDialog(DialogFragment dialog) {
		// Null dialogs and dialogs never shown or already removed are ignored.
		if (dialog == null) {
			return;
		}
		if (dialog.getFragmentManager() != null) {
			dialog.dismiss();
		}
	}

	/**
	 * 隐藏软键盘
	 */
	public void hideSoftInput(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// v must be attached to a window for its token to be usable; flag 0 hides the keyboard
		// unconditionally.
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the sound depends on the key; other keys play nothing.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			SoundUtil.play(SoundUtil.getSoundID("back"));
			break;
		case KeyEvent.KEYCODE_ENTER:
		case KeyEvent.KEYCODE_DPAD_CENTER:
			SoundUtil.play(SoundUtil.getSoundID("sure"));
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
		case KeyEvent.KEYCODE_DPAD_LEFT:
		case KeyEvent.KEYCODE_DPAD_RIGHT:
		case KeyEvent.KEYCODE_DPAD_UP:
			SoundUtil.play(SoundUtil.getSoundID("direction"));
			break;
		}
		// The event is still passed on to super, so back keeps its normal behavior after the
		// sound.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 更新用户信息并退出应用
	 */
	public void exitApp() {
		// User info and analytics are handled before any activity is finished.
		UserSession.updateUserInfo();
		AnalyticsAgent.onKillProcess(context);
		AppManagerProvider.getAppManager().finishAllActivity();
	}

}
