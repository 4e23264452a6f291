/*
 * Takes the first subject's daily practice from the question tab through submission to its report.
 * Sign-in, class choice and page 3 of the main pager bring up QuestionChildFragment. The test
 * waits 600 ms before tapping the daily entry, then builds ExaminationActivity from the intent
 * that entry started. Two questions are answered: one single choice, which moves the pager on by
 * itself, and one multiple choice confirmed by a button. The paper is then submitted with three
 * left, and the report screen built from the next started intent shows the accuracy, the counts
 * and, after one more second of main looper time, the share card.
 */
package com.aldelia.eduol.feature.question;

import static com.aldelia.eduol.AppTestSupport.find;
import static com.aldelia.eduol.AppTestSupport.nextStarted;
import static com.aldelia.eduol.AppTestSupport.tap;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.common.MainActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppraisalReportActivityTest {

    @Test
    public void dailyPracticeIsSubmittedAndReported() throws Exception {
        AppTestSupport.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Classes must be chosen before the question tab has a subject to show.
        AppTestSupport.chooseClasses(main);
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(3, false);
        QuestionChildFragment subject = AppTestSupport.fragment(main, QuestionChildFragment.class);
        // A set chapterAdapter means the subject page has loaded, so its entries answer clicks.
        waitFor(() -> subject.chapterAdapter != null, 10000);
        AppTestSupport.settle(600); // past the app's 500 ms double-click guard since the sign-in's taps
        subject.tvOneDayTest.performClick(); // 每日一练 of the first subject


        Intent next = nextStarted(10000);
        assertEquals(ExaminationActivity.class.getName(), next.getComponent().getClassName());
        // This extra marks the exam as daily practice, which sets the "每日一练" title checked below.
        assertEquals(true, next.getBooleanExtra("IS_FROM_ONE_DAY_TEST", false));
        ExaminationActivity exam = Robolectric.buildActivity(ExaminationActivity.class, next).setup().get();
        tap(exam, "我知道了");
        assertEquals("每日一练", exam.tvExaminationTitle.getText().toString());
        tap(exam, "发展的人"); // right; the exam moves on by itself
        waitFor(() -> exam.vpExamination.getCurrentItem() == 1, 5000);
        // A multiple choice question is answered only once "确认答案" is tapped after picking its
        // options.
        for (String option : new String[]{"爱国守法", "爱岗敬业", "关爱学生", "确认答案"}) tap(exam, option); // the answer A,B,C
        waitFor(() -> exam.vpExamination.getCurrentItem() == 2, 5000);
        tap(exam, "交卷");
        // Two answered and three left means the daily paper holds five questions.
        assertNotNull(find(exam.getWindow().getDecorView(), "你还有3道题没做，是否交卷"));
        tap(exam, "确定交卷");

        Intent result = nextStarted(10000);
        assertEquals(AppraisalReportActivity.class.getName(), result.getComponent().getClassName());
        AppraisalReportActivity report = Robolectric.buildActivity(AppraisalReportActivity.class, result).setup().get();
        // the stand-in marked the submitted answers
        assertEquals("100", report.tvReportAccuracy.getText().toString());
        assertEquals("做错0题，未做3题", report.tvReportWrongAndUndo.getText().toString());
        // Moving the main looper on by one second lets the delayed share card be shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // then the share card with the day's code
        waitFor(() -> find(report.getWindow().getDecorView(), "保存并分享") != null, 10000);
    }
}
