/*
 * Shows a home tab whose header is a three-column grid of buttons fetched from the counsel
 * service. Tapping a button opens a post, a course or a web page, depending on the button's config
 * type. getHeadView inflates the header once and starts the fetch. The response goes into an
 * adapter that is created lazily and bound to the header's RecyclerView on first use. newInstance
 * stores the type id and scroll listener in fields that the base class reads back through the two
 * getters.
 */
package com.aldelia.eduol.feature.counsel;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.counsel.PolicyNoticeButtonRsBean;
import com.aldelia.eduol.data.model.message.HomeRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.OnScrollStatusListener;
import com.aldelia.eduol.feature.common.web.CommonWebActivity;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import com.aldelia.eduol.feature.counsel.adapter.PolicyNoticeAdapter;
import com.aldelia.eduol.feature.course.CourseDetailsActivity;
import com.aldelia.eduol.utils.ACacheUtils;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomePolicyFragment extends BaseHomeChildFragment {

  private PolicyNoticeAdapter policyNoticeAdapter;
  private int typeId;
  private OnScrollStatusListener onScrollStatusListener;
  private RecyclerView recyclerView;

  /**
   * Both values are kept only in fields of this instance, not in fragment arguments.
   */
  public static HomePolicyFragment newInstance(int typeId, OnScrollStatusListener onScrollStatusListener) {
    HomePolicyFragment fragment = new HomePolicyFragment();
    fragment.onScrollStatusListener = onScrollStatusListener;
    fragment.typeId = typeId;
    return fragment;
  }

  @Override
  protected int getTypeId() {
    return typeId;
  }

  @Override
  protected OnScrollStatusListener getOnScrollStatusListener() {
    return onScrollStatusListener;
  }

  @Override
  protected View getHeadView() {
    // Runs only while headView is null, so the button request is issued once for each inflated
    // header.
    if (headView == null) {
      headView = LayoutInflater.from(mContext).inflate(R.layout.layout_head_home_policy, null);
      recyclerView = (RecyclerView) headView.findViewById(R.id.recyclerView);

      // Must come after recyclerView is looked up, because the response handler reaches
      // getPolicyNoticeAdapter, which configures recyclerView.
      getPolicyNoticeButtonInfo();
    }
    return headView;
  }

  /**
   * Creates the adapter on first call and sets up recyclerView, which getHeadView must already
   * have assigned. Nested scrolling is off, so the grid inside the header does not take part in
   * nested scrolling.
   */
  private PolicyNoticeAdapter getPolicyNoticeAdapter() {
    if (policyNoticeAdapter == null) {
      // Three spans per row, so six buttons fill two rows of three.
      GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
      recyclerView.setLayoutManager(gridLayoutManager);
      recyclerView.setHasFixedSize(false);
      recyclerView.setNestedScrollingEnabled(false);
      // Starts with no data; the buttons arrive later through setNewData.
      policyNoticeAdapter = new PolicyNoticeAdapter(null);
      policyNoticeAdapter.bindToRecyclerView(recyclerView);

      policyNoticeAdapter.setOnItemClickListener((adapter1, view1, index) -> {
        PolicyNoticeButtonRsBean.VBean item = policyNoticeAdapter.getItem(index);
        clickResult(item, index);
      });
    }
    return policyNoticeAdapter;
  }

  /**
   * Picks the target from getConfigType(). Types 1 and 2 open PostsDetailsActivity with the parsed
   * config as post id and ITEM_TYPE 1 or 2. Type 3 opens CourseDetailsActivity with the config as
   * course id plus the cached default city's id. Type 4 opens CommonWebActivity with the config
   * string unchanged.
   */
  private void clickResult(PolicyNoticeButtonRsBean.VBean item, int index) {
    // Types 3 and 4 replace this intent with their own.
    Intent intent = new Intent(mContext, PostsDetailsActivity.class);
    switch (item.getConfigType()) {
      case 1:
        // The event name depends only on grid position: index 0, index 1, and index 2 or higher.
        // For example, a type-1 button in the fifth cell (index 4) logs the third event.
        if (index == 0) {
          addEventCount("the_latest_development_of");
        } else if (index == 1) {
          addEventCount("content_of_the_announcement");
        } else {
          addEventCount("enter_oneself_for_examination_guide");
        }
        // config carries the numeric id as text; Integer.parseInt throws NumberFormatException
        // when it is not a number.
        intent.putExtra("POSTS_ID", Integer.parseInt(item.getConfig()));
        intent.putExtra("ITEM_TYPE", 1);
        break;
      case 2:
        intent.putExtra("POSTS_ID", Integer.parseInt(item.getConfig()));
        intent.putExtra("ITEM_TYPE", 2);
        break;
      case 3:
        intent = new Intent(mContext, CourseDetailsActivity.class);
        intent.putExtra("COURSE_ID", Integer.parseInt(item.getConfig()));
        intent.putExtra("PROVINCE_ID", ACacheUtils.getInstance().getDefaultCity().getId());
        break;
      case 4:
        intent = new Intent(mContext, CommonWebActivity.class);
        intent.putExtra("DATA", item.getConfig());
        break;
    }
    startActivity(intent);
  }

  @Override
  protected void initHeader(HomeRsBean.VBean vBean) {

  }

  @Override
  public void onClick(View v) {

  }

  /**
   * 获取政策-资讯接口-按钮
   */
  private void getPolicyNoticeButtonInfo() {
    // The request runs on the IO scheduler and the result is handled on the main thread, because
    // the handler updates views.
    RetrofitHelper.getCounselService().getPolicyNoticeButtonInfo().compose(bindToLifecycle())
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(policyNoticeButtonRsBean -> {
        String s = policyNoticeButtonRsBean.getS();
        // Only status "1" fills the grid; other statuses leave it unchanged, and errors are only
        // printed.
        switch (s) {
          case "1":
            List<PolicyNoticeButtonRsBean.VBean> policyNoticeButtonInfo = policyNoticeButtonRsBean.getV();
            getPolicyNoticeAdapter().setNewData(policyNoticeButtonInfo);
            break;
        }
      }, Throwable::printStackTrace);
  }
}
