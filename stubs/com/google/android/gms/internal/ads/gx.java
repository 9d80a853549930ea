// Stand-in for Google Mobile Ads' JS engine session.
package com.google.android.gms.internal.ads;
public final class gx {
   public final ow a;
   public gx(ow a) { this.a = a; }
}
