// Stand-in for Volley's ExecutorDelivery executor in Google Mobile Ads: posts to handler s.
package com.google.android.gms.internal.ads;
import android.os.Handler;
import java.util.concurrent.Executor;
public final class qb_2 implements Executor {
   public final Handler s;
   public qb_2(Handler s) { this.s = s; }
   @Override public void execute(Runnable r) { s.post(r); }
}
