/*
 * Robolectric tests for SettingsAdapter, whose constructor argument decides the role it plays:
 * forwarding crash events to analytics, posting analytics events, handling settings versions,
 * combining tasks, calling the App Set ID binder, ad callbacks, error JSON and a WebView provider
 * proxy.
 */
package app.bridge;

import static org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil.createInvocationHandlerFor;
import static org.junit.Assert.*;

import android.os.*;
import android.util.JsonWriter;
import android.webkit.*;
import androidx.lifecycle.p_2;
import appset.*;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.tasks.*;
import java.io.StringWriter;
import java.lang.reflect.*;
import java.util.*;
import org.chromium.support_lib_boundary.*;
import org.json.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import tracking.*;

@RunWith(RobolectricTestRunner.class)
public class SettingsAdapterTest {
  static void idle() { Shadows.shadowOf(Looper.getMainLooper()).idle(); }

  /**
   * writeJson expects an open object, so the helper begins and ends one around it and returns the
   * resulting text.
   */
  static String json(Object description) throws Exception {
    StringWriter s = new StringWriter(); JsonWriter w = new JsonWriter(s);
    w.beginObject(); new SettingsAdapter(description).writeJson(w); w.endObject(); w.close();
    return s.toString();
  }

  @Test public void crashEventToAnalytics() {
    List<Object> got = new ArrayList<>(); Bundle p = new Bundle();
    new SettingsAdapter((eventlog.AnalyticsEventLogger) (o, n, b) -> got.addAll(List.of(o, n, b))).logCrashEvent(p);
    // Crash events go out with origin clx and name _ae, and the bundle is passed as given.
    assertEquals(List.of("clx", "_ae", p), got);
  }

  @Test public void analyticsEvent() {
    ServiceState state = new ServiceState(new ServiceLogger());
    AnalyticsService svc = new AnalyticsService(state, Looper.getMainLooper());
    Bundle p = new Bundle(); p.putString("k", "v");
    new SettingsAdapter(svc).logEvent("app1", "buy", p);
    // logEvent posts to the service's looper, so nothing is recorded until the looper is idled.
    assertTrue(svc.events.isEmpty());
    idle();
    new SettingsAdapter(svc).logEvent("", "open", p);
    // A service with no state and a null app id must still run without an exception.
    new SettingsAdapter(new AnalyticsService(null, Looper.getMainLooper())).logEvent(null, "x", p);
    idle();
    assertEquals(List.of("app1/buy/[k]"), svc.events);
    // The empty app id drops the event and logs a warning instead; recorded events read
    // appId/name/[parameter keys].
    assertEquals(List.of("AppId not known when logging event: open"), state.logger.lines);
  }

  @Test public void settingsTransform() throws Exception {
    SettingsAdapter a = new SettingsAdapter();
    String j = "\"cache_duration\":60,\"features\":{\"collect_reports\":false}}";
    settings.SettingsData v3 = a.transformSettings(new JSONObject("{\"settings_version\":3," + j));
    settings.SettingsData v2 = a.transformSettings(new JSONObject("{\"settings_version\":2," + j));
    // Version 3 keeps cache_duration 60 and collect_reports false; version 2 ignores both and gets
    // 3600 and true.
    assertEquals("60 false 3600 true", v3.cacheDuration + " " + v3.collectReports + " " + v2.cacheDuration + " " + v2.collectReports);
    // Without settings_version the transform throws rather than assuming a version.
    assertThrows(JSONException.class, () -> a.transformSettings(new JSONObject("{" + j)));
  }

  @Test public void completesWithCopyOfTasks() {
    Task<Integer> a = Tasks.forResult(1), b = Tasks.forException(new Exception());
    List<Task<Integer>> list = new ArrayList<>(List.of(a, b));
    Task<?> all = (Task<?>) new SettingsAdapter(list).then(null);
    list.add(a);
    // The result is a copy taken at call time: the later add is not seen, and the failed task b
    // does not fail the whole.
    assertEquals(List.of(a, b), all.getResult());
  }

  @Test public void appSetIdService() throws Exception {
    int[] status = {0};
    Binder service = new Binder() {
      protected boolean onTransact(int code, Parcel in, Parcel reply, int flags) throws RemoteException {
        // The fake service checks the interface token and expects a 1 and two null strings, then
        // answers through the callback binder with the current status and an id.
        in.enforceInterface(ServiceConstants.DESCRIPTOR);
        if (in.readInt() != 1 || in.readString() != null || in.readString() != null) return false;
        Parcel r = Parcel.obtain(); r.writeInt(status[0]); r.writeString("set-id");
        in.readStrongBinder().transact(FIRST_CALL_TRANSACTION, r, null, 0);
        r.recycle(); reply.writeNoException(); return true;
      }
    };
    TaskCompletionSource<String> ok = new TaskCompletionSource<>(), bad = new TaskCompletionSource<>();
    new SettingsAdapter().accept(new ServiceStub(service), ok);
    // Binder calls within one process run onTransact directly, so the first call has already
    // completed with status 0 before this change.
    status[0] = 17;
    new SettingsAdapter().accept(new ServiceStub(service), bad);
    assertEquals("set-id", ok.getTask().getResult());
    // A nonzero status fails the task with an ApiException carrying that code.
    assertEquals(17, ((ApiException) bad.getTask().getException()).getStatusCode());
  }

  @Test public void adsCallbacks() throws Exception {
    wo0 listener = new wo0();
    Object h = new results.ResultHolder();
    new SettingsAdapter(listener).f(h);
    new SettingsAdapter(listener).s(new Exception("bad"));
    p_2 e7 = (p_2) listener.events.get(0);
    fg0 e10 = (fg0) listener.events.get(1);
    assertSame(h, e7.b);
    // f posts event 7 holding the result; s posts event 10 with the exception message.
    assertEquals("7 10 bad", e7.a + " " + e10.a + " " + e10.b);
    adview.AdContext ctx = new adview.AdContext(); int[] n = {0};
    // With no adListener set, l does nothing; once a listener is set, it is called exactly once.
    new SettingsAdapter(ctx).l("u", 1, "d", false);
    ctx.adListener = () -> n[0]++;
    new SettingsAdapter(ctx).l("u", 1, "d", false);
    assertEquals(1, n[0]);
    assertEquals("{\"params\":{\"error_description\":\"oops\"}}", json("oops"));
    // A null description gives an empty params object instead of a null field.
    assertEquals("{\"params\":{}}", json(null));
    android.content.Context app = RuntimeEnvironment.getApplication();
    assertSame(app, ((provider.AnalyticsWrapper) new SettingsAdapter(new provider.ContextHolder(app)).get()).context);
  }

  @Test public void webViewProvider() {
    WebViewClient client = new WebViewClient(); Object[] made = {null, null};
    Class<?>[] kinds = {WebViewProviderFactoryBoundaryInterface.class, WebViewProviderBoundaryInterface.class, StaticsBoundaryInterface.class};
    // One proxy implements all three boundary interfaces. createInvocationHandlerFor wraps it so
    // the adapter can call back through the same proxy, and every other method returns true.
    made[1] = Proxy.newProxyInstance(getClass().getClassLoader(), kinds, (p, m, a) -> switch (m.getName()) {
      case "createWebView" -> { made[0] = a[0]; yield createInvocationHandlerFor(p); }
      case "getStatics" -> createInvocationHandlerFor(p);
      case "getSupportedFeatures" -> new String[]{"FEATURE"};
      case "getWebViewClient" -> client;
      default -> true;
    });
    SettingsAdapter ad = new SettingsAdapter(made[1]);
    WebView view = new WebView(RuntimeEnvironment.getApplication());
    assertArrayEquals(new String[]{"FEATURE"}, ad.getSupportedFeatures());
    assertSame(client, ad.createWebView(view).getWebViewClient());
    // createWebView passes the caller's WebView through to the factory.
    assertSame(view, made[0]);
    assertTrue(ad.getStatics().isMultiProcessEnabled());
  }
}
