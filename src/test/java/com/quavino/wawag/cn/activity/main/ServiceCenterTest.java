/*
 * Checks the service-centre dialog for a visitor and for a signed-in member, the register screen's
 * QR code and its return to main, and the download screen's two close buttons. setUp makes every
 * main opened here skip welcome and have 30 trial days, so main stays in front while host clicks
 * and keys drive the dialogs and screens.
 */
package com.quavino.wawag.cn.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.quavino.wawag.cn.R;
import com.quavino.wawag.cn.TvTest;
import com.quavino.wawag.cn.activity.pay.GoodsPriceActivity;
import com.quavino.wawag.cn.activity.pay.PayTest;
import com.quavino.wawag.cn.activity.register.AddMemberSendGiftActivity;

import org.junit.Before;
import org.junit.Test;

import app.database.UserSession;
import app.util.PrefsUtil;
import server.ApiServer;

/** Jobs 19 to 21: register screen, service centre dialog, download screen. */
public class ServiceCenterTest extends TvTest {

	@Before
	public void setUp() {
		PrefsUtil.put(host.app, "isFirstInstall", false);
		host.server.data.put("trialDays", 30);
	}

	@Test
	public void serviceCenterOfNonMemberOffersRegister() {
		// With no account in UserSession, the dialog shows the box id and hides buy and download.
		host.open(MainActivity.class);
		host.click("service_center");
		assertTrue(host.texts().contains("tv-box-0001"));
		assertEquals(View.GONE, host.dialog().findViewById(R.id.buy_now).getVisibility());
		assertEquals(View.GONE, host.dialog().findViewById(R.id.download_apk_qrcode).getVisibility());
		host.click("register_now");
		assertNull(host.dialog());
		assertTrue(host.front() instanceof AddMemberSendGiftActivity);
	}

	@Test
	public void serviceCenterOfMemberOffersBuyAndDownload() {
		// Setting the session before main opens makes it a member: the dialog shows the account
		// and hides register.
		UserSession.account = "13800000001";
		UserSession.password = "111111";
		MainActivity main = host.open(MainActivity.class);
		host.click("service_center");
		assertTrue(host.texts().contains("13800000001"));
		assertEquals(View.GONE, host.dialog().findViewById(R.id.register_now).getVisibility());
		host.click("buy_now");
		assertTrue(host.front() instanceof GoodsPriceActivity);
		host.key(KeyEvent.KEYCODE_BACK);
		host.click("service_center");
		host.click("download_apk_qrcode");
		assertTrue(host.front() instanceof DownloadMobileVersionActivity);
		host.key(KeyEvent.KEYCODE_BACK);
		host.click("service_center");
		host.click("buttonclose1");
		assertNull(host.dialog());
		assertSame(main, host.front());
	}

	@Test
	public void registerScreenShowsCodeAndReturnsToMainWith1345() throws Exception {
		MainActivity main = host.open(MainActivity.class);
		ImageView code = (ImageView) host.open(AddMemberSendGiftActivity.class).findViewById(R.id.register_qrcode);
		// The url holds the box id and EquipID 1001, and PayTest.decode reads it back from the
		// image.
		assertEquals("http://register.example/web.php/Register/ott/DeviceUID/tv-box-0001/EquipID/1001", PayTest.decode(code));
		// a held-down Back repeats and is ignored
		host.front().dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 1));
		host.settle();
		assertTrue(host.front() instanceof AddMemberSendGiftActivity);
		// A plain Back returns to the same main, which asks getauth but shows no UpdateHint.
		host.key(KeyEvent.KEYCODE_BACK);
		assertSame(main, host.front());
		assertEquals("Member/getauth", host.server.requests.get(host.server.requests.size() - 1).path);
		assertNull(main.getSupportFragmentManager().findFragmentByTag("UpdateHint"));
		host.open(AddMemberSendGiftActivity.class);
		host.click("back");
		assertSame(main, host.front());
		// The Back key and the back button each ask getauth once, two requests in all.
		assertEquals(2, getauths());
	}

	@Test
	public void downloadScreenClosesByBackAndClose() {
		host.open(DownloadMobileVersionActivity.class);
		host.click("back");
		assertTrue(host.stack.isEmpty());
		host.open(DownloadMobileVersionActivity.class);
		host.click("buttonclose");
		assertTrue(host.stack.isEmpty());
	}

	private int getauths() {
		int n = 0;
		for (ApiServer.Request request : host.server.requests)
			n += "Member/getauth".equals(request.path) ? 1 : 0;
		return n;
	}
}
