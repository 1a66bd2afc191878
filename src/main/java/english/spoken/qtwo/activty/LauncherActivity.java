/*
 * Runs the startup screen: initViews resets shared banner state and fetches remote configuration,
 * whose handlers write ad, vacation and banner settings into static fields of AppSettings and
 * BannerActivity. After success or exhausted retries, startAdFlow waits 500 ms and calls
 * initAdSdk, which either opens MainActivity directly or initializes the ad SDK and shows a splash
 * ad in mSplashContainer. Ads off, SDK init failure, splash load or render failure and ad close
 * each end in jumpToMain.
 */
package english.spoken.qtwo.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.h_2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import english.spoken.qtwo.MainActivity;
import english.spoken.qtwo.R;
import english.spoken.qtwo.ad.AdManager;
import english.spoken.qtwo.ad.AppSettings;
import english.spoken.qtwo.ad.BannerActivity;
import english.spoken.qtwo.ad.ScreenUtils;
import english.spoken.qtwo.base.BaseActivity;
import english.spoken.qtwo.entity.AdConfigModel;

import j.f.i.p;

import java.util.Map;

public class LauncherActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Attempt counter shared by loadAdConfig and loadAppConfig; only one of them runs per launch,
     * and nothing here resets it.
     */
    private int retryCount = 1;

    /**
     * Passing 0 for both animations removes the transition when the launcher closes, including on
     * the brought-to-front exit in initViews.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * The title-less and fullscreen window settings come before super.onCreate, as window features
     * must be requested before content is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT means an existing task was brought forward instead of
        // starting fresh, so this instance closes at once and no config or ad work starts.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Resets the static banner timers and re-enables banners on each fresh start, before the
        // config handlers may replace bannerIntervalMs.
        BannerActivity.lastBannerTime = 0L;
        BannerActivity.lastBannerClickTime = 0L;
        BannerActivity.bannerEnabled = true;
        // The ad configuration fetch runs only when the status setting is something other than "1"
        // and a code id exists; otherwise the app configuration is fetched by its fixed key.
        if (!"1".equals(AppSettings.getStatus()) && !TextUtils.isEmpty(AppSettings.getCodeId())) {
            loadAdConfig();
        } else {
            loadAppConfig();
        }
    }

    /**
     * Starts MainActivity, then empties the splash container so the ad view is detached before
     * this activity finishes; the null check covers the field not being bound.
     */
    private void jumpToMain() {
        startActivity(new Intent(LauncherActivity.this, MainActivity.class));
        if (mSplashContainer != null) mSplashContainer.removeAllViews();
        finish();
    }

    private void loadAdConfig() {

        p request = p.n("api/queryConfigByKey");
        request.d("key", AppSettings.getStatus());
        request.b(AdConfigModel.class).g(h_2.c(this))
                .a(new f.a.a.g.a<AdConfigModel>() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void f(AdConfigModel entity) {
                        if (entity.getCode() == 200) {
                            Map<String, String> obj = entity.getObj();
                            if (obj != null) {
                                String status = obj.get("status");
                                // Ads are closed outright when status is "0" and this build's
                                // channel entry equals "1.1", ignoring case; for example, status
                                // "0" with a channel entry of "1.1" closes ads whatever closeAd
                                // says.
                                if ("0".equals(status) && "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                                    AppSettings.adClosed = true;
                                } else {
                                    String channel = getString(R.string.channel);
                                    // Otherwise, for the huawei and vivo channels a closeAd other
                                    // than -1 decides directly (1 closes, any other value keeps
                                    // ads); other channels, or closeAd of -1, fall back to the
                                    // channel entry being "1.1".
                                    if (entity.getCloseAd() != -1 && ("huawei".equals(channel) || "vivo".equals(channel))) {
                                        AppSettings.adClosed = entity.getCloseAd() == 1;
                                    } else {
                                        AppSettings.adClosed = "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                                    }

                                }
                                // Vacation mode starts from the entity, is forced to 0 by status
                                // "0", and the meizu entry is applied last, so "1" or "2" there
                                // wins; for example vacation 2, status "0" and meizu "1" end as 1.
                                AppSettings.vacationMode = entity.getVacation();
                                if ("0".equals(status))
                                    AppSettings.vacationMode = 0;
                                String meizu = obj.get("meizu");
                                if ("1".equals(meizu)) {
                                    AppSettings.vacationMode = 1;
                                } else if ("2".equals(meizu)) {
                                    AppSettings.vacationMode = 2;
                                }

                                // "baidu" is the banner interval in minutes, e.g. "3" gives 3 * 60
                                // * 1000 = 180000 ms. A non-numeric value is logged and the old
                                // interval is kept.
                                String baidu = obj.get("baidu");
                                if (!TextUtils.isEmpty(baidu)) {
                                    try {
                                        int minutes = Integer.parseInt(baidu);
                                        BannerActivity.bannerIntervalMs = minutes * 60 * 1000L;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // With no obj map only closeAd decides, and vacation mode and
                                // banner interval keep their current values; a non-200 code below
                                // is handled the same way.
                                AppSettings.adClosed = entity.getCloseAd() == 1;
                            }
                        } else {
                            AppSettings.adClosed = entity.getCloseAd() == 1;
                        }
                        startAdFlow();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // With retryCount starting at 1, the first error raises it to 2 and
                        // retries, the second to 3 and retries, and the third sees 3 > 2 and
                        // continues with startAdFlow, so at most three requests are made.
                        if (retryCount > 2) {
                            startAdFlow();
                        } else {
                            retryCount++;
                            loadAdConfig();
                        }
                    }
                });

    }

    /**
     * Starts Umeng with the app key and build channel; it is called only from initAdSdk when ads
     * are enabled, so analytics stay off when adClosed is true.
     */
    private void initUmeng() {
        UMConfigure.init(this, AppSettings.appKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        //统计页面
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initAdSdk() {
        if (!AppSettings.adClosed) {

            initUmeng();

            Log.i("广告TAG", "开始初始化");
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                showSplashAd();
            } else {
                AdManager.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        showSplashAd();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");

                        // A failed init marks ads closed for the rest of the process, so any later
                        // reader of AppSettings.adClosed sees ads as off.
                        AppSettings.adClosed = true;
                        jumpToMain();
                    }
                });
            }
        } else {
            jumpToMain();
        }
    }

    /**
     * Builds an ad request from the pixel size given by getScreenWidth and getScreenHeight for
     * images and the getDpWidth and getDpHeight values for express ads, then loads a splash ad;
     * load failure, render failure or ad close lead to jumpToMain.
     */
    private void showSplashAd() {
        int screenWidth = ScreenUtils.getScreenWidth(LauncherActivity.this);
        int screenHeight = ScreenUtils.getScreenHeight(LauncherActivity.this);
        float expressViewWidth = ScreenUtils.getDpWidth(LauncherActivity.this);
        float expressViewHeight = ScreenUtils.getDpHeight(LauncherActivity.this, screenHeight);

        // Given to loadSplashAd as its timeout in milliseconds, so the ad has 3.5 seconds to load.
        int splashLoadTime = 3500;//代码位加载超时时间


        AdSlot adSlot = new AdSlot.Builder().setCodeId(AppSettings.getCodeId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .build();

        TTAdNative adNative = AdManager.getAdManager().createAdNative(this);

        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                jumpToMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                // A rendered ad is shown inside the container, which is made visible first; its
                // close, with any closeType, is this branch's way to MainActivity.
                if (csjSplashAd != null) {
                    mSplashContainer.setVisibility(View.VISIBLE);
                    csjSplashAd.showSplashView(mSplashContainer);
                    csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                        @Override
                        public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                            Log.d("广告TAG", "onAdShow");
                        }

                        @Override
                        public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                            Log.d("广告TAG", "onAdClicked");
                        }

                        @Override
                        public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                            jumpToMain();
                        }
                    });
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                jumpToMain();
            }
        }, splashLoadTime);

    }

    /**
     * Fetches the configuration stored under the package-name key, saves the app name and the
     * per-store entries into AppSettings, then applies the same closeAd, vacation and
     * banner-interval rules as loadAdConfig, except that status "0" does not close ads here.
     */
    private void loadAppConfig() {

        p request = p.n("api/queryConfigByKey");
        request.d("key", "english.spoken.qtwo");
        request.b(AdConfigModel.class).g(h_2.c(this))
                .a(new f.a.a.g.a<AdConfigModel>() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void f(AdConfigModel entity) {
                        if (entity.getCode() == 200) {
                            Map<String, String> obj = entity.getObj();
                            if (obj != null) {
                                AppSettings.setAppName(obj.get("appName"));
                                AppSettings.setHuawei(obj.get("huawei"));
                                AppSettings.setVivo(obj.get("vivo"));
                                AppSettings.setXiaomi(obj.get("xiaomi"));
                                AppSettings.setOppo(obj.get("oppo"));
                                AppSettings.setThree(obj.get("three"));
                                String channel = getString(R.string.channel);
                                if (entity.getCloseAd() != -1 && ("huawei".equals(channel) || "vivo".equals(channel))) {
                                    AppSettings.adClosed = entity.getCloseAd() == 1;
                                } else {
                                    AppSettings.adClosed = "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                                }


                                AppSettings.vacationMode = entity.getVacation();
                                String status = obj.get("status");
                                if ("0".equals(status))
                                    AppSettings.vacationMode = 0;
                                String meizu = obj.get("meizu");
                                if ("1".equals(meizu)) {
                                    AppSettings.vacationMode = 1;
                                } else if ("2".equals(meizu)) {
                                    AppSettings.vacationMode = 2;
                                }

                                String baidu = obj.get("baidu");
                                if (!TextUtils.isEmpty(baidu)) {
                                    try {
                                        int minutes = Integer.parseInt(baidu);
                                        BannerActivity.bannerIntervalMs = minutes * 60 * 1000L;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }

                                }
                            } else {
                                AppSettings.adClosed = entity.getCloseAd() == 1;
                            }
                        } else {
                            AppSettings.adClosed = entity.getCloseAd() == 1;
                        }
                        startAdFlow();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (retryCount > 2) {
                            startAdFlow();
                        } else {
                            retryCount++;
                            loadAppConfig();
                        }
                    }
                });

    }

    /**
     * An empty code id forces ads off whatever the config said, since showSplashAd needs it for
     * the AdSlot.
     */
    private void startAdFlow() {
        if (TextUtils.isEmpty(AppSettings.getCodeId()))
            AppSettings.adClosed = true;
        new Handler().postDelayed(this::initAdSdk, 500);
    }

}
