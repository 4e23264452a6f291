/*
 * Drives the study report from a subject row on the exam screen. Clicking the report entry must
 * start a screen for course 101. That screen must show the practised time, a 30-entry accuracy
 * chart much wider than its scrolling frame, and a share sheet that offers to save an image.
 */
package com.aldelia.eduol.feature.question;

import static com.aldelia.eduol.AppTestSupport.nextStarted;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.aldelia.eduol.AppTestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StudyReportActivityTest {

    @Test
    public void studyReportChartsTheLastThirtyDays() throws Exception {
        QuestionChildFragment subject = ExamSchemaActivityTest.firstSubject();
        subject.flReport.performClick();
        Intent intent = nextStarted(5000);
        assertEquals(101, intent.getIntExtra("COURSE_ID", 0));
        StudyReportActivity report = Robolectric.buildActivity(StudyReportActivity.class, intent).setup().get();
        // yesterday's seeded practice: 300 s
        waitFor(() -> "0.1小时".equals(report.tvTimeCount.getText().toString()), 10000);
        // Two more seconds of main-looper time let chart work posted after the time text run
        // before the chart's entries and widths are read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(30, report.lcvAccuracy.getEntriesArea(0).size());
        // The chart must be more than four times the width of its horizontal scroll frame, so the
        // 30 days scroll rather than squeeze.
        assertTrue("the chart scrolls across 30 days", report.lcvAccuracy.getWidth() > 4 * report.hsvAccuracy.getWidth());
        AppTestSupport.tap(report, "分享");
        assertNotNull(AppTestSupport.find(report.getWindow().getDecorView(), "保存图片"));
    }
}
