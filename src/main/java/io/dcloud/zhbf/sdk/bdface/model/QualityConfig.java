/*
 * Fastjson fills the public fields by name from one level's object in quality_config.json, and
 * each getter only returns its field. QualityConfigManager yields null instead of this object when
 * the file or the level can't be read, so callers must allow for that.
 */
package io.dcloud.zhbf.sdk.bdface.model;

/**
 * The thresholds of one face quality level: blur, illumination, occlusion of each face part (all
 * 0-1, illumination 0-255) and the head pose angles in degrees.
 */
public class QualityConfig {
    /**
     * Field names must stay equal to the file's keys: a key the file lacks, or a renamed field,
     * leaves that value at the float default 0.
     */
    public float blur;
    public float minIllum;
    public float maxIllum;
    public float leftEyeOcclusion;
    public float rightEyeOcclusion;
    public float noseOcclusion;
    public float mouseOcclusion;
    public float leftContourOcclusion;
    public float rightContourOcclusion;
    public float chinOcclusion;
    public float pitch;
    public float yaw;
    public float roll;

    public float getBlur() {
        return blur;
    }

    public float getMinIllum() {
        return minIllum;
    }

    public float getMaxIllum() {
        return maxIllum;
    }

    public float getLeftEyeOcclusion() {
        return leftEyeOcclusion;
    }

    public float getRightEyeOcclusion() {
        return rightEyeOcclusion;
    }

    public float getNoseOcclusion() {
        return noseOcclusion;
    }

    public float getMouseOcclusion() {
        return mouseOcclusion;
    }

    public float getLeftContourOcclusion() {
        return leftContourOcclusion;
    }

    public float getRightContourOcclusion() {
        return rightContourOcclusion;
    }

    public float getChinOcclusion() {
        return chinOcclusion;
    }

    public float getPitch() {
        return pitch;
    }

    public float getYaw() {
        return yaw;
    }

    public float getRoll() {
        return roll;
    }
}
