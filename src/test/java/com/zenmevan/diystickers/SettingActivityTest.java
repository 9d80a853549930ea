/*
 * Tests the settings screen and the screens tied to it under Robolectric, checking visible views,
 * started intents and stored preferences. Each test builds a real activity or service through its
 * lifecycle and then drives its views. Paid state comes from the billing stub's static flag, which
 * setUp clears before every test, so a purchase only goes through after a test calls
 * setPaid(true). start() keeps the built activity in a field that click() reads, so click() needs
 * a start() first. Preferences such as the theme are written before start() so the newly built
 * screen shows them.
 */
package com.zenmevan.diystickers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.UiModeManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import base.App;
import billing.BillingClient;
import dialog.ThemeSelectListener;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private SettingActivity activity;

    @Before
    public void setUp() {
        // Passing false also empties the stub's static set of owned SKUs, so no purchase carries
        // over from an earlier test.
        BillingClient.setPaid(false);
    }

    private SettingActivity start() {
        // setup() runs create, start and resume, so the binding is filled before assertions.
        // Calling start() again builds a new activity and replaces the field.
        return activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private Intent click(View view) {
        view.performClick();
        // Pops the next intent the activity started, or gives null if the click started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String desc(View row) {
        // Assumes each settings row is a ViewGroup whose second child is the description TextView.
        // A row of any other shape throws ClassCastException.
        return ((TextView) ((android.view.ViewGroup) row).getChildAt(1)).getText().toString();
    }

    @Test
    public void rowsFollowProFlagAndTheme() {
        // Stored theme 2 must show as "Dark". Value 7 below has no label and must give an empty
        // description instead of failing.
        App.getPrefs().edit().putInt("KEY_SET_THEME", 2).apply();
        start();
        assertEquals(View.VISIBLE, activity.binding.vGetProTop.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.sivPurchase.getVisibility());
        assertEquals(View.GONE, activity.binding.sivSubscription.getVisibility());
        assertEquals("Dark", desc(activity.binding.sivTheme));
        assertEquals("DIY Stickers: 1.0", activity.binding.tvVersion.getText().toString());

        App.getPrefs().edit().putInt("KEY_SET_THEME", 7).apply();
        start();
        assertEquals("", desc(activity.binding.sivTheme));
    }

    @Test
    public void purchaseScreenStaysUnpaidAndFinishesPaid() {
        // First checks that the manifest resolves this package-scoped action to
        // PurchaseProActivity, then drives that screen directly.
        Intent action = new Intent("ACTION_EXAMPLEDEV_PURCHASE_PRO").setPackage(App.appContext.getPackageName());
        assertEquals(PurchaseProActivity.class.getName(),
                App.appContext.getPackageManager().resolveActivity(action, 0).activityInfo.name);
        PurchaseProActivity purchase = Robolectric.buildActivity(PurchaseProActivity.class).setup().get();
        // While the stub is unpaid, this button must keep the screen open, show the failure status
        // and store no pro flag.
        purchase.findViewById(R.id.btnPro).performClick();
        assertEquals("Payment not completed", ((TextView) purchase.findViewById(R.id.tvStatus)).getText().toString());
        assertFalse(purchase.isFinishing());
        assertFalse(App.getPrefs().getBoolean("PAYMENT_IS_PRO", false));

        // Once paid, the subscription button stores the monthly SKU and finishes. The settings and
        // main screens built afterwards must read that purchase and switch to their pro layout.
        BillingClient.setPaid(true);
        purchase.findViewById(R.id.btnSub).performClick();
        assertTrue(purchase.isFinishing());
        assertEquals("pro_monthly", App.getPrefs().getString("PAYMENT_SUB_SKU", null));

        start();
        assertEquals(View.GONE, activity.binding.vGetProTop.getVisibility());
        assertEquals(View.GONE, activity.binding.sivPurchase.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.sivSubscription.getVisibility());
        assertEquals("DIY Stickers Pro: 1.0", activity.binding.tvVersion.getText().toString());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("DIY Stickers Pro", main.getBinding().ivTitle.getText().toString());
        assertEquals(View.GONE, main.getBinding().ivGetPro.getVisibility());
        assertEquals(View.GONE, main.getBinding().ivProNeeded.getVisibility());
        assertEquals(View.GONE, main.getBinding().adContainer.getVisibility());
    }

    @Test
    public void rowActions() {
        start();
        // Each click() pops one started intent. A row that starts none makes the chained call
        // throw NullPointerException.
        assertEquals(PurchaseProActivity.class.getName(), click(activity.binding.sivPurchase).getComponent().getClassName());
        assertEquals(PurchaseProActivity.class.getName(), click(activity.binding.vGetProTop).getComponent().getClassName());
        // Nothing has been bought in this test, so the subscription link is expected to carry
        // sku=null.
        assertTrue(click(activity.binding.sivSubscription).getDataString().contains("subscriptions?sku=null"));
        assertTrue(click(activity.binding.sivTranslate).getDataString().startsWith("https://translate.example/"));
        assertEquals(Intent.ACTION_CHOOSER, click(activity.binding.sivShare).getAction());
        assertEquals("market", click(activity.binding.sivRate).getData().getScheme());
        Intent mail = click(activity.binding.sivFeedback);
        assertEquals("DIY Stickers-Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(click(activity.binding.sivMoreApps).getDataString().contains("dev?id=DEVELOPER_ID"));
        activity.binding.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void themeDialogStoresAndAppliesTheChoice() {
        start();
        activity.binding.sivTheme.performClick();
        // Takes the dialog most recently shown, which the theme row's click opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(3, dialog.getListView().getCount());
        // The listener is called directly rather than through a list row. MODE_NIGHT_YES (2) is
        // passed as the choice and must be stored as 2, applied as the night mode and close the
        // dialog.
        new ThemeSelectListener(activity).onClick(dialog, UiModeManager.MODE_NIGHT_YES);
        assertEquals(2, App.getPrefs().getInt("KEY_SET_THEME", 0));
        assertEquals(UiModeManager.MODE_NIGHT_YES, shadowOf(activity.getSystemService(UiModeManager.class)).getApplicationNightMode());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void notificationServiceIsDeclaredAndCreated() throws Exception {
        ComponentName name = new ComponentName(App.appContext, SvgService.class);
        // getServiceInfo throws NameNotFoundException if the service is not declared, and the
        // throws clause lets that fail the test.
        assertEquals(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE,
                App.appContext.getPackageManager().getServiceInfo(name, 0).permission);
        // create() only runs onCreate. The service is neither bound nor started here.
        assertNotNull(Robolectric.buildService(SvgService.class).create().get());
    }
}
