// Stand-in for the app set ID SDK's request parcelable (two optional strings).
package parcel;
import android.os.Parcel;
public final class RequestParcel {
   public final String a, b;
   public RequestParcel(String a, String b) { this.a = a; this.b = b; }
   public void writeToParcel(Parcel out, int flags) { out.writeString(a); out.writeString(b); }
}
