/*
 * Shows a list of machine names and opens the matching calculator screen when one is tapped. The
 * title array fills a ListViewAdapter, and the click listener maps each list position to an
 * activity class, adds a "type" extra and starts it. List order and switch cases must stay
 * aligned, since the position alone decides which screen opens. The options menu offers the same
 * home, share and about actions as the calculator screens.
 */
package com.ixronix.textilecalculator;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

public class IndividualActivity extends SherlockActivity {
	
	ActionBar actionBar;
	

	String array[];
	Typeface tf;
	String position1;

	
	/**
	 * Order matters: index i here must match case i in the click switch, so inserting or moving a
	 * title requires the same change there.
	 */
	private static final String[] title = { "Autoconer", "Ring Frame", "Simplex", "Finisher Drawing", "Comber", "Lap Former", "Breaker Dying", "Carding" };

	
	ListView lview;
	ListViewAdapter lviewAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_individual);

		// Customize ActionBar icon
		actionBar = getSupportActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setIcon(R.drawable.ab_logo);
		actionBar.setTitle("");
		
		// Reads the "position" extra sent by the caller; it stays null when the extra is absent.
		position1 = getIntent().getStringExtra("position");

		

		lview = (ListView) findViewById(R.id.lvIndividual);

		lviewAdapter = new ListViewAdapter(IndividualActivity.this, title);

		lview.setAdapter(lviewAdapter);

		lview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				Intent i=new Intent();
				
				// Maps list positions 0 to 7 to screens in title order. For example, tapping
				// "Comber" at position 4 opens CamberActivity. A position outside these cases
				// leaves the Intent with no target class.
				switch (position) {

				case 0:
					i.setClass(IndividualActivity.this, AutoconerActivity.class);
					break;
					
				case 1:
					i.setClass(IndividualActivity.this, RingFrameActivity.class);
					break;
					
				case 2:
					i.setClass(IndividualActivity.this, SimplexActivity.class);
					break;
					
				case 3:
					i.setClass(IndividualActivity.this, FinisherActivity.class);
					break;
					
				case 4:
					i.setClass(IndividualActivity.this, CamberActivity.class);
					break;
					
				case 5:
					i.setClass(IndividualActivity.this, LapFormerActivity.class);
					break;
					
				case 6:
					i.setClass(IndividualActivity.this, BreakerActivity.class);
					break;
					
				case 7:
					i.setClass(IndividualActivity.this, CardingActivity.class);
					break;

				}
				// Every launched screen gets "type" = "1" as a string, whichever row was tapped.
				i.putExtra("type","1");
				startActivity(i);
			}

		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getSupportMenuInflater();
		menuInflater.inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			// Opens a new MainActivity on top of this list rather than finishing back to an
			// earlier one.
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			break;
		case R.id.share:
			Intent in = new Intent(Intent.ACTION_SEND);
			in.setType("text/plain");
			in.putExtra(Intent.EXTRA_SUBJECT, "Textile Calculator");

			String sAux = "\nLet me recommend you this App \n\n";
			sAux = sAux
					+ "https://play.google.com/store/apps/details?id=" + this.getPackageName();

			in.putExtra(Intent.EXTRA_TEXT, sAux);
			startActivity(Intent.createChooser(in, "choose one"));
			break;
		case R.id.about:
			// CLEAR_TOP brings an existing AboutMCC forward and finishes the screens above it. The
			// case has no break, so the default branch runs next and decides the return value.
			Intent i = new Intent(IndividualActivity.this, AboutMCC.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

	
}
