/*
 * Follows the current-affairs path from a month list to a question list to a question viewer,
 * asserting the extras passed at each step. The viewer is then checked as it pages, reveals
 * answers, jumps to a number, saves a favourite, shares and mails. A second test opens the viewer
 * directly on the last question to check both ends of paging and that invalid jump input is
 * ignored.
 */
package com.soldazo.dune.SamanyaGyan.dashboard;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.widget.TextView;

import com.soldazo.dune.SamanyaGyan.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MCQCurrentAffairsTest extends AppTest {
    /**
     * Q8 is the second of the month's three questions and Q7 the third.
     */
    static final String Q7 = "नागरिकता संशोधन अधिनियम (CAA) के नियम किस तिथि को अधिसूचित किए गए?";
    static final String Q8 = "16 मार्च 2024 को घोषित लोकसभा चुनाव 2024 कितने चरणों में कराए गए?";

    @Test
    public void monthToQuestionViewer() throws Exception {
        ListActivity months = Robolectric.buildActivity(MCQCurrentAffairsMonthsList.class).setup().get();
        Intent toList = clickRow(months, 0);
        assertEquals("मार्च 2024", ((TextView) months.getListView().getChildAt(0)).getText().toString());
        // The first month row sends 3, which the question list passes on as MonthsPositionClicked.
        assertEquals(3, toList.getIntExtra("QuestionListClickedPosition", 0));
        Intent toView = clickRow(start(toList), 1);
        assertEquals(1, toView.getIntExtra("QuestionListClickedPosition", -1));
        // Index 1 is zero-based and is shown as "2/3" out of ListCount 3.
        assertEquals(3, toView.getIntExtra("ListCount", 0));
        assertEquals(3, toView.getIntExtra("MonthsPositionClicked", 0));
        assertEquals(Q8, toView.getStringExtra("QuestionClicked"));
        Activity view = start(toView);
        shows(view, Q8, "2/3");
        assertEquals("A) पाँच B) छह C) सात D) नौ", text(view, R.id.txt2));
        click(view, R.id.btn1);
        assertEquals("Answer: सात", text(view, R.id.txt4));
        click(view, R.id.btn3);
        shows(view, Q7, "3/3");
        // Moving to another question hides the answer again, leaving only the bare prefix in txt4.
        assertEquals("Answer: ", text(view, R.id.txt4));
        click(view, R.id.btn2);
        shows(view, Q8, "2/3");
        // Jump numbers count from 1, so "3" lands on the last question.
        jump(view, "3");
        shows(view, Q7, "3/3");

        click(view, R.id.favCheck);
        assertEquals("Favorite Added", ShadowToast.getTextOfLatestToast());
        ListActivity favorites = Robolectric.buildActivity(FavoritesListActivity.class).setup().get();
        // The new favourite is row 0 of the list and opens Q7.
        assertEquals(Q7, clickRow(favorites, 0).getStringExtra("QuestionClicked"));
        leaveAndReturn(view);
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
        // Empty, non-numeric, 0 and 4 (one past ListCount 3) must all leave the viewer on 3/3 and
        // clear the field.
        for (String bad : new String[] {"", "x", "0", "4"}) jump(view, bad);
        assertEquals("", text(view, R.id.jumpTo));
        shows(view, Q7, "3/3");
        click(view, R.id.btn3);
        shows(view, Q7, "3/3");
        assertFalse(view.findViewById(R.id.btn3).isEnabled());
        // After jumping to 1, btn2 keeps the counter at 1/3 and must be disabled.
        jump(view, "1");
        click(view, R.id.btn2);
        assertEquals("1/3", text(view, R.id.txt3));
        assertFalse(view.findViewById(R.id.btn2).isEnabled());
    }
}
