/*
 * Bundles many unrelated callback implementations into one class: the constructor records an
 * integer kind and an untyped payload, and each interface method casts payload to the type that
 * method expects. A given instance therefore works only for the methods that match what it was
 * built with. The methods b, d and toString switch on kind to pick a behaviour. Some methods share
 * state: register stores the handler that onEvent later reads, and onSuccess, onFailure and
 * onCanceled all count down the latch that the single Object constructor creates.
 */
package app.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.internal.ads.aj1;
import com.google.android.gms.internal.ads.am0;
import com.google.android.gms.internal.ads.ax;
import com.google.android.gms.internal.ads.b82;
import com.google.android.gms.internal.ads.bh1;
import com.google.android.gms.internal.ads.c70;
import com.google.android.gms.internal.ads.ch1;
import com.google.android.gms.internal.ads.cu1;
import com.google.android.gms.internal.ads.d11;
import com.google.android.gms.internal.ads.d52;
import com.google.android.gms.internal.ads.dc_2;
import com.google.android.gms.internal.ads.e30;
import com.google.android.gms.internal.ads.e8_2;
import com.google.android.gms.internal.ads.ek1;
import com.google.android.gms.internal.ads.fs1;
import com.google.android.gms.internal.ads.gx;
import com.google.android.gms.internal.ads.hi1;
import com.google.android.gms.internal.ads.l72;
import com.google.android.gms.internal.ads.mb_2;
import com.google.android.gms.internal.ads.ow;
import com.google.android.gms.internal.ads.pa_2;
import com.google.android.gms.internal.ads.q21;
import com.google.android.gms.internal.ads.qb_2;
import com.google.android.gms.internal.ads.qk0;
import com.google.android.gms.internal.ads.rm1;
import com.google.android.gms.internal.ads.sp0;
import com.google.android.gms.internal.ads.sr1;
import com.google.android.gms.internal.ads.t6_2;
import com.google.android.gms.internal.ads.tj0;
import com.google.android.gms.internal.ads.tz0;
import com.google.android.gms.internal.ads.uh1;
import com.google.android.gms.internal.ads.uz0;
import com.google.android.gms.internal.ads.wm0;
import com.google.android.gms.internal.ads.y60;
import com.google.android.gms.internal.ads.yb_2;
import com.google.android.gms.internal.measurement.x4_2;

import remote.DeliveryTask;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.inject.Provider;

import java.io.File;
import java.io.FileInputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import breadcrumbs.BreadcrumbHandler;
import breadcrumbs.BreadcrumbSource;

import androidx.collection.ArrayMap;

import crashevents.AnalyticsEventReceiver;

import ioutil.IoUtils;

import logging.Logger;

import provider.ContextHolder;
import provider.AnalyticsBridge;

import storage.DatabaseParams;

import org.json.JSONException;
import org.json.JSONObject;

import appset.AppSetIdClient;

import files.FileStore;

import response.AdResponse;

public final class Dispatcher implements fs1, c70, l72, wm0, tz0, ek1, ch1, Continuation, OnSuccessListener,
      OnFailureListener, OnCanceledListener, Provider, AnalyticsEventReceiver, BreadcrumbSource {

   // selects which behaviour the shared methods take
   public final int kind;
   /**
    * Holds the object that every method casts to its own expected type, so a mismatch between
    * kind, payload and the method called shows up as a ClassCastException at run time; register
    * replaces it after construction.
    */
   public Object payload;

   /**
    * Leaves payload null under kind 20, and register is one way it gets set later.
    */
   public Dispatcher() {
      this.kind = 20;
   }

   /**
    * Builds {"name":...,"parameters":{...}} by copying every Bundle entry as its raw value; for
    * example, name "purchase" with value=3 gives {"name":"purchase","parameters":{"value":3}}.
    * Entries whose value is null are dropped, because JSONObject.put removes a key given null, and
    * a NaN or infinite double makes put throw JSONException.
    */
   public static String toEventJson(String name, Bundle params) throws JSONException {
      JSONObject event = new JSONObject();
      JSONObject parameters = new JSONObject();

      for(String key : params.keySet()) {
         parameters.put(key, params.get(key));
      }

      event.put("name", name);
      event.put("parameters", parameters);
      return event.toString();
   }

   @Override
   public final b82 a_7() {
      // Requires payload to be a byte[], which is wrapped in a new d52 on each call.
      return new d52((byte[])this.payload);
   }

   @Override
   public final Object b() {
      // Kind 4 reads the stored string and returns "{}" when the key is absent; every other kind
      // takes the query path and returns a Map from column 0 to column 1.
      switch (this.kind) {
         case 4:
            SharedPreferences preferences = (SharedPreferences)this.payload;
            return preferences.getString("flag_configuration", "{}");
         default:
            x4_2 store = (x4_2)this.payload;
            Cursor cursor = store.a.query(store.b, x4_2.i, null, null, null);
            // A null cursor and a cursor with zero rows both yield an immutable empty map.
            if (cursor == null) {
               return Collections.emptyMap();
            }

            try {
               int count = cursor.getCount();
               if (count == 0) {
                  return Collections.emptyMap();
               }

               Map map;
               // Above 256 rows, a HashMap is sized to the row count with load factor 1.0 so it
               // does not rehash while filling; for example, 300 rows gives capacity 300, while
               // smaller results go into a compact ArrayMap.
               if (count > 256) {
                  map = new HashMap(count, 1.0F);
               } else {
                  map = new ArrayMap(count);
               }

               // Rows are read in cursor order, so a key that appears twice keeps the value from
               // its last row.
               while(cursor.moveToNext()) {
                  map.put(cursor.getString(0), cursor.getString(1));
               }

               return map;
            } finally {
               // The cursor is closed on every exit from the try, including the zero-count return.
               cursor.close();
            }
      }
   }

   /**
    * Reads data.c as a run of tag, length and body blocks and creates one caption format per entry
    * of each block tagged 134. If no such block appears, the list held in payload is returned
    * unchanged, and each new 134 block starts a fresh list, so only the last one's entries come
    * back.
    */
   public final List parseCaptionFormats(pa_2 data) {
      rm1 parser = new rm1(data.c);

      List formats = (List)this.payload;
      while (parser.n() > 0) {
         int tag = parser.v();
         int length = parser.v();
         // end is b plus the block length, and i(end) is called after every block whatever its
         // tag, so the next tag is taken relative to end and not to where the entry loop stopped.
         int end = parser.b + length;
         if (tag == 134) {
            formats = new ArrayList();
            // Only the low five bits count entries, so a value of 0xE3 gives 3 entries.
            int count = parser.v() & 31;

            for(int index = 0; index < count; ++index) {
               String language = parser.a(3, sr1.c);
               int flags = parser.v();
               int isDigital;
               // The top bit of flags selects CEA-708 with the channel taken from the low six
               // bits, and otherwise CEA-608 on channel 1; for example, flags 0x85 gives
               // application/cea-708 on channel 5, and 0x05 gives cea-608 on channel 1.
               if ((flags & 128) != 0) {
                  isDigital = 1;
               } else {
                  isDigital = 0;
               }

               String mimeType;
               int channel;
               if (isDigital != 0) {
                  mimeType = "application/cea-708";
                  channel = flags & 63;
               } else {
                  mimeType = "application/cea-608";
                  channel = 1;
               }

               int extra = parser.v();
               parser.j(1);
               byte extraByte = (byte)extra;
               byte[] marker;
               // Bit 6 of the extra value becomes a one-byte marker of 1 or 0, which is set as
               // builder.m only for CEA-708 entries; CEA-608 entries get null there.
               if ((extraByte & 64) != 0) {
                  marker = new byte[]{1};
               } else {
                  marker = new byte[]{0};
               }

               List initData;
               if (isDigital != 0) {
                  initData = Collections.singletonList(marker);
               } else {
                  initData = null;
               }

               t6_2 builder = new t6_2();
               builder.f(mimeType);
               builder.c = language;
               builder.C = channel;
               builder.m = initData;
               formats.add(new e8_2(builder));
            }
         }

         parser.i(end);
      }

      return formats;
   }

   @Override
   public final void d(Object value) {
      // Kind 6 asks the engine for a new session and passes it to the payload's s. Kind 9 hands
      // the callback the result of aj1.d built from code 12 and the payload error's message. Any
      // other kind calls O on the value with the payload as argument.
      switch (this.kind) {
         case 6:
            ow engine = (ow)value;
            Logger.debug("Getting a new session for JS Engine.");
            gx session = engine.j();
            ((y60)((ax)this.payload).s).a(session);
            break;
         case 9:
            qk0 callback = (qk0)value;
            Throwable error = (sp0)this.payload;
            callback.e(aj1.d(12, error.getMessage(), null));
            break;
         default:
            am0 target = (am0)value;
            hi1 source = (hi1)this.payload;
            target.O(source);
      }

   }

   @Override
   public final tj0 h(bh1 input) {
      return ((uh1)this.payload).c(input);
   }

   @Override
   public final AdResponse i(e30 request) {
      d11 service = (d11)((uz0)this.payload).c.b();
      // Binder.getCallingUid gives the uid of the process behind the binder call being handled, or
      // this process's own uid outside one, and it is passed to J4 together with the request.
      int uid = Binder.getCallingUid();
      return service.J4(request, uid);
   }

   @Override
   public final void onEvent(String name, Bundle params) {
      // payload is whatever register last stored; while it is null, events are dropped without any
      // log.
      BreadcrumbHandler handler = (BreadcrumbHandler)this.payload;
      if (handler != null) {
         try {
            // Each breadcrumb is the event JSON prefixed with "$A$:"; a serialisation failure is
            // logged and only that event is skipped.
            String breadcrumb = "$A$:" + toEventJson(name, params);
            handler.handleBreadcrumb(breadcrumb);
         } catch (JSONException e) {
            Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.");
         }
      }

   }

   @Override
   public final Object then(Task task) {
      AppSetIdClient client = (AppSetIdClient)this.payload;
      // Successful and cancelled tasks pass through unchanged, so only a failure that carries an
      // ApiException can be rewritten.
      if (task.isSuccessful()) {
         return task;
      } else if (task.isCanceled()) {
         return task;
      } else {
         Exception error = task.getException();
         if (error instanceof ApiException) {
            int code = ((ApiException)error).getStatusCode();
            // Codes 43001, 43002, 43003 and 17 switch to the client's fallback fetch, while 43000
            // and 15 become a failed task with a readable message; for example, code 15 yields the
            // timed-out message, and code 8 returns the original failed task.
            if (code != 43001 && code != 43002 && code != 43003 && code != 17) {
               if (code == 43000) {
                  error = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
               } else if (code == 15) {
                  error = new Exception("The operation to get app set ID timed out. Please try again later.");
               } else {
                  return task;
               }

               return Tasks.forException(error);
            } else {
               return client.fallback.fetch();
            }
         } else {
            return task;
         }
      }
   }

   /**
    * The latch from the Object constructor starts at 1, so the first of onSuccess, onFailure or
    * onCanceled releases it and later calls change nothing.
    */
   @Override
   public final void onSuccess(Object result) {
      ((CountDownLatch)this.payload).countDown();
   }

   @Override
   public final Object d_4(Object database) {
      // Applies q21.f to the database with the stored params; the null return carries no result.
      q21.f((SQLiteDatabase)database, (DatabaseParams)this.payload);
      return null;
   }

   @Override
   public final void register(BreadcrumbHandler handler) {
      // Overwrites payload, so only the most recently registered handler receives breadcrumbs.
      this.payload = handler;
      if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
         Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs");
      }
   }

   @Override
   public final void onFailure(Exception error) {
      ((CountDownLatch)this.payload).countDown();
   }

   @Override
   public final void onCanceled() {
      ((CountDownLatch)this.payload).countDown();
   }

   @Override
   public final String toString() {
      switch (this.kind) {
         case 22:
            // Kind 22 shows the wrapped URL's own string, and other kinds fall back to
            // Object.toString.
            return ((URL)this.payload).toString();
         default:
            return super.toString();
      }
   }

   @Override
   public final Object get() {
      // Creates a new AnalyticsBridge on every call instead of reusing one.
      Context context = ((ContextHolder)this.payload).getContext();
      return new AnalyticsBridge(context);
   }

   public final JSONObject readCachedSettings() {
      if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
         Log.d("FirebaseCrashlytics", "Checking for cached settings...");
      }

      // The result stays null on every failure path: a missing file returns early, and any read or
      // parse exception is logged, so callers must treat null as meaning no cached settings.
      JSONObject settings = null;
      FileInputStream stream = null;
      try {
         File file = (File)this.payload;
         if (!file.exists()) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
               Log.v("FirebaseCrashlytics", "Settings file does not exist.");
            }
            return null;
         }

         stream = new FileInputStream(file);
         String content = IoUtils.readFully(stream);
         settings = new JSONObject(content);
      } catch (Exception e) {
         Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
      } finally {
         // Runs on every exit, including the missing-file return, where stream is still null.
         IoUtils.closeQuietly(stream, "Error while closing settings cache file.");
      }

      return settings;
   }

   public final void postResponse(yb_2 request, dc_2 response, mb_2 callback) {
      // A is set while holding request.w so that code locking on the same object sees it, and this
      // happens before the delivery task is posted.
      synchronized(request.w) {
         request.A = true;
      }

      request.q("post-response");
      // The task is handed to s of the qb_2 payload, which the Handler constructor builds from its
      // handler.
      DeliveryTask task = new DeliveryTask(request, response, callback);
      ((qb_2)this.payload).s.post(task);
   }

   public Dispatcher(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   /**
    * The trailing int is ignored, and the fields end up exactly as the two-argument constructor
    * would set them.
    */
   public Dispatcher(int kind, Object payload, int unused) {
      this.kind = kind;
      this.payload = payload;
   }

   public Dispatcher(cu1 source) {
      this.kind = 1;
      this.payload = source;
   }

   public Dispatcher(Handler handler) {
      this.kind = 2;
      this.payload = new qb_2(handler);
   }

   public Dispatcher(FileStore store) {
      this.kind = 21;
      // Points payload at the settings JSON file inside store.directory, which readCachedSettings
      // opens later; the file need not exist yet.
      this.payload = new File(store.directory, "com.crashlytics.settings.json");
   }

   public Dispatcher(Object unused) {
      this.kind = 18;
      // Count 1 means a single completion callback releases the latch.
      this.payload = new CountDownLatch(1);
   }
}
