package ui.question;

import app.base.BaseFragment;

/**
 * 刷题界面子 Fragment 的基类
 */
public abstract class BaseQuestionFragment extends BaseFragment {
    /**
     * 子类通过重写此方法，获取数据
     */
    public abstract void loadData();
}
