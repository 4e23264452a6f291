/*
 * Feeds ViewPager2 a fixed list of fragments. The page count is the list size, and each position
 * returns the fragment stored at that index, so the list order is the page order.
 */
package app.employment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import java.util.List;

/**
 * 配合 ViewPager2 来使用
 */
public class FragmentPageAdapter extends FragmentStateAdapter {

    public List<Fragment> fragments;

    public FragmentPageAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than building a new fragment, so the same object
        // comes back whenever this page is created.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
