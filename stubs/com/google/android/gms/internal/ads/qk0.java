// Stand-in for Google Mobile Ads' error callback.
package com.google.android.gms.internal.ads;
public interface qk0 { void e(aj1 error); }
