/*
 * City step of an address picker that shares one pager, tab strip, title list and fragment list
 * with its sibling step fragments; newInstance passes them all in. initData loads the given
 * province's cities into a list. Picking a city records its code and name in the shared
 * addressData and trims the tabs back to two when later steps exist. It then names the second tab
 * after the city, appends a district step and moves the pager to it. District fragments held by
 * the activity reload for the new city, and street fragments are removed.
 */
package com.aldelia.eduol.feature.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldelia.eduol.R;
import app.base.BaseFragment;
import com.aldelia.eduol.data.model.user.ReceiveAddressBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import app.course.ui.TabPagerAdapter;
import app.ui.adapter2.AddressSelectAdapter;
import com.aldelia.eduol.widget.SlidingTabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市
 */
public class SelectCityFragment extends BaseFragment {
    public TabPagerAdapter adapter;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public String provinceCode;
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public CitySelectPop popup;
    public ReceiveAddressBean.DataBean addressData;
    public String selectedName;
    /**
     * Code handed to the adapter in loadCities to mark the current choice; it must be set before
     * loadCities runs to take effect.
     */
    public String selectedCode;

    @BindView(R.id.rv_address_select)
    public RecyclerView rvAddressSelect;
    public AddressSelectAdapter cityAdapter;


    /**
     * The lists, pager, adapter and tab strip are the caller's objects, and this fragment edits
     * them in place.
     */
    public static SelectCityFragment newInstance(CitySelectPop popup, TabPagerAdapter tabPagerAdapter, SlidingTabLayout tabLayout, ViewPager viewPager, List<String> titles, List<Fragment> fragments, String provinceCode, ReceiveAddressBean.DataBean addressData) {
        SelectCityFragment selectCityFragment = new SelectCityFragment();
        selectCityFragment.adapter = tabPagerAdapter;
        selectCityFragment.tabLayout = tabLayout;
        selectCityFragment.viewPager = viewPager;
        selectCityFragment.provinceCode = provinceCode;
        selectCityFragment.titles = titles;
        selectCityFragment.fragments = fragments;
        selectCityFragment.popup = popup;
        selectCityFragment.addressData = addressData;
        return selectCityFragment;
    }

    public void setSelectedCode(String code) {
        this.selectedCode = code;
    }

    public void setSelectedName(String name) {
        this.selectedName = name;
    }


    /**
     * Built once and then reused; rvAddressSelect must be bound before the first call.
     */
    private AddressSelectAdapter getCityAdapter() {
        if (cityAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false);
            rvAddressSelect.setLayoutManager(layoutManager);
            rvAddressSelect.setHasFixedSize(true);
            rvAddressSelect.setNestedScrollingEnabled(false);
            cityAdapter = new AddressSelectAdapter(null);
            cityAdapter.bindToRecyclerView(rvAddressSelect);
            cityAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            cityAdapter.isFirstOnly(false);
            cityAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The tapped code is marked in the adapter before the selection is handled.
                cityAdapter.setSelectedCode(cityAdapter.getData().get(position).getCode());
                onCitySelected(getCityAdapter().getData().get(position).getName(), getCityAdapter().getData().get(position).getCode(), position);
            });
        }
        return cityAdapter;
    }


    private void onCitySelected(String cityName, String cityCode, int position) {
        // More than two tabs means a district step, and maybe a street step, exists from an
        // earlier pick. Only the first two tabs are kept, the pager and strip are notified, and
        // the old district fragments are refreshed.
        if (titles.size() > 2) {
            List<Fragment> keptFragments = new ArrayList<>();
            List<String> keptTitles = new ArrayList<>();
            keptFragments.add(fragments.get(0));
            keptFragments.add(fragments.get(1));
            keptTitles.add(this.titles.get(0));
            keptTitles.add(this.titles.get(1));
            // The kept items are copied out first because the shared lists are cleared in place
            // and then refilled.
            this.titles.clear();
            this.fragments.clear();
            this.titles.addAll(keptTitles);
            this.fragments.addAll(keptFragments);
            adapter.notifyDataSetChanged();
            tabLayout.notifyTabsChanged();
            resetDistrictFragments(cityCode);
        }
        String name = getCityAdapter().getData().get(position).getName();
        String code = getCityAdapter().getData().get(position).getCode();

        // Example: with two titles, the second becomes the city name and a third is appended,
        // giving three tabs for the three fragments once the district fragment is added.
        titles.set(1, getCityAdapter().getData().get(position).getName());
        titles.add("请选择");
        addressData.setCityCode(code);
        addressData.setCityName(name);
        // Receives the same shared objects, so the district step can extend the tabs in the same
        // way.
        SelectDistrictFragment fragment = SelectDistrictFragment.newInstance(popup, adapter, tabLayout, viewPager, titles, fragments, cityCode, addressData);
        fragments.add(fragment);
        adapter.notifyDataSetChanged();
        tabLayout.notifyTabsChanged();
        showDistrictFragment(cityCode);
        // Index 2 is the district tab appended just above.
        viewPager.setCurrentItem(2);
    }

    /**
     * 重新选择城市时移除街道页面，并按新城市刷新区县页面
     */
    private void resetDistrictFragments(String cityCode) {
        // Works on the activity's fragment manager, so every SelectStreetFragment and
        // SelectDistrictFragment that manager holds is affected.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = null;
        for (Fragment f : getActivity().getSupportFragmentManager().getFragments()) {
            if (f instanceof SelectStreetFragment) {
                fragment = f;
                // Street fragments are removed in one transaction committed after the loop, while
                // district fragments reload at once for the new city.
                fragmentTransaction.remove(fragment);
            } else if (f instanceof SelectDistrictFragment) {
                ((SelectDistrictFragment) f).loadDistricts(cityCode);
            }
        }
        fragmentTransaction.commit();
    }

    private void showDistrictFragment(String cityCode) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = null;
        for (Fragment f : getActivity().getSupportFragmentManager().getFragments()) {
            // Each district fragment in the manager is shown and loads districts for cityCode; the
            // single commit follows the loop.
            if (f instanceof SelectDistrictFragment) {
                fragment = f;
                fragmentTransaction.show(fragment);
                ((SelectDistrictFragment) f).loadDistricts(cityCode);
            }
        }
        fragmentTransaction.commit();
    }


    @SuppressLint("CheckResult")
    public void loadCities(String provinceCode) {
        // The list stays hidden until a successful response, so a failure or a status other than
        // "1" leaves it invisible.
        rvAddressSelect.setVisibility(View.INVISIBLE);
        // Callbacks are observed on the main thread, so they may touch rvAddressSelect.
        RetrofitHelper.getAddressService().getReceiveAddressDetails(provinceCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    switch (response.getS()) {
                        case "1":
                            rvAddressSelect.setVisibility(View.VISIBLE);
                            AddressSelectAdapter cityAdapter = getCityAdapter();
                            // The selected code is set before the data, so the matching row can be
                            // marked when the list binds.
                            cityAdapter.setSelectedCode(selectedCode);
                            cityAdapter.setNewData(response.getV());

                            break;
                        default:
                            break;
                    }

                }, throwable -> {
                    throwable.printStackTrace();

                });
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_province_select;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Loads cities for the province passed to newInstance.
        this.loadCities(this.provinceCode);
    }

}
