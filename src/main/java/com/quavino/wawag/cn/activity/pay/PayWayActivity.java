/*
 * Lets the user pay for one product through an Alipay or WeChat QR code. The product id comes from
 * the launching intent, and an empty id toasts and closes the screen. A pay button sets payType,
 * and submitOrder then posts an order-save request whose bank code follows payType, with
 * PayWayCallback holding this activity. handleOrderResult reads code_url from the JSON result and
 * opens the QR code screen that matches the current payType. A second button press before the
 * response arrives therefore changes which screen opens.
 */
package com.quavino.wawag.cn.activity.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.api.OrderService;
import constants.AppConstants;
import core.HttpCore;
import app.database.UserSession;
import app.http.ApiHelper;
import app.http.SignedParamsBuilder;
import request.RequestParams;
import app.util.DrawableUtils;
import app.util.LogUtil;
import app.util.SoundUtil;
import app.util.StringUtil;
import app.util.ToastUtil;

import com.alibaba.fastjson.JSONObject;
import com.quavino.wawag.cn.R;
import com.quavino.wawag.cn.activity.base.BaseActivity;
import com.quavino.wawag.cn.activity.main.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class PayWayActivity extends BaseActivity implements View.OnClickListener {

    private View parentView;

    private View titleView;
    private View payTitleView;
    private View logoView;
    private View payAliButton;
    private View payWechatButton;
    private View buyNextButton;

    /**
     * 3290 selects Alipay and 3292 WeChat; the default of 3290 is the value the first pay button
     * sets.
     */
    private int payType = 3290;
    /**
     * Read once from the ProductDetailID extra and sent unchanged with every order.
     */
    private String productDetailId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_way;
    }

    @Override
    protected void initData() {
        initViews();
        findViews();
    }

    private void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            productDetailId = intent.getStringExtra("ProductDetailID");
            // Repeats the empty-id check of launch, for intents that are built elsewhere.
            if (TextUtils.isEmpty(productDetailId)) {
                ToastUtil.displayToast("暂无预售方案!");
                // finish does not stop initData, so findViews still runs on this closing screen.
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The confirm sound plays on every click, including the exit button.
        SoundUtil.play(SoundUtil.getSoundID("sure"));
        switch (v.getId()) {
            case R.id.pay1:
                payType = 3290;
                submitOrder();
                break;
            case R.id.pay3:
                payType = 3292;
                submitOrder();
                break;
            case R.id.buy_next:
                MainActivity.launch(context);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Maps payType to the Transaction_Bank value: 3290 gives ALITVPAY_OTT and 3292 gives
     * WEIXIN_OTT, while any other value leaves it empty.
     */
    private void submitOrder() {
        String bankCode = "";
        switch (payType) {
            case 3290:
                bankCode = "ALITVPAY_OTT";
                break;
            case 3292:
                bankCode = "WEIXIN_OTT";
                break;
            default:
                break;
        }
        // Unlike the price request in GoodsPriceActivity, this map starts empty rather than from
        // SignedParamsBuilder.getParamsMap.
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("m", "Order");
        paramsMap.put("a", "ordersave");
        // The device account id and session member id are read at submit time; StoreID is fixed at
        // "1" and the note is always empty.
        paramsMap.put("EquipID", AppConstants.currentAccountId);
        paramsMap.put("MemberID", UserSession.memberId);
        paramsMap.put("StoreID", "1");
        paramsMap.put("ProductDetailID", productDetailId);
        paramsMap.put("Transaction_Bank", bankCode);
        paramsMap.put("Transaction_Note", "");
        RequestParams params = SignedParamsBuilder.getParams(paramsMap, HttpCore.HttpMethod.POST);
        String url = ApiHelper.getUrl("Order/ordersave?");

        showLoadDialog();
        OrderService orderService = new OrderService();
        orderService.generatOrder(url, params, new PayWayCallback(this));
    }

    /**
     * Dispatches on payType as it stands when the response is handled, and ignores any payType
     * other than 3290 and 3292.
     */
    void handleOrderResult(String result) {
        switch (payType) {
            case 3290://支付宝
                handleAliOrder(result);
                break;
            case 3292://微信
                handleWechatOrder(result);
                break;
            default:
                break;
        }
    }

    private void handleAliOrder(String result) {
        // result must be a JSON object text. A missing code_url makes getString return null, which
        // the QR code screen then reports with a toast before closing.
        JSONObject jsonObject = JSONObject.parseObject(result);
        String qrcodeUrl = jsonObject.getString("code_url");
        LogUtil.info("qrcodeUrl = " + qrcodeUrl);

        AliQRCodePayActivity.launch(context, qrcodeUrl);

        // This screen closes once the QR code screen is started, so it is not kept under it.
        finish();
    }

    /**
     * Works the same way as handleAliOrder, except that it opens WechatQRCodePayActivity.
     */
    private void handleWechatOrder(String result) {
        JSONObject jsonObject = JSONObject.parseObject(result);
        String qrcodeUrl = jsonObject.getString("code_url");
        LogUtil.info("qrcodeUrl = " + qrcodeUrl);

        WechatQRCodePayActivity.launch(context, qrcodeUrl);

        finish();
    }

    public static void launch(Context context, String productDetailId) {
        // An empty id shows a toast and returns before any activity is started or any transition
        // is applied.
        if (StringUtil.isEmpty(productDetailId)) {
            ToastUtil.displayToast("暂无预售方案!");
            return;
        }
        Intent intent = new Intent(context, PayWayActivity.class);
        intent.putExtra("ProductDetailID", productDetailId);
        context.startActivity(intent);
        // context must be an Activity, because it is cast for the transition.
        overrideTransitionFor((Activity) context);
    }

    private void findViews() {
        parentView = findViewById(R.id.pay_way_parent);

        titleView = findViewById(R.id.titletext4);
        payTitleView = findViewById(R.id.titlepay);
        logoView = findViewById(R.id.wawag);
        payAliButton = findViewById(R.id.pay1);
        payWechatButton = findViewById(R.id.pay3);
        buyNextButton = findViewById(R.id.buy_next);

        applyBackgrounds();
    }

    private void applyBackgrounds() {
        parentView.setBackgroundDrawable(DrawableUtils.getDrawable(context, "backgroundpay2.png"));

        titleView.setBackgroundDrawable(DrawableUtils.getDrawable(context, "titletext4.png"));
        payTitleView.setBackgroundDrawable(DrawableUtils.getDrawable(context, "titlepay.png"));
        logoView.setBackgroundDrawable(DrawableUtils.getDrawable(context, "wawag.png"));
        payAliButton.setBackgroundDrawable(DrawableUtils.getStateDrawableNPF(context, "paysel1.png", "hlpaysel1.png", "hlpaysel1.png"));
        payWechatButton.setBackgroundDrawable(DrawableUtils.getStateDrawableNPF(context, "paysel3.png", "hlpaysel3.png", "hlpaysel3.png"));
        buyNextButton.setBackgroundDrawable(DrawableUtils.getStateDrawableNPF(context, "buttonexit1.png", "hlbuttonexit1.png", "hlbuttonexit1.png"));
    }

    @Override
    protected void initListeners() {
        payAliButton.setOnClickListener(this);
        payWechatButton.setOnClickListener(this);
        buyNextButton.setOnClickListener(this);
    }
}
