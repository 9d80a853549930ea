// Stand-in for an internal datastore helper the app calls after a failed preference read; it has nothing to report here.
package androidx.datastore.preferences.protobuf;

public final class g_2 {
    public static void i() {
    }
}
