package io.dcloud.zhbf.fragment.the_peport;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.activity.TheNewspaperInfoActivity;
import io.dcloud.zhbf.adapter.TheNewspaperAdapter;

/**
 * 小区报: the newspaper issues of the menu in the "id" argument, 50 per page, with keyword search,
 * pull-to-refresh and load-more. A row opens the issue with that menu id as its type.
 */
public class TheNewspaperFragment extends GeneralDynamicWorkFragment {

    @Override
    protected BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> newAdapter() {
        return new TheNewspaperAdapter(getActivity(), resultList);
    }

    @Override
    protected Class<?> detailScreen() {
        return TheNewspaperInfoActivity.class;
    }
}
