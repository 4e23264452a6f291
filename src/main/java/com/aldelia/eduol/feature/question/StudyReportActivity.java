/*
 * Shows a learning report for the signed-in user: one request fetches the record on an IO thread
 * and, back on the main thread, fills the day, answer and accuracy counters and draws two line
 * charts over the last 30 dates, one for correct rate and one for study hours. Both chart methods
 * rebuild the same date axis and per-date maps, then use AppHelper.buildChartData to turn them
 * into aligned label and value lists. learnRecord stays null until a successful response, which
 * keeps the share popup closed, and the two clickable frames route through onViewClicked.
 */
package com.aldelia.eduol.feature.question;

import android.animation.PropertyValuesHolder;
import android.graphics.Color;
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
import app.util.UserManager;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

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

    /**
     * Screen width in pixels, the unit for both chart widths; set in initData before the request
     * whose result draws the charts.
     */
    public int screenWidth;
    public int courseId;
    /**
     * Set only by a response with status 1; showSharePop returns early while it is null.
     */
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
        courseId = getIntent().getIntExtra("COURSE_ID", -1);
        loadLearnRecord();
    }

    private void loadLearnRecord() {
        // The request runs on an IO thread and results are observed on the main thread, so both
        // callbacks may touch views directly.
        RetrofitHelper.getQuestionService()
                .getLearnRecord(UserManager.getInstance().getUserId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsBean -> {
                    // Any status other than 1 leaves the counters unchanged and draws no chart,
                    // unlike the error callback, which draws both charts empty.
                    switch (rsBean.getS()) {
                        case "1":
                            learnRecord = rsBean.getV();
                            tvDayCount.setText(rsBean.getV().getContinousDay() + "天");
                            tvTopicCount.setText(String.valueOf(rsBean.getV().getTotalAnswerNum()));
                            tvPercent.setText(rsBean.getV().getCorrectRate() + "%");
                            showAccuracyChart(rsBean.getV());
                            showTimeChart(rsBean.getV());
                            break;
                    }
                }, throwable -> {
                    // With null, both chart methods build empty maps, so the charts still get the
                    // 30-date axis from buildChartData.
                    showAccuracyChart(null);
                    showTimeChart(null);
                    throwable.printStackTrace();
                });
    }

    private void showGroupPop() {
        new XPopup.Builder(activityContext)
                .asCustom(new StudyReportGroupPop(activityContext))
                .show();
    }

    private void showSharePop() {
        if (learnRecord == null) {
            return;
        }
        new XPopup.Builder(activityContext)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(new StudyReportSharePop(activityContext, learnRecord))
                .show();
    }

    @OnClick({R.id.fl_share, R.id.fl_group})
    public void onViewClicked(View view) {
        // fl_share opens the share popup only once data has loaded; fl_group launches
        // AppHelper.launchArticlePage.
        switch (view.getId()) {
            case R.id.fl_share:
                showSharePop();
                break;
            case R.id.fl_group:
                AppHelper.launchArticlePage();
                break;
        }
    }

    private void showAccuracyChart(LearnRecordRsBean.VBean vBean) {
        // Sorted as strings, so the axis follows the natural order of the date text; the last
        // entry is the one the tooltip marks and the scroll reveals.
        List<String> nearDate30 = AppHelper.getNearDates(30);
        Collections.sort(nearDate30);

        // Keyed by date string; a repeated date keeps the value listed last, and a null or empty
        // server list leaves its map empty. Only crList is read back in this method.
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

        JSONObject opt = AppHelper.buildChartData(nearDate30, crMap, timeMap);
        // opt returns plain Objects, so these casts assume buildChartData stored lists of these
        // element types under these keys.
        List<String> dateList = (List<String>) opt.opt("dateList");
        List<Float> crList = (List<Float>) opt.opt("crList");

        // Clears data from a previous call so sets do not pile up.
        lcvAccuracy.reset();

        // More than seven points makes the chart 30/7 screens wide so about seven dates fit on
        // screen and the rest scroll; for a 1080 px screen that is 1080 * 30 / 7 = 4628 px after
        // integer division. Seven or fewer points use one screen width.
        if (dateList.size() > 7) {
            lcvAccuracy.getLayoutParams().width = screenWidth * 30 / 7;
            lcvAccuracy.requestLayout();
        } else {
            lcvAccuracy.getLayoutParams().width = screenWidth;
            lcvAccuracy.requestLayout();
        }

        // The tooltip box is 30 by 22 dp with a bottom margin of minus 15 dp, all converted to
        // pixels for this device.
        Tooltip toolTipLeft = new Tooltip(this, R.layout.layout_line_chart_tool_tip, R.id.value);
        toolTipLeft.setVerticalAlignment(Tooltip.Alignment.BOTTOM_TOP);
        toolTipLeft.setDimensions((int) com.db.chart.util.Tools.fromDpToPx(30f),
                (int) com.db.chart.util.Tools.fromDpToPx(22f)
        );
        toolTipLeft.setMargins(0, 0, 0, -(int) com.db.chart.util.Tools.fromDpToPx(15f));
        // Enter and exit animations are set only on API 14 and above; below that the tooltip
        // appears without them. Scaling pivots at 22.5 dp across and 25 dp down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            toolTipLeft.setEnterAnimation(PropertyValuesHolder.ofFloat(View.ALPHA, 1),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1),
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1)).setDuration(200);

            toolTipLeft.setExitAnimation(PropertyValuesHolder.ofFloat(View.ALPHA, 0),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0),
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0)).setDuration(200);
            toolTipLeft.setPivotX(com.db.chart.util.Tools.fromDpToPx(45f) / 2);
            toolTipLeft.setPivotY(com.db.chart.util.Tools.fromDpToPx(25f));
        }

        // Labels and values pair by index, and endAt(dateList.size()) draws every point, so both
        // lists must have the same length.
        com.db.chart.model.LineSet dataSet = new com.db.chart.model.LineSet(dateList, crList);
        dataSet.setColor(getResources().getColor(R.color.themeColor))
                .setFill(getResources().getColor(R.color.translucentThemeColor))
                .setDotsColor(getResources().getColor(R.color.themeColor))
                .setDotsStrokeColor(getResources().getColor(R.color.themeColor))
                .setThickness(4f)
                .setSmooth(true)
                .setDotsRadius(4f)
                .beginAt(0)
                .endAt(dateList.size());
        lcvAccuracy.setLabelsColor(Color.parseColor("#F76238"));
        lcvAccuracy.addData(dataSet);

        // Runs when the show animation ends and places the tooltip over the last point with the
        // last value, which requires dateList and crList to be non-empty.
        Runnable animation = () -> {
            toolTipLeft.prepare(lcvAccuracy.getEntriesArea(0)
                            .get(dateList.size() - 1),
                    crList.get(crList.size() - 1)
            );
            lcvAccuracy.showTooltip(toolTipLeft, true);
        };

        lcvAccuracy.setStep(100);
        lcvAccuracy
                .setAxisBorderValues(0f, 20f)
                .setYLabels(com.db.chart.renderer.AxisRenderer.LabelPosition.NONE)
                .setTooltips(toolTipLeft)
                .show(new com.db.chart.animation.Animation()
                        .setInterpolator(new BounceInterpolator())
                        .fromAlpha(0)
                        .withEndAction(animation)
                );
        // post waits until the pending layout with the new width is done, so fullScroll can reach
        // the right end where the latest dates are.
        hsvAccuracy.post(() -> hsvAccuracy.fullScroll(View.FOCUS_RIGHT));
    }

    private void showTimeChart(LearnRecordRsBean.VBean vBean) {
        // Prepares dates and maps exactly as showAccuracyChart does; here only the timeList output
        // is used.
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

        JSONObject opt = AppHelper.buildChartData(nearDate30, crMap, timeMap);
        List<String> dateList = (List<String>) opt.opt("dateList");
        List<Float> timeList = (List<Float>) opt.opt("timeList");

        // Plotted values are the hours times ten, capped at 50
        List<Float> scaledTimes = new ArrayList<>();
        float totalTime = 0f;
        // Example: 0.25 h becomes 2 because the cast truncates 2.5, 3.0 h becomes 30, and 6.2 h
        // becomes 62 and then 50. totalTime adds the raw hours, so the cap does not affect the
        // total.
        for (Float time : timeList) {
            totalTime += time;
            int scaledTime = (int) (time * 10);
            if (scaledTime > 50) {
                scaledTime = 50;
            }
            scaledTimes.add((float) scaledTime);
        }
        // A zero total prints as 0, any other total with one decimal, e.g. 12.34 becomes 12.3,
        // followed by the hours suffix.
        tvTimeCount.setText((totalTime == 0 ? 0 : new DecimalFormat("0.0").format(totalTime)) + "小时");

        lcvTime.reset();

        // This chart is always 30/7 screens wide, whatever the number of points.
        lcvTime.getLayoutParams().width = screenWidth * 30 / 7;
        lcvTime.requestLayout();

        Tooltip toolTipLeft = new Tooltip(this, R.layout.layout_line_chart_tool_tip, R.id.value);
        toolTipLeft.setVerticalAlignment(Tooltip.Alignment.BOTTOM_TOP);
        toolTipLeft.setDimensions((int) com.db.chart.util.Tools.fromDpToPx(30f), (int) com.db.chart.util.Tools.fromDpToPx(22f));
        toolTipLeft.setMargins(0, 0, 0, -(int) com.db.chart.util.Tools.fromDpToPx(15f));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            toolTipLeft.setEnterAnimation(PropertyValuesHolder.ofFloat(View.ALPHA, 1),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1),
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1)).setDuration(200);

            toolTipLeft.setExitAnimation(PropertyValuesHolder.ofFloat(View.ALPHA, 0),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0),
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0)).setDuration(200);
            toolTipLeft.setPivotX(com.db.chart.util.Tools.fromDpToPx(45f) / 2);
            toolTipLeft.setPivotY(com.db.chart.util.Tools.fromDpToPx(25f));
        }
        toolTipLeft.setUnit("h");

        com.db.chart.model.LineSet dataSet = new com.db.chart.model.LineSet(dateList, scaledTimes);
        dataSet.setColor(getResources().getColor(R.color.themeColor))
                .setFill(getResources().getColor(R.color.translucentThemeColor))
                .setDotsColor(getResources().getColor(R.color.themeColor))
                .setDotsStrokeColor(getResources().getColor(R.color.themeColor))
                .setThickness(4f)
                .setSmooth(true)
                .setDotsRadius(4f)
                .beginAt(0)
                .endAt(dateList.size());

        lcvTime.setLabelsColor(Color.parseColor("#F76238"));
        lcvTime.addData(dataSet);

        // A second set built from the raw hours goes to the chart through addData(chartSets). The plotted
        // set above uses the scaled values.
        dataSet = new com.db.chart.model.LineSet(dateList, timeList);
        ArrayList<com.db.chart.model.ChartSet> chartSets = new ArrayList<>();
        chartSets.add(dataSet);
        lcvTime.addData(chartSets);

        // The tooltip gets the last raw hour value while the plotted point uses the scaled one;
        // with 6.2 h the tooltip gets 6.2 while the dot sits at 50.
        Runnable animation = () -> {
            toolTipLeft.prepare(lcvTime.getEntriesArea(0)
                            .get(dateList.size() - 1),
                    timeList.get(timeList.size() - 1)
            );
            lcvTime.showTooltip(toolTipLeft, true);
        };

        lcvTime.setStep(50);
        lcvTime.setAxisBorderValues(0f, 20f)
                .setYLabels(com.db.chart.renderer.AxisRenderer.LabelPosition.NONE)
                .setTooltips(toolTipLeft)
                .show(new com.db.chart.animation.Animation()
                        .setInterpolator(new BounceInterpolator())
                        .fromAlpha(0)
                        .withEndAction(animation)
                );

        // Scrolls to the latest dates once layout has applied the widened chart.
        hsvTime.post(() -> hsvTime.fullScroll(View.FOCUS_RIGHT));
    }

}
