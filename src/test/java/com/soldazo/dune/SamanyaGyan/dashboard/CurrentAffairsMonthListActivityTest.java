/*
 * Walks the month list, its question list and the question view, then checks the option layout,
 * answers, paging, jump, favorites, share and mail; a second test opens the view for month 2
 * directly. As in the category view, the counter shows the zero-based position over the last
 * position, and rows pass positions between screens as intent extras.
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

public class CurrentAffairsMonthListActivityTest extends AppTest {

    @Test
    public void monthToQuestionsToQuestionView() throws Exception {
        Intent toList = clickRow(Robolectric.buildActivity(CurrentAffairsMonthListActivity.class).setup().get(), 1);
        // The month row passes its own position, which the question list forwards as
        // MonthsPositionClicked.
        assertEquals(1, toList.getIntExtra("MonthsListClickedPosition", 0));
        Intent toView = clickRow(start(toList), 1);
        assertEquals(1, toView.getIntExtra("MonthsPositionClicked", 0));
        CurrentAffairsQuestionViewActivity view = start(toView);
        shows(view, "23 जुलाई 2024 को केंद्रीय बजट 2024-25 किसने प्रस्तुत किया?", "1/2");
        // Each option is a line with a leading space and letter, and a trailing space follows the
        // last newline.
        assertEquals(" A) पीयूष गोयल \n B) अमित शाह \n C) निर्मला सीतारमण \n D) राजनाथ सिंह \n ", text(view, R.id.txt2));
        click(view, R.id.btn1);
        assertEquals("Answer: निर्मला सीतारमण", text(view, R.id.txt4));
        click(view, R.id.btn3);
        assertTrue(text(view, R.id.txt1).startsWith("Question: 1 जुलाई 2024"));
        assertEquals("2/2", text(view, R.id.txt3));
        click(view, R.id.btn2);
        assertEquals("1/2", text(view, R.id.txt3));
        jump(view, "0");
        String question = "पेरिस ओलंपिक 2024 में 10 मीटर एयर पिस्टल में कांस्य पदक जीतकर ओलंपिक निशानेबाज़ी में पदक जीतने वाली पहली भारतीय महिला कौन बनीं?";
        shows(view, question, "0/2");

        click(view, R.id.favCheck);
        assertEquals("Favorite Added", ShadowToast.getTextOfLatestToast());
        Cursor row = new FavoriteDbAdapter(view).openReadable().getAllRows();
        assertEquals(question, row.getString(1));
        // Favorites from this screen store the question and the answer text, not its number.
        assertEquals("मनु भाकर", row.getString(2));
        row.close();

        Intent share = chooser(view, R.id.share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // In the shared text the options follow the question after one space, with no line break
        // between.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("\n\nQuestion: " + question + " A) मनु भाकर \n B) "));
        leaveAndReturn(view);
        Intent mail = chooser(view, R.id.home);
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String mailed = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The mailed text lists the question, the options and the answer as its number, 1 here.
        assertTrue(mailed.startsWith("Question: " + question + " Options: मनु भाकर \n "));
        assertTrue(mailed.endsWith("  Answer: 1"));
    }

    @Test
    public void answerNumbersPagingBoundsAndJumpField() throws Exception {
        // Month 2 with ListCount 3 opens at position 0, where previous is disabled and every
        // ignored jump keeps 0/2.
        Intent intent = new Intent().putExtra("ListCount", 3).putExtra("MonthsPositionClicked", 2);
        CurrentAffairsQuestionViewActivity view = Robolectric.buildActivity(CurrentAffairsQuestionViewActivity.class, intent).setup().get();
        click(view, R.id.btn2);
        assertEquals("0/2", text(view, R.id.txt3));
        assertFalse(view.findViewById(R.id.btn2).isEnabled());
        for (String ignored : new String[]{"", "x", "3"}) {
            jump(view, ignored);
            assertEquals("0/2", text(view, R.id.txt3));
        }
        // Answers are compared as text, so a numeric answer such as 6 is shown as written.
        String[] answers = {"अमन सहरावत", "6", "रजत"};
        for (int i = 0; i < 3; i++) {
            if (i > 0) click(view, R.id.btn3);
            click(view, R.id.btn1);
            assertEquals("Answer: " + answers[i], text(view, R.id.txt4));
        }
        click(view, R.id.btn3);
        assertEquals("2/2", text(view, R.id.txt3));
        click(view, R.id.btn2);
        assertEquals("1/2", text(view, R.id.txt3));
    }
}
