// Stand-in for Google Mobile Ads' ad page load-error listener interface.
package com.google.android.gms.internal.ads;
public interface yx1 { void l(String url, int code, String description, boolean flag); }
