/*
 * A Toolbar that inflates a separate layout holding only a back icon, a title and an optional
 * right text, reading the same CustomToolBar attribute set as CustomToolBar. The constructor
 * copies attribute values into fields, and initView pushes them to the child views once. The back
 * icon always finishes the current activity through ActivityStackManager, with no listener hook
 * and no double-click check. The right text forwards taps to an optional listener.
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

/**
 * @类名: CustomToolBarNoNavigation
 * @类使用: 公共页面标题自定义控件 直接复用
 */
public class CustomToolBarNoNavigation extends Toolbar implements View.OnClickListener {

    public View rootView; //当前视图

    public TextView titleView; //标题
    public ImageView backImageView; //返回图标
    public TextView rightTextView; //右侧文字

    public String titleText; //标题文字

    public Drawable backIcon; //返回图标

    public boolean showRightText; //是否显示右侧文字

    public String rightText; //右侧文字
    public int titleColor; //标题文字颜色
    public int rightTextColor; //右侧文字颜色

    public float rightTextSize; //右侧功能区文字大小

    //事件接口
    public OnRightClickListener rightClickListener;

    public CustomToolBarNoNavigation(Context context) {
        this(context, null);
    }

    public CustomToolBarNoNavigation(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomToolBarNoNavigation(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //根据 属性集合 填充相对应值
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(getContext(), attrs, R.styleable.CustomToolBar, defStyleAttr, 0);

        // Only part of the CustomToolBar styleable is read; the line and right-image attributes
        // have no effect here.
        this.titleText = attributes.getString(R.styleable.CustomToolBar_ctb_titleText);
        this.backIcon = attributes.getDrawable(R.styleable.CustomToolBar_ctb_backIcon);
        // Defaults to false, so the right text starts hidden unless the attribute enables it.
        this.showRightText = attributes.getBoolean(R.styleable.CustomToolBar_ctb_showRightText, false);

        this.rightText = attributes.getString(R.styleable.CustomToolBar_ctb_rightText);
        this.titleColor = attributes.getColor(R.styleable.CustomToolBar_ctb_titleColor, getResources().getColor(R.color.appBlack));
        this.rightTextColor = attributes.getColor(R.styleable.CustomToolBar_ctb_rightTextColor, getResources().getColor(R.color.mainTabUnSelectedColor));
        // Stored in pixels, with a default of 12sp converted to px; initView converts it back to
        // sp for TextView.setTextSize(float).
        this.rightTextSize = attributes.getDimension(R.styleable.CustomToolBar_ctb_rightTextSize, ConvertUtils.sp2px(12));
        attributes.recycle();

        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Inflated with no parent, so the layout params come from the addView call below rather
        // than the XML root.
        if (null == rootView) {
            rootView = View.inflate(getContext(), R.layout.layout_toolbar_no_navigation, null);
        }
        backImageView = rootView.findViewById(R.id.iv_custom_tool_bar_back_new);
        titleView = rootView.findViewById(R.id.tv_custom_tool_bar_title_new);
        rightTextView = rootView.findViewById(R.id.tv_custom_tool_bar_right_new);
        // Full width, wrapped height, and vertically centred inside the Toolbar.
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL
        );
        addView(rootView, layoutParams);

        titleView.setText(titleText);
        titleView.setTextColor(titleColor);

        rightTextView.setVisibility(showRightText ? VISIBLE : GONE);
        rightTextView.setText(rightText);
        rightTextView.setTextColor(rightTextColor);
        rightTextView.setTextSize(ConvertUtils.px2sp(rightTextSize));

        // The layout's own back image stays unless the attribute supplied a drawable.
        if (null != backIcon) backImageView.setImageDrawable(backIcon);

        backImageView.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_custom_tool_bar_back_new:
                // Taps always finish the current activity; no callback can replace this.
                ActivityStackManager.getInstance().finishCurrentActivity();
                break;
            case R.id.tv_custom_tool_bar_right_new:
                // Taps are ignored until setOnRightClickListener has been called.
                if (null != rightClickListener) {
                    rightClickListener.onClick();
                }
                break;
        }
    }

    /**
     * Updates only the view; titleText keeps the attribute value.
     */
    public void setCustomTitle(CharSequence charSequence) {
        titleView.setText(charSequence);
    }

    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        this.rightClickListener = onRightClickListener;
    }

    /**
     * Does not change visibility, so the text shows only if ctb_showRightText was true.
     */
    public void setRightText(CharSequence charSequence) {
        rightTextView.setText(charSequence);
    }

    /**
     * 右側按钮 点击 回调
     */
    public interface OnRightClickListener {
        /**
         * Called on a right-text tap, after a listener has been registered.
         */
        void onClick();
    }

}
