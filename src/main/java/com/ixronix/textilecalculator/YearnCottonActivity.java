/*
 * Turns a required yarn weight into a total cotton weight and shows it on ShowResultActivity. The
 * click handler checks that the single field is non-empty and parses it. It then multiplies the
 * value by eight fixed percentage allowances in turn and truncates to two decimals with
 * roundMyData. Finally it starts the result screen with the labelled text in the "AddValue" extra.
 * The options menu gives home, about and share actions.
 */
package com.ixronix.textilecalculator;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;

public class YearnCottonActivity extends SherlockActivity
{

	EditText etRequiredYearn;
	Button btnShowResult;
	ActionBar actionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yearn_cotton);
		actionBar = getSupportActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setIcon(R.drawable.ab_logo);
		actionBar.setTitle("");
		etRequiredYearn = (EditText) findViewById(R.id.etRequiredYearn);

		btnShowResult = (Button) findViewById(R.id.btnShowResult);

		btnShowResult.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				String yarn = etRequiredYearn.getText().toString();
				// Only emptiness is checked, so whitespace-only text passes here and then fails to
				// parse below, which shows the valid-value toast.
				if (yarn.length() != 0 && !yarn.equalsIgnoreCase("")
						&& yarn != null)
				{
					// Prepare the result To display on the next screen

					double rp;
					try
					{
						// The field is read again and trimmed before parsing. A failure returns
						// before any allowance is applied.
						rp = Double.parseDouble(etRequiredYearn.getText()
								.toString().trim());
					}
					catch (NumberFormatException e)
					{
						Toast.makeText(YearnCottonActivity.this,
								"Please enter a valid Value", Toast.LENGTH_SHORT).show();
						return;
					}

					// Add successive percentage allowances

					rp = rp + (rp * 0.01);

					// Each step adds its percentage to the running total, not to the original
					// amount. The eight steps therefore compound to a factor of about 1.2816, not
					// the 1.26 that adding 26 percent would give.
					rp = rp + (0.025 * rp);

					rp = rp + (rp * 0.005);

					rp = rp + (rp * 0.005);

					rp = rp + (0.15 * rp);

					rp = rp + (rp * 0.005);

					rp = rp + (rp * 0.01);

					rp = rp * 1.05;

					// For 100, the steps give 101, 103.525, 104.0426, 104.5628, 120.2473,
					// 120.8485, 122.0570 and 128.1598. Truncation then turns this into 128.15.
					rp = roundMyData(rp, 2);

					String result = "Total Cotton : " + rp + " Kgs";

					Intent i = new Intent(YearnCottonActivity.this,
							ShowResultActivity.class);
					// Add value in intent
					i.putExtra("AddValue", result);
					startActivity(i);
				}
				else
				{
					Toast.makeText(YearnCottonActivity.this,
							"Please enter a Value", Toast.LENGTH_SHORT).show();
				}

			}
		});

	}

	/**
	 * Uses floor, not rounding. 128.1598 times 100 is 12815.98, which floors to 12815 and divides
	 * back to 128.15.
	 */
	public static double roundMyData(double Rval, int numberOfDigitsAfterDecimal)
	{
		float p = (float) Math.pow(10, numberOfDigitsAfterDecimal);
		double tmp = Math.floor(Rval * p);
		return tmp / p;
	}

	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflates the main menu used by every screen. Its item ids are handled in
		// onMenuItemSelected.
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
				startActivity(intent);
				return true;
			case R.id.about:
				Intent i = new Intent(this, AboutMCC.class);
				// FLAG_ACTIVITY_CLEAR_TOP brings an existing AboutMCC in this task forward and
				// finishes the activities above it.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);

			default:
				return super.onOptionsItemSelected(item);
			case R.id.share:

				// Shares plain text, a subject plus a recommendation built from the package name,
				// through the system chooser. The break then returns true.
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
