// Stand-in for Volley's Response in Google Mobile Ads.
package com.google.android.gms.internal.ads;
public final class dc_2 {
   public final Object a;
   public dc_2(Object a) { this.a = a; }
}
