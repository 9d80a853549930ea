package util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * SimpleDateFormat is not thread-safe, so use this shared instance from one thread only.
 */
public final class DateFormats {
    /** Names saved images: date and 12-hour clock time. */
    public static final SimpleDateFormat saveNameFormat = new SimpleDateFormat("yyyyMMdd_hhmmss_SSS", Locale.US);
}
