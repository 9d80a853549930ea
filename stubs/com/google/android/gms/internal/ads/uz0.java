// Stand-in for Google Mobile Ads' service holder; c supplies the d11 service.
package com.google.android.gms.internal.ads;
public class uz0 {
   public final c70 c;
   public uz0(c70 c) { this.c = c; }
}
