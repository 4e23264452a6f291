/*
 * Signs in and opens the book list. It taps the 综合素质（幼儿）教材 row and checks that the started intent
 * targets the book details with BOOK_ID 701. It then builds that details screen from the intent
 * and checks the book name, the combo name and a listed course.
 */
package com.aldelia.eduol.feature.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.user.BookDetailsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookAboutTest {

    @Test
    public void booksOfTheMajorListAndOpenTheirDetails() throws Exception {
        AppTestSupport.signIn();
        BookAboutActivity books = Robolectric.buildActivity(BookAboutActivity.class).setup().get();
        RecyclerView list = books.findViewById(R.id.rv);
        // Rows are drawn after the list loads, so the test polls for the row for up to 10 seconds.
        AppTestSupport.waitFor(() -> AppTestSupport.rowWith(list, "综合素质（幼儿）教材") != null, 10000);

        AppTestSupport.rowWith(list, "综合素质（幼儿）教材").performClick();
        Intent next = AppTestSupport.nextStarted(5000);
        assertEquals(BookDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Defaulting to 0 makes a missing extra fail the check.
        assertEquals(701, next.getIntExtra("BOOK_ID", 0));
        BookDetailsActivity details = Robolectric.buildActivity(BookDetailsActivity.class, next).setup().get();
        TextView name = details.findViewById(R.id.tv_name);
        // The name is empty until the details load, so the test waits for any text before
        // comparing.
        AppTestSupport.waitFor(() -> name.getText().length() > 0, 10000);
        assertEquals("综合素质（幼儿）教材", name.getText().toString());
        assertEquals("幼儿教师资格证全程班", ((TextView) details.findViewById(R.id.tv_combo_name)).getText().toString());
        assertNotNull(AppTestSupport.find(details.findViewById(R.id.rv_course), "幼儿综合素质精讲"));
    }
}
