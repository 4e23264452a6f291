/*
 * Builds the header shown above a channel's message list: a sideways row of teachers and a
 * vertical list of hot and newest articles. getHeaderView inflates the layout on its first call,
 * finds both RecyclerViews and then starts loadMessages. loadMessages fetches data for the current
 * user, default city and channel id off the main thread and delivers it on the main thread. On
 * status "1", bindUnscrambleData turns the response into adapter lists and creates each adapter
 * lazily through its ensure method, so the recycler fields must be set before any data is bound.
 * An "ORDER_LIVE" event swaps the order image for the success image in the same header.
 */
package app.counsel.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.local.TeacherUnscrambleLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.data.model.counsel.ChannelRsBean;
import com.aldelia.eduol.data.model.counsel.TeacherUnscrambleRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import com.aldelia.eduol.feature.counsel.message.BaseMessageFragment;
import com.aldelia.eduol.feature.user.TeacherAboutActivity;
import com.aldelia.eduol.feature.user.TeacherDetailsActivity;

import app.counsel.adapter.TeacherUnscrambleAdapter;
import app.counsel.adapter.UnscrambleArticleAdapter;
import app.course.ui.TwoActionCallback;
import app.util.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 答疑头部
 */
public class TeacherHeadFragment extends BaseMessageFragment {

    /**
     * Both are found in getHeaderView and stay null until it runs; the ensure methods configure
     * them, so binding depends on that call having happened first.
     */
    public RecyclerView teacherRecycler, articleRecycler;
    public View headView;
    public TeacherUnscrambleAdapter teacherAdapter;
    public UnscrambleArticleAdapter articleAdapter;
    /**
     * Set only by newInstance; instances made by fromChannel keep it null, so getPresenter returns
     * null for them.
     */
    public TwoActionCallback presenter;
    /**
     * Channel id as text, sent with the request in loadMessages; null until one of the factories
     * sets it.
     */
    public String channel = null;

    /**
     * 获取渠道ID
     */
    @Override
    public String getChannelId() {
        return channel;
    }

    /**
     * 新建该Fragment的实例
     */
    public static TeacherHeadFragment newInstance(int channelId, TwoActionCallback presenter) {
        TeacherHeadFragment teacherHeadFragment = new TeacherHeadFragment();
        teacherHeadFragment.presenter = presenter;
        // String.valueOf turns an id such as 12 into "12", the form getChannelId returns.
        teacherHeadFragment.channel = String.valueOf(channelId);
        return teacherHeadFragment;
    }

    /**
     * 根据渠道新建该Fragment的实例
     */
    public static Fragment fromChannel(ChannelRsBean.VBean channelBean) {
        TeacherHeadFragment teacherHeadFragment = new TeacherHeadFragment();
        // The same conversion, taken from the bean's id; no presenter is attached on this path.
        teacherHeadFragment.channel = String.valueOf(channelBean.getId());
        return teacherHeadFragment;
    }

    /**
     * 提供presenter
     */
    @Override
    public TwoActionCallback getPresenter() {
        return presenter;
    }

    /**
     * 获取headerView
     */
    @Override
    public View getHeaderView() {
        // The null check means inflation, view lookups and the network request happen once per
        // fragment; later calls, including those from onEventBus, return the same view.
        if (headView == null) {
            // Inflated with no parent, so the view comes back unattached for the caller to place.
            headView = LayoutInflater.from(appContext).inflate(R.layout.layout_head_teacher_unscramble, null);
            teacherRecycler = headView.findViewById(R.id.rv_teacher);
            articleRecycler = headView.findViewById(R.id.rv_article);
            // Runs after both recyclers are found, because the result handler reaches
            // teacherRecycler and articleRecycler through the ensure methods.
            loadMessages();
        }
        return headView;
    }

    /**
     * 加载数据
     */
    private void loadMessages() {
        // Request work runs on the io scheduler and the result is observed on the main thread,
        // since binding touches adapters; bindToLifecycle ties the subscription to the fragment's
        // lifecycle.
        RetrofitHelper.getCounselService()
                .getTeacherUnscramble(UserManager.getInstance().getUserId(), UserManager.getInstance().getDefaultCity().getId(), getChannelId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsBean -> {
                    // Only status "1" binds data; any other status leaves the header lists empty,
                    // and errors are only printed.
                    switch (rsBean.getS()) {
                        case "1":
                            bindUnscrambleData(rsBean.getV());
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * 配置名师答疑Adapter
     *
     * @return TeacherUnscrambleAdapter
     */
    private TeacherUnscrambleAdapter ensureTeacherAdapter() {
        // The adapter is built once. Later calls only receive new data through setNewData.
        if (teacherAdapter == null) {
            // A horizontal manager makes the teacher row scroll sideways inside the header.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(appContext, RecyclerView.HORIZONTAL, false);
            teacherRecycler.setLayoutManager(linearLayoutManager);
            teacherRecycler.setHasFixedSize(false);
            teacherRecycler.setNestedScrollingEnabled(false);
            // Created with no data; bindUnscrambleData fills it through setNewData.
            teacherAdapter = new TeacherUnscrambleAdapter(null);
            teacherAdapter.bindToRecyclerView(teacherRecycler);
            teacherAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Only case 0 reads getTeacherBean(); in bindUnscrambleData only entries built
                // with 0 carry a teacher, while the entry built with 1 has none and opens the
                // about page without extras.
                switch (teacherAdapter.getItemViewType(position)) {
                    case 1:
                        startActivity(new Intent(appContext, TeacherAboutActivity.class));
                        break;
                    case 0:
                        startActivity(new Intent(appContext, TeacherDetailsActivity.class).putExtra("TEACHER_ID", teacherAdapter.getItem(position).getTeacherBean().getId()));
                        break;
                }
            });
            // Any child click, at any position, opens the same about page.
            teacherAdapter.setOnItemChildClickListener((adapter, view, position) -> startActivity(new Intent(appContext, TeacherAboutActivity.class)));
        }
        return teacherAdapter;
    }

    /**
     * 配置文章Adapter
     *
     * @return UnscrambleArticleAdapter
     */
    private UnscrambleArticleAdapter ensureAdapter() {
        if (articleAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(appContext, RecyclerView.VERTICAL, false);
            articleRecycler.setLayoutManager(linearLayoutManager);
            articleRecycler.setHasFixedSize(false);
            articleRecycler.setNestedScrollingEnabled(false);
            // Created empty and filled by setNewData; a row click records
            // "popular_articles_and_videos" and passes the clicked post to PostsDetailsActivity as
            // "DATA".
            articleAdapter = new UnscrambleArticleAdapter(null);
            articleAdapter.bindToRecyclerView(articleRecycler);
            articleAdapter.setOnItemClickListener((adapter, view, position) -> {
                trackEvent("popular_articles_and_videos");
                startActivity(new Intent(appContext, PostsDetailsActivity.class).putExtra("DATA", articleAdapter.getItem(position)));
            });
        }
        return articleAdapter;
    }

    /**
     * 绑定名师答疑视图
     *
     * @param v rsBean.VBean
     */
    private void bindUnscrambleData(TeacherUnscrambleRsBean.VBean v) {
        // One entry of type 0 per teacher, then one trailing entry of type 1 with no teacher; for
        // example, 3 teachers give 4 items, and an empty teacher list still gives the single
        // trailing entry.
        List<TeacherUnscrambleLocalBean> teacherList = new ArrayList<>();
        for (TeacherUnscrambleRsBean.VBean.TeacherBean teacherBean : v.getTeacher())
            teacherList.add(new TeacherUnscrambleLocalBean(0, teacherBean));
        teacherList.add(new TeacherUnscrambleLocalBean(1, null));
        ensureTeacherAdapter().setNewData(teacherList);
        List<PostsLocalBean> articleList = new ArrayList<>();
        // Hot posts come first, tagged 0, then newest posts, tagged 1; for example, 2 hot and 3
        // newest give 5 items, the first 2 tagged 0. The tags are written into the response beans
        // themselves.
        for (PostsLocalBean postsLocalBean : v.getHot()) {
            postsLocalBean.setHotOrNew(0);
            articleList.add(postsLocalBean);
        }
        for (PostsLocalBean postsLocalBean : v.getNewest()) {
            postsLocalBean.setHotOrNew(1);
            articleList.add(postsLocalBean);
        }
        ensureAdapter().setNewData(articleList);
    }

    @Override
    public void onEventBus(EventMessage msg) {
        switch (msg.getAction()) {
            // getHeaderView inflates the header and starts a load if it was not built yet, so this
            // event also works before the header was shown.
            case "ORDER_LIVE":
                //下单成功
                getHeaderView().findViewById(R.id.iv_order).setVisibility(View.GONE);
                getHeaderView().findViewById(R.id.iv_order_success).setVisibility(View.VISIBLE);
                break;
        }
    }

}
