/*
 * Shows a centred consent dialog whose body text carries two tappable links, one on the bracketed
 * user agreement title and one on the privacy policy title, each opening UserAgreementActivity
 * with a different type extra. onCreate binds the three views, fills the text through
 * buildAgreementText and wires both buttons to onClick. Each button closes the dialog first, and
 * only then calls the matching ProtectListener method.
 */
package com.aldelia.eduol.feature.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.aldelia.eduol.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.ruffian.library.RTextView;

import app.util.TagSpanUtils;

import java.util.ArrayList;
import java.util.List;

public class InformationProtectPop extends CenterPopupView implements View.OnClickListener {

    public Context mContext;
    public ProtectListener listener;
    public RTextView tvCancel;
    public RTextView tvAgree;
    public TextView tv;

    /**
     * The listener is called without a null check in onClick, so it must not be null.
     */
    public InformationProtectPop(@NonNull Context context, ProtectListener listener) {
        super(context);
        mContext = context;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_information_protect;
    }

    /**
     * Height and width caps are the whole window size, so the layout itself decides the dialog
     * size up to the full window.
     */
    @Override
    public int getMaxHeight() {
        return XPopupUtils.getWindowHeight(mContext);
    }

    @Override
    public int getMaxWidth() {
        return XPopupUtils.getWindowWidth(mContext);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tvCancel = findViewById(R.id.rtv_pop_protect_cancel);
        tvAgree = findViewById(R.id.rtv_pop_protect_agree);
        tv = findViewById(R.id.tv_pop_protect_content);
        tv.setText(buildAgreementText());
        // Without LinkMovementMethod the ClickableSpans inside the text would not receive taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tvCancel.setOnClickListener(this);
        tvAgree.setOnClickListener(this);
    }

    /**
     * Each TagSpan names a bracketed title that occurs in result, together with a colour and a
     * ClickableSpan; TagSpanUtils.buildSpannable turns the plain text and these spans into the
     * styled text.
     */
    private SpannableStringBuilder buildAgreementText() {
        List<TagSpanUtils.TagSpan> textSpans = new ArrayList<>();
        String result =
                "请充分阅读并理解后，点击下面的按钮以接受我们的服务。\n" +
                        "1.你可以查看完整版《用户协议》和《隐私政策》以便了解我们收集、使用、共享、存储信息的情况，以及对信息的保护措施。\n" +
                        "2.如果你同意请点击下面的按钮以接受我们的服务。\n\n";
        //构建协议
        textSpans.add(new TagSpanUtils.TagSpan("《用户协议》", -1, Color.parseColor("#FF3233"),
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // The user agreement link sends type 0 and the privacy policy link sends
                        // type 1, so UserAgreementActivity can only tell them apart by this extra.
                        mContext.startActivity(new Intent(mContext, UserAgreementActivity.class)
                                .putExtra("type", 0));
                    }
                }, false, true));
        // Unlike the first span, which passes -1, this one passes 12sp converted to pixels for the
        // same argument.
        textSpans.add(new TagSpanUtils.TagSpan("《隐私政策》", ConvertUtils.sp2px(12), Color
                .parseColor("#FF3233"), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                mContext.startActivity(new Intent(mContext, UserAgreementActivity.class)
                        .putExtra("type", 1));
            }
        }, false, true));

        return TagSpanUtils.buildSpannable(mContext,
                result, textSpans);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rtv_pop_protect_cancel:
                // Both buttons only hand a listener call to dismissWith. The consent decision itself is
                // made by the listener.
                dismissWith(() -> listener.onCancel());
                break;
            case R.id.rtv_pop_protect_agree:
                dismissWith(() -> listener.onAgree());
                break;
        }
    }

    public interface ProtectListener {
        void onCancel();

        void onAgree();
    }
}
