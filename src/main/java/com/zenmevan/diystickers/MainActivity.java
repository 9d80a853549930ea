/*
 * Hosts the sticker-mixing screen. onCreate binds each required view, loads five emoji groups from
 * asset folders, fills the tab bar and the horizontal list, and seeds the merge view with random
 * items. Selecting a tab swaps the adapter to the group at that position and passes the position
 * to the merge view's renderer. Share and save first build a callback that renders the merge view
 * into a bitmap, then pass it through requireProOrWatchAd. That gate counts rewarded-ad timestamps
 * from the last 24 hours against remote-config limits. Images arriving by share intent or the
 * picker go to UriProcessTask on the main handler.
 */
package com.zenmevan.diystickers;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.datastore.preferences.protobuf.g_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmevan.diystickers.view.EmojiMergeView;
import com.google.android.material.tabs.TabLayout;

import adapter.StickerAdapter;
import ads.AdRewardedListener;
import ads.AdShowListener;
import ads.FreeButtonClickListener;
import ads.JustCloseListener;
import ads.NeedCloseListener;
import ads.NoOpCancelListener;
import ads.RewardRecord;
import base.App;
import base.BaseAdActivity;
import app.billing.PurchaseManager;
import binding.ActivityMainBinding;
import databinding.RewardDialogBinding;
import dialog.RewardDialogView;
import json.JsonHelper;
import model.EmojiItem;
import permission.PermissionFragment;
import save.EmojiComparator;
import save.LegacySaveTask;
import save.MediaStoreSaveTask;
import save.PermissionSaveRequest;
import tasks.TabSelectTask;
import tasks.UriProcessTask;
import ui.SpacingDecoration;
import util.DateFormats;
import util.DpUtils;
import util.EdgeToEdgeHelper;
import util.IntentHelper;
import util.RemoteConfig;
import util.SaveBitmapTask;
import viewbinding.ViewBindingUtils;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;

public final class MainActivity extends BaseAdActivity implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    /**
     * Assigned once in onCreate, after every required view has been found; getBinding throws if it
     * is read before that.
     */
    public ActivityMainBinding binding;

    public final StickerAdapter adapter = new StickerAdapter();

    /**
     * Used as the first emoji group and tab index, and as the index handed to UriProcessTask and
     * TabSelectTask.
     */
    public static final int NONE_INDEX = 0;

    /**
     * Request code for the ACTION_PICK chooser started from ivAdd; onActivityResult matches
     * results on it.
     */
    public final int REQUEST_PICK_IMAGE = 1001;
    public final int REQUEST_STORAGE = 1003;

    /**
     * One list per asset folder 0 to 4, in folder order, so a tab's position indexes straight into
     * this list; filled only in onCreate.
     */
    public final ArrayList<ArrayList<EmojiItem>> emojiGroups = new ArrayList();

    @Override
    public final FrameLayout getAdContainer() {
        // Supplies the ad container to BaseAdActivity; it reads the binding, so it is only valid
        // after onCreate.
        return getBinding().adContainer;
    }

    @Override
    public final void onAdClosed() {
    }

    /**
     * Runs callback at once when the canvas has no emoji or the user is pro. Otherwise it counts
     * unexpired rewarded views and either opens the purchase screen or shows a reward dialog whose
     * listeners run the callback.
     */
    public final void requireProOrWatchAd(final Function0<Unit> callback) {
        if (!getBinding().ivEmoji.hasEmoji()) {
            callback.invoke();
            return;
        }

        if (isPro()) {
            callback.invoke();
            return;
        }

        // The dialog's reward and free-button listeners receive this wrapper rather than the raw
        // callback.
        final Function0<Unit> wrappedCallback = new WrappedCallback(callback);

        if (isPro()) {
            wrappedCallback.invoke();
            return;
        }

        // The reward history is stored as JSON under this key; a missing record or a null parse
        // result leaves realCount at 0.
        final String rewardRecord = App.getPrefs().getString("key_user_rewarded_ad_num", null);
        int realCount = 0;
        if (rewardRecord != null) {
            final RewardRecord.RewardRecordData rewardRecordData = new JsonHelper().fromJson(rewardRecord);

            if (rewardRecordData != null) {
                // 取消过期的奖励
                final long currentTime = System.currentTimeMillis();
                // 过期时间,24小时
                long RETIME_MS = 24 * 60 * 60 * 1000;
                // Expired entries are collected first and removed after the loop, so the
                // collection is not changed while its iterator is in use.
                final ArrayList<Long> needRemoveTimeList = new ArrayList<>();
                Iterable<Long> timestamps = rewardRecordData.timestamps;
                if (timestamps != null) {
                    Iterator<Long> iterator = timestamps.iterator();
                    while (iterator.hasNext()){
                        long next = iterator.next();
                        // An entry expires 24 hours (86,400,000 ms) after it was recorded: a
                        // timestamp t stays counted until currentTime is greater than t +
                        // 86,400,000.
                        if (next + RETIME_MS < currentTime) {
                            needRemoveTimeList.add(Long.valueOf(next));
                        }
                    }
                }

                if (rewardRecordData.timestamps != null) {
                    rewardRecordData.timestamps.removeAll(needRemoveTimeList);
                }


                if (rewardRecordData.timestamps != null) {
                    // realCount is the number of rewarded views in the last 24 hours; it stays 0
                    // when the list is null.
                    realCount = rewardRecordData.timestamps.size();
                }
            }

        }


        RemoteConfig remoteConfig = App.remoteConfig;
        // The remote config must be set up before this runs; otherwise the Kotlin
        // uninitialized-property exception is thrown here.
        if (remoteConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            throw null;
        }
        long maxAwardNum = remoteConfig.getLong("KEY_MAX_AD_NUM_AWARD");
        RemoteConfig freeRemoteConfig = App.remoteConfig;
        if (freeRemoteConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            throw null;
        }
        long maxFreeNum = freeRemoteConfig.getLong("KEY_MAX_AD_NUM_FREE");

        // An award limit of 0 turns this cut-off off. Example: award 3 and free 2 give a limit of
        // 5, so realCount 5 opens the purchase screen instead of the dialog.
        if (maxAwardNum != 0 && maxAwardNum + maxFreeNum <= realCount) {
            // Setting the package limits this implicit action to components inside this app.
            Intent proActionIntent = new Intent("ACTION_EXAMPLEDEV_PURCHASE_PRO");
            Context context = App.appContext;
            proActionIntent.setPackage(context.getPackageName());
            startActivity(proActionIntent);
            return;
        }

        // Cancelling the dialog goes to NoOpCancelListener, and each close listener is handed the
        // dialog itself.
        final RewardDialogView rewardDialogView = new RewardDialogView(MainActivity.this);
        final AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this)
                .setView(rewardDialogView)
                .setOnCancelListener(new NoOpCancelListener())
                .show();

        Window window = alertDialog.getWindow();
        if (window != null) {
            // Removing the window background leaves only the custom view's own drawing visible.
            window.setBackgroundDrawable(null);
        }

        rewardDialogView.setNeedCloseListener(new NeedCloseListener(0, alertDialog));
        rewardDialogView.setJustCloseListener(new JustCloseListener(alertDialog));
        rewardDialogView.setAdRewardedListener(new AdRewardedListener(wrappedCallback));
        rewardDialogView.setAdShowListener(new AdShowListener(null));

        // A free limit of 0 falls back to RewardRecord.DEFAULT_MAX_AD_NUM. Example: free limit 3
        // with realCount 1 shows 2 uses left and wires the free button.
        final long adFreeLimit = maxFreeNum == 0 ? RewardRecord.DEFAULT_MAX_AD_NUM : maxFreeNum;
        if (realCount < adFreeLimit) {
            String desc = getResources().getString(R.string.ad_free_left_times);
            // Without a %s placeholder in the string, the description is left as RewardDialogView
            // set it.
            if (!TextUtils.isEmpty(desc) && StringsKt.indexOf(desc, "%s", 0, false) >= 0) {
                Object[] args = new Object[1];
                args[0] = Long.valueOf(adFreeLimit - realCount);
                final String formatDesc = String.format(desc, args);
                rewardDialogView.setDesc(formatDesc);
            }
            // The free button is relabelled and wired only while recent uses stay below the free
            // limit; otherwise it is left as RewardDialogView set it.
            final FreeButtonClickListener freeButtonClickListener = new FreeButtonClickListener(null, wrappedCallback, alertDialog);
            final RewardDialogBinding dialogBinding = rewardDialogView.binding;
            dialogBinding.freeButton.setText(rewardDialogView.getContext().getString(R.string.get_it_for_free));
            dialogBinding.freeButton.setOnClickListener(freeButtonClickListener);
        }
    }

    /**
     * Accepts only ACTION_SEND intents with an image/ MIME type. The EXTRA_STREAM URI is
     * preferred, and the intent data is the fallback.
     */
    public final void handleShareIntent(final Intent intent) {
        if (Intrinsics.areEqual(Intent.ACTION_SEND, intent != null ? intent.getAction() : null)) {
            String type = intent.getType();
            if (type != null && StringsKt.startsWith(type, "image/", false)) {
                final Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                final Uri uri = imageUri != null ? imageUri : intent.getData();
                if (uri != null) {
                    try {
                        Context context = App.appContext;
                        // This call throws when the URI was not granted as persistable; the error
                        // is logged, and processing still goes ahead with a temporary grant.
                        context.getContentResolver().takePersistableUriPermission(uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Posted whether or not a URI was found, so a null URI also reaches
                // UriProcessTask.
                App.mainHandler.post(new UriProcessTask(uri, NONE_INDEX, this));
            }
        }
    }

    /**
     * Throws the Kotlin uninitialized-property exception if called before onCreate has assigned
     * binding.
     */
    public final ActivityMainBinding getBinding() {
        ActivityMainBinding activityMainBinding = this.binding;
        if (activityMainBinding != null) {
            return activityMainBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * isPro is re-read on every call, so onResume picks up a change in pro status each time the
     * screen returns.
     */
    public final String getAppName() {
        return getString(isPro() ? R.string.app_name_pro : R.string.app_name);
    }

    // A failed preference read counts as not pro
    private static boolean isPro() {
        try {
            // PAYMENT_IS_PRO defaults to false when it has never been written.
            return App.getPrefs().getBoolean("PAYMENT_IS_PRO", false);
        } catch (Exception e) {
            g_2.i();
            return false;
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picked image is used only when the result is OK and carries data. It takes the same
        // UriProcessTask path as shared images.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            final Uri imageUri = data.getData();
            App.mainHandler.post(new UriProcessTask(imageUri, NONE_INDEX, this));
        } else if (requestCode == REQUEST_STORAGE && resultCode == RESULT_OK) {
            Objects.toString(getExternalCacheDir());
        }
    }

    @Override
    public void onClick(final View view) {
        final Integer viewId = view != null ? view.getId() : null;
        Function0<Unit> callback = null;
        if (viewId != null && viewId == R.id.ivMore) {
            final PopupMenu popupMenu = new PopupMenu(this, view);
            // The pro menu and the standard menu are chosen with the same isPro check; choices are
            // handled in onMenuItemClick.
            if (isPro()) {
                popupMenu.getMenuInflater().inflate(R.menu.menu_main_pro, popupMenu.getMenu());
            } else {
                popupMenu.getMenuInflater().inflate(R.menu.menu_main, popupMenu.getMenu());
            }

            popupMenu.show();
            popupMenu.setOnMenuItemClickListener(this);
        } else if (viewId != null && viewId == R.id.tvFreeEdit) {
            // The selected state of tvFreeEdit holds the mode; it is copied into the merge view
            // and decides whether ivAdd is shown.
            boolean newSelectState = !getBinding().tvFreeEdit.isSelected();

            getBinding().tvFreeEdit.setSelected(newSelectState);

            getBinding().ivEmoji.setIsFreeEdit(newSelectState);
            final ImageView ivAdd = getBinding().ivAdd;
            ivAdd.setVisibility(newSelectState ? View.VISIBLE : View.GONE);

            // 不论选择谁，都先取消ivEmoji上的选择
            final EmojiMergeView emojiMergeView = getBinding().ivEmoji;
            emojiMergeView.renderer.setSelectedIndex(-1);
            // invalidate is needed so that the cleared selection is redrawn.
            emojiMergeView.invalidate();
        } else if (viewId != null && viewId == R.id.ivGetPro) {
            this.startActivity(new Intent(this, PurchaseProActivity.class));
        } else if (viewId != null && viewId == R.id.ivAdd) {
            final Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            try {
                // If no app handles ACTION_PICK, the ActivityNotFoundException is caught and a
                // toast is shown instead.
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Open selector failed.", Toast.LENGTH_SHORT).show();
            }
        } else if (viewId != null && viewId == R.id.tvShare) {
            // Renders the merge view at its current size into an ARGB_8888 bitmap, using the
            // view's offsets, then posts SaveBitmapTask. The view must already be laid out,
            // because Bitmap.createBitmap rejects a width or height of 0.
            class ShareCallback implements Function0<Unit> {
                @Override
                public Unit invoke() {
                    EmojiMergeView view = getBinding().ivEmoji;
                    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    view.renderer.draw(canvas, view.offsetX, view.offsetY);
                    App.mainHandler.post(new SaveBitmapTask(MainActivity.this, bitmap));
                    return Unit.INSTANCE;
                }
            }
            callback = new ShareCallback();
        } else
        if (viewId != null && viewId == R.id.ivSave) {
            // Renders the same way as sharing. The file name is the current time formatted by
            // DateFormats.saveNameFormat, with .jpg appended.
            class SaveCallback implements Function0<Unit> {
                @Override
                public Unit invoke() {
                    EmojiMergeView view = getBinding().ivEmoji;
                    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    view.renderer.draw(canvas, view.offsetX, view.offsetY);
                    String saveName = DateFormats.saveNameFormat.format(new Date()) + ".jpg";
                    String externalDir;

                    // Android 10 and later save through MediaStoreSaveTask without a permission
                    // check. Older versions need WRITE_EXTERNAL_STORAGE and save into the public
                    // Pictures directory.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        App.mainHandler.post(new MediaStoreSaveTask(bitmap, saveName));
                    } else {
                        externalDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
                        if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            App.mainHandler.post(new LegacySaveTask(bitmap, saveName, externalDir));
                        } else {
                            // When permission is missing, a headless fragment tagged AvoidOnResult
                            // is reused or added. The save request is stored in its callbacks
                            // under the same code passed to requestPermissions, so the result can
                            // find it.
                            final Activity activity = App.getActivity(MainActivity.this);
                            if (activity != null) {
                                PermissionFragment permissionFragment;
                                final FragmentManager fm = activity.getFragmentManager();
                                permissionFragment =
                                        (PermissionFragment)fm.findFragmentByTag("AvoidOnResult");
                                if (permissionFragment == null) {
                                    permissionFragment = new PermissionFragment();
                                    final FragmentTransaction transaction = fm.beginTransaction();
                                    transaction.add(permissionFragment, "AvoidOnResult");
                                    transaction.commitAllowingStateLoss();
                                    // Runs the add at once so the fragment is attached; a
                                    // framework Fragment throws IllegalStateException from
                                    // requestPermissions when it is not attached.
                                    fm.executePendingTransactions();
                                }
                                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                PermissionSaveRequest saveRequest = new PermissionSaveRequest(bitmap, saveName, externalDir);
                                permissionFragment.callbacks.put(9527, saveRequest);
                                permissionFragment.requestPermissions(permissions, 9527);
                            }
                        }
                    }
                    // Shown as soon as the save work has been posted or the permission requested.
                    Toast.makeText(MainActivity.this,getString(R.string.saved),Toast.LENGTH_SHORT).show();
                    return Unit.INSTANCE;
                }
            }
            callback = new SaveCallback();
        }
        // Only share and save set callback, so every other click ends here.
        if (callback != null) {
            requireProOrWatchAd(callback);
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        // AssetManager.list declares IOException; it is passed on unchecked
        try {
            super.onCreate(bundle);

            // Each required view is looked up in turn inside bindViews. missingId always holds the
            // view being looked up, so the exception after the block names the first one not
            // found.
            View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
            int missingId;
            bindViews: {
                missingId = R.id.ivAdContainer;
                FrameLayout adContainer = (FrameLayout) ViewBindingUtils.findChildViewById(rootView, R.id.ivAdContainer);
                if (adContainer == null) {
                    break bindViews;
                }
                missingId = R.id.ivAdd;
                ImageView ivAdd = (ImageView) ViewBindingUtils.findChildViewById(rootView, R.id.ivAdd);
                if (ivAdd == null) {
                    break bindViews;
                }
                missingId = R.id.ivEmoji;
                EmojiMergeView ivEmoji = (EmojiMergeView) ViewBindingUtils.findChildViewById(rootView, R.id.ivEmoji);
                if (ivEmoji == null) {
                    break bindViews;
                }
                missingId = R.id.ivGetPro;
                ImageView ivGetPro = (ImageView) ViewBindingUtils.findChildViewById(rootView, R.id.ivGetPro);
                if (ivGetPro == null) {
                    break bindViews;
                }
                missingId = R.id.ivMore;
                ImageView ivMore = (ImageView) ViewBindingUtils.findChildViewById(rootView, R.id.ivMore);
                if (ivMore == null) {
                    break bindViews;
                }
                missingId = R.id.ivProNeeded;
                TextView ivProNeeded = (TextView) ViewBindingUtils.findChildViewById(rootView, R.id.ivProNeeded);
                if (ivProNeeded == null) {
                    break bindViews;
                }
                missingId = R.id.ivSave;
                ImageView ivSave = (ImageView) ViewBindingUtils.findChildViewById(rootView, R.id.ivSave);
                if (ivSave == null) {
                    break bindViews;
                }
                missingId = R.id.ivTitle;
                TextView ivTitle = (TextView) ViewBindingUtils.findChildViewById(rootView, R.id.ivTitle);
                if (ivTitle == null) {
                    break bindViews;
                }
                missingId = R.id.tvDesc;
                TextView tvDesc = (TextView) ViewBindingUtils.findChildViewById(rootView, R.id.tvDesc);
                if (tvDesc == null) {
                    break bindViews;
                }
                missingId = R.id.tvFreeEdit;
                TextView tvFreeEdit = (TextView) ViewBindingUtils.findChildViewById(rootView, R.id.tvFreeEdit);
                if (tvFreeEdit == null) {
                    break bindViews;
                }
                missingId = R.id.tvShare;
                TextView tvShare = (TextView) ViewBindingUtils.findChildViewById(rootView, R.id.tvShare);
                if (tvShare == null) {
                    break bindViews;
                }
                missingId = R.id.vRecView;
                RecyclerView vRecView = (RecyclerView) ViewBindingUtils.findChildViewById(rootView, R.id.vRecView);
                if (vRecView == null) {
                    break bindViews;
                }
                missingId = R.id.vTab;
                TabLayout vTab = (TabLayout) ViewBindingUtils.findChildViewById(rootView, R.id.vTab);
                if (vTab == null) {
                    break bindViews;
                }
                // Reached only when all thirteen views were found.
                binding = new ActivityMainBinding((ConstraintLayout) rootView, adContainer, ivAdd, ivEmoji, ivGetPro,
                        ivMore, ivProNeeded, ivSave, ivTitle, tvDesc, tvFreeEdit, tvShare, vRecView, vTab);

                setContentView(getBinding().root);
                EdgeToEdgeHelper.apply(getBinding().root);

                getBinding().ivMore.setOnClickListener(this);
                getBinding().ivSave.setOnClickListener(this);
                getBinding().ivAdd.setOnClickListener(this);
                getBinding().ivGetPro.setOnClickListener(this);

                PurchaseManager.verifySignature();

                // An image shared at launch is handled once the binding exists; intents that
                // arrive later come through onNewIntent.
                handleShareIntent(getIntent());

                getBinding().vRecView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                RecyclerView recyclerView = getBinding().vRecView;
                // Each list item gets 10 dp before it and above it, and none after or below it.
                int startSpacing = DpUtils.dpToPx(10);
                int topSpacing = DpUtils.dpToPx(10);
                SpacingDecoration decoration = new SpacingDecoration();
                decoration.startSpacing = startSpacing;
                decoration.topSpacing = topSpacing;
                decoration.endSpacing = 0;
                decoration.bottomSpacing = 0;
                recyclerView.addItemDecoration(decoration);
                getBinding().vRecView.setAdapter(adapter);

                getBinding().tvShare.setOnClickListener(this);
                getBinding().tvFreeEdit.setOnClickListener(this);

                // Tab titles come from this array, but emojiGroups always holds five groups. A
                // title count above five would make onTabSelected index past the end of
                // emojiGroups.
                String[] items = getResources().getStringArray(R.array.items_emoji);
                for (int i = 0; i < 5; i++) {
                    final ArrayList<EmojiItem> emojiData = new ArrayList<>();
                    // A null result leaves the group empty, but the group is still added, which
                    // keeps group indexes aligned with folder numbers.
                    String[] strings = getResources().getAssets().list(String.valueOf(i));
                    if (strings != null ){
                        for (String emojiFileName : strings) {
                            final EmojiItem emojiItem = new EmojiItem();
                            emojiItem.group = i;
                            // 文件名去掉后缀，得到真实的名字
                            emojiItem.name = StringsKt.replace(emojiFileName, ".svg", "", false);
                            String assetsUri = "file:///android_asset/" + i + "/" + emojiFileName;
                            emojiItem.uri = assetsUri;
                            // Names whose letter before .svg is a to g are marked featured.
                            // Example: 3/12a.svg is featured and 3/12.svg is not.
                            if (assetsUri.endsWith("a.svg") ||
                                    emojiItem.uri.endsWith("b.svg") ||
                                    emojiItem.uri.endsWith("c.svg") ||
                                    emojiItem.uri.endsWith("d.svg") ||
                                    emojiItem.uri.endsWith("e.svg") ||
                                    emojiItem.uri.endsWith("f.svg") ||
                                    emojiItem.uri.endsWith("g.svg")) {
                                // 标注热门
                                emojiItem.featured = true;
                            }
                            emojiData.add(emojiItem);
                        }
                    }
                    // Each group is sorted with EmojiComparator before it is stored; a group with
                    // one item or none is left as it is.
                    Comparator<EmojiItem> tempComparator = new EmojiComparator(0);
                    if (emojiData.size() > 1) {
                        // 排序列表
                        Collections.sort(emojiData, tempComparator);
                    }
                    emojiGroups.add(emojiData);
                }
                // getOrNull skips a missing group, but Kotlin's random throws
                // NoSuchElementException on an empty list, so folders 0 and 1 each need at least
                // one asset. An item from group 0 and then one from group 1 are passed to the
                // merge view in that order.
                ArrayList<EmojiItem> group0 = CollectionsKt.getOrNull(emojiGroups, 0);
                if (group0 != null) {
                    EmojiItem emojiItem = CollectionsKt.random(group0, Random.Default);
                    if (emojiItem != null) {
                        // 设置ivEmoji的总数据
                        getBinding().ivEmoji.setEmojiData(emojiItem);
                    }
                }
                ArrayList<EmojiItem> group1 = CollectionsKt.getOrNull(emojiGroups, 1);
                if (group1 != null) {
                    EmojiItem emojiItem = CollectionsKt.random(group1, Random.Default);
                    if (emojiItem != null) {
                        // 设置ivEmoji的总数据
                        getBinding().ivEmoji.setEmojiData(emojiItem);
                    }
                }

                // One tab per title. The first tab is selected as it is added, before the
                // selection listener below is registered.
                for (String item : items) {
                    Log.e("zdzd", "onCreate: " + item);
                    TabLayout.Tab newTab = getBinding().vTab.newTab();

                    // The title becomes the content description only when the tab has none.
                    if (TextUtils.isEmpty(newTab.contentDesc) && !TextUtils.isEmpty(item)) {
                        newTab.view.setContentDescription(item);
                    }
                    newTab.text = item;
                    TabLayout.TabView tabView = newTab.view;
                    if (tabView != null) {
                        tabView.update();
                    }

                    // Append the tab, renumber the following tabs and add its view
                    TabLayout tabLayout = getBinding().vTab;
                    ArrayList<TabLayout.Tab> tabs = tabLayout.tabs;
                    boolean wasEmpty = tabs.isEmpty();
                    int position = tabs.size();
                    if (newTab.parent != tabLayout) {
                        throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
                    }
                    newTab.position = position;
                    tabs.add(position, newTab);
                    int count = tabs.size();
                    int newIndicatorPosition = -1;
                    // The tab is appended at index size, so this loop never runs. Example: with 2
                    // tabs, position 2 and count 3 give no iteration, and indicatorPosition
                    // becomes -1.
                    for (int index = position + 1; index < count; index++) {
                        if (tabs.get(index).position == tabLayout.indicatorPosition) {
                            newIndicatorPosition = index;
                        }
                        tabs.get(index).position = index;
                    }
                    tabLayout.indicatorPosition = newIndicatorPosition;
                    TabLayout.TabView addedView = newTab.view;
                    addedView.setSelected(false);
                    addedView.setActivated(false);
                    int viewPosition = newTab.position;
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    float weight;
                    // In fixed mode with fill gravity, every tab gets width 0 and weight 1 and
                    // shares the strip equally; otherwise each tab wraps its content.
                    if (tabLayout.mode == TabLayout.MODE_FIXED && tabLayout.tabGravity == TabLayout.GRAVITY_FILL) {
                        params.width = 0;
                        weight = 1.0F;
                    } else {
                        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                        weight = 0.0F;
                    }
                    params.weight = weight;
                    tabLayout.slidingTabIndicator.addView(addedView, viewPosition, params);
                    // Only the first tab added is selected here.
                    if (wasEmpty) {
                        TabLayout parent = newTab.parent;
                        if (parent == null) {
                            throw new IllegalArgumentException("Tab not attached to a TabLayout");
                        }
                        parent.selectTab(newTab, true);
                    }
                }

                TabLayout tabLayout = getBinding().vTab;
                // Selecting a tab swaps the adapter to the group at the tab's position and passes
                // that position to the renderer. Reselecting only updates the renderer. A null tab
                // counts as position 0.
                TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        int selected;
                        if (tab != null) {
                            selected = tab.position;
                        } else {
                            selected = 0;
                        }
                        MainActivity.this.adapter.items = MainActivity.this.emojiGroups.get(selected);
                        MainActivity.this.adapter.refresh();

                        // 修改emoji的显示Emoji
                        EmojiMergeView emojiMergeView = getBinding().ivEmoji;
                        emojiMergeView.renderer.setSelectedIndex(selected);
                        emojiMergeView.invalidate();
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                        int selected;
                        if (tab != null) {
                            selected = tab.position;
                        } else {
                            selected = 0;
                        }
                        EmojiMergeView emojiMergeView = getBinding().ivEmoji;
                        emojiMergeView.renderer.setSelectedIndex(selected);
                        emojiMergeView.invalidate();
                    }

                };
                // Added directly to selectedListeners, skipping a duplicate, so every later
                // selection reaches it.
                ArrayList<TabLayout.BaseOnTabSelectedListener> tabListeners = tabLayout.selectedListeners;
                if (!tabListeners.contains(tabListener)) {
                    tabListeners.add(tabListener);
                }

                // The initial tab selection happened before the listener existed, so group 0 is
                // loaded into the list here.
                adapter.items = emojiGroups.get(NONE_INDEX);
                adapter.refresh();

                // Selections in the list go to TabSelectTask, built with NONE_INDEX and this
                // activity.
                adapter.onSelectedListener = new TabSelectTask(NONE_INDEX,this);

                return;
            }
            // Reached only through a break; getResourceName turns missingId into the readable name
            // of the view not found.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    @Override
    public final boolean onMenuItemClick(final MenuItem item) {
        final Integer itemId = item != null ? item.getItemId() : null;
        if (itemId != null && itemId == R.id.setting) {
            startActivity(new Intent(MainActivity.this, SettingActivity.class));
        } else if (itemId != null && itemId == R.id.share) {
            IntentHelper.shareApp(this);
        } else if (itemId != null && itemId == R.id.feedback) {
            IntentHelper.sendFeedback(this, getAppName() + "-Feedback");
        } else if (itemId != null && itemId == R.id.rateUs) {
            IntentHelper.rateApp(this);
        } else if (itemId != null && itemId == R.id.removeAd) {
            startActivity(new Intent(MainActivity.this, PurchaseProActivity.class));
            return true;
        }
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();

        getBinding().ivTitle.setText(getAppName());

        ImageView ivGetPro = getBinding().ivGetPro;
        ivGetPro.setVisibility(isPro() ? View.GONE : View.VISIBLE);
        adapter.refresh();

        final TextView ivProNeeded = getBinding().ivProNeeded;
        ivProNeeded.setVisibility((isPro() || !getBinding().ivEmoji.hasEmoji()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleShareIntent(intent);
    }

    /**
     * The cast to the type parameter is unchecked, so any Throwable, checked or not, leaves here
     * without a throws clause. Returning RuntimeException lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
