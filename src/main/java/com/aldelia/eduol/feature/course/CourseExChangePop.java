/*
 * A centered popup with one exchange action. onCreate wires the exchange button and the close icon
 * to onClick once the layout from getImplLayoutId is in place. Tapping exchange calls the
 * callback's onExchange and then dismisses the popup; tapping close only dismisses it.
 */
package com.aldelia.eduol.feature.course;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.RTextView;

public class CourseExChangePop extends CenterPopupView implements View.OnClickListener {

    public ExchangeCallback callback;
    public RTextView exchangeButton;
    public ImageView closeButton;
    public Context context;


    public interface ExchangeCallback {
        void onExchange();
    }

    public CourseExChangePop(@NonNull Context context, ExchangeCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_course_exchange;
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // Runs from onCreate after super.onCreate, so both ids are looked up in the popup's own
        // layout.
        exchangeButton = (RTextView) findViewById(R.id.rtv_course_exchange);
        closeButton = (ImageView) findViewById(R.id.iv_course_exchange_close);
        exchangeButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initViews();
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_course_exchange_close:
                dismiss();
                break;
            case R.id.rtv_course_exchange:
                // The callback runs first and the popup is dismissed afterwards.
                callback.onExchange();
                dismiss();
                break;
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
    }
}
