/*
 * Builds a home-tab header with five entry buttons, a clickable scrolling notice and two animated
 * icons. The header is inflated once, and then the notice and icons are loaded. Each button and
 * the notice route through onClick to an inherited open method. The notice request is bound to the
 * fragment lifecycle, runs on the io scheduler and is handled on the main thread. The tab position
 * given at creation is used as the home type for that request.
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
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 类描述：我是笔试首页列表
 */
public class WrittenHomeFragment extends BaseHomeChildFragment {

    public TwoActionCallback parentCallback;
    public int tabPosition;

    public ImageView fastCrossIcon;
    public ImageView getCourseIcon;
    public MarqueeTextView noticeView;


    @Override
    public void onClick(View v) {
        // Dispatches by view id: tv_notice opens the exam announcements and ll_book opens the
        // written-test books. Views without a case are ignored.
        switch (v.getId()) {

            /* 极速过证 */
            case R.id.ll_fast_cross:
                openFastCross();
                break;

            /* 成绩查询 */
            case R.id.ll_query_grade:
                openScoreResult();
                break;

            /* 免费试听课 */
            case R.id.ll_free_course:
                openFreeLesson();
                break;

            /* 报考流程 */
            case R.id.ll_flow:
                openExamFlow();
                break;

            /* 考务公告 */
            case R.id.tv_notice:
                openAnnouncement();
                break;

            /* 书籍 */
            case R.id.ll_book:
                openWrittenBooks();
                break;
        }
    }


    public static WrittenHomeFragment newInstance(int position, TwoActionCallback callback) {

        // The callback is later returned by getScrollCallback, and the position by getHomeType.
        WrittenHomeFragment fragment = new WrittenHomeFragment();
        fragment.parentCallback = callback;
        fragment.tabPosition = position;
        return fragment;
    }

    @Override
    public View getEmptyView() {
        // Only the first call inflates and wires the header; later calls return the stored view,
        // so the notice and icons load once per fragment.
        if (contentView == null) {
            contentView = LayoutInflater.from(appContext).inflate(R.layout.layout_head_home_written, null);
            contentView.findViewById(R.id.ll_fast_cross).setOnClickListener(this::onClick);
            contentView.findViewById(R.id.ll_query_grade).setOnClickListener(this::onClick);
            contentView.findViewById(R.id.ll_free_course).setOnClickListener(this::onClick);
            contentView.findViewById(R.id.ll_flow).setOnClickListener(this::onClick);
            contentView.findViewById(R.id.ll_book).setOnClickListener(this::onClick);

            fastCrossIcon = contentView.findViewById(R.id.iv_fast_cross);
            getCourseIcon = contentView.findViewById(R.id.iv_get_course);

            // noticeView must be assigned before loadNotice, whose callback sets its text.
            noticeView = contentView.findViewById(R.id.tv_notice);
            noticeView.setOnClickListener(this::onClick);

            loadNotice();
            loadEntryIcons();
        }
        return contentView;
    }


    @Override
    public void bindHomeData(HomeRsBean.VBean data) {

    }

    @Override
    public TwoActionCallback getScrollCallback() {
        return parentCallback;
    }

    @Override
    public int getHomeType() {
        return tabPosition;
    }


    private void loadNotice() {
        RetrofitHelper.getCounselService()
                .getMessageNotice(String.valueOf(UserManager.getInstance().getDefaultCity().getId()), getHomeType())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Only status "1" updates the notice. The notice is kept on the fragment and
                    // its title written to the shared AppConstants.noticeTitle before it is shown.
                    // Other statuses leave the notice text unchanged.
                    switch (data.getS()) {
                        case "1":
                            WrittenHomeFragment.this.noticeData = data.getV();
                            String title = data.getV().getTitle();
                            AppConstants.noticeTitle = title;
                            noticeView.setText(title);
                            noticeView.setMarqueeRepeatLimit(99999999);
                            break;
                    }
                }, Throwable::printStackTrace);
    }


    private void loadEntryIcons() {
        // Both icons come from the app assets as animated images, loaded right after their views
        // are found.
        ApngImageLoader.getInstance().displayApng("assets://apng/icon_home_vip.png", fastCrossIcon, new ApngImageLoader.ApngConfig(999999, true));
        ApngImageLoader.getInstance().displayApng("assets://apng/icon_home_get_course.png", getCourseIcon, new ApngImageLoader.ApngConfig(999999, true));
    }


}
