/*
 * Settings screen that inflates its layout, checks that each expected child view exists, wraps
 * them in a binding and sends every row click through one onClick switch on view id. Each time the
 * screen resumes, updateViews reads the PAYMENT_IS_PRO, PAYMENT_SUB_SKU and KEY_SET_THEME
 * preferences to show or hide the purchase rows, label the theme row and build the version line.
 * The binding field is set only in onCreate, and both updateViews and onClick read it, so they
 * rely on onCreate finishing first, which the activity lifecycle gives before onResume.
 */
package com.zenmevan.diystickers;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.g_2;

import com.github.kolacbb.base.view.GetProTopView;
import com.github.kolacbb.base.view.SettingItemView;

import viewbinding.ViewBindingUtils;

import util.EdgeToEdgeHelper;
import util.IntentHelper;

import dialog.ThemeSelectListener;

import binding.ActivitySettingBinding;

import kotlin.collections.ArraysKt;

import base.App;
import base.BaseActivity;

import app.billing.PurchaseManager;

public final class SettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Passed as the flags to getPackageInfo, so only the default package details are requested.
     */
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Holds every view looked up in onCreate; it stays null if onCreate throws on a missing view.
     */
    public ActivitySettingBinding binding;

    /**
     * Reapplies preference-driven visibility and text, so changes made while the screen was paused
     * appear when it returns.
     */
    public final void updateViews() {
        View vGetProTop = this.binding.vGetProTop;
        boolean isPro;
        // A failed preference read counts as not pro, so the upsell banner is shown rather than
        // hidden.
        try {
            isPro = App.getPrefs().getBoolean("PAYMENT_IS_PRO", false);
        } catch (Exception e) {
            g_2.i();
            isPro = false;
        }
        // The subscription row stays hidden unless both checks below pass.
        int subscriptionVisibility = View.GONE;
        // The banner is visible only for users who are not pro.
        vGetProTop.setVisibility(!isPro ? View.VISIBLE : View.GONE);

        View sivPurchase = this.binding.sivPurchase;
        // The flag is read again for each row, and each read falls back to false on its own.
        try {
            isPro = App.getPrefs().getBoolean("PAYMENT_IS_PRO", false);
        } catch (Exception e) {
            g_2.i();
            isPro = false;
        }
        // The purchase row follows the same rule as the banner.
        sivPurchase.setVisibility(!isPro ? View.VISIBLE : View.GONE);

        View sivSubscription = this.binding.sivSubscription;
        try {
            isPro = App.getPrefs().getBoolean("PAYMENT_IS_PRO", false);
        } catch (Exception e) {
            g_2.i();
            isPro = false;
        }
        // The subscription row needs both pro status and a stored sku: pro with a null or "" sku
        // keeps it GONE, and pro with a non-empty sku makes it VISIBLE.
        if (isPro) {
            String sku = App.getPrefs().getString("PAYMENT_SUB_SKU", null);
            if (sku != null && sku.length() != 0) {
                subscriptionVisibility = View.VISIBLE;
            }
        }
        sivSubscription.setVisibility(subscriptionVisibility);

        String[] themes = this.getResources().getStringArray(R.array.selection_theme);
        // getOrNull returns null when the stored index is outside the array, for example index 5
        // with three themes, so no out-of-bounds exception is thrown; the default index 0 picks
        // the first theme.
        String themeName = ArraysKt.getOrNull(themes, App.getPrefs().getInt("KEY_SET_THEME", 0));
        this.binding.sivTheme.setDescText(themeName);

        StringBuilder builder = new StringBuilder();
        int appNameRes;
        try {
            // Pro users see the pro app name, and a read failure falls back to the regular name.
            if (App.getPrefs().getBoolean("PAYMENT_IS_PRO", false)) {
                appNameRes = R.string.app_name_pro;
            } else {
                appNameRes = R.string.app_name;
            }
        } catch (Exception e) {
            g_2.i();
            appNameRes = R.string.app_name;
        }
        StringBuilder versionBuilder = builder.append(this.getString(appNameRes)).append(": ");
        String versionName;
        try {
            // Looks up this app's own package; an empty version name and any lookup exception both
            // leave versionName null.
            PackageInfo info = this.getPackageManager().getPackageInfo(this.getPackageName(), DEFAULT_FLAGS);
            if (!TextUtils.isEmpty(info.versionName)) {
                versionName = info.versionName;
            } else {
                versionName = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            versionName = null;
        }
        // StringBuilder.append writes a null String as the text null, so a missing version gives a
        // line such as "Name: null".
        String versionText = versionBuilder.append(versionName).toString();
        this.binding.tvVersion.setText(versionText);
    }

    @Override
    public void onClick(View v) {
        // A null view gives a null id, so no branch matches and the click is ignored; otherwise
        // the id chooses one action.
        Integer idVar = v != null ? v.getId() : null;
        if (idVar != null && idVar == R.id.ivBack) {
            this.finish();
        } else if (idVar != null && idVar == R.id.sivTheme) {
            // Single-choice dialog that preselects the stored theme index; ThemeSelectListener
            // receives the chosen item.
            new AlertDialog.Builder(this).setTitle(R.string.theme)
                    .setSingleChoiceItems(R.array.selection_theme, App.getPrefs().getInt("KEY_SET_THEME", 0), new ThemeSelectListener(this))
                    .show();
        } else if (idVar != null && (idVar == R.id.sivPurchase || idVar == R.id.vGetProTop)) {
            // Both the purchase row and the top banner open the purchase screen.
            this.startActivity(new Intent(this, PurchaseProActivity.class));
        } else if (idVar != null && idVar == R.id.sivSubscription) {
            // Passes the stored subscription sku, which can be null when none was saved.
            IntentHelper.openSubscription(this, App.getPrefs().getString("PAYMENT_SUB_SKU", null));
        } else if (idVar != null && idVar == R.id.sivTranslate) {
            Uri uri = Uri.parse("https://translate.example/translate/PROJECT_ID");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // startActivity throws when no app can handle the view intent; the exception is
            // printed and the click has no other effect.
            try {
                this.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (idVar != null && idVar == R.id.sivShare) {
            IntentHelper.shareApp(this);
        } else if (idVar != null && idVar == R.id.sivRate) {
            IntentHelper.rateApp(this);
        } else if (idVar != null && idVar == R.id.sivFeedback) {
            StringBuilder builder = new StringBuilder();
            int appNameRes;
            try {
                if (App.getPrefs().getBoolean("PAYMENT_IS_PRO", false)) {
                    appNameRes = R.string.app_name_pro;
                } else {
                    appNameRes = R.string.app_name;
                }
            } catch (Exception e) {
                g_2.i();
                appNameRes = R.string.app_name;
            }
            // The subject is the pro or regular app name followed by "-Feedback", for example
            // "Name-Feedback".
            String subject = builder.append(this.getString(appNameRes)).append("-Feedback").toString();
            IntentHelper.sendFeedback(this, subject);
        } else if (idVar != null && idVar == R.id.sivMoreApps) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&referrer=utm_source%3Dabout%26utm_medium%3D01");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                // As with the translate link, a missing handler is caught and printed instead of
                // crashing.
                this.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent. Each required child is then checked in turn,
        // and missingId is updated before each lookup, so the lookup that returns null is the one
        // named in the error.
        View rootView = this.getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // Id of the view being looked up, reported if it is missing.
        int missingId = R.id.ivBack;
        ImageView ivBack = (ImageView) ViewBindingUtils.findChildViewById(rootView, R.id.ivBack);
        if (ivBack != null) {
            missingId = R.id.llTitleBar;
            LinearLayout llTitleBar = (LinearLayout) ViewBindingUtils.findChildViewById(rootView, R.id.llTitleBar);
            if (llTitleBar != null) {
                missingId = R.id.sivFeedback;
                SettingItemView sivFeedback = (SettingItemView) ViewBindingUtils.findChildViewById(rootView, R.id.sivFeedback);
                if (sivFeedback != null) {
                    missingId = R.id.sivMoreApps;
                    SettingItemView sivMoreApps = (SettingItemView) ViewBindingUtils.findChildViewById(rootView, R.id.sivMoreApps);
                    if (sivMoreApps != null) {
                        missingId = R.id.sivPurchase;
                        SettingItemView sivPurchase = (SettingItemView) ViewBindingUtils.findChildViewById(rootView, R.id.sivPurchase);
                        if (sivPurchase != null) {
                            missingId = R.id.sivRate;
                            SettingItemView sivRate = (SettingItemView) ViewBindingUtils.findChildViewById(rootView, R.id.sivRate);
                            if (sivRate != null) {
                                missingId = R.id.sivShare;
                                SettingItemView sivShare = (SettingItemView) ViewBindingUtils.findChildViewById(rootView, R.id.sivShare);
                                if (sivShare != null) {
                                    missingId = R.id.sivSubscription;
                                    SettingItemView sivSubscription = (SettingItemView) ViewBindingUtils.findChildViewById(rootView, R.id.sivSubscription);
                                    if (sivSubscription != null) {
                                        missingId = R.id.sivTheme;
                                        SettingItemView sivTheme = (SettingItemView) ViewBindingUtils.findChildViewById(rootView, R.id.sivTheme);
                                        if (sivTheme != null) {
                                            missingId = R.id.sivTranslate;
                                            SettingItemView sivTranslate = (SettingItemView) ViewBindingUtils.findChildViewById(rootView, R.id.sivTranslate);
                                            if (sivTranslate != null) {
                                                missingId = R.id.tvTitle;
                                                // tvTitle is only checked for presence and is not
                                                // passed to the binding.
                                                if (ViewBindingUtils.findChildViewById(rootView, R.id.tvTitle) != null) {
                                                    missingId = R.id.tvVersion;
                                                    TextView tvVersion = (TextView) ViewBindingUtils.findChildViewById(rootView, R.id.tvVersion);
                                                    if (tvVersion != null) {
                                                        missingId = R.id.vGetProTop;
                                                        GetProTopView vGetProTop = (GetProTopView) ViewBindingUtils.findChildViewById(rootView, R.id.vGetProTop);
                                                        if (vGetProTop != null) {
                                                            // The layout root must be a LinearLayout, or this
                                                            // cast throws.
                                                            LinearLayout root = (LinearLayout) rootView;
                                                            this.binding = new ActivitySettingBinding(
                                                                    root, ivBack, llTitleBar,
                                                                    sivFeedback, sivMoreApps, sivPurchase,
                                                                    sivRate, sivShare, sivSubscription,
                                                                    sivTheme, sivTranslate, tvVersion, vGetProTop);
                                                            this.setContentView(root);
                                                            // Edge-to-edge handling is applied to the title bar
                                                            // once the content view is set.
                                                            EdgeToEdgeHelper.apply(this.binding.llTitleBar);
                                                            // Every clickable row uses this activity as its
                                                            // listener, so the id switch in onClick handles all
                                                            // of them.
                                                            this.binding.ivBack.setOnClickListener(this);
                                                            PurchaseManager.verifySignature();
                                                            this.binding.sivTheme.setOnClickListener(this);
                                                            // The banner shows two benefit strings.
                                                            String[] benefits = new String[]{this.getString(R.string.desc_pro_bf1), this.getString(R.string.desc_pro_bf3)};
                                                            this.binding.vGetProTop.setContent(benefits);
                                                            this.binding.sivPurchase.setOnClickListener(this);
                                                            this.binding.sivSubscription.setOnClickListener(this);
                                                            this.binding.sivShare.setOnClickListener(this);
                                                            this.binding.sivTranslate.setOnClickListener(this);
                                                            this.binding.sivRate.setOnClickListener(this);
                                                            this.binding.sivFeedback.setOnClickListener(this);
                                                            this.binding.sivMoreApps.setOnClickListener(this);
                                                            this.binding.vGetProTop.setOnClickListener(this);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns missingId into a
        // readable name for the message, and the thrown NullPointerException ends onCreate.
        String concat = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(concat);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshing on every resume, not just once at creation, keeps the rows in step with the
        // preferences whenever the screen comes back to the foreground.
        this.updateViews();
    }
}
