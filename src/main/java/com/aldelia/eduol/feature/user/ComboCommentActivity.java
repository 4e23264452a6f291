/*
 * Lets a buyer rate and comment on a purchased package. The order row arrives as the "DATA" Intent
 * extra, initViews shows its cover and name, and the toolbar's right action submits. The
 * submission sends the trimmed text and three star ratings as whole-number strings to the user
 * service. On status "1" it posts "SKIP_TO_MY_COURSE" and then "COMBO_COMMENT_SUCCESS" on the
 * event bus; otherwise it shows the server's message. readExtras must run before initViews, which
 * dereferences the order row.
 */
package com.aldelia.eduol.feature.user;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.model.user.OrderRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.widget.CustomToolBar;
import com.aldelia.eduol.widget.RatingBar;

import app.util.AppHelper;
import app.util.EventBusUtils;
import app.filter.EmojiInputFilter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class ComboCommentActivity extends BaseActivity {
    @BindView(R.id.ctb)
    public CustomToolBar ctb;
    @BindView(R.id.iv_cover)
    public ImageView ivCover;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.rb_product)
    public RatingBar rbProduct;
    @BindView(R.id.rb_express)
    public RatingBar rbExpress;
    @BindView(R.id.rb_service)
    public RatingBar rbService;
    /**
     * Serializable order row from the Intent; it is null if the extra is missing, in which case
     * initViews throws.
     */
    public OrderRsBean.VBean.RowsBean orderRow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_combo_comment;
    }

    /**
     * =====================================读取数据======================================================
     **/
    private void readExtras() {
        orderRow = (OrderRsBean.VBean.RowsBean) getIntent().getSerializableExtra("DATA");
    }

    /**
     * =====================================初始化视图======================================================
     **/
    private void initViews() {
        AppHelper.loadImageDefault(activityContext, "http://upload.cdn.example/" + orderRow.getJsbPackage().getCoverUrl(), ivCover);
        tvName.setText(orderRow.getJsbPackage().getName());
        ctb.setOnRightClickListener(() -> submitComment());
        // The ratings accept touch so the user can change them.
        rbProduct.setNeedTouch(true);
        rbExpress.setNeedTouch(true);
        rbService.setNeedTouch(true);
        etContent.setFilters(new InputFilter[]{new EmojiInputFilter()});
    }

    private void submitComment() {
        // The text is trimmed first, so a whitespace-only comment is rejected like an empty one.
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            ToastUtils.showShort("请评论...");
            return;
        }
        KeyboardUtils.hideSoftInput(this);

        // The loading indicator is hidden in both the success callback and the error callback.
        showLoadingMessage("评论发表中");
        Map<String, String> params = new HashMap<>();
        params.put("packageId", String.valueOf(orderRow.getJsbPackage().getId()));
        params.put("comment", etContent.getText().toString().trim());
        params.put("orderId", orderRow.getOrderId());
        // Each score goes through DecimalFormat("0"), which drops the fraction with half-even
        // rounding when there is one (4.5 gives "4", 3.5 gives "4"); the parseInt round trip
        // yields the same digits as a plain integer string.
        params.put("describeScore", String.valueOf(Integer.parseInt(new DecimalFormat("0").format(rbProduct.getSelectedNumber()))));
        params.put("logisticsScore", String.valueOf(Integer.parseInt(new DecimalFormat("0").format(rbExpress.getSelectedNumber()))));
        params.put("serviceScore", String.valueOf(Integer.parseInt(new DecimalFormat("0").format(rbService.getSelectedNumber()))));
        RetrofitHelper.getUserService()
                .addComboComment(params)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsBean -> {
                    hideLoading();
                    if ("1".equals(rsBean.getS())) {
                        // The navigation event is posted before the success event, and the
                        // activity itself is not finished here.
                        jumpToMyCourse();
                        EventBusUtils.postEvent(new EventMessage("COMBO_COMMENT_SUCCESS"));
                    } else {
                        ToastUtils.showShort(rsBean.getMsg());
                    }
                }, throwable -> {
                    hideLoading();
                    ToastUtils.showShort("评论失败...");
                    throwable.printStackTrace();
                });
    }

    /**
     * 调转到我的课程
     */
    private void jumpToMyCourse() {
        EventBusUtils.postEvent(new EventMessage("SKIP_TO_MY_COURSE"));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        readExtras();
        initViews();

    }
}
