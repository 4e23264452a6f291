/*
 * Presents a bottom sheet with an optional title, an optional tip area and a vertical list of text
 * rows built from a string list, and reports which row was tapped. Construction only stores the
 * inputs. onCreate binds the header views and calls initItems, which rebuilds the list body. A row
 * tap passes its index to the select listener and dismisses the sheet; the cancel button only
 * dismisses.
 */
package com.aldelia.eduol.feature.employment.ui.pop;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldelia.eduol.R;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class BottomListPopupWindow extends BottomPopupView {
    public Context context;

    public LinearLayout llBody;

    public String title;
    /**
     * Row texts in display order; the index of each entry is what onItemSelected receives. It must
     * not be null, since initItems calls size on it.
     */
    public List<String> items;
    public boolean showTip;

    @Override
    public int getImplLayoutId() {
        return R.layout.bottom_list_popup;
    }

    public BottomListPopupWindow(Context context, String title, List<String> items, boolean showTip) {
        super(context);
        this.context = context;
        this.title = title;
        this.items = items;
        this.showTip = showTip;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        llBody = findViewById(R.id.ll_body);
        RelativeLayout rlTip = findViewById(R.id.rl_tip);
        // An empty or null title hides the title view instead of showing a blank line.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }

        // The tip area is only ever switched to visible here; when showTip is false it keeps the
        // layout's own visibility.
        if (showTip) {
            rlTip.setVisibility(View.VISIBLE);
        }

        tvCancel.setOnClickListener(v -> dismiss());

        initItems();
    }

    private void initItems() {
        // Clearing first keeps rows from being duplicated if initItems runs again.
        llBody.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            View view = View.inflate(context, R.layout.select_popup_item, null);
            view.setId(i);
            // The position is stored as the tag so the click lambda can read it back. With three
            // items the tags are 0, 1 and 2.
            view.setTag(i);
            view.setMinimumHeight(100);

            TextView tempValue = view.findViewById(R.id.tempValue);
            tempValue.setTextColor(getResources().getColor(R.color.black, null));
            tempValue.setText(items.get(i));


            llBody.addView(view);

            view.setOnClickListener(v -> {
                int position = (int) v.getTag();
                if (null != selectListener) {
                    selectListener.onItemSelected(position);
                }
                dismiss();
            });

            // Separators go only between rows, so three items give the order row, line, row, line,
            // row.
            if (i != items.size() - 1) {
                TextView textView = new TextView(context);
                textView.setWidth(llBody.getWidth());
                // A one-pixel-high view filled with a fixed colour serves as the divider.
                textView.setHeight(1);
                textView.setBackgroundColor(Color.parseColor("#f5f5f5"));
                llBody.addView(textView);
            }
        }
    }


    public OnItemSelectListener selectListener;

    public void setOnSelectListener(OnItemSelectListener listener) {
        this.selectListener = listener;
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }
}
