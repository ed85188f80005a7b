/*
 * Shows content in one WebView, choosing the source from two intent extras. When type is present
 * it fetches content from the server and renders it as HTML; otherwise it loads the link extra as
 * a page. Both extras are saved with the instance state so a recreated activity makes the same
 * choice without re-reading the intent.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.milarix.recruitandstudents.Bean.ZCXYResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseActivity;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.utils.OkGoUtil;
import com.milarix.recruitandstudents.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class WebActivity extends BaseActivity{
    @BindView(R.id.web_content)
    WebView web_content;
    private String link = "";
    private String type = "";

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();

        // A fresh start reads the intent; after recreation the saved bundle wins, since
        // onSaveInstanceState stored the values last used.
        if (savedInstanceState == null) {
            link = i.getStringExtra("link");
            type = i.getStringExtra("type");
        }else {
            link = savedInstanceState.getString("link");
            type = savedInstanceState.getString("type");
        }

        // web_content is used right after super.onCreate, so it must already be bound by then.
        web_content.getSettings().setJavaScriptEnabled(true);

        // Any non-null type fetches server content; only "1" also sets a title, so for other
        // values the title is left as it was.
        if (type != null) {
            if (type.equals("1")) {
                setTitleMiddleText("注册协议");
            }
            getXY();
        }else {
            setTitleMiddleText("详情");
            web_content.loadUrl(link);
            // Returning false keeps link taps inside this WebView instead of handing them to
            // another app.
            web_content.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return false;
                }
            });
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("link",link);
        outState.putString("type",type);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            default:
                break;
        }
    }

    private void getXY() {
        Map<String,String> postMap = new HashMap<>();
        OkGoUtil.postRequest("http://www.app-server.example/index.php?s=/Home/App/xy", this, postMap, new JsonCallback<ZCXYResponse>() {
            @Override
            public void onSuccess(Response<ZCXYResponse> response) {
                if (response.body().isSucc()) {
                    // The prepended style caps images at the view's width with height following,
                    // so wide images scale down; with a null base URL, relative links in the
                    // content have no base to resolve against.
                    web_content.loadDataWithBaseURL(null, "<style>\nimg{\n max-width:100%;\nheight:auto\n}\n</style>"+response.body().getData().getContent(), "text/html", "utf-8", null);
                }else {
                    ToastUtils.showToast(getApplicationContext(),response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<ZCXYResponse> response) {
                super.onError(response);
            }
        });
    }
}
