/*
 * Plays one video full screen in landscape. When the base class asks for the layout, the window is
 * first switched to fullscreen landscape. initView then reads the video path from the launch
 * extras, points the bound video view at it with a media controller and starts playback. Tapping
 * the close icon finishes the activity.
 */
package io.dcloud.zhbf.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.view.MyVideoView;

public class FullPlayActivity extends BaseActivity {

    @BindView(R.id.activity_full_play_video_view)
    MyVideoView myVideoView;
    @BindView(R.id.activity_full_play_iv_close)
    ImageView ivClose;

    private String videoUrl = "";

    //旋转为全屏
    private void convertToLandScreen() {
        // This runs from getLayoutId, so the fullscreen flag and the orientation request are
        // applied before the layout id is handed back. The measured size below is only logged.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        // getRealSize exists from API 17. Older devices fall back to getSize, which leaves out
        // system decoration, so the logged height can differ by the navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(point); //可以获取到虚拟功能键高度
        } else {
            display.getSize(point);
        }
        int screenHeight = point.y; // 屏幕高（px），包含虚拟功能键高度
        int screenWidth = point.x; //屏幕宽（px）
        Log.i("TAG", "screenHeight = " + screenHeight + " ; " + "screenWidth = " + screenWidth);
    }

    @Override
    protected int getLayoutId() {
        convertToLandScreen();
        return R.layout.activity_full_play;
    }

    @Override
    public void initView() {
        // The launch Intent must carry extras. With no extras, getExtras returns null and this
        // line throws. A missing key gives null, which the concatenation below turns into the text
        // "null".
        videoUrl = getIntent().getExtras().getString("videoUrl");
        initVideoView();
    }

    private void initVideoView() {
        myVideoView.setVisibility(View.VISIBLE);
        // videoUrl is appended to a fixed prefix, so it must be a path relative to that prefix.
        myVideoView.setVideoURI(Uri.parse("https://static.example/" + videoUrl));
        //1.准备好一个控制条
        MediaController mediaController = new MediaController(this);
        //2.给视频播放器设置控制条
        myVideoView.setMediaController(mediaController);
        // start is called right after setting the URI; VideoView records the request and begins
        // playing once the media is prepared.
        myVideoView.start();
    }

    @OnClick(R.id.activity_full_play_iv_close)
    public void onClose(View v){
        finish();
    }
}
