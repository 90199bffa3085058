/*
 * Turns four typed values into an autoconer production figure in kilograms and hands it to
 * ShowResultActivity for display. onCreate sets up the action bar and binds the fields and button.
 * The button's listener checks that every field has text, then CalculateProduction parses the
 * fields itself, stores the figure in Production and returns it. roundMyData cuts the figure to
 * two decimals before it goes into the result string. The options menu opens the main screen, the
 * about screen or a share chooser.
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

public class AutoconerActivity extends SherlockActivity {

	String type;
	EditText etAutoWeindingSpeed, etNoOfDrum, etAutoEfficiency,
			etAutoYearnCount;
	Button result;
	ActionBar actionBar;
	/**
	 * Holds the figure from the latest button press: CalculateProduction sets it, then the
	 * listener replaces it with the rounded value.
	 */
	private Double Production;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_autoconer);

		actionBar = getSupportActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setIcon(R.drawable.ab_logo);
		actionBar.setTitle("");

		etAutoWeindingSpeed = (EditText) findViewById(R.id.etAutoWeindingSpeed);
		etNoOfDrum = (EditText) findViewById(R.id.etNoOfDrum);
		etAutoEfficiency = (EditText) findViewById(R.id.etAutoEfficiency);
		etAutoYearnCount = (EditText) findViewById(R.id.etAutoYearnCount);
		result = (Button) findViewById(R.id.btnShowResult);
		result.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String speed = etAutoWeindingSpeed.getText().toString();
				String drum = etNoOfDrum.getText().toString();
				String eff = etAutoEfficiency.getText().toString();
				String yarn = etAutoYearnCount.getText().toString();
				
				// Only emptiness is tested. Text that Double.parseDouble rejects, such as a lone
				// ".", makes CalculateProduction throw NumberFormatException, caught below.
				if(speed.length() != 0 && !speed.equalsIgnoreCase("") && speed != null && drum.length() != 0 && !drum.equalsIgnoreCase("") && drum != null && eff.length() != 0 && !eff.equalsIgnoreCase("") && eff != null && yarn.length() != 0 && !yarn.equalsIgnoreCase("") && yarn != null) {
				
				// Parsing happens inside CalculateProduction, so a bad number stops before
				// rounding or navigation and the user stays on this screen.
				try {
					Production = CalculateProduction();
				} catch (NumberFormatException e) {
					Toast.makeText(AutoconerActivity.this, "Please Enter Valid Values", Toast.LENGTH_SHORT).show();
					return;
				}
				// A yarn count of 0 makes the division give Infinity (or NaN when the numerator is
				// also 0) instead of throwing, and that text reaches the result string.
				Production = roundMyData(Production, 2);

				String result = "Autoconer : " + String.valueOf(Production)
						+ " Kgs";
				Intent i = new Intent(AutoconerActivity.this,
						ShowResultActivity.class);

				// Only the formatted line is passed, under the "AddValue" key; the raw number is
				// not sent.
				i.putExtra("AddValue", result);
				startActivity(i);
				}
				else{
					Toast.makeText(AutoconerActivity.this, "Please Enter All Values", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * Truncates toward negative infinity instead of rounding. With 2 digits p is 100, so 12.3456
	 * becomes floor(1234.56) = 1234 and then 12.34, while -1.234 becomes -1.24.
	 */
	public static double roundMyData(double Rval, int numberOfDigitsAfterDecimal) {
		double p = (float) Math.pow(10, numberOfDigitsAfterDecimal);
		double tmp = Math.floor(Rval * p);
		return tmp / p;
	}

	private Double CalculateProduction() {
		Double WeindingSpeed = Double.parseDouble(etAutoWeindingSpeed.getText().toString());
		Double NoOfDrum = Double.parseDouble(etNoOfDrum.getText().toString());
		Double AutoEff = Double.parseDouble(etAutoEfficiency.getText().toString());
		Double YearnCount = Double.parseDouble(etAutoYearnCount.getText().toString());
		
		// Example: speed 1000, 60 drums, efficiency 0.85 and count 30 give 80,049,600 / 55,566 ≈
		// 1440.62196, shown as 1440.62 after roundMyData.
		Production = (WeindingSpeed * 1.09 * 60 * 24 * NoOfDrum * AutoEff)
				/ (1852.2 * YearnCount);
		return Production;

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getSupportMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Home and share report the item as handled, while about and unknown items return whatever
		// the superclass answers.
		boolean returnableItem = true;
		switch (item.getItemId()) {
		case android.R.id.home:

			Intent i1 = new Intent(AutoconerActivity.this,
					MainActivity.class);
			startActivity(i1);
			break;
		case R.id.about:
			Intent in = new Intent(AutoconerActivity.this, AboutMCC.class);
			// CLEAR_TOP reuses an AboutMCC already in the task by finishing the activities above
			// it, instead of stacking another copy.
			in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(in);
			returnableItem = super.onOptionsItemSelected(item);
			break;
		case R.id.share:
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(Intent.EXTRA_SUBJECT, "Textile Calculator");
			// The shared text ends with a store link built from this app's package name and is
			// offered through a chooser.
			String sAux = "\nLet me recommend you this App \n\n";
			sAux = sAux
					+ "https://play.google.com/store/apps/details?id="
					+ getPackageName();
			i.putExtra(Intent.EXTRA_TEXT, sAux);
			startActivity(Intent.createChooser(i, "choose one"));

			break;

		default:
			returnableItem = super.onOptionsItemSelected(item);
			break;
		}
		return returnableItem;
	}

}
