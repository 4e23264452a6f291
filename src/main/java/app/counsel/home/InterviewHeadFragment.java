/*
 * Builds the interview tab's home header: five entry buttons, two animated entry icons and a
 * scrolling notice. The first getEmptyView call inflates the layout, finds the views and then
 * starts the notice and icon loads, whose results land in those views. Clicks on the entries and
 * the notice route to handlers inherited from BaseHomeChildFragment.
 */
package app.counsel.home;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.message.HomeRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.counsel.BaseHomeChildFragment;
import com.aldelia.eduol.widget.MarqueeTextView;

import com.github.sahasbhop.apngview.ApngImageLoader;
import app.config.AppConstants;
import app.course.ui.TwoActionCallback;
import app.util.UserManager;

import io.reactivex.schedulers.Schedulers;

public class InterviewHeadFragment extends BaseHomeChildFragment {
    public ImageView fastCrossIcon, getCourseIcon;
    public MarqueeTextView noticeView;

    /**
     * Set only by newInstance and returned by getScrollCallback and getHomeType; tabIndex is also
     * sent as the home type when loading the notice.
     */
    public TwoActionCallback channel;
    public int tabIndex;

    public static InterviewHeadFragment newInstance(int tabIndex, TwoActionCallback channel) {
        InterviewHeadFragment fragment = new InterviewHeadFragment();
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
        // Inflated once; listeners are bound and loads start only on the first call, and later
        // calls return the same view.
        if (contentView == null) {
            contentView = LayoutInflater.from(appContext)
                    .inflate(R.layout.layout_head_home_interview, null);
            contentView.findViewById(R.id.ll_fast_cross)
                    .setOnClickListener(this::onClick);
            contentView.findViewById(R.id.ll_query_grade)
                    .setOnClickListener(this::onClick);
            contentView.findViewById(R.id.ll_free_course)
                    .setOnClickListener(this::onClick);
            contentView.findViewById(R.id.ll_flow)
                    .setOnClickListener(this::onClick);
            contentView.findViewById(R.id.ll_group)
                    .setOnClickListener(this::onClick);
            fastCrossIcon = contentView.findViewById(R.id.iv_fast_cross);
            getCourseIcon = contentView.findViewById(R.id.iv_get_course);
            noticeView = contentView.findViewById(R.id.tv_notice);
            noticeView.setOnClickListener(this::onClick);
            // Called after noticeView and the icon views are found, since both loads write into
            // them.
            loadNotice();
            loadEntryIcons();
        }
        return contentView;
    }

    /**
     * Plays two bundled APNG assets into the entry icons, both with the same ApngConfig.
     */
    private void loadEntryIcons() {
        ApngImageLoader.getInstance()
                .displayApng("assets://apng/icon_home_vip.png", fastCrossIcon,
                        new ApngImageLoader.ApngConfig(999999, true));
        ApngImageLoader.getInstance()
                .displayApng("assets://apng/icon_home_get_course.png",
                        getCourseIcon, new ApngImageLoader.ApngConfig(999999, true));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_fast_cross:
                openFastCross();
                break;
            case R.id.ll_query_grade: //查询成绩
                openScoreResult();
                break;
            case R.id.ll_free_course: //免费课程
                openFreeLesson();
                break;
            case R.id.ll_flow: //流程
                openExamFlow();
                break;
            case R.id.ll_group: //加群
                joinWeChatGroup();
                break;
            case R.id.tv_notice: //公告
                openAnnouncement();
                break;
        }
    }

    /**
     * Asks for the notice of the default city and this tab. On status "1" it stores the notice in
     * noticeData, publishes the title to AppConstants.noticeTitle and shows it; other statuses and
     * errors change nothing on screen.
     */
    private void loadNotice() {
        RetrofitHelper.getCounselService()
                .getMessageNotice(String.valueOf(
                        UserManager.getInstance()
                                .getDefaultCity()
                                .getId()), getHomeType())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    switch (response.getS()) {
                        case "1":
                            noticeData = response.getV();
                            String title = response.getV().getTitle();
                            AppConstants.noticeTitle = title;
                            noticeView.setText(title);
                            noticeView.setMarqueeRepeatLimit(99999999); //循环滚动
                            break;
                    }
                }, (throwable) -> {
                    throwable.printStackTrace();
                });
    }
}
