/*
 * Centered popup with an exchange button and a close icon, both of which only pass the tap on to
 * CreditListener. The popup never dismisses itself in this code, so the listener is responsible
 * for closing it.
 */
package com.aldelia.eduol.feature.course;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.RTextView;

public class CourseCreditPop extends CenterPopupView implements View.OnClickListener {
    public Context context;
    public RTextView exchangeButton;
    public ImageView closeButton;
    public CreditListener listener;

    public CourseCreditPop(@NonNull Context context, CreditListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_course_credit;
    }

    /**
     * Views are looked up only after super.onCreate(), so they are null before this.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initViews();
        initData();
    }


    private void initViews() {
        exchangeButton = findViewById(R.id.rtv_course_exchange);
        closeButton = findViewById(R.id.iv_course_exchange_close);
        // Both views send their clicks to onClick, which tells them apart by id.
        exchangeButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    private void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_course_exchange_close: {
                // Only the listener is told; the popup itself stays open unless the listener
                // closes it.
                listener.close();
                break;
            }
            case R.id.rtv_course_exchange: {
                listener.onExchange();
                break;
            }
        }
    }

    /**
     * onExchange answers the exchange button and close answers the close icon.
     */
    public interface CreditListener {
        void onExchange();

        void close();
    }
}
