/*
 * Holds the question-tab helpers that QuestionAboutActivityTest also uses, and a test that takes a
 * mock exam from its paper. firstSubject signs in, opens the question tab and waits 600 ms.
 * openList clicks an entry, checks the TYPE extra it starts with, and returns the list screen once
 * it has items. Each entry tap must come at least 600 ms after the one before, so callers settle
 * between openList calls. The exam is built with an ActivityController so it can be paused and
 * resumed, which brings up the resume-progress dialog.
 */
package com.aldelia.eduol.feature.question;

import static com.aldelia.eduol.AppTestSupport.find;
import static com.aldelia.eduol.AppTestSupport.nextStarted;
import static com.aldelia.eduol.AppTestSupport.tap;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.common.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ExamSchemaActivityTest {

    /** Taps an entry of the first subject's page and opens the list it starts. */
    static QuestionAboutActivity openList(QuestionChildFragment subject, android.view.View entry, int type) {
        entry.performClick();
        Intent intent = nextStarted(5000);
        // TYPE tells the list screen which list it is. The tests here use 1 for collections, 2 for
        // wrong answers, 3 for records, 4 for mock papers and 5 for past papers.
        assertEquals(type, intent.getIntExtra("TYPE", 0));
        QuestionAboutActivity list = Robolectric.buildActivity(QuestionAboutActivity.class, intent).setup().get();
        // The wait needs both a set adapter and at least one item, so an empty list times out.
        // Callers expecting an empty list build the screen themselves.
        waitFor(() -> list.adapter != null && list.adapter.getData().size() > 0, 10000);
        return list;
    }

    static QuestionChildFragment firstSubject() throws Exception {
        AppTestSupport.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.chooseClasses(main);
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(3, false);
        QuestionChildFragment subject = AppTestSupport.fragment(main, QuestionChildFragment.class);
        waitFor(() -> subject.chapterAdapter != null, 10000);
        AppTestSupport.settle(600); // taps within 500 ms count as one
        return subject;
    }

    @Test
    public void mockExamIsTakenFromItsPaper() throws Exception {
        QuestionChildFragment subject = firstSubject();
        QuestionAboutActivity past = openList(subject, subject.tvYearAgo, 5);
        assertEquals("综合素质历年真题", past.adapter.getItem(0).getPaperName());
        AppTestSupport.settle(600); // taps within 500 ms count as one
        QuestionAboutActivity mock = openList(subject, subject.tvSimulation, 4);
        tap(mock, "综合素质模拟卷（一）");

        Intent schemaIntent = nextStarted(5000);
        ExamSchemaActivity schema = Robolectric.buildActivity(ExamSchemaActivity.class, schemaIntent).setup().get();
        // The schema screen shows the paper's total score as seeded for this mock paper.
        assertEquals("70", schema.tvExamSchemaScore.getText().toString());
        tap(schema, "考试模式");

        Intent examIntent = nextStarted(10000);
        assertEquals(true, examIntent.getBooleanExtra("IS_EXAMINATION", false));
        // The exam is opened in exam mode on paper 801, the mock paper tapped above.
        assertEquals("801", examIntent.getStringExtra(app.config.AppConstants.PAPER_ID_KEY));
        // The controller is kept so the exam's lifecycle can be driven after setup.
        ActivityController<ExaminationActivity> controller = Robolectric.buildActivity(ExaminationActivity.class, examIntent).setup();
        ExaminationActivity exam = controller.get();
        tap(exam, "我知道了");
        tap(exam, "发展的人");
        controller.pause().resume(); // leaving and coming back offers to go on
        // One of four answered gives the "1/4" progress shown after coming back.
        assertNotNull(find(exam.getWindow().getDecorView(), "当前做题进度1/4"));
        tap(exam, "继续做题");
        tap(exam, "交卷");
        assertNotNull(find(exam.getWindow().getDecorView(), "你还有3道题没做，是否交卷"));
        tap(exam, "确定交卷");
        // Submitting a mock exam also goes on to the report screen.
        assertEquals(AppraisalReportActivity.class.getName(), nextStarted(10000).getComponent().getClassName());
    }
}
