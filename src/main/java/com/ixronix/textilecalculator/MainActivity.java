/*
 * The action bar shows only the logo, and a list backed by ListViewAdapter holds the fixed group
 * titles. A tap turns the row's position into the target screen's class and starts it, so the
 * title array and the switch must stay in step.
 */
package com.ixronix.textilecalculator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

/**
 * Launcher screen: lists the three calculator groups and opens the one tapped. Every screen's
 * home button comes back here.
 */
public class MainActivity extends SherlockActivity {

	ActionBar actionBar;

	/**
	 * Row order decides which screen opens: entry i must match case i in the click switch below.
	 */
	private static final String[] title = { "Individual Process", "Yarn to Cotton", "Cotton to Yarn" };

	ListView lview;
	ListViewAdapter lviewAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// getSupportActionBar is used in place of the platform call, so the bar comes from the
		// ActionBarSherlock library this activity extends.
		actionBar = getSupportActionBar();
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setIcon(R.drawable.ab_logo);
		// An empty title leaves the logo as the only thing shown in the bar.
		actionBar.setTitle("");

		lview = (ListView) findViewById(R.id.lvMain);
		lviewAdapter = new ListViewAdapter(MainActivity.this, title);
		lview.setAdapter(lviewAdapter);

		lview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The intent starts out empty and gets its target class from the switch below.
				Intent i = new Intent();
				switch (position) {
				case 0:
					i.setClass(MainActivity.this, IndividualActivity.class);
					break;
				case 1:
					i.setClass(MainActivity.this, YearnCottonActivity.class);
					break;
				case 2:
					i.setClass(MainActivity.this, CottonYarnActivity.class);
					break;
				}
				startActivity(i);
			}

		});
	}

}
