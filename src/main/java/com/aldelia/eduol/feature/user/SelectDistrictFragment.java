/*
 * Lets the user pick a district as the third step of a tabbed address picker, after province and
 * city. It fetches the children of parentCode from the address service into a RecyclerView. A tap
 * writes the district into the shared addressBean and renames tab 2. It then either reloads an
 * existing street tab or appends a "请选择" tab backed by a new SelectStreetFragment. The titles and
 * fragments lists, pager adapter, tab layout and pager come from the caller and are changed in
 * place, so every step fragment given the same lists sees each change.
 */
package com.aldelia.eduol.feature.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.model.user.ReceiveAddressBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.widget.SlidingTabLayout;

import app.base.BaseFragment;
import app.course.ui.TabPagerAdapter;
import app.ui.adapter2.AddressSelectAdapter;
import app.util.EventBusUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectDistrictFragment extends BaseFragment {

    @BindView(R.id.rv_address_select)
    public RecyclerView rvAddressSelect;
    // 所选code
    public String selectedCode;
    public String parentCode;
    public AddressSelectAdapter addressAdapter;
    public ViewPager viewPager;
    public CitySelectPop citySelectPop;
    public SlidingTabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * The address being built across all steps; this fragment writes only the area code and name
     * into it.
     */
    public ReceiveAddressBean.DataBean addressBean;


    /**
     * Stores references to the caller's lists and views rather than copies, and sets them as plain
     * fields rather than through fragment arguments, so the fragment must be created through this
     * method.
     */
    public static SelectDistrictFragment newInstance(CitySelectPop citySelectPop, TabPagerAdapter pagerAdapter, SlidingTabLayout tabLayout, ViewPager viewPager,
                                                     List<String> titles, List<Fragment> fragments, String parentCode, ReceiveAddressBean.DataBean addressBean) {
        SelectDistrictFragment fragment = new SelectDistrictFragment();
        fragment.pagerAdapter = pagerAdapter;
        fragment.tabLayout = tabLayout;
        fragment.viewPager = viewPager;
        fragment.parentCode = parentCode;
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


    @SuppressLint("CheckResult")
    public void loadDistricts(String parentCode) {
        // The list stays hidden until a response with status "1" arrives; any other status or an
        // error leaves it invisible.
        rvAddressSelect.setVisibility(View.INVISIBLE);
        RetrofitHelper.getAddressService().getReceiveAddressDetails(parentCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only status "1" is handled: the items in getV() replace the whole list, and
                    // selectedCode is passed to the adapter as the current choice.
                    switch (response.getS()) {
                        case "1":
                            rvAddressSelect.setVisibility(View.VISIBLE);
                            AddressSelectAdapter addressAdapter = getAddressAdapter();
                            addressAdapter.setSelectedCode(selectedCode);
                            addressAdapter.setNewData(response.getV());
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Sets up the RecyclerView and adapter once, on first use, and returns the same adapter
     * afterwards; rvAddressSelect must already be bound, so this must run only after the view
     * exists.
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
                // The code is marked in the adapter before onDistrictSelected rebuilds the tabs.
                // The "refeshStreetData" event posted afterwards makes SelectStreetFragment put
                // "请选择" back on tab 3, so an earlier street name does not linger after the
                // district changes.
                String districtCode = addressAdapter.getData().get(position).getCode();
                addressAdapter.setSelectedCode(districtCode);
                onDistrictSelected(getAddressAdapter().getData().get(position).getName(),
                        getAddressAdapter().getData().get(position).getCode(), position);
                EventBusUtils.postEvent(new EventMessage("refeshStreetData"));

            });
        }
        return addressAdapter;
    }


    public void setSelectedCode(String mSelectedCode) {
        this.selectedCode = mSelectedCode;


    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadDistricts(parentCode);
    }


    private void onDistrictSelected(String addressName, String addressCode, int position) {
        // More than three titles means a street tab already exists, so the district title and
        // area are updated and the street lists are reloaded.
        if (titles.size() > 3) {
            titles.set(2, addressName);
            addressBean.setAreaCode(addressCode);
            addressBean.setAreaName(addressName);
            pagerAdapter.notifyDataSetChanged();
            tabLayout.notifyDataSetChanged();
            // Existing street fragments are reused; only their data is reloaded with the new
            // district code before tab 3 is shown.
            refreshStreetFragments(addressCode);
            viewPager.setCurrentItem(3);
        } else {
            // Example: titles ["P", "C", "请选择"] has size 3, so this branch sets index 2 to the
            // district and appends a placeholder, giving ["P", "C", "D", "请选择"]; the new page at
            // index 3 is then selected.
            String name = getAddressAdapter().getData().get(position).getName();
            String code = getAddressAdapter().getData().get(position).getCode();
            titles.set(2, name);
            // 让最后一层加一个“请选择”
            titles.add("请选择");

            addressBean.setAreaCode(code);
            addressBean.setAreaName(name);
            // The new fragment gets the same shared lists and addressBean plus the district code,
            // which it loads from in initData.
            SelectStreetFragment selectStreetFragment = SelectStreetFragment.newInstance(citySelectPop, pagerAdapter, tabLayout, viewPager, titles, fragments, addressCode, addressBean);
            fragments.add(selectStreetFragment);
            pagerAdapter.notifyDataSetChanged(); // 通知更新页数
            tabLayout.notifyDataSetChanged();
            replaceStreetFragments(addressCode);
            viewPager.setCurrentItem(3); // 让ViewPager滑动到指定页
        }
    }


    /**
     * Calls loadStreets on every SelectStreetFragment the activity's fragment manager holds;
     * getActivity() must be non-null, so this has to run while attached.
     */
    private void refreshStreetFragments(String districtCode) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SelectStreetFragment) {
                ((SelectStreetFragment) (fragment)).loadStreets(districtCode);
            }
        }
        transaction.commit();
    }

    /**
     * Unlike refreshStreetFragments, this also shows each street fragment, undoing a hide from a
     * province change or an empty street list, before reloading it.
     */
    private void replaceStreetFragments(String districtCode) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SelectStreetFragment) {
                transaction.show(fragment);
                ((SelectStreetFragment) (fragment)).loadStreets(districtCode);
            }
        }
        transaction.commit();
    }

}
