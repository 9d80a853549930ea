// Stand-in for Google Mobile Ads' transform result type.
package com.google.android.gms.internal.ads;
public class tj0 {}
