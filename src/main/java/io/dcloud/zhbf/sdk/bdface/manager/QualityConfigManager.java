package io.dcloud.zhbf.sdk.bdface.manager;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import io.dcloud.zhbf.sdk.bdface.model.QualityConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * The face capture's quality thresholds, read for one quality level from the assets file
 * quality_config.json (an object holding one set of thresholds per level name).
 */
public class QualityConfigManager {

    /** Level names in the file, by quality level number. */
    private static final String[] LEVELS = {"normal", "low", "high"};

    private static final QualityConfigManager INSTANCE = new QualityConfigManager();

    private QualityConfig config;

    public static QualityConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the thresholds of the level. When the file can't be read or has no such level, the
     * config is null.
     */
    public void readQualityFile(Context context, int qualityLevel) {
        config = null;
        try (InputStream in = context.getAssets().open("quality_config.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            config = JSON.parseObject(out.toString("UTF-8")).getObject(LEVELS[qualityLevel], QualityConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public QualityConfig getConfig() {
        return config;
    }
}
