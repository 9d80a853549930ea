// Stand-in for Google Mobile Ads' transform interface.
package com.google.android.gms.internal.ads;
public interface wm0 { tj0 h(bh1 input); }
