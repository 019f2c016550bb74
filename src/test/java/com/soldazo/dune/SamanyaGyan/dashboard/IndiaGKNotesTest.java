/*
 * Walks the notes path from a section list to a topic list to a paged note viewer, checking the
 * extras passed at each step. The viewer pages between two texts and disables a button at each
 * end. It can also save a favourite, share a fixed text and mail the current page.
 */
package com.soldazo.dune.SamanyaGyan.dashboard;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;

import com.soldazo.dune.SamanyaGyan.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class IndiaGKNotesTest extends AppTest {
    /**
     * P1 and P2 are the two pages of the topic at row 1 of section row 2.
     */
    static final String P1 = "मौलिक अधिकार संविधान के भाग 3 में अनुच्छेद 12 से 35 तक दिए गए हैं।";
    static final String P2 = "अनुच्छेद 32 संवैधानिक उपचारों का अधिकार देता है। डॉ. आंबेडकर ने इसे संविधान का \"हृदय और आत्मा\" कहा था।";

    /**
     * For note pages the counter sits on btn1, not txt3, so this overload checks both the page
     * text and that counter after a click.
     */
    static void click(Activity a, int id, String page, String counter) {
        click(a, id);
        assertEquals(page, text(a, R.id.txt1));
        assertEquals(counter, text(a, R.id.btn1));
    }

    @Test
    public void sectionToTopicToNotePages() throws Exception {
        ListActivity sections = Robolectric.buildActivity(IndiaGKNotes1Activity.class).setup().get();
        Intent toTopics = clickRow(sections, 2);
        // Row 2 yields MonthsListClickedPosition 3, one more than the row index.
        assertEquals(3, toTopics.getIntExtra("MonthsListClickedPosition", 0));
        assertEquals("राजव्यवस्था", toTopics.getStringExtra("HeaderNotes1"));
        ListActivity topics = start(toTopics);
        assertEquals("राजव्यवस्था", text(topics, R.id.textView1));
        Intent toPages = clickRow(topics, 1);
        assertEquals(302, toPages.getIntExtra("MonthsPositionClicked", 0));
        // ListCount 2 matches the two pages P1 and P2.
        assertEquals(2, toPages.getIntExtra("ListCount", 0));
        assertEquals("मौलिक अधिकार", toPages.getStringExtra("QuestionClicked"));
        Activity pages = start(toPages);
        assertEquals(P1, text(pages, R.id.txt1));
        assertEquals("1/2", text(pages, R.id.btn1));
        assertEquals("मौलिक अधिकार...", text(pages, R.id.catName));
        assertEquals("भाग 3 ...", text(pages, R.id.txt3));
        click(pages, R.id.btn3, P2, "2/2");
        assertEquals("अनुच्छेद 32 ...", text(pages, R.id.txt3));
        // On the last page, another btn3 keeps P2 and 2/2 and leaves btn3 disabled; btn2 likewise
        // stops at 1/2.
        click(pages, R.id.btn3, P2, "2/2");
        assertFalse(pages.findViewById(R.id.btn3).isEnabled());
        click(pages, R.id.btn2, P1, "1/2");
        assertEquals("भाग 3 ...", text(pages, R.id.txt3));
        click(pages, R.id.btn2, P1, "1/2");
        assertFalse(pages.findViewById(R.id.btn2).isEnabled());

        click(pages, R.id.favCheck);
        assertEquals("Favorite Added", ShadowToast.getTextOfLatestToast());
        Intent share = chooser(pages, R.id.share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the fixed share_info string and not the current page.
        assertEquals(pages.getString(R.string.share_info), share.getStringExtra(Intent.EXTRA_TEXT));
        // After leaving and returning, the mail still carries P1 after a fixed header, so the page
        // shown survives the pause.
        leaveAndReturn(pages);
        Intent mail = chooser(pages, R.id.home);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("Samanya Gyan Information: \n\n" + P1, mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
