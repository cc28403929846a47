/*
 * Stand-in for the Baidu face liveness SDK's FaceConfig (com.baidu.idl.face.platform): the stand-in
 * capture screen honours the detection timeout; the other values tune a real camera and detector,
 * which the stand-in doesn't have.
 */
package com.baidu.idl.face.platform;

import java.util.List;

public class FaceConfig {
    private long timeDetectModule = 15000;

    public void setTimeDetectModule(long millis) {
        timeDetectModule = millis;
    }

    public long getTimeDetectModule() {
        return timeDetectModule;
    }

    /**
     * This setter and those below it are empty in this stub, unlike the SDK's FaceConfig, which
     * keeps each value for its detector.
     */
    public void setBlurnessValue(float v) {
    }

    public void setBrightnessValue(float v) {
    }

    public void setBrightnessMaxValue(float v) {
    }

    public void setOcclusionLeftEyeValue(float v) {
    }

    public void setOcclusionRightEyeValue(float v) {
    }

    public void setOcclusionNoseValue(float v) {
    }

    public void setOcclusionMouthValue(float v) {
    }

    public void setOcclusionLeftContourValue(float v) {
    }

    public void setOcclusionRightContourValue(float v) {
    }

    public void setOcclusionChinValue(float v) {
    }

    public void setHeadPitchValue(float v) {
    }

    public void setHeadYawValue(float v) {
    }

    public void setHeadRollValue(float v) {
    }

    public void setMinFaceSize(int v) {
    }

    public void setNotFaceValue(float v) {
    }

    public void setEyeClosedValue(float v) {
    }

    public void setCacheImageNum(int v) {
    }

    public void setLivenessTypeList(List<LivenessTypeEnum> list) {
    }

    public void setLivenessRandom(boolean random) {
    }

    public void setSound(boolean sound) {
    }

    public void setScale(float v) {
    }

    public void setCropHeight(int v) {
    }

    public void setCropWidth(int v) {
    }

    public void setEnlargeRatio(float v) {
    }

    public void setFaceFarRatio(float v) {
    }

    public void setFaceClosedRatio(float v) {
    }
}
