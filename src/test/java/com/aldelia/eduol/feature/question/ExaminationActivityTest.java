/*
 * Covers the exam screen in chapter practice, a true-or-false grading case built straight from
 * JSON, and the count-up timer used when an exam is redone. The chapter test picks the second of
 * two seeded chapters and sets the large font. It answers one question wrong, marks the short
 * answer as seen by paging to it, and submits. It then waits for the chapter list to show both
 * questions done. The judge test puts a single topic into UserManager before building the screen,
 * so no chapter load is needed. answerResult is 1 for a right answer and 2 for a wrong one in
 * these asserts.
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
import com.aldelia.eduol.data.model.question.TopicRsBean;
import com.aldelia.eduol.feature.common.MainActivity;
import com.google.gson.Gson;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.CountdownTimer;
import app.util.UserManager;

@RunWith(RobolectricTestRunner.class)
public class ExaminationActivityTest {

    @Test
    public void chapterPracticeIsAnsweredAndSubmitted() throws Exception {
        AppTestSupport.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.chooseClasses(main);
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(3, false);
        QuestionChildFragment chapters = AppTestSupport.fragment(main, QuestionChildFragment.class);
        // Both seeded chapters must be listed before one is tapped by its title.
        waitFor(() -> chapters.chapterAdapter != null && chapters.chapterAdapter.getData().size() == 2, 10000);
        // Waiting 300 ms gets past the guard against taps in quick succession since sign-in.
        AppTestSupport.settle(300);
        tap(main, "第二章 教育法律法规");

        Intent next = nextStarted(10000);
        assertEquals(ExaminationActivity.class.getName(), next.getComponent().getClassName());
        // 1002 is the id of the second seeded chapter.
        assertEquals(1002, next.getIntExtra("CHAPTER_ID", 0));
        ExaminationActivity exam = Robolectric.buildActivity(ExaminationActivity.class, next).setup().get();
        tap(exam, "我知道了"); // the first-time tip
        exam.ivExaminationSetting.performClick(); // settings: the big font
        AppTestSupport.settle(50);
        tap(exam, "大");
        SingleChoiceFragment first = (SingleChoiceFragment) exam.fragments.get(0);
        // Text size is in pixels, so dividing by scaledDensity gives sp. The large font sets 20
        // sp, with 0.1 allowed for rounding.
        assertEquals(20, first.tvSingleChoiceTitle.getTextSize() / first.getResources().getDisplayMetrics().scaledDensity, 0.1);
        tap(exam, "《教师法》"); // a wrong pick shows the analysis and stays
        // The wrong pick is stored as answerResult 2.
        assertEquals(2, exam.topic.getV().get(0).getAnswerResult());
        exam.vpExamination.setCurrentItem(1, false); // the short answer counts as seen

        tap(exam, "答题卡");
        tap(exam, "交卷");
        // This dialog appears only when every question counts as done, which needs both the wrong
        // answer and the seen short answer.
        assertNotNull(find(exam.getWindow().getDecorView(), "您已做完所有试题，点击交卷？"));
        tap(exam, "确定交卷");
        Intent report = nextStarted(10000);
        assertEquals(AppraisalReportActivity.class.getName(), report.getComponent().getClassName());

        // the stand-in counted both answers: the chapter list shows them done
        waitFor(() -> chapters.chapterAdapter.getItem(1).getDidQuestionNum() == 2, 10000);
    }

    @Test
    public void aTrueOrFalseQuestionAnsweredWrongIsGradedOnTheSecondOption() throws Exception {
        AppTestSupport.signIn();
        // The topic is set straight into UserManager, so the screen shows this one judge question.
        // Its options are a "对" and b "错", and its answer is "错误".
        UserManager.getInstance().setCurrentTopics(new Gson().fromJson("{\"S\": \"1\", \"V\": [{\"id\": 5003, \"questionTypeId\": 3,"
                + " \"questionTitle\": \"体罚是一种教育手段。\", \"a\": \"对\", \"b\": \"错\", \"obAnswer\": \"错误\"}]}", TopicRsBean.class));
        // The intent gives ANSWER_TIME "120" and turns exam mode off, so the answer is graded as
        // soon as it is tapped.
        ExaminationActivity exam = Robolectric.buildActivity(ExaminationActivity.class, new Intent()
                .putExtra("ANSWER_TIME", "120").putExtra("IS_EXAMINATION", false)).setup().get();
        tap(exam, "我知道了");
        tap(exam, "错");
        // Tapping "错" matches the answer "错误", so the result is 1, right.
        assertEquals(1, exam.topic.getV().get(0).getAnswerResult());
        // The reference answer is shown as the letter of the matching option, B for the second.
        assertEquals("B", ((JudgeFragment) exam.fragments.get(0)).tvExaminationAnalysisReference.getText().toString());
    }

    @Test
    public void aRedoneExamCountsItsTimeFromTheStart() throws Exception {
        // the exam's timer is paused when its report opens, and a redo starts a new one
        List<Long> first = new CopyOnWriteArrayList<>();
        // The lists are CopyOnWriteArrayList so waitFor can read them while the timers add ticks.
        List<Long> redo = new CopyOnWriteArrayList<>();
        // Each timer counts up and passes its count to the listener made by ticksInto.
        CountdownTimer exam = new CountdownTimer(120, ticksInto(first));
        exam.start();
        // After two ticks the first timer's count is past 1, so a carried-over count would show up
        // in the redo.
        waitFor(() -> first.size() == 2, 5000);
        // The first timer is paused, not cancelled, as the exam's timer is when its report opens.
        exam.setPaused(true);
        CountdownTimer again = new CountdownTimer(120, ticksInto(redo));
        again.start();
        waitFor(() -> !redo.isEmpty(), 5000);
        // The redo's first tick is 1, so the new timer counts from the start instead of going on
        // from the paused one.
        assertEquals(Long.valueOf(1), redo.get(0));
        // Both timers are cancelled so neither keeps ticking after the test.
        exam.cancel();
        again.cancel();
    }

    /**
     * Records each count-up value in order and adds -1 on finish, so a finished timer can be told
     * apart from a ticking one.
     */
    private static CountdownTimer.CountdownListener ticksInto(List<Long> ticks) {
        return new CountdownTimer.CountdownListener() {
            @Override
            public void onTick(long countup) {
                ticks.add(countup);
            }

            @Override
            public void onFinish() {
                ticks.add(-1L);
            }
        };
    }
}
