// Stand-in for Google Mobile Ads' JSON-writable interface.
package storage;
import android.util.JsonWriter;
import java.io.IOException;
public interface JsonWritable { void writeJson(JsonWriter writer) throws IOException; }
