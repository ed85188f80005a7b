package com.milarix.recruitandstudents.loadmore;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.milarix.recruitandstudents.R;

/**
 * The lists' load-more footer: "正在加载..." while loading, "加载失败，请点我重试" on failure and
 * "没有更多数据了" at the end.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
