/*
 * Builds the exam tab's home header with four entries. The guide and notice entries fetch the
 * default city's links and open a web page titled with the entry name. When the chosen link is
 * empty, they fetch the teacher's WeChat for the city instead and show it in an add-WeChat popup.
 * The policy entry opens a mini program page, and the course entry posts an event-bus message
 * rather than navigating itself.
 */
package app.counsel.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.data.model.message.HomeRsBean;
import com.aldelia.eduol.data.model.user.TeacherWechatRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.AddWeChatPop;
import com.aldelia.eduol.feature.common.web.CommonWebActivity;
import com.aldelia.eduol.feature.counsel.BaseHomeChildFragment;

import app.config.AppConstants;
import app.course.ui.TwoActionCallback;
import app.util.AppHelper;
import app.util.EventBusUtils;
import app.util.UserManager;

import io.reactivex.schedulers.Schedulers;
import com.lxj.xpopup.XPopup;

public class ExamHeadFragment extends BaseHomeChildFragment {

    /**
     * Set only by newInstance and handed back through getScrollCallback and getHomeType.
     */
    public TwoActionCallback channel;
    public int tabIndex;

    public static ExamHeadFragment newInstance(int tabIndex, TwoActionCallback channel) {
        ExamHeadFragment fragment = new ExamHeadFragment();
        fragment.channel = channel;
        fragment.tabIndex = tabIndex;
        return fragment;
    }

    @Override
    public TwoActionCallback getScrollCallback() {
        return channel;
    }

    @Override
    public int getHomeType() {
        return tabIndex;
    }

    /**
     * Home data is ignored; this header fills itself from its own requests.
     */
    @Override
    public void bindHomeData(HomeRsBean.VBean datas) {

    }

    @Override
    public View getEmptyView() {
        // Inflated once; later calls return the same view, so listeners are bound only on the
        // first call.
        if (contentView == null) {
            contentView = LayoutInflater.from(appContext)
                    .inflate(R.layout.layout_head_home_exam, null);
            contentView.findViewById(R.id.tv_guide)
                    .setOnClickListener(this::onClick);
            contentView.findViewById(R.id.tv_notice)
                    .setOnClickListener(this::onClick);
            contentView.findViewById(R.id.tv_policy)
                    .setOnClickListener(this::onClick);
            contentView.findViewById(R.id.tv_course)
                    .setOnClickListener(this::onClick);
        }
        return contentView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_guide:
                // These titles double as the switch keys in openTitledLink, so the strings must
                // match exactly.
                openTitledLink("报考指南");
                break;
            case R.id.tv_notice:
                openTitledLink("考试公告");
                break;
            case R.id.tv_policy:
                AppHelper.launchMiniProgramSecondary("pages/home/index/page");
                break;
            case R.id.tv_course:
                // Navigation to the course page is left to whichever subscriber handles this
                // message.
                EventBusUtils.postEvent(new EventMessage("SKIP_TO_MY_COURSE"));
                break;
        }
    }

    /**
     * Shows the loading view, requests the default city's links on an IO thread and handles the
     * reply on the main thread. Both the success and error paths hide the loading view first, and
     * bindToLifecycle ties the subscription to this fragment's lifecycle.
     */
    private void openTitledLink(String name) {
        showLoadingView();
        RetrofitHelper.getCounselService()
                .getUrlsByProvince(UserManager.getInstance()
                        .getDefaultCity()
                        .getId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideLoadingView();
                    // Status "1" means success; any other status shows a failure toast naming the
                    // entry.
                    switch (response.getS()) {
                        case "1":
                            Intent it = new Intent(appContext, CommonWebActivity.class);
                            it.putExtra("TITLE", name);
                            // An empty link for the chosen entry falls back to the teacher's
                            // WeChat and returns before any activity starts; a name matching
                            // neither case would start the page with a title and no DATA extra.
                            switch (name) {
                                case "报考指南":
                                    if (TextUtils.isEmpty(response.getV().getExamGuide())) {
                                        loadTeacherWechat();
                                        return;
                                    }
                                    it.putExtra("DATA", response.getV().getExamGuide());
                                    break;
                                case "考试公告":
                                    if (TextUtils.isEmpty(response.getV()
                                            .getExamNews())) {
                                        loadTeacherWechat();
                                        return;
                                    }
                                    it.putExtra("DATA", response.getV().getExamNews());
                                    break;
                            }
                            startActivity(it);
                            break;
                        default:
                            ToastUtils.showShort("获取" + name + "链接失败");
                            break;
                    }
                }, t -> {
                    hideLoadingView();
                    ToastUtils.showShort("获取" + name + "链接失败");
                    t.printStackTrace();
                });
    }

    /**
     * On status "1" the contact is cached in AppConstants.teacherWechatBean and then shown; other
     * statuses and errors only hide the loading view.
     */
    private void loadTeacherWechat() {
        showLoadingView();
        RetrofitHelper.getUserService()
                .getTeacherWechatByProvince(UserManager.getInstance()
                        .getDefaultCity()
                        .getId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            hideLoadingView();
                            switch (response.getS()) {
                                case "1":
                                    AppConstants.teacherWechatBean = response.getV();
                                    showWeChatPop(response.getV());
                                    break;
                            }
                        }, (throwable) -> {
                            hideLoadingView();
                            throwable.printStackTrace();
                        });
    }

    /**
     * The popup takes a PostsLocalBean, so only the remark and WeChat id are copied over from the
     * contact.
     */
    private void showWeChatPop(TeacherWechatRsBean tearchWeChatData) {
        PostsLocalBean postsData = new PostsLocalBean();
        postsData.setRemark(tearchWeChatData.getRemark());
        postsData.setWechat(tearchWeChatData.getWechat());
        new XPopup.Builder(appContext).asCustom(new AddWeChatPop(appContext, postsData))
                .show();
    }
}
