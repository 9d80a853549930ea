/*
 * Robolectric tests for the roles that each Dispatcher constructor selects: breadcrumb JSON, flag
 * reads from preferences or a content provider, caption parsing, ad callbacks, cached settings, a
 * task latch, App Set ID error mapping and response delivery. Flags is a fake provider that feeds
 * the flag reads.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.content.*;
import android.database.*;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.*;
import com.google.android.gms.common.api.*;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.tasks.*;
import java.io.*;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import storage.DatabaseParams;

@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {
  /**
   * Answers from the last path segment: none gives a null cursor, dup gives two rows with key k
   * and values 1 then 2, and a number n gives rows k0/v0 through k(n-1)/v(n-1).
   */
  public static class Flags extends ContentProvider {
    public Cursor query(Uri u, String[] cols, String s, String[] a, String o) {
      String n = u.getLastPathSegment();
      if (n.equals("none")) return null;
      MatrixCursor c = new MatrixCursor(cols);
      if (n.equals("dup")) { c.addRow(new Object[]{"k", 1}); c.addRow(new Object[]{"k", 2}); }
      else for (int i = 0; i < Integer.parseInt(n); i++) c.addRow(new Object[]{"k" + i, "v" + i});
      return c;
    }
    public boolean onCreate() { return true; }
    public String getType(Uri u) { return null; }
    public Uri insert(Uri u, ContentValues v) { return null; }
    public int delete(Uri u, String s, String[] a) { return 0; }
    public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
  }

  static Context app() { return RuntimeEnvironment.getApplication(); }

  /**
   * The Flags provider must already be registered under t.flags before this is called.
   */
  static Map<?, ?> flags(String path) {
    Uri u = Uri.parse("content://t.flags/" + path);
    return (Map<?, ?>) new Dispatcher(0, new com.google.android.gms.internal.measurement.x4_2(app().getContentResolver(), u)).b();
  }

  static Task<?> failed(int code) { return Tasks.forException(new ApiException(new Status(code))); }

  @Test public void breadcrumb() throws Exception {
    Bundle p = new Bundle(); p.putString("item", "cat");
    List<String> got = new ArrayList<>(); Dispatcher d = new Dispatcher();
    // This event comes before any sink is registered and is dropped, so got sees only the second
    // one.
    d.onEvent("share", p);
    d.register(got::add);
    d.onEvent("share", p);
    assertEquals(List.of("$A$:{\"name\":\"share\",\"parameters\":{\"item\":\"cat\"}}"), got);
    // A null bundle throws rather than counting as empty.
    assertThrows(NullPointerException.class, () -> Dispatcher.toEventJson("x", null));
  }

  @Test public void flags() {
    SharedPreferences prefs = app().getSharedPreferences("f", 0);
    // With 4 as its first argument the dispatcher reads flag_configuration, defaulting to {}.
    assertEquals("{}", new Dispatcher(4, prefs).b());
    prefs.edit().putString("flag_configuration", "{1}").commit();
    assertEquals("{1}", new Dispatcher(4, prefs).b());
    Robolectric.buildContentProvider(Flags.class).create("t.flags");
    // A null cursor and an empty one both give an empty map.
    assertEquals(Map.of(), flags("none")); assertEquals(Map.of(), flags("0"));
    // 256 rows still fit an ArrayMap; 257 rows switch the result to a HashMap.
    Map<?, ?> small = flags("256"), big = flags("257");
    assertTrue(small instanceof androidx.collection.ArrayMap); assertEquals(256, small.size()); assertEquals("v255", small.get("k255"));
    assertTrue(big instanceof HashMap); assertEquals("v256", big.get("k256"));
    // On duplicate keys the last row wins, and its integer 2 comes back as the string 2.
    assertEquals(Map.of("k", "2"), flags("dup"));
  }

  @Test public void captionFormats() {
    byte[] data = {5, 2, 9, 9, (byte) 134, 14, (byte) 0xC2, 'e', 'n', 'g', (byte) 0x85, 0x40, 0, 'f', 'r', 'a', 0, 0x40, 0, 77, 7, 1, 0};
    List<e8_2> f = new Dispatcher(0, null).parseCaptionFormats(new pa_2(data));
    e8_2 a = f.get(0), b = f.get(1);
    assertEquals(2, f.size());
    assertEquals("application/cea-708 eng 5 1", a.mime + " " + a.language + " " + a.channel + " " + a.initData.get(0)[0]);
    // The second format has no init data, so its initData is null rather than empty.
    assertEquals("application/cea-608 fra 1 null", b.mime + " " + b.language + " " + b.channel + " " + b.initData);
    List<e8_2> held = new ArrayList<>();
    // A dispatcher that already holds a list returns that list as is, without parsing.
    assertSame(held, new Dispatcher(0, held).parseCaptionFormats(new pa_2(new byte[]{5, 1, 9})));
  }

  @Test public void adsCallbacks() throws Exception {
    byte[] bytes = {1};
    assertSame(bytes, new Dispatcher(0, bytes).a_7().bytes());
    List<Object> got = new ArrayList<>(); ax holder = new ax(); holder.s = (y60) got::add; ow engine = new ow();
    // With 6 the holder's s listener gets a gx wrapping the engine; with 9 the sp0 message is
    // reported as an aj1 with code 12; with 1 the source object passes straight through.
    new Dispatcher(6, holder).d(engine);
    new Dispatcher(9, new sp0("boom")).d((qk0) got::add);
    hi1 src = new hi1();
    new Dispatcher(1, src).d((am0) got::add);
    assertSame(engine, ((gx) got.get(0)).a);
    assertEquals("12 boom", ((aj1) got.get(1)).code + " " + ((aj1) got.get(1)).message);
    assertSame(src, got.get(2));
    bh1 in = new bh1(); tj0 out = new tj0();
    assertSame(out, new Dispatcher(0, (uh1) x -> x == in ? out : null).h(in));
    org.robolectric.shadows.ShadowBinder.setCallingUid(4321);
    // i passes the Binder calling uid, 4321 here, to the supplied callback.
    new Dispatcher(0, new uz0(() -> (d11) (r, uid) -> { got.add(uid); return null; })).i(new e30());
    assertEquals(4321, got.get(3));
    SQLiteDatabase db = SQLiteDatabase.create(null);
    // The quote and SQL text come back unchanged from the table, stored as plain data.
    new Dispatcher(0, new DatabaseParams("k", "v'); DROP")).d_4(db);
    assertEquals("k v'); DROP", DatabaseUtils.stringForQuery(db, "SELECT name || ' ' || value FROM " + DatabaseParams.TABLE, null));
    db.close();
    // With 22 the dispatcher prints the held URL; with 1 and a null payload it falls back to
    // Object's default toString.
    assertEquals("http://a.b", new Dispatcher(22, new java.net.URL("http://a.b")).toString());
    assertTrue(new Dispatcher(1, null).toString().startsWith("app.bridge.Dispatcher@"));
    assertSame(app(), ((provider.AnalyticsBridge) new Dispatcher(0, new provider.ContextHolder(app())).get()).context);
  }

  @Test public void cachedSettings() throws Exception {
    File dir = new File(app().getFilesDir(), "c"), f = new File(dir, "com.crashlytics.settings.json");
    Dispatcher d = new Dispatcher(new files.FileStore(dir));
    // A missing file and unparsable text both read as null.
    assertNull(d.readCachedSettings());
    java.nio.file.Files.writeString(f.toPath(), "not json");
    assertNull(d.readCachedSettings());
    java.nio.file.Files.writeString(f.toPath(), "{\"settings_version\":3}");
    assertEquals(3, d.readCachedSettings().getInt("settings_version"));
  }

  @Test public void latchReleasedOnAnyOutcome() {
    for (int k = 0; k < 3; k++) {
      Dispatcher d = new Dispatcher(new Object());
      Task<Object> t = k == 0 ? Tasks.forResult("x") : k == 1 ? Tasks.forException(new Exception()) : Tasks.forCanceled();
      // The dispatcher is the success, failure and cancel listener, and whichever single outcome
      // occurs brings the latch to zero.
      t.addOnSuccessListener(Runnable::run, d).addOnFailureListener(Runnable::run, d).addOnCanceledListener(Runnable::run, d);
      assertEquals(0, ((CountDownLatch) d.payload).getCount());
    }
  }

  @Test public void appSetIdFailures() {
    Task<String> fallback = new TaskCompletionSource<String>().getTask();
    Dispatcher d = new Dispatcher(0, new appset.AppSetIdClient(() -> fallback));
    Task<String> ok = Tasks.forResult("id"), cancel = Tasks.forCanceled();
    // Success and cancellation pass through unchanged.
    assertSame(ok, d.then(ok)); assertSame(cancel, d.then(cancel));
    // Codes 43001 to 43003 and 17 return the fallback task from the client's supplier.
    for (int code : new int[]{43001, 43002, 43003, 17}) assertSame(fallback, d.then(failed(code)));
    // 43000 and 15 become new failures whose messages say internal error and timed out.
    assertTrue(((Task<?>) d.then(failed(43000))).getException().getMessage().contains("internal error"));
    assertTrue(((Task<?>) d.then(failed(15))).getException().getMessage().contains("timed out"));
    // Other codes, and failures that are not ApiExceptions, return the original task.
    for (Task<?> t : List.of(failed(8), Tasks.forException(new IOException()))) assertSame(t, d.then(t));
  }

  @Test public void volleyDelivery() {
    yb_2 request = new yb_2(); boolean[] ran = {false};
    new Dispatcher(new Handler(Looper.getMainLooper())).postResponse(request, new dc_2("body"), () -> ran[0] = true);
    // The request is marked at once, but the result waits for the main looper.
    assertTrue(request.A); assertNull(request.result);
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertEquals("body", request.result); assertTrue(ran[0]);
    // Delivery is marked before the request is finished.
    assertEquals(List.of("post-response", "done"), request.markers);
  }
}
