/*
 * Static helpers that link the app's startup and content flows. Version checking saves a remote
 * version file and hands it to VersionCheckCallback, and compareVersion posts an UpdateEvent on
 * the default EventBus when a config's version code is higher than the installed one. Remote
 * configs are split into per-channel ad flags kept in UserDataManager, which isAdHidden reads
 * back, and into a broadcast message posted as a BroadcastEvent. A detail list is fetched into a
 * local JSON file and parsed into DetailBean objects, and each entry's file is downloaded only
 * when absent. The rest covers QbSdk setup, MobclickAgent page events, the privacy dialog, fixed
 * topic lists and .docx file-name parsing.
 */
package unnamed;

import android.content.Context;

import com.dalsarel.gen.shiwu.base.AppContext;
import com.dalsarel.gen.shiwu.mogu.DetailBean;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AnalyticsHelper {
    public static final String TAG = "dev-MainUtil";
    public static boolean initialized=false;

    /**
     * Forwards to downloadVersionFile; versionCallback is handed to VersionCheckCallback along
     * with the saved file path, so nothing is returned here.
     */
    public static void checkVersion(Context context,VersionCallback versionCallback) {
        downloadVersionFile(context,versionCallback);
    }

    public static void handleAdConfig(String config) {
        applyAdConfig(config);
    }

    /**
     * Each call starts a new plain thread running RemoteConfigTask, so two calls run two tasks
     * side by side; nothing here waits for or joins the thread.
     */
    public static void loadRemoteConfig(Context context, VersionCallback versionCallback) {
        new Thread(new RemoteConfigTask(context, versionCallback)).start();
    }

    /**
     * Builds a fresh list of 18 fixed titles on every call, so a caller may change its copy
     * without affecting later calls.
     */
    public static List<String> getAbilityTopics() {
        List<String> arrayList = new ArrayList<>();
        arrayList.add("计划制定与实践");
        arrayList.add("克服粗心的毛病");
        arrayList.add("克服浮躁的问题");
        arrayList.add("培养动手操作能力");
        arrayList.add("培养观察能力");
        arrayList.add("培养实践能力");
        arrayList.add("培养意志力");
        arrayList.add("如何面对困难1");
        arrayList.add("如何面对困难2");
        arrayList.add("如何面对困难3");
        arrayList.add("如何面对困难4");
        arrayList.add("提高记忆力");
        arrayList.add("提高理解能力");
        arrayList.add("提高身体素质");
        arrayList.add("提高思维能力");
        arrayList.add("提高心理素质");
        arrayList.add("提高语言表达能力");
        arrayList.add("学会倾听");
        return arrayList;
    }

    /**
     * The three values are parsed separately from the same config string and posted together as
     * one BroadcastEvent on the default EventBus, so subscribers receive them on whatever thread
     * their subscription mode selects.
     */
    public static void applyBroadcastConfig(String config) {
        String content=RemoteConfigParser.getContent(config);
        String url=RemoteConfigParser.getUrl(config);
        boolean clickable=RemoteConfigParser.isClickable(config);
        Logger.debug(TAG, "content=" + content);
        Logger.debug(TAG, "url=" + url);
        Logger.debug(TAG, "clickable=" + clickable);
        EventBus.getDefault().post(new BroadcastEvent(content, url, clickable));
    }

    /**
     * Stores one hidden flag per channel in UserDataManager; isAdHidden later reads back only the
     * flag that matches the app's own channel.
     */
    public static void applyAdConfig(String config) {
        boolean oppo= RemoteConfigParser.isOppoAdHidden(config);

        Logger.debug(TAG, "获取到远程配置，Oppo渠道的广告是否屏蔽：" + oppo);
        UserDataManager.getInstance().setOppoAdHidden( oppo);

        boolean ali=RemoteConfigParser.isAliAdHidden(config);
        Logger.debug(TAG, "获取到远程配置，Ali渠道的广告是否屏蔽：" + ali);
        UserDataManager.getInstance().setAliAdHidden(ali);

        boolean huawei=RemoteConfigParser.isHuaweiAdHidden(config);
        Logger.debug(TAG, "获取到远程配置，三星渠道的广告是否屏蔽：" + huawei);
        UserDataManager.getInstance().setHuaweiAdHidden(huawei);
    }
    /**
     * Fetches the list only when the local copy is missing, through downloadDetailListIfAbsent.
     */
    public static void prepareDetailList(VersionCallback downloadCallback) {
        downloadDetailListIfAbsent(downloadCallback);
    }

    public static void downloadVersionFile(Context context,VersionCallback versionCallback) {
        // The file is saved as app_version.json under the PathUtils root directory, and the same
        // path is given to VersionCheckCallback so it can find the downloaded file.
        final String filePathName = PathUtils.getRootDir() + File.separator + "app_version.json";
        HttpClient.download("http://files.example/primary/app_version.json", filePathName,new VersionCheckCallback(filePathName,context,versionCallback));
    }
    public static void checkUpdate(Context context,String config) {
        compareVersion(context,config);
    }

    /**
     * Same pattern as getAbilityTopics: a new list of 14 fixed titles on each call.
     */
    public static List<String> getMentalityTopics() {
        List<String> arrayList = new ArrayList<>();
        arrayList.add("教你缓解学习压力");
        arrayList.add("克服自卑感");
        arrayList.add("面对考试成绩的心态");
        arrayList.add("培养积极向上的心态");
        arrayList.add("培养演讲能力");
        arrayList.add("消除考试前的紧张情绪");
        arrayList.add("学生厌学怎么办");
        arrayList.add("学习问题及解决措施");
        arrayList.add("养成好习惯");
        arrayList.add("要培养的5种能力");
        arrayList.add("应具备的10种学习习惯");
        arrayList.add("应具备的优秀品质");
        arrayList.add("遇到不喜欢的老师怎么办");
        arrayList.add("遇到讨厌的同学怎么办");
        return arrayList;
    }

    public static void handleBroadcastConfig(String config) {
        applyBroadcastConfig(config);
    }

    public static boolean isAdHidden() {
        // The channel comes from the UMENG_CHANNEL metadata value; only three channel values have
        // a stored flag, and any other channel gets false, so its ads stay shown.
        if (PackageUtils.getMetaData("UMENG_CHANNEL").equals("oppo")){
            return UserDataManager.getInstance().isOppoAdHidden();
        }
        if (PackageUtils.getMetaData("UMENG_CHANNEL").equals("ali")){
            return UserDataManager.getInstance().isAliAdHidden();
        }
        if (PackageUtils.getMetaData("UMENG_CHANNEL").equals("huawei")){
            return UserDataManager.getInstance().isHuaweiAdHidden();
        }
        return false;
    }

    public static void compareVersion(Context context, String config) {
        int localVersion = PackageUtils.getVersionCode(context);
        int remoteVersion= RemoteConfigParser.getVersionCode(config);

        // An update needs both codes positive and the local one lower: local 12 with remote 13
        // posts UpdateEvent, while equal codes, a higher local code or a 0 on either side only
        // log.
        if (localVersion > 0 && remoteVersion > 0 && localVersion < remoteVersion) {
            Logger.debug(TAG, "发现新版本");
            EventBus.getDefault().post(new UpdateEvent());
        } else {
            Logger.debug(TAG, "不需要升级");
        }
    }

    /**
     * A new list of 14 titles on each call, built the same way as the other topic getters.
     */
    public static List<String> getStudyMethodTopics() {
        List<String> arrayList = new ArrayList<>();
        arrayList.add("语文学习方法");
        arrayList.add("数学学习方法");
        arrayList.add("英语学习方法");
        arrayList.add("语文高效复习");
        arrayList.add("数学高效复习");
        arrayList.add("英语高效复习");
        arrayList.add("英语学习四部曲");
        arrayList.add("如何提高写作能力");
        arrayList.add("提高数学成绩的方法");
        arrayList.add("提升语文阅读能力");
        arrayList.add("小升初经验总结");

        arrayList.add("学习经验分享1");
        arrayList.add("学习经验分享2");
        arrayList.add("学习经验分享3");
        return arrayList;
    }

    public static void initX5() {
        // Lets the X5 kernel download over mobile data as well as over Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.PreInitCallback callback = new X5InitCallback();
        // x5内核初始化接口
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        // The settings map is applied before initX5Environment so it is in place when the
        // environment starts; AppContext.context must already be set when this runs.
        QbSdk.initTbsSettings(map);
        QbSdk.initX5Environment(AppContext.context, callback);
    }

    public static void downloadDetailList(VersionCallback downloadCallback){
        // Fetches without checking for a local copy; callers that want an existing file kept use
        // downloadDetailListIfAbsent instead.
        OssManager.getInstance().fetch(AppConfig.Remote.listUrl, new ConfigCallback(downloadCallback));
    }

    public static ArrayList<DetailBean> loadDetailList() {
        // The path is dir plus file name joined with no separator, so AppConfig.Local.dir must end
        // with one; the same holds in downloadDetail and downloadDetailListIfAbsent.
        String content=FileUtils.readText(AppConfig.Local.dir+AppConfig.Local.listFileName);
        return listFromContent(content);
    }

    private static ArrayList<DetailBean> listFromContent(String content){
        Gson gson= new Gson();
        final JsonParser parser = new JsonParser();
        // The content must be a JSON array at the top level, otherwise getAsJsonArray throws
        // IllegalStateException; an empty array yields an empty list.
        JsonArray jsonArray = parser.parse(content).getAsJsonArray();
        ArrayList<DetailBean> beans= new ArrayList<>();
        for(JsonElement element : jsonArray ){
            // Each element is mapped to its own DetailBean, keeping the order of the file.
            DetailBean bean = gson.fromJson(element , DetailBean.class);
            beans.add(bean);
        }
        return beans;
    }

    public static void downloadDetail(DetailBean bean, DownloadCheckListener checkListener){
        // A null bean only logs an error; the listener is never called, so a caller waiting on it
        // gets no answer.
        if(bean==null){
            Logger.error(TAG,"请检查文件下载的入参，为空？");
            return;
        }
        String name=bean.getName();
        String url=bean.getUrl();
        String path=AppConfig.Local.dir+name;
        File file=new File(path);
        // Only existence is checked: any file at the path counts as ready, and onReady runs at
        // once on the caller's thread with no download.
        if(file.exists()){
            checkListener.onReady();
        }else{
            // The bean's name is passed as the target name, the same name the existence check
            // above builds its path from.
            OssManager.getInstance().download(url,name,checkListener);
        }
    }

    public static void onEnterPage(Context context, String page) {
        // Sends the MobclickAgent event EnterPage with the page name as its value, so visits to
        // every page fall under one event id.
        MobclickAgent.onEvent(context, "EnterPage", page);
    }

    /**
     * The privacy notice, shown only while no agreement is stored: agree or refuse go to the
     * listener.
     */
    public static void showPrivacyDialog(Context context, PrivacyAgreeListener listener) {
        // Once the agreement is stored, nothing is shown and the listener is not called.
        if (UserDataManager.getInstance().isPrivacyProtectEnsured()) {
            return;
        }
        // The positive label is passed in, and the negative button of the returned dialog is
        // relabeled afterwards with the refusal text.
        DialogUtils.showMessageDialog(context, "隐私政策",
                "感谢您使用本应用！我们非常重视您的个人信息和隐私保护，请阅读并同意《隐私政策》后继续使用。",
                "同意", listener).negativeButton.setText("不同意");
    }

    public static String getNameWithoutExtension(String fileName) {
        String name = null;
        // Cuts at the first .docx: "report.docx" gives "report", "a.docx.bak" gives "a", and a
        // null name or one without .docx gives null.
        if (fileName != null && fileName.contains(".docx"))
            name = fileName.substring(0, fileName.indexOf(".docx"));
        return name;
    }

    public static String getTitle(String fileName) {
        String name = null;
        // Takes the text between the first hyphen and the first .docx, so "03-Memory.docx" gives
        // "Memory"; if the first hyphen follows .docx, as in "a.docx-b", substring gets a start
        // past its end and throws StringIndexOutOfBoundsException.
        if (fileName != null && fileName.contains("-") && fileName.contains(".docx"))
            name = fileName.substring(fileName.indexOf("-") + 1, fileName.indexOf(".docx"));
        return name;
    }
    public static void downloadDetailListIfAbsent(VersionCallback downloadCallback) {
        String path=AppConfig.Local.dir+AppConfig.Local.listFileName;
        File file=new File(path);
        // When the file already exists the callback is never invoked, so callers must not wait on
        // it in that case.
        if (!file.exists()){
            downloadDetailList(downloadCallback);
        }
    }
}
