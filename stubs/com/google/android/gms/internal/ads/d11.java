// Stand-in for Google Mobile Ads' ad request service.
package com.google.android.gms.internal.ads;
import response.AdResponse;
public interface d11 { AdResponse J4(e30 request, int callingUid); }
