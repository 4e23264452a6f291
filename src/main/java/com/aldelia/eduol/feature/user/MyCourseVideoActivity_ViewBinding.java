/*
 * Binds MyCourseVideoActivity's views and click handling in the ButterKnife style. The constructor
 * looks up each view by id in the given root, assigns it to the activity's field, and routes
 * clicks on the four tool views to onViewClicked. Those four views are also kept in fields so
 * unbind can remove their listeners, and unbind clears the activity's fields as well and may be
 * called only once.
 */
package com.aldelia.eduol.feature.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;
import com.aldelia.eduol.widget.SlidingTabLayout;
import com.ruffian.library.RTextView;

public class MyCourseVideoActivity_ViewBinding implements Unbinder {
    public MyCourseVideoActivity target;

    @UiThread
    public MyCourseVideoActivity_ViewBinding(MyCourseVideoActivity target) {
        this(target, target.getWindow()
                           .getDecorView());
    }

    @UiThread
    public MyCourseVideoActivity_ViewBinding(MyCourseVideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_course_video_credit, "field 'tvCourseVideoCredit' and method 'onViewClicked'");
        target.tvCourseVideoCredit = Utils.castView(view, R.id.tv_course_video_credit, "field 'tvCourseVideoCredit'",
                                                    TextView.class);
        creditView = view;
        // DebouncingOnClickListener drops clicks that arrive right after a previous one, so rapid
        // taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_course_video_suggestion, "field 'rtvCourseVideoSuggestion' and method 'onViewClicked'");
        target.rtvCourseVideoSuggestion = Utils.castView(view, R.id.rtv_course_video_suggestion,
                                                         "field 'rtvCourseVideoSuggestion'", RTextView.class);
        suggestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_course_video_share, "field 'ivCourseVideoShare' and method 'onViewClicked'");
        target.ivCourseVideoShare = Utils.castView(view, R.id.iv_course_video_share, "field 'ivCourseVideoShare'",
                                                   ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_course_video_download, "field 'ivCourseVideoDownload' and method 'onViewClicked'");
        target.ivCourseVideoDownload = Utils.castView(view, R.id.iv_course_video_download,
                                                      "field 'ivCourseVideoDownload'", ImageView.class);
        downloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views have no click handlers and are only looked up and cast.
        target.tlCourseVideo = Utils.findRequiredViewAsType(source, R.id.tl_course_video,
                                                            "field 'tlCourseVideo'", SlidingTabLayout.class);
        target.vpCourseVideo = Utils.findRequiredViewAsType(source, R.id.vp_course_video,
                                                            "field 'vpCourseVideo'", ViewPager.class);
        target.flMyCourseVideoPlayer = Utils.findRequiredViewAsType(source, R.id.fl_my_course_video_player, "field 'flMyCourseVideoPlayer'",
                                                                    FrameLayout.class);
        target.llMyCourseVideoTool = Utils.findRequiredViewAsType(source, R.id.ll_my_course_video_tool, "field 'llMyCourseVideoTool'",
                                                                  LinearLayout.class);
        target.vMyCourseVideoTool = Utils.findRequiredView(source, R.id.v_my_course_video_tool, "field 'vMyCourseVideoTool'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCourseVideoActivity target = this.target;
        // A second unbind fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCourseVideoCredit = null;
        target.rtvCourseVideoSuggestion = null;
        target.ivCourseVideoShare = null;
        target.ivCourseVideoDownload = null;
        target.tlCourseVideo = null;
        target.vpCourseVideo = null;
        target.flMyCourseVideoPlayer = null;
        target.llMyCourseVideoTool = null;
        target.vMyCourseVideoTool = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds the activity.
        creditView.setOnClickListener(null);
        creditView = null;
        suggestionView.setOnClickListener(null);
        suggestionView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
    }

    /**
     * Set in the constructor and nulled in unbind; they exist only to detach the click listeners.
     */
    public View creditView;
    public View suggestionView;
    public View shareView;
    public View downloadView;
}
