// Stand-in for Google Mobile Ads' event target.
package com.google.android.gms.internal.ads;
public interface am0 { void O(hi1 source); }
