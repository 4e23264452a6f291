/*
 * Exercises the job intention list and its editor against the backend's seeded resume. The first
 * test adds an intention through each picker in turn, sees it listed and deletes it. It then
 * deletes the seeded intention and checks the counter and the add row. The second test grows the
 * seeded intentions to three in the backend data before the list opens, so the add row stays
 * hidden until one is deleted.
 */
package com.aldelia.eduol.feature.employment.ui;

import static com.aldelia.eduol.AppTestSupport.find;
import static com.aldelia.eduol.AppTestSupport.nextStarted;
import static com.aldelia.eduol.AppTestSupport.tap;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Add a job intention with its pickers, see it in the list, and delete it. */
@RunWith(RobolectricTestRunner.class)
public class EditIntentionActivityTest {

    @Test
    public void addedIntentionIsListedUntilDeletedAndTheLastDeletedEmptiesTheList() throws Exception {
        AppTestSupport.signIn();
        IntenttionListActivity list = Robolectric.buildActivity(IntenttionListActivity.class).setup().get();
        View rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> find(rows, "小学语文教师") != null, 10000);
        tap(list, "添加求职意向");
        // nextStarted returns the intent the list just started, so the editor is built with the
        // same extras the app passed.
        EditIntentionActivity edit = Robolectric.buildActivity(EditIntentionActivity.class, nextStarted(5000)).setup().get();

        // Type and salary open wheel pickers inside the screen, which iv_ok confirms. Industry,
        // station, city and ability start other activities, whose results pick hands back to the
        // editor.
        edit.mTypeEditTv.performClick();
        edit.findViewById(R.id.iv_ok).performClick();
        edit.mIndustryEditTv.performClick();
        EmploymentTestSupport.pick(edit, TradesCategoriesActivity.class, "学前教育");
        edit.mStationEditTv.performClick();
        EmploymentTestSupport.pick(edit, PositionTypeActivity.class, "幼儿园教师");
        edit.mCityEditTv.performClick();
        EmploymentTestSupport.pick(edit, CitySelectActivity.class, "深圳市");
        edit.mSalaryEditTv.performClick();
        // The salary choices have to load before the wheel can be confirmed.
        waitFor(() -> find(edit.getWindow().getDecorView(), "4K以下") != null, 10000);
        edit.findViewById(R.id.iv_ok).performClick();
        edit.mAbilityEditTv.performClick();
        EmploymentTestSupport.pick(edit, PersonalEditResumeActivity.class, "家校沟通", "保存");
        tap(edit, "保存");
        waitFor(edit::isFinishing, 10000);

        waitFor(() -> find(rows, "幼儿园教师") != null && find(rows, "家校沟通") != null, 10000);
        delete(list, "幼儿园教师");
        waitFor(() -> find(rows, "幼儿园教师") == null, 10000);
        assertNull(find(rows, "家校沟通"));
        // The counter reads current over maximum; once the new intention is gone only the seeded
        // one is left, so it shows 1 of 3.
        assertEquals("（1/3）", list.tv_intenttion_num.getText().toString());

        // the last one deleted: the stand-in answers 102 (no data), and the list empties
        delete(list, "小学语文教师");
        waitFor(() -> "（0/3）".equals(list.tv_intenttion_num.getText().toString()), 10000);
        assertNull(find(rows, "小学语文教师"));
        // With no intentions left, the add row is visible again.
        assertEquals(View.VISIBLE, list.ll_add_intenttion.getVisibility());
    }

    @Test
    public void addRowComesBackWhenOneOfThreeIntentionsIsDeleted() throws Exception {
        AppTestSupport.signIn();
        // two more intentions beside the demo one make the three allowed
        com.google.gson.JsonArray wants = AppTestSupport.backendData().getAsJsonObject("resume").getAsJsonArray("intentions");
        // Each copy of the first seeded intention gets id 7611 plus the current list size. With
        // one seeded entry that gives 7612, then 7613.
        for (String title : new String[]{"初中数学教师", "高中英语教师"}) {
            com.google.gson.JsonObject want = wants.get(0).getAsJsonObject().deepCopy();
            want.addProperty("id", 7611 + wants.size());
            want.addProperty("positionName", title);
            wants.add(want);
        }
        // The list is built only after the data is grown, because it loads the intentions during
        // setup.
        IntenttionListActivity list = Robolectric.buildActivity(IntenttionListActivity.class).setup().get();
        waitFor(() -> "（3/3）".equals(list.tv_intenttion_num.getText().toString()), 10000);
        assertEquals(View.GONE, list.ll_add_intenttion.getVisibility());

        delete(list, "初中数学教师");
        waitFor(() -> "（2/3）".equals(list.tv_intenttion_num.getText().toString()), 10000);
        assertEquals(View.VISIBLE, list.ll_add_intenttion.getVisibility());
    }

    /**
     * Tapping a listed title opens that intention's editor. The helper deletes it, confirms, and
     * waits until the editor finishes before the list is checked.
     */
    private static void delete(IntenttionListActivity list, String title) {
        tap(list, title);
        EditIntentionActivity saved = Robolectric.buildActivity(EditIntentionActivity.class, nextStarted(5000)).setup().get();
        tap(saved, "删除");
        tap(saved, "确认 ");
        waitFor(saved::isFinishing, 10000);
    }
}
