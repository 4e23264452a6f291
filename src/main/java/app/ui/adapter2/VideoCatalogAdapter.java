/*
 * Binds a video catalog with two row kinds: type 1 is a section header with the material name, and
 * type 2 is a video row. A video row marks the playing video with the playing icon and a
 * theme-colored title. Unless hideInfo was set, the row also shows the duration and a
 * study-progress text that getStudyProgress builds from watch time and total video time.
 */
package app.ui.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.VideoCatalogLocalBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VideoCatalogAdapter extends BaseMultiItemQuickAdapter<VideoCatalogLocalBean, BaseViewHolder> {

    /**
     * Set from the constructor; when true, video rows collapse their duration and progress block.
     */
    public boolean hideInfo;

    public VideoCatalogAdapter(@androidx.annotation.Nullable List<VideoCatalogLocalBean> data, boolean hideInfo) {
        super(data);
        this.hideInfo = hideInfo;
        addItemType(1, R.layout.item_rv_video_catalog_head);
        addItemType(2, R.layout.item_rv_video_catalog_content);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoCatalogLocalBean item) {
        try {
            switch (holder.getItemViewType()) {
                case 1:
                    holder.setText(R.id.tv_item_video_catalog_head, item.getMateriaProperName())
                    ;
                    break;
                case 2:
                    ImageView ivVideoPlay = holder.getView(R.id.iv_item_video_catalog_content);
                    LinearLayout layoutInfo = holder.getView(R.id.ll_item_video_catalog_info);
                    TextView tvTitle = holder.getView(R.id.iv_item_video_catalog_title);
                    // Both branches set the icon and the title color, so a recycled row does not
                    // keep the playing highlight.
                    if (item.isPlaying()) {
                        ivVideoPlay.setImageResource(R.mipmap.icon_item_video_catalog_content_playing);
                        tvTitle.setTextColor(mContext.getResources().getColor(R.color.themeColor));
                    } else {
                        ivVideoPlay.setImageResource(R.mipmap.icon_item_video_catalog_content_display);
                        tvTitle.setTextColor(mContext.getResources().getColor(R.color.appBlack));
                    }
                    tvTitle.setText(item.getVideoTitle());
                    if (hideInfo) {
                        layoutInfo.setVisibility(View.GONE);
                    } else {
                        // A null duration falls back to "00:00 时长".
                        holder.setText(R.id.iv_item_video_catalog_duration, item.getDuration()==null ? "00:00" + " 时长" : item.getDuration() + " 时长");
                        holder.setText(R.id.iv_item_video_catalog_progress, getStudyProgress(item));
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "未开始学习" (not started) when either time is zero or negative; otherwise it returns the
     * watched share as a whole percent. For example, 45 of 120 gives 37.5, which is truncated to
     * 37 and shown as "已学习课程37%". 1 of 1000 gives 0.1, which is raised to 1, and 995 of 1000 gives
     * 99.5, which is raised to 100.
     */
    private String getStudyProgress(VideoCatalogLocalBean item) {
        int watchTime = item.getWatchTime();
        int totalVideoTime = item.getTotalVideoTime();
        if (watchTime > 0 && totalVideoTime > 0) {
            // percentage watched: below 1 shows as 1, above 99 as 100
            float v = (float) watchTime / totalVideoTime;
            v *= 100;
            if (v < 1) {
                v = 1;
            } else if (v > 99) {
                v = 100;
            } else {
                v = (int) v;
            }
            return "已学习课程" + (int) v + "%";
        } else {
            return "未开始学习";
        }
    }
}
