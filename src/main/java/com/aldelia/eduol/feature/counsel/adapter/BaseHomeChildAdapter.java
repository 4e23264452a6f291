/*
 * Binds a mixed home feed. Each HomeLocalBean's item type selects one of eight layouts registered
 * in the constructor, and convert dispatches on that type to a binder method. Binders fill text,
 * load cover images through Glide or MyUtils from a fixed base URL, and attach click handlers.
 * These handlers start post, community, search or teacher screens from the adapter's context. Any
 * exception thrown while binding is caught in convert and printed, so a bad item leaves its row
 * partly bound. typeId only changes the tag icons of the live and hot rows.
 */
package com.aldelia.eduol.feature.counsel.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.HomeLocalBean;
import com.aldelia.eduol.data.model.message.HomeRsBean;
import com.aldelia.eduol.feature.common.search.SearchResultActivity;
import com.aldelia.eduol.feature.community.CommunityActivity;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import com.aldelia.eduol.feature.user.TeacherAboutActivity;
import com.aldelia.eduol.feature.user.TeacherDetailsActivity;
import com.aldelia.eduol.utils.MyUtils;
import com.aldelia.eduol.widget.RoundedCornersTransform;

import java.util.List;

public class BaseHomeChildAdapter extends BaseMultiItemQuickAdapter<HomeLocalBean, BaseViewHolder> {

  private int typeId;

  /**
   * mContext is set here because binders and click handlers use it to load images and call
   * startActivity. That call adds no FLAG_ACTIVITY_NEW_TASK, so the context must be an Activity.
   */
  public BaseHomeChildAdapter(Context mContext, int typeId, List<HomeLocalBean> data) {
    super(data);
    this.mContext = mContext;
    this.typeId = typeId;

    // Each key must equal the item type reported by HomeLocalBean for rows using that layout.
    addItemType(-1, R.layout.item_home_live);
    addItemType(1, R.layout.item_home_hot);
    addItemType(5, R.layout.item_home_info);
    addItemType(2, R.layout.item_home_title);
    addItemType(3, R.layout.item_home_picture);
    addItemType(4, R.layout.item_home_video);
    addItemType(6, R.layout.item_home_question);
    addItemType(7, R.layout.item_home_question_title);
  }

  @Override
  protected void convert(BaseViewHolder helper, HomeLocalBean item) {
    // The catch wraps every binder. A null field, an empty url list or a bad item stops only that
    // item's binding, and later rows still bind.
    try {
      // The holder's view type equals the item type registered in the constructor, so it picks the
      // matching binder.
      switch (helper.getItemViewType()) {
        case -1:
          initLive(helper, item);
          break;
        case 1:
          initHot(helper, item);
          break;
        case 2:
          initTitle(helper, item);
          break;
        case 3:
          initPicture(helper, item);
          break;
        case 4:
          initVideo(helper, item);
          break;
        case 5:
          initInfo(helper, item);
          break;
        case 6:
          initQuestion(helper, item);
          break;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 突发消息
   */
  private void initInfo(BaseViewHolder helper, HomeLocalBean item) {
    // Each bind creates a new horizontal child adapter, so a recycled row gets a fresh adapter
    // rather than reusing the old one.
    helper.setText(R.id.tv_count, String.valueOf(item.getNewsCount()));
    RecyclerView recyclerView = helper.getView(R.id.rv);
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    HomeInfoChildAdapter childAdapter = new HomeInfoChildAdapter(null);
    childAdapter.bindToRecyclerView(recyclerView);
    // With isFirstOnly(false), the fade-in plays each time a child item appears, not only the
    // first time.
    childAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    childAdapter.isFirstOnly(false);

    // Tapping the count area logs an analytics event, then opens the search results screen.
    helper.getView(R.id.rl_count).setOnClickListener(v -> {
      JAnalyticsInterface.onEvent(mContext, new CountEvent("news_flash_for_more_information"));
      mContext.startActivity(new Intent(mContext, SearchResultActivity.class));
    });

    // The child item's id and type are passed as POSTS_ID and ITEM_TYPE, the same extras the other
    // post links in this adapter use.
    childAdapter.setOnItemClickListener((adapter, view, position) -> {
      Intent intent = new Intent(mContext, PostsDetailsActivity.class);
      intent.putExtra("POSTS_ID", childAdapter.getItem(position).getId());
      intent.putExtra("ITEM_TYPE", childAdapter.getItem(position).getType());
      mContext.startActivity(intent);
    });

    // Data is set last, after both click listeners are attached.
    childAdapter.setNewData(item.getAlertsBeans());
  }

  /**
   * 问答请求初始化
   */
  private void initQuestion(BaseViewHolder helper, HomeLocalBean item) {
    helper.setText(R.id.tv_content, item.getTroubleBean().getTitle());
  }

  /**
   * 标题图片
   */
  private void initTitle(BaseViewHolder helper, HomeLocalBean item) {
    ImageView iv = helper.getView(R.id.iv);
    iv.setImageResource(item.getImgRes());
  }

  /**
   * 视频直播初始化
   */
  private void initLive(BaseViewHolder helper, HomeLocalBean item) {
    MyUtils.setLiveData(mContext, helper.itemView, item.getLiveInfoLocalBean());
    // A typeId of 49 swaps the tag icon; any other typeId keeps the layout's icon.
    if (typeId == 49) {
      ImageView imageView = helper.getView(R.id.iv_tag);
      imageView.setImageResource(R.mipmap.icon_home_interview_live);
    }
  }

  /**
   * 老师相关
   */
  private void initTeacher(BaseViewHolder helper, HomeLocalBean item) {
    // Fills up to three teacher slots in list order; items after the third are ignored. With fewer
    // items, slots past the list size are not touched, so two teachers fill slots 1 and 2 only.
    // The more link is wired before the empty check, so it works even with no teachers.
    List<HomeRsBean.VBean.TeacherBean> teacherBeans = item.getTeacherBeans();
    helper.getView(R.id.ll_more).setOnClickListener(v -> mContext.startActivity(new Intent(mContext, TeacherAboutActivity.class)));
    if (teacherBeans.isEmpty()) {
      return;
    } else if (teacherBeans.size() == 1) {
      setTeacher1(helper, teacherBeans.get(0));
    } else if (teacherBeans.size() == 2) {
      setTeacher1(helper, teacherBeans.get(0));
      setTeacher2(helper, teacherBeans.get(1));
    } else if (teacherBeans.size() >= 3) {
      setTeacher1(helper, teacherBeans.get(0));
      setTeacher2(helper, teacherBeans.get(1));
      setTeacher3(helper, teacherBeans.get(2));
    }
  }

  /**
   * Shows the nickname and getRzName() text. The photo loads with a 5dp RoundedCornersTransform,
   * with the shared placeholder shown while loading and on error. Tapping slot 1 opens
   * TeacherDetailsActivity with the teacher's id as TEACHER_ID.
   */
  private void setTeacher1(BaseViewHolder helper, HomeRsBean.VBean.TeacherBean teacher) {
    helper.setText(R.id.tv_name_1, teacher.getNickName())
      .setText(R.id.tv_tag_1, teacher.getRzName());
    ImageView iv = helper.getView(R.id.iv_pic_1);
    RequestOptions options = new RequestOptions();
    RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(mContext, ConvertUtils.dp2px(5));
    roundedCornersTransform.setNeedCorner(true, true, false, false);
    options.placeholder(R.mipmap.icon_normal_placeholder)
      .error(R.mipmap.icon_normal_placeholder).transforms(roundedCornersTransform);
    Glide.with(mContext).load("https://upload.sample-host.example/" + teacher.getImgUrl())
      .apply(options).into(iv);
    helper.getView(R.id.ll_1).setOnClickListener(v -> mContext.startActivity(new Intent(mContext, TeacherDetailsActivity.class).putExtra("TEACHER_ID",
      teacher.getId())));
  }

  /**
   * Same steps as setTeacher1, applied to the views with suffix 2.
   */
  private void setTeacher2(BaseViewHolder helper, HomeRsBean.VBean.TeacherBean teacher) {
    helper.setText(R.id.tv_name_2, teacher.getNickName())
      .setText(R.id.tv_tag_2, teacher.getRzName());
    ImageView iv = helper.getView(R.id.iv_pic_2);
    RequestOptions options = new RequestOptions();
    RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(mContext, ConvertUtils.dp2px(5));
    roundedCornersTransform.setNeedCorner(true, true, false, false);
    options.placeholder(R.mipmap.icon_normal_placeholder)
      .error(R.mipmap.icon_normal_placeholder).transforms(roundedCornersTransform);
    Glide.with(mContext).load("https://upload.sample-host.example/" + teacher.getImgUrl())
      .apply(options).into(iv);
    helper.getView(R.id.ll_2).setOnClickListener(v -> mContext.startActivity(new Intent(mContext, TeacherDetailsActivity.class).putExtra("TEACHER_ID",
      teacher.getId())));
  }

  /**
   * Same steps as setTeacher1, applied to the views with suffix 3.
   */
  private void setTeacher3(BaseViewHolder helper, HomeRsBean.VBean.TeacherBean teacher) {
    helper.setText(R.id.tv_name_3, teacher.getNickName())
      .setText(R.id.tv_tag_3, teacher.getRzName());
    ImageView iv = helper.getView(R.id.iv_pic_3);
    RequestOptions options = new RequestOptions();
    RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(mContext, ConvertUtils.dp2px(5));
    roundedCornersTransform.setNeedCorner(true, true, false, false);
    options.placeholder(R.mipmap.icon_normal_placeholder)
      .error(R.mipmap.icon_normal_placeholder).transforms(roundedCornersTransform);
    Glide.with(mContext).load("https://upload.sample-host.example/" + teacher.getImgUrl())
      .apply(options).into(iv);
    helper.getView(R.id.ll_3).setOnClickListener(v -> mContext.startActivity(new Intent(mContext, TeacherDetailsActivity.class).putExtra("TEACHER_ID",
      teacher.getId())));
  }

  /**
   * 社区话题
   */
  private void initHot(BaseViewHolder helper, HomeLocalBean item) {
    // A typeId of 49 swaps the hot tag icon; any other typeId keeps the layout's icon.
    if (typeId == 49) {
      ImageView iv_tag = helper.getView(R.id.iv_tag);
      iv_tag.setImageResource(R.mipmap.icon_home_interview_hot);
    }

    List<HomeRsBean.VBean.RecommendedBean> postsRecommendedListBeans =
      item.getRecommendedBeans();
    // The more link is wired before the size checks, so it works even when the list is empty.
    helper.getView(R.id.ll_more).setOnClickListener(v -> {
      JAnalyticsInterface.onEvent(mContext, new CountEvent("hot_list_more_exciting"));
      mContext.startActivity(new Intent(mContext, CommunityActivity.class));
    });
    // One post hides the second card. Two or more posts show it again, which matters because a
    // recycled row may still have it hidden. Posts after the second are not shown.
    if (postsRecommendedListBeans.isEmpty()) {
      return;
    } else if (postsRecommendedListBeans.size() == 1) {
      setRecommend1(helper, postsRecommendedListBeans.get(0));
      helper.setGone(R.id.ll_2, false);
    } else if (postsRecommendedListBeans.size() >= 2) {
      setRecommend1(helper, postsRecommendedListBeans.get(0));
      helper.setGone(R.id.ll_2, true);
      setRecommend2(helper, postsRecommendedListBeans.get(1));
    }
  }

  /**
   * The cover is the first image of the post's first url entry. A post with no url entries throws,
   * and convert catches it, so the rest of that row stays unbound.
   */
  private void setRecommend1(BaseViewHolder helper, HomeRsBean.VBean.RecommendedBean recommend) {
    helper.setText(R.id.tv_name_1, recommend.getTitle());
    RequestOptions optionsCover = new RequestOptions();
    RoundedCornersTransform roundedCornersTransformCover = new RoundedCornersTransform(mContext, ConvertUtils.dp2px
      (4));
    roundedCornersTransformCover.setNeedCorner(true, true, false, false);
    optionsCover.placeholder(R.mipmap.icon_normal_placeholder)
      .error(R.mipmap.icon_normal_placeholder).transforms(roundedCornersTransformCover);
    Glide.with(mContext).load("https://upload.sample-host.example/" + recommend.getUrls().get(0).getFirstImgUrl())
      .apply(optionsCover).into(((ImageView) helper.getView(R.id.iv_cover_1)));
    helper.getView(R.id.ll_1).setOnClickListener(v -> {
      Intent intent = new Intent(mContext, PostsDetailsActivity.class);
      intent.putExtra("POSTS_ID", recommend.getId());
      intent.putExtra("ITEM_TYPE", recommend.getType());
      mContext.startActivity(intent);
    });
  }

  /**
   * Same steps as setRecommend1, applied to the second card's views.
   */
  private void setRecommend2(BaseViewHolder helper, HomeRsBean.VBean.RecommendedBean recommend) {
    helper.setText(R.id.tv_name_2, recommend.getTitle());
    RequestOptions optionsCover = new RequestOptions();
    RoundedCornersTransform roundedCornersTransformCover = new RoundedCornersTransform(mContext, ConvertUtils.dp2px
      (4));
    roundedCornersTransformCover.setNeedCorner(true, true, false, false);
    optionsCover.placeholder(R.mipmap.icon_normal_placeholder)
      .error(R.mipmap.icon_normal_placeholder).transforms(roundedCornersTransformCover);
    Glide.with(mContext).load("https://upload.sample-host.example/" + recommend.getUrls().get(0)
      .getFirstImgUrl()).apply(optionsCover)
      .into(((ImageView) helper.getView(R.id.iv_cover_2)));
    helper.getView(R.id.ll_2).setOnClickListener(v -> {
      Intent intent = new Intent(mContext, PostsDetailsActivity.class);
      intent.putExtra("POSTS_ID", recommend.getId());
      intent.putExtra("ITEM_TYPE", recommend.getType());
      mContext.startActivity(intent);
    });
  }

  /**
   * 圖文请求初始化
   */
  private void initPicture(BaseViewHolder helper, HomeLocalBean item) {
    // Shows title, read count and creation time as received. The cover path is appended to the
    // fixed base URL and loaded with rounded corners through MyUtils.
    HomeRsBean.VBean.AlertsBean postsListBeanX = item.getAlertsBean();
    helper.setText(R.id.tv_title, postsListBeanX.getTitle())
      .setText(R.id.rtv_tag, String.valueOf(postsListBeanX.getReadCount()))
      .setText(R.id.tv_date, postsListBeanX.getCreateTime());
    // 图片
    ImageView iv = helper.getView(R.id.iv_cover);
    MyUtils.loadRoundImage(mContext, iv, "https://upload.sample-host.example/" + postsListBeanX.getImgurl());
  }

  /**
   * 视频请求初始化
   */
  private void initVideo(BaseViewHolder helper, HomeLocalBean item) {
    // Video rows show only the title, with the first image of the first url entry as cover. An
    // empty url list throws, and convert catches it.
    HomeRsBean.VBean.AlertsBean postsListBeanX = item.getAlertsBean();
    helper.setText(R.id.tv_title, postsListBeanX.getTitle());
    // 图片
    ImageView iv = helper.getView(R.id.iv_cover);
    MyUtils.loadRoundImage(mContext, iv, "https://upload.sample-host.example/" + postsListBeanX.getUrls().get(0)
      .getFirstImgUrl());
  }
}
