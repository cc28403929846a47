/*
 * Displays an office attachment inside a TbsReaderView. The fileUrl extra is used both as the
 * local name under external storage "/officeFile/" and as the path after the fixed download host.
 * downloadFile opens an existing local copy at once; otherwise it shows the progress bar and
 * downloads through DownloadUtil. On success the download callback switches to the UI thread and
 * opens the file. x5Load adds a reader view to llView and opens the file only if preOpen accepts
 * its extension. onDestroy stops the reader if one was created.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.sdk.TbsReaderView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.tools.DownloadUtil;

import java.io.File;

public class TencentX5OfficeActivity extends BaseActivity {

    Toolbar toolbar;
    TextView tvTitle;
    LinearLayout llView;
    ProgressBar progressBar;
    private String fileUrl;
    private TbsReaderView mTbsReaderView;
    private String downloadFilePath;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tencent_x5_office;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "附件文档");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title");
        fileUrl = bundle.getString("fileUrl");
        downloadFile();

    }


    private void downloadFile() {
        String fileName = fileUrl;
        // fileUrl is appended as a relative path, so any slashes in it become subdirectories under
        // officeFile.
        File file = new File(Environment.getExternalStorageDirectory() + "/officeFile/" + fileName);
        if (file != null && file.exists()) {
            progressBar.setVisibility(View.GONE);
            x5Load(file.getPath());
        } else {
            progressBar.setVisibility(View.VISIBLE);
            officeFileDownload();
        }

    }

    private void officeFileDownload() {
        String url = "https://static.files-host.example/" + fileUrl;
        // Progress updates set the bar directly, while success hands the saved path to the UI
        // thread before opening it.
        DownloadUtil.get().download(url,"officeFile", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String filePath) {
                Log.i("注意", "下载成功");
                runOnUiThread(() -> {
                    downloadFilePath = filePath;
                    File file = new File(downloadFilePath);
                    progressBar.setVisibility(View.GONE);
                    x5Load(downloadFilePath);
                });
            }

            @Override
            public void onDownloading(int progress) {
                Log.i("注意", progress + "%");
                progressBar.setProgress(progress);
            }

            @Override
            public void onDownloadFailed() {
                // Failure is only logged; the progress bar stays visible and no file is opened.
                Log.i("注意", "下载失败");
            }
        });
    }

    private void x5Load(String downloadFilePath) {
        //获得SD卡的临时目录
        String tbsReaderTemp = Environment.getExternalStorageDirectory() + "/TbsReaderTemp";
        // Every call creates a new reader view and appends it to llView.
        mTbsReaderView = new TbsReaderView(this, new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer integer, Object o, Object o1) {

            }
        });

        llView.addView(mTbsReaderView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        //获取文件类型
        String fileType = downloadFilePath.substring(downloadFilePath.lastIndexOf(".") + 1);
        // If preOpen returns false the reader stays blank and no bundle is passed to it.
        boolean result = mTbsReaderView.preOpen(fileType, false);
        if (result) {
            Bundle bundle = new Bundle();
            //设置打开的文件的路径
            bundle.putString("filePath", downloadFilePath);
            //设置TbsReaderTemp文件夹的路径
            bundle.putString("tempPath", tbsReaderTemp);
            //打开对应路径的文件
            mTbsReaderView.openFile(bundle);
        }
    }

    @Override
    protected void onDestroy() {
        // The reader is stopped before super.onDestroy, and only if x5Load ever created it.
        if (mTbsReaderView != null)
            mTbsReaderView.onStop();
        super.onDestroy();
    }
}
