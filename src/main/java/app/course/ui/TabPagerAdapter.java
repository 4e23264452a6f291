package app.course.ui;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Titles and fragments are matched by index. The count comes from fragments, so titles needs at
 * least as many entries. Both lists are kept as given, not copied.
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {
    public List<String> titles;
    public List<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fragmentManager, List<String> titles,
                           List<Fragment> fragments) {
        super(fragmentManager);
        this.titles = titles;
        this.fragments = fragments;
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
        return titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE for every object makes the pager treat each page as changed whenever the
        // data set is notified.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Intentionally does not call super, so pages are never destroyed
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment item = (Fragment) super.instantiateItem(container, position);
        // A kept page stays in the pager, which lays out none of it while it is out of range, so
        // what changed there meanwhile (a list that loaded) is laid out when the page comes back.
        if (item.getView() != null) item.getView().requestLayout();
        return item;
    }

}
