// Stand-in for Google Mobile Ads' JS engine holder; s holds its y60.
package com.google.android.gms.internal.ads;
public class ax { public Object s; }
