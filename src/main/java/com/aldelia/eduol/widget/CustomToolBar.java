/*
 * A Toolbar that inflates its own title-bar layout and adds it as a full-width child. The layout
 * holds a back icon, a title, an optional right text and right image, and an optional bottom line.
 * The constructor reads the ctb_ attributes into fields, and initView then applies those fields to
 * the inflated child views, so the fields describe only the starting state. One onClick handles
 * all three clickable children by id and forwards each tap to its listener interface. When no back
 * listener is set, the back icon finishes the current activity instead.
 */
package com.aldelia.eduol.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.TintTypedArray;

import com.blankj.utilcode.util.ConvertUtils;
import com.aldelia.eduol.R;

import app.base.ActivityStackManager;
import app.util.AppHelper;

/**
 * @类名: CustomToolBar
 * @类使用: 公共页面标题自定义控件 直接复用
 */
public class CustomToolBar extends Toolbar implements View.OnClickListener {

    /**
     * Holds the inflated layout; initView looks up each child view in it by id.
     */
    public View rootView; //当前视图

    public TextView titleView; //标题
    public ImageView backImageView; //返回图标
    public ImageView rightImageView; //右侧图标
    public TextView rightTextView; //右侧文字
    public View lineView; //底部线条

    /**
     * These values come from attributes at construction and are pushed to the views once; changing
     * them later does not update the views, except showRightImage through setShowRightImage.
     */
    public String titleText; //标题文字

    public Drawable backIcon; //返回图标

    public boolean showRightText; //是否显示右侧文字
    public boolean showRightImage; //是否显示右侧图标
    public boolean showLine; //是否显示线

    public String rightText; //右侧文字
    public int titleColor; //标题文字颜色
    public int rightTextColor; //右侧文字颜色

    public float rightTextSize; //右侧功能区文字大小

    //事件接口
    public OnBackClickListener backClickListener;
    public OnRightClickListener rightClickListener;
    public OnRightImageClickListener rightImageClickListener;

    public CustomToolBar(Context context) {
        this(context, null);
    }

    public CustomToolBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //根据 属性集合 填充相对应值
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(getContext(), attrs, R.styleable.CustomToolBar, defStyleAttr, 0);

        // Uses defStyleAttr so a theme style can supply values; string and drawable attributes
        // found in neither place come back null.
        this.titleText = attributes.getString(R.styleable.CustomToolBar_ctb_titleText);
        this.backIcon = attributes.getDrawable(R.styleable.CustomToolBar_ctb_backIcon);
        // All three flags default to false, so the line, right text and right image start hidden
        // unless the attributes turn them on.
        this.showLine = attributes.getBoolean(R.styleable.CustomToolBar_ctb_showLine, false);
        this.showRightText = attributes.getBoolean(R.styleable.CustomToolBar_ctb_showRightText, false);
        this.showRightImage = attributes.getBoolean(R.styleable.CustomToolBar_ctb_showRightImage, false);

        this.rightText = attributes.getString(R.styleable.CustomToolBar_ctb_rightText);
        // When no colour attribute is given, the colours fall back to app colour resources.
        this.titleColor = attributes.getColor(R.styleable.CustomToolBar_ctb_titleColor, getResources().getColor(R.color.appBlack));
        this.rightTextColor = attributes.getColor(R.styleable.CustomToolBar_ctb_rightTextColor, getResources().getColor(R.color.mainTabUnSelectedColor));
        // Stored in pixels, with a default of 12sp converted to px; initView converts it back to
        // sp because TextView.setTextSize(float) takes sp.
        this.rightTextSize = attributes.getDimension(R.styleable.CustomToolBar_ctb_rightTextSize, ConvertUtils.sp2px(12));
        // Recycled before initView, since every value the views need is already copied into
        // fields.
        attributes.recycle();

        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Inflated with no parent, so the XML root's layout params are not used; the params below
        // are passed to addView instead.
        if (null == rootView) {
            rootView = View.inflate(getContext(), R.layout.layout_custom_tool_bar, null);
        }
        lineView = rootView.findViewById(R.id.v_line);
        backImageView = rootView.findViewById(R.id.iv_custom_tool_bar_back);
        titleView = rootView.findViewById(R.id.tv_custom_tool_bar_title);
        rightTextView = rootView.findViewById(R.id.tv_custom_tool_bar_right);
        rightImageView = rootView.findViewById(R.id.iv_right);
        // Full width, wrapped height, and vertically centred inside the Toolbar.
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL
        );
        addView(rootView, layoutParams);

        lineView.setVisibility(showLine ? VISIBLE : GONE);

        titleView.setText(titleText);
        titleView.setTextColor(titleColor);

        rightTextView.setVisibility(showRightText ? VISIBLE : GONE);
        rightImageView.setVisibility(showRightImage ? VISIBLE : GONE);
        rightTextView.setText(rightText);
        rightTextView.setTextColor(rightTextColor);
        rightTextView.setTextSize(ConvertUtils.px2sp(rightTextSize));

        // The layout's own back image is replaced only when the attribute supplied a drawable.
        if (null != backIcon) backImageView.setImageDrawable(backIcon);

        // All three clickable children send their taps to this class's onClick, which tells them
        // apart by view id.
        backImageView.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
        rightImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_custom_tool_bar_back:
                // The default back action skips finishing when AppHelper.isDoubleClick() is true;
                // this check does not apply when a custom back listener is set.
                if (null == backClickListener) {
                    if (AppHelper.isDoubleClick()) return;
                    ActivityStackManager.getInstance().finishCurrentActivity();
                } else {
                    backClickListener.onClick();
                }
                break;
            case R.id.tv_custom_tool_bar_right:
                // A tap on the right text does nothing until a listener is registered; the right
                // image works the same way below.
                if (null != rightClickListener) {
                    rightClickListener.onClick();
                }
                break;
            case R.id.iv_right:
                if (null != rightImageClickListener) {
                    rightImageClickListener.onClick();
                }
                break;
        }
    }

    /**
     * Only the view changes; the titleText field keeps its attribute value.
     */
    public void setCustomTitle(CharSequence charSequence) {
        titleView.setText(charSequence);
    }

    public void setOnBackClickListener(OnBackClickListener onBackClickListener) {
        this.backClickListener = onBackClickListener;
    }

    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        this.rightClickListener = onRightClickListener;
    }

    public void setOnRightImageClickListener(OnRightImageClickListener onRightImageClickListener) {
        this.rightImageClickListener = onRightImageClickListener;
    }

    /**
     * Visibility is not changed here, so the text stays hidden unless ctb_showRightText was true.
     */
    public void setRightText(CharSequence charSequence) {
        rightTextView.setText(charSequence);
    }

    /**
     * Keeps the field and the view in step, unlike the text setters.
     */
    public void setShowRightImage(boolean showRightImage) {
        this.showRightImage = showRightImage;
        rightImageView.setVisibility(showRightImage ? VISIBLE : GONE);
    }

    /**
     * 返回按钮 点击 回调
     */
    public interface OnBackClickListener {
        /**
         * Called from onClick instead of finishing the current activity whenever a back listener
         * is set.
         */
        void onClick();
    }

    /**
     * 右側按钮 点击 回调
     */
    public interface OnRightClickListener {
        void onClick();
    }

    /**
     * 右側图标 点击 回调
     */
    public interface OnRightImageClickListener {
        void onClick();
    }

}
