/*
 * Walks the category list, question list and question view with the bundled database, then checks
 * answers, paging, the jump field, favorites, share and mail. Each screen is reached by clicking a
 * row, taking the intent it started and starting that intent's activity, so the extras carry the
 * category and position between screens. The second test starts the view directly with its own
 * extras to check paging bounds.
 */
package com.soldazo.dune.SamanyaGyan.dashboard;

import static org.junit.Assert.*;

import android.content.Intent;
import android.database.Cursor;

import app.data.adapter.FavoriteDbAdapter;
import com.soldazo.dune.SamanyaGyan.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CategoryListViewActivityTest extends AppTest {

    @Test
    public void categoryToQuestionsToQuestionView() throws Exception {
        Intent toList = clickRow(Robolectric.buildActivity(CategoryListViewActivity.class).setup().get(), 1);
        // The extra is 35 for row 1, so it carries a value read for that row rather than the row
        // index.
        assertEquals(35, toList.getIntExtra("CategoryListClickedPosition", 0));
        QuestionListViewActivity list = start(toList);
        assertEquals("रसायन विज्ञान", text(list, R.id.textView1));
        Intent toView = clickRow(list, 1);
        assertEquals(1, toView.getIntExtra("QuestionListClickedPosition", 0));
        assertEquals(35, toView.getIntExtra("CategoryListClicked", 0));
        QuestionViewActivity view = start(toView);
        // The counter is the zero-based position over the last position: row 1 opens position 1 of
        // the three questions 0 to 2.
        shows(view, "साधारण नमक का रासायनिक नाम क्या है?", "1/2");
        assertTrue(text(view, R.id.txt2).startsWith(" A) सोडियम क्लोराइड \n B) "));
        assertEquals("रसायन विज्ञान", text(view, R.id.catName));
        click(view, R.id.btn1);
        assertEquals("Answer: सोडियम क्लोराइड", text(view, R.id.txt4));
        // Revealing the answer disables its button until the page changes.
        assertFalse(view.findViewById(R.id.btn1).isEnabled());
        click(view, R.id.btn3);
        assertTrue(text(view, R.id.txt1).startsWith("Question: 25°C"));
        assertEquals("2/2", text(view, R.id.txt3));
        click(view, R.id.btn2);
        assertEquals("1/2", text(view, R.id.txt3));
        // Jumping to 0 lands on the first question, which the remaining steps favorite, share and
        // mail.
        jump(view, "0");
        shows(view, "जल का रासायनिक सूत्र क्या है?", "0/2");

        click(view, R.id.favCheck);
        assertEquals("Favorite Added", ShadowToast.getTextOfLatestToast());
        Cursor row = new FavoriteDbAdapter(view).openReadable().getAllRows();
        // The favorite row holds the question in column 1 and the answer text in column 2.
        assertEquals("जल का रासायनिक सूत्र क्या है?", row.getString(1));
        assertEquals("H₂O", row.getString(2));
        row.close();

        Intent share = chooser(view, R.id.share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text ends with the answer number, 4 here, not its text, followed by the store
        // link built from a string resource and the package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("Answer: 4\nSHARE Via: " + view.getString(R.string.play_store_url) + view.getPackageName()));
        // The mail button is checked after the screen pauses and resumes, as it would on return
        // from sharing.
        leaveAndReturn(view);
        Intent mail = chooser(view, R.id.home);
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Question: जल का रासायनिक सूत्र क्या है? Answer: 4", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void answerNumbersPagingBoundsAndJumpField() throws Exception {
        // ListCount 3 gives positions 0 to 2; with no position extra the view opens at 0, which
        // the first answer check relies on.
        Intent intent = new Intent().putExtra("ListCount", 3).putExtra("CategoryListClicked", 14);
        QuestionViewActivity view = Robolectric.buildActivity(QuestionViewActivity.class, intent).setup().get();
        String[] answers = {"दयाराम साहनी", "कौटिल्य", "बोधगया"};
        for (int i = 0; i < 3; i++) {
            if (i > 0) click(view, R.id.btn3);
            click(view, R.id.btn1);
            assertEquals("Answer: " + answers[i], text(view, R.id.txt4));
        }
        // An empty, a non-numeric and an out-of-range value (3 is past the last position 2) must
        // all leave the view on 2/2.
        for (String ignored : new String[]{"", "x", "3"}) {
            jump(view, ignored);
            assertEquals("2/2", text(view, R.id.txt3));
        }
        // Next on the last position stays at 2/2; previous from 0 keeps 0/2 and leaves the
        // previous button disabled.
        click(view, R.id.btn3);
        assertEquals("2/2", text(view, R.id.txt3));
        click(view, R.id.btn2);
        assertEquals("1/2", text(view, R.id.txt3));
        jump(view, "0");
        click(view, R.id.btn2);
        assertEquals("0/2", text(view, R.id.txt3));
        assertFalse(view.findViewById(R.id.btn2).isEnabled());
    }
}
