// Stand-in for Google Mobile Ads' transform function.
package com.google.android.gms.internal.ads;
public interface uh1 { tj0 c(bh1 input); }
