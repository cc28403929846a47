/*
 * Shows a community profile page: a fixed block of justified text set in initView and an intro
 * video that starts only when the play overlay is tapped. Tapping play hides the overlay, wires a
 * MediaController and listeners into the video view, then shows a spinning loading indicator. Once
 * the player is prepared, the indicator and overlay are hidden and the video loops. When the page
 * stops being visible, the video is paused and the overlay and loading panel are shown again, so
 * the next tap repeats the same setup. mLoadingText keeps the layout's original loading caption so
 * showLoading can restore it after an error has replaced it.
 */
package io.dcloud.zhbf.fragment.community_presence;

import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.view.MyVideoView;

import me.codeboy.android.aligntextview.AlignTextView;

public class CommunityProfileFragment extends BaseFragment {
    @BindView(R.id.fragment_community_profile_tv_content)
    AlignTextView tvContent;
    @BindView(R.id.fragment_community_profile_video_view)
    MyVideoView mVideoView;
    @BindView(R.id.activity_play_video_ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.activity_play_video_iv_loading)
    ImageView ivLoading;
    @BindView(R.id.activity_play_video_tv_loading)
    TextView tvLoading;
    @BindView(R.id.fragment_community_profile_rl_play)
    RelativeLayout rlPlay;

    /**
     * Log tag for the player callbacks.
     */
    String TAG = "CommunityProfileFragment";

    /**
     * Loading caption captured from the layout in initView, and restored by showLoading after
     * onError has overwritten it.
     */
    private CharSequence mLoadingText;

    public CommunityProfileFragment() {

    }

    /**
     * Each tap runs the whole setup again, including a new MediaController and fresh listeners.
     */
    @OnClick(R.id.fragment_community_profile_iv_play)
    public void onPlay(View view) {
        rlPlay.setVisibility(View.GONE);
        initVideo();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // Skipped while the views are not yet bound, since the hint can arrive before
            // onCreateView.
            if (mVideoView != null) {
                mVideoView.pause();
                // Showing the loading panel and the play overlay puts the page back in its state
                // before play was tapped.
                llLoading.setVisibility(View.VISIBLE);
                rlPlay.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_community_profile;
    }

    @Override
    protected void initView(View view) {
        // Must run before showLoading or onError, which reuse and replace this caption.
        mLoadingText = tvLoading.getText();
        // Full-width spaces at the start of each paragraph give the first-line indent.
        tvContent.setText("　　青禾社区成立于2010年11月，位于岳麓区禾丰路88号青禾小区二期B区S2栋，辖区范围东临岳华路，南抵杜鹃路，西依金星大道，北至茶子山路，隶属于岳麓区望岳街道办事处。\n" +
                "\n" +
                "　　辖区面积0.98平方公里，由A、B、C、D四个区组成，共有居民楼192栋，11017户，常住人口4万余人，分7个网格，社区居支两委7人，其中党委委员5名，党委下设4个支部，社区直管党员173人。\n" +
                "\n" +
                "　　社区设有一站式服务大厅、阅览室、绿色网吧、警务室、市民学校、计生室、居家养老活动室及心理咨询室等职能配套用房，社区办公用房达到500平米，室外活动室800平米。青禾社区先后获得\"湖南省科普示范社区\"、\"长沙市文明社区\"、\"长沙市卫生社区\"、\"长沙市节能环保社区\"、\"长沙市精品社区\"、\"长沙市示范性社区学校\"、\"长沙市社会治安综合治理十佳平安和谐模范社区\"、\"长沙市百佳群众文艺团队评选先进团队\"等荣誉称号。");

    }

    /**
     * Preparation finishes asynchronously after the URI is set, so showLoading at the end runs
     * first, and onPrepared later hides what it revealed.
     */
    private void initVideo() {
        // 设置MediaController以便用户可以控制视频的播放和暂停
        mVideoView.setVideoURI(Uri.parse("http://static.example/20201015161928_608.mp4"));
        MediaController mMediaController = new MediaController(getActivity());
        mMediaController.setVisibility(View.VISIBLE);

        mVideoView.setMediaController(mMediaController);
        mVideoView.requestFocus();
        // OnPreparedListener会在MediaPlayer准备好了之后被调用
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                Log.i(TAG, "onPrepared");
                mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    // Progress is position times 100 divided by duration; for example, 15000 ms
                    // into a 60000 ms video gives 25, while percent is the share already buffered.
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        // 计算当前播放进度
                        int progress = mVideoView.getCurrentPosition() * 100 / mVideoView.getDuration();

                        final SeekBar mSeekBar = new SeekBar(getActivity());
                        // 将播放进度设置给SeekBar
                        mSeekBar.setProgress(progress);
                        // 将缓冲百分比设置给SeekBar作为第二播放进度
                        mSeekBar.setSecondaryProgress(percent);
                    }
                });
                // The loading panel and the overlay are hidden only once playback can start.
                llLoading.setVisibility(View.GONE);
                rlPlay.setVisibility(View.GONE);
                mp.start();
                // With looping on, playback restarts at the end instead of completing.
                mp.setLooping(true);
            }
        });
        // OnErrorListener会在MediaPlayer发生错误的时候被调用
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.i(TAG, "onError");
                // Hides the spinner and replaces the caption, while the loading panel stays
                // visible to show the failure text.
                ivLoading.setVisibility(View.GONE);
                tvLoading.setText("视频加载失败");
                // Returning false leaves the error unhandled, so the VideoView's default error
                // handling still runs.
                return false;
            }
        });

        //OnCompletionListener会在播放完成的时候使用
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.i(TAG, "onCompletion");
            }
        });

        //OnInfoListener监听MediaPlayer指定类型的信息
        mVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                Log.i(TAG, "onInfo");
                // Returning true marks each info event as handled.
                return true;
            }
        });
        showLoading();
    }

    /**
     * Resets the panel to its loading state: it restores the saved caption and the spinner image,
     * then rotates the image a full turn every 900 ms, repeating indefinitely.
     */
    private void showLoading() {
        llLoading.setVisibility(View.VISIBLE);
        ivLoading.setVisibility(View.VISIBLE);
        tvLoading.setText(mLoadingText);
        ivLoading.setImageResource(R.mipmap.draft_upload_loading2);
        // Pivots of 0.5 relative to the view itself spin the image about its own centre.
        RotateAnimation animation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation.setDuration(900);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        ivLoading.startAnimation(animation);
    }

    @OnClick(R.id.fragment_community_profile_iv_full)
    public void onFullScroll(View view) {
    }
}
