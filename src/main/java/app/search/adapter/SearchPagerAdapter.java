/*
 * Supplies the search result pages and their tab titles to a ViewPager from two lists read by the
 * same index. The page count comes from the fragments list, so titles must have at least as many
 * entries. Every page is recreated when the data changes. Pages are never removed or saved when
 * they scroll out of range.
 */
package app.search.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.aldelia.eduol.feature.common.search.BaseSearchResultFragment;

import java.util.List;

/**
 * 适配器 - 搜索结果页
 */
public class SearchPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Read by index in getItem, so this list sets both the page order and the page count.
     */
    public List<BaseSearchResultFragment> fragments;
    public List<String> titles;

    public SearchPagerAdapter(FragmentManager fm, List<String> titles, List<BaseSearchResultFragment> fragments) {
        super(fm);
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

    /**
     * POSITION_NONE marks every page as changed, so each notifyDataSetChanged rebuilds all pages.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;//刷新时重建页面
    }

    /**
     * Leaves out the superclass call, so pages that move out of the offscreen range are not
     * removed and their state is not saved.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
