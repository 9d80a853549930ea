// Stand-in for Guava's Charsets in Google Mobile Ads; c is UTF-8.
package com.google.android.gms.internal.ads;
import java.nio.charset.*;
public final class sr1 { public static final Charset c = StandardCharsets.UTF_8; }
