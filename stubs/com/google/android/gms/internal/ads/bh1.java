// Stand-in for Google Mobile Ads' transform input type.
package com.google.android.gms.internal.ads;
public class bh1 {}
