/*
 * Signs in as a new phone and opens course 401 through CourseExchangeTest.open, where the buy
 * button reads 立即评价. It checks that an empty rating is refused. It then rates with unique text and
 * 4 stars, and expects the button to switch to 立即学习. It also expects the rating to appear in the
 * ratings tab with that text, score and nickname.
 */
package com.aldelia.eduol.feature.course;

import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import com.aldelia.eduol.widget.RatingBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CourseCommentPopTest {

    @Test
    public void ratingAnExchangedCourseShowsTheCommentAndOffersStudy() throws Exception {
        AppTestSupport.signIn("13912345678"); // a new phone: the rating is its own
        CourseDetailsActivity details = CourseExchangeTest.open(401);
        assertEquals("立即评价", details.tvBuy.getText().toString());
        // Moving to the ratings tab first makes its fragment exist before the rating is sent.
        details.vpCourseDetails.setCurrentItem(2, false);
        details.tvBuy.performClick();
        AppTestSupport.tap(details, "发表评价");
        assertEquals("不能为空！", AppTestSupport.latestToast()); // nothing is sent without content

        // The nanoTime suffix makes the text unique, so the match below finds only this rating.
        String text = "试听后兑换，讲解很清晰 " + System.nanoTime();
        ((EditText) details.findViewById(R.id.et_content)).setText(text);
        ((RatingBar) details.findViewById(R.id.rb)).setSelectedNumber(4);
        AppTestSupport.settle(600); // a second tap within 500 ms counts as a double click
        AppTestSupport.tap(details, "发表评价");
        waitFor(() -> "立即学习".equals(details.tvBuy.getText().toString()), 10000);
        CourseCommentFragment ratings = (CourseCommentFragment) details.fragments.get(2);
        // A rating matches only if its content, its score of 4 and its nickname all agree.
        waitFor(() -> ratings.adapter.getData().stream().anyMatch(c -> text.equals(c.getContent()) && c.score == 4
                && "学员5678".equals(c.getNickName())), 10000);
    }
}
