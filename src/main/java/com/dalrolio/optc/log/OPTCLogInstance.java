/*
 * Reports named app events over HTTP to a collector and keeps unsent ones on disk for later
 * upload. init stores the app, user and server ids, sets up the shared OkHttp client and sends a
 * signed init post. event writes each event to its own file and posts it; on failure it appends
 * the event to a per-session history file instead. Until an init post succeeds, events either
 * trigger a new init attempt or go straight to history when there is no network. The first
 * successful init uploads every history file in the log folder, each paired with the base info
 * saved in preferences under that file's name.
 */
package com.dalrolio.optc.log;

import android.content.Context;
import android.text.TextUtils;

import com.dalrolio.optc.log.http.OkHttpUtils;
import com.dalrolio.optc.log.http.callback.ElexCallback;
import com.dalrolio.optc.log.http.interceptor.LoggerInterceptor;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class OPTCLogInstance {

    private static final String SDK_VERSION = "1.0.0";
    private static final String CHAT_SDK_VERSION = "1.0.0";

    private static final String URL_BASE = "http://collector.example/collect";

    private static final String URL_EVENT = URL_BASE + "/tick";
    private static final String URL_EVENT_HISTORY = URL_BASE + "/history";

    private static final long DEFAULT_TIMEOUT = 10000;
    private static final int DEFAULT_MAX_RETRY = 3;
    private static final int DEFAULT_MAX_REQUEST = 5;

    private static final String TAG_INIT = "LogSDKInit";
    public static final String TAG = "OPT.HTTP";

    /**
     * Package-private so LogUtil can read it directly; it is false by default, so nothing is
     * printed until setDebugEnable(true) is called.
     */
    boolean debugEnable;

    private static volatile OPTCLogInstance instance;

    private String appId;
    private String userId;
    private String serverId;
    private Context appContext;
    private long initTime;
    private boolean initSucess;
    /**
     * Per-instance counter handed out by getEventId; it restarts at 0 whenever a new instance is
     * created.
     */
    private int eventId;

    /**
     * Mixed into every request signature by getSign.
     */
    private final String SECRET = "YOUR_SECRET";

    private OPTCLogInstance() {

    }

    /**
     * Double-checked locking on the volatile field, so concurrent first calls still create a
     * single instance.
     */
    public static OPTCLogInstance getInstance() {
        if (instance == null) {
            synchronized (OPTCLogInstance.class) {
                if (instance == null) {
                    instance = new OPTCLogInstance();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化方法
     * @param context 上下文
     * @param appid 游戏id
     * @param uid 玩家id
     * @param serverId 玩家服务器id
     */
    public void init(final Context context, final String appid,final String uid,final String serverId) {

        // Each failed check only logs and returns, leaving the instance uninitialized; appid must
        // be non-empty, while uid and serverId may be empty but not null.
        if(context==null){
            LogUtil.e(TAG,"init fail  context is null");
            return;
        }
        if(TextUtils.isEmpty(appid)){
            LogUtil.e(TAG,"init fail  appid is null");
            return;

        }
        if(uid==null){
            LogUtil.e(TAG,"init fail  userid is null");
            return;
        }
        if(serverId==null){
            LogUtil.e(TAG,"init fail  serverId is null");
            return;
        }

        this.appContext = context;
        this.appId = appid;
        this.userId = uid;
        this.serverId = serverId;

        // 构造OkHttpClient
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .addInterceptor(new LoggerInterceptor(TAG, true))
                .build();
        // Connect and read time out after 10000 ms; the client is handed to OkHttpUtils and then
        // limited to 5 concurrent requests through its dispatcher, so a burst of events queues
        // instead of opening more connections.
        OkHttpUtils.initClient(okHttpClient);
        OkHttpUtils.getInstance().getOkHttpClient().dispatcher().setMaxRequests(DEFAULT_MAX_REQUEST);

        // Seconds since the epoch; this value stamps the init post and also seeds
        // getHistoryFileName, so inits made in different seconds get their own history file and
        // preferences key.
        initTime = System.currentTimeMillis() / 1000;
        // The base info is stored before any post, under the same key as this session's history
        // file name, so events that fail to send can later be uploaded with the identity and
        // device info of the session that recorded them.
        HistoryBaseInfo historyBaseInfo = new HistoryBaseInfo(appid,uid,serverId, new Gson().fromJson(getHistoryBaseInfo(), BaseInfo.class));
        SharePrefrenceUtil.putString(appContext,getHistoryFileName(),new Gson().toJson(historyBaseInfo));

        LogUtil.d(TAG,"instance init");
        // The init post carries no pending event, so if it fails nothing is stored.
        initEvent(null);
    }

    /**
     * 销毁方法
     */
    public void destory(){
        // When this session's history file still exists, its preferences entry is kept so a later
        // run can upload it; clearing instance makes the next getInstance build a new,
        // uninitialized object.
        LogUtil.d(TAG,"instance destory");
        // 没有历史数据文件时，删除保存的基本信息
        if (!FileUtil.exists(FileUtil.getFilePath(appContext, getHistoryFileName()))) {
            SharePrefrenceUtil.remove(appContext, getHistoryFileName());
        }
        instance = null;
    }


    public void setDebugEnable(boolean debugEnable){
        this.debugEnable = debugEnable;
    }

    /**
     * Both shorter overloads report at INFO level.
     */
    public void event(String event) {
        event(event, null, ReportLogLevel.INFO);
    }

    public void event(String event, Map<String, String> detail) {
        event(event, detail, ReportLogLevel.INFO);
    }

    /**
     * 上报事件
     * @param event 事件名称
     * @param detail 事件数据
     * @param level 事件等级
     */
    public void event(final String event, final Map<String, String> detail, ReportLogLevel level) {

        // The id and the send time in seconds are fixed before the init check, so an event uses up
        // an eventId even when it is only stored.
        LogUtil.d(TAG,"event thread : " + Thread.currentThread().getName());
        final long sendTime = System.currentTimeMillis() / 1000;
        final EventInfo eventInfo = new EventInfo(getEventId(), event, sendTime, level.getValue(), detail);
        if (initSucess) {
            String content = new Gson().toJson(eventInfo);
            // The event is first written in overwrite mode to its own file, named "100+7" for
            // sendTime 100 and id 7; that file lives only until the post answers, and it has no
            // ".log" extension, so eventHistory never picks it up.
            FileUtil.writeFile(appContext, getCurrentFileName(sendTime,eventInfo.eventId), content,false);

            post(eventInfo.eventId, event, detail, level, sendTime, new ElexCallback() {
                @Override
                public void onSuccess() {
                    FileUtil.delete(FileUtil.getFilePath(appContext,getCurrentFileName(sendTime,eventInfo.eventId)));
                    LogUtil.d(TAG,"event success");
                    LogUtil.d(TAG,"event success thread : " + Thread.currentThread().getName());
                }

                @Override
                public void onFailed() {
                    // A trailing comma follows each stored record, so the history file is a
                    // comma-separated run of JSON objects that eventHistory turns into an array.
                    String  content = new Gson().toJson(eventInfo) + ",";
                    FileUtil.writeFile(appContext, getHistoryFileName(), content, true);
                    FileUtil.delete(FileUtil.getFilePath(appContext, getCurrentFileName(sendTime, eventInfo.eventId)));

                    LogUtil.d(TAG,"event onFailed");

                }
            });

        } else {
            //结合 网络可用性 逻辑 判断是否需要初始化和上传
            if (Utils.isNetworkConnected(appContext)) {
                // The event rides along with the init attempt and is sent again through event once
                // init succeeds, which gives it a new id and a new send time.
                initEvent(eventInfo);
            } else {
                // With no network no init is attempted, and the event goes straight to this
                // session's history file.
                String  content = new Gson().toJson(eventInfo) + ",";
                FileUtil.writeFile(appContext, getHistoryFileName(), content, true);
                LogUtil.e(TAG,"event init fail savelocal");
            }
        }
    }

    /**
     * 上传事件
     * @param eventId 事件id
     * @param event 事件名称
     * @param detail 事件数据
     * @param level 事件等级
     * @param sendTime 事件时间
     * @param elexCallback 状态回调
     */
    private void post(final int eventId, final String event, Map<String, String> detail, final ReportLogLevel level, final long sendTime, ElexCallback elexCallback) {

        // A null detail is sent as the JSON "{}" rather than being left out.
        if(detail==null){
            detail = new HashMap<>();
        }
        // The same id goes into both requestId and eventId; the signature is computed from appId
        // and sendTime alone.
        OkHttpUtils.post().url(URL_EVENT).addParams("requestId", String.valueOf(eventId))
                .addParams("appId", appId)
                .addParams("uid", userId)
                .addParams("event", event)
                .addParams("sendTime", String.valueOf(sendTime))
                .addParams("sig",getSign(appId,String.valueOf(sendTime)))
                .addParams("level",String.valueOf(level.getValue()))
                .addParams("detail", new Gson().toJson(detail))
                .addParams("eventId",String.valueOf(eventId))
                .build().execute(elexCallback);
    }

    /**
     * 上传老数据
     * @param eventInfoList 要上传的事件JSON集合
     * @param historyBaseInfo 历史记录的JSON标签
     * @param elexCallback 返回回调
     */
    private void postHistory(List<EventInfo> eventInfoList , HistoryBaseInfo historyBaseInfo,ElexCallback elexCallback) {
        // The history upload is signed with the current time and with the appId stored for the
        // session that wrote the file, not this instance's; requestId is always "1".
        final long sendTime = System.currentTimeMillis() / 1000;
        OkHttpUtils.post().url(URL_EVENT_HISTORY).addParams("requestId", "1")
                .addParams("appId", historyBaseInfo.appId)
                .addParams("uid", historyBaseInfo.uid)
                .addParams("sendTime",  String.valueOf(sendTime))
                .addParams("serverId",  historyBaseInfo.serverId)
                .addParams("sig", getSign(historyBaseInfo.appId,String.valueOf(sendTime)))
                .addParams("info", new Gson().toJson(historyBaseInfo.info))//json
                .addParams("events", new Gson().toJson(eventInfoList)) //json array list[]
                .build().execute(elexCallback);
    }

    /**
     * 初始化
     * @param eventInfo 信息
     */
    private synchronized void initEvent(final EventInfo eventInfo) {
        // Synchronized so that one caller at a time checks initSucess, but the flag is set only
        // when a reply arrives, so several init posts can be in flight at once.
        if (!initSucess) {

            // The init post uses id 0 and the TAG_INIT event name, is stamped with initTime rather
            // than the current time, and carries the device details from getDetail.
            post(0, TAG_INIT, getDetail(), ReportLogLevel.INFO, initTime, new ElexCallback() {

                    @Override
                    public void onSuccess() {

                        // Only the first init reply uploads the history, so that replies to init
                        // posts sent before it do not post the same files again.
                        boolean uploadHistory;
                        synchronized (OPTCLogInstance.this) {
                            uploadHistory = !initSucess;
                            initSucess = true;
                        }

                        if (uploadHistory) {
                            eventHistory();
                        }

                        if (eventInfo != null) {
                            event(eventInfo.event, eventInfo.detail, ReportLogLevel.get(eventInfo.reportLevel));
                        }

                    }

                    @Override
                    public void onFailed() {
                        //如果此次初始化失败就不上传，就把这次的事件存好，下次初始化成功后再上传
                        if (eventInfo != null) {
                            // Only the pending event is saved; the next event call will try init
                            // again.
                            String content =  new Gson().toJson(eventInfo) + ",";
                            FileUtil.writeFile(appContext, getHistoryFileName(), content, true);
                            LogUtil.e(TAG,"event init fail savelocal  initEvent fail again");
                        }
                    }
                }
            );
        }
    }

    /**
     * 上传历史数据
     */
    private void eventHistory() {
        // Every file ending in .log directly inside the log folder is uploaded, this session's own
        // history file included; each file goes in its own request, and the loop does not wait for
        // replies.
        ArrayList<String> fileList = null;
        try {
            fileList =  FileUtil.getFiles(FileUtil.getFileRootPath(appContext).getPath(),"log");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG,"eventHistory e : " +  e.getMessage());
        }
        if(fileList==null||fileList.size()==0){
            return;
        }

        for(final String filePath: fileList){

            final File file = new File(filePath);
            LogUtil.d(TAG,"eventHistory read File " + file.getPath());
            String content =  FileUtil.readFile(appContext, filePath);
            if(TextUtils.isEmpty(content)){
                LogUtil.d(TAG,"eventHistory 文件为空 del");
                FileUtil.delete(file);
                SharePrefrenceUtil.remove(appContext, file.getName());
                continue;
            }

            // Strips the trailing comma and wraps the rest in brackets, so "{A},{B}," becomes
            // "[{A},{B}]", which Gson parses into a list of EventInfo.
            content = content.substring(0, content.length()-1);
            LogUtil.d(TAG,"eventHistory read File content : " + file.getPath());
            StringBuilder jsonSb = new StringBuilder();
            jsonSb.append("[").append(content).append("]");
            List<EventInfo> eventInfoList = new Gson().fromJson(jsonSb.toString(), new TypeToken<List<EventInfo>>() {
            }.getType());
            // The base info is looked up by the file name, which is the key init saved it under;
            // without it the file cannot be attributed and is deleted unsent.
            String baseInfoJson = SharePrefrenceUtil.getString(appContext, file.getName(),"");
            HistoryBaseInfo historyBaseInfo= new Gson().fromJson(baseInfoJson, HistoryBaseInfo.class);
            if(historyBaseInfo==null){
                LogUtil.e(TAG,"eventHistory historyBaseInfo == null drop");
                FileUtil.delete(filePath);
                SharePrefrenceUtil.remove(appContext, file.getName());
                continue;
            }

            postHistory(eventInfoList,historyBaseInfo,new ElexCallback() {

                    @Override
                    public void onSuccess() {
                        // On failure the file and its prefs entry stay for the next successful
                        // init. This session's own entry stays for its later failed events;
                        // destory removes it when no file is left.
                        FileUtil.delete(filePath);
                        if (!file.getName().equals(getHistoryFileName())) {
                            SharePrefrenceUtil.remove(appContext, file.getName());
                        }
                        LogUtil.d(TAG,"eventHistory onSuccess file delete : " + filePath);
                    }
                    @Override
                    public void onFailed() {
                      LogUtil.d(TAG,"eventHistory onFailed");
                    }
                }
            );
        }

    }

    /**
     * 签名
     */
    private String getSign(String appId, String sendTime) {
        // For sendTime "100" and appId "A", the signed text is "100", then the secret, then
        // "100A100", then the secret again; the MD5 hex digest of that text is lowercased.
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(sendTime).append(SECRET).append(sendTime).append(appId).append(sendTime).append(SECRET);
        return Utils.getMD5Hex(keyBuilder.toString()).toLowerCase();
    }

    /**
     *
     * @return 基本信息
     */
    private Map<String, String> getDetail() {
        // Details sent with the init post; appVer and appBuildVer hold the same version name, and
        // net is the connection type that Utils reports at the time of the call.
        Map<String, String> map = new HashMap<>();
        map.put("logSdkVer",SDK_VERSION); //SDK版本
        map.put("chatSdkVer",CHAT_SDK_VERSION); //CHAT_SDK版本
        map.put("appId", appId);
        map.put("appBundleId", appContext.getPackageName());
        map.put("appVer", ""+Utils.getVersionName(appContext, appContext.getPackageName()));
        map.put("appBuildVer", "" +Utils.getVersionName(appContext, appContext.getPackageName()));
        map.put("serverId", serverId);
        map.put("osType", "android");
        map.put("osVersion", android.os.Build.VERSION.RELEASE);
        // 系统语言
        map.put("systemLang", Locale.getDefault().getLanguage());
        // 系统地区
        map.put("systemArea", Locale.getDefault().getCountry());
        map.put("deviceType",  android.os.Build.BRAND);
        map.put("deviceName", android.os.Build.MODEL);
        map.put("net", ""+Utils.getConnectedType(appContext));
        LogUtil.d(TAG,"getDetail map : " + map.toString());
        return map;
    }

    /**
     * @return 历史数据存档的基本信息
     */
    private String getHistoryBaseInfo() {
        // Builds the device part of the base info saved per session; the app, user and server ids
        // are kept separately in HistoryBaseInfo. On JSONException the partly filled object is
        // still returned.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("logSdkVer", SDK_VERSION)
                    .put("chatSdkVer", CHAT_SDK_VERSION)
                    .put("appBundleId",  appContext.getPackageName())
                    .put("appVer", Utils.getVersionName(appContext,appContext.getPackageName()))
                    .put("appBuildVer",""+ Utils.getVersionName(appContext,appContext.getPackageName()))
                    .put("osType", "android")
                    .put("osVersion", android.os.Build.VERSION.RELEASE)
                    .put("systemLang", Locale.getDefault().getLanguage())
                    .put("systemArea", Locale.getDefault().getCountry())
                    .put("deviceType", android.os.Build.BRAND)
                    .put("deviceName", android.os.Build.DEVICE)
                    .put("net", Utils.getConnectedType(appContext));
            LogUtil.d(TAG,"getHistoryBaseInfo json : " + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.e(TAG,"getHistoryBaseInfo is error");

        }

        return jsonObject.toString();
    }

    /**
     * 获取保存当前初始化数据的KEY
     * @return 保存初始化数据的KEY
     */
    private String getHistoryFileName() {
        // key 由 initTime appid uid serverId 拼接后取 md5 得到

        StringBuilder stringBuilder = new StringBuilder();
        // With initTime 100, appId "A", uid "u" and serverId "s" the text is "100/A/u/s"; its MD5
        // hex plus ".log" serves as both the history file name and the preferences key, and that
        // extension is what getFiles matches on.
        stringBuilder.append(initTime).append("/").append(appId).append("/").append(userId).append("/").append(serverId);
        String md5Record = Utils.getMD5Hex(stringBuilder.toString());
        return  md5Record +".log";
    }

    /**
     * 获取保存当前上报数据的文件名
     * @param sendTime 时间
     * @param eventId 事件id
     * @return 文件名
     */
    private String getCurrentFileName(long sendTime, int eventId){
        return String.valueOf(sendTime)+"+"+eventId;
    }

    /**
     * 自增的事件id
     */
    public synchronized int getEventId(){
        // Post-increment returns the current value, so the first event gets 0, the same id that
        // the init post uses.
        return eventId++;
    }
}
