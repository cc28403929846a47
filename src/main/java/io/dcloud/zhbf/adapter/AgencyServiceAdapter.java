/*
 * Supplies a fixed set of 45 service categories, each drawn as a label with an icon above it.
 * Three parallel lists, built once in the constructor, hold the label, the icon resource and the
 * category id at the same index. getCount, getItem and getView read only those lists. Callers turn
 * a tapped position into its label or id through getDataName and getDataId.
 */
package io.dcloud.zhbf.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 代理服务适配器
 */
public class AgencyServiceAdapter extends BaseAdapter {

    private Activity mContext;
    private LayoutInflater inflater;
    private List<ExtendMap<String, Object>> dataList;

    /**
     * Category ids, aligned by index with textList and imgResList. All three lists must grow
     * together, or lookups by position fall out of step.
     */
    private ArrayList<Integer> idList = new ArrayList<>();
    private ArrayList<String> textList = new ArrayList<>();
    private ArrayList<Integer> imgResList = new ArrayList<>();

    /**
     * The list fields are already initialised by their declarations when this body runs, so
     * calling initImgResList before the other assignments works.
     */
    public AgencyServiceAdapter(Activity context, List<ExtendMap<String, Object>> dataList) {
        initImgResList();
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    /**
     * The row count comes from the built-in category labels, not from the data list passed to the
     * constructor.
     */
    @Override
    public int getCount() {
        return textList.size();
    }

    /**
     * Returns the label string at the position.
     */
    @Override
    public Object getItem(int i) {
        return textList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Rows are inflated only when no recycled view is given. The icon and label are rebound on
     * every call, because a recycled row may have shown another category.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.adapter_agency_service_item, null, false);
            holder.tvText = view.findViewById(R.id.adapter_agency_service_item_tv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Drawable drawable = ContextCompat.getDrawable(mContext.getApplicationContext(), imgResList.get(i));
        // setCompoundDrawables draws a drawable within its own bounds, so the bounds are set to
        // its minimum size first. Without this step the bounds would stay empty and the icon would
        // not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The drawable goes in the top slot, so the icon sits above the label.
        holder.tvText.setCompoundDrawables(null, drawable, null, null);

        holder.tvText.setText(textList.get(i));
        return view;
    }

    /**
     * Maps a position to its category id. Ids equal the position except for the last two entries:
     * position 43 gives 44 and position 44 gives 43. Positions outside 0 to 44 throw
     * IndexOutOfBoundsException.
     */
    public int getDataId(int position) {
        return idList.get(position);
    }

    /**
     * Returns the same label as getItem, typed as a String.
     */
    public String getDataName(int position) {
        return textList.get(position);
    }

    /**
     * 初始化图片
     */
    private void initImgResList() {
        // Position 0 is the catch-all entry, with id 0.
        textList.add("全部服务");
        imgResList.add(R.mipmap.jigou_43);
        idList.add(0);

        textList.add("金融服务");
        imgResList.add(R.mipmap.jigou_42);
        idList.add(1);

        textList.add("人力社保");
        imgResList.add(R.mipmap.jigou_41);
        idList.add(2);

        textList.add("教育培训");
        imgResList.add(R.mipmap.jigou_44);
        idList.add(3);

        textList.add("财务咨询");
        imgResList.add(R.mipmap.jigou_37);
        idList.add(4);

        textList.add("上市辅导");
        imgResList.add(R.mipmap.jigou_38);
        idList.add(5);

        textList.add("高企认证");
        imgResList.add(R.mipmap.jigou_39);
        idList.add(6);

        textList.add("税务筹划");
        imgResList.add(R.mipmap.jigou_40);
        idList.add(7);

        textList.add("法律服务");
        imgResList.add(R.mipmap.jigou_33);
        idList.add(8);

        textList.add("标准服务");
        imgResList.add(R.mipmap.jigou_34);
        idList.add(9);

        textList.add("知识产权");
        imgResList.add(R.mipmap.jigou_35);
        idList.add(10);

        textList.add("检验检测");
        imgResList.add(R.mipmap.jigou_36);
        idList.add(11);

        textList.add("征信服务");
        imgResList.add(R.mipmap.jigou_29);
        idList.add(12);

        textList.add("招标代理");
        imgResList.add(R.mipmap.jigou_30);
        idList.add(13);

        textList.add("软件开发");
        imgResList.add(R.mipmap.jigou_31);
        idList.add(14);

        textList.add("广告宣传");
        imgResList.add(R.mipmap.jigou_32);
        idList.add(15);

        textList.add("环境评价");
        imgResList.add(R.mipmap.jigou_27);
        idList.add(16);

        textList.add("工程咨询");
        imgResList.add(R.mipmap.jigou_26);
        idList.add(17);

        textList.add("工业设计");
        imgResList.add(R.mipmap.jigou_25);
        idList.add(18);

        textList.add("健康医疗");
        imgResList.add(R.mipmap.jigou_28);
        idList.add(19);

        textList.add("商标注册");
        imgResList.add(R.mipmap.jigou_21);
        idList.add(20);

        textList.add("审计会计");
        imgResList.add(R.mipmap.jigou_22);
        idList.add(21);

        textList.add("工商代办");
        imgResList.add(R.mipmap.jigou_23);
        idList.add(22);

        textList.add("资产评估");
        imgResList.add(R.mipmap.jigou_24);
        idList.add(23);

        textList.add("管理咨询");
        imgResList.add(R.mipmap.jigou_17);
        idList.add(24);

        textList.add("市场营销");
        imgResList.add(R.mipmap.jigou_18);
        idList.add(25);

        textList.add("会展会务");
        imgResList.add(R.mipmap.jigou_19);
        idList.add(26);

        textList.add("电商运营");
        imgResList.add(R.mipmap.jigou_20);
        idList.add(27);

        textList.add("APP开发");
        imgResList.add(R.mipmap.jigou_13);
        idList.add(28);

        textList.add("装修服务");
        imgResList.add(R.mipmap.jigou_14);
        idList.add(29);

        textList.add("环境治理");
        imgResList.add(R.mipmap.jigou_15);
        idList.add(30);

        textList.add("品牌设计");
        imgResList.add(R.mipmap.jigou_16);
        idList.add(31);

        textList.add("礼品采购");
        imgResList.add(R.mipmap.jigou_9);
        idList.add(32);

        textList.add("印刷服务");
        imgResList.add(R.mipmap.jigou_10);
        idList.add(33);

        textList.add("代理记账");
        imgResList.add(R.mipmap.jigou_11);
        idList.add(34);

        textList.add("微信开发");
        imgResList.add(R.mipmap.jigou_12);
        idList.add(35);

        textList.add("旅游服务");
        imgResList.add(R.mipmap.jigou_5);
        idList.add(36);

        textList.add("影视动漫");
        imgResList.add(R.mipmap.jigou_6);
        idList.add(37);

        textList.add("物流运输");
        imgResList.add(R.mipmap.jigou_7);
        idList.add(38);

        textList.add("知产贯标");
        imgResList.add(R.mipmap.jigou_8);
        idList.add(39);

        textList.add("服装定制");
        imgResList.add(R.mipmap.jigou_45);
        idList.add(40);

        textList.add("翻译服务");
        imgResList.add(R.mipmap.jigou_2);
        idList.add(41);

        textList.add("游戏服务");
        imgResList.add(R.mipmap.jigou_3);
        idList.add(42);

        // From here on, ids are swapped relative to position: this entry sits at position 43 but
        // gets id 44.
        textList.add("工业地产");
        imgResList.add(R.mipmap.jigou_4);
        idList.add(44);

        // This block adds the icon first, unlike the others; the order inside a block does not
        // matter as long as each list gets exactly one element. This is the last entry, at
        // position 44, with id 43.
        imgResList.add(R.mipmap.jigou_1);
        textList.add("其他服务");
        idList.add(43);
    }

    /**
     * Holds the single label view, which also carries the icon as a compound drawable.
     */
    class ViewHolder {
        TextView tvText;
    }

}
