/*
 * Prepares the face SDK before a liveness capture and starts the capture on request. initView
 * fills the shared liveness action list, builds the SDK's FaceConfig from a stored or default
 * quality level, then starts SDK authorization. The authorization callback sets mIsInitSuccess on
 * the UI thread. startFace, bound to the start button, opens FaceLivenessRecordingActivity only
 * once that flag is true and CSGXApplication.isActionLive is set. addActionLive must run before
 * initLicense, because setFaceConfig copies CSGXApplication.livenessList into the config.
 * onDestroy releases the SDK and clears the static instance if it still points here.
 */
package io.dcloud.zhbf.activity.bdfacerecording;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.sdk.bdface.manager.QualityConfigManager;
import io.dcloud.zhbf.sdk.bdface.model.QualityConfig;
import io.dcloud.zhbf.sdk.bdface.ui.HomeActivity;
import io.dcloud.zhbf.sdk.bdface.utils.SharedPreferencesUtil;
import io.dcloud.zhbf.system.CSGXApplication;

import java.util.List;

/**
 * 人脸采集 准备页面
 */

public class FaceReadyHintActivity extends BaseActivity{
    /**
     * This is set each time initView runs, so it holds the latest instance until it is destroyed.
     * FaceRecordingSuccessActivity uses it to close this page.
     */
    public static FaceReadyHintActivity instance;
    /**
     * toolbar and tvTitle are filled by FaceReadyHintActivity_ViewBinding.
     */
    Toolbar toolbar;
    TextView tvTitle;
    private static final String TAG = HomeActivity.class.getSimpleName();
    // 是否初始化成功
    private boolean mIsInitSuccess;
    /**
     * Set in initView before initLicense reads it; it is null until then.
     */
    private Context mContext;
    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "人脸信息录入");
        ImmersionBar.with(this)
                .fitsSystemWindows(true) // 使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .init();

        mContext = this;
        instance = this;
        // Order matters: the action list must be filled before initLicense copies it into the SDK
        // config.
        addActionLive();
        initLicense();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_ready_hint;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer registered instance in place when an older one is
        // destroyed after it.
        if (instance == this) {
            instance = null;
        }
        // The SDK is released on every destroy, so a new instance of this page runs initialization
        // again.
        FaceSDKManager.getInstance().release();
    }
    /**
     * 添加动作列表
     */
    private void addActionLive() {
        // The list is static and shared. Clearing it first stops repeated initView calls from
        // piling up duplicates, leaving exactly Eye, Mouth and HeadRight in that order.
        CSGXApplication.livenessList.clear();
      CSGXApplication.livenessList.add(LivenessTypeEnum.Eye);
        CSGXApplication.livenessList.add(LivenessTypeEnum.Mouth);
      CSGXApplication.livenessList.add(LivenessTypeEnum.HeadRight);
    }
    /**
     * 初始化license
     */
    private void initLicense() {
        // If the quality file cannot be read, SDK initialization is skipped and mIsInitSuccess
        // stays false, so startFace only shows the waiting message.
        if (!setFaceConfig()) {
            showToast("初始化失败 = json配置文件解析出错");
            return;
        }
        /**
         * sdk初始化/鉴权
         */
        FaceSDKManager.getInstance().initialize(mContext, "YOUR_FACE_LICENSE_ID",
                "idl-license.face-android", new IInitCallback() {
                    @Override
                    public void initSuccess() {
                        // Both callbacks post to the UI thread, so mIsInitSuccess is written on
                        // the same thread where startFace reads it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e(TAG, "初始化成功");
                                showToast("初始化成功");
                                mIsInitSuccess = true;
                            }
                        });
                    }
                    @Override
                    public void initFailure(final int errCode, final String errMsg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e(TAG, "初始化失败 = " + errCode + " " + errMsg);
                                showToast("初始化失败 = " + errCode + ", " + errMsg);
                                mIsInitSuccess = false;
                            }
                        });
                    }
                });
    }

    /**
     * 设置属性
     *
     * @return false:json配置文件解析异常; true:正常
     */
    private boolean setFaceConfig() {
        // Takes the SDK's current config object, changes it field by field and stores it back at
        // the end; on the early false return nothing is stored.
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        // SDK初始化已经设置完默认参数（推荐参数），你也根据实际需求进行数值调整
        int value = (int) new SharedPreferencesUtil(mContext).getSharedPreference("quality_save", -1);
        // 用户可以通过key质量等级
        int qualityLevel;
        // A level saved under quality_save wins, and -1, the default read value, means none was
        // saved. For example, a saved 2 uses level 2; with nothing saved,
        // CSGXApplication.qualityLevel is used.
        if (value != -1) {
            qualityLevel = value;
        } else {
            qualityLevel = CSGXApplication.qualityLevel;
        }
        QualityConfigManager configManager = QualityConfigManager.getInstance();
        // Loads the thresholds for the chosen level; a null config afterwards is treated as a
        // parse failure.
        configManager.readQualityFile(mContext.getApplicationContext(), qualityLevel);
        QualityConfig config1 = configManager.getConfig();
        if (config1 == null) {
            return false;
        }
        // 模糊度范围 (0-1) 推荐小于0.7
        config.setBlurnessValue(config1.getBlur());
        // 光照范围 (0-1) 推荐大于40
        config.setBrightnessValue(config1.getMinIllum());
        // 光照最大范围
        config.setBrightnessMaxValue(config1.getMaxIllum());
        // 左眼遮挡范围 (0-1) 推荐小于0.5
        config.setOcclusionLeftEyeValue(config1.getLeftEyeOcclusion());
        // 右眼遮挡范围 (0-1) 推荐小于0.5
        config.setOcclusionRightEyeValue(config1.getRightEyeOcclusion());
        // 鼻子遮挡范围 (0-1) 推荐小于0.5
        config.setOcclusionNoseValue(config1.getNoseOcclusion());
        // 嘴巴遮挡范围 (0-1) 推荐小于0.5
        config.setOcclusionMouthValue(config1.getMouseOcclusion());
        // 左脸颊遮挡范围 (0-1) 推荐小于0.5
        config.setOcclusionLeftContourValue(config1.getLeftContourOcclusion());
        // 右脸颊遮挡范围 (0-1) 推荐小于0.5
        config.setOcclusionRightContourValue(config1.getRightContourOcclusion());
        // 下巴遮挡范围 (0-1) 推荐小于0.5
        config.setOcclusionChinValue(config1.getChinOcclusion());
        // 人脸姿态角
        config.setHeadPitchValue(config1.getPitch());
        config.setHeadYawValue(config1.getYaw());
        config.setHeadRollValue(config1.getRoll());

        // 可根据具体场景设置
        config.setMinFaceSize(200);
        config.setNotFaceValue(0.6f);
        config.setEyeClosedValue(0.7f);

        config.setCacheImageNum(3);

        // This is the same list instance that addActionLive filled, so its three actions are what
        // the SDK will request.
        List<LivenessTypeEnum> livenessList = CSGXApplication.livenessList;
        // 根据需求添加活体动作
        config.setLivenessTypeList(livenessList);
        // 设置活体动作，随机活体
        config.setLivenessRandom(CSGXApplication.isLivenessRandom);
        // 设置开启提示音
        config.setSound(CSGXApplication.isOpenSound);
        // 原图缩放系数
        config.setScale(1f);
        // 抠图高
        config.setCropHeight(640);
        // 抠图宽
        config.setCropWidth(480);
        // 抠图人脸框与背景比例
        config.setEnlargeRatio(1.5f);
        // 检测超时设置
        config.setTimeDetectModule(15 * 1000);
        // 检测框远近比率
        config.setFaceFarRatio(0.4f);
        // 检测框远近比率
        config.setFaceClosedRatio(1f);

        // Writes the changed config back to the SDK before initialization runs.
        FaceSDKManager.getInstance().setFaceConfig(config);
        return true;
    }
    /**
     * 开始人脸采集
     */
    public void startFace(View v){
        // Until the init callback reports success, a tap only shows a wait message.
        if (!mIsInitSuccess) {
            showToast("初始化中，请稍候...");
            return;
        }
        // When isActionLive is false, a tap after successful init does nothing.
        if (CSGXApplication.isActionLive) {
            forward(FaceLivenessRecordingActivity.class);
        }
    }
}
