/*
 * Reviews the first subject's wrong-answer and collection lists, removes a question from each, and
 * reopens a practice record. The lists are opened through ExamSchemaActivityTest's helpers with at
 * least 600 ms between entry taps. reviewAndRemove opens the list's first chapter in review mode,
 * checks the question is there, removes it and waits for the confirming toast. After the removal,
 * the wrong-answer list is rebuilt by hand, because openList would wait forever on an empty list.
 * Then the record list's seeded entry, at its last index, leads to the practice schema.
 */
package com.aldelia.eduol.feature.question;

import static com.aldelia.eduol.AppTestSupport.nextStarted;
import static com.aldelia.eduol.AppTestSupport.tap;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.aldelia.eduol.AppTestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuestionAboutActivityTest {

    /** Opens the list's first chapter as a review and removes its question there. */
    private static void reviewAndRemove(QuestionAboutActivity list, String question) {
        // The first row is clicked through its view holder, which exists because the list has
        // already shown items.
        list.rvQuestionAbout.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = nextStarted(10000);
        // Rows of both lists open the exam in review mode, marked by this extra.
        assertEquals(true, intent.getBooleanExtra("IS_WRONG_OR_COLLECTION", false));
        ExaminationActivity review = Robolectric.buildActivity(ExaminationActivity.class, intent).setup().get();
        // The tip is shown only on the first visit, so later reviews in the same run skip the tap.
        if (review.rlTip.isShown()) {
            tap(review, "我知道了"); // the first-time tip
        }
        assertNotNull(AppTestSupport.find(review.getWindow().getDecorView(), question));
        tap(review, "移除");
        waitFor(() -> "移除成功，下次进入不再展示该题目".equals(AppTestSupport.latestToast()), 10000);
    }

    @Test
    public void wrongAnswersAndCollectionsAreReviewedAndRemovedAndRecordsReopened() throws Exception {
        QuestionChildFragment subject = ExamSchemaActivityTest.firstSubject();
        // TYPE 2 is the wrong-answer list, and its first row is the chapter the seeded wrong
        // answer belongs to.
        QuestionAboutActivity wrong = ExamSchemaActivityTest.openList(subject, subject.tvWrong, 2);
        assertEquals("第二章 教育法律法规", wrong.adapter.getItem(0).getPaperName());
        reviewAndRemove(wrong, "我国教育法律体系中，处于“母法”地位的是（ ）。");

        AppTestSupport.settle(600);
        QuestionAboutActivity collected = ExamSchemaActivityTest.openList(subject, subject.flCollection, 1);
        // The collection row counts its questions, one in the seed.
        assertEquals("共1题", ((android.widget.TextView) collected.rvQuestionAbout.findViewHolderForAdapterPosition(0).itemView
                .findViewById(com.aldelia.eduol.R.id.tv_item_question_about_info)).getText().toString());
        reviewAndRemove(collected, "下列属于教师职业道德规范的有（ ）。");

        // the stand-in dropped the wrong answer: its list comes back empty
        AppTestSupport.settle(600);
        // The list is opened without openList, which waits for at least one item.
        subject.tvWrong.performClick();
        QuestionAboutActivity wrongAgain = Robolectric.buildActivity(QuestionAboutActivity.class, nextStarted(5000)).setup().get();
        waitFor(() -> AppTestSupport.find(wrongAgain.getWindow().getDecorView(), "暂无错题") != null, 10000);

        AppTestSupport.settle(600);
        QuestionAboutActivity records = ExamSchemaActivityTest.openList(subject, subject.flRecord, 3);
        // Records are listed newest first, so the seeded record sits at the last index.
        int seeded = records.adapter.getData().size() - 1; // newest first
        assertEquals("901", records.adapter.getItem(seeded).getDidRecordId());
        // The last row may be off screen and have no view holder until it is scrolled to and laid
        // out.
        records.rvQuestionAbout.scrollToPosition(seeded);
        AppTestSupport.settle(100);
        records.rvQuestionAbout.findViewHolderForAdapterPosition(seeded).itemView.performClick();
        Intent schema = nextStarted(10000);
        assertEquals(ExamSchemaActivity.class.getName(), schema.getComponent().getClassName());
        // A chapter-practice record reopens its schema titled "章节练习".
        assertEquals("章节练习", Robolectric.buildActivity(ExamSchemaActivity.class, schema).setup().get()
                .tvExamSchemaTitle.getText().toString());
    }
}
