/*
 * Builds a header with a horizontal row of teachers and a vertical list of articles, both filled
 * from one counsel service request keyed by user, default city and typeId. getHeadView inflates
 * the header once and calls getData. A status "1" reply goes to initData, which appends a trailing
 * entry to the teacher row and joins hot and newest posts into one article list. Each list then
 * goes to its lazily created adapter. An ORDER_LIVE bus event switches the order image to its
 * success image.
 */
package com.aldelia.eduol.feature.counsel.message;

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
import com.aldelia.eduol.feature.common.OnScrollStatusListener;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import com.aldelia.eduol.feature.counsel.adapter.TeacherUnscrambleArticleAdapter;
import com.aldelia.eduol.feature.counsel.adapter.TeacherUnscrambleTeacherAdapter;
import com.aldelia.eduol.feature.user.TeacherAboutActivity;
import com.aldelia.eduol.feature.user.TeacherDetailsActivity;
import com.aldelia.eduol.utils.ACacheUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师解惑
 */
public class TeacherUnscrambleFragment extends BaseMessageFragment {
    private String typeId = null;

    private View headView;
    private RecyclerView rvTeacher;
    private RecyclerView rvArticle;
    /**
     * Handed to the base class through getOnScrollStatusListener. Only the two-argument factory
     * sets it, so it stays null for fragments made from a channel bean.
     */
    private OnScrollStatusListener onScrollStatusListener;

    private TeacherUnscrambleTeacherAdapter teacherAdapter;
    private TeacherUnscrambleArticleAdapter articleAdapter;

    /**
     * typeId 7 becomes "7"; the listener is stored alongside it in fields only.
     */
    public static TeacherUnscrambleFragment newInstance(int typeId, OnScrollStatusListener onScrollStatusListener) {
        TeacherUnscrambleFragment fragment = new TeacherUnscrambleFragment();
        fragment.onScrollStatusListener = onScrollStatusListener;
        fragment.typeId = String.valueOf(typeId);
        return fragment;
    }

    @Override
    protected OnScrollStatusListener getOnScrollStatusListener() {
        return onScrollStatusListener;
    }

    /**
     * vBean must be non-null; this factory sets no scroll listener.
     */
    public static Fragment newInstance(ChannelRsBean.VBean vBean) {
        TeacherUnscrambleFragment fragment = new TeacherUnscrambleFragment();
        fragment.typeId = String.valueOf(vBean.getId());
        return fragment;
    }

    /**
     * Relies on rvTeacher from getHeadView. It is called only from initData, which runs after the
     * header has been inflated.
     */
    private TeacherUnscrambleTeacherAdapter getTeacherAdapter() {
        if (teacherAdapter == null) {
            // Horizontal row of teacher cells; nested scrolling is off and the size is not fixed,
            // since the count comes from the reply.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            rvTeacher.setLayoutManager(linearLayoutManager);
            rvTeacher.setHasFixedSize(false);
            rvTeacher.setNestedScrollingEnabled(false);
            teacherAdapter = new TeacherUnscrambleTeacherAdapter(null);
            teacherAdapter.bindToRecyclerView(rvTeacher);

            teacherAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Case 0 reads getTeacherBean, which initData fills only for entries built from
                // the reply's teacher list. The entry it appends last carries null.
                switch (teacherAdapter.getItemViewType(position)) {
                    case 0:
                        Intent intent = new Intent(mContext, TeacherDetailsActivity.class);
                        intent.putExtra("TEACHER_ID", teacherAdapter.getItem(position).getTeacherBean().getId());
                        startActivity(intent);
                        break;
                    case 1:
                        startActivity(new Intent(mContext, TeacherAboutActivity.class));
                        break;
                }
            });

            // A tap on any child view of any cell opens the about page, whatever the position.
            teacherAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                startActivity(new Intent(mContext, TeacherAboutActivity.class));
            });
        }
        return teacherAdapter;
    }

    /**
     * Relies on rvArticle from getHeadView and, like the teacher adapter, is first called from
     * initData.
     */
    private TeacherUnscrambleArticleAdapter getArticleAdapter() {
        if (articleAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            rvArticle.setLayoutManager(linearLayoutManager);
            rvArticle.setHasFixedSize(false);
            rvArticle.setNestedScrollingEnabled(false);
            articleAdapter = new TeacherUnscrambleArticleAdapter(null);
            articleAdapter.bindToRecyclerView(rvArticle);

            articleAdapter.setOnItemClickListener((adapter, view, position) -> {
                // 添加有效事件
                addEventCount("popular_articles_and_videos");
                // The event is counted before the screen opens, and the whole post bean is passed
                // as DATA rather than a POSTS_ID number.
                startActivity(new Intent(mContext, PostsDetailsActivity.class)
                        .putExtra("DATA", articleAdapter.getItem(position)));
            });
        }
        return articleAdapter;
    }

    @Override
    public String getTypeId() {
        return typeId;
    }

    @Override
    protected View getHeadView() {
        // Both lists are looked up before getData, because the adapters that initData creates bind
        // to them.
        if (headView == null) {
            headView = LayoutInflater.from(mContext).inflate(R.layout.layout_head_teacher_unscramble, null);
            rvTeacher = headView.findViewById(R.id.rv_teacher);
            rvArticle = headView.findViewById(R.id.rv_article);
            getData();
        }
        return headView;
    }

    @Override
    public void onEventBus(EventMessage eventMessage) {
        // Actions other than ORDER_LIVE are ignored.
        switch (eventMessage.getAction()) {
            case "ORDER_LIVE":
                // If the header does not exist yet, getHeadView inflates it and starts getData
                // before the images are switched.
                getHeadView().findViewById(R.id.iv_order).setVisibility(View.GONE);
                getHeadView().findViewById(R.id.iv_order_success).setVisibility(View.VISIBLE);
                break;
        }
    }

    private void getData() {
        // The subscription ends with the fragment's lifecycle, and the reply arrives on the main
        // thread, where initData changes the adapters.
        RetrofitHelper.getCounselService()
                .getTeacherUnscramble(ACacheUtils.getInstance().getUserId(), ACacheUtils.getInstance().getDefaultCity().getId(), getTypeId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseR -> {
                    // Only status "1" fills the lists; any other status or an error leaves them
                    // empty, and errors are only printed.
                    switch (baseR.getS()) {
                        case "1":
                            initData(baseR.getV());
                            break;
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    /**
     * Each of the teacher, hot and newest lists is iterated directly, so a reply missing any of
     * them throws NullPointerException.
     */
    private void initData(TeacherUnscrambleRsBean.VBean vBean) {
        List<TeacherUnscrambleLocalBean> teacherLists = new ArrayList<>();
        for (TeacherUnscrambleRsBean.VBean.TeacherBean teacherBean : vBean.getTeacher()) {
            teacherLists.add(new TeacherUnscrambleLocalBean(0, teacherBean));
        }
        // One extra entry with a null teacher is always added, so a reply with two teachers gives
        // three cells, and the last one opens TeacherAboutActivity.
        teacherLists.add(new TeacherUnscrambleLocalBean(1, null));
        getTeacherAdapter().setNewData(teacherLists);

        // Hot posts come first, marked 0, then newest posts, marked 1, and the reply's beans are
        // changed in place. For example, 3 hot and 2 newest posts give 5 items, with indices 0 to
        // 2 hot.
        List<PostsLocalBean> articleLists = new ArrayList<>();
        // 热门
        for (PostsLocalBean postsLocalBean : vBean.getHot()) {
            postsLocalBean.setHotOrNew(0);
            articleLists.add(postsLocalBean);
        }
        // 最新
        for (PostsLocalBean postsLocalBean : vBean.getNewest()) {
            postsLocalBean.setHotOrNew(1);
            articleLists.add(postsLocalBean);
        }
        getArticleAdapter().setNewData(articleLists);
    }
}
