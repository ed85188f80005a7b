/*
 * Lets the user pick a province, then a city, then a district in one ListView, and reports the
 * pick to other screens. initViews wires up the list and starts getAddress. Its reply fills three
 * parallel lists indexed by province and then by city. showProvince, showCity and showArea refill
 * showList for the current level. A tap either moves down a level or calls choose, which posts a
 * CityEvent on the default EventBus and finishes. Back moves up one level before leaving.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.milarix.recruitandstudents.Bean.AddressLinkResponse;
import com.milarix.recruitandstudents.Bean.CityEvent;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseActivity;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.utils.OkGoUtil;
import com.milarix.recruitandstudents.utils.ToastUtils;
import com.milarix.recruitandstudents.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择城市: 省 → 市 → 区, 选中后发送 CityEvent(city, area) 并关闭
 */
public class CityChoiceActivity extends BaseActivity {
    @BindView(R.id.lv_city)
    ListView lv_city;

    /**
     * Top-level entries. options2Items.get(p) holds the city names of province p, and
     * options3Items.get(p).get(c) holds the districts of city c in it, so all three lists must
     * share the same index order.
     */
    private List<AddressLinkResponse.DataBean.OneBean> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();
    /**
     * Backing list of adapter. Every show method clears and refills this same list in place and
     * then notifies the adapter.
     */
    private List<String> showList = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * 1 省, 2 市, 3 区
     */
    private int level = 1;
    /**
     * Indices picked at levels 1 and 2. choose reads both, so they must still point into the lists
     * when it runs.
     */
    private int province = 0;
    private int city = 0;

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_city_choice;
    }

    @Override
    protected void initViews() {
        setTitleMiddleText("选择城市");
        adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, showList);
        lv_city.setAdapter(adapter);
        lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (level == 1) {
                    province = position;
                    showCity();
                } else if (level == 2) {
                    city = position;
                    // A city with no districts ends the choice here with an empty area, instead of
                    // showing a list that holds only 全部.
                    if (options3Items.get(province).get(city).size() == 0) {
                        choose("");
                    } else {
                        showArea();
                    }
                } else {
                    // 第一项 "全部" 表示整个城市
                    choose(position == 0 ? "" : options3Items.get(province).get(city).get(position - 1));
                }
            }
        });
        getAddress();
    }

    private void showProvince() {
        level = 1;
        showList.clear();
        for (int i = 0; i < options1Items.size(); i++) {
            showList.add(options1Items.get(i).getName());
        }
        adapter.notifyDataSetChanged();
        // Coming back from the city list scrolls to the province picked before, which is why
        // province is kept rather than reset.
        lv_city.setSelection(province);
    }

    private void showCity() {
        level = 2;
        showList.clear();
        showList.addAll(options2Items.get(province));
        adapter.notifyDataSetChanged();
        lv_city.setSelection(0);
    }

    private void showArea() {
        level = 3;
        showList.clear();
        showList.add("全部");
        showList.addAll(options3Items.get(province).get(city));
        adapter.notifyDataSetChanged();
        lv_city.setSelection(0);
    }

    private void choose(String area) {
        // For example, province 2, city 1 and district row 3 post options2Items[2][1] with
        // options3Items[2][1][2]. The index is one less than the row because row 0 is 全部.
        EventBus.getDefault().post(new CityEvent(options2Items.get(province).get(city), area));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back walks up one level at a time, and the activity closes only from level 1.
        if (level == 3) {
            showCity();
        } else if (level == 2) {
            showProvince();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 获取地址相关Json数据
     */
    private void getAddress() {
        OkGoUtil.postRequest("http://www.recruit.example/index.php?s=/Home/App/address_link", this, new HashMap<String, String>(), new JsonCallback<AddressLinkResponse>() {
            @Override
            public void onSuccess(Response<AddressLinkResponse> response) {
                // Data is appended to the three lists, which start empty, and showProvince runs
                // only on success. On failure the server message is toasted and the list stays
                // blank.
                if (response.body().isSucc()) {
                    options1Items.addAll(response.body().getData().getOne());
                    options2Items.addAll(response.body().getData().getTwo());
                    options3Items.addAll(response.body().getData().getThree());
                    showProvince();
                } else {
                    ToastUtils.showToast(UIUtils.getContext(), response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<AddressLinkResponse> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void onClick(View view) {

    }
}
