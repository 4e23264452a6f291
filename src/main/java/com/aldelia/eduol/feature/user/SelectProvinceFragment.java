/*
 * Lets the user pick a province as the first step of the tabbed address picker, loading the
 * children of rootCode into a RecyclerView. If later steps exist, a tap first cuts the shared
 * titles and fragments lists back to the first tab. It then writes the province into addressBean,
 * appends a "请选择" tab with a new SelectCityFragment, and moves the pager to tab 1. Lists and views
 * are shared references from the caller, so changes are made in place and then announced to the
 * pager adapter and tab layout.
 */
package com.aldelia.eduol.feature.user;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.ReceiveAddressBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.widget.SlidingTabLayout;

import app.base.BaseFragment;
import app.course.ui.TabPagerAdapter;
import app.ui.adapter2.AddressSelectAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectProvinceFragment extends BaseFragment {

    @BindView(R.id.rv_address_select)
    public RecyclerView rvAddressSelect;
    public ViewPager viewPager;
    // 所选code
    public String selectedCode;
    public String rootCode;
    public AddressSelectAdapter addressAdapter;
    public CitySelectPop citySelectPop;
    public SlidingTabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public ReceiveAddressBean.DataBean addressBean;

    /**
     * Keeps references to the caller's objects rather than copies, set as plain fields instead of
     * fragment arguments.
     */
    public static SelectProvinceFragment newInstance(CitySelectPop citySelectPop, TabPagerAdapter pagerAdapter, SlidingTabLayout tabLayout, ViewPager viewPager,
                                                     List<String> titles, List<Fragment> fragments, String rootCode, ReceiveAddressBean.DataBean addressBean) {
        SelectProvinceFragment fragment = new SelectProvinceFragment();
        fragment.pagerAdapter = pagerAdapter;
        fragment.tabLayout = tabLayout;
        fragment.viewPager = viewPager;
        fragment.rootCode = rootCode;
        fragment.titles = titles;
        fragment.fragments = fragments;
        fragment.citySelectPop = citySelectPop;
        fragment.addressBean = addressBean;
        return fragment;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_province_select;
    }


    public void setSelectedCode(String mSelectedCode) {
        this.selectedCode = mSelectedCode;
    }

    @SuppressLint("CheckResult")
    private void loadProvinces() {
        RetrofitHelper.getAddressService().getReceiveAddressDetails(rootCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    switch (response.getS()) {
                        case "1":
                            AddressSelectAdapter addressAdapter = getAddressAdapter();
                            addressAdapter.setSelectedCode(selectedCode);
                            addressAdapter.setNewData(response.getV());
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Built once on first use, after rvAddressSelect is bound; later calls return the same
     * adapter.
     */
    private AddressSelectAdapter getAddressAdapter() {
        if (addressAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(appContext, RecyclerView.VERTICAL, false);
            rvAddressSelect.setLayoutManager(layoutManager);
            rvAddressSelect.setHasFixedSize(true);
            rvAddressSelect.setNestedScrollingEnabled(false);
            addressAdapter = new AddressSelectAdapter(null);
            addressAdapter.bindToRecyclerView(rvAddressSelect);
            addressAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            addressAdapter.isFirstOnly(false);
            addressAdapter.setOnItemClickListener((adapter, view, position) -> {
                addressAdapter.setSelectedCode(addressAdapter.getData().get(position).getCode());
                onProvinceSelected(getAddressAdapter().getData().get(position).getName(), getAddressAdapter().getData().get(position).getCode(), position);

            });
        }
        return addressAdapter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadProvinces();
    }

    private void onProvinceSelected(String addressName, String addressCode, int position) {
        // More than one title means a city or later tab remains from an earlier choice, so
        // everything after the first tab is dropped. Example: ["P", "C", "D", "请选择"] becomes ["P"]
        // here and then ["P2", "请选择"] below.
        if (titles.size() > 1) {
            // The first entries are saved before clear() because the lists must be emptied in
            // place; the pager and other fragments hold these same list objects.
            List<Fragment> fragmentList = new ArrayList<>();
            List<String> titleList = new ArrayList<>();
            fragmentList.add(fragments.get(0));
            titleList.add(titles.get(0));
            titles.clear();
            fragments.clear();
            titles.addAll(titleList);
            fragments.addAll(fragmentList);
            pagerAdapter.notifyDataSetChanged();
            tabLayout.notifyDataSetChanged();
            hideNextFragment(addressCode);
        }

        String name = getAddressAdapter().getData().get(position).getName();
        String code = getAddressAdapter().getData().get(position).getCode();
        titles.set(0, name);
        // 让最后一层加一个“请选择”
        titles.add("请选择");

        addressBean.setProvinceCode(code);
        addressBean.setProvinceName(name);
        // The new city fragment receives the province code and loads its cities from it in
        // initData.
        SelectCityFragment selectCityFragment = SelectCityFragment.newInstance(citySelectPop, pagerAdapter, tabLayout, viewPager, titles, fragments, addressCode, addressBean);
        fragments.add(selectCityFragment);
        pagerAdapter.notifyDataSetChanged(); // 通知更新页数
        tabLayout.notifyDataSetChanged();
        replaceCityFragment(addressCode);
        viewPager.setCurrentItem(1); // 让ViewPager滑动到指定页
    }

    /**
     * Hides every SelectDistrictFragment and SelectStreetFragment and reloads each
     * SelectCityFragment with the given code, which here is the chosen province's code;
     * getActivity() must be non-null.
     */
    private void hideNextFragment(String cityCode) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SelectDistrictFragment || fragment instanceof SelectStreetFragment) {
                transaction.hide(fragment);
            } else if (fragment instanceof SelectCityFragment) {
                ((SelectCityFragment) (fragment)).loadCities(cityCode);
            }
        }
        transaction.commit();
    }

    /**
     * Shows each SelectCityFragment, undoing an earlier hide, and reloads it with the province
     * code before the pager moves to tab 1.
     */
    private void replaceCityFragment(String cityCode) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SelectCityFragment) {
                transaction.show(fragment);
                ((SelectCityFragment) (fragment)).loadCities(cityCode);
            }
        }
        transaction.commit();
    }

}
