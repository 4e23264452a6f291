package app.feature.counsel.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import app.counsel.adapter.TabPagerAdapter;

/**
 * The titled fragment pager under the name the teacher screen uses; it is TabPagerAdapter.
 */
public class TitledPagerAdapter extends TabPagerAdapter {

    public TitledPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm, titles, fragments);
    }
}
