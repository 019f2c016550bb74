/*
 * Follows the solved-papers path from a paper type list to a question list to a question viewer,
 * much like the current-affairs flow. Here the favorite button on both list screens opens the
 * store page for rating. The viewer's share text carries the options and a store link. A second
 * test checks both ends of paging and invalid jump input from the last question.
 */
package com.soldazo.dune.SamanyaGyan.dashboard;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;

import com.soldazo.dune.SamanyaGyan.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SolvedPapersTest extends AppTest {
    /**
     * V is the first of the paper's three questions and S the third.
     */
    static final String V = "विटामिन C की कमी से कौन-सा रोग होता है?";
    static final String S = "सौरमंडल का सबसे बड़ा ग्रह कौन-सा है?";

    /**
     * rate asserts that the favorite button on these list screens starts a view intent for the
     * store details of this package.
     */
    static void rate(Activity a) {
        Intent market = click(a, R.id.favorite);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.soldazo.dune.SamanyaGyan", market.getDataString());
    }

    @Test
    public void paperTypeToQuestionViewer() throws Exception {
        ListActivity types = Robolectric.buildActivity(SolvedQuestionPaperTypeActivity.class).setup().get();
        rate(types);
        Intent toList = clickRow(types, 1);
        // Row 1 yields position 2, which later arrives at the viewer as MonthsPositionClicked.
        assertEquals(2, toList.getIntExtra("MonthsListClickedPosition", 0));
        ListActivity list = start(toList);
        rate(list);
        Intent toView = clickRow(list, 0);
        assertEquals(0, toView.getIntExtra("QuestionListClickedPosition", -1));
        assertEquals(3, toView.getIntExtra("ListCount", 0));
        assertEquals(2, toView.getIntExtra("MonthsPositionClicked", 0));
        assertEquals(V, toView.getStringExtra("QuestionClicked"));
        Activity view = start(toView);
        shows(view, V, "1/3");
        assertEquals("A) रिकेट्स B) रतौंधी C) स्कर्वी D) बेरी-बेरी", text(view, R.id.txt2));
        click(view, R.id.btn1);
        assertEquals("Answer: स्कर्वी", text(view, R.id.txt4));
        // Only the counter is checked for the middle question, not its text.
        click(view, R.id.btn3);
        assertEquals("2/3", text(view, R.id.txt3));
        click(view, R.id.btn2);
        shows(view, V, "1/3");
        jump(view, "3");
        shows(view, S, "3/3");

        click(view, R.id.favCheck);
        assertEquals("Favorite Added", ShadowToast.getTextOfLatestToast());
        String share = chooser(view, R.id.share).getStringExtra(Intent.EXTRA_TEXT);
        // The share text puts the first option on a new line after the question and ends with a
        // store link that has an hl=en parameter.
        assertTrue(share.startsWith("Question: " + S + "\nA) शनि"));
        assertTrue(share.endsWith("details?id=com.soldazo.dune.SamanyaGyan&hl=en"));
        leaveAndReturn(view);
        Intent mail = chooser(view, R.id.home);
        assertEquals("message/rfc822", mail.getType());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("Answer: बृहस्पति"));
    }

    @Test
    public void pagingStopsAtBothEndsAndJumpIgnoresBadInput() throws Exception {
        Activity view = start(new Intent(RuntimeEnvironment.getApplication(), SolvedPaperQuestionViewActivity.class)
                .putExtra("QuestionListClickedPosition", 2).putExtra("ListCount", 3)
                .putExtra("MonthsPositionClicked", 2).putExtra("QuestionClicked", S));
        // The same invalid inputs as in the current-affairs test must leave the viewer on 3/3 with
        // the field cleared.
        for (String bad : new String[] {"", "x", "0", "4"}) jump(view, bad);
        assertEquals("", text(view, R.id.jumpTo));
        shows(view, S, "3/3");
        click(view, R.id.btn3);
        shows(view, S, "3/3");
        assertFalse(view.findViewById(R.id.btn3).isEnabled());
        jump(view, "1");
        click(view, R.id.btn2);
        // Back at the first question, btn2 keeps V and 1/3 and is disabled.
        shows(view, V, "1/3");
        assertFalse(view.findViewById(R.id.btn2).isEnabled());
    }
}
