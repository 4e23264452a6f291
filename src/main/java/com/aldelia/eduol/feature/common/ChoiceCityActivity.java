/*
 * Lets the user pick a city from a grid built from the cached city list, with a side index bar for
 * jumping to a letter. Entry 1 of the list is reserved for the located city. On start the screen
 * shows the cached list, or a loading layout when none is cached, and refreshes the cached
 * province list from the server. When no located city is stored, it starts location or keeps
 * checking for permission. A location result renames entry 1 and stores the matched city, while a
 * tap on a selectable city stores it as the default, posts UPDATE_LOCATION_CITY on the event bus
 * and closes the screen.
 */
package com.aldelia.eduol.feature.common;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConstants;
import app.ui.adapter.CityListAdapter;
import app.util.EventBusUtils;
import app.util.UserManager;
import app.util.LocationUtils;

import butterknife.BindView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BarUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.City;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.widget.SideIndexBar;
import com.ruffian.library.RTextView;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ChoiceCityActivity extends BaseActivity
        implements SideIndexBar.OnIndexChangeListener, CityListAdapter.OnCityClickListener {

    @BindView(R.id.iv_choose_location_dismiss)
    public ImageView ivDismiss;

    @BindView(R.id.sib_choose_location)
    public SideIndexBar sideIndexBar;

    @BindView(R.id.rv_choose_location)
    public RecyclerView recyclerView;

    @BindView(R.id.rtv_choose_location_hint)
    public RTextView rtvHint;

    @BindView(R.id.rl_city_select_empty_view)
    public RelativeLayout relativeLayout_empty_view;


    public CityListAdapter cityAdapter;
    public ArrayList<City> cityList;
    public GridLayoutManager gridLayoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_select;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        sideIndexBar.setNavigationBarHeight(BarUtils.getStatusBarHeight());
        sideIndexBar.setHintView(rtvHint);
        sideIndexBar.setOnIndexChangeListener(this);
        ivDismiss.setOnClickListener(v -> finish());
        setCustomStatusView(relativeLayout_empty_view);

        loadCities();
    }

    private void loadCities() {
        // cityList is set here before initCityAdapter first runs, because the adapter is built
        // around it.
        cityList = LocationUtils.buildCityList(UserManager.getInstance().getCityList());
        if (cityList == null || cityList.isEmpty()) {
            // With no cached cities the adapter is not created here, and the loading layout is
            // shown instead.
            getStatusLayoutManager().showLoadingLayout();
        } else {
            initCityAdapter().notifyDataSetChanged();
        }
        // Both calls run whether or not a cached list existed.
        requestProvinceList();
        locateIfNeeded();
    }

    /**
     * Drops the last character when 省 or 市 appears anywhere in the text: for example, 广东省 (3
     * characters) becomes 广东 via substring(0, 2). Any other text is returned unchanged.
     */
    private String stripCitySuffix(String raw) {
        if (raw.contains("省") || raw.contains("市")) {
            return raw.substring(0, raw.length() - 1);
        }
        return raw;
    }

    private void updateLocationCity(String locationCity) {
        if (locationCity == null) {
            return;
        }
        // Entry 1 is written below, so at least two entries are needed; shorter lists ignore the
        // result.
        if (cityList == null || cityList.isEmpty() || cityList.size() < 2) {
            return;
        }
        // The second entry of the list shows the located city
        if (locationCity.equals("定位失败")) {
            // Id 0 makes onItemClick ignore taps on this entry, and nothing is stored in
            // UserManager on failure.
            cityList.get(1).setName("定位失败");
            cityList.get(1).setId(0);
            initCityAdapter().notifyDataSetChanged();
            return;
        }
        // The first entry whose name contains the located name, without its 省 or 市, wins, so list
        // order decides between partial matches. If nothing matches, entry 1 and the stored cities
        // stay unchanged.
        for (City c : cityList) {
            if (c.getName().contains(stripCitySuffix(locationCity))) {
                cityList.get(1).setName(c.getName());
                cityList.get(1).setId(c.getId());
                initCityAdapter().notifyDataSetChanged();
                UserManager.getInstance().setLocationCity(c);
                UserManager.getInstance().setDefaultCity(c);
                EventBusUtils.postEvent(new EventMessage("UPDATE_LOCATION_CITY"));
                return;
            }
        }
    }

    private void requestProvinceList() {
        // Only a response whose getS() is "1" replaces the stored city list. Other values and
        // errors leave it unchanged, and the list already on screen is not rebuilt here.
        RetrofitHelper.getCounselService()
                .getProvinceList("5")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(provinceInfoRsBean -> {
                    switch (provinceInfoRsBean.getS()) {
                        case "1":
                            UserManager.getInstance().setCityList(provinceInfoRsBean);
                            break;
                        default:
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    public void locateIfNeeded() {
        // Location runs only while the stored location city has id 0; once updateLocationCity
        // stores a match, later calls do nothing.
        if (UserManager.getInstance().getLocationCity().getId() == 0) {
            if (ContextCompat.checkSelfPermission(activityContext,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(activityContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                // Either fine or coarse permission is enough. A null result is treated as a fixed
                // province name rather than as a failure.
                LocationUtils.getInstance().startLocation(bdLocation ->
                        updateLocationCity(bdLocation != null ? bdLocation.getProvince() : "广东省"));
            } else {
                // Without a location permission, check again two seconds later
                scheduleLocationRetry();
            }
        }
    }

    private void scheduleLocationRetry() {
        // Each retry calls locateIfNeeded again. So while no location permission is granted, the
        // id stays 0 and this screen is not destroyed, a new check runs every two seconds.
        Observable.timer(2, TimeUnit.SECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        if (!isDestroyed()) locateIfNeeded();
                    }
                });
    }

    @Override
    public void onIndexChanged(String text, int position) {
        // Passes the letter picked on the side index bar to the adapter, which does the scrolling.
        cityAdapter.scrollToPinyin(text);
    }

    /**
     * Builds the three-column grid and the adapter on the first call only and returns the same
     * adapter afterwards, so callers can chain notifyDataSetChanged after editing the list.
     */
    private CityListAdapter initCityAdapter() {
        if (cityAdapter == null) {
            gridLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            cityAdapter = new CityListAdapter(this, cityList, this);
            cityAdapter.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(cityAdapter);
        }
        return cityAdapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only type 2 entries with a non-zero id can be chosen. Other types and id 0 entries, such
        // as the failed-location entry, are ignored and the screen stays open.
        if (cityList.get(position).getType() != 2) return;
        if (cityList.get(position).getId() == 0) return;
        UserManager.getInstance().setDefaultCity(cityList.get(position));
        EventBusUtils.postEvent(new EventMessage("UPDATE_LOCATION_CITY"));
        AppConstants.teacherWechatBean = null;
        finish();
    }


}
