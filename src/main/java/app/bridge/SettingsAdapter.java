/*
 * Adapts one delegate object to many interfaces, with each method casting delegate to the type it
 * needs. WebView factory calls forward to a boundary interface, logging calls go to analytics or
 * crash loggers, settings JSON is turned into SettingsData, and accept makes a one-off binder
 * call. Which methods work depends on what the delegate actually is, and the no-argument
 * constructor leaves it null.
 */
package app.bridge;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.JsonWriter;
import android.util.Log;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.cb0;
import com.google.android.gms.internal.ads.ea0;
import com.google.android.gms.internal.ads.fg0;
import com.google.android.gms.internal.ads.wo0;
import com.google.android.gms.internal.ads.xm0;
import com.google.android.gms.internal.ads.yx1;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.inject.Provider;

import api.ApiDefinition;

import eventlog.AnalyticsEventLogger;

import crashevents.CrashEventLogger;

import request.SettingsRequest;

import adview.AdContext;

import provider.AnalyticsWrapper;
import provider.ContextHolder;

import parcel.RequestParcel;

import appset.ResultCallback;
import appset.ServiceProxy;
import appset.ServiceStub;

import settings.DefaultSettingsTransform;
import settings.SettingsData;
import settings.SettingsTransform;
import settings.SettingsTransformV3;

import storage.JsonWritable;

import results.ResultHolder;

import tracking.AnalyticsListener;
import tracking.AnalyticsService;
import tracking.EventTask;
import tracking.ServiceLogger;
import tracking.ServiceState;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public final class SettingsAdapter implements WebViewProviderFactory, cb0, yx1, AnalyticsListener, CrashEventLogger,
      JsonWritable, RemoteCall<ApiDefinition.Client, TaskCompletionSource>, Continuation, Provider {

   /**
    * Untyped target for every method; a delegate of the wrong type fails with a ClassCastException
    * only when the method runs.
    */
   public Object delegate;

   public SettingsAdapter() {
   }

   public SettingsAdapter(Object delegate) {
      this.delegate = delegate;
   }

   @Override
   public final String[] getSupportedFeatures() {
      return ((WebViewProviderFactoryBoundaryInterface)this.delegate).getSupportedFeatures();
   }

   @Override
   public final void logEvent(String appId, String name, Bundle params) {
      // TextUtils.isEmpty treats both null and "" as missing, so such events are never scheduled
      // and a warning is logged only when the service state exists; otherwise the event is queued
      // as an EventTask carrying this adapter.
      if (TextUtils.isEmpty(appId)) {
         ServiceState state = ((AnalyticsService)this.delegate).state;
         if (state != null) {
            ServiceLogger logger = state.logger;
            // checkInitialized runs on the logger before its warning channel is used.
            ServiceState.checkInitialized(logger);
            logger.warning.log("AppId not known when logging event", name);
         }
      } else {
         ((AnalyticsService)this.delegate).scheduler().post(new EventTask(this, appId, name, params));
      }
   }

   @Override
   public final void writeJson(JsonWriter writer) throws IOException {
      // The params object is always written, even when empty; error_description is added only
      // when the delegate string is not null.
      writer.name("params").beginObject();
      String description = (String)this.delegate;
      if (description != null) {
         writer.name("error_description").value(description);
      }

      writer.endObject();
   }

   @Override
   public final WebViewProviderBoundaryInterface createWebView(WebView view) {
      // The factory returns a plain object, which castToSuppLibClass turns into the boundary
      // interface type; getStatics converts its result the same way.
      return BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderBoundaryInterface.class,
            ((WebViewProviderFactoryBoundaryInterface)this.delegate).createWebView(view));
   }

   @Override
   public final void accept(ApiDefinition.Client client, TaskCompletionSource source) throws RemoteException {
      // The parcel must be written in the order the remote side reads it: interface token, then 1
      // to mark a present parcelable, then the request fields, then the callback binder through
      // which the result reaches source.
      ServiceProxy proxy = (ServiceProxy)((ServiceStub)client).getService();
      RequestParcel request = new RequestParcel(null, null);
      ResultCallback callback = new ResultCallback(source);
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken(proxy.descriptor);
      data.writeInt(1);
      request.writeToParcel(data, 0);
      data.writeStrongBinder(callback);
      Parcel reply = Parcel.obtain();
      try {
         // Flags 0 make a blocking call, and readException rethrows any exception the remote side
         // wrote; both parcels are recycled whether the call succeeds or throws.
         proxy.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
         reply.readException();
      } finally {
         data.recycle();
         reply.recycle();
      }
   }

   @Override
   public final StaticsBoundaryInterface getStatics() {
      return BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface.class,
            ((WebViewProviderFactoryBoundaryInterface)this.delegate).getStatics());
   }

   @Override
   public final Object get() {
      Context context = ((ContextHolder)this.delegate).getContext();
      // Each call creates a new wrapper from the holder's context.
      return AnalyticsWrapper.create(context);
   }

   @Override
   public final void f(Object result) {
      xm0 listener = (wo0)this.delegate;
      ResultHolder holder = (ResultHolder)result;
      // Z is called while holding the listener's monitor, which serialises it with s below and
      // with any other code locked on the same listener.
      synchronized(listener) {
         listener.Z(new androidx.lifecycle.p_2(7, holder));
      }
   }

   public final SettingsData transformSettings(JSONObject json) throws JSONException {
      // getInt throws JSONException when settings_version is missing or not numeric. Version 3
      // uses SettingsTransformV3, and any other number, such as 2, is logged and handled by
      // DefaultSettingsTransform.
      int version = json.getInt("settings_version");
      SettingsTransform transform;
      if (version != 3) {
         Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.");
         transform = new DefaultSettingsTransform();
      } else {
         transform = new SettingsTransformV3();
      }

      return transform.toSettings((SettingsRequest)this.delegate, json);
   }

   /**
    * Forwards the crash event params under the fixed origin "clx" and name "_ae".
    */
   @Override
   public final void logCrashEvent(Bundle params) {
      ((AnalyticsEventLogger)this.delegate).logEvent("clx", "_ae", params);
   }

   @Override
   public final Object then(Task task) {
      ArrayList list = new ArrayList<>();
      // Copies the delegate collection so that changes made to it afterwards do not affect the
      // returned task's result. The incoming task result is ignored.
      list.addAll((Collection)this.delegate);
      return Tasks.forResult(list);
   }

   @Override
   public final void l(String url, int code, String description, boolean flag) {
      // All four arguments are ignored, and the only effect is a call to o0 when an ad listener is
      // set.
      ea0 listener = ((AdContext)this.delegate).adListener;
      if (listener != null) {
         listener.o0();
      }
   }

   @Override
   public final void s(Throwable error) {
      // The error's message, which can be null, is passed inside an fg0 under the same listener
      // lock that f uses.
      xm0 listener = (wo0)this.delegate;
      String message = error.getMessage();
      synchronized(listener) {
         listener.Z(new fg0(10, message));
      }
   }
}
