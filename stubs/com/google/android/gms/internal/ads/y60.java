// Stand-in for Google Mobile Ads' session receiver.
package com.google.android.gms.internal.ads;
public interface y60 { void a(gx session); }
