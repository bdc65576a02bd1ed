/*
 * Walks the price list, the pay-way screen and both QR payment screens against the fake server,
 * checking requests, extras, toasts and the stack. last gives the newest request and payWay builds
 * a pay-way intent. decode turns a shown QR bitmap back into text with ZXing, and
 * ServiceCenterTest uses it too. A return from a QR screen makes main ask getauth and show an
 * UpdateHint, which must be dismissed before the next check.
 */
package com.quavino.wawag.cn.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.quavino.wawag.cn.R;
import com.quavino.wawag.cn.TvTest;
import com.quavino.wawag.cn.activity.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.model.GoodsDetail;
import app.util.PrefsUtil;
import server.ApiServer;

/** Jobs 16 to 18: price list, pay way, QR payment screens. */
public class PayTest extends TvTest {

	@Before
	public void setUp() {
		// a main screen opened here stays in front: no welcome, no trial reminder
		PrefsUtil.put(host.app, "isFirstInstall", false);
		host.server.data.put("trialDays", 30);
	}

	@Test
	public void priceTileOpensPayWayAndBuyNextGoesToMain() {
		host.open(GoodsPriceActivity.class);
		// Opening the list asks Price/lists; the second tile passes product 3, and the price
		// screen finishes, leaving one screen.
		assertEquals("Price/lists", last().path);
		host.click("commodity2");
		assertTrue(host.front() instanceof PayWayActivity);
		assertEquals("3", host.front().getIntent().getStringExtra("ProductDetailID"));
		assertEquals(1, host.stack.size());
		host.open(GoodsPriceActivity.class);
		host.click("buy_next");
		assertTrue(host.front() instanceof MainActivity);
	}

	@Test
	public void missingProductTileToasts() {
		// Removing index 3 leaves the fourth tile without a product, so its click starts nothing
		// and shows a toast.
		host.server.data.getJSONArray("prices").remove(3);
		host.open(GoodsPriceActivity.class).findViewById(R.id.commodity4).performClick();
		assertNull(shadowOf(host.app).getNextStartedActivity());
		assertEquals("暂无预售方案!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pricesSortByNumberHighestFirstTiesKeepOrder() {
		// Numbers 3, 12, 3, 1, 12 for p0 to p4 sort to p1 p4 p0 p2 p3: highest first, with equal
		// numbers keeping their input order.
		JSONArray prices = new JSONArray();
		int[] numbers = {3, 12, 3, 1, 12};
		for (int i = 0; i < numbers.length; i++)
			prices.add(new JSONObject().fluentPut("ProductDetailID", "p" + i).fluentPut("Number", numbers[i]));
		host.server.data.put("prices", prices);
		List<GoodsDetail> list = host.open(GoodsPriceActivity.class).priceList;
		StringBuilder ids = new StringBuilder();
		for (GoodsDetail goods : list)
			ids.append(goods.productDetailId).append(' ');
		assertEquals("p1 p4 p0 p2 p3 ", ids.toString());
		// Numbers of 0 before the highest, which comes last
		prices.clear();
		// i / 2 * 5 gives Numbers 0, 0 and 5 for q0 to q2, so q2 is last in the input but first
		// after sorting.
		for (int i = 0; i < 3; i++)
			prices.add(new JSONObject().fluentPut("ProductDetailID", "q" + i).fluentPut("Number", i / 2 * 5));
		assertEquals("q2", host.open(GoodsPriceActivity.class).priceList.get(0).productDetailId);
	}

	@Test
	public void loadingDialogClosesWhenDismissedAtOnceOrAfterRecreation() {
		GoodsPriceActivity screen = host.open(GoodsPriceActivity.class);
		// Showing and then dismissing at once, then settling, must leave no dialog.
		screen.showLoadDialog();
		screen.dismissLoadDialog();
		host.settle();
		assertNull(host.dialog());
		// the dialog a recreated screen gets back closes with the new request
		screen.showLoadDialog();
		host.settle();
		host.stack.get(0).recreate();
		host.settle();
		assertNull(host.dialog());
	}

	@Test
	public void payWayOrdersAndOpensMatchingQrScreen() {
		host.open(payWay("2"));
		// pay1 orders product 2 with ALITVPAY_OTT and replaces the pay-way screen with the Alipay
		// QR screen at pay/1; pay3 then uses WEIXIN_OTT and gets pay/2.
		host.click("pay1");
		ApiServer.Request order = last();
		assertEquals("POST Order/ordersave", order.method + " " + order.path);
		assertEquals("2 ALITVPAY_OTT", order.params.get("ProductDetailID") + " " + order.params.get("Transaction_Bank"));
		assertEquals(1, host.stack.size());
		assertEquals(host.server.baseUrl() + "pay/1", ((AliQRCodePayActivity) host.front()).qrcodeUrl);
		host.open(payWay("4"));
		host.click("pay3");
		assertEquals("WEIXIN_OTT", last().params.get("Transaction_Bank"));
		assertEquals(host.server.baseUrl() + "pay/2", ((WechatQRCodePayActivity) host.front()).qrcodeUrl);
		host.open(payWay("4"));
		host.click("buy_next");
		assertTrue(host.front() instanceof MainActivity);
	}

	@Test
	public void payWayWithoutProductOrWithUnknownOne() {
		// Without a ProductDetailID extra the screen toasts and finishes at once; id 99 opens, but
		// paying toasts and the screen stays.
		host.open(new Intent(host.app, PayWayActivity.class));
		assertEquals("暂无预售方案!", ShadowToast.getTextOfLatestToast());
		assertTrue(host.stack.isEmpty());
		host.open(payWay("99"));
		host.click("pay1");
		assertEquals("Unknown product or payment", ShadowToast.getTextOfLatestToast());
		assertTrue(host.front() instanceof PayWayActivity);
	}

	@Test
	public void qrScreensShowCodeAndReturnToMainWith1344() throws Exception {
		// Main is opened first, so Back and buttonbuy1 return to that same instance, which asks
		// getauth each time.
		MainActivity main = host.open(MainActivity.class);
		String url = host.server.baseUrl() + "pay/7";
		host.open(new Intent(host.app, AliQRCodePayActivity.class).putExtra(AliQRCodePayActivity.EXTRA_QRCODE_URL, url));
		assertEquals(url, decode(((AliQRCodePayActivity) host.front()).qrcodeImage));
		host.key(KeyEvent.KEYCODE_BACK);
		assertSame(main, host.front());
		assertEquals("Member/getauth", last().path);
		dismissUpdateHint(main);
		host.open(new Intent(host.app, WechatQRCodePayActivity.class).putExtra(WechatQRCodePayActivity.EXTRA_QRCODE_URL, url));
		assertEquals(url, decode(((WechatQRCodePayActivity) host.front()).qrcodeImage));
		host.click("buttonbuy1");
		assertSame(main, host.front());
		assertEquals("Member/getauth", last().path);
		dismissUpdateHint(main);
	}

	@Test
	public void qrScreensWithEmptyAddressClose() {
		// An empty url extra and a missing one both toast and close the screen; the reset in
		// between stops the second check passing on the first toast.
		host.open(new Intent(host.app, AliQRCodePayActivity.class).putExtra(AliQRCodePayActivity.EXTRA_QRCODE_URL, ""));
		assertEquals("二维码支付图片有误", ShadowToast.getTextOfLatestToast());
		assertTrue(host.stack.isEmpty());
		ShadowToast.reset();
		host.open(WechatQRCodePayActivity.class);
		assertEquals("二维码支付图片有误", ShadowToast.getTextOfLatestToast());
		assertTrue(host.stack.isEmpty());
	}

	/** The text of the QR code the view shows. */
	public static String decode(ImageView view) throws Exception {
		// Expects a BitmapDrawable; the ARGB pixels are binarized for QRCodeReader, which throws
		// if it finds no code.
		Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
	}

	/** Main's answer to a return with 1344 (1345 shows none). */
	private void dismissUpdateHint(MainActivity main) {
		((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("UpdateHint")).dismiss();
		// Settling lets the dismissal finish before the next step.
		host.settle();
	}

	private Intent payWay(String productDetailId) {
		return new Intent(host.app, PayWayActivity.class).putExtra("ProductDetailID", productDetailId);
	}

	private ApiServer.Request last() {
		// Throws IndexOutOfBoundsException when no request has been made.
		return host.server.requests.get(host.server.requests.size() - 1);
	}
}
