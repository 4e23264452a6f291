/*
 * Shows each UserTrainingInfo as a resume_train_dialog_item row with a name, a course-name line
 * and a checked or unchecked circle icon read from the item's checked flag. To toggle a row,
 * change the item and rebind it.
 */
package com.aldelia.eduol.feature.employment.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.UserTrainingInfo;

import java.util.List;

public class ResumeTrainRvAdapter extends BaseRecycleAdapter<UserTrainingInfo> {

    public ResumeTrainRvAdapter(List<UserTrainingInfo> list) {
        super(R.layout.resume_train_dialog_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserTrainingInfo item) {
        ((TextView)helper.getView(R.id.item_train_check_title)).setText(item.getName());
        ((TextView)helper.getView(R.id.item_train_check_desc)).setText(item.getKcname());
        ImageView imageView = helper.getView(R.id.item_resume_train_check);
        // Both branches set the icon, so a recycled row never keeps the previous item's checked
        // mark.
        if (item.isChecked()) {
            imageView.setImageResource(R.mipmap.icon_blue_circle_checked);
        } else {
            imageView.setImageResource(R.mipmap.icon_blue_circle_uncheck);
        }
    }

}
