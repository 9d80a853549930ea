/*
 * Builds Play Store, mailto and subscription-page intents from the calling activity's package
 * name. Every intent goes through one launcher that catches any exception from startActivity and
 * prints it.
 */
package util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Share, rate, feedback and subscription intents. A missing target app only logs.
 */
public final class IntentHelper {
    public static final String FEEDBACK_EMAIL = "FEEDBACK_EMAIL";

    public static void shareApp(Activity activity) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // A null title lets the system chooser use its default heading.
        start(activity, Intent.createChooser(send, null));
    }

    public static void rateApp(Activity activity) {
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static void sendFeedback(Activity activity, String subject) {
        // ACTION_SENDTO with a mailto URI limits the choice to email apps; the subject travels as
        // an extra.
        start(activity, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + FEEDBACK_EMAIL))
                .putExtra(Intent.EXTRA_SUBJECT, subject));
    }

    public static void openSubscription(Activity activity, String sku) {
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?sku="
                + sku + "&package=" + activity.getPackageName())));
    }

    private static void start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
