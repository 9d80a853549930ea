// Stand-in for Google Mobile Ads' request exception.
package com.google.android.gms.internal.ads;
public class sp0 extends Exception { public sp0(String message) { super(message); } }
