package com.soldazo.dune.SamanyaGyan.dashboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.model.Tag;

import com.soldazo.dune.SamanyaGyan.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class FavouritesTest extends AppTest {

    private static final String Q0 = "निर्वात में प्रकाश की चाल लगभग कितनी होती है?", A0 = "3 × 10⁸ मीटर/सेकंड";
    private static final String Q1 = "बल का SI मात्रक क्या है?";

    @Test
    public void favouritesListIsEmptyAtFirst() {
        assertEquals(0, Robolectric.buildActivity(FavoritesListActivity.class).setup().get().getListView().getCount());
    }

    @Test
    public void favouriteAddedBeforeTheListOpensIsListedViewedAndRemoved() throws Exception {
        QuestionViewActivity question = start(new Intent(RuntimeEnvironment.getApplication(), QuestionViewActivity.class)
                .putExtra("CategoryListClicked", 33).putExtra("QuestionListClickedPosition", 0)
                .putExtra("ListCount", 3).putExtra("QuestionClicked", Q0));
        question.findViewById(R.id.favCheck).performClick();
        assertEquals("Favorite Added", ShadowToast.getTextOfLatestToast());
        question.findViewById(R.id.btn3).performClick();
        question.findViewById(R.id.favCheck).performClick();

        ActivityController<FavoritesListActivity> controller = Robolectric.buildActivity(FavoritesListActivity.class).setup();
        FavoritesListActivity list = controller.get();
        assertEquals(2, list.getListView().getCount());
        Intent open = clickRow(list, 0);
        assertEquals(0, open.getIntExtra("QuestionListClickedPosition", -1));
        assertEquals(2, open.getIntExtra("ListCount", 0));
        assertEquals(Q0, open.getStringExtra("QuestionClicked"));

        FavoriteQuestionViewActivity view = start(open);
        assertShows(view, "Question: " + Q0, "0/1");
        click(view, R.id.btn3);
        assertShows(view, "Question: " + Q1, "1/1");
        click(view, R.id.btn2);
        assertShows(view, "Question: " + Q0, "0/1");
        click(view, R.id.btn1);
        assertEquals("Answer: " + A0, text(view, R.id.txt4));
        Intent share = click(view, R.id.share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Question: " + Q0 + "Answer: " + A0 + "\nSHARE Via: https://play.google.com/store/apps/details?id="
                + view.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        Intent mail = click(view, R.id.home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[] {"feedback@quiz.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Question: " + Q0 + " Answer: " + A0, mail.getStringExtra(Intent.EXTRA_TEXT));
        click(view, R.id.favCheck);
        assertEquals("Favorite Removed", ShadowToast.getTextOfLatestToast());

        controller.pause().resume();
        assertEquals(1, list.getListView().getCount());
        assertEquals(Q1, ((Tag) list.getListAdapter().getItem(0)).getText());
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertShows(Activity activity, String question, String counter) {
        assertEquals(question, text(activity, R.id.txt1));
        assertEquals(counter, text(activity, R.id.txt3));
    }
}
