/*
 * Shows a centered, titleless dialog that the user cannot cancel, loads the registration agreement
 * from the server into a WebView and reports the two button choices through
 * OnClickListenerInterface. init binds the views, starts the request, wires both buttons to one
 * shared handler and then sets the content. The request runs asynchronously, so the WebView may
 * stay empty until its callback fills it; neither button closes the dialog itself.
 */
package com.milarix.recruitandstudents.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milarix.recruitandstudents.Bean.ZCXYResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.utils.OkGoUtil;
import com.milarix.recruitandstudents.utils.ToastUtils;
import com.milarix.recruitandstudents.utils.UIUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class XY_Dialog extends Dialog {
    private Context context;
    @BindView(R.id.web_content)
    WebView webContent;
    @BindView(R.id.but_bty)
    Button butBty;
    @BindView(R.id.but_ty)
    Button butTy;
    private OnClickListenerInterface onClickListenerInterface;

    //自定义接口
    public interface OnClickListenerInterface {
        /**
         * bty is called for but_bty and ty for but_ty; the caller decides what each choice means
         * and whether to dismiss.
         */
        void bty();

        void ty();
    }

    public XY_Dialog(@NonNull Context context) {
        super(context, R.style.LocatonDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_xy, null);
        //初始化控件
        ButterKnife.bind(this, view);
        //add事件
        getData();
        butBty.setOnClickListener(new onClickListener());
        butTy.setOnClickListener(new onClickListener());
        setContentView(view);
        // 禁止手动取消对话框
        setCancelable(false);
        initLayoutParams();
    }

    private void initLayoutParams() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    /**
     * 获取注册协议
     */
    private void getData() {
        // POSTs with an empty parameter map and the dialog itself as the second argument; the
        // callback is typed to ZCXYResponse.
        OkGoUtil.postRequest("http://www.host.example/index.php?s=/Home/App/xy", this, new HashMap<>(), new JsonCallback<ZCXYResponse>() {
            @Override
            public void onSuccess(Response<ZCXYResponse> response) {
                if (response.body().isSucc()){
                    // A style block is prepended so that images shrink to at most the WebView's
                    // width and keep their aspect ratio.
                    webContent.loadDataWithBaseURL(null, "<style>\n" +
                            "img{\n" +
                            " max-width:" + "100%" + ";\n" +
                            "height:auto\n" +
                            "}\n" +
                            "</style>" + response.body().getData().getContent(), "text/html", "utf-8", null);
                }else {
                    // On a failed result the server's message is shown as a toast and no content
                    // is loaded.
                    ToastUtils.showToast(UIUtils.getContext(), response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<ZCXYResponse> response) {
                // Errors get only the default JsonCallback handling, so the WebView stays empty.
                super.onError(response);
            }
        });

    }

    /**
     * dialog添加点击事件
     */
    public void setOnClicklistener(OnClickListenerInterface onClickListenerInterface) {
        this.onClickListenerInterface = onClickListenerInterface;
    }

    private class onClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Both buttons share this handler and are told apart by view id.
            switch (v.getId()) {
                case R.id.but_bty:
                    onClickListenerInterface.bty();
                    break;
                case R.id.but_ty:
                    onClickListenerInterface.ty();
                    break;
            }
        }
    }
}
