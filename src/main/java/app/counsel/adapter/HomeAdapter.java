/*
 * Shows the home feed in a multi-type list: each HomeLocalBean's item type picks a layout in the
 * constructor, and convert routes it to one binder, with one catch per row. Rows cover live info,
 * a two-slot recommended block, a news-flash strip with its own horizontal nested adapter, alert
 * cards with and without a cover, plain titles and a static image. Taps open post details, search,
 * community or teacher screens through intents built from ids on the bound beans, and two of these
 * taps also log an analytics count event. channelType, set at construction, only swaps tag icons
 * in the live and recommended rows when it is 49.
 */
package app.counsel.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.blankj.utilcode.util.ConvertUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.HomeLocalBean;
import com.aldelia.eduol.data.model.message.HomeRsBean;
import com.aldelia.eduol.feature.common.search.SearchResultActivity;
import com.aldelia.eduol.feature.community.CommunityActivity;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import com.aldelia.eduol.feature.user.TeacherAboutActivity;
import com.aldelia.eduol.feature.user.TeacherDetailsActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.util.AppHelper;
import com.aldelia.eduol.widget.RoundedCornersTransform;

import java.util.List;

/**
 * @desc 首页adapter
 */
public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeLocalBean, BaseViewHolder> {
    /**
     * Compared only against 49; any other value leaves the layouts' own tag icons in place.
     */
    public int channelType;

    public HomeAdapter(Context context, int channelType, @Nullable List<HomeLocalBean> data) {
        super(data);
        this.mContext = context;
        this.channelType = channelType;
        // Layout names do not match the binders. Type 2 uses item_home_title but is filled by
        // bindImage, 3 uses item_home_picture with bindAlert, and 4 uses item_home_video with
        // bindAlertCover. Keep these keys in step with the switch in convert.
        addItemType(-1, R.layout.item_home_live);
        addItemType(1, R.layout.item_home_hot);
        addItemType(5, R.layout.item_home_info);
        addItemType(2, R.layout.item_home_title);
        addItemType(3, R.layout.item_home_picture);
        addItemType(4, R.layout.item_home_video);
        addItemType(6, R.layout.item_home_question);
        // Type 7 is registered but has no case in convert, so its layout is shown exactly as
        // inflated.
        addItemType(7, R.layout.item_home_question_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeLocalBean item) {
        try {
            int type = helper.getItemViewType();
            // Type -1 and each listed key go to one binder; 7 and any other value fall to default
            // and bind nothing.
            switch (type) {
                case -1:
                    bindLive(helper, item);
                    break;
                case 1:
                    bindRecommended(helper, item);
                    break;
                case 3:
                    bindAlert(helper, item);
                    break;
                case 4:
                    bindAlertCover(helper, item);
                    break;
                case 5:
                    bindNewsFlash(helper, item);
                    break;
                case 6:
                    bindTrouble(helper, item);
                    break;
                case 2:
                    bindImage(helper, item);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Printing keeps the list running; the failing row keeps whatever its binder set
            // before the exception.
            e.printStackTrace();
        }
    }

    /**
     * The title is set before the url lookup, so an empty url list still shows the title. get(0)
     * then throws into the catch in convert.
     */
    private void bindAlertCover(BaseViewHolder helper, final HomeLocalBean item) {
        HomeRsBean.VBean.AlertsBean bean = item.getAlertsBean();
        helper.setText(R.id.tv_title,bean.getTitle());

        AppHelper.loadImage(mContext,helper.getView(R.id.iv_cover), "http://media.example/" + bean.getUrls().get(0).getFirstImgUrl());
    }

    /**
     * The bean holds a drawable resource id, so this row sets its image from resources with no
     * network load and no click handler.
     */
    private void bindImage(BaseViewHolder helper, final HomeLocalBean item) {
        ((ImageView) helper.getView(R.id.iv))
                .setImageResource(item.getImgRes());
    }


    private void bindTrouble(BaseViewHolder helper, final HomeLocalBean item) {
        // Only the title text is bound; this row gets no click handler.
        helper.setText(R.id.tv_content, item.getTroubleBean().getTitle());
    }

    private void bindNewsFlash(BaseViewHolder helper, final HomeLocalBean item) {
        // The news count is shown as a plain number string.
        helper
                .setText(R.id.tv_count, String.valueOf(item.getNewsCount()));
        RecyclerView recyclerView = helper.getView(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The nested adapter starts with null data and is rebuilt on every bind. It gets its list
        // from setNewData only after its listeners are wired.
        HomeInfoAdapter mAdapter = new HomeInfoAdapter(null);
        mAdapter.bindToRecyclerView(recyclerView);
        // Animation type 1 is passed as is. With isFirstOnly(false), items animate each time they
        // come into view, not only the first time.
        mAdapter.openLoadAnimation(1);
        mAdapter.isFirstOnly(false);

        helper.getView(R.id.rl_count).setOnClickListener(view -> {
            // The analytics count event is sent before the search screen opens.
            JAnalyticsInterface.onEvent(mContext, new CountEvent("news_flash_for_more_information"));
            mContext.startActivity(new Intent(mContext, SearchResultActivity.class));
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent it = new Intent(mContext, PostsDetailsActivity.class);
            // The details screen receives the post id and the item's own type, not the bean itself
            // as the counsel list sends.
            it.putExtra("POSTS_ID", mAdapter.getItem(position).getId());
            it.putExtra("ITEM_TYPE", mAdapter.getItem(position).getType());
            mContext.startActivity(it);
        });

        // The list is supplied last, so the first items shown already have click handling in
        // place.
        mAdapter.setNewData(item.getAlertsBeans());
    }

    private void bindAlert(BaseViewHolder helper, final HomeLocalBean item) {
        HomeRsBean.VBean.AlertsBean bean = item.getAlertsBean();
        // The read count is shown as text in rtv_tag, and the create time is shown exactly as
        // received, with no parsing.
        helper
                .setText(R.id.tv_title, bean.getTitle())
                .setText(R.id.rtv_tag, String.valueOf(bean.getReadCount()))
                .setText(R.id.tv_date, bean.getCreateTime());

        // The cover comes from getImgurl rather than the url list, so this row does not depend on
        // urls being present.
        AppHelper.loadImage(mContext,helper.getView(R.id.iv_cover), "http://media.example/" + bean.getImgurl());
    }

    private void bindLive(BaseViewHolder helper, final HomeLocalBean item) {
        View itemView = helper.itemView;
        // The whole item view is passed in, so AppHelper.bindLiveInfo locates and fills the child
        // views itself.
        AppHelper.bindLiveInfo(mContext, itemView, item.getLiveInfoLocalBean());

        if (channelType == 49) {
            ((ImageView) helper.getView(R.id.iv_tag)).setImageResource(R.mipmap.icon_home_interview_live);
        }

    }

    /**
     * Fills up to three teacher slots in order; a fourth teacher and any after it are ignored.
     * Slots past the end of the list keep whatever they already held.
     */
    private void bindTeacherList(BaseViewHolder helper, HomeLocalBean item) {
        List<HomeRsBean.VBean.TeacherBean> teacherBeans = item.getTeacherBeans();

        // More is wired before the empty check, so it still works when the list is empty.
        helper.getView(R.id.ll_more).setOnClickListener(view -> mContext.startActivity(new Intent(mContext, TeacherAboutActivity.class)));

        if (teacherBeans.isEmpty()) return;
        if (teacherBeans.size() == 1) {
            bindTeacherFirst(helper, teacherBeans.get(0));
        } else if (teacherBeans.size() == 2) {
            bindTeacherFirst(helper, teacherBeans.get(0));

            bindTeacherSecond(helper, teacherBeans.get(1));
        } else if (teacherBeans.size() >= 3) {
            bindTeacherFirst(helper, teacherBeans.get(0));

            bindTeacherSecond(helper, teacherBeans.get(1));

            bindTeacherThird(helper, teacherBeans.get(2));
        }
    }

    /**
     * When channelType is 49, the tag icon is swapped before anything else is bound.
     */
    private void bindRecommended(BaseViewHolder helper, HomeLocalBean item) {
        if (channelType == 49) {
            ((ImageView) helper.getView(R.id.iv_tag)).setImageResource(R.mipmap.icon_home_interview_hot);
        }
        List<HomeRsBean.VBean.RecommendedBean> recommendedBeans = item.getRecommendedBeans();

        helper.getView(R.id.ll_more).setOnClickListener(view -> {
            JAnalyticsInterface.onEvent(mContext, new CountEvent("hot_list_more_exciting"));
            mContext.startActivity(new Intent(mContext, CommunityActivity.class));
        });

        // An empty list keeps the More link but leaves both slots and the visibility of ll_2 as
        // they were.
        if (recommendedBeans.isEmpty()) return;
        if (recommendedBeans.size() == 1) { // 如果只有一个，隐藏第二个
            bindRecommendedFirst(helper, recommendedBeans.get(0));
            helper
                    .setGone(R.id.ll_2, false);
        } else if (recommendedBeans.size() >= 2) {
            // With two or more posts, only the first two are used; five posts show posts 0 and 1.
            // If either binder throws, the setGone that shows ll_2 is skipped as well.
            bindRecommendedFirst(helper, recommendedBeans.get(0));
            bindRecommendedSecond(helper, recommendedBeans.get(1));
            helper
                    .setGone(R.id.ll_2, true);
        }
    }

    /**
     * Fills the first teacher slot with the name, the tag from getRzName, a picture with 5 dp
     * corners (e.g. 10 px at density 2.0) and a tap handler.
     */
    private void bindTeacherFirst(BaseViewHolder helper, HomeRsBean.VBean.TeacherBean msg) {
        helper
                .setText(R.id.tv_name_1, msg.getNickName())
                .setText(R.id.tv_tag_1, msg.getRzName());

        ImageView view = helper.getView(R.id.iv_pic_1);
        // Options and the transform are rebuilt on every call, with the same placeholder used for
        // loading and error.
        RequestOptions options = new RequestOptions();
        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, ConvertUtils.dp2px(5.0F));
        transform.setNeedCorner(true, true, false, false);
        options
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .transforms(new Transformation[]{transform});
        Glide
                .with(mContext)
                .load("http://media.example/" + msg.getImgUrl())
                .apply(options)
                .into(view);

        // The lambda captures the teacher bound in this call, so a recycled slot opens the teacher
        // from its latest bind.
        helper.getView(R.id.ll_1).setOnClickListener(view1 -> mContext.startActivity(new Intent(mContext, TeacherDetailsActivity.class)
                .putExtra("TEACHER_ID", msg.getId())));
    }

    /**
     * Same steps as bindTeacherFirst, applied to the views whose ids end in _2.
     */
    private void bindTeacherSecond(BaseViewHolder helper, HomeRsBean.VBean.TeacherBean msg) {
        helper
                .setText(R.id.tv_name_2, msg.getNickName())
                .setText(R.id.tv_tag_2, msg.getRzName());

        ImageView view = helper.getView(R.id.iv_pic_2);
        RequestOptions options = new RequestOptions();
        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, ConvertUtils.dp2px(5.0F));
        transform.setNeedCorner(true, true, false, false);
        options
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .transforms(new Transformation[]{transform});
        Glide
                .with(mContext)
                .load("http://media.example/" + msg.getImgUrl())
                .apply(options)
                .into(view);

        helper.getView(R.id.ll_2).setOnClickListener(view1 -> mContext.startActivity(new Intent(mContext, TeacherDetailsActivity.class).
                putExtra("TEACHER_ID", msg.getId())));
    }

    /**
     * Same steps as bindTeacherFirst, applied to the views whose ids end in _3; it is called only
     * when there are three or more teachers.
     */
    private void bindTeacherThird(BaseViewHolder helper, HomeRsBean.VBean.TeacherBean msg) {
        helper
                .setText(R.id.tv_name_3, msg.getNickName())
                .setText(R.id.tv_tag_3, msg.getRzName());

        ImageView view = helper.getView(R.id.iv_pic_3);
        RequestOptions options = new RequestOptions();
        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, ConvertUtils.dp2px(5.0F));
        transform.setNeedCorner(true, true, false, false);
        options
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .transforms(new Transformation[]{transform});
        Glide
                .with(mContext)
                .load("http://media.example/" + msg.getImgUrl())
                .apply(options)
                .into(view);

        helper.getView(R.id.ll_3).setOnClickListener(view1 -> mContext.startActivity(new Intent(mContext, TeacherDetailsActivity.class).
                putExtra("TEACHER_ID", msg.getId())));
    }

    /**
     * The corner radius is 4 dp converted to pixels, e.g. 12 px at density 3.0. If the url list is
     * empty, get(0) throws and the second slot stays unbound too, since convert catches once for the
     * whole row.
     */
    private void bindRecommendedFirst(BaseViewHolder helper, HomeRsBean.VBean.RecommendedBean msg) {
        // The title is set before the image lookup, so it still shows when the url lookup throws.
        helper.setText(R.id.tv_name_1, msg.getTitle());

        ImageView view = helper.getView(R.id.iv_cover_1);
        RequestOptions options = new RequestOptions();
        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, ConvertUtils.dp2px(4.0F));
        transform.setNeedCorner(true, true, false, false);
        options
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .transforms(new Transformation[]{transform});
        Glide
                .with(mContext)
                .load("http://media.example/" + msg.getUrls().get(0).getFirstImgUrl())
                .apply(options)
                .into(view);

        // Opens post details with POSTS_ID and ITEM_TYPE taken from the bean, the same extras the
        // news-flash strip passes.
        helper.getView(R.id.ll_1).setOnClickListener(view1 -> {
            Intent it = new Intent(mContext, PostsDetailsActivity.class);
            it.putExtra("POSTS_ID", msg.getId());
            it.putExtra("ITEM_TYPE", msg.getType());
            mContext.startActivity(it);
        });
    }

    /**
     * Mirrors bindRecommendedFirst on the _2 views, including the url lookup that throws on an
     * empty list. It runs only when there are two or more posts.
     */
    private void bindRecommendedSecond(BaseViewHolder helper, HomeRsBean.VBean.RecommendedBean msg) {
        helper.setText(R.id.tv_name_2, msg.getTitle());

        ImageView view = helper.getView(R.id.iv_cover_2);
        RequestOptions options = new RequestOptions();
        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, ConvertUtils.dp2px(4.0F));
        transform.setNeedCorner(true, true, false, false);
        options
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .transforms(new Transformation[]{transform});
        Glide
                .with(mContext)
                .load("http://media.example/" + msg.getUrls().get(0).getFirstImgUrl())
                .apply(options)
                .into(view);

        helper.getView(R.id.ll_2).setOnClickListener(view1 -> {
            Intent it = new Intent(mContext, PostsDetailsActivity.class);
            it.putExtra("POSTS_ID", msg.getId());
            it.putExtra("ITEM_TYPE", msg.getType());
            mContext.startActivity(it);
        });
    }

}
