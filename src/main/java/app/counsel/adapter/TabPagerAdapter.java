/*
 * Feeds a view pager from parallel lists of fragments and titles, both indexed by page position.
 * Pages are never torn down or restored from saved state. Every page is reported as changed, so a
 * data-set change rebuilds the pager's pages. clearFragments removes all fragments in a single
 * transaction and applies it at once.
 */
package app.counsel.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class TabPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    public List<Fragment> fragments;
    /**
     * Must hold an entry for every fragment index, because getPageTitle reads it by the same
     * position.
     */
    public List<String> titles;
    public FragmentManager fragmentManager;

    public TabPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        this.titles = titles;
        this.fragments = fragments;

    }

    /**
     * 清理fragment
     */
    public void clearFragments() {
        try {
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                transaction.remove(fragments.get(i));
            }
            transaction.commit();
            // Applies the removal before this method returns, instead of leaving it queued on the
            // manager.
            fragmentManager.executePendingTransactions();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    @androidx.annotation.Nullable
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不销毁页面
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment item = (Fragment) super.instantiateItem(container, position);
        // A kept page stays in the pager, which lays out none of it while it is out of range, so
        // what changed there meanwhile (a list that loaded) is laid out when the page comes back.
        if (item.getView() != null) item.getView().requestLayout();
        // The fragment comes from the state adapter, and this override only adds the relayout.
        return item;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every object makes notifyDataSetChanged treat each page as
        // removed and request its item again.
        return POSITION_NONE;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // 不恢复状态
    }

}
