/*
 * Writes the given column values to the downloader-table row whose _id is the stored id. Before
 * writing, it sleeps 5 ms between checks while the database reports a lock held by the current
 * thread: --retries runs 9 down to 0, so there are at most ten sleeps, about 50 ms. After that it
 * attempts the update anyway. Every exception is printed and swallowed, so callers get no sign of
 * failure.
 */
package unnamed;

import android.content.ContentValues;

public class DownloadUpdater implements Runnable {
   public final DownloadDatabase dbHelper;
   public final ContentValues values;
   public final int rowId;

   public DownloadUpdater(DownloadDatabase database, ContentValues values, int id) {
      this.dbHelper = database;
      this.values = values;
      this.rowId = id;
   }

   @Override
   public void run() {
      try {
         int retries = 10;
         int delay = 5;

         while (DownloadDatabase.getDatabase().isDbLockedByCurrentThread() && --retries >= 0) {
            try {
               Thread.sleep((long)delay);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         try {
            DownloadDatabase.getDatabase().update("downloader", this.values, "_id = ? ", new String[]{String.valueOf(this.rowId)});
         } catch (Exception e) {
            e.printStackTrace();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
