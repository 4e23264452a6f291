/*
 * Lists training entries with a title, getKcname as a second line and a round check icon that
 * reflects isChecked.
 */
package app.employment.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.UserTrainingInfo;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainingCheckAdapter extends BaseJobAdapter<UserTrainingInfo> {

    public TrainingCheckAdapter(List<UserTrainingInfo> data) {
        super(R.layout.resume_train_dialog_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, UserTrainingInfo item) {
        ((TextView) helper.getView(R.id.item_train_check_title)).setText(item.getName());
        ((TextView) helper.getView(R.id.item_train_check_desc)).setText(item.getKcname());

        // Both branches set the icon so a recycled row never keeps another entry's check state; a
        // change to isChecked shows only after the row is bound again.
        ImageView state = helper.getView(R.id.item_resume_train_check);
        if (item.isChecked()) {
            state.setImageResource(R.mipmap.icon_blue_circle_checked);
        }else{
            state.setImageResource(R.mipmap.icon_blue_circle_uncheck);
        }
    }
}
