/*
 * Supplies a fixed catalogue of industry categories, each an icon and a label, to an AdapterView.
 * The constructor's type value picks one of three hardcoded groups and fills three parallel lists
 * in step, so index i in idList, imgResList and textList describes the same entry. Callers read
 * the public idList and textList to turn a tapped position into its category id or name. getView
 * reuses rows through a ViewHolder kept in the view tag.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.zhbf.R;

import java.util.ArrayList;

public class IndustryChainAdapter extends BaseAdapter {
    /**
     * Selects the group: 0, 1 or 2 fill the lists, and any other value leaves them empty, so
     * getCount returns 0.
     */
    private int typeNum = 1;
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<Integer> imgResList = new ArrayList<>();
    /**
     * Public and parallel to idList. getCount and getItem both read this list.
     */
    public ArrayList<String> textList = new ArrayList<>();
    /**
     * Ids do not follow position order. In group 1, position 5 holds id 25 with the label 5G应用, so
     * callers must look up an id by position rather than compute it.
     */
    public ArrayList<Integer> idList = new ArrayList<>();

    public IndustryChainAdapter(Context context,int type) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.typeNum = type;
        initIconList();
    }

    @Override
    public int getCount() {
        return textList.size();
    }

    @Override
    public Object getItem(int position) {
        return textList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The row is inflated without attaching it to a parent. The holder is stored in the
            // tag so reused views skip findViewById.
            convertView = inflater.inflate(R.layout.adapter_industry_chain_item, null, false);
            holder.ivImg = convertView.findViewById(R.id.adapter_industry_chain_item_iv_image);
            holder.tvText = convertView.findViewById(R.id.adapter_industry_chain_item_tv_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // If the icon and label lists fall out of step, for example after the public textList is
        // changed, the row is returned unbound instead of reading an icon index that may not
        // exist.
        if (imgResList.size() != textList.size()) {
            return convertView;
        }
        holder.ivImg.setImageResource(imgResList.get(position));
        holder.tvText.setText(textList.get(position));
        return convertView;
    }

    /**
     * 初始化icon集合
     */
    private void initIconList() {
        // Each line appends one id, one icon and one label together, keeping the three lists equal
        // in length. Group 0 gives 7 entries, group 1 gives 8 and group 2 gives 7.
        switch (typeNum){
            case 0:
                idList.add(1);imgResList.add(R.mipmap.cyl_qiche);textList.add("汽车产业");
                idList.add(2);imgResList.add(R.mipmap.cyl_jixie);textList.add("工程机械");
                idList.add(3);imgResList.add(R.mipmap.cyl_shipin);textList.add("食品加工");
                idList.add(4);imgResList.add(R.mipmap.cyl_xianshi);textList.add("显示器件");
                idList.add(5);imgResList.add(R.mipmap.cyl_shengwu);textList.add("生物医药");
                idList.add(6);imgResList.add(R.mipmap.cyl_chuneng);textList.add("储能材料");
                idList.add(7);imgResList.add(R.mipmap.cyl_huanjing);textList.add("环境治理");
                break;
            case 1:
                idList.add(8);imgResList.add(R.mipmap.cyl_hangtian);textList.add("航空航天(北斗)");
                idList.add(9);imgResList.add(R.mipmap.cyl_xinengyuan);textList.add("新能源装备");
                idList.add(10);imgResList.add(R.mipmap.cyl_jiaotong);textList.add("轨道交通");
                idList.add(12);imgResList.add(R.mipmap.cyl_hejin);textList.add("新型合金");
                idList.add(13);imgResList.add(R.mipmap.cyl_zhuanpei);textList.add("装配建筑");
                idList.add(25);imgResList.add(R.mipmap.cyl_5g);textList.add("5G应用");
                idList.add(14);imgResList.add(R.mipmap.cyl_tanji);textList.add("碳基材料");
                idList.add(15);imgResList.add(R.mipmap.cyl_rengong);textList.add("人工智能");
                break;
            case 2:
                idList.add(19);imgResList.add(R.mipmap.cyl_dashuju);textList.add("大数据");
                idList.add(17);imgResList.add(R.mipmap.cyl_xinxi);textList.add("信息安全");
                idList.add(16);imgResList.add(R.mipmap.cyl_hulianwang);textList.add("移动互联网");
                idList.add(20);imgResList.add(R.mipmap.cyl_zhongye);textList.add("现代种业");
                idList.add(22);imgResList.add(R.mipmap.cyl_dianlu);textList.add("集成电路");
                idList.add(24);imgResList.add(R.mipmap.cyl_wuliu);textList.add("物流产业");
                idList.add(21);imgResList.add(R.mipmap.cyl_jiance);textList.add("检验检测");

                break;
        }

    }

    /**
     * Caches a row's icon and label views.
     */
    class ViewHolder {
        ImageView ivImg;
        TextView tvText;
    }


}
