/*
 * Robolectric tests that drive MainActivity through its real layout: tabs and sticker list, the
 * layered renderer and free-edit dragging, adding picked or shared images, sharing and saving for
 * pro users, the reward dialog and its daily cap, the overflow menu, and the legacy save that
 * waits for storage permission. Paid status and stored rewards are app-wide, so setUp resets paid
 * status, and tests that need earlier rewards seed them through rewards().
 */
package com.zenmevan.diystickers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.HashMap;

import androidx.core.content.FileProvider;

import adsdk.BannerAd;
import app.billing.PurchaseManager;
import base.App;
import billing.BillingClient;
import com.zenmevan.diystickers.view.MergeRenderer;
import permission.PermissionFragment;
import save.PermissionSaveRequest;
import tasks.UriProcessTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private static final long HOUR = 3600_000L;
    /**
     * Kept so that tests can deliver new intents to the running activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // Paid status is set through a static call, so each test starts unpaid unless it opts in.
        BillingClient.setPaid(false);
        // FileProvider caches its roots, which lie in each test's own data dir.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    private MainActivity start(Intent intent) {
        // setup takes the activity through create, start and resume; idling afterwards runs any
        // work it posted while starting.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    private MainActivity start() {
        return start(new Intent(Intent.ACTION_MAIN));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Stores one timestamp per argument, h hours before now; for example rewards(1, 2) stores now
     * minus 3,600,000 ms and now minus 7,200,000 ms.
     */
    private static void rewards(long... hoursAgo) {
        JSONArray times = new JSONArray();
        for (long h : hoursAgo) {
            times.put(System.currentTimeMillis() - h * HOUR);
        }
        // apply updates the in-memory preferences at once, so the activity's next read already
        // sees the list.
        App.getPrefs().edit().putString("key_user_rewarded_ad_num", "{\"timestamps\":" + times + "}").apply();
    }

    private Intent next() {
        // Starts may be posted, so the looper is idled before the next started intent, or null, is
        // taken.
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private Uri image() {
        Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // uptimeNanos makes each URI distinct, so several images can be registered in one test.
        Uri uri = Uri.parse("content://images/" + SystemClock.uptimeNanos());
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(out.toByteArray()));
        return uri;
    }

    @Test
    public void opensWithTabsListMergeAndBanner() {
        start();
        assertEquals(5, activity.getBinding().vTab.tabs.size());
        assertEquals("Eyes", activity.getBinding().vTab.tabs.get(1).view.getText().toString());
        // The first group is shown, and the adapter holds that very list rather than a copy.
        assertSame(activity.emojiGroups.get(0), activity.adapter.items);
        assertEquals(3, activity.adapter.items.size());
        assertTrue(activity.adapter.items.get(0).featured);
        assertEquals("lime_z", activity.adapter.items.get(1).name);
        assertEquals(3, activity.getBinding().vRecView.getChildCount());
        MergeRenderer renderer = activity.getBinding().ivEmoji.renderer;
        // Layers 0 and 1 start filled and layer 2 starts empty.
        assertNotNull(renderer.layers.get(0).svg);
        assertNotNull(renderer.layers.get(1).svg);
        assertNull(renderer.layers.get(2).svg);
        assertEquals("DIY Stickers", activity.getBinding().ivTitle.getText().toString());
        // An unpaid user sees the pro buttons and a banner ad.
        assertEquals(View.VISIBLE, activity.getBinding().ivGetPro.getVisibility());
        assertEquals(View.VISIBLE, activity.getBinding().ivProNeeded.getVisibility());
        assertTrue(activity.getBinding().adContainer.getChildAt(0) instanceof BannerAd);
    }

    @Test
    public void tabsListAndFreeEdit() {
        start();
        MergeRenderer renderer = activity.getBinding().ivEmoji.renderer;
        activity.getBinding().vTab.tabs.get(2).view.performClick();
        assertSame(activity.emojiGroups.get(2), activity.adapter.items);
        // Choosing tab 2 also selects renderer layer 2.
        assertEquals(2, renderer.selectedIndex);
        renderer.setSelectedIndex(-1);
        activity.getBinding().vTab.tabs.get(2).view.performClick();
        // Clicking the same tab again reselects its layer even though the list does not change.
        assertEquals(2, renderer.selectedIndex);
        idle();
        activity.getBinding().vRecView.getChildAt(0).performClick();
        // Picking a list item fills the selected layer.
        assertNotNull(renderer.layers.get(2).svg);

        activity.getBinding().tvFreeEdit.performClick();
        // Free edit clears the selection and shows the add button.
        assertEquals(-1, renderer.selectedIndex);
        assertEquals(View.VISIBLE, activity.getBinding().ivAdd.getVisibility());
        drag();
        // With no layer selected, a drag moves nothing.
        assertEquals(0f, renderer.layers.get(2).dx, 0f);
        renderer.setSelectedIndex(2);
        drag();
        // The drag from (100,100) to (130,80) shifts the selected layer by 130-100 = 30 and 80-100
        // = -20 pixels.
        assertEquals(30f, renderer.layers.get(2).dx, 0f);
        assertEquals(-20f, renderer.layers.get(2).dy, 0f);
        activity.getBinding().tvFreeEdit.performClick();
        assertEquals(View.GONE, activity.getBinding().ivAdd.getVisibility());
        drag();
        // Leaving free edit turns dragging off again.
        assertEquals(30f, renderer.layers.get(2).dx, 0f);
    }

    private void drag() {
        View view = activity.getBinding().ivEmoji;
        // All three events share downTime 0, so they form one gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 130, 80, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, 130, 80, 0));
    }

    @Test
    public void addsPickedAndSharedImages() {
        start();
        activity.getBinding().ivAdd.performClick();
        Intent pick = next();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        MergeRenderer renderer = activity.getBinding().ivEmoji.renderer;
        // The picked image is appended as a sixth layer, at index 5, and keeps its 20-pixel width.
        activity.onActivityResult(activity.REQUEST_PICK_IMAGE, MainActivity.RESULT_OK, new Intent().setData(image()));
        idle();
        assertEquals(6, renderer.layers.size());
        assertEquals(20, renderer.layers.get(5).bitmap.getWidth());
        // A task with a null URI adds no layer.
        new UriProcessTask(null, 0, activity).run();
        assertEquals(6, renderer.layers.size());
        controller.newIntent(new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, image()));
        idle();
        assertEquals(7, renderer.layers.size());
        // Only image types are taken; a text/plain share is ignored even when it carries a stream
        // extra.
        controller.newIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, image()));
        idle();
        assertEquals(7, renderer.layers.size());
    }

    @Test
    public void imageSharedAtLaunchIsAdded() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png");
        // The unstarted activity only provides a content resolver for image(); start then creates
        // the real activity from the send intent.
        activity = Robolectric.buildActivity(MainActivity.class).get();
        send.putExtra(Intent.EXTRA_STREAM, image());
        start(send);
        assertEquals(6, activity.getBinding().ivEmoji.renderer.layers.size());
    }

    @Test
    public void proSharesAndSavesAtOnce() {
        BillingClient.setPaid(true);
        PurchaseManager.purchase(PurchaseManager.PRO_SKU);
        start();
        activity.getBinding().tvShare.performClick();
        // A pro user shares straight away, with no reward dialog.
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        activity.getBinding().ivSave.performClick();
        idle();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // Saving inserts a .jpg entry into external MediaStore images.
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().stream().anyMatch(s ->
                s.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        && s.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME).endsWith(".jpg")));
    }

    @Test
    public void rewardDialogFreeUseAndWatchedAd() {
        start();
        activity.getBinding().tvShare.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With no rewards stored, two free shares remain.
        assertEquals("Free today: 2 more", text(dialog, R.id.tvDesc));
        assertEquals("Get it for free", text(dialog, R.id.freeButton));
        dialog.findViewById(R.id.freeButton).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Intent.ACTION_CHOOSER, next().getAction());

        activity.getBinding().tvShare.performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Free today: 1 more", text(dialog, R.id.tvDesc));
        dialog.findViewById(R.id.watchButton).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Intent.ACTION_CHOOSER, next().getAction());
        // Both the free share and the watched ad stored a timestamp.
        assertTrue(App.getPrefs().getString("key_user_rewarded_ad_num", "").matches("\\{\"timestamps\":\\[\\d+,\\d+]}"));

        activity.getBinding().tvShare.performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // After two uses, the free button gets no click listener.
        assertFalse(dialog.findViewById(R.id.freeButton).hasOnClickListeners());
        dialog.findViewById(R.id.closeButton).performClick();
        assertFalse(dialog.isShowing());
        // Closing the dialog shares nothing.
        assertNull(next());
    }

    private static String text(AlertDialog dialog, int id) {
        return ((android.widget.TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void rewardCapOpensPurchaseAndOldRewardsDropOut() {
        rewards(1, 2, 3, 4, 5);
        start();
        activity.getBinding().tvShare.performClick();
        // Five rewards within the last five hours skip the dialog and go straight to the purchase
        // action.
        assertEquals("ACTION_EXAMPLEDEV_PURCHASE_PRO", next().getAction());

        // Rewards 25 to 28 hours old no longer count; only the one from an hour ago does, which
        // leaves one free share.
        rewards(25, 26, 27, 28, 1);
        activity.getBinding().tvShare.performClick();
        assertNull(next());
        assertEquals("Free today: 1 more", text(ShadowAlertDialog.getLatestAlertDialog(), R.id.tvDesc));

        // With the remote KEY_MAX_AD_NUM_FREE set to 0, the dialog again reads two free shares
        // despite that recent reward.
        App.remoteConfig.values.setProperty("KEY_MAX_AD_NUM_FREE", "0");
        activity.getBinding().tvShare.performClick();
        assertEquals("Free today: 2 more", text(ShadowAlertDialog.getLatestAlertDialog(), R.id.tvDesc));
    }

    @Test
    public void menuActions() {
        start();
        activity.getBinding().ivMore.performClick();
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        assertNotNull(menu.findItem(R.id.removeAd));
        // The settings item returns false yet still opens SettingActivity.
        assertFalse(activity.onMenuItemClick(menu.findItem(R.id.setting)));
        assertEquals(SettingActivity.class.getName(), next().getComponent().getClassName());
        activity.onMenuItemClick(menu.findItem(R.id.share));
        assertEquals(Intent.ACTION_CHOOSER, next().getAction());
        activity.onMenuItemClick(menu.findItem(R.id.feedback));
        assertEquals("DIY Stickers-Feedback", next().getStringExtra(Intent.EXTRA_SUBJECT));
        activity.onMenuItemClick(menu.findItem(R.id.rateUs));
        assertEquals("market", next().getData().getScheme());
        // Remove ads reports the click as handled and opens the purchase screen, as the get-pro
        // button does.
        assertTrue(activity.onMenuItemClick(menu.findItem(R.id.removeAd)));
        assertEquals(PurchaseProActivity.class.getName(), next().getComponent().getClassName());
        activity.getBinding().ivGetPro.performClick();
        assertEquals(PurchaseProActivity.class.getName(), next().getComponent().getClassName());

        BillingClient.setPaid(true);
        PurchaseManager.purchase(PurchaseManager.PRO_SKU);
        activity.getBinding().ivMore.performClick();
        // After a purchase, the menu no longer offers remove ads.
        assertNull(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.removeAd));
    }

    @Test
    public void legacySaveRunsOnceStoragePermissionIsGranted() {
        PermissionFragment fragment = new PermissionFragment();
        File dir = new File(App.appContext.getCacheDir(), "Pictures");
        // The request is registered under code 9527, the code the results below use.
        fragment.callbacks.put(9527, new PermissionSaveRequest(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), "a.jpg", dir.getPath()));
        // -1 is PackageManager.PERMISSION_DENIED, so nothing is written and the request stays
        // pending.
        fragment.onRequestPermissionsResult(9527, new String[1], new int[]{-1});
        assertFalse(new File(dir, "a.jpg").exists());
        // 0 is PERMISSION_GRANTED, so the save runs and the request is removed.
        fragment.onRequestPermissionsResult(9527, new String[1], new int[]{0});
        assertTrue(new File(dir, "a.jpg").length() > 0);
        assertTrue(fragment.callbacks.isEmpty());
    }
}
