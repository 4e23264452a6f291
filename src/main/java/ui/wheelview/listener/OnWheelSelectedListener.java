package ui.wheelview.listener;

import com.aldelia.eduol.feature.employment.widget.wheelview.WheelView;

/**
 * 滚轮选中监听器
 */
public interface OnWheelSelectedListener {

    /**
     * 选中时调用
     *
     * @param wheel 滚轮
     * @param index 索引
     */
    void onSelected(WheelView wheel, int index);
}
