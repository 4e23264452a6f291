package com.aldelia.eduol.feature.question;

import android.animation.PropertyValuesHolder;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.db.chart.tooltip.Tooltip;
import com.db.chart.view.LineChartView;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.model.question.LearnRecordRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;

import app.util.AppHelper;
import app.core.common.util.UserManager;

import g.a.e1.b_2;
import g.a.s0.d.a_2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import o.f.i_2;

/**
 * Shows the user's learning record: streak days, answer count, correct rate, and two scrollable
 * 30-day line charts for accuracy and time.
 */
public class StudyReportActivity extends BaseActivity {
    @BindView(R.id.tv_day_count)
    public TextView tvDayCount;
    @BindView(R.id.tv_topic_count)
    public TextView tvTopicCount;
    @BindView(R.id.tv_percent)
    public TextView tvPercent;
    @BindView(R.id.lcv_accuracy)
    public LineChartView lcvAccuracy;
    @BindView(R.id.hsv_accuracy)
    public HorizontalScrollView hsvAccuracy;
    @BindView(R.id.tv_time_count)
    public TextView tvTimeCount;
    @BindView(R.id.lcv_time)
    public LineChartView lcvTime;
    @BindView(R.id.hsv_time)
    public HorizontalScrollView hsvTime;
    @BindView(R.id.fl_share)
    public FrameLayout flShare;
    @BindView(R.id.fl_group)
    public FrameLayout flGroup;

    public int screenWidth;
    public int courseId;
    public LearnRecordRsBean.VBean learnRecord;

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_report;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        screenWidth = ScreenUtils.getScreenWidth();
        // -1 when the intent carries no COURSE_ID.
        courseId = getIntent().getIntExtra("COURSE_ID", -1);
        loadLearnRecord();
    }

    private void loadLearnRecord() {
        // bindToLifecycle() ends the request with the activity, so the callbacks do not run
        // against views after it is destroyed.
        RetrofitHelper.getQuestionService()
                .getLearnRecord(UserManager.getInstance().getUserId())
                .compose(bindToLifecycle())
                .subscribeOn(b_2.b())
                .observeOn(a_2.a())
                .subscribe(rsBean -> {
                    // Only status "1" fills the screen. Any other status leaves the views blank
                    // and learnRecord null.
                    switch (rsBean.getS()) {
                        case "1":
                            // Kept for showSharePop(), which does nothing while this is null.
                            learnRecord = rsBean.getV();
                            tvDayCount.setText(rsBean.getV().getContinousDay() + "天");
                            tvTopicCount.setText(String.valueOf(rsBean.getV().getTotalAnswerNum()));
                            tvPercent.setText(rsBean.getV().getCorrectRate() + "%");
                            showAccuracyChart(rsBean.getV());
                            showTimeChart(rsBean.getV());
                            break;
                    }
                }, throwable -> {
                    // On failure both charts are still drawn over the 30 dates, with no recorded
                    // values behind them.
                    showAccuracyChart((LearnRecordRsBean.VBean) null);
                    showTimeChart((LearnRecordRsBean.VBean) null);
                    throwable.printStackTrace();
                });
    }

    private void showGroupPop() {
        new f.v.c.b_2.a_2(activityContext)
                .a(new StudyReportGroupPop(activityContext))
                .r();
    }

    private void showSharePop() {
        if (learnRecord == null) {
            return;
        }
        new f.v.c.b_2.a_2(activityContext)
                .a(f.v.c.e.c_2.ScaleAlphaFromCenter)
                .a(new StudyReportSharePop(activityContext, learnRecord))
                .r();
    }

    @OnClick({R.id.fl_share, R.id.fl_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_share:
                showSharePop();
                break;
            case R.id.fl_group:
                AppHelper.joinGroup();
                break;
        }
    }

    private void showAccuracyChart(LearnRecordRsBean.VBean vBean) {
        // Sorted as strings. The last entry is treated as the newest: it gets the tooltip and is
        // what the right-edge scroll brings into view.
        List<String> nearDate30 = AppHelper.getNearDates(30);
        Collections.sort(nearDate30);

        // Keyed by date string, so a repeated date keeps its last value. Both maps are built
        // because buildChartData takes both.
        Map<String, Integer> crMap = new HashMap<>();
        Map<String, Integer> timeMap = new HashMap<>();
        if (vBean != null && vBean.getCorrectRateList() != null && vBean.getCorrectRateList().size() != 0) {
            for (LearnRecordRsBean.VBean.CorrectRateListBean crListBean : vBean.getCorrectRateList()) {
                crMap.put(crListBean.getDate(), crListBean.getCorrectRate());
            }
        }
        if (vBean != null && vBean.getTimeList() != null && vBean.getTimeList().size() != 0) {
            for (LearnRecordRsBean.VBean.TimeListBean timeListBean : vBean.getTimeList()) {
                timeMap.put(timeListBean.getDate(), timeListBean.getWatchTimes());
            }
        }

        i_2 opt = AppHelper.buildChartData(nearDate30, crMap, timeMap);
        // Unchecked casts. buildChartData must store List<String> under "dateList" and List<Float>
        // under "crList".
        List<String> dateList = (List<String>) opt.opt("dateList");
        List<Float> crList = (List<Float>) opt.opt("crList");

        lcvAccuracy.e();

        // More than seven dates widens the chart so about seven fit on screen. On a 1080 px screen
        // the width is 1080 * 30 / 7 = 4628 in integer math. The factor is 30 whatever the list
        // size.
        if (dateList.size() > 7) {
            lcvAccuracy.getLayoutParams().width = (int) (screenWidth * 30 / 7);
            lcvAccuracy.requestLayout();
        } else {
            lcvAccuracy.getLayoutParams().width = screenWidth;
            lcvAccuracy.requestLayout();
        }

        Tooltip toolTipLeft = new Tooltip(this, R.layout.layout_line_chart_tool_tip, R.id.value);
        toolTipLeft.b(Tooltip.b_2.BOTTOM_TOP);
        toolTipLeft.a((int) f.l.a.e.b_2.a(30f),
                (int) f.l.a.e.b_2.a(22f)
        );
        toolTipLeft.b(0, 0, 0, -(int) f.l.a.e.b_2.a(15f));
        // Animator property holders need API 14. The tooltip fades and scales in and out over 200
        // ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            toolTipLeft.a(PropertyValuesHolder.ofFloat(View.ALPHA, 1),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1),
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1)).setDuration(200);

            toolTipLeft.b(PropertyValuesHolder.ofFloat(View.ALPHA, 0),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0),
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0)).setDuration(200);
            toolTipLeft.setPivotX(f.l.a.e.b_2.a(45f) / 2);
            toolTipLeft.setPivotY(f.l.a.e.b_2.a(25f));
        }

        f.l.a.c.c_2 dataSet = new f.l.a.c.c_2(dateList, crList);
        dataSet.f(getResources().getColor(R.color.themeColor))
                .i(getResources().getColor(R.color.translucentThemeColor))
                .g(getResources().getColor(R.color.themeColor))
                .h(getResources().getColor(R.color.themeColor))
                .c(4f)
                .b(true)
                .d(4f)
                .d(0)
                .e(dateList.size());
        lcvAccuracy.h(Color.parseColor("#F76238"));
        lcvAccuracy.a(dataSet);

        // Handed to the chart's animation below. It indexes dateList.size() - 1 and the last
        // crList value, so both lists must be non-empty.
        Runnable animation = () -> {
            toolTipLeft.a((Rect) lcvAccuracy.b(0)
                            .get(dateList.size() - 1),
                    crList.get(crList.size() - 1)
            );
            lcvAccuracy.a(toolTipLeft, true);
        };

        // Passes 100, matching rates given in percent.
        lcvAccuracy.i(100);
        lcvAccuracy
                .a(0f, 20f)
                .b(f.l.a.d.a_2.a_3.NONE)
                .a(toolTipLeft)
                .b(new f.l.a.a.a_2()
                        .a(new BounceInterpolator())
                        .a(0)
                        .a(animation)
                );
        // post() defers the scroll until after layout, so fullScroll sees the widened chart and
        // lands on the newest dates.
        hsvAccuracy.post(() -> hsvAccuracy.fullScroll(View.FOCUS_RIGHT));
    }

    /**
     * Builds the same maps as the accuracy chart, but plots watch time and always uses the wide
     * layout.
     */
    private void showTimeChart(LearnRecordRsBean.VBean vBean) {
        List<String> nearDate30 = AppHelper.getNearDates(30);
        Collections.sort(nearDate30);

        Map<String, Integer> crMap = new HashMap<>();
        Map<String, Integer> timeMap = new HashMap<>();
        if (vBean != null && vBean.getCorrectRateList() != null && vBean.getCorrectRateList().size() != 0) {
            for (LearnRecordRsBean.VBean.CorrectRateListBean crListBean : vBean.getCorrectRateList()) {
                crMap.put(crListBean.getDate(), crListBean.getCorrectRate());
            }
        }
        if (vBean != null && vBean.getTimeList() != null && vBean.getTimeList().size() != 0) {
            for (LearnRecordRsBean.VBean.TimeListBean timeListBean : vBean.getTimeList()) {
                timeMap.put(timeListBean.getDate(), timeListBean.getWatchTimes());
            }
        }

        i_2 opt = AppHelper.buildChartData(nearDate30, crMap, timeMap);
        List<String> dateList = (List<String>) opt.opt("dateList");
        List<Float> timeList = (List<Float>) opt.opt("timeList");

        // Plotted values are the hours times ten, capped at 50
        List<Float> tmpList = new ArrayList<>();
        float totalTime = 0f;
        for (Float time : timeList) {
            totalTime += time;
            // Truncates rather than rounds. For example, 1.27 h plots as 12, and 6 h gives 60,
            // which is capped to 50. totalTime sums the unscaled hours.
            int scaledTime = (int) (time * 10);
            if (scaledTime > 50) {
                scaledTime = 50;
            }
            tmpList.add((float) scaledTime);
        }
        // A zero total prints "0小时". Otherwise one decimal is shown, so 12.34 prints "12.3小时".
        tvTimeCount.setText((totalTime == 0 ? 0 : new DecimalFormat("0.0").format(totalTime)) + "小时");

        lcvTime.e();

        // Always widened, with no seven-date check as in the accuracy chart.
        lcvTime.getLayoutParams().width = (int) (screenWidth * 30 / 7);
        lcvTime.requestLayout();

        Tooltip toolTipLeft = new Tooltip(this, R.layout.layout_line_chart_tool_tip, R.id.value);
        toolTipLeft.b(Tooltip.b_2.BOTTOM_TOP);
        toolTipLeft.a((int) f.l.a.e.b_2.a(30f), (int) f.l.a.e.b_2.a(22f));
        toolTipLeft.b(0, 0, 0, -(int) f.l.a.e.b_2.a(15f));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            toolTipLeft.a(PropertyValuesHolder.ofFloat(View.ALPHA, 1),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1),
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1)).setDuration(200);

            toolTipLeft.b(PropertyValuesHolder.ofFloat(View.ALPHA, 0),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0),
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0)).setDuration(200);
            toolTipLeft.setPivotX(f.l.a.e.b_2.a(45f) / 2);
            toolTipLeft.setPivotY(f.l.a.e.b_2.a(25f));
        }
        toolTipLeft.setUnit("h");

        f.l.a.c.c_2 dataSet = new f.l.a.c.c_2(dateList, tmpList);
        dataSet.f(getResources().getColor(R.color.themeColor))
                .i(getResources().getColor(R.color.translucentThemeColor))
                .g(getResources().getColor(R.color.themeColor))
                .h(getResources().getColor(R.color.themeColor))
                .c(4f)
                .b(true)
                .d(4f)
                .d(0)
                .e(dateList.size());

        lcvTime.h(Color.parseColor("#F76238"));
        lcvTime.a(dataSet);

        // A second set built from the raw hours goes to the chart through b(testList). The plotted
        // set above uses the scaled values.
        dataSet = new f.l.a.c.c_2(dateList, timeList);
        ArrayList<f.l.a.c.b_2> testList = new ArrayList<>();
        testList.add(dataSet);
        lcvTime.b(testList);

        Runnable animation = () -> {
            // The tooltip shows the raw last hour value, for example 0.5 where the line plots 5.
            toolTipLeft.a((Rect) lcvTime.b(0)
                            .get(dateList.size() - 1),
                    timeList.get(timeList.size() - 1)
            );
            lcvTime.a(toolTipLeft, true);
        };

        // 50 equals the cap applied to the plotted values above. The accuracy chart passes 100.
        lcvTime.i(50);
        lcvTime.a(0f, 20f)
                .b(f.l.a.d.a_2.a_3.NONE)
                .a(toolTipLeft)
                .b(new f.l.a.a.a_2()
                        .a(new BounceInterpolator())
                        .a(0)
                        .a(animation)
                );

        hsvTime.post(() -> hsvTime.fullScroll(View.FOCUS_RIGHT));
    }

}
