// Stand-in for Firebase Crashlytics' FileStore (its files directory).
package files;
import java.io.File;
public class FileStore {
   public final File directory;
   public FileStore(File directory) { this.directory = directory; directory.mkdirs(); }
}
