// Stand-in for Play services' ApiException as the app set ID SDK throws it (status.statusCode).
package api;
public class AppSetIdException extends Exception {
   public final Status status;
   public AppSetIdException(int code) { super("app set ID status " + code); status = new Status(code); }
   public static final class Status { public final int statusCode; Status(int c) { statusCode = c; } }
}
