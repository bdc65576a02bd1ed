/*
 * Lists up to four purchasable goods and hands the chosen one to the pay-way screen. Setup first
 * finds and skins the views. It then shows a loading dialog and requests the price list with GET
 * parameters, passing this activity to GoodsPriceCallback. priceList and sortPricesDescending are
 * package-visible rather than private. The four tiles read product ids by list position, so the
 * list's order decides which tile buys which product, and the exit button returns to MainActivity.
 */
package com.quavino.wawag.cn.activity.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.api.PriceService;
import core.HttpCore;
import app.http.ApiHelper;
import app.http.SignedParamsBuilder;
import app.model.GoodsDetail;
import request.RequestParams;
import app.util.DrawableUtils;

import com.quavino.wawag.cn.R;
import com.quavino.wawag.cn.activity.base.BaseActivity;
import com.quavino.wawag.cn.activity.main.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsPriceActivity extends BaseActivity implements View.OnClickListener {

    private View parentView;

    private View titleTextView;
    private View logoView;
    private View commodity1View;
    private View commodity2View;
    private View commodity3View;
    private View commodity4View;
    private View buyNextButton;

    /**
     * This stays null until it is filled, and both getProductIdAt and sortPricesDescending treat
     * null as an empty list.
     */
    List<GoodsDetail> priceList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_price;
    }

    @Override
    protected void initData() {
        findViews();
        initViews();
    }

    private void initViews() {
        // Starts from the builder's base parameter map and adds module m=Price and action a=lists
        // before building the GET RequestParams.
        Map<String,String> paramsMap= SignedParamsBuilder.getParamsMap(context);
        paramsMap.put("m", "Price");
        paramsMap.put("a", "lists");
        RequestParams params= SignedParamsBuilder.getParams(paramsMap, HttpCore.HttpMethod.GET);
        String url= ApiHelper.getUrl("Price/lists?");

        showLoadDialog();
        PriceService priceService=new PriceService();
        priceService.getPriceList(url,params,new GoodsPriceCallback(this));
    }

    /**
     * Reorders priceList by number, largest first. It uses a selection sort that moves the current
     * maximum into result on each of size-1 passes, and the one item left is appended last. Ties
     * keep the earlier item, because only a strictly larger value replaces max. Example: numbers
     * [3, 7, 5] give a first pass that picks 7, leaving [3, 5], and a second pass that picks 5,
     * leaving [3]. Appending 3 yields [7, 5, 3].
     */
    final void sortPricesDescending(){
        // A null or empty list is left unchanged, and a single-item list skips the loop and is
        // copied back as is.
        if(priceList==null||priceList.size()<=0){
            return;
        }

        List<GoodsDetail> result=new ArrayList<GoodsDetail>();
        int length=priceList.size();
        int max=0;
        int index=0;
        for(int i=0;i<length-1;i++){
            // Each pass restarts from the first remaining item as the running maximum, because
            // earlier picks have been removed from the list.
            max=priceList.get(0).number;
            index=0;
            for(int j=0;j<priceList.size();j++){
                int value=priceList.get(j).number;
                if(value>max){
                    max=value;
                    index=j;
                }
            }
            result.add(priceList.get(index));
            priceList.remove(index);
        }
        result.addAll(priceList);
        // The same list object is cleared and refilled rather than replaced by result.
        priceList.clear();
        priceList.addAll(result);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commodity1:
                // Tiles 1 to 4 map to list positions 0 to 3 after sorting. Without a product this
                // screen stays.
                PayWayActivity.launch(context, getProductIdAt(0));
                // This transition runs even when PayWayActivity.launch returned early for an empty
                // id.
                overrideTransition();
                if (getProductIdAt(0) != null)
                    finish();
                break;
            case R.id.commodity2:
                PayWayActivity.launch(context, getProductIdAt(1));
                overrideTransition();
                if (getProductIdAt(1) != null)
                    finish();
                break;
            case R.id.commodity3:
                PayWayActivity.launch(context, getProductIdAt(2));
                overrideTransition();
                if (getProductIdAt(2) != null)
                    finish();
                break;
            case R.id.commodity4:
                PayWayActivity.launch(context, getProductIdAt(3));
                overrideTransition();
                if (getProductIdAt(3) != null)
                    finish();
                break;
            // The exit button returns to MainActivity without an action code.
            case R.id.buy_next:
                MainActivity.launch(context);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Returns the productDetailId at index, or null when the list is missing or has no item at
     * that index. For example, with two items, indexes 2 and 3 give null. Callers pass only 0 to
     * 3.
     */
    private String getProductIdAt(int index){
        if(priceList!=null&&index<priceList.size()){
            return priceList.get(index).productDetailId;
        }
        return null;
    }

    private void findViews() {
        parentView = findViewById(R.id.goods_price_parent);

        titleTextView = findViewById(R.id.titletext3);

        logoView = findViewById(R.id.wawag);
        commodity1View = findViewById(R.id.commodity1);
        commodity2View = findViewById(R.id.commodity2);
        commodity3View = findViewById(R.id.commodity3);
        commodity4View = findViewById(R.id.commodity4);
        buyNextButton = findViewById(R.id.buy_next);

        applyBackgrounds();
    }

    private void applyBackgrounds() {
        parentView.setBackgroundDrawable(DrawableUtils.getDrawable(context, "backgroundpay2.png"));

        titleTextView.setBackgroundDrawable(DrawableUtils.getDrawable(context, "titletext3.png"));

        logoView.setBackgroundDrawable(DrawableUtils.getDrawable(context, "wawag.png"));
        // Each tile passes its plain image first and its hl image for both of the other two
        // states.
        commodity1View.setBackgroundDrawable(DrawableUtils.getStateDrawableNPF(context, "commodity1.png", "hlcommodity1.png", "hlcommodity1.png"));
        commodity2View.setBackgroundDrawable(DrawableUtils.getStateDrawableNPF(context, "commodity2.png", "hlcommodity2.png", "hlcommodity2.png"));
        commodity3View.setBackgroundDrawable(DrawableUtils.getStateDrawableNPF(context, "commodity3.png", "hlcommodity3.png", "hlcommodity3.png"));
        commodity4View.setBackgroundDrawable(DrawableUtils.getStateDrawableNPF(context, "commodity4.png", "hlcommodity4.png", "hlcommodity4.png"));

        buyNextButton.setBackgroundDrawable(DrawableUtils.getStateDrawableNPF(context, "buttonexit1.png", "hlbuttonexit1.png", "hlbuttonexit1.png"));
    }

    @Override
    protected void initListeners() {
        // All five views share this activity's onClick, which tells them apart by view id.
        commodity1View.setOnClickListener(this);
        commodity2View.setOnClickListener(this);
        commodity3View.setOnClickListener(this);
        commodity4View.setOnClickListener(this);
        buyNextButton.setOnClickListener(this);
    }

    /**
     * context must be an Activity, because it is cast for the transition.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, GoodsPriceActivity.class));
        overrideTransitionFor((Activity) context);
    }
}
