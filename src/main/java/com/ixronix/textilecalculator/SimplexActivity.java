/*
 * Computes a simplex production figure from five typed inputs and shows it on ShowResultActivity.
 * onCreate configures the action bar, binds the five fields and wires the button. On a click, the
 * handler checks that the fields are non-empty and calls CalculateProduction, which parses them
 * and also writes the Production field. The handler then truncates the result to two decimals with
 * roundMyData and starts the result screen with a labelled string in the "AddValue" extra. The
 * options menu gives home, about and share actions.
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

public class SimplexActivity extends SherlockActivity
{

	EditText etSpindleSpeed, etNoOfSpindle, etSimplex_Efficiency, etTPI,
			etRovingHank;
	Button result;
	/**
	 * The last figure computed on this screen. It is written twice per click: once by
	 * CalculateProduction and once after truncation.
	 */
	private Double Production;
	String type;
	ActionBar actionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_simplex);
		actionBar = getSupportActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setIcon(R.drawable.ab_logo);
		actionBar.setTitle("");
		etSpindleSpeed = (EditText) findViewById(R.id.etSpindleSpeed);
		etNoOfSpindle = (EditText) findViewById(R.id.etNoOfSpindle);
		etSimplex_Efficiency = (EditText) findViewById(R.id.etSimplex_Efficiency);
		etTPI = (EditText) findViewById(R.id.etTPI);
		etRovingHank = (EditText) findViewById(R.id.etRovingHank);

		result = (Button) findViewById(R.id.btnShowResult);
		result.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				String speed = etSpindleSpeed.getText().toString();
				String Spindle = etNoOfSpindle.getText().toString();
				String eff = etSimplex_Efficiency.getText().toString();

				String TPI = etTPI.getText().toString();
				String hank = etRovingHank.getText().toString();
				// All five fields, including the roving hank, must be non-empty before
				// CalculateProduction runs. Each one is parsed there, so non-numeric text throws
				// NumberFormatException, caught below.
				if (speed.length() != 0 && !speed.equalsIgnoreCase("")
						&& speed != null && Spindle.length() != 0
						&& !Spindle.equalsIgnoreCase("") && Spindle != null
						&& eff.length() != 0 && !eff.equalsIgnoreCase("")
						&& eff != null && TPI.length() != 0
						&& !TPI.equalsIgnoreCase("") && TPI != null
						&& hank.length() != 0 && !hank.equalsIgnoreCase("")
						&& hank != null)
				{
					// Prepare the result Adding TO display on the next screen

					try
					{
						// The fields are read again inside CalculateProduction, so this call
						// depends on onCreate having bound all five EditText fields first.
						Production = CalculateProduction();
					}
					catch (NumberFormatException e)
					{
						Toast.makeText(SimplexActivity.this,
								"Please Enter Valid Values", Toast.LENGTH_SHORT).show();
						return;
					}

					// Truncation happens only after a successful parse. The catch above returns
					// first, so a bad value never reaches this point.
					Production = roundMyData(Production, 2);

					// With the worked example, speed 1000 and every other input at 1, this
					// produces "Simplex : 21.59 Kgs". The local String hides the Button field
					// named result in this block.
					String result = "Simplex : " + String.valueOf(Production)
							+ " Kgs";

					Intent i = new Intent(SimplexActivity.this,
							ShowResultActivity.class);
					// Add value in intent
					i.putExtra("AddValue", result);
					startActivity(i);
				}
				else
				{
					Toast.makeText(SimplexActivity.this,
							"Please Enter All Values", Toast.LENGTH_SHORT)
							.show();
				}
			}

		});
	}

	/**
	 * Cuts off with Math.floor rather than rounding: 21.5959 gives 21.59, and -1.234 gives -1.24.
	 */
	public static double roundMyData(double Rval, int numberOfDigitsAfterDecimal)
	{
		float p = (float) Math.pow(10, numberOfDigitsAfterDecimal);
		double tmp = Math.floor(Rval * p);
		return tmp / p;
	}

	private Double CalculateProduction()
	{
		// Parsing runs from spindle speed to roving hank. Once a field throws, the ones after it
		// are not read.
		Double SpindleSpeed = Double.parseDouble(etSpindleSpeed.getText()
				.toString());
		Double NoOfSpindle = Double.parseDouble(etNoOfSpindle.getText().toString());
		Double SimplexEff = Double.parseDouble(etSimplex_Efficiency.getText()
				.toString());

		Double SimplexTPI = Double.parseDouble(etTPI.getText().toString());
		Double RovingHank = Double.parseDouble(etRovingHank.getText().toString());

		// 1852.2 equals 840 * 2.205, and with 36 inches a yard this is the ring frame divisor,
		// with the roving hank in place of the yarn count. Speed 1000 with every other input at 1
		// gives 1000 * 1440 / 66679.2 = 21.5959, shown as 21.59. A zero divisor gives Infinity,
		// not an exception.
		return Production = ((SpindleSpeed * 60 * 24 * NoOfSpindle * SimplexEff) / (1852.2 * 36 * SimplexTPI * RovingHank));

	}

	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflates the shared main menu. Its about and share items are handled by id in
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
				// FLAG_ACTIVITY_CLEAR_TOP reuses an AboutMCC already in the task and finishes the
				// activities above it.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);

			default:
				return super.onOptionsItemSelected(item);
			case R.id.share:

				// Builds an ACTION_SEND intent of type text/plain with a subject and a
				// recommendation that includes getPackageName, and shows it through a chooser
				// titled "choose one".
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
