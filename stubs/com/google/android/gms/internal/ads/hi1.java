// Stand-in for Google Mobile Ads' event source type.
package com.google.android.gms.internal.ads;
public class hi1 {}
