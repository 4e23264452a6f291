/*
 * Lets the user pick a street as the fourth and last step of the tabbed address picker, loading
 * the children of districtCode. A tap writes the street into addressBean, sets tab 3 to its name,
 * posts a "cityName" event carrying addressBean, and dismisses citySelectPop. When the service
 * answers with status "2000", the street tab and its fragment are removed and the address is
 * posted without a street. It also listens for the "dismissAddressPop" and "refeshStreetData"
 * events.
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

import java.util.List;

public class SelectStreetFragment extends BaseFragment {

    public AddressSelectAdapter addressAdapter;
    @BindView(R.id.rv_address_select)
    public RecyclerView rvAddressSelect;
    public String districtCode;

    // 所选code
    public String selectedCode;
    public CitySelectPop citySelectPop;
    public List<String> titles;
    public List<Fragment> fragments;

    public ReceiveAddressBean.DataBean addressBean;
    public SlidingTabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;


    /**
     * Shares the caller's lists, adapters and addressBean by reference; districtCode is what
     * initData loads.
     */
    public static SelectStreetFragment newInstance(CitySelectPop citySelectPop, TabPagerAdapter pagerAdapter, SlidingTabLayout tabLayout, ViewPager viewPager,
                                                   List<String> titles, List<Fragment> fragments, String districtCode, ReceiveAddressBean.DataBean addressBean) {
        SelectStreetFragment fragment = new SelectStreetFragment();
        fragment.districtCode = districtCode;
        fragment.titles = titles;
        fragment.fragments = fragments;
        fragment.pagerAdapter = pagerAdapter;
        fragment.citySelectPop = citySelectPop;
        fragment.addressBean = addressBean;
        fragment.tabLayout = tabLayout;
        return fragment;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_province_select;
    }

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
            // Index 3 of titles is this tab's title; the district step appends it before adding
            // this fragment, so titles has at least four entries when a row is tapped.
            addressAdapter.setOnItemClickListener((adapter, view, position) -> {

                String streetCode = addressAdapter.getData().get(position).getCode();
                addressAdapter.setSelectedCode(streetCode);
                titles.set(3, getAddressAdapter().getData().get(position).getName());
                saveStreetSelection(getAddressAdapter().getData().get(position).getName(), getAddressAdapter().getData().get(position).getCode(), position);
                pagerAdapter.notifyDataSetChanged(); // 通知更新页数
                tabLayout.notifyDataSetChanged();
                // The popup closes after the completed address has been posted by
                // saveStreetSelection.
                citySelectPop.dismiss();

            });
        }
        return addressAdapter;
    }

    @SuppressLint("CheckResult")
    public void loadStreets(String districtCode) {
        // Hidden until status "1" arrives, so a district with no streets never shows an older
        // list.
        rvAddressSelect.setVisibility(View.INVISIBLE);
        RetrofitHelper.getAddressService().getReceiveAddressDetails(districtCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    switch (response.getS()) {
                        case "1":
                            rvAddressSelect.setVisibility(View.VISIBLE);
                            AddressSelectAdapter addressAdapter = getAddressAdapter();
                            addressAdapter.setSelectedCode(selectedCode);
                            addressAdapter.setNewData(response.getV());
                            break;
                        // Example: titles ["P", "C", "D", "请选择"] loses index 3 and becomes ["P",
                        // "C", "D"]. fragments loses the same index, so tab and page counts stay
                        // equal. The street fields are cleared before posting, so receivers see no
                        // street.
                        case "2000":
                            // 没有下一级时去掉街道页
                            addressBean.setStreetCode("");
                            addressBean.setStreetName("");
                            EventMessage message = new EventMessage<>("cityName");
                            message.setData(addressBean);
                            EventBusUtils.postEvent(message);
                            titles.remove(3);
                            fragments.remove(3);
                            pagerAdapter.notifyDataSetChanged(); // 通知更新页数
                            tabLayout.notifyDataSetChanged();
                            // Every SelectStreetFragment in the fragment manager is hidden; the
                            // district step's replaceStreetFragments shows them again when a later
                            // district has streets.
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
                                if (fragment instanceof SelectStreetFragment) {
                                    transaction.hide(fragment);
                                }
                            }
                            transaction.commit();
                            citySelectPop.dismiss();
                            break;
                    }
                }, Throwable::printStackTrace);
    }


    public void setSelectedCode(String mSelectedCode) {
        this.selectedCode = mSelectedCode;
    }

    @Override
    public void onEventBus(EventMessage message) {
        switch (message.getAction()) {
            // Clears the street before posting "cityName", so the address reported for this action
            // never carries a street.
            case "dismissAddressPop":
                addressBean.setStreetCode("");
                addressBean.setStreetName("");
                EventMessage messageCityName = new EventMessage<>("cityName");
                messageCityName.setData(addressBean);
                EventBusUtils.postEvent(messageCityName);
                break;
            // Posted by SelectDistrictFragment after it has made sure a tab 3 exists, so set(3)
            // resets the street title to the placeholder.
            case "refeshStreetData":
                titles.set(3, "请选择");
                pagerAdapter.notifyDataSetChanged();
                tabLayout.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadStreets(districtCode);
    }

    /**
     * Stores the tapped street in the shared addressBean and posts it as "cityName", so receivers
     * of that action get the full address.
     */
    private void saveStreetSelection(String addressName, String addressCode, int position) {
        addressBean.setStreetCode(addressCode);
        addressBean.setStreetName(addressName);
        EventMessage message = new EventMessage<>("cityName");
        message.setData(addressBean);
        EventBusUtils.postEvent(message);

    }

}
