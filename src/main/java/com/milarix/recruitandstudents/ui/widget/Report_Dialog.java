/*
 * Dialog with a text box and two buttons for writing a report. Cancel closes the dialog; submit
 * passes the trimmed text to the callback given to setOnClicklistener, and the dialog stays open,
 * leaving the next step to that callback. The layout is inflated, bound and set in onCreate, which
 * Android runs when the dialog is first created or shown. Until then, the view fields are null.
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
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milarix.recruitandstudents.R;

public class Report_Dialog extends Dialog {

    /**
     * The context passed to the constructor, kept so that init can inflate the layout with it.
     */
    private Context context;
    @BindView(R.id.et_report)
    EditText et_report;
    @BindView(R.id.but_qx)
    Button but_qx;
    @BindView(R.id.but_tj)
    Button but_tj;

    private OnClickListenerInterface onClickListenerInterface;
    //自定义接口
    public interface OnClickListenerInterface{
        void doUp(String content);
    }

    public Report_Dialog(@NonNull Context context) {
        super(context, R.style.LocatonDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, which init calls; the window
        // refuses feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_report, null);
        //初始化控件
        ButterKnife.bind(this,view);
        //add事件
        but_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        but_tj.setOnClickListener(new onClickListener());
        setContentView(view);
        // Runs after setContentView, so the centred, fully opaque attributes apply to the window
        // that now holds the report layout.
        initLayoutParams();
    }

    private void initLayoutParams() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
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
            // Only the submit button uses this listener. The trimmed text, which may be empty,
            // goes to doUp unchanged.
            switch (v.getId()) {
                case R.id.but_tj:
                    onClickListenerInterface.doUp(et_report.getText().toString().trim());
                    break;
            }
        }
    }
}
