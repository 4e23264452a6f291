/*
 * Lists a course's audition videos under section titles, with view type 0 for titles and 1 for
 * videos. convert dispatches by type and prints any exception instead of letting it escape. The
 * exchange flag, fixed at construction, decides together with each video's state whether a video
 * shows the free icon or the locked icon.
 */
package com.aldelia.eduol.feature.course.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.CourseAuditionLocalBean;
import com.aldelia.eduol.data.local.VideoLocalBean;

import java.util.List;

public class CourseAuditionAdapter extends BaseMultiItemQuickAdapter<CourseAuditionLocalBean,
        BaseViewHolder> {

    /**
     * Set once in the constructor; when true, every video row shows the free icon.
     */
    private boolean isExchangeState;

    public CourseAuditionAdapter(Context context, List<CourseAuditionLocalBean> data, boolean
            isExchangeState) {
        super(data);
        // The context given to the constructor is stored in mContext directly, for use by later
        // bindings.
        mContext = context;
        this.isExchangeState = isExchangeState;
        addItemType(0, R.layout.item_course_audition_title);
        addItemType(1, R.layout.item_course_audition_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseAuditionLocalBean item) {
        try {

            switch (helper.getItemViewType()) {
                case 0:
                    initTitle(helper, item);
                    break;
                case 1:
                    initContent(helper, item);
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTitle(BaseViewHolder helper, CourseAuditionLocalBean item) {
        helper.setText(R.id.tv, item.getTitleName());
    }

    private void initContent(BaseViewHolder helper, CourseAuditionLocalBean item) {
        VideoLocalBean videoLocalBean = item.getVideoLocalBean();
        helper.setText(R.id.tv, videoLocalBean.getVideoTitle());

        // A video shows the free icon when the course is already exchanged or the video's state is
        // 4. For example, without an exchange, a state-4 video shows as free and a state-2 video
        // shows the lock.
        if (isExchangeState || videoLocalBean.getState() == 4) {
            helper.setImageResource(R.id.iv, R.mipmap.icon_course_video_free);
        } else {
            helper.setImageResource(R.id.iv, R.mipmap.icon_course_video_lock);
        }

    }
}
