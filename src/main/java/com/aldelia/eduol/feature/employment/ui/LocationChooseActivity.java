/*
 * Lets the user pick a city and returns it to the caller. On start the presenter loads the city
 * data, and showCityInfo sorts and groups it off the main thread before filling a list that the
 * letter bar can jump through. Typing two or more characters asks the presenter for matches, and
 * showCityList shows them in a quick list. Every pick, whether from the located-city row, a list
 * row or a quick-search row, goes through saveCitySelection, which stores the choice, posts an
 * event, sets the result and finishes. The grouping job's Disposable is kept so onDestroy can
 * cancel it.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.feature.employment.bean.CityInfo;
import com.aldelia.eduol.feature.employment.bean.CityInfoResponse;
import com.aldelia.eduol.feature.employment.widget.SlideBar;

import app.employment.adapter.BaseJobAdapter;
import app.employment.adapter.CityAdapter;
import app.employment.presenter.CityPresenter;
import app.employment.ui.CityInfoView;
import app.employment.util.PrefsStore;
import app.employment.util.StringUtils2;
import app.util.EventBusUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationChooseActivity extends BaseActivity<CityPresenter> implements CityInfoView {


    @BindView(R.id.location_choose_back)
    public TextView mBackTv;

    @BindView(R.id.location_choose_rv)
    public RecyclerView mLocationRv;
    /**
     * 右侧的滑动导航栏
     */
    @BindView(R.id.location_choose_slide)
    public SlideBar mSlideBar;

    @BindView(R.id.location_choose_auto)
    public TextView locationCityName;

    @BindView(R.id.load_layout)
    public RelativeLayout load_layout;

    @BindView(R.id.search_quick_layout)
    public LinearLayout search_quick_layout;

    @BindView(R.id.search_quick_rv)
    public RecyclerView search_quick_rv;

    @BindView(R.id.search_input)
    public EditText search_input;

    @BindView(R.id.search_delete)
    public ImageView search_delete;

    /**
     * Created anew with cityAdapter in each grouping result. The slide bar listener checks
     * cityAdapter for null, so letters touched before the list is built do nothing.
     */
    public LinearLayoutManager layoutManager;

    public CityAdapter cityAdapter;

    /**
     * Set in onSubscribe of the grouping job and disposed in onDestroy, so a result that arrives
     * after the screen is gone never reaches its views.
     */
    private Disposable cityInfoDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.location_choose_activity;
    }

    @Override
    public CityPresenter createPresenter() {
        return new CityPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        final String cityName = PrefsStore.getInstance().getLocationCityName();
        locationCityName.setText(cityName);

        // The located city is saved with id 0 and with every '市' removed from its name, the same
        // trimming the list and search picks apply.
        locationCityName.setOnClickListener(v -> saveCitySelection(cityName.replace("市", ""), 0));
        mBackTv.setOnClickListener(v -> finish());
        // The value from indexOfLetter picks the scroll. -1 leaves the list where it is and -2
        // jumps to the top. Any other value is shifted down by one row, so an index of 5 scrolls
        // row 6 to the top.
        mSlideBar.setOnTouchLetterListener((letter, isTouch) -> {
            if (cityAdapter != null && !StringUtils2.isEmpty(letter)) {
                int position = cityAdapter.indexOfLetter(letter);
                if (position != -1) {
                    if (position == -2) {
                        layoutManager.scrollToPositionWithOffset(0, 0);
                    } else {
                        layoutManager.scrollToPositionWithOffset(position + 1, 0);
                    }
                }
            }
        });

        //加载城市数据
        presenter.loadCityInfo();
        search_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text restores the full list, one character changes nothing, and two or
                // more send a query. The length check counts the untrimmed text, so a letter
                // followed by a space is long enough and queries just the letter. The quick list
                // stays hidden here until showCityList makes it visible.
                if (StringUtils2.isEmpty(s)) {
                    search_delete.setVisibility(View.GONE);
                    search_quick_layout.setVisibility(View.GONE);
                    load_layout.setVisibility(View.VISIBLE);
                } else {
                    if (s.length() >= 2) {
                        presenter.loadCityList(s.toString().trim());
                        search_delete.setVisibility(View.VISIBLE);
                        search_quick_layout.setVisibility(View.GONE);
                        load_layout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Sorting and grouping run on the computation scheduler, and the adapter is built on the main
     * thread. The sorts reorder the lists returned by getHotAreas and getJobAreas by getFirstChar.
     * With no job areas nothing is emitted, so no adapter is ever set. The emitter never
     * completes, and onError does nothing.
     */
    @Override
    public void showCityInfo(CityInfoResponse cityInfoResponse) {
        Observable.create((ObservableOnSubscribe<List<List<CityInfo>>>) emitter -> {
            //按首字母排序
            Collections.sort(cityInfoResponse.getHotAreas(),
                    (lhs, rhs) -> {
                        return lhs.getFirstChar().compareTo(rhs.getFirstChar());
                    });

            Collections.sort(cityInfoResponse.getJobAreas(),
                    (lhs, rhs) -> {
                        return lhs.getFirstChar().compareTo(rhs.getFirstChar());
                    });

            //按首字母分组
            {
                List<List<CityInfo>> list = new ArrayList<>();
                String currentKey = "";
                List<CityInfo> sortList = null;
                for (int i = 0; i < cityInfoResponse.getJobAreas().size(); i++) {
                    CityInfo sort = cityInfoResponse.getJobAreas().get(i);
                    String key = sort.getFirstChar();
                    // currentKey starts empty, so the first element opens the first group. After
                    // that, each change of key closes the open group and starts another.
                    if (StringUtils2.isEmpty(currentKey)) {
                        currentKey = sort.getFirstChar();
                        sortList = new ArrayList<>();
                    }
                    if (!currentKey.equals(key)) {
                        list.add(sortList);
                        sortList = new ArrayList<>();
                        currentKey = key;
                    }
                    sortList.add(sort);
                    // Only the last iteration adds the final open group and emits the whole list.
                    // For example, sorted keys A, A, B give [[A, A], [B]], emitted when i is 2.
                    if (i == cityInfoResponse.getJobAreas().size() - 1) {
                        list.add(sortList);
                        emitter.onNext(list);
                    }
                }
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<List<CityInfo>>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                cityInfoDisposable = d;

            }

            @Override
            public void onNext(@NonNull List<List<CityInfo>> sortList) {
                // The groups are stored on the response and handed, with the hot areas, to a new
                // CityAdapter, whose click listener saves the name without '市' together with the
                // row's id.
                cityInfoResponse.setSortInfoList(sortList);
                layoutManager = new LinearLayoutManager(activityContext);
                mLocationRv.setLayoutManager(layoutManager);
                cityAdapter = new CityAdapter(activityContext, cityInfoResponse.getHotAreas(), cityInfoResponse.getSortInfoList());
                mLocationRv.setAdapter(cityAdapter);
                cityAdapter.setCityClickListener(model -> saveCitySelection(model.getAreaName().replace("市", ""), model.getId()));
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void showCityList(List<CityInfo> cities) {
        // Each result builds a new adapter for the quick list and makes the list visible. A tap
        // saves the tapped city's name without '市' and its id.
        search_quick_layout.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext);
        search_quick_rv.setLayoutManager(layoutManager);
        BaseJobAdapter<CityInfo> cityInfoBaseJobAdapter = new BaseJobAdapter<CityInfo>(R.layout.quick_job_search_item, cities) {
            @Override
            public void convert(BaseViewHolder helper, CityInfo item) {
                TextView name = helper.getView(R.id.item_quick_search_name);
                name.setText(item.getAreaName());
            }
        };
        search_quick_rv.setAdapter(cityInfoBaseJobAdapter);
        cityInfoBaseJobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                saveCitySelection(cities.get(i).getAreaName().replace("市", ""), cities.get(i).getId());
            }
        });
    }

    /**
     * 保存选择
     */
    private void saveCitySelection(final String cityName, final int cityId) {
        // Both values are stored before the event is posted, so a subscriber that reads PrefsStore
        // sees the new city. The same name and id are then returned as the extras cityName and
        // cityId with RESULT_OK.
        PrefsStore.getInstance().setSelectCityName(cityName);
        PrefsStore.getInstance().setSelectCityId(cityId);
        EventBusUtils.postEvent(new EventMessage("RERESH_CITY"));
        //返回数据
        Intent intent = new Intent();
        intent.putExtra("cityName", cityName);
        intent.putExtra("cityId", cityId);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    @Override
    public void showError(String errorMsg, int errorCode) {
        // The toast shows the code and message, and the city list stays as it was.
        showToast("获取城市列表失败:" + errorCode + "," + errorMsg);
    }

    @Override
    public void showFailure(String errorMsg, int errorCode) {

    }

    @OnClick({R.id.search_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_delete:
                // Clearing the text runs afterTextChanged with empty input, which hides the delete
                // icon and quick list and shows the full list again.
                search_input.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy keeps a pending grouping result from building an
        // adapter for a destroyed screen.
        if (cityInfoDisposable != null && !cityInfoDisposable.isDisposed()) {
            cityInfoDisposable.dispose();
        }
        super.onDestroy();
    }
}
