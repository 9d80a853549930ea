// Stand-in for Google Mobile Ads' listener event with a message.
package com.google.android.gms.internal.ads;
public final class fg0 {
   public final int a; public final String b;
   public fg0(int a, String b) { this.a = a; this.b = b; }
}
