package com.soldazo.dune.SamanyaGyan.dashboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.soldazo.dune.SamanyaGyan.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MCQCurrentAffairsTest extends AppTest {
    static final String Q7 = "नागरिकता संशोधन अधिनियम (CAA) के नियम किस तिथि को अधिसूचित किए गए?";
    static final String Q8 = "16 मार्च 2024 को घोषित लोकसभा चुनाव 2024 कितने चरणों में कराए गए?";

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void shows(Activity a, String question, String counter) {
        assertEquals("Question: " + question, text(a, R.id.txt1));
        assertEquals(counter, text(a, R.id.txt3));
    }

    static Intent chooser(Activity a, int button) {
        a.findViewById(button).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    static void jump(Activity a, String value) {
        EditText field = a.findViewById(R.id.jumpTo);
        field.setText(value);
        shadowOf(a).setCurrentFocus(field);
        a.findViewById(R.id.go).performClick();
    }

    @Test
    public void monthToQuestionViewer() throws Exception {
        ListActivity months = Robolectric.buildActivity(MCQCurrentAffairsMonthsList.class).setup().get();
        Intent toList = clickRow(months, 0);
        assertEquals("मार्च 2024", ((TextView) months.getListView().getChildAt(0)).getText().toString());
        assertEquals(3, toList.getIntExtra("QuestionListClickedPosition", 0));
        Intent toView = clickRow(start(toList), 1);
        assertEquals(1, toView.getIntExtra("QuestionListClickedPosition", -1));
        assertEquals(3, toView.getIntExtra("ListCount", 0));
        assertEquals(3, toView.getIntExtra("MonthsPositionClicked", 0));
        assertEquals(Q8, toView.getStringExtra("QuestionClicked"));
        Activity view = start(toView);
        shows(view, Q8, "2/3");
        assertEquals("A) पाँच B) छह C) सात D) नौ", text(view, R.id.txt2));
        view.findViewById(R.id.btn1).performClick();
        assertEquals("Answer: सात", text(view, R.id.txt4));
        view.findViewById(R.id.btn3).performClick();
        shows(view, Q7, "3/3");
        assertEquals("Answer: ", text(view, R.id.txt4));
        view.findViewById(R.id.btn2).performClick();
        shows(view, Q8, "2/3");
        jump(view, "2");
        shows(view, Q7, "2/3");

        view.findViewById(R.id.favCheck).performClick();
        assertEquals("Favorite Added", ShadowToast.getTextOfLatestToast());
        ListActivity favorites = Robolectric.buildActivity(FavoritesListActivity.class).setup().get();
        assertEquals(Q7, clickRow(favorites, 0).getStringExtra("QuestionClicked"));
        Intent share = chooser(view, R.id.share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Question: " + Q7));
        Intent mail = chooser(view, R.id.home);
        assertEquals("message/rfc822", mail.getType());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("Answer: 11 मार्च 2024"));
    }

    @Test
    public void pagingStopsAtBothEndsAndJumpIgnoresBadInput() throws Exception {
        Activity view = start(new Intent(RuntimeEnvironment.getApplication(), MCQCurrentAffairsQuesViewActivity.class)
                .putExtra("QuestionListClickedPosition", 2).putExtra("ListCount", 3)
                .putExtra("MonthsPositionClicked", 3).putExtra("QuestionClicked", Q7));
        jump(view, "");
        jump(view, "x");
        jump(view, "3");
        assertEquals("", text(view, R.id.jumpTo));
        view.findViewById(R.id.btn3).performClick();
        shows(view, Q7, "3/3");
        assertFalse(view.findViewById(R.id.btn3).isEnabled());
        for (int i = 0; i < 3; i++) view.findViewById(R.id.btn2).performClick();
        assertEquals("1/3", text(view, R.id.txt3));
        assertFalse(view.findViewById(R.id.btn2).isEnabled());
    }
}
