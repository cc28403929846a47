/*
 * A dialog that lets the user pick one of three installed map apps and hands it a driving route
 * between a start point and an end point. The constructor checks which of the three packages are
 * installed. onCreate shows a row for each installed app and preselects the first one in the order
 * baidu, gaode, tengxun. onClick updates selectedType and the highlight, and the confirm button
 * builds that app's URI string and starts it. setOri and setDes must be called before confirming,
 * because the start methods read the stored names and coordinates.
 */
package io.dcloud.zhbf.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import io.dcloud.zhbf.R;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class MapNavDialog extends AppCompatDialog implements View.OnClickListener {

    /**
     * Set once in the constructor from the installed-package list; onCreate uses these flags to
     * decide which rows to show and which one to preselect.
     */
    private boolean hasBdMap;
    private boolean hasGdMap;
    private boolean hasTxMap;
    private double desLat;
    private double desLng;
    private String desName;
    private double oriLat;
    private double oriLng;
    private String oriName;
    //当前选中要使用的地图类型
    private String selectedType;

    Context context;


    /**
     * Installation is checked only here, so an app installed while this dialog exists is not seen
     * until a new dialog is created.
     */
    public MapNavDialog(Context context) {
        super(context);
        this.context = context;
        //判断手机中是否安装有这三种地图软件
        hasBdMap = isAvilible(context, "com.baidu.BaiduMap");
        hasGdMap = isAvilible(context, "com.autonavi.minimap");
        hasTxMap = isAvilible(context, "com.tencent.map");
    }

    //设置起点
    public void setOri(String oriName,double oriLat,double oriLng){
        this.oriName=oriName;
        this.oriLat=oriLat;
        this.oriLng=oriLng;
    }

    //设置终点
    public void setDes(String desName,double desLat,double desLng){
        this.desName=desName;
        this.desLat=desLat;
        this.desLng=desLng;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three row views are looked up here, so switchMapSelect and onClick depend on
        // onCreate having run.
        setContentView(R.layout.dialog_map_nv);
        tvBaidu=findViewById(R.id.tv_baidu_nav);
        tvGaode=findViewById(R.id.tv_gaode_nav);
        tvTengXun=findViewById(R.id.tv_tengxun_nav);
        tvBaidu.setOnClickListener(this);
        tvGaode.setOnClickListener(this);
        tvTengXun.setOnClickListener(this);
        findViewById(R.id.tv_nav_dialog_sure).setOnClickListener(this);
        findViewById(R.id.tv_nav_dialog_cancel).setOnClickListener(this);
        // Preselection order is baidu, then gaode, then tengxun; each later block selects only if
        // selectedType is still empty. With only gaode and tengxun installed, gaode is highlighted
        // and both rows are shown.
        if (hasBdMap){
            selectedType="baidu";
            tvBaidu.setVisibility(View.VISIBLE);
            switchMapSelect(tvBaidu);
        }
        if (hasGdMap){
            if(TextUtils.isEmpty(selectedType)){
                selectedType="gaode";
                switchMapSelect(tvGaode);
            }
            tvGaode.setVisibility(View.VISIBLE);
        }
        if (hasTxMap){
            if(TextUtils.isEmpty(selectedType)){
                selectedType="tengxun";
                switchMapSelect(tvTengXun);
            }
            tvTengXun.setVisibility(View.VISIBLE);
        }
        // With no map app installed, the dialog shows a toast and dismisses itself during
        // onCreate, so the user never sees the choices.
        if (!hasBdMap&&!hasGdMap&&!hasTxMap){
            Toast.makeText(getContext(),"手机没有安装地图软件，请去应用市场安装。",Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    TextView tvBaidu;
    TextView tvGaode;
    TextView tvTengXun;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.tv_nav_dialog_cancel:
                dismiss();
                break;
            case R.id.tv_baidu_nav:
                selectedType="baidu";
                switchMapSelect(tvBaidu);
                break;
            case R.id.tv_gaode_nav:
                selectedType="gaode";
                switchMapSelect(tvGaode);
                break;
            case R.id.tv_tengxun_nav:
                selectedType="tengxun";
                switchMapSelect(tvTengXun);
                break;
            case R.id.tv_nav_dialog_sure:
                // Blocks a confirm before any map is chosen; the dialog stays open after the
                // toast.
                if(TextUtils.isEmpty(selectedType)){
                    Toast.makeText(context,"请先选择要使用的导航地图",Toast.LENGTH_SHORT).show();
                    return;
                }
                // selectedType is only ever assigned one of these three strings in this class, so
                // every non-empty value matches a case.
                switch (selectedType){
                    case "baidu":
                        wgsToBd();
                        startBdMap();
                        break;
                    case "gaode":
                        wgsToGcj();
                        startGdMap();
                        break;
                    case "tengxun":
                        wgsToGcj();
                        startTxMap();
                        break;
                }

                break;
        }
    }

    /**
     * Resets all three rows to the secondary colour before tinting the chosen one, so exactly one
     * row is highlighted at a time.
     */
    private void switchMapSelect(TextView selectView) {
        tvBaidu.setTextColor(getContext().getResources().getColor(R.color.text_secondary));
        tvGaode.setTextColor(getContext().getResources().getColor(R.color.text_secondary));
        tvTengXun.setTextColor(getContext().getResources().getColor(R.color.text_secondary));
        selectView.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
    }


    private void wgsToBd(){
        //百度地图转换
    }

    private void wgsToGcj(){
        //高德、腾讯地图转换
    }

    private void startBdMap() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("baidumap://map/direction?");
        stringBuffer.append("origin=name:");
        stringBuffer.append(Uri.encode(oriName));
        stringBuffer.append("|latlng:");
        stringBuffer.append(oriLat);
        stringBuffer.append(",");
        stringBuffer.append(oriLng);
        stringBuffer.append("&destination=name:");
        stringBuffer.append(Uri.encode(desName));
        stringBuffer.append("|latlng:");
        stringBuffer.append(desLat);
        stringBuffer.append(",");
        stringBuffer.append(desLng);
        stringBuffer.append("&mode=");
        stringBuffer.append("driving");
        try {
            // Intent.getIntent parses the string as an intent URI. The dialog is dismissed only
            // after startActivity returns, so on a URISyntaxException it stays open and the error
            // is only printed.
            Intent intent = Intent.getIntent(stringBuffer.toString());
            context.startActivity(intent); //启动百度地图
            dismiss();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    private void startGdMap() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("amapuri://route/plan?sourceApplication=maxuslife");
        stringBuilder.append("&sname=");
        stringBuilder.append(Uri.encode(oriName));
        stringBuilder.append("&slat=");
        stringBuilder.append(oriLat);
        stringBuilder.append("&slon=");
        stringBuilder.append(oriLng);
        stringBuilder.append("&dlat=");
        stringBuilder.append(desLat);
        stringBuilder.append("&dlon=");
        stringBuilder.append(desLng);
        stringBuilder.append("&dname=");
        stringBuilder.append(Uri.encode(desName));
        stringBuilder.append( "&dev=0");
        stringBuilder.append("&t=0");
        try {
            Intent intent = Intent.getIntent(stringBuilder.toString());
            context.startActivity(intent); //启动高德地图
            dismiss();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    private void startTxMap(){
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("qqmap://map/routeplan?");
        stringBuffer.append("type=drive");
        stringBuffer.append("&from=");
        stringBuffer.append(Uri.encode(oriName));
        stringBuffer.append("&fromcoord=");
        stringBuffer.append(oriLat);
        stringBuffer.append(",");
        stringBuffer.append(oriLng);
        stringBuffer.append("&to=");
        stringBuffer.append(Uri.encode(desName));
        stringBuffer.append("&tocoord=");
        stringBuffer.append(desLat);
        stringBuffer.append(",");
        stringBuffer.append(desLng);
        stringBuffer.append("&referer=YOUR_TENCENT_MAP_KEY");

        try {
            Intent intent = Intent.getIntent(stringBuffer.toString());
            context.startActivity(intent); //启动腾讯地图
            dismiss();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param context
     * @param packageName：应用包名
     * @return
     */
    public boolean isAvilible(Context context, String packageName) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        // 从packageInfos中将包名逐一取出，存入packageNames中
        if (packageInfos != null) {
            // Collects every installed package name and then tests membership; a null or empty
            // package list makes the result false.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }
}
