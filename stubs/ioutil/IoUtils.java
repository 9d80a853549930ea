// Stand-in for Firebase Crashlytics' CommonUtils stream helpers.
package ioutil;
import android.util.Log;
import java.io.*;
import java.nio.charset.StandardCharsets;
public final class IoUtils {
   public static String readFully(InputStream in) throws IOException { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
   public static void closeQuietly(Closeable c, String message) {
      if (c != null) try { c.close(); } catch (IOException e) { Log.e("FirebaseCrashlytics", message, e); }
   }
}
