// Stand-in for Google Mobile Ads' event listener interface.
package com.google.android.gms.internal.ads;
public interface xm0 { void Z(Object event); }
