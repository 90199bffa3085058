/*
 * Displays the result text that the calculator screens put under the "AddValue" extra. onCreate
 * configures the action bar the same way the input screens do, then copies the extra into the
 * single TextView. Its options menu offers the same home, about and share actions, so the user can
 * leave for another calculation.
 */
package com.ixronix.textilecalculator;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;

public class ShowResultActivity extends SherlockActivity
{

	TextView tvResult;
	ActionBar actionBar;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_result);
		actionBar = getSupportActionBar();

		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setIcon(R.drawable.ab_logo);
		actionBar.setTitle("");
		tvResult = (TextView) findViewById(R.id.tvResult);

		// Getting Intent value
		String finalresult = getIntent().getStringExtra("AddValue");
		// Textview Show Result
		tvResult.setText(finalresult);

	}

	public boolean onCreateOptionsMenu(Menu menu)
	{
		getSupportMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item)
	{
		switch (item.getItemId())
		{
			case android.R.id.home:
				Intent intent = new Intent(this, MainActivity.class);
				// Starts MainActivity with a plain intent, without the CLEAR_TOP flag that the
				// about case uses.
				startActivity(intent);
				return true;
			case R.id.about:
				Intent i = new Intent(this, AboutMCC.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);

			default:
				return super.onOptionsItemSelected(item);
			case R.id.share:

				// Shares a plain-text recommendation built from getPackageName through the system
				// chooser, then breaks to return true.
				Intent in = new Intent(android.content.Intent.ACTION_SEND);
				in.setType("text/plain");
				in.putExtra(android.content.Intent.EXTRA_SUBJECT, "Textile Calculator");
				String sAux = "\nLet me recommend you this App \n\n";
				sAux = sAux + "https://play.google.com/store/apps/details?id="
						+ getPackageName();
				in.putExtra(android.content.Intent.EXTRA_TEXT, sAux);
				startActivity(Intent.createChooser(in, "choose one"));
				break;
		}
		return true;
	}
}
