/*
 * Process-wide holder of user state, built lazily by getInstance. Persistent values, such as
 * points, launch count, ad-hide flags and the privacy and rating flags, go through a
 * PreferenceStore named mathCourse, each under a fixed key with its own default. Session flags and
 * timers live only in fields and start over with each new process. Deducting points never leaves
 * fewer than zero, and the study timer awards a bonus once.
 */
package unnamed;

import com.dalsarel.gen.shiwu.base.AppContext;

public class UserDataManager {
   public static final String TAG = "DataHelper";
   /**
    * The store is built from AppContext.context when the singleton is created, so it captures that
    * context as it stands at the first getInstance call.
    */
   public PreferenceStore store = new PreferenceStore(AppContext.context, "mathCourse");
   public static UserDataManager instance;
   public boolean sessionActive;
   public int studyDuration;
   public boolean studyBonusAwarded;
   public long lastRewardTime;
   public long lastAdShownTime;
   public boolean pendingSync;
   public boolean studyStarted;
   public String lastSource;
   public boolean adsReady;
   public boolean privacyConfirmed;
   // Set when a sister app's download is offered; MainActivity checks the install on return.
   public boolean examInstallPending;
   public boolean lexueInstallPending;

   /**
    * The outer check skips the lock once the instance exists; the inner check keeps two threads
    * that both saw null from building two instances.
    */
   public static UserDataManager getInstance() {
      if (instance == null) {
         synchronized(UserDataManager.class) {
            if (instance == null) {
               instance = new UserDataManager();
            }
         }
      }

      return instance;
   }

   public void setLastRewardTime(long time) {
      this.lastRewardTime = time;
   }

   /**
    * Reads the stored total and writes back the difference clamped at 0, so 5 points minus 8
    * stores 0.
    */
   public void deductPoints(int points) {
      int currentCount = this.getPoints();
      int newCount = currentCount - points;
      if (newCount < 0) {
         newCount = 0;
      }

      this.store.put("jifen", newCount);
   }

   public long getLastRewardTime() {
      return this.lastRewardTime;
   }

   /**
    * The ad-hide flags default to true, so each counts as hidden until a value is stored.
    */
   public boolean isAliAdHidden() {
      return (Boolean)this.store.get("alishiwuhidead", true);
   }

   public void setNeedAdjustHideAd(boolean value) {
      this.store.put("NeedAdjustHideAdver", value);
   }

   public int getPoints() {
      return (Integer)this.store.get("jifen", 0);
   }

   public long getLastAdShownTime() {
      Logger.log("dev", "上次广告显示的时间=" + this.lastAdShownTime);
      return this.lastAdShownTime;
   }

   public boolean isMarketScored() {
      return (Boolean)this.store.get("marketScored", false);
   }

   public boolean isNeedAdjustHideAd() {
      return (Boolean)this.store.get("NeedAdjustHideAdver", true);
   }

   public boolean isOppoAdHidden() {
      return (Boolean)this.store.get("opposhiwuhidead", true);
   }

   public boolean isPrivacyProtectEnsured() {
      return (Boolean)this.store.get("privateProtectEnsure", false);
   }

   public boolean isSplashGdt() {
      return (Boolean)this.store.get("SplashGdt", true);
   }

   public int getStudyDuration() {
      Logger.log(TAG, "当前学习时长=" + this.studyDuration);
      return this.studyDuration;
   }

   public boolean isStudyStarted() {
      return this.studyStarted;
   }

   /**
    * Also stamps lastAdShownTime with the current time in milliseconds, so getLastAdShownTime then
    * reports when study started.
    */
   public void startStudy() {
      this.studyStarted = true;
      this.lastAdShownTime = System.currentTimeMillis();
   }

   public void addPoints(int points) {
      int currentCount = this.getPoints();
      currentCount = points + currentCount;
      this.store.put("jifen", currentCount);
   }

   public void setHuaweiAdHidden(boolean value) {
      this.store.put("huaweishiwuhidead", value);
   }

   public boolean isHuaweiAdHidden() {
      return (Boolean)this.store.get("huaweishiwuhidead", true);
   }

   public void setSplashGdt(boolean value) {
      this.store.put("SplashGdt", value);
   }

   public void setMarketScored(boolean value) {
      this.store.put("marketScored", value);
   }

   public void setPrivacyProtectEnsured(boolean value) {
      this.store.put("privateProtectEnsure", value);
   }

   public boolean isSessionActive() {
      return this.sessionActive;
   }

   /**
    * Counts one tick per call. When the count first reaches 15, it adds 10 points and sets
    * studyBonusAwarded, so later ticks add nothing; no method here resets either field.
    */
   public void onStudyTick() {
      ++this.studyDuration;
      if (this.studyDuration >= 15 && !this.studyBonusAwarded) {
         getInstance().addPoints(10);
         this.studyBonusAwarded = true;
      }

   }

   public void setAliAdHidden(boolean value) {
      this.store.put("alishiwuhidead", value);
   }

   public void setOppoAdHidden(boolean value) {
      this.store.put("opposhiwuhidead", value);
   }

   /**
    * How many times the app has started; AppContext adds one at each start.
    */
   public int getLaunchCount() {
      return (Integer)this.store.get("launchCount", 0);
   }

   /**
    * Reads and then stores, starting from 0 when the key is absent, so the first launch stores 1.
    */
   public void addLaunchCount() {
      this.store.put("launchCount", this.getLaunchCount() + 1);
   }

   public void setSessionActive(boolean value) {
      this.sessionActive = value;
   }
}
