/*
 * Builds the header for one home channel tab and turns its four entries into actions. Two entries
 * fetch province-specific web links and open them in CommonWebActivity, one opens a mini-program
 * page through MyUtils, and one posts an event. The link path runs from onClick to getUrl, then
 * either to startActivity or, when the needed link is empty, to getTeacherWechat followed by
 * showPop. Both requests use the default city's id from ACacheUtils, are bound to the fragment
 * lifecycle, run on the io scheduler and deliver on the main thread. Every callback that ends a
 * request hides the progress bar that the request showed.
 */
package com.aldelia.eduol.feature.counsel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.constants.Constant;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.data.model.message.HomeRsBean;
import com.aldelia.eduol.data.model.user.TeacherWechatRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.AddWeChatPop;
import com.aldelia.eduol.feature.common.OnScrollStatusListener;
import com.aldelia.eduol.feature.common.web.CommonWebActivity;
import com.aldelia.eduol.utils.ACacheUtils;
import app.util.EventBusUtils;
import com.aldelia.eduol.utils.MyUtils;
import com.lxj.xpopup.XPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 报考
 */
public class HomeExamFragment extends BaseHomeChildFragment {

    /**
     * Set only by newInstance. A fragment created any other way keeps null here and 0 in typeId,
     * and the base class reads both through the overriding getters.
     */
    private OnScrollStatusListener onScrollStatusListener;

    private int typeId;

    public static HomeExamFragment newInstance(int typeId, OnScrollStatusListener onScrollStatusListener) {
        HomeExamFragment homeExamFragment = new HomeExamFragment();
        homeExamFragment.onScrollStatusListener = onScrollStatusListener;
        homeExamFragment.typeId = typeId;
        return homeExamFragment;
    }

    @Override
    protected View getHeadView() {
        // Inflated once and cached in the inherited headView, so later calls return the same view
        // and the click listeners are attached only once.
        if (headView == null) {
            headView = LayoutInflater.from(mContext).inflate(R.layout.layout_head_home_exam, null);
            headView.findViewById(R.id.tv_guide).setOnClickListener(this::onClick);
            headView.findViewById(R.id.tv_notice).setOnClickListener(this::onClick);
            headView.findViewById(R.id.tv_policy).setOnClickListener(this::onClick);
            headView.findViewById(R.id.tv_course).setOnClickListener(this::onClick);
        }
        return headView;
    }

    @Override
    protected OnScrollStatusListener getOnScrollStatusListener() {
        return onScrollStatusListener;
    }

    /**
     * The title is both the page heading extra and the key that picks which link to read. For
     * example, "考试公告" with an empty examNews link skips the web page and asks for the teacher's
     * WeChat instead.
     */
    private void getUrl(String title) {
        showProgressBar();
        RetrofitHelper.getCounselService()
                .getUrlsByProvince(ACacheUtils.getInstance().getDefaultCity().getId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Hidden before any branch so every success outcome, including the early
                    // returns below, clears the progress bar.
                    hideProgressBar();
                    switch (bean.getS()) {
                        case "1":
                            Intent intent = new Intent(mContext, CommonWebActivity.class);
                            intent.putExtra("TITLE", title);
                            // The return statements leave only this lambda, so startActivity is
                            // skipped and getTeacherWechat shows its own progress bar.
                            switch (title) {
                                case "报考指南":
                                    if (TextUtils.isEmpty(bean.getV().getExamGuide())) {
                                        getTeacherWechat();
                                        return;
                                    }
                                    intent.putExtra("DATA", bean.getV().getExamGuide());
                                    break;
                                case "考试公告":
                                    if (TextUtils.isEmpty(bean.getV().getExamNews())) {
                                        getTeacherWechat();
                                        return;
                                    }
                                    intent.putExtra("DATA", bean.getV().getExamNews());
                                    break;
                            }
                            // onClick passes only the two titles matched above, so the intent
                            // carries a DATA link whenever this line is reached.
                            startActivity(intent);
                            break;
                        default:
                            // Any status other than "1" is treated as a failed lookup and reported
                            // with the same toast as a network error.
                            ToastUtils.showShort("获取" + title + "链接失败");
                            break;
                    }
                }, e -> {
                    hideProgressBar();
                    ToastUtils.showShort("获取" + title + "链接失败");
                    e.printStackTrace();
                });
    }

    private void getTeacherWechat () {
        showProgressBar();
        RetrofitHelper.getUserService()
                .getTeacherWechatByProvince(ACacheUtils.getInstance().getDefaultCity().getId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    hideProgressBar();
                    switch (bean.getS()) {
                        case "1":
                            // Stored globally in Constant before the popup is shown, so other code
                            // can read the latest result; a status other than "1" only hides the
                            // progress bar.
                            Constant.TEACHER_WECHAT = bean.getV();
                            showPop(bean.getV());
                            break;
                    }
                }, e -> {
                    hideProgressBar();
                    e.printStackTrace();
                });
    }

    private void showPop(TeacherWechatRsBean bean) {
        // AddWeChatPop takes a PostsLocalBean, so only the remark and WeChat fields are copied
        // over from the response.
        PostsLocalBean postsBean = new PostsLocalBean();
        postsBean.setRemark(bean.getRemark());
        postsBean.setWechat(bean.getWechat());
        new XPopup.Builder(mContext)
                .asCustom(new AddWeChatPop(mContext, postsBean))
                .show();
    }

    @Override
    protected int getTypeId() {
        return typeId;
    }

    /**
     * Left empty: this header is static and uses nothing from the home response.
     */
    @Override
    protected void initHeader(HomeRsBean.VBean vBean) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_guide:
                getUrl("报考指南");
                break;
            case R.id.tv_notice:
                getUrl("考试公告");
                break;
            case R.id.tv_policy:
                MyUtils.openYZBApplet("pages/home/index/page");
                break;
            case R.id.tv_course:
                // This fragment only posts the event; whatever acts on it subscribes through
                // EventBusUtils.
                EventBusUtils.postEvent(new EventMessage<>("SKIP_TO_MY_COURSE"));
                break;
        }
    }
}
