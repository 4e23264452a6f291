/*
 * Opens the main screen, taps the toolbar title to open the stage chooser, and picks 小学 then
 * 教师资格证. It then checks that the popup closed, that the title shows the stage, and that the user
 * manager holds the new module and sub-course ids. It also checks that the question tab lists the
 * matching subjects.
 */
package com.aldelia.eduol.feature.counsel;

import static com.aldelia.eduol.AppTestSupport.find;
import static com.aldelia.eduol.AppTestSupport.tap;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.util.UserManager;
import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.feature.common.MainActivity;
import com.aldelia.eduol.feature.question.QuestionFragment;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChoiceClassesPopTest {

    @Test
    public void chosenStageSetsTheTitleAndTheQuestionTabs() throws Exception {
        AppTestSupport.startBackend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tbMain.titleView.performClick();
        // "中学" appears only while the chooser is shown, so its presence marks the popup as open
        // and its absence later marks it as closed.
        waitFor(() -> find(main.getWindow().getDecorView(), "中学") != null, 10000);
        tap(main, "小学");
        tap(main, "教师资格证");

        assertNull("the popup closed", find(main.getWindow().getDecorView(), "中学"));
        assertEquals("小学", main.tbMain.titleView.getText().toString());
        assertEquals("1", UserManager.getInstance().getModule().getId());
        // Index 3 of the main fragments is the question tab, whose titles follow the chosen stage.
        QuestionFragment questions = (QuestionFragment) main.fragments.get(3);
        assertEquals(Arrays.asList("综合素质", "教育教学知识与能力"), questions.titles);
        assertEquals("201", UserManager.getInstance().getSubCourseId());
    }
}
