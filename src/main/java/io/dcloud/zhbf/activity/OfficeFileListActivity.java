/*
 * Lists the attachment names passed in by NotificationInfoActivity and opens the tapped one in
 * TencentX5OfficeActivity. The two extras are JSON string arrays decoded with Gson. The names feed
 * the adapter, and the URL with the same index is sent as "fileUrl", with the name as "title".
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.OfficeFileListAdapter;

import java.util.ArrayList;
import java.util.List;

public class OfficeFileListActivity extends BaseActivity {

    Toolbar toolbar;
    TextView tvTitle;
    ListView lvFileList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_file_list;
    }

    @Override
    public void initView() {
        setToolbar(toolbar,tvTitle,"附件列表");

        //沉浸式状态栏
        //状态栏透明和间距处理
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        Bundle bundle = getIntent().getExtras();
        String adjunctListStr = bundle.getString("adjunctList");
        String adjunctNameListStr = bundle.getString("adjunctNameList");
        // The two lists are matched by position, so the URL at index i must belong to the name at
        // index i.
        ArrayList<String> adjunctList = new Gson().fromJson(adjunctListStr, new TypeToken<List<String>>() {}.getType());
        ArrayList<String> adjunctNameList = new Gson().fromJson(adjunctNameListStr, new TypeToken<List<String>>() {}.getType());
        OfficeFileListAdapter officeFileListAdapter = new OfficeFileListAdapter(this, adjunctNameList);
        lvFileList.setAdapter(officeFileListAdapter);
        // position indexes the adapter, which was built from adjunctNameList, so the same index
        // picks both the name and the file URL.
        lvFileList.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle2 = new Bundle();
            bundle2.putString("title", adjunctNameList.get(position));
            bundle2.putString("fileUrl", adjunctList.get(position));
            forward(TencentX5OfficeActivity.class, bundle2);
        });

    }
}
