/*
 * Exercises the favourites feature end to end under Robolectric. A question screen marks questions
 * as favourites, and the favourites list reads them back. A separate viewer pages through them,
 * shares, mails and removes them. The adapter is also checked on its own. The asserted counts and
 * row ids assume the favourites store is empty when each test starts, as the first test checks.
 */
package com.soldazo.dune.SamanyaGyan.dashboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.database.Cursor;

import app.data.adapter.FavoriteDbAdapter;
import app.model.Tag;

import com.soldazo.dune.SamanyaGyan.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class FavouritesTest extends AppTest {

    /**
     * Q0 and A0 are the question at position 0 of category 33 and its answer as the screens show
     * them; Q1 is the question that btn3 moves to from Q0.
     */
    private static final String Q0 = "निर्वात में प्रकाश की चाल लगभग कितनी होती है?", A0 = "3 × 10⁸ मीटर/सेकंड";
    private static final String Q1 = "बल का SI मात्रक क्या है?";

    @Test
    public void favouritesListIsEmptyAtFirst() {
        assertEquals(0, Robolectric.buildActivity(FavoritesListActivity.class).setup().get().getListView().getCount());
    }

    @Test
    public void favouriteAddedBeforeTheListOpensIsListedViewedAndRemoved() throws Exception {
        // Starting at position 0 of a three-item list lets btn3 reach Q1, so a second favourite
        // can be added before the list opens.
        QuestionViewActivity question = start(new Intent(RuntimeEnvironment.getApplication(), QuestionViewActivity.class)
                .putExtra("CategoryListClicked", 33).putExtra("QuestionListClickedPosition", 0)
                .putExtra("ListCount", 3).putExtra("QuestionClicked", Q0));
        // The first favCheck stores Q0, btn3 moves to the next question, and the second favCheck
        // stores Q1, so the list should hold two rows in that order.
        click(question, R.id.favCheck);
        assertEquals("Favorite Added", ShadowToast.getTextOfLatestToast());
        click(question, R.id.btn3);
        click(question, R.id.favCheck);

        // The controller is kept so this same list can later be paused and resumed, which is when
        // the test expects it to read the store again.
        ActivityController<FavoritesListActivity> controller = Robolectric.buildActivity(FavoritesListActivity.class).setup();
        FavoritesListActivity list = controller.get();
        assertEquals(2, list.getListView().getCount());
        // Row 0 is Q0 because it was added first, and ListCount is 2, the number of favourites
        // rather than the category's 3.
        Intent open = clickRow(list, 0);
        assertEquals(0, open.getIntExtra("QuestionListClickedPosition", -1));
        assertEquals(2, open.getIntExtra("ListCount", 0));
        assertEquals(Q0, open.getStringExtra("QuestionClicked"));

        FavoriteQuestionViewActivity view = start(open);
        // This viewer's counter is the zero-based index over the last index, so the first of two
        // favourites reads 0/1.
        shows(view, Q0, "0/1");
        click(view, R.id.btn3);
        shows(view, Q1, "1/1");
        click(view, R.id.btn2);
        shows(view, Q0, "0/1");
        click(view, R.id.btn1);
        assertEquals("Answer: " + A0, text(view, R.id.txt4));
        Intent share = chooser(view, R.id.share);
        // The share text joins question and answer with no separator and ends with a store link
        // built from the running package name; the mail body below puts a space between them
        // instead.
        assertEquals("Question: " + Q0 + "Answer: " + A0 + "\nSHARE Via: https://play.google.com/store/apps/details?id="
                + view.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        Intent mail = chooser(view, R.id.home);
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[] {"feedback@quiz.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Question: " + Q0 + " Answer: " + A0, mail.getStringExtra(Intent.EXTRA_TEXT));
        click(view, R.id.favCheck);
        assertEquals("Favorite Removed", ShadowToast.getTextOfLatestToast());

        // After the pause and resume, the list must show the one remaining favourite, and its row
        // 0 must be a Tag holding Q1.
        controller.pause().resume();
        assertEquals(1, list.getListView().getCount());
        assertEquals(Q1, ((Tag) list.getListAdapter().getItem(0)).getText());
    }

    @Test
    public void adapterReadsAgainAfterItsOwnAddAndRemove() {
        FavoriteDbAdapter favourites = new FavoriteDbAdapter(RuntimeEnvironment.getApplication()).open().openReadable();
        // The asserts expect this first row to get id 1, and getString(1) is read without moving
        // the cursor, so getAllRows must return a cursor already on its first row with the
        // question in column 1.
        favourites.addRow(Q0, A0, true, " ");
        Cursor rows = favourites.getAllRows();
        assertEquals(Q0, rows.getString(1));
        rows.close();
        // The same adapter must see zero rows right after removing id 1.
        favourites.removeRow(1);
        rows = favourites.getAllRows();
        assertEquals(0, rows.getCount());
        rows.close();
    }

    @Test
    public void favouriteIsRemovedAfterTheViewWasLeftAndReturnedTo() {
        // The favourite is written through a second adapter, and the viewer is then built with
        // only ListCount and the question text, with no position extra.
        new FavoriteDbAdapter(RuntimeEnvironment.getApplication()).addRow(Q0, A0, true, " ");
        Intent open = new Intent().putExtra("ListCount", 1).putExtra("QuestionClicked", Q0);
        FavoriteQuestionViewActivity view = Robolectric.buildActivity(FavoriteQuestionViewActivity.class, open).setup().get();
        chooser(view, R.id.share);
        // The viewer goes through a chooser launch and a leave-and-return cycle before favCheck,
        // and a fresh list with a count of zero shows that the removal still reached the store.
        leaveAndReturn(view);
        click(view, R.id.favCheck);
        assertEquals(0, Robolectric.buildActivity(FavoritesListActivity.class).setup().get().getListView().getCount());
    }
}
