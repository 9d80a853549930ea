/*
 * Purchase screen with two buttons. The btnSub click buys SUB_SKU and any other click buys
 * PRO_SKU. PurchaseManager.purchase stores the pro flags itself when payment succeeds, so the
 * screen just finishes; otherwise tvStatus shows not_paid and the user can try again.
 */
package com.zenmevan.diystickers;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.github.kolacbb.base.view.GetProTopView;

import app.billing.PurchaseManager;
import base.BaseActivity;
import util.EdgeToEdgeHelper;

/**
 * Purchase screen: pro for good or as a subscription. Unpaid, it says so and stays; paid, it
 * finishes.
 */
public final class PurchaseProActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_pro);
        EdgeToEdgeHelper.apply(findViewById(R.id.llPurchase));
        ((GetProTopView) findViewById(R.id.vGetProTop)).setContent(
                new String[]{getString(R.string.desc_pro_bf1), getString(R.string.desc_pro_bf3)});
        findViewById(R.id.btnPro).setOnClickListener(this);
        findViewById(R.id.btnSub).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // purchase returns its result directly, so this one call decides between finishing and
        // showing the status.
        if (PurchaseManager.purchase(view.getId() == R.id.btnSub ? PurchaseManager.SUB_SKU : PurchaseManager.PRO_SKU)) {
            finish();
        } else {
            ((TextView) findViewById(R.id.tvStatus)).setText(R.string.not_paid);
        }
    }
}
