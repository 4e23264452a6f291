package app.feature.question.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import c.b.j0;
import c.o.a.t;

import ui.question.BaseQuestionFragment;

import java.util.List;

public class QuestionPagerAdapter extends t {


    public List<BaseQuestionFragment> mFragments;

    public QuestionPagerAdapter(FragmentManager fm, List<BaseQuestionFragment> fragments) {
        super(fm);
        mFragments = fragments;

    }

    @Override
    public int getCount() {
        // mFragments must not be null. An empty list gives no pages.
        return mFragments.size();
    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every data change treat all pages as removed, so the pager asks for
        // them again.
        return -2;   // POSITION_NONE
    }

    /**
     * 不调用父类实现，页面不被销毁
     */
    @Override
    public void destroyItem(@j0 ViewGroup container, int position, @j0 Object object) {
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }


}
