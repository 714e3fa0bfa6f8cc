/*
 * Lowers a download thread count by quality: MODERATE or lower gives 1, GOOD subtracts one (4
 * becomes 3, and 1 becomes 0), and anything else keeps the count unchanged.
 */
package unnamed;

public class ThreadCountAdjuster implements ThreadCountPolicy {

   @Override
   public int adjustThreadCount(int threadCount, com.ss.android.socialbase.downloader.h.h networkQuality) {
      if (networkQuality.ordinal() <= com.ss.android.socialbase.downloader.h.h.MODERATE.ordinal()) {
         threadCount = 1;
      } else if (networkQuality == com.ss.android.socialbase.downloader.h.h.GOOD) {
         --threadCount;
      }

      return threadCount;
   }
}
