/*
 * Demonstrates Dispatcher and runs either as a Robolectric JUnit test or from main. It logs a
 * breadcrumb to a registered sink, reads flags from the fake Flags content provider, parses one
 * caption record and delivers a queued network response on the main looper.
 */
package app.bridge;

import android.net.Uri;
import android.os.*;
import com.google.android.gms.internal.ads.*;
import org.junit.Test;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class BridgeExample {
  public static void main(String[] args) {
    Result r = JUnitCore.runClasses(BridgeExample.class);
    r.getFailures().forEach(f -> System.out.println(f.getTrace()));
    // Exit status 1 tells the shell that at least one test failed.
    System.exit(r.wasSuccessful() ? 0 : 1);
  }

  @Test public void run() {
    Dispatcher crumbs = new Dispatcher();
    crumbs.register(b -> System.out.println("breadcrumb: " + b));
    Bundle p = new Bundle(); p.putString("sticker", "cat");
    crumbs.onEvent("share", p);

    Robolectric.buildContentProvider(DispatcherTest.Flags.class).create("example.flags");
    // The path segment 3 makes the Flags provider return three key/value rows.
    Uri uri = Uri.parse("content://example.flags/3");
    System.out.println("flags: " + new Dispatcher(0, new com.google.android.gms.internal.measurement.x4_2(RuntimeEnvironment.getApplication().getContentResolver(), uri)).b());

    byte[] record = {(byte) 134, 7, 1, 'e', 'n', 'g', (byte) 0x82, 0x40, 0};
    for (Object o : new Dispatcher(0, null).parseCaptionFormats(new pa_2(record))) {
      e8_2 f = (e8_2) o;
      System.out.println("caption: " + f.mime + " " + f.language + " channel " + f.channel + " init " + f.initData.get(0)[0]);
    }

    yb_2 request = new yb_2();
    new Dispatcher(new Handler(Looper.getMainLooper())).postResponse(request, new dc_2("{\"pack\":\"cats\"}"),
        () -> System.out.println("volley: delivered " + request.result + ", markers " + request.markers));
    // postResponse only posts, so idling the looper is what runs the delivery and the completion
    // callback.
    Shadows.shadowOf(Looper.getMainLooper()).idle();
  }
}
