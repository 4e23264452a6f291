/*
 * Shows a home tab header with five shortcut entries, two animated PNG icons and a scrolling
 * notice line. getHeadView inflates the header once and wires every entry and the notice text to
 * onClick. It then requests the notice for the cached default city and this tab's type id, and
 * starts the icon animations. onClick dispatches each view id to its own handler.
 */
package com.aldelia.eduol.feature.counsel;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.github.sahasbhop.apngview.ApngImageLoader;
import com.aldelia.eduol.R;
import com.aldelia.eduol.constants.Constant;
import com.aldelia.eduol.data.model.message.HomeRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.OnScrollStatusListener;
import com.aldelia.eduol.utils.ACacheUtils;
import com.aldelia.eduol.widget.MarqueeTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeWrittenFragment extends BaseHomeChildFragment {

  private int typeId;

  private OnScrollStatusListener onScrollStatusListener;
  private ImageView ivVip;
  private ImageView ivCourse;
  private MarqueeTextView tvNotice;

  /**
   * Both values are kept only in fields of this instance, not in fragment arguments.
   */
  public static HomeWrittenFragment newInstance(int typeId, OnScrollStatusListener onScrollStatusListener) {
    HomeWrittenFragment fragment = new HomeWrittenFragment();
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
  protected void initHeader(HomeRsBean.VBean vBean) {

  }

  @Override
  protected View getHeadView() {
    // Runs only while headView is null, so listeners, the notice request and the animations are
    // set up once per inflated header.
    if (headView == null) {
      headView = LayoutInflater.from(mContext).inflate(R.layout.layout_head_home_written, null);
      headView.findViewById(R.id.ll_fast_cross).setOnClickListener(this::onClick);
      headView.findViewById(R.id.ll_query_grade).setOnClickListener(this::onClick);
      headView.findViewById(R.id.ll_free_course).setOnClickListener(this::onClick);
      headView.findViewById(R.id.ll_flow).setOnClickListener(this::onClick);
      headView.findViewById(R.id.ll_book).setOnClickListener(this::onClick);

      // Both icons must be found before initAPNG runs, because it loads into them.
      ivVip = ((ImageView) headView.findViewById(R.id.iv_fast_cross));
      ivCourse = ((ImageView) headView.findViewById(R.id.iv_get_course));

      // The notice response handler writes into tvNotice, so the field is assigned before
      // getMessageNotice is called.
      tvNotice = (MarqueeTextView) headView.findViewById(R.id.tv_notice);
      tvNotice.setOnClickListener(this::onClick);

      getMessageNotice();
      initAPNG();
    }
    return headView;
  }

  /**
   * Loads two animated PNGs from the app's assets into the vip and course icons, both with the
   * same ApngConfig.
   */
  private void initAPNG() {
    //加载APNG图片
    ApngImageLoader.getInstance().displayApng("assets://apng/icon_home_vip.png", ivVip, new ApngImageLoader.ApngConfig(999999, true));
    ApngImageLoader.getInstance().displayApng("assets://apng/icon_home_get_course.png", ivCourse, new ApngImageLoader.ApngConfig(999999, true));
  }

  @Override
  public void onClick(View v) {
    // Each id wired in getHeadView has a case here; any other id does nothing.
    switch (v.getId()) {
      case R.id.ll_fast_cross:
        onFastCross();
        break;
      case R.id.ll_query_grade:
        onQueryGrade();
        break;
      case R.id.ll_free_course:
        onCourse();
        break;
      case R.id.ll_flow:
        onFlow();
        break;
      case R.id.ll_book:
        onBook();
        break;
      case R.id.tv_notice:
        onNotice();
        break;
    }
  }

  /**
   * 报考消息通知
   */
  private void getMessageNotice() {
    // The city id is the cached default city's id converted to text; the type id is the one passed
    // to newInstance.
    RetrofitHelper.getCounselService().getMessageNotice(String.valueOf(ACacheUtils.getInstance().getDefaultCity().getId()), getTypeId())
      .compose(bindToLifecycle())
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(rs -> {
        // Only status "1" updates the notice; other statuses leave the text as it was, and errors
        // are only printed.
        String s = rs.getS();
        switch (s) {
          case "1":
            // The response body is kept in noticeBean, and its title is also stored in the static
            // Constant.POLICY_NOTICE, which outlives this fragment.
            noticeBean = rs.getV();
            Constant.POLICY_NOTICE = rs.getV().getTitle();
            tvNotice.setText(Constant.POLICY_NOTICE);
            // 设置自动滚动次数
            tvNotice.setMarqueeRepeatLimit(99999999);
            break;
        }
      }, Throwable::printStackTrace);
  }
}
