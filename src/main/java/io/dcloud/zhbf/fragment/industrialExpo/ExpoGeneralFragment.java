/*
 * Presents a general expo page: a bundled HTML page in a WebView with a progress bar, and a
 * network video in a VideoView with a cover image and a play button. initView loads the web page
 * first, then sets up the video. The player reference is stored only once the video is prepared,
 * and both the play button and setUserVisibleHint check it for null before use. A background
 * thread grabs a frame from the video and posts it to the cover image.
 */
package io.dcloud.zhbf.fragment.industrialExpo;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import butterknife.BindView;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.system.CSGXApplication;
import io.dcloud.zhbf.tools.VideoToBitmapTools;

import java.util.List;

public class ExpoGeneralFragment extends BaseFragment {

    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.mVideoView)
    VideoView mVideoView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.ivVideoBg)
    ImageView ivVideoBg;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;

    private String videoUrl = "https://static.media.example/20191017112641_273.mp4";

    /**
     * Player handed over by VideoView's prepared callback. It is null until the video is ready,
     * and in that case the play button shows a toast instead.
     */
    MediaPlayer mMediaPlayer = null;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment stops being visible to the user, a playing video is paused; nothing
        // resumes it automatically when it becomes visible again.
        if (!isVisibleToUser) {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
        }
    }



    @Override
    protected void initView(View view) {
        RichText.initCacheDir(getActivity());


        setWebViewHtml();
        setVideoUrl();
    }

    private void setTvContent() {
        progressBar.setVisibility(View.GONE);
        tvContent.setVisibility(View.VISIBLE);

        RichText.from(CSGXApplication.ExpoGeneralContent)
                .imageClick(new OnImageClickListener() {
                    @Override
                    public void imageClicked(List<String> imageUrls, int position) {
                        String url = imageUrls.get(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                    }
                }).urlClick(url -> {
            if (url.startsWith("code://")) {
                Toast.makeText(getActivity(), url.replaceFirst("code://", ""), Toast.LENGTH_SHORT).show();
                return true;
            }
            return false;
        }).into(tvContent);
    }

    private void setVideoUrl() {
        //网络视频播放
        mVideoView.setVideoPath(videoUrl);
        MediaController mediaController = new MediaController(getActivity());
        mVideoView.setMediaController(mediaController);
        mVideoView.requestFocus();

        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        int currentProgress = mVideoView.getCurrentPosition()
                                * 100
                                / mVideoView.getDuration();
                        SeekBar seekBar = new SeekBar(getActivity());
                        seekBar.setProgress(currentProgress);
                        seekBar.setSecondaryProgress(percent);
                    }
                });
                // Storing the player here is what enables playback from ivPlay and pausing from
                // setUserVisibleHint.
                mMediaPlayer = mp;
            }
        });

        final ImageView cover = ivVideoBg;
        // Extracting a frame from a network video runs off the main thread; the bitmap is set on
        // the cover through post, which runs it on the UI thread.
        new Thread(() -> {
            Bitmap bitmap = VideoToBitmapTools.getNetVideoBitmap(videoUrl);
            cover.post(() -> cover.setImageBitmap(bitmap));
        }).start();
        ivPlay.setOnClickListener(view -> {
            // Starting playback hides the cover and the play button; until the player is prepared,
            // a tap only shows a toast.
            if (mMediaPlayer != null) {
                mMediaPlayer.start();
                ivVideoBg.setVisibility(View.GONE);
                ivPlay.setVisibility(View.GONE);
            } else showToast("视频还在缓存中");
        });
    }

    private void setWebViewHtml() {
        mWebView.setVisibility(View.VISIBLE);
        mWebView.loadUrl("file:android_asset/gybl.html");
        //h5加载进度条
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // The bar is hidden once loading reaches 100 and is otherwise shown with the
                // current percent; for example, 40 shows the bar at 40.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        // Text zoom is set to 90 percent one second after loading starts, through a Handler
        // created on the calling thread.
        new Handler().postDelayed(() -> mWebView.getSettings().setTextZoom(90), 1000);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_general_expo;
    }
}
