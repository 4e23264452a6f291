/*
 * Binds the course list of a download pop-up with two row kinds: type 1 is a section header with
 * the material name, and type 2 is a video row with its title and a download-state marker. The
 * marker is either a download icon with no text or a text label with no background.
 */
package app.ui.adapter2;

import android.widget.TextView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.VideoCatalogLocalBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Description 下载课程的Adapter
 */
public class VideoDownloadPopAdapter extends BaseMultiItemQuickAdapter<VideoCatalogLocalBean, BaseViewHolder> {

    public VideoDownloadPopAdapter(@androidx.annotation.Nullable List<VideoCatalogLocalBean> data) {
        super(data);
        addItemType(1, R.layout.item_rv_pop_video_download_head);
        addItemType(2, R.layout.item_rv_pop_video_download_content);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoCatalogLocalBean item) {
        // An exception while binding is printed and swallowed, so one bad item leaves its row
        // partly filled instead of stopping the list.
        try {
            switch (holder.getItemViewType()) {
                case 1:
                    holder.setText(R.id.tv_item_pop_video_download_head_type, item.getMateriaProperName());
                    break;
                case 2:
                    holder.setText(R.id.tv_item_pop_video_download_content_title, item.getVideoTitle());
                    TextView tvState = holder.getView(R.id.tv_item_pop_video_download_content_state);
                    // State 0 shows the download icon with empty text, 1 shows "缓存中" (caching) and
                    // 2 shows "已缓存" (cached). States 1 and 2 clear the background with resource id
                    // 0, so a recycled row drops the icon.
                    int downloadState = item.getDownloadState();
                    switch (downloadState) {
                        case 0:
                            tvState.setText("");
                            tvState.setBackgroundResource(R.mipmap.icon_pop_video_download_download);
                            break;
                        case 1:
                            tvState.setText("缓存中");
                            tvState.setBackgroundResource(0);
                            break;
                        case 2:
                            tvState.setText("已缓存");
                            tvState.setBackgroundResource(0);
                            break;
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getStudyProgress(VideoCatalogLocalBean item) {
        if (item.getWatchTime() != 0 && item.getTotalVideoTime() != 0) {
            float v = (float) item.getWatchTime() / item.getTotalVideoTime();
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
