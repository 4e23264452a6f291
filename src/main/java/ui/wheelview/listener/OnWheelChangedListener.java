package ui.wheelview.listener;

import com.aldelia.eduol.feature.employment.widget.wheelview.WheelView;

/**
 * 滚轮变化监听器
 */
public interface OnWheelChangedListener {

    /**
     * 改变时调用
     *
     * @param wheel    滚轮
     * @param oldIndex 旧索引
     * @param newIndex 新索引
     */
    void onChanged(WheelView wheel, int oldIndex, int newIndex);
}
