/*
 * Shows a server-hosted chat page in a WebView with JavaScript enabled. The type extra chooses the
 * page: "0" loads the user's chat index, and "1" loads a private conversation with chat_uid. Both
 * URLs append the uid that LoginActivity stored in PreferenceHelper. type and chat_uid are saved
 * in onSaveInstanceState and read back in onCreate, so a recreated activity reloads the same page.
 * The back key and the toolbar home item first step back through the WebView history and only
 * leave the screen when there is none.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.utils.PreferenceHelper;

public class MyNewsActivity extends AppCompatActivity {

    private String type = "";
    private String chat_uid = "";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.web_content)
    WebView web_content;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.statusbar_theme), 0);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // A null bundle means a fresh start, so the values come from the launching intent;
        // otherwise they come from the bundle written by onSaveInstanceState.
        if (savedInstanceState == null) {
            type = intent.getStringExtra("type");
            chat_uid = intent.getStringExtra("chat_uid");
        } else {
            type = savedInstanceState.getString("type");
            chat_uid = savedInstanceState.getString("chat_uid");
        }

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        web_content.getSettings().setJavaScriptEnabled(true);

        // Any type other than "0" or "1" loads no page.
        if (type.equals("0")) {
            web_content.loadUrl("https://www.app-host.example/Home/Chat/index/uid/" + PreferenceHelper.getString("uid", ""));
        } else if (type.equals("1")) {
            web_content.loadUrl("https://www.app-host.example/Home/Chat/primsg/uid/" + PreferenceHelper.getString("uid", "") + "/to_uid/" + chat_uid);
        }


        // Returning false lets the WebView load tapped links itself instead of handing them to
        // another app.
        web_content.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
        outState.putString("chat_uid", chat_uid);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow walks back through the page history first and finishes only when
        // there is none; super is still called afterwards.
        if (item.getItemId() == android.R.id.home) {
            if (web_content.canGoBack()) {
                web_content.goBack();
            }else {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the WebView has history; otherwise default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (web_content.canGoBack()) {
                web_content.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
