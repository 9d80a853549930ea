// Stand-in for Google Mobile Ads' JS engine type: opens sessions on itself.
package com.google.android.gms.internal.ads;
public class ow {
   public gx j() { return new gx(this); }
}
