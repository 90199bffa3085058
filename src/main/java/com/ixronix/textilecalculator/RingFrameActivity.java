/*
 * Computes a ring frame production figure from five typed inputs and shows it as text on
 * ShowResultActivity. onCreate configures the action bar, binds the fields and wires the button.
 * The click handler requires every field to be non-empty and calls CalculateProduction, which
 * parses all five fields and writes the Production field. It then truncates the result to two
 * decimals with roundMyData and starts the result screen with the text in the "AddValue" extra.
 * The options menu gives the same home, about and share actions as the other calculator screens.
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

public class RingFrameActivity extends SherlockActivity
{
	EditText etRingSpeed, etRingNoOfSpindle, etRingEff, etRingYearnCount,
			etRingTPI;
	Button result;
	/**
	 * The last computed figure. It is set inside CalculateProduction, then replaced by its
	 * truncated value in the click handler.
	 */
	private Double Production;
	String type;
	ActionBar actionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ring_frame);
		actionBar = getSupportActionBar();

		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setIcon(R.drawable.ab_logo);
		actionBar.setTitle("");
		etRingSpeed = (EditText) findViewById(R.id.etRingSpeed);
		etRingNoOfSpindle = (EditText) findViewById(R.id.etRingNoOfSpindle);
		etRingEff = (EditText) findViewById(R.id.etRingEff);
		etRingYearnCount = (EditText) findViewById(R.id.etRingYearnCount);
		etRingTPI = (EditText) findViewById(R.id.etRingTPI);

		result = (Button) findViewById(R.id.btnShowResult);
		result.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				String speed = etRingSpeed.getText().toString();
				String Spindle = etRingNoOfSpindle.getText().toString();
				String eff = etRingEff.getText().toString();
				String YearnCount = etRingYearnCount.getText().toString();
				String TPI = etRingTPI.getText().toString();

				// All five fields must be non-empty before parsing. Text that is not a number
				// still makes parseDouble throw NumberFormatException, caught below.
				if (speed.length() != 0 && !speed.equalsIgnoreCase("")
						&& speed != null && Spindle.length() != 0
						&& !Spindle.equalsIgnoreCase("") && Spindle != null
						&& eff.length() != 0 && !eff.equalsIgnoreCase("")
						&& eff != null && YearnCount.length() != 0
						&& !YearnCount.equalsIgnoreCase("")
						&& YearnCount != null && TPI.length() != 0
						&& !TPI.equalsIgnoreCase("") && TPI != null)
				{
					// Prepare the result to Show on the next screen

					try
					{
						// Any field that does not parse as a number makes this call throw. The
						// handler then shows a toast and returns without starting the result
						// screen.
						Production = CalculateProduction();
					}
					catch (NumberFormatException e)
					{
						Toast.makeText(RingFrameActivity.this,
								"Please Enter Valid Values", Toast.LENGTH_SHORT).show();
						return;
					}

					Production = roundMyData(Production, 2);

					// Built from the truncated value, so the text carries at most two decimals,
					// unless the value is Infinity or NaN, which print as words.
					String result = "Ring Frame : "
							+ String.valueOf(Production) + " Kgs";

					Intent i = new Intent(RingFrameActivity.this,
							ShowResultActivity.class);
					// Add value in intent
					i.putExtra("AddValue", result);
					startActivity(i);

				}
				else
				{
					Toast.makeText(RingFrameActivity.this,
							"Please Enter All Values", Toast.LENGTH_SHORT)
							.show();
				}
			}

		});
	}

	/**
	 * Truncates rather than rounds. 215.9594 times 100 is 21595.94, floor gives 21595, and
	 * dividing by 100 gives 215.95.
	 */
	public static double roundMyData(double Rval, int numberOfDigitsAfterDecimal)
	{
		float p = (float) Math.pow(10, numberOfDigitsAfterDecimal);
		double tmp = Math.floor(Rval * p);
		return tmp / p;
	}

	private Double CalculateProduction()
	{
		// TPI is parsed first. The first field that fails throws immediately, and the later fields
		// are not read.
		Double RingTPI = Double.parseDouble(etRingTPI.getText().toString());
		Double RingYearnCount = Double.parseDouble(etRingYearnCount.getText()
				.toString());
		Double RingEff = Double.parseDouble(etRingEff.getText().toString());
		Double NoOfSpindle = Double.parseDouble(etRingNoOfSpindle.getText()
				.toString());
		Double RingSpeed = Double
				.parseDouble(etRingSpeed.getText().toString());

		// The divisor multiplies TPI and count by 840 * 2.205 * 36, which is 66679.2. Speed 10000
		// with every other input at 1 gives 14,400,000 / 66679.2 = 215.9594, which is shown as
		// 215.95. A TPI or count of 0 makes the divisor 0, giving Infinity, or NaN if the
		// numerator is also 0, rather than an exception.
		return Production = ((RingSpeed * 60 * 24 * NoOfSpindle * RingEff) / (RingTPI
				* 840 * 2.205 * 36 * RingYearnCount));
	}

	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflates the main menu shared by all these screens. onMenuItemSelected below handles its
		// home, about and share ids.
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
				// With FLAG_ACTIVITY_CLEAR_TOP, an AboutMCC already in the task is reused and the
				// activities above it are finished.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);

			default:
			return super.onOptionsItemSelected(item);
			case R.id.share:

				// Opens the system chooser with a plain-text subject and a recommendation built
				// from this app's package name. The break leads to the final return true.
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
