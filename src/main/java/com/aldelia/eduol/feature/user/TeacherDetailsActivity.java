/*
 * Shows one teacher's profile, chosen by the TEACHER_ID intent extra, above two tabs of that
 * teacher's content. initData wires up pull-to-refresh and the app bar, starts loadTeacherDetails
 * and builds the tabs. On status "1" the teacher is stored and bindTeacher fills the header;
 * otherwise the empty layout is shown. Clicks do nothing until teacher is set; after that they
 * toggle follow or like through AppHelper, dial the phone, or copy the chat id and open the
 * messaging app. The tab fragments report their totals back through setArticleCount and
 * setVideoCount, and a pull-to-refresh is relayed to them as an event.
 */
package com.aldelia.eduol.feature.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.model.user.TeacherRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.widget.SlidingTabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ruffian.library.RTextView;

import app.feature.counsel.adapter.TitledPagerAdapter;
import app.util.AppHelper;
import app.util.EventBusUtils;
import app.util.UserManager;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @func 名师详情界面
 */
public class TeacherDetailsActivity extends BaseActivity {
    @BindView(R.id.ll_tool)
    public LinearLayout llTool;
    @BindView(R.id.iv_attention)
    public ImageView ivAttention;
    @BindView(R.id.rl_user_pic)
    public RelativeLayout rlUserPic;
    @BindView(R.id.iv_user_pic)
    public ImageView ivUserPic;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_education)
    public TextView tvEducation;
    @BindView(R.id.rtv_service_score)
    public RTextView rtvServiceScore;
    @BindView(R.id.rtv_comment_score)
    public RTextView rtvCommentScore;
    @BindView(R.id.tv_liked)
    public TextView tvLiked;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.stl)
    public SlidingTabLayout stl;
    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.iv_call_phone)   //打电话
    public ImageView ivCallPhone;
    @BindView(R.id.iv_call_wechat)  //微信咨询
    public ImageView ivCallWechat;
    @BindView(R.id.abl)
    public AppBarLayout appBarLayout;
    @BindView(R.id.trl)
    public TwinklingRefreshLayout twinklingRefreshLayout;


    public List<String> tabTitles = new ArrayList<>();
    public List<Fragment> tabFragments = new ArrayList<>();

    public TitledPagerAdapter tabAdapter;

    /**
     * Set from the TEACHER_ID extra. It is -1 when the extra is missing, and that value is still
     * sent in the details request and handed to both tab fragments.
     */
    public int teacherId;
    /**
     * Null until the details request succeeds. onViewClicked returns early while it is null, so
     * the click handlers never dereference it before then.
     */
    public TeacherRsBean.VBean teacher;
    /**
     * Holds the like total only during a like toggle. It is refilled from the counter text before
     * each change and is not kept in step with the server.
     */
    public int likeCount = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        trackEvent("details_of_distinguished_teachers");

        teacherId = getIntent().getIntExtra("TEACHER_ID", -1);
        initRefresh();
        setCustomStatusView(llTool);
        loadTeacherDetails();
        initTabs();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_details;
    }

    private void loadTeacherDetails() {
        RetrofitHelper.getUserService()
                .getTeacherDetails(UserManager.getInstance().getUserId(), teacherId)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    // Status "1" is the only success case. Any other status, and any error, shows
                    // the empty layout, and onEmptyRetry reissues this same request from there.
                    if ("1".equals(rsp.getS())) {
                        teacher = rsp.getV();
                        bindTeacher();
                    } else {
                        getStatusLayoutManager().showEmptyLayout();
                    }
                }, throwable -> {
                    getStatusLayoutManager().showEmptyLayout();
                });
    }

    private void bindTeacher() {
        Context context = activityContext;

        AppHelper.setUserAvatarWithPlaceholder(
                context, rlUserPic, teacher.getPhotoUrl(), teacher.getIsVip());

        tvName.setText(teacher.getNickName());
        tvEducation.setText(AppHelper.educationName(teacher.getEducation()));
        // A missing like count falls back to "0" and a missing introduction to "暂无介绍". The "0"
        // default matters because the like handlers later parse this text as an integer.
        tvLiked.setText(AppHelper.stringOr(teacher.getLikeCount(), "0"));
        tvDesc.setText(AppHelper.stringOr(teacher.getIntroduce(), "暂无介绍"));

        // 更新关注状态
        if ("1".equals(teacher.getFollowState())) {
            ivAttention.setImageResource(R.mipmap.icon_teacher_details_followed);
        } else {
            ivAttention.setImageResource(R.mipmap.icon_teacher_details_attention);
        }

        // 更新点赞状态
        if ("1".equals(teacher.getLikeState())) {
            // Only "1" counts as liked; any other state, null included, shows the outline icon
            // above the count.
            Drawable drawable = AppHelper.getDrawableBounds(context, R.mipmap.icon_app_liked);
            tvLiked.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = AppHelper.getDrawableBounds(context, R.mipmap.icon_app_like);
            tvLiked.setCompoundDrawables(null, drawable, null, null);
        }
    }

    private void initRefresh() {
        // Load-more and overscroll are off, so the layout acts only as a pull-to-refresh at the
        // top.
        twinklingRefreshLayout.setEnableLoadmore(false);
        twinklingRefreshLayout.setEnableOverScroll(false);
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // 刷新整个界面
                EventBusUtils.postEvent(new EventMessage("REFRESH_TEACHER_DETAILS"));
                // The spinner stops at once, without waiting for the fragments to reload; the
                // header data is not requested again here.
                twinklingRefreshLayout.finishRefreshing();
            }
        });
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // verticalOffset is 0 when the app bar is fully expanded and negative once it is
            // scrolled up. Pull-to-refresh is therefore allowed only at the very top; for example,
            // an offset of -40 disables it.
            if (verticalOffset >= 0) {
                twinklingRefreshLayout.setEnableRefresh(true);
            } else {
                twinklingRefreshLayout.setEnableRefresh(false);
            }
        });
    }



    private void initTabs() {
        tabTitles = new ArrayList<>();
        tabFragments = new ArrayList<>();

        // Title order must match fragment order: index 0 is the article tab (type 99) and index 1
        // is the video tab (type 98). setArticleCount and setVideoCount rely on these indexes when
        // they replace titles.
        tabTitles.add("文章");
        tabTitles.add("视频");
        // Each fragment keeps a reference to this activity so it can call back with its total
        // count.
        tabFragments.add(TeacherVideoFragment
                .newInstance(99, teacherId, this));
        tabFragments.add(TeacherVideoFragment
                .newInstance(98, teacherId, this));

        tabAdapter = new TitledPagerAdapter(getSupportFragmentManager(), tabTitles, tabFragments);
        vp.setAdapter(tabAdapter);

        stl.setTabTextSize(15, 15);

        stl.setViewPager(vp);
    }


    /**
     * Returns the activityContext field; getActivityContextCopy below does exactly the same.
     */
    public static Context getActivityContext(TeacherDetailsActivity object) {
        return object.activityContext;
    }


    public static Context getActivityContextCopy(TeacherDetailsActivity object) {
        return object.activityContext;
    }



    public static int setLikeCount(TeacherDetailsActivity object, int count) {
        object.likeCount = count;
        return count;
    }

    public static int getLikeCount(TeacherDetailsActivity object) {
        return object.likeCount;
    }




    /**
     * actionType is 6 from the attention icon and 5 from the like counter.
     * AppHelper.likeAndAttention receives the teacher id and the type and calls onAction or
     * onCancel; this code only updates the views in response. The follow branch also posts
     * UPDATE_TEACHER_ATTENTION, with 1 on follow and -1 on cancel.
     */
    private void updateFollowOrLike(int actionType) {
        AppHelper.likeAndAttention(activityContext, teacher.getId(), actionType, new AppHelper.CancelableActionCallback() {
            @Override
            public void onAction() {
                // Any type other than 6 is handled as a like.
                if (actionType == 6) {
                    // 更新关注状态
                    ivAttention.setImageResource(R.mipmap.icon_teacher_details_followed);
                    EventBusUtils.postEvent(new EventMessage("UPDATE_TEACHER_ATTENTION", 1));
                } else {
                    // 更新点赞状态
                    Drawable drawable = AppHelper.getDrawableBounds(getActivityContext(TeacherDetailsActivity.this), R.mipmap.icon_app_liked);
                    tvLiked.setCompoundDrawables(null, drawable, null, null);
                    // The new total comes from the text currently shown, not from the server. For
                    // example, "12" is parsed into likeCount and "13" is written back.
                    setLikeCount(TeacherDetailsActivity.this, Integer.parseInt(tvLiked.getText().toString()));
                    tvLiked.setText(String.valueOf(getLikeCount(TeacherDetailsActivity.this) + 1));
                }
            }

            @Override
            public void onCancel() {
                if (actionType == 6) {
                    // 更新关注状态
                    ivAttention.setImageResource(R.mipmap.icon_teacher_details_attention);
                    EventBusUtils.postEvent(new EventMessage("UPDATE_TEACHER_ATTENTION", -1));
                } else {
                    // 更新点赞状态
                    Drawable drawable = AppHelper.getDrawableBounds(getActivityContextCopy(TeacherDetailsActivity.this), R.mipmap.icon_app_like);
                    tvLiked.setCompoundDrawables(null, drawable, null, null);
                    setLikeCount(TeacherDetailsActivity.this, Integer.parseInt(tvLiked.getText().toString()));
                    // Mirror of the like branch above: "12" becomes "11".
                    tvLiked.setText(String.valueOf(getLikeCount(TeacherDetailsActivity.this) - 1));
                }
            }
        });
    }

    @Override
    public void onEmptyRetry() {
        // Retrying from the empty layout repeats only the header request; the tabs are left as
        // they are.
        loadTeacherDetails();
    }

    @OnClick({R.id.iv_attention, R.id.tv_liked, R.id.iv_call_phone, R.id.iv_call_wechat})
    public void onViewClicked(View view) {
        // All four actions need the loaded teacher, so clicks before the details arrive, or after
        // a failed load, do nothing.
        if (teacher == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_attention:
                updateFollowOrLike(6);
                break;
            case R.id.tv_liked:
                updateFollowOrLike(5);
                break;
            case R.id.iv_call_phone:
                callTeacher(teacher.getPhone());
                break;
            case R.id.iv_call_wechat:
                copyWechatAndOpen();
                break;
        }
    }

    /**
     * 复制微信号并打开微信
     */
    private void copyWechatAndOpen() {
        // Without an id, nothing is copied and the messaging app is not opened.
        if (TextUtils.isEmpty(teacher.getWechat())) {
            ToastUtils.showShort("老师还未上传微信号");
            return;
        }

        // 复制微信号
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", teacher.getWechat());
        cmb.setPrimaryClip(clip);

        ToastUtils.showShort("微信号已复制到剪贴板，请在微信中添加老师微信");

        // Opens the launcher activity named by its explicit package and class, as a new task,
        // after the id is already on the clipboard.
        Intent intent = new Intent();
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        startActivity(intent);
    }

    public void callTeacher(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShort("暂无老师手机号");
            return;
        }
        // ACTION_DIAL only fills the dialer with the number from a tel: URI; the user still places
        // the call, so no call permission is involved.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }

    public void setArticleCount(int count) {
        // Counts above 99 are capped in the label: 150 gives "文章(99+)" and 42 gives "文章(42)".
        String sum = count > 99 ? "99+" : String.valueOf(count);
        tabTitles.set(0, "文章(" + sum + ")");
        stl.notifyDataSetChanged();
    }

    /**
     * Same capping as setArticleCount, but applied to title index 1, the video tab.
     */
    public void setVideoCount(int count) {
        String sum = count > 99 ? "99+" : String.valueOf(count);
        tabTitles.set(1, "视频(" + sum + ")");
        stl.notifyDataSetChanged();
    }

    @Override
    public String getEmptyText() {
        return "暂无数据";
    }
}
