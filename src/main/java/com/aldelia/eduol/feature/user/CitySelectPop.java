/*
 * Bottom sheet for picking an address level by level: a tab strip over a ViewPager shows province,
 * city, district and street pages built from the select fragments. setAdddressCode must be called
 * before the popup is created, because onCreate builds the pages from the stored codes and names.
 * The same title and fragment lists are handed to the pager adapter and to every fragment. The
 * check icon posts a "dismissAddressPop" event on the event bus and closes the sheet.
 */
package com.aldelia.eduol.feature.user;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.model.user.ReceiveAddressBean;
import com.aldelia.eduol.widget.SlidingTabLayout;
import com.lxj.xpopup.core.BottomPopupView;

import app.course.ui.TabPagerAdapter;
import app.util.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择弹窗
 */
public class CitySelectPop extends BottomPopupView implements View.OnClickListener {

	public Context context;
	public FragmentManager fragmentManager;
	public SlidingTabLayout tabLayout;
	public OnAddressSelectedListener listener;
	public ImageView checkImage;
	public ViewPager viewPager;
	public TabPagerAdapter pagerAdapter;
	/**
	 * These list objects go to the adapter and to each fragment, and are filled in initFragments
	 * after the adapter is built.
	 */
	public List<String> titles = new ArrayList<>();
	public List<Fragment> fragments = new ArrayList<>();
	/**
	 * An empty code means no prior selection at that level; each non-empty code adds one
	 * preselected page.
	 */
	public String provinceCode = "";
	public String cityCode = "";
	public String areaCode = "";
	public String streetCode = "";

	public String provinceName;
	public String cityName;
	public String areaName;
	public String streetName;

	public ReceiveAddressBean.DataBean addressData;

	public CitySelectPop(FragmentManager fragmentManager, @NonNull Context context, OnAddressSelectedListener listener) {
		super(context);
		this.context = context;
		this.fragmentManager = fragmentManager;
		this.listener = listener;
	}

	/**
	 * 加载fragment
	 */
	private void initFragments() {
		// Placeholder tab title, kept only when no province code is set.
		titles.add("请选择");

		// All four fragments are created up front, each receiving the code of the preceding level;
		// the province page receives an empty string.
		SelectProvinceFragment selectProvinceFragment = SelectProvinceFragment.newInstance(this, pagerAdapter, tabLayout, viewPager, titles, fragments, "", addressData);
		SelectCityFragment selectCityFragment = SelectCityFragment.newInstance(this, pagerAdapter, tabLayout, viewPager, titles, fragments, this.provinceCode, addressData);
		SelectDistrictFragment selectDistrictFragment = SelectDistrictFragment.newInstance(this, pagerAdapter, tabLayout, viewPager, titles, fragments, this.cityCode, addressData);
		SelectStreetFragment selectStreetFragment = SelectStreetFragment.newInstance(this, pagerAdapter, tabLayout, viewPager, titles, fragments, this.areaCode, addressData);

		// With no province code the sheet shows only the province page under the placeholder, e.g.
		// titles ["请选择"], one fragment, current item 0.
		if (StringUtils.isEmpty(provinceCode)) {
			fragments.add(selectProvinceFragment);
			return;
		}

		// 如果省市区初始化有数据 则去掉"请选择"的字样
		if (!StringUtils.isEmpty(this.provinceCode)) {
			Log.d("TAG", "initFragment:mCityCode: " + this.provinceCode);
			selectProvinceFragment.setSelectedCode(provinceCode);
			fragments.add(selectProvinceFragment);
			// The placeholder title is replaced by the stored province name.
			titles.clear();
			titles.add(provinceName);

		}
		// Levels are added independently: with province "p" and city "c" set but no area or
		// street, the pager ends with two pages titled with the province and city names and opens
		// on index 1.
		if (!StringUtils.isEmpty(this.cityCode)) {
			Log.d("TAG", "initFragment:mCityCode: " + this.cityCode);
			selectCityFragment.setSelectedCode(cityCode);
			fragments.add(selectCityFragment);
			titles.add(cityName);
		}
		if (!StringUtils.isEmpty(this.areaCode)) {
			Log.d("TAG", "initFragment:mDistrictCode: " + this.areaCode);
			selectDistrictFragment.setSelectedCode(areaCode);
			fragments.add(selectDistrictFragment);
			titles.add(areaName);
		}
		if (!StringUtils.isEmpty(this.streetCode)) {
			Log.d("TAG", "initFragment:mStreetCode: " + this.streetCode);
			selectStreetFragment.setSelectedCode(streetCode);
			fragments.add(selectStreetFragment);
			titles.add(streetName);
		}
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		tabLayout = findViewById(R.id.stl_address_title);
		checkImage = findViewById(R.id.iv_check_address);
		viewPager = findViewById(R.id.vp_address);
		checkImage.setOnClickListener(this);
		// Built before initFragments, so it receives the same lists the fragments then fill.
		pagerAdapter = new TabPagerAdapter(fragmentManager, titles, fragments);
		initFragments();
		tabLayout.setTabPadding(16, 16);
		viewPager.setAdapter(pagerAdapter);
		tabLayout.setViewPager(viewPager);
		// Keeps up to three pages on each side alive, enough for all four levels to stay loaded
		// while tabs are switched.
		viewPager.setOffscreenPageLimit(3);
		// Opens on the deepest preselected level; at this point the list holds at least one
		// fragment, so the index is never negative.
		viewPager.setCurrentItem(fragments.size() - 1);
	}

	/**
	 * =====================================接口回调=======================================================
	 */
	// 地址选择后的回调接口
	public interface OnAddressSelectedListener {
		void onAddressSelected(String result);
	}

	/**
	 * =====================================生命周期======================================================
	 **/
	@Override
	public void onCreate() {
		super.onCreate();
		initView();
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.iv_check_address) {
			EventBusUtils.postEvent(new EventMessage("dismissAddressPop"));
			dismiss();
		}
	}

	public void setAdddressCode(ReceiveAddressBean.DataBean addressBean) {
		// A null bean leaves every code empty, so the sheet opens on the province page; blankj's
		// StringUtils.isEmpty also treats a null code from the bean as empty.
		if (addressBean == null) return;
		this.addressData = addressBean;
		this.provinceCode = this.addressData.getProvinceCode();
		this.cityCode = this.addressData.getCityCode();
		this.areaCode = this.addressData.getAreaCode();
		this.streetCode = this.addressData.getStreetCode();
		this.provinceName = this.addressData.getProvinceName();
		this.cityName = this.addressData.getCityName();
		this.areaName = this.addressData.getAreaName();
		this.streetName = this.addressData.getStreetName();
	}

	@Override
	public int getImplLayoutId() {
		return R.layout.address_select_pop;
	}
}
