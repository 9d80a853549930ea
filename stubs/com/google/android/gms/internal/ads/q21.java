// Stand-in for Google Mobile Ads' offline-ping database writer.
package com.google.android.gms.internal.ads;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import storage.DatabaseParams;
public final class q21 {
   public static void f(SQLiteDatabase db, DatabaseParams p) {
      db.execSQL("CREATE TABLE IF NOT EXISTS " + DatabaseParams.TABLE + " (name TEXT, value TEXT)");
      ContentValues row = new ContentValues();
      row.put("name", p.name); row.put("value", p.value);
      if (db.insert(DatabaseParams.TABLE, null, row) < 0) throw new IllegalStateException("insert failed");
   }
}
