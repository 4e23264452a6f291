/*
 * Pages a list of question fragments supplied by the caller, returning the same fragment instance
 * for each index.
 */
package app.feature.question.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ui.question.BaseQuestionFragment;

import java.util.List;

public class QuestionPagerAdapter extends FragmentStatePagerAdapter {


    public List<BaseQuestionFragment> mFragments;

    public QuestionPagerAdapter(FragmentManager fm, List<BaseQuestionFragment> fragments) {
        super(fm);
        mFragments = fragments;

    }

    @Override
    public int getCount() {
        // The count follows the caller's list, so adding fragments and then calling
        // notifyDataSetChanged grows the pager.
        return mFragments.size();
    }


    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager treat every page as changed on
        // notifyDataSetChanged, so all pages are set up again after the list changes.
        return POSITION_NONE;
    }

    /**
     * 不调用父类实现，页面不被销毁
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }


}
