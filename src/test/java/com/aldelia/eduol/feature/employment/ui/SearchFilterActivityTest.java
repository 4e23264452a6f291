/*
 * Checks the job filter screen and two of its "more" pickers. The first test waits for the five
 * filter rows and picks an industry in row 3 and a certificate in row 4. It then reads back, in
 * row order, the tags the screen returns under "selectTagList". The second test empties the
 * backend's industries list to reach the industry picker's empty page. The pick helper scrolls a
 * row into view before clicking its "more" button, because only rows that are laid out have a view
 * holder.
 */
package com.aldelia.eduol.feature.employment.ui;

import static com.aldelia.eduol.AppTestSupport.tap;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.SearchFilterTag;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The filter screen, with its industry and certificate pickers. */
@RunWith(RobolectricTestRunner.class)
public class SearchFilterActivityTest {

    @Test
    public void filtersReturnChosenTagsWithPickedIndustryAndCertificate() throws Exception {
        AppTestSupport.startBackend();
        SearchFilterActivity filter = Robolectric.buildActivity(SearchFilterActivity.class,
                new Intent().putExtra("filterType", 1)).setup().get();
        // The rows come from the backend, so the picks below wait until all five are there.
        waitFor(() -> filter.filterAdapter.getData().size() == 5, 10000);

        pick(filter, 3, TradesCategoriesActivity.class, "职业培训");
        pick(filter, 4, CredentialsTypeActivity.class, "普通话二级甲等");
        tap(filter, "确定");

        List<String> chosen = new ArrayList<>();
        for (SearchFilterTag tag : (List<SearchFilterTag>) shadowOf(filter).getResultIntent().getSerializableExtra("selectTagList")) {
            chosen.add(tag.getSuperId() + "=" + tag.getId());
        }
        // Every row returns one tag in row order, so untouched rows report id 0. Industry 13 and
        // credentials 3 are the seeded ids of the two picked entries.
        assertEquals("[educationId=0, experienceId=0, salaryId=0, industryId=13, credentialsId=3]", chosen.toString());
    }

    @Test
    public void industryPickerShowsTheEmptyPageWhenNoIndustryIsListed() throws Exception {
        AppTestSupport.startBackend();
        // Replacing the seeded "industries" array with an empty one makes the backend answer the
        // picker with no entries.
        AppTestSupport.backendData().add("industries", new com.google.gson.JsonArray());
        TradesCategoriesActivity trades = Robolectric.buildActivity(TradesCategoriesActivity.class).setup().get();
        // the stand-in answers the empty list with code 102
        waitFor(() -> AppTestSupport.find(trades.getWindow().getDecorView(), "暂无数据") != null, 10000);
    }

    /** Opens the "more" picker of a filter row and taps a tag there. */
    static void pick(SearchFilterActivity filter, int row, Class<? extends Activity> picker, String tag) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the row
        // is scrolled to first.
        filter.search_filter_recyclerview.scrollToPosition(row);
        // Waiting 200 ms lets the scroll's layout pass run before the view holder is looked up.
        AppTestSupport.settle(200);
        filter.search_filter_recyclerview.findViewHolderForAdapterPosition(row).itemView
                .findViewById(R.id.item_search_filter_more).performClick();
        EmploymentTestSupport.pick(filter, picker, tag);
    }
}
