/*
 * Shows a swipeable gallery of the image addresses passed in the intent, with a page counter.
 * initViews copies the list and gives the ViewPager an adapter that builds one ImageView per page
 * and loads it with Glide. It then jumps to the requested page and writes the counter, which the
 * page listener keeps current.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览: 左右滑动查看 "nextlist" 中的图片, 从 "position" 开始
 */
public class My_previewActivity extends BaseActivity {
    @BindView(R.id.vp_preview)
    ViewPager vp_preview;
    @BindView(R.id.tv_preview_num)
    TextView tv_preview_num;

    /**
     * The activity's own copy of the intent list. It stays empty if the extra is absent, which
     * gives zero pages and a counter of 1/0.
     */
    private List<String> nextlist = new ArrayList<>();

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_my_preview;
    }

    @Override
    protected void initViews() {
        setTitleMiddleText("图片预览");
        List<String> list = getIntent().getStringArrayListExtra("nextlist");
        if (list != null) {
            nextlist.addAll(list);
        }
        int position = getIntent().getIntExtra("position", 0);
        vp_preview.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return nextlist.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key is the ImageView itself, so a view matches only its own key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(My_previewActivity.this).load(nextlist.get(position)).placeholder(R.mipmap.local_image).error(R.mipmap.local_image).into(imageView);
                // The view must be attached to container before it is returned, since the pager
                // shows only what the adapter adds.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Detaches a page the pager no longer keeps, so old views do not pile up in
                // container.
                container.removeView((View) object);
            }
        });
        vp_preview.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tv_preview_num.setText((position + 1) + "/" + nextlist.size());
            }
        });
        // No page-change callback comes when the requested page is already current, as for
        // position 0, so the counter is also written directly below. For example, position 2 with
        // 5 images shows 3/5.
        vp_preview.setCurrentItem(position);
        tv_preview_num.setText((vp_preview.getCurrentItem() + 1) + "/" + nextlist.size());
    }

    @Override
    public void onClick(View view) {

    }
}
