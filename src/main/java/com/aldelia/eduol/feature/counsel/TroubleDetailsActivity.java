/*
 * Shows one frequently asked question passed in the intent under "DATA". The title goes into a
 * text view, and the content is rendered by RichText into the RTextView. Two image buttons open
 * other pages through AppHelper. An analytics event is logged each time the screen opens.
 */
package com.aldelia.eduol.feature.counsel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.model.message.HomeRsBean;
import com.ruffian.library.RTextView;

import app.util.AppHelper;

import com.zzhoujay.richtext.RichText;

public class TroubleDetailsActivity extends BaseActivity {
  @BindView(R.id.tv_title)
  public TextView tvTitle;
  @BindView(R.id.rtv_content)
  public RTextView rtvContent;

  @Override public int getLayoutId() {
    return R.layout.activity_trouble_details;
  }

  @Override public void initData(Bundle savedInstanceState) {
    trackEvent("details_of_frequently_asked_questions");
    final Intent intent = getIntent();
    // The extra must be a TroubleBean; TroubleListActivity puts the tapped item here.
    final HomeRsBean.VBean.TroubleBean bean =
        (HomeRsBean.VBean.TroubleBean) intent.getSerializableExtra("DATA");
    // Eight leading spaces indent the title text.
    tvTitle.setText("        " + bean.getTitle());
    RichText.from(bean.getContent()).into(rtvContent);
  }

  /**
   * Both image ids route here. Any other id falls through and does nothing.
   */
  @OnClick({ R.id.iv_official, R.id.iv_vip }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_official:
        AppHelper.launchProvincePage();
        break;
      case R.id.iv_vip:
        AppHelper.openVipPage(activityContext);
        break;
      default:
        break;
    }
  }
}
