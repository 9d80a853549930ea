// Stand-in for Google Mobile Ads' ad request parcel.
package com.google.android.gms.internal.ads;
public class e30 {}
