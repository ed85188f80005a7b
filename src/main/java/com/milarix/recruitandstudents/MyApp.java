/*
 * Application subclass whose onCreate sets up shared services once per process: crash reporting,
 * the RongIM client with a listener for bad tokens, the WXAPI handle, an OkGo HTTP client with
 * one-minute timeouts and body logging, and GalleryFinal backed by Glide. It publishes itself
 * through static fields so code without a Context can reach it. It also keeps a list of live
 * activities that BaseActivity adds to in onCreate and removes from in onDestroy, which the clean
 * methods walk to finish screens. getInstance throws until onCreate has stored the instance.
 */
package com.milarix.recruitandstudents;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;

import com.milarix.recruitandstudents.Image_Loader.GlideImageLoader;
import com.milarix.recruitandstudents.Image_Loader.GlidePauseOnScrollListener;
import com.milarix.recruitandstudents.utils.LogUtils;
import com.milarix.recruitandstudents.utils.PreferenceHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class MyApp extends Application {
    /**
     * Set in onCreate; getInstance throws while it is still null.
     */
    private static MyApp instance;
    public static String appDevice_token = "";
    /**
     * Activities in registration order; created in the constructor so it exists before any
     * activity's onCreate calls addActivity.
     */
    private List<Activity> acts;
    /**
     * Same object as instance, typed as Context; null until onCreate runs.
     */
    public static Context ctx;
    /**
     * Public, so other code can read the gallery settings built in onCreate; null before then.
     */
    public FunctionConfig functionConfig;
    public static IWXAPI mWxApi;

    public MyApp() {
        // Runs in the constructor, before onCreate, so the platform keys are in place before
        // UMShareAPI.get runs at the end of onCreate.
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");

        acts = new ArrayList<>();
    }

    @Override
    public void onCreate() {
            super.onCreate();

            // Crash reporting starts first, so failures in the rest of onCreate can be reported.
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

            RongIM.init(this);
            // 令牌失效时用保存的融云令牌重新连接
            RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {

                @Override
                public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
                    // Only TOKEN_INCORRECT triggers a reconnect; other status changes are ignored.
                    // If nothing was saved under RongYunToken, an empty string is passed, and a
                    // second token failure goes to an empty onTokenIncorrect.
                    if (connectionStatus == connectionStatus.TOKEN_INCORRECT) {
                        RongIM.connect(PreferenceHelper.getString("RongYunToken",""), new RongIMClient.ConnectCallback() {
                            @Override
                            public void onTokenIncorrect() {

                            }

                            @Override
                            public void onSuccess(String s) {
                                LogUtils.v("连接融云成功"+s);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                LogUtils.v("连接融云失败"+errorCode);
                            }
                        });
                    }

                }
            });

            // Kept static so any screen can use it; registerApp must run on the new handle before
            // requests are sent.
            mWxApi = WXAPIFactory.createWXAPI(MyApp.this, "YOUR_WECHAT_APP_ID", true);
            mWxApi.registerApp("YOUR_WECHAT_APP_ID");


            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                builder.detectFileUriExposure();
            }
            // ctx and instance are stored only here, so getContext returns null and getInstance
            // throws for any code that runs earlier.
            ctx = this;
            instance = this;

        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        // All three timeouts are 60000 ms, one minute each.
        okHttpBuilder.readTimeout(60000, TimeUnit.MILLISECONDS);
        okHttpBuilder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        okHttpBuilder.connectTimeout(60000, TimeUnit.MILLISECONDS);
        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                try {
                    // Log lines are URL-decoded for readability. If decoding fails, for example a
                    // stray '%' in a body makes URLDecoder throw IllegalArgumentException, which
                    // is a RuntimeException, the raw line is logged instead, so a decode failure
                    // does not break the request.
                    String text = URLDecoder.decode(message,"utf-8");
                    LogUtils.v(text);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    LogUtils.v(message);
                }catch (RuntimeException e) {
                    e.printStackTrace();
                    LogUtils.v(message);
                }

            }
        });
        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Level BODY logs headers and full bodies of every request and response, and each line
        // passes through the decoder above.
        okHttpBuilder.addInterceptor(loggingInterceptor);

            HttpParams params = new HttpParams();
            params.put("key","123");

            // OkGo must be initialised before any request is made; it takes the client built above
            // and retries a failed call up to 3 times.
            OkGo.getInstance().init(this) //必须调用初始化
                    .setOkHttpClient(okHttpBuilder.build())
                    .setRetryCount(3); //设置超时重连次数


            // 设置主题
            ThemeConfig theme = new ThemeConfig.Builder().build();
            // 配置功能
            functionConfig = new FunctionConfig.Builder()
                    .setMutiSelectMaxSize(4)//最多数量
                    .setEnableCamera(true)
                    .setEnablePreview(true)
                    .build();
            // 配置imageloader
            GlideImageLoader imageloader = new GlideImageLoader();
            // GalleryFinal.init must get this config before any gallery screen opens; the function
            // config caps multi-select at 4 images and turns on camera and preview.
            CoreConfig coreConfig = new CoreConfig.Builder(this, imageloader, theme)
                    .setFunctionConfig(functionConfig)
                    .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                    .build();
            GalleryFinal.init(coreConfig);

            // Called to initialise the share SDK with this application; the return value is not
            // used.
            UMShareAPI.get(this);


    }

    /**
     * Fails fast with IllegalStateException rather than returning null when called before
     * onCreate.
     */
    public static MyApp getInstance() {
        if (instance == null)
            throw new IllegalStateException();
        return instance;
    }

    public static Context getContext() {
        return ctx;
    }

    // 添加Activity
    public void addActivity(Activity activity) {
        // Duplicates are not checked: adding the same activity twice keeps two entries, and
        // removeActivity drops only the first one.
        acts.add(activity);
    }

    // 删除Activity
    public void removeActivity(Activity ac) {
        acts.remove(ac);
    }

    // 获取栈内Activity数量
    public int getCurrentActivitySize() {
        return acts.size();
    }

    // 清空Activity
    public void cleanActivity() {
        // size is read once so each original entry is visited once. Each pass removes the head,
        // re-appends it if it is a MainActivity and finishes it otherwise. Example: [A, Main, B]
        // becomes [Main, B], then [B, Main], then [Main], with A and B finished.
        int size = acts.size();
        for (int i = 0; i < size; i++) {
            Activity ac = acts.remove(0);
            if (ac instanceof MainActivity) {
                acts.add(ac);
            } else {
                ac.finish();
            }
        }
    }

    // 关闭所有Activity
    public void cleanAllActivity() {
        // Finishes each registered activity, MainActivity included; the entries are left in the
        // list, since only finish() is called here.
        for (int i = 0; i < acts.size(); i++) {
            acts.get(i).finish();
        }
    }

    // 判断是否含有某个Activity
    public boolean containsAct(Class<?> clazz) {
        int size = acts.size();
        for (int i = 0; i < size; i++) {
            Activity ac = acts.get(i);
            // Matches by simple class name, not by Class identity, so two classes with the same
            // simple name in different packages count as a match.
            if (ac.getClass().getSimpleName().equals(clazz.getSimpleName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android does not call onTerminate on production devices, so this log line is not a
        // reliable signal that the process ended.
        Log.v("应用程序被关闭","======================");
    }



}
