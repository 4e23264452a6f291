/*
 * Walks the search flow. Opening the search screen with TYPE 0 shows hot words, and a query starts
 * SearchResultActivity with the word as DATA; each result tab is then switched to and checked for
 * a seeded title. Later queries use the result screen's own field, and tapping a post row opens
 * PostsDetailsActivity. Reopening search checks the stored history, a tap on a history word, and
 * that the delete icon clears the history for later screens too.
 */
package com.aldelia.eduol.feature.common.search;

import static com.aldelia.eduol.AppTestSupport.nextStarted;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /** The search screen as the main toolbar opens it from the news tab. */
    private static SearchActivity openSearch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("TYPE", 0);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // llHot turning visible is taken as the sign that the screen has loaded.
        waitFor(() -> search.llHot.getVisibility() == View.VISIBLE, 10000);
        return search;
    }

    /** Whether a shown text under the view contains the part. */
    private static boolean shows(View view, String part) {
        // Only TextViews that are shown count, so text in hidden views does not match; children
        // are searched depth first.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(part)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), part)) return true;
        }
        return false;
    }

    /** Shows the tab and waits until its result list shows the text. */
    private static void tabShows(SearchResultActivity result, int tab, String part) {
        // Switches tabs without smooth scrolling, then waits up to 10000 ms for that tab's
        // fragment list to show the text.
        result.vpSearchResult.setCurrentItem(tab, false);
        waitFor(() -> shows(result.fragments.get(tab).recyclerView, part), 10000);
    }

    @Test
    public void searchesEveryKindAndKeepsHistory() throws Exception {
        AppTestSupport.startBackend();
        SearchActivity search = openSearch();
        assertTrue(shows(search.rvSearch, "面试技巧"));
        search.etSearch.setText("综合素质");
        search.tvSearch.performClick();
        Intent next = nextStarted(5000);
        assertEquals("综合素质", next.getStringExtra("DATA"));

        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
        tabShows(result, 0, "名师解读：综合素质高分技巧");
        tabShows(result, 1, "综合素质作文素材整理");
        tabShows(result, 3, "中学综合素质精讲");
        tabShows(result, 4, "名师解读：综合素质高分技巧");
        // A new query on the result screen refreshes the tabs; tab 2 is checked against this
        // second word.
        result.etSearch.setText("教师");
        result.tvSearch.performClick();
        tabShows(result, 2, "简述教师的权利。");
        // a post without pictures opens its details too
        result.etSearch.setText("试讲");
        result.tvSearch.performClick();
        tabShows(result, 1, "面试试讲十分钟怎么安排？");
        RecyclerView posts = result.fragments.get(1).recyclerView;
        // Only rows that are laid out are children, and every row showing the title is clicked.
        for (int i = 0; i < posts.getChildCount(); i++) {
            if (shows(posts.getChildAt(i), "面试试讲十分钟怎么安排？")) posts.getChildAt(i).performClick();
        }
        assertEquals(PostsDetailsActivity.class.getName(), nextStarted(5000).getComponent().getClassName());

        search = openSearch();
        // 教师 was searched earlier, so it is expected in the history list; 综合素质 is tapped from it
        // next.
        assertTrue(shows(search.tflSearch, "教师"));
        AppTestSupport.tap(search, "综合素质");
        assertEquals("综合素质", nextStarted(5000).getStringExtra("DATA"));
        // Clearing hides the whole history block.
        search.ivDelete.performClick();
        assertEquals(View.GONE, search.llHistory.getVisibility());
        // A new search screen still shows no 教师, so the stored history was cleared and not only
        // the view.
        assertFalse(shows(openSearch().llHistory, "教师"));
    }
}
