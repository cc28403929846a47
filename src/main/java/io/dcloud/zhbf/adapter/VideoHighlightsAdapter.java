package io.dcloud.zhbf.adapter;

import android.app.Activity;

import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

/**
 * GridView adapter for the video highlights: the video column's tiles (cover, name, play mark)
 * over the screen's own list, which the screen changes before calling notifyDataSetChanged.
 */
public class VideoHighlightsAdapter extends VideoColumnAdapter {

    public VideoHighlightsAdapter(Activity context, List<ExtendMap<String, Object>> dataList) {
        super(context, dataList);
    }
}
