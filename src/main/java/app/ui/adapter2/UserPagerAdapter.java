/*
 * Serves a fixed list of BaseUserOperateFragment pages with tab titles; titles and fragments are
 * matched by index, so titles needs at least as many entries as fragments.
 */
package app.ui.adapter2;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.aldelia.eduol.feature.user.BaseUserOperateFragment;

import java.util.List;

public class UserPagerAdapter extends FragmentStatePagerAdapter {

    public List<BaseUserOperateFragment> fragments;
    public List<String> titles;

    public UserPagerAdapter(FragmentManager fm, List<String> titles, List<BaseUserOperateFragment> fragments) {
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

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the ViewPager treat every page as changed whenever
        // notifyDataSetChanged is called.
        return POSITION_NONE;
    }

    // 不销毁页面
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

}
