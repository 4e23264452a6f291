/*
 * Pages a fixed list of fragments, taking each page's title from a parallel array.
 */
package app.employment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.annotation.Nullable;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;
    public String[] titles;

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        // With this behavior only the page on screen is resumed; the others stay at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titles must hold at least as many entries as fragments, indexed the same way.
        return titles[position];
    }
}
