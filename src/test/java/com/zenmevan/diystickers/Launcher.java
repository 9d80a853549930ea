/*
 * Boots the app's start screen under Robolectric in a fixed 360x640 dp xxhdpi configuration and
 * lays it out to a full 1080x1920 frame. It then prints its visible views and draws it into a PNG.
 * main runs the test through JUnit so it can be started outside a test runner.
 */
package com.zenmevan.diystickers;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: Robolectric is the host. Starts MainActivity through its LAUNCHER intent (or the
 * screen named by -Dscreen=NAME), prints the visible views and writes target/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Launcher {
    public static void main(String[] args) {
        JUnitCore.runClasses(Launcher.class).getFailures().forEach(f -> System.out.println(f.getTrace()));
        // The exit status is 0 even when the test fails; failures show up only as printed traces.
        System.exit(0);
    }

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "MainActivity");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // The default resolves the LAUNCHER activity through the package manager; any other value
        // is taken as a simple class name in this package, as in -Dscreen=SettingActivity.
        String name = screen.equals("MainActivity") ? launcher.activityInfo.name : "com.zenmevan.diystickers." + screen;
        Robolectric.buildService(SvgService.class).create();
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // 1080x1920 px is 360x640 dp at the xxhdpi factor of 3, matching the @Config qualifiers.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println(screen + " shows:");
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/" + screen + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/" + screen + ".png");
    }

    static void print(View view) {
        // Returning here skips the whole subtree of a hidden view, not just the view itself.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Ids above 0x7f000000 belong to the app's own resources, so their entry names resolve;
        // other ids are not printed by name.
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println("  " + view.getResources().getResourceEntryName(view.getId()) + text);
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
