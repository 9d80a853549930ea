// Stand-in for Google Mobile Ads' ad listener interface.
package com.google.android.gms.internal.ads;
public interface ea0 { void o0(); }
