/*
 * Splash screen that fetches a remote config, may show a splash ad, then opens MainActivity and
 * finishes. On first launch an agreement dialog must be accepted, which initialises the ad, sound
 * and analytics SDKs. On either path, execute() posts mCheckRunnable, whose answer sets Config's
 * ad and product flags and fills mPlayIndex with ad ids. doAction() takes ids off that queue, and
 * showTTASplash() loads the only kind it acts on. The navigating paths go through goToLauch(), and
 * mTimeOutRunable is the fallback that navigates when nothing else does. It is posted on the
 * shared handler with several delays, cancelled as steps succeed, and kept across pause and resume
 * through mTimeOutArmed.
 */
package com.syvavel.tnwz.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.aleck.microtalk.database.ShareData;
import com.aleck.microtalk.utils.LogUtils;
import com.aleck.microtalk.utils.SystemUtils;
import com.aleck.microtalk.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.syvavel.tnwz.R;
import com.syvavel.tnwz.analytics.Analytics;
import com.syvavel.tnwz.config.Config;
import com.syvavel.tnwz.http.RetrofitJsonConverterFactory;
import com.syvavel.tnwz.http.service.CheckService;
import com.syvavel.tnwz.model.AdRuleModel;
import com.syvavel.tnwz.utils.SoundPlayUtils;
import com.syvavel.tnwz.utils.Tools;
import com.syvavel.tnwz.utils.ViewCacheUtils;
import com.syvavel.tnwz.view.dialog.YhxzDialog;
import com.qq.e.comm.managers.GDTAdSdk;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class LogoActivity extends AppCompatActivity {
    //判断页面是否被隐藏
    private static final boolean AUTO_HIDE = true;     //是否自动隐藏的标识符
    /**
     * Ad ids as they appear in the config's adList and in mPlayIndex; doAction acts only on
     * ACTION_PLAY_TTA and passes over ACTION_PLAY_TECENT.
     */
    public static final int ACTION_PLAY_TTA = 0;     //播穿山甲的广告
    public static final int ACTION_PLAY_TECENT = 1;  //播腾讯的广告
    // 广告超时时间(ms)
    private static final int AD_FETCH_TIMEOUT = 3000;   //加载广告的超时时长
    private boolean bClicked = false;     //是否广告被点击
    private long inTime;     //进入LogoActivity时间
    private Handler handler = new Handler();
    /**
     * 整个Splash 的主体
     */
    private View mRoot;      //整个Splash 的主体布局
    /**
     * Splash主体下的图标和名字
     */
    private ImageView icon;     //图标
    private TextView mAppName;   //应用名
    /**
     * Splash上侧容器，用于开屏广告等
     */
    private FrameLayout mContainer;    //广告的布局
    private TextView mSkipView;   //跳过按钮
    TTAdNative mTTAdNative; //广告工作类

    /**
     * Static, so it counts destroyed LogoActivity instances across the whole process rather than
     * per screen.
     */
    static public int destory_total = 0;


    /**
     * FIFO queue of ad ids, filled by mCheckRunnable and drained one id at a time by doAction;
     * with no adList entries it holds ACTION_PLAY_TTA, then ACTION_PLAY_TECENT.
     */
    private LinkedList<Integer> mPlayIndex  = new LinkedList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.INSTANCE.d("LogoActivity onCreate1 ");
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS); //用来把我们写的内容绘制到状态栏之下。


        handler = new Handler();
        setContentView(R.layout.activity_logo);
        mRoot = findViewById(com.syvavel.ttdt.R.id.root);
        icon = findViewById(R.id.app_icon);
        mAppName = findViewById(R.id.appname);
        inTime = System.currentTimeMillis();
        mContainer = this.findViewById(R.id.ads_contaner);


        ViewGroup.LayoutParams params = mContainer.getLayoutParams();
        // The ad container takes 92% of the screen height: a 2000 px screen gives (int)(2000 *
        // 0.92f) = 1840 px.
        params.height = (int)(SystemUtils.INSTANCE.getScreenHeight(this)*0.92f);
        mContainer.setLayoutParams(params);
        LogUtils.INSTANCE.d("LogoActivity onCreate 2");

        // With no network, nothing is scheduled after the toast, so the screen stays on the
        // splash, and onKeyDown also swallows back.
        if(!SystemUtils.INSTANCE.isNetworkConnected(this)){
            ToastUtils.showToast(this, "网络无连接");
            return ;
        }

        if(!Config.INSTANCE.getShowProduct()){
            icon.setImageResource(R.drawable.oppo_check);
        }else{
            icon.setImageResource(R.drawable.icon);
        }

        LogUtils.INSTANCE.d("LogoActivity onCreate 3");
        mAppName.setText(SystemUtils.INSTANCE.getMetaData(this,"app_name"));
        mSkipView = findViewById(R.id.skip_view);
        // SHOW_YHXZ defaults to 0, so the first launch shows YhxzDialog. Its callback stores 1 and
        // calls initSDK, whose init callback later runs execute. Later launches skip the dialog
        // and call execute at once.
        if(ShareData.INSTANCE.getInt(Config.SHAREDATA.INSTANCE.getSHOW_YHXZ(), 0)==0){
            new YhxzDialog(this, ()->{
                ShareData.INSTANCE.putInt(Config.SHAREDATA.INSTANCE.getSHOW_YHXZ(),1);
                initSDK();
                return null;
            }).show();
        }else{
            execute();
        }


    }

    /**
     * Requested only through requestPermission with REQUEST_CODE; the result handler below does
     * not look at the code or the grant results.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };
    static final int REQUEST_CODE = 1;

    private void requestPermission(){
        ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_CODE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults){
        super.onRequestPermissionsResult(requestCode, permissions ,grantResults);
        // Without a network the screen goes to MainActivity after 2000 ms; otherwise the SDKs are
        // initialised and execute runs 1000 ms later.
        if(!SystemUtils.INSTANCE.isNetworkConnected(this)){
            handler.postDelayed(()->{
                exit();
            }, 2000);

            return;
        }

        LogUtils.INSTANCE.d("sdk init permisson agree : ");
        initSDK();

        handler.postDelayed(()->{
            execute();
        },1000);
    }

    private void initSDK(){
        LogUtils.INSTANCE.d("sdk init");
        SoundPlayUtils.init(this);

        String APP_ID =  Config.TTA.INSTANCE.getAPP_ID();
        // When Tools.isOppo is true, the oppo app id replaces the default one.
        if(Tools.INSTANCE.isOppo(this)){
            APP_ID = Config.TTA.INSTANCE.getOppo_app_id();
        }

        TTAdSdk.init(this, new TTAdConfig.Builder()
                .appId(APP_ID)
                .useTextureView(false) //默认使用SurfaceView
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .supportMultiProcess(false)
                .build(), new TTAdSdk.InitCallback() {
            // Success and failure both continue to execute after 1500 ms, so the config check runs
            // whether or not the ad SDK started.
            @Override
            public void success() {
                handler.postDelayed( ()-> {
                    execute();
                },1500);
            }

            @Override
            public void fail(int i, String s) {
                handler.postDelayed(()-> {
                    execute();
                },1500);
            }
        });

        // Runs right after TTAdSdk.init returns, without waiting for its callback.
        GDTAdSdk.init(getApplicationContext(), Config.TENCENT.INSTANCE.getAPP_ID());
        Analytics.init(this);
    }

    private void execute(){
        // A 0 ms post still defers the network setup until the current message finishes; meanwhile
        // the two layouts are preloaded through ViewCacheUtils.
        handler.postDelayed( mCheckRunnable, 0);
        ViewCacheUtils.INSTANCE.load(this, R.layout.activity_pps);
        ViewCacheUtils.INSTANCE.load(this, R.layout.activity_pws);
    }
    public void exit(){
        // Posted on the handler, so each call queues its own start of MainActivity followed by
        // finish.
        handler.postDelayed(()-> {
            // 跳转至 MainActivity
            Intent intent = new Intent(LogoActivity.this,MainActivity.class);
            startActivity(intent);
            LogoActivity.this.finish();
        },0);

    }

    /**
     * 展示广告
     */
    private void showAD() {
        doAction();
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (bClicked ) {
            goToLauch();
        }
        // The fallback that onPause cancelled starts again.
        if (mTimeOutArmed) {
            handler.postDelayed(mTimeOutRunable, AD_FETCH_TIMEOUT);
        }
        /*
        * 统计应用启动数据
        * */
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the fallback so it cannot navigate while the screen is in the background; onResume
        // posts it again.
        handler.removeCallbacks(mTimeOutRunable);
        MobclickAgent.onPause(this);
    }

    /**
     * 加载穿山甲开屏广告
     */
    private void showTTASplash() {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        // Any pending fallback is cancelled first, so only the one posted below can fire. It waits
        // AD_FETCH_TIMEOUT + 1000 = 4000 ms, which is 1000 ms past the 3000 ms load timeout handed
        // to loadSplashAd. AD_FETCH_TIMEOUT is also the fallback delay after a config error or an
        // unreadable answer, and the delay used when onResume reposts the fallback.
        handler.removeCallbacks(mTimeOutRunable);

        String SPLASH_ID = Config.TTA.INSTANCE.getSPLASH_ID();
        // Slot id precedence: the check channel id, else the oppo id, else the default.
        if(Tools.INSTANCE.isCheckChannel(this)){
            SPLASH_ID = Config.TTA.INSTANCE.getCHECK_SPLASH_ID();
        }else if(Tools.INSTANCE.isOppo(this)){
            SPLASH_ID = Config.TTA.INSTANCE.getOPPO_SPLASH_ID();
        }
        LogUtils.INSTANCE.d("Splash ad TTA => " +  SPLASH_ID);
        handler.postDelayed(mTimeOutRunable, AD_FETCH_TIMEOUT + 1000);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(SPLASH_ID)
                .setImageAcceptedSize(1080, 1920)
                .setSupportDeepLink(true).setOrientation(1).build();

        // The skip view stays hidden while this ad is being loaded.
        mSkipView.setVisibility(View.GONE);

        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.INSTANCE.d("Splash ad TTA error : message = " +s+ ",code = " + i);
                // A load failure moves on to the next queued id. Example: with [1] left after 0
                // was polled, doAction takes 1 and returns true, so the fallback is cancelled. Its
                // posted step then sees that 1 is not ACTION_PLAY_TTA, calls doAction on the empty
                // queue and navigates through goToLauch.
                if(!doAction()){
                    goToLauch();
                }else{
                    handler.removeCallbacks(mTimeOutRunable);
                }
            }

            @Override
            public void onTimeout() {
                LogUtils.INSTANCE.d(" Splash ad TTA timeout :");
                // Handled the same way as onError.
                if(!doAction()){
                    goToLauch();
                }else{
                    handler.removeCallbacks(mTimeOutRunable);
                }
            }

            @Override
            public void onSplashAdLoad(TTSplashAd splashAd) {
                LogUtils.INSTANCE.d("Splash ad TTA: 开屏广告请求成功");
                // A loaded ad disarms the fallback, so onResume stops reposting it; after this,
                // the ad's skip or time-over callbacks do the navigating.
                mTimeOutArmed = false;
                handler.removeCallbacks(mTimeOutRunable);
                Analytics.logEvent(LogoActivity.this, Config.EVENT.INSTANCE.getSHOW_SPLASH_AD());
                if (splashAd == null) {
                    return;
                }
                View view = splashAd.getSplashView();
                mContainer.removeAllViews();
                // The ad view replaces anything already in the container and fills it.
                mContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.MATCH_PARENT));
                splashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        LogUtils.INSTANCE.d("Splash ad TTA: onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        LogUtils.INSTANCE.d("Splash ad TTA: onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        LogUtils.INSTANCE.d("Splash ad TTA: onAdSkip");
                        goToLauch();
                    }

                    @Override
                    public void onAdTimeOver() {
                        LogUtils.INSTANCE.d("Splash ad TTA: onAdTimeOver");
                        goToLauch();
                    }
                });
            }
        }, AD_FETCH_TIMEOUT);
    }

    /**
     * 跳转到主界面
     */
    private synchronized void goToLauch() {
        // The fallback is cancelled first, so a timer that is still pending cannot start a second
        // navigation after this one.
        handler.removeCallbacks(mTimeOutRunable);
        exit();
    }



    /** From the config's answer until a splash ad loads, the splash waits on the fallback. */
    private boolean mTimeOutArmed = false;

    /**
     * The fallback: whenever it fires, it leaves the splash for MainActivity.
     */
    public  Runnable mTimeOutRunable = ()->{
        goToLauch();
    };

    Runnable mCheckRunnable = new Runnable() {
        @Override
        public void run() {
            // Each timeout is 6000 ms, i.e. 6 seconds.
            OkHttpClient client = new OkHttpClient.Builder()
                    .writeTimeout(6000, TimeUnit.MILLISECONDS)
                    .readTimeout(6000, TimeUnit.MILLISECONDS)
                    .connectTimeout(6000, TimeUnit.MILLISECONDS)
                    .build();
            // A dedicated client and Retrofit instance are built on each run and aimed at the
            // check URL.
            Retrofit retrofit = new Retrofit.Builder().client(client).addConverterFactory(new RetrofitJsonConverterFactory()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(Config.NETWORK.INSTANCE.getCHECK_URL()).build();
            LogUtils.INSTANCE.d("checkConfig url : " + Config.NETWORK.INSTANCE.getCHECK_URL() + ",market = " + SystemUtils.INSTANCE.getMetaData(LogoActivity.this,"market"));
            CheckService checkService = retrofit.create(CheckService.class);
            // Sends "16", the app's version code and the market meta-data value.
            io.reactivex.Observable<String> ret = checkService.checkConfig("16", SystemUtils.INSTANCE.getVersionCode(LogoActivity.this),SystemUtils.INSTANCE.getMetaData(LogoActivity.this,"market"));

            ret.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((result)-> {
                        LogUtils.INSTANCE.d("checkConfig : " + result);
                        // From here the fallback is armed. A pending one is cancelled first, so
                        // the delay posted below (1200 ms or AD_FETCH_TIMEOUT) starts fresh.
                        handler.removeCallbacks(mTimeOutRunable);
                        mTimeOutArmed = true;
                        try{
                            JSONObject response = new JSONObject(result);
                            int showAd = response.getInt("showad");
                            int showProduct = response.getInt("showProduct");
                            // Only the value 1 turns a flag on; any other number turns it off.
                            Config.INSTANCE.setShowAd(showAd == 1);
                            Config.INSTANCE.setShowProduct(showProduct == 1);
                            // A missing showad, showProduct or adList key makes the org.json
                            // getters throw, which lands in the catch below and uses the 3000 ms
                            // fallback.
                            List<AdRuleModel> adElements = com.alibaba.fastjson.JSONObject.parseArray(response.get("adList").toString(), AdRuleModel.class);
                            if(adElements!= null && adElements.size()!=0){
                                for(AdRuleModel adElement:adElements){
                                    LogUtils.INSTANCE.d("checkConfig adElement = "+adElement.toString());
                                    mPlayIndex.offer(adElement.ad_id);
                                }
                            }else{
                                mPlayIndex.offer(ACTION_PLAY_TTA);
                                mPlayIndex.offer(ACTION_PLAY_TECENT);
                            }

                            // Ads run only when the config asks for them and adb is off; otherwise
                            // the splash leaves after 1200 ms.
                            if (showAd == 1 && !SystemUtils.INSTANCE.isAdbEnable(LogoActivity.this)) {
                                showAD();
                            }else{
                                handler.postDelayed(mTimeOutRunable, 1200);
                            }
                        }catch (Exception e){
                            mSkipView.setVisibility(View.GONE);
                            handler.postDelayed(mTimeOutRunable,AD_FETCH_TIMEOUT);
                            LogUtils.INSTANCE.d("checkConfig exception = " +e);
                        }

                    }, throwable -> {
                        // No answer: the same fallback as an unreadable one.
                        mTimeOutArmed = true;
                        handler.postDelayed(mTimeOutRunable, AD_FETCH_TIMEOUT);
                        LogUtils.INSTANCE.d("checkConfig error = " + throwable);
                    });
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destory_total++;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back and home, so back cannot close the splash while it waits.
        if(keyCode==KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Returns false when the queue is empty, and the caller must then navigate itself. Returns
     * true once an id is taken. Only ACTION_PLAY_TTA shows an ad. Any other id is skipped for the
     * next one, and navigation happens once the queue is empty.
     */
    public boolean doAction(){
        if(mPlayIndex.size() <= 0){ System.out.println("adlog: doAction finish");
            return false;}

        int element = mPlayIndex.poll();
        System.out.println("adlog: doAction : " + element);
        // The choice runs in a later handler message, so the caller gets true before showTTASplash
        // or the next doAction runs.
        handler.post(()->{
            if (element == ACTION_PLAY_TTA) { System.out.println("adlog: doAction 尝试穿山甲");
                showTTASplash();
            } else {
                System.out.println("adlog: doAction 忽略");
                if(!doAction()) {
                    System.out.println("adlog: doAction finish");
                   goToLauch();
                }
            }
        });
        return true;
    }

}
