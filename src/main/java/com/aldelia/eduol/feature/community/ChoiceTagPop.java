/*
 * Full-screen popup that lets the user pick one forum from the forum list held by UserManager and
 * hands the picked entry to a ChoiceListener. onCreate binds the views first and only then builds
 * the tag layout, so initTags can rely on tvChoose and tflHot already being found. Tapping a tag
 * updates the "#name" preview, and the first tag starts out selected. Confirm dismisses the popup
 * and only after that reads the selection and calls the listener. Close dismisses without calling
 * it.
 */
package com.aldelia.eduol.feature.community;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.community.CommunityHotForumRsBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.lxj.xpopup.impl.FullScreenPopupView;

import app.util.UserManager;
import app.widget.flowlayout.HistoryTagAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ChoiceTagPop extends FullScreenPopupView implements View.OnClickListener {

    /**
     * Cast to Activity in getView to reach a layout inflater, so the popup must be built with an
     * Activity context.
     */
    public Context context;
    public ChoiceListener listener;
    /**
     * Forum list read once in initTags. Tag positions index into its getV() list, both in the tag
     * click handler and in submitSelection.
     */
    public CommunityHotForumRsBean hotForumBean;
    public TextView tvClose, tvConfirm, tvChoose;
    public TagFlowLayout tflHot;

    public ChoiceTagPop(@NonNull Context context, ChoiceListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_choice_tag;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bindViews();
        initTags();
    }

    private void initTags() {
        hotForumBean = UserManager.getInstance().getForumList();
        // At most one tag can be selected, so the selected set holds zero or one index.
        tflHot.setMaxSelectCount(1);
        tflHot
                .setAdapter(new HistoryTagAdapter<CommunityHotForumRsBean.VBean>(hotForumBean.getV()) {

                    @Override
                    public View getView(FlowLayout parent, int position, CommunityHotForumRsBean.VBean v) {
                        // Inflated with tflHot as parent for layout params but not attached,
                        // because the returned view is added by the flow layout itself.
                        TextView tv = (TextView) ((Activity) context).getLayoutInflater()
                                .inflate(R.layout.item_choice_tag_history_and_hot, tflHot, false);
                        tv.setText("#" + v.getName());
                        return tv;
                    }
                });

        tflHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                tvChoose.setText("#" + hotForumBean.getV().get(position).getName());
                return false;
            }
        });

        // Preselect the first tag
        tflHot.getAdapter().setSelectedList(new int[]{0});
        // Keeps the preview text in step with the preselected index 0.
        tvChoose.setText("#" + hotForumBean.getV().get(0).getName());
    }

    private void bindViews() {
        tvClose = findViewById(R.id.tv_pop_choice_tag_close);
        tvConfirm = findViewById(R.id.tv_pop_choice_tag_confirm);
        tvChoose = findViewById(R.id.tv_pop_choice_tag_choose);
        tflHot = findViewById(R.id.tfl_pop_choice_tag_hot);

        tvClose.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvChoose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pop_choice_tag_close:
                dismiss();
                break;
            case R.id.tv_pop_choice_tag_confirm:
                // submitSelection runs from the dismiss callback, so the listener is called once
                // the popup has finished closing.
                dismissWith(new Runnable() {
                    @Override
                    public void run() {
                        submitSelection();
                    }
                });
                break;
        }
    }

    private void submitSelection() {
        // With max select 1 this set is empty or holds one index, e.g. {3} picks getV().get(3). If
        // the user deselected the tag, the list is empty and the method returns without calling
        // the listener.
        Set<Integer> selectedIds = tflHot.getSelectedList();
        List<Integer> list = new ArrayList<>(selectedIds);
        if (list.isEmpty()) {
            return;
        }
        CommunityHotForumRsBean.VBean bean = hotForumBean.getV().get(list.get(0));
        listener.onChoose(bean);
    }

    /**
     * Receives the confirmed forum entry.
     */
    public interface ChoiceListener {

        void onChoose(CommunityHotForumRsBean.VBean bean);
    }
}
