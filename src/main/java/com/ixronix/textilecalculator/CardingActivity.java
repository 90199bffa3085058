/*
 * Computes carding production from three fields and hands it to ShowResultActivity as text. On a
 * click the listener refuses empty fields, and CalculateProduction parses the three values and
 * applies the formula. roundMyData then cuts the value to two decimals, and the listener starts
 * the result screen with "Carding : <value> Kgs" under "AddValue". The options menu opens the home
 * screen, shares a store link or opens AboutMCC.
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
import com.actionbarsherlock.view.MenuInflater;

public class CardingActivity extends SherlockActivity {

	ActionBar actionBar;
	String type;
	Button btnShowResult;
	Button result;

	EditText etCardingSpindleSpeed;
	EditText etCardingSilverWeight;
	EditText etCardingEff;

	/**
	 * Set by CalculateProduction, then replaced by its truncated value in the click listener; it
	 * carries nothing between clicks that is read later.
	 */
	private Double Production;
	// Carding = CSS*60*24*CSW*CE/15435

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_carding);

		// Customize ActionBar icon
		actionBar = getSupportActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setIcon(R.drawable.ab_logo);
		actionBar.setTitle("");

		etCardingSpindleSpeed = (EditText) findViewById(R.id.etCardingSpindleSpeed);
		etCardingSilverWeight = (EditText) findViewById(R.id.etCardingSilverWeight);
		etCardingEff = (EditText) findViewById(R.id.etCardingEff);

		result = (Button) findViewById(R.id.btnShowResult);

		result.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String CardingSpindleSpeed = etCardingSpindleSpeed.getText()
						.toString();
				String CardingSilverWeight = etCardingSilverWeight.getText()
						.toString();
				String CardingEff = etCardingEff.getText().toString();

				// Only empty text is refused. Anything Double.parseDouble cannot read, such as a
				// lone ".", gets past this and throws NumberFormatException in
				// CalculateProduction, which the else branch catches.
				if (CardingSpindleSpeed.length() == 0
						|| CardingSpindleSpeed.equalsIgnoreCase("")
						|| CardingSpindleSpeed == null
						|| CardingSilverWeight.length() == 0
						|| CardingSilverWeight.equalsIgnoreCase("")
						|| CardingSilverWeight == null
						|| CardingEff.length() == 0
						|| CardingEff.equalsIgnoreCase("")
						|| CardingEff == null) {
					Toast.makeText(CardingActivity.this,
							"Please Enter All Values", Toast.LENGTH_SHORT)
							.show();
				} else {

					/**
					 * Calculate Carding production
					 **/
					try {
						// A NumberFormatException from any of the three parses lands in the catch
						// below and ends this click without starting the result screen.
						Production = CalculateProduction();
					} catch (NumberFormatException e) {
						Toast.makeText(CardingActivity.this,
								"Please Enter Valid Values", Toast.LENGTH_SHORT).show();
						return;
					}
					// Keeps two decimals by truncation: 62.97376 becomes 62.97, not 62.98.
					Production = roundMyData(Production, 2);
					String temp = "Carding : " + String.valueOf(Production)
							+ " Kgs";
					Intent i = new Intent(CardingActivity.this,
							ShowResultActivity.class);

					// ShowResultActivity receives only this ready-made label and value under
					// "AddValue".
					i.putExtra("AddValue", temp);
					startActivity(i);
				}

			}
		});

	}

	/**
	 * method to truncate a double value to the given number of decimals
	 **/
	public static double roundMyData(double Rval, int numberOfDigitsAfterDecimal) {
		// floor truncates toward negative infinity. For example, 62.97376 times 100 is 6297.376,
		// floors to 6297 and divides back to 62.97. A negative input such as -0.005 becomes -0.01.
		double p = (float) Math.pow(10, numberOfDigitsAfterDecimal);
		double tmp = (Math.floor(Rval * p));
		return tmp / p;
	}

	/**
	 * Method to calculate Carding production
	 **/
	private Double CalculateProduction() {
		// Each parse throws NumberFormatException on text such as "." and the method stops there,
		// leaving Production unchanged.
		Double CardingSpindleSpeed = Double
				.parseDouble(etCardingSpindleSpeed.getText().toString());
		Double CardingSilverWeight = Double
				.parseDouble(etCardingSilverWeight.getText().toString());
		Double CardingEff = Double.parseDouble(etCardingEff.getText()
				.toString());

		// The divisor is an int literal, but the other operands are Doubles, so the division is
		// done in floating point. Example: speed 150, weight 5, efficiency 0.9 gives 150*60*24 =
		// 216000, times 5 and 0.9 = 972000, divided by 15435 ≈ 62.97376. A zero divisor cannot
		// occur because it is a constant.
		Production = (CardingSpindleSpeed * 60 * 24 * CardingSilverWeight * CardingEff) / (15435);

		return Production;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getSupportMenuInflater();
		// Uses the same R.menu.main resource as the other calculator screens; the item ids handled
		// below come from it.
		menuInflater.inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			// Opens a fresh MainActivity on top of this one without clearing the back stack.
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			break;
		case R.id.share:
			// The share text starts with a recommendation line followed by a store link ending in
			// this app's package name; the chooser lets the user pick the sending app.
			Intent in = new Intent(Intent.ACTION_SEND);
			in.setType("text/plain");
			in.putExtra(Intent.EXTRA_SUBJECT, "Textile Calculator");

			String sAux = "\nLet me recommend you this App \n\n";
			sAux = sAux
					+ "https://play.google.com/store/apps/details?id="
					+ this.getPackageName();

			in.putExtra(Intent.EXTRA_TEXT, sAux);
			startActivity(Intent.createChooser(in, "choose one"));
			break;
		case R.id.about:
			Intent i = new Intent(CardingActivity.this, AboutMCC.class);
			// With CLEAR_TOP, an AboutMCC already running in this task is brought forward and
			// everything above it is finished.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		// Handles ids this screen does not know. The about case also runs on into this branch
		// because it has no break, so its return value comes from the superclass.
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

}
