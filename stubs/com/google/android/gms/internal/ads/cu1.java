// Stand-in for Google Mobile Ads' signal source type.
package com.google.android.gms.internal.ads;
public class cu1 {}
