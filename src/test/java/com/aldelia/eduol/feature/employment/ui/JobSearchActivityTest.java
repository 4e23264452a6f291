/*
 * Checks job and company search end to end. Typing a keyword fills the suggestion list, the search
 * button fills the result pager, and the filter screen's result is fed back by hand. A new search
 * screen then shows the kept keyword. The filter screen is built from the exact intent the search
 * screen started, and its result intent is returned to the search screen with RESULT_OK. That
 * mirrors the real round trip, which Robolectric does not run on its own. The second test opens
 * the screen on company search with curSearchType 2 and checks that company suggestions arrive
 * even when no city has been chosen.
 */
package com.aldelia.eduol.feature.employment.ui;

import static com.aldelia.eduol.AppTestSupport.find;
import static com.aldelia.eduol.AppTestSupport.nextStarted;
import static com.aldelia.eduol.AppTestSupport.tap;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Search jobs or companies, with suggestions, history and filters. */
@RunWith(RobolectricTestRunner.class)
public class JobSearchActivityTest {

    @Test
    public void searchSuggestsShowsJobsAndCompaniesAppliesFiltersAndKeepsHistory() throws Exception {
        AppTestSupport.startBackend();
        JobSearchActivity search = Robolectric.buildActivity(JobSearchActivity.class).setup().get();
        View root = search.getWindow().getDecorView();
        ((EditText) search.findViewById(R.id.job_search_input)).setText("幼儿");
        waitFor(() -> find(search.mQuickRv, "幼儿园教师") != null, 10000);

        tap(search, "搜索");
        waitFor(() -> find(search.mResultPager, "幼儿园教师") != null, 10000);
        // Fragment 0 of the pager holds job results, and the absence of an unrelated job shows the
        // keyword narrowed the list.
        assertNull(find(search.resultFragments.get(0).getView(), "小学语文教师"));

        // filters: the job page gets what the filter screen returns
        tap(search, "筛选");
        // The started intent is kept because it is both the filter screen's input and the request
        // that receiveResult must match.
        Intent filterStart = nextStarted(5000);
        // The job filter is started with filterType 1, the same value the filter screen's own test
        // uses to get its five job filter rows.
        assertEquals(1, filterStart.getIntExtra("filterType", 0));
        Activity filter = Robolectric.buildActivity(SearchFilterActivity.class, filterStart).setup().get();
        waitFor(() -> find(filter.getWindow().getDecorView(), "本科") != null, 10000);
        tap(filter, "本科");
        tap(filter, "确定");
        // The result is handed back by hand because Robolectric does not deliver a finished
        // activity's result to the activity that started it.
        shadowOf(search).receiveResult(filterStart, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        SearchResultFragment jobs = (SearchResultFragment) search.resultFragments.get(0);
        // Tapping that degree tag turns into educationId 2 on the job page, which then reloads its
        // list with it.
        assertEquals(2, jobs.educationId);
        waitFor(() -> find(jobs.getView(), "幼儿园班主任") != null, 10000);
        // Once filtered, the kindergarten teacher job drops out and the head-teacher job stays, so
        // the degree filter reached the query.
        assertNull(find(jobs.getView(), "幼儿园教师"));

        // This tab switches the pager to company results for the same keyword.
        tap(search, "搜企业");
        waitFor(() -> find(search.mResultPager, "彩虹幼儿园") != null, 10000);
        assertNull(find(search.mResultPager, "阳光实验小学"));

        // the keyword is kept: a new search screen lists it and runs it again on a tap
        JobSearchActivity again = Robolectric.buildActivity(JobSearchActivity.class).setup().get();
        tap(again, "幼儿");
        waitFor(() -> find(again.mResultPager, "幼儿园教师") != null, 10000);
        assertEquals("幼儿", again.mSearchEdit.getText().toString());
    }

    @Test
    public void companySuggestionsComeWithNoCityPickedOrLocated() throws Exception {
        AppTestSupport.startBackend();
        // curSearchType 2 opens the screen on company search, so the typed text brings company
        // suggestions.
        JobSearchActivity search = Robolectric.buildActivity(JobSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JobSearchActivity.class).putExtra("curSearchType", 2)).setup().get();
        search.mSearchEdit.setText("阳光");
        waitFor(() -> find(search.mQuickRv, "阳光实验小学") != null, 10000);
    }
}
