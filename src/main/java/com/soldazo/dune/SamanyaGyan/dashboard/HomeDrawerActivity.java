/*
 * Main screen: a navigation drawer of external and in-app actions, four feature buttons, an
 * options menu and a banner ad. onCreate records version and first-run values in this activity's
 * private preferences, runs VersionUpdater after an install or upgrade, builds the drawer through
 * setupMenuItems and DrawerToggle, and starts DatabaseLoadTask. DrawerToggle calls
 * invalidateOptionsMenu on open and close so onPrepareOptionsMenu can hide the action items while
 * the drawer is open. Drawer rows and menu items mostly launch intents, with web fallbacks when no
 * app handles a store or social link.
 */
package com.soldazo.dune.SamanyaGyan.dashboard;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import app.data.adapter.MenuAdapter;
import app.data.adapter.VersionUpdater;
import app.model.Cell;

import com.soldazo.dune.SamanyaGyan.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class HomeDrawerActivity extends AppCompatActivity {

	// Menu Variables
	private ListView drawerList;
	/**
	 * Resource names of the drawer titles in row order; MenuItemClickListener acts on the row
	 * position, so this order fixes which action each row runs.
	 */
	private String[] menuItemTitles;
	private DrawerLayout drawerLayout;
	private DrawerToggle drawerToggle;

	private VersionUpdater dataHelper;

	private int currentVersionCode;
	/**
	 * Version code stored under "CurrentVersion" in this activity's preferences, or 0 when none
	 * has been stored.
	 */
	private int savedVersionCode;

	private int alarmPrefValue;

	// **** Admob ******
	private AdView adView;

	public HomeDrawerActivity() {
		// Listener for the favorite button; it is not attached to any view
		new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String packName = getApplicationContext().getPackageName();
				if (view.getId() == R.id.favorite) {
					try {
						// Tries the store app's market: scheme first; if no app handles it,
						// ActivityNotFoundException leads to the web URL built from play_store_url
						// and the package name.
						Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
						Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
						try {
							startActivity(goToMarket);
							Toast.makeText(HomeDrawerActivity.this, getString(R.string.rate_application),
									Toast.LENGTH_LONG).show();
						} catch (ActivityNotFoundException e) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_store_url)
									+ packName)));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		};
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		// Every setup step shares this try, so an exception at any step is printed and the
		// remaining steps, including the drawer, ad and database setup, are skipped.
		try {
			currentVersionCode = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
			savedVersionCode = getPreferences(Context.MODE_PRIVATE).getInt("CurrentVersion", 0);
			Log.d("lastVersionCode  ", savedVersionCode + " version " + currentVersionCode);
			// True on first launch (stored default 0) and after any version change. The new code
			// is saved before checkForUpdate, so the check runs once per version.
			if (savedVersionCode != currentVersionCode) {
				SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
				editor.putInt("CurrentVersion", currentVersionCode);
				editor.commit();
				dataHelper = new VersionUpdater(this);
				dataHelper.checkForUpdate();
			}

			// A first-run value of 0 is replaced with 1; any other stored value is left as it is.
			alarmPrefValue = getPreferences(Context.MODE_PRIVATE).getInt("AlarmPrefs", 0);
			if (alarmPrefValue == 0) {
				SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
				editor.putInt("AlarmPrefs", 1);
				editor.commit();
			}

			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);

			drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
			drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

			setupMenuItems();
			drawerToggle = new DrawerToggle(this, drawerLayout);
			drawerLayout.setDrawerListener(drawerToggle);

			// ****** Admode ****
			adView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);

			// Set up the database in the background
			new DatabaseLoadTask(this).execute();

		} catch (Exception e) {
			e.printStackTrace();
		}

	} // Oncreate Ends

	/**
	 * Drawer toggle that swaps the action bar title between the open and close strings and calls
	 * invalidateOptionsMenu on each change so onPrepareOptionsMenu runs again.
	 */
	private class DrawerToggle extends ActionBarDrawerToggle {

		public DrawerToggle(Activity activity, DrawerLayout drawerLayout) {
			super(activity, drawerLayout, R.string.ns_menu_open, R.string.ns_menu_close);
		}

		@Override
		public void onDrawerOpened(View drawerView) {
			super.onDrawerOpened(drawerView);
			getSupportActionBar().setTitle(getString(R.string.ns_menu_open));
			HomeDrawerActivity.this.invalidateOptionsMenu();
		}

		@Override
		public void onDrawerClosed(View drawerView) {
			super.onDrawerClosed(drawerView);
			getSupportActionBar().setTitle(getString(R.string.ns_menu_close));
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);
			// Restores the drawer indicator and its icon each time the drawer closes.
			drawerToggle.setDrawerIndicatorEnabled(true);
			drawerToggle.setHomeAsUpIndicator(R.drawable.ic_drawer);
			HomeDrawerActivity.this.invalidateOptionsMenu();
		}

	}

	/**
	 * Maps drawer row positions to actions: 0 rates the app in the store, 1 shares fixed text
	 * through one messaging app, 2 opens a developer search, 3 opens an email chooser, 4 a
	 * website, 5 About, 6 a social page, and 7 favorites. Other positions show a toast, and the
	 * drawer closes after every click.
	 */
	private class MenuItemClickListener implements ListView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			drawerList.setItemChecked(position, true);
			String packName = getApplicationContext().getPackageName();
			switch (position) {
			case 0:
				try {
					Uri uri = Uri.parse("market://details?id=" + packName);
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					try {
						startActivity(goToMarket);
						Toast.makeText(HomeDrawerActivity.this, getString(R.string.rate_application),
								Toast.LENGTH_LONG).show();
					} catch (ActivityNotFoundException e) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_store_url)
								+ packName)));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

			case 1:
				try {
					Intent share = new Intent();
					share.setAction(Intent.ACTION_SEND);
					share.putExtra(Intent.EXTRA_TEXT,
							"Hi, I am using Samanya Gyan application. It is best in google play store. Please install & check out.\n\n https://play.google.com/store/apps/details?id=com.example.quizapp&hl=en");
					share.setType("text/plain");
					// setPackage limits the share to one app; when that app is missing,
					// startActivity throws and the outer catch only prints it, so the user sees
					// nothing.
					share.setPackage("com.whatsapp");
					startActivity(share);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

			case 2:
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/search?q=pub:ExampleApps")));
					Toast.makeText(HomeDrawerActivity.this, "Useful application from ExampleApps",
							Toast.LENGTH_SHORT).show();
				} catch (ActivityNotFoundException e1) {
					// Web search fallback used when no app handles the market: URI.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("http://play.google.com/store/search?q=pub:ExampleApps")));
				}
				break;

			case 3:
				try {
					Intent emailIntent = new Intent(Intent.ACTION_SEND);
					emailIntent.setType("message/rfc822");
					emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@mail.example" });
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Samanya Gyan App - Info is not correct");
					emailIntent.putExtra(Intent.EXTRA_TEXT, " ");
					try {
						// The chooser lets the user pick a mail app; the toast covers the case
						// where starting it throws ActivityNotFoundException.
						startActivity(Intent.createChooser(emailIntent, "Send mail..."));
					} catch (android.content.ActivityNotFoundException ex) {
						Toast.makeText(HomeDrawerActivity.this,
								"There are no email clients installed.", Toast.LENGTH_SHORT).show();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

			case 4:
				try {
					Intent websiteIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.gkportal.example/"));
					startActivity(websiteIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

			case 5:
				try {
					Intent aboutIntent = new Intent(getApplicationContext(), AboutActivity.class);
					startActivity(aboutIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 6:
				try {
					String facebookUrl = "fb://page/YOUR_PAGE_ID";
					try {
						// Tries the page through the native app scheme first and falls back to the
						// web page when no app handles it.
						Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl));
						startActivity(facebookIntent);
					} catch (ActivityNotFoundException e) {
						Intent facebookWebIntent = new Intent(Intent.ACTION_VIEW, Uri
								.parse("https://www.facebook.com/example.page"));
						startActivity(facebookWebIntent);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 7:
				try {
					Intent favIntent = new Intent(getApplicationContext(), FavoritesListActivity.class);
					startActivity(favIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:
				Toast.makeText(HomeDrawerActivity.this, "menu click... should be implemented",
						Toast.LENGTH_LONG).show();
				break;
			}
			drawerLayout.closeDrawer(drawerList);
		}
	}

	/**
	 * Builds one Cell per title. Both arrays hold resource names resolved with getIdentifier,
	 * which gives 0 for a missing name, and the icon array must be at least as long as the title
	 * array.
	 */
	private void setupMenuItems() {
		MenuAdapter mainMenuAdapter = new MenuAdapter(this);
		// 1. First get the menu titles from string array
		menuItemTitles = getResources().getStringArray(R.array.ns_menu_items);
		// 2. Now get the icons for corresponding titles
		String[] menuItemIcons = getResources().getStringArray(R.array.ns_menu_items_icon);

		// 3. Now create the cell items using index and add to menu item adapter
		int index = 0;
		for (String menuItemTitle : menuItemTitles) {
			int titleId = getResources().getIdentifier(menuItemTitle, "string", getPackageName());
			int iconId = getResources().getIdentifier(menuItemIcons[index], "drawable", getPackageName());
			Cell cell = new Cell(titleId, iconId);
			// Rows 0 and 2 get index values 5 and 9; other cells keep the index Cell gives them.
			if (index == 0)
				cell.index = 5;
			if (index == 2)
				cell.index = 9;
			mainMenuAdapter.addItem(cell);
			index++;
		}

		// 4. Add on item click listener
		drawerList = (ListView) findViewById(R.id.drawer);
		if (drawerList != null) {
			drawerList.setAdapter(mainMenuAdapter);
		}
		drawerList.setOnItemClickListener(new MenuItemClickListener());

	}

	// Pass any configuration change to the drawer toggles
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Click handler for the four home feature buttons, chosen by view id; any other id starts
	 * nothing.
	 */
	public void onClickFeature(View view) {
		Intent featureIntent = null;
		switch (view.getId()) {
		case R.id.home_btn_feature1: {
			featureIntent = new Intent(getApplicationContext(), IndiaGKNotes1Activity.class);
			break;
		}
		case R.id.home_btn_feature2: {
			featureIntent = new Intent(getApplicationContext(), MCQCurrentAffairsMonthsList.class);
			break;
		}
		case R.id.home_btn_feature3: {
			featureIntent = new Intent(getApplicationContext(), CategoryListViewActivity.class);

			break;
		}
		case R.id.home_btn_feature4: {
			featureIntent = new Intent(getApplicationContext(), SolvedQuestionPaperTypeActivity.class);
			break;
		}
		default:
		}
		if (featureIntent != null) {
			startActivity(featureIntent);
		}
	}

	/**
	 * The three item checks are independent ifs. Every item, including ones just handled, is then
	 * offered to drawerToggle, which consumes the home button to open or close the drawer.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_save) {
			try {
				Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

				try {
					startActivity(goToMarket);
					Toast.makeText(HomeDrawerActivity.this, "Please Rate Samanya Gyan Application 5 star",
							Toast.LENGTH_LONG).show();
				} catch (ActivityNotFoundException e) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("https://play.google.com/store/apps/details?id="
									+ getApplicationContext().getPackageName() + "&hl=en")));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (item.getItemId() == R.id.action_download) {
			try {
				// Starts a non-silent update at once: the updater shows its spinner and queues the
				// request from its constructor.
				new CurrentAffairsUpdater(this, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (item.getItemId() == R.id.action_fav) {
			try {
				Intent favIntent = new Intent(getApplicationContext(), FavoritesListActivity.class);
				startActivity(favIntent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (drawerToggle.onOptionsItemSelected(item))
			return true;

		else
			return super.onOptionsItemSelected(item);
	}

	// Sync the toggle state after onRestoreInstanceState has occurred.
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Aligns the indicator with the drawer state restored after onCreate.
		drawerToggle.syncState();
	}

	// Called whenever we call invalidOptionsMenu() to change the options menu
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Hides the rate, download and favorites items while the drawer is open;
		// invalidateOptionsMenu from DrawerToggle triggers this.
		boolean drawerOpen = drawerLayout.isDrawerOpen(drawerList);
		menu.findItem(R.id.action_save).setVisible(!drawerOpen);
		menu.findItem(R.id.action_download).setVisible(!drawerOpen);
		menu.findItem(R.id.action_fav).setVisible(!drawerOpen);
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * The lifecycle overrides from here down only delegate to the superclass.
	 */
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
