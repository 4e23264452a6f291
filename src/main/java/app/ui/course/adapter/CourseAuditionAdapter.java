/*
 * Lists a course's trial videos under section titles, with type 0 for a title row and type 1 for a
 * video row. The free flag given at construction applies to the whole list. Together with each
 * video's own state, it decides whether a video row shows a lock icon or a free-play icon. Binding
 * exceptions are printed and ignored.
 */
package app.ui.course.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.CourseAuditionLocalBean;
import com.aldelia.eduol.data.local.VideoLocalBean;

import java.util.List;

/**
 * 课程试听适配器
 */
public class CourseAuditionAdapter extends BaseMultiItemQuickAdapter<CourseAuditionLocalBean, BaseViewHolder> {

    /**
     * When true, every video row shows the free icon whatever the video's state is.
     */
    public boolean free;

    public CourseAuditionAdapter(Context context, @Nullable List<CourseAuditionLocalBean> data, boolean free) {
        super(data);
        this.mContext = context;
        this.free = free;
        addItemType(0, R.layout.item_course_audition_title);
        addItemType(1, R.layout.item_course_audition_content);
    }

    @Override
    public void convert(BaseViewHolder helper, CourseAuditionLocalBean item) {
        try {
            switch (helper.getItemViewType()) {
                case 0:
                    bindTitle(helper, item);
                    break;
                case 1:
                    bindVideo(helper, item);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindVideo(BaseViewHolder helper, CourseAuditionLocalBean item) {
        VideoLocalBean video = item.getVideoLocalBean();
        helper.setText(R.id.tv, video.getVideoTitle());
        // The lock appears only when the list is not free and the state is not 4, e.g. free=false
        // with state 2 gives the lock, while free=false with state 4 gives the free icon.
        if (!free && video.getState() != 4) {
            helper.setImageResource(R.id.iv, R.mipmap.icon_course_video_lock);
        } else {
            helper.setImageResource(R.id.iv, R.mipmap.icon_course_video_free);
        }
    }

    private void bindTitle(BaseViewHolder helper, CourseAuditionLocalBean item) {
        helper.setText(R.id.tv, item.getTitleName());
    }
}
