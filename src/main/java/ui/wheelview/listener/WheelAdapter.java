package ui.wheelview.listener;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮适配器
 */
public interface WheelAdapter {

    /**
     * 获取项目数量
     *
     * @return 滚轮的项目数量
     */
    int getItemCount();

    /**
     * 获取滚轮项目
     *
     * @param index       指定项目的索引
     * @param convertView 项目的旧视图
     * @param parent      滚轮父项
     * @return 相应于指定项目的视图
     */
    View getItemView(int index, View convertView, ViewGroup parent);

    /**
     * 获取空的滚轮项目
     *
     * @param convertView 空的旧视图项目
     * @param parent      滚轮父项
     * @return 由滚轮显示的空项目视图
     */
    View getEmptyView(View convertView, ViewGroup parent);

    /**
     * 注册一个观察者，在底层数据更改时调用
     *
     * @param observer 从适配器到滚轮的通知
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * 注销一个观察者，该观察者底层数据更改时调用
     *
     * @param observer 从适配器到滚轮的通知
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
