/*
 * Drives the navigation screens under Robolectric. List rows are tapped one by one, and the class
 * named by each started intent is compared with the expected screen. Menus are built into a
 * RoboMenu so their items can be selected directly. Each started intent is taken off Robolectric's
 * queue as it is read, so every check sees only the intent from its own tap.
 */
package com.ixronix.textilecalculator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/**
 * The launcher, the process list and the action bar menu, driven as a user taps them.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Assumes a tap started a screen: with none, the queue gives null and the chained call throws,
	 * failing the test.
	 */
	private static String nextScreen(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/** Taps each row in turn and checks its title and the screen it opens. */
	private static void checkList(Activity activity, int listId, String[] titles, Class<?>[] opens) {
		ListView list = (ListView) activity.findViewById(listId);
		ListAdapter adapter = list.getAdapter();
		String[] shown = new String[adapter.getCount()];
		for (int i = 0; i < shown.length; i++) {
			// Titles are read through the adapter, so the check covers what the list holds, not
			// what a row view renders.
			shown[i] = (String) adapter.getItem(i);
			// Clicking the row runs the list's item listener, the same path a user tap takes.
			shadowOf(list).performItemClick(i);
			// opens must have an entry for every row; a longer list fails here with an index error
			// before the title check.
			assertEquals(opens[i].getName(), nextScreen(activity));
		}
		// Comparing arrays also checks the row count, so an extra or missing row fails.
		assertArrayEquals(titles, shown);
	}

	/** Builds the options menu as the host does before any tap, and returns it. */
	private static RoboMenu optionsMenu(Activity activity) {
		RoboMenu menu = new RoboMenu(activity);
		// The activity fills the fake menu through its own callback, so findItem returns the items
		// it adds.
		activity.onCreateOptionsMenu(menu);
		return menu;
	}

	@Test
	public void launcherStartsTheMainListOfThreeGroups() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launcher entry is resolved from the manifest, so the test reaches the launcher
		// screen the way the system would, without naming its class.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		checkList(Robolectric.buildActivity(launcher, launch).setup().get(), R.id.lvMain,
				new String[] { "Individual Process", "Yarn to Cotton", "Cotton to Yarn" },
				new Class<?>[] { IndividualActivity.class, YearnCottonActivity.class, CottonYarnActivity.class });
	}

	@Test
	public void processListOpensEachCalculator() {
		checkList(Robolectric.buildActivity(IndividualActivity.class).setup().get(), R.id.lvIndividual,
				new String[] { "Autoconer", "Ring Frame", "Simplex", "Finisher Drawing", "Comber", "Lap Former", "Breaker Dying", "Carding" },
				new Class<?>[] { AutoconerActivity.class, RingFrameActivity.class, SimplexActivity.class, FinisherActivity.class,
						CamberActivity.class, LapFormerActivity.class, BreakerActivity.class, CardingActivity.class });
	}

	@Test
	public void resultMenuOpensAboutSharesTheStoreLinkAndGoesHome() {
		// The result screen is started directly with its text under the extra key AddValue,
		// skipping any calculator.
		Intent shown = new Intent(RuntimeEnvironment.getApplication(), ShowResultActivity.class).putExtra("AddValue", "Carding : 1.0 Kgs");
		ShowResultActivity activity = Robolectric.buildActivity(ShowResultActivity.class, shown).setup().get();
		RoboMenu menu = optionsMenu(activity);

		// Feature id 0 is Window.FEATURE_OPTIONS_PANEL, the panel the options menu belongs to.
		activity.onMenuItemSelected(0, menu.findItem(R.id.about));
		Intent about = shadowOf(activity).getNextStartedActivity();
		assertEquals(AboutMCC.class.getName(), about.getComponent().getClassName());
		AboutMCC aboutScreen = Robolectric.buildActivity(AboutMCC.class, about).setup().get();
		assertTrue(((TextView) aboutScreen.findViewById(R.id.about_text)).getText().toString().contains("Ministry of Textile and Jute"));

		activity.onMenuItemSelected(0, menu.findItem(R.id.share));
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the actual send intent under EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Textile Calculator", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.ixronix.textilecalculator"));

		// android.R.id.home is the item id of the action bar's home button.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertEquals(MainActivity.class.getName(), nextScreen(activity));
	}

	@Test
	public void breakerMenuHoldsAboutAndShare() {
		BreakerActivity activity = Robolectric.buildActivity(BreakerActivity.class).setup().get();
		RoboMenu menu = optionsMenu(activity);
		// Share is only checked for presence here; tapping it is covered by the result-screen
		// test.
		assertNotNull(menu.findItem(R.id.share));
		activity.onMenuItemSelected(0, menu.findItem(R.id.about));
		assertEquals(AboutMCC.class.getName(), nextScreen(activity));
	}
}
