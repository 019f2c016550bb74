/*
 * Walks the India current-affairs list into its entry view and checks the header, the paged entry
 * text, favorites, jump, share and mail; a second test starts the view directly to check paging
 * bounds. Unlike the question views, this counter lives on btn1 and is one-based, reading position
 * over count.
 */
package com.soldazo.dune.SamanyaGyan.dashboard;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;

import app.data.adapter.FavoriteDbAdapter;
import com.soldazo.dune.SamanyaGyan.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CurrentAffairsIndiaListActivityTest extends AppTest {

    /**
     * Opening words of the two entries of item 3, used to tell which page is shown.
     */
    private static final String FIRST = "1 जुलाई 2024 से", SECOND = "भारतीय न्याय संहिता ने";

    /** Asserts the entry text starts with this and the page counter reads this. */
    private static void page(Activity a, String start, String counter) {
        // Only the start of the entry is compared, since entries are long texts.
        assertTrue(text(a, R.id.txt5).startsWith(start));
        assertEquals(counter, text(a, R.id.btn1));
    }

    @Test
    public void listToEntryView() throws Exception {
        Intent toView = clickRow(Robolectric.buildActivity(CurrentAffairsIndiaListActivity.class).setup().get(), 0);
        // Row 0 passes its key 3 and its title; the view shows that title with three dots appended
        // in catName.
        assertEquals(3, toView.getIntExtra("QuestionClicked", 0));
        assertEquals("तीन नए आपराधिक कानून लागू", toView.getStringExtra("AnswerClicked"));
        CurrentAffairsIndiaViewActivity view = start(toView);
        assertEquals("Samanya Gyan Date - 01-07-2024", text(view, R.id.txt1));
        page(view, FIRST, "1/2");
        assertEquals("तीन नए आपराधिक कानून लागू...", text(view, R.id.catName));
        click(view, R.id.btn3);
        page(view, SECOND, "2/2");
        String second = text(view, R.id.txt5);

        click(view, R.id.favCheck);
        assertEquals("Favorite Added", ShadowToast.getTextOfLatestToast());
        Cursor row = new FavoriteDbAdapter(view).openReadable().getAllRows();
        // On this screen the favorite row stores the date in column 1 and the shown entry in
        // column 2.
        assertEquals("01-07-2024", row.getString(1));
        assertEquals(second, row.getString(2));
        row.close();

        click(view, R.id.btn2);
        page(view, FIRST, "1/2");
        // The jump field is one-based here: 2 reaches the second entry.
        jump(view, "2");
        page(view, SECOND, "2/2");

        Intent share = chooser(view, R.id.share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The share text is the header, the entry, a blank line and the store link built from a
        // string resource and the package name.
        assertEquals("Samanya Gyan : 01-07-2024 \n" + second + " \n\nSHARE Via:" + view.getString(R.string.play_store_url)
                + view.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        leaveAndReturn(view);
        Intent mail = chooser(view, R.id.home);
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"support@feedback.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Samanya Gyan : " + second, mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void pagingBoundsAndJumpField() throws Exception {
        // Despite QuestionListClickedPosition 1, the view opens on the first entry: the favorite
        // saved at once holds FIRST.
        Intent intent = new Intent().putExtra("QuestionClicked", 3).putExtra("QuestionListClickedPosition", 1);
        CurrentAffairsIndiaViewActivity view = Robolectric.buildActivity(CurrentAffairsIndiaViewActivity.class, intent).setup().get();
        click(view, R.id.favCheck);
        Cursor row = new FavoriteDbAdapter(view).openReadable().getAllRows();
        assertTrue(row.getString(2).startsWith(FIRST));
        row.close();
        click(view, R.id.btn2);
        page(view, FIRST, "1/2");
        assertFalse(view.findViewById(R.id.btn2).isEnabled());
        // 0 and 3 lie outside the range 1 to 2, so like empty and non-numeric input they leave the
        // first entry shown.
        for (String ignored : new String[]{"", "x", "0", "3"}) {
            jump(view, ignored);
            page(view, FIRST, "1/2");
        }
        // Two next clicks from the first entry stop on the last one and disable next.
        click(view, R.id.btn3);
        click(view, R.id.btn3);
        page(view, SECOND, "2/2");
        assertFalse(view.findViewById(R.id.btn3).isEnabled());
    }
}
