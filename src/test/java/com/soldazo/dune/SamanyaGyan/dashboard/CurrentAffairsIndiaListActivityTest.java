package com.soldazo.dune.SamanyaGyan.dashboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.TextView;

import app.data.adapter.FavoriteDbAdapter;
import com.soldazo.dune.SamanyaGyan.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CurrentAffairsIndiaListActivityTest extends AppTest {

    private static final String FIRST = "1 जुलाई 2024 से", SECOND = "भारतीय न्याय संहिता ने";

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shows(Activity a, String start) {
        return text(a, R.id.txt5).startsWith(start);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static void jump(Activity a, String value) {
        EditText field = a.findViewById(R.id.jumpTo);
        field.setText(value);
        shadowOf(a).setCurrentFocus(field);
        click(a, R.id.go);
    }

    @Test
    public void listToEntryView() throws Exception {
        Intent toView = clickRow(Robolectric.buildActivity(CurrentAffairsIndiaListActivity.class).setup().get(), 0);
        assertEquals(3, toView.getIntExtra("QuestionClicked", 0));
        assertEquals("तीन नए आपराधिक कानून लागू", toView.getStringExtra("AnswerClicked"));
        CurrentAffairsIndiaViewActivity view = start(toView);
        assertEquals("Samanya Gyan Date - 01-07-2024", text(view, R.id.txt1));
        assertTrue(shows(view, FIRST));
        assertEquals("1/2", text(view, R.id.btn1));
        assertEquals("तीन नए आपराधिक कानून लागू...", text(view, R.id.catName));
        click(view, R.id.btn3);
        String second = text(view, R.id.txt5);
        assertTrue(second.startsWith(SECOND));
        assertEquals("2/2", text(view, R.id.btn1));

        click(view, R.id.favCheck);
        assertEquals("Favorite Added", ShadowToast.getTextOfLatestToast());
        Cursor row = new FavoriteDbAdapter(view).openReadable().getAllRows();
        assertEquals("01-07-2024", row.getString(1));
        assertEquals(second, row.getString(2));
        row.close();

        click(view, R.id.btn2);
        assertTrue(shows(view, FIRST));
        assertEquals("1/2", text(view, R.id.btn1));
        jump(view, "1");
        assertEquals(second, text(view, R.id.txt5));

        click(view, R.id.share);
        Intent share = shadowOf(view).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Samanya Gyan : 01-07-2024 \n" + second + " \n\nSHARE Via:" + view.getString(R.string.play_store_url)
                + view.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        click(view, R.id.home);
        Intent mail = shadowOf(view).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"support@feedback.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Samanya Gyan : " + second, mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void pagingBoundsAndJumpField() throws Exception {
        Intent intent = new Intent().putExtra("QuestionClicked", 3);
        CurrentAffairsIndiaViewActivity view = Robolectric.buildActivity(CurrentAffairsIndiaViewActivity.class, intent).setup().get();
        click(view, R.id.btn2);
        assertTrue(shows(view, FIRST));
        assertEquals("1/2", text(view, R.id.btn1));
        assertFalse(view.findViewById(R.id.btn2).isEnabled());
        for (String ignored : new String[]{"", "x", "2"}) {
            jump(view, ignored);
            assertTrue(shows(view, FIRST));
        }
        click(view, R.id.btn3);
        click(view, R.id.btn3);
        assertTrue(shows(view, SECOND));
        assertEquals("2/2", text(view, R.id.btn1));
        assertFalse(view.findViewById(R.id.btn3).isEnabled());
    }
}
