/*
 * Drives the drawer-based home screen. Each of its eight drawer rows must show the title and icon
 * named in two string arrays, an optional counter, and start one expected intent. Two menu items
 * and four feature buttons are checked the same way. Opening and closing the drawer must then
 * switch the action bar title. target() reduces every started intent to one short string, so all
 * expectations fit in plain string arrays.
 */
package com.soldazo.dune.SamanyaGyan.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.soldazo.dune.SamanyaGyan.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeDrawerActivityTest extends AppTest {

    /**
     * The package used to turn the resource names from the arrays into ids.
     */
    private static final String PKG = "com.soldazo.dune.SamanyaGyan";

    @Test
    public void drawerMenuButtonsAndToggle() throws Exception {
        HomeDrawerActivity home = Robolectric.buildActivity(HomeDrawerActivity.class).setup().get();
        Resources res = home.getResources();
        // Both arrays hold resource names rather than text, and getIdentifier turns them into
        // string and drawable ids.
        String[] titles = res.getStringArray(R.array.ns_menu_items), icons = res.getStringArray(R.array.ns_menu_items_icon);
        // Entries are indexed like the drawer rows and are either a class name or target()'s
        // "ACTION data" or "ACTION package type" form; for example, the mail row sets no package
        // and so reads "SEND null message/rfc822".
        String[] targets = {"VIEW market://details?id=" + PKG, "SEND com.whatsapp text/plain",
                "VIEW http://market.android.com/search?q=pub:ExampleApps", "SEND null message/rfc822",
                "VIEW http://www.gkportal.example/", AboutActivity.class.getName(),
                "VIEW fb://page/YOUR_PAGE_ID", FavoritesListActivity.class.getName()};
        ListView drawer = home.findViewById(R.id.drawer);
        // populateItems makes the ListView create its row views under Robolectric, so getChildAt
        // returns them.
        shadowOf(drawer).populateItems();
        assertEquals(8, drawer.getCount());
        for (int i = 0; i < 8; i++) {
            View row = drawer.getChildAt(i);
            assertEquals(home.getString(res.getIdentifier(titles[i], "string", PKG)),
                    ((TextView) row.findViewById(R.id.menurow_title)).getText().toString());
            assertEquals(res.getIdentifier(icons[i], "drawable", PKG),
                    shadowOf(((ImageView) row.findViewById(R.id.menurow_icon)).getDrawable()).getCreatedFromResId());
            TextView counter = row.findViewById(R.id.menurow_counter);
            // Only rows 0 and 2 show counters, "5" and "9"; a counter that is not visible counts
            // as empty text.
            assertEquals(i == 0 ? "5" : i == 2 ? "9" : "", counter.getVisibility() == View.VISIBLE ? counter.getText().toString() : "");
            // Each row click, with its position passed as the id, must start exactly targets[i].
            drawer.performItemClick(row, i, i);
            assertEquals(targets[i], target(shadowOf(home).getNextStartedActivity()));
        }
        // action_save must act like drawer row 0, and action_fav like row 7.
        shadowOf(home).clickMenuItem(R.id.action_save);
        assertEquals(targets[0], target(shadowOf(home).getNextStartedActivity()));
        shadowOf(home).clickMenuItem(R.id.action_fav);
        assertEquals(targets[7], target(shadowOf(home).getNextStartedActivity()));
        int[] features = {R.id.home_btn_feature1, R.id.home_btn_feature2, R.id.home_btn_feature3, R.id.home_btn_feature4};
        // On this screen feature1 opens the notes and feature2 the current affairs, the reverse of
        // HomeActivityNew.
        Class<?>[] screens = {IndiaGKNotes1Activity.class, MCQCurrentAffairsMonthsList.class,
                CategoryListViewActivity.class, SolvedQuestionPaperTypeActivity.class};
        for (int i = 0; i < 4; i++) {
            home.findViewById(features[i]).performClick();
            assertEquals(screens[i].getName(), target(shadowOf(home).getNextStartedActivity()));
        }
        DrawerLayout layout = home.findViewById(R.id.drawer_layout);
        // The drawer opens without animation, and idling the main looper delivers the drawer
        // callbacks that set the title.
        layout.openDrawer(Gravity.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.ns_menu_open), home.getSupportActionBar().getTitle());
        layout.closeDrawer(Gravity.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.ns_menu_close), home.getSupportActionBar().getTitle());
        Toolbar bar = home.findViewById(R.id.action_bar);
        // Once the drawer is closed, the toggle's arrow drawable must be back at progress 0.
        assertEquals(0f, ((DrawerArrowDrawable) bar.getNavigationIcon()).getProgress(), 0f);
    }

    /**
     * A chooser is unwrapped to its EXTRA_INTENT first; an explicit intent gives its class name,
     * and any other gives the last segment of its action (VIEW for android.intent.action.VIEW)
     * plus the data URI, or, when data is null, its package and type, either of which may print
     * "null".
     */
    private static String target(Intent i) {
        if (Intent.ACTION_CHOOSER.equals(i.getAction())) i = i.getParcelableExtra(Intent.EXTRA_INTENT);
        if (i.getComponent() != null) return i.getComponent().getClassName();
        return i.getAction().substring(i.getAction().lastIndexOf('.') + 1) + " "
                + (i.getData() != null ? i.getData() : i.getPackage() + " " + i.getType());
    }
}
