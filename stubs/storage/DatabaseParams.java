// Stand-in for Google Mobile Ads' offline-ping row (name/value) written by q21.
package storage;
public final class DatabaseParams {
   public static final String TABLE = "offline_params";
   public final String name, value;
   public DatabaseParams(String name, String value) { this.name = name; this.value = value; }
}
