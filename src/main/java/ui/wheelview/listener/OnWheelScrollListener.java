package ui.wheelview.listener;

import com.aldelia.eduol.feature.employment.widget.wheelview.WheelView;

/**
 * 滚轮滚动监听器
 **/
public interface OnWheelScrollListener {

    /**
     * 滚动开始时触发
     *
     * @param wheel 滚轮
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 滚动完成时触发
     *
     * @param wheel 滚轮
     */
    void onScrollingFinished(WheelView wheel);
}
