/*
 * Computes breaker production in kilograms from delivery speed, the silver-weight field and
 * efficiency, then passes the formatted result to ShowResultActivity. The button listener rejects
 * empty fields with a toast. It then lets CalculateProduction parse the three fields and set
 * Production, truncates that to two decimals with roundMyData, and starts the result screen with
 * the text as the "AddValue" extra. The menu handlers match AutoconerActivity's: home, about and a
 * share chooser.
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

public class BreakerActivity extends SherlockActivity {
	String type;

	EditText etBreakerDeliverySpeed, etBreakerSilverWeight, etBreakerEff;
	Button btnShowResult, result;
	ActionBar actionBar;
	private Double Production;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_breaker);
		actionBar = getSupportActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setIcon(R.drawable.ab_logo);
		actionBar.setTitle("");

		etBreakerDeliverySpeed = (EditText) findViewById(R.id.etBreakerDeliverySpeed);
		etBreakerSilverWeight = (EditText) findViewById(R.id.etBreakerSilverWeight);
		etBreakerEff = (EditText) findViewById(R.id.etBreakerEff);
		result = (Button) findViewById(R.id.btnShowResult);

		result.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
					
				String speed = etBreakerDeliverySpeed.getText().toString();
				String weight = etBreakerSilverWeight.getText().toString();
				String eff = etBreakerEff.getText().toString();
				
				// Only emptiness is checked, so unparsable text throws NumberFormatException in
				// CalculateProduction, caught below.
				if(speed.length() != 0 && !speed.equalsIgnoreCase("") && speed != null && weight.length() != 0 && !weight.equalsIgnoreCase("") && weight != null && eff.length() != 0 && !eff.equalsIgnoreCase("") && eff != null) {
				// A NumberFormatException from any of the three parses shows a toast and returns,
				// so no result screen opens.
				try {
					Production = CalculateProduction();
				} catch (NumberFormatException e) {
					Toast.makeText(BreakerActivity.this, "Please Enter Valid Values", Toast.LENGTH_SHORT).show();
					return;
				}
				// The divisor is the constant 15435, so no input here leads to a division by zero.
				Production = roundMyData(Production, 2);

				String result = "Breaker Dying :" + String.valueOf(Production)
						+ " Kgs";
				Intent i = new Intent(BreakerActivity.this,
						ShowResultActivity.class);

				i.putExtra("AddValue", result);
				startActivity(i);
				}
				else{
					Toast.makeText(BreakerActivity.this, "Please Enter All Values", Toast.LENGTH_SHORT).show();
				}
			}
		});

	}

	/**
	 * Scales by p, floors, then divides back, so 130.169 gives floor(13016.9) = 13016 and then
	 * 130.16, not 130.17.
	 */
	public static double roundMyData(double Rval, int numberOfDigitsAfterDecimal) {
		double p = (float) Math.pow(10, numberOfDigitsAfterDecimal);
		double tmp = Math.floor(Rval * p);
		return tmp / p;
	}

	private Double CalculateProduction() {
		Double DeliverySpeed = Double.parseDouble(etBreakerDeliverySpeed
				.getText().toString());
		Double SilverWeight = Double.parseDouble(etBreakerSilverWeight.getText()
				.toString());
		Double BreakerEff = Double.parseDouble(etBreakerEff.getText()
				.toString());

		// Example: speed 400, weight 4 and efficiency 0.8 give 2,009,088 / 15435 ≈ 130.164,
		// displayed as 130.16.
		Production = (DeliverySpeed * 1.09 * 60 * 24 * SilverWeight * BreakerEff)
				/ 15435;
		return Production;
	}
 
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Starts true so home and share count as consumed; about and unknown items take the
		// superclass result.
		boolean returnableItem = true;
		switch (item.getItemId()) {
		case android.R.id.home:

			// Starts a new MainActivity without flags, so this screen stays on the back stack
			// beneath it.
			Intent i1 = new Intent(BreakerActivity.this, MainActivity.class);
			startActivity(i1);
			break;
		case R.id.about:
			Intent i = new Intent(BreakerActivity.this, AboutMCC.class);
			// FLAG_ACTIVITY_CLEAR_TOP brings back an AboutMCC already in the task, finishing the
			// activities above it, instead of adding a second copy.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			returnableItem = super.onOptionsItemSelected(item);
			break;
		case R.id.share:
			// ACTION_SEND with text/plain lets any app that accepts plain text receive the subject
			// and the store link made from getPackageName.
			Intent in = new Intent(Intent.ACTION_SEND);
			in.setType("text/plain");
			in.putExtra(Intent.EXTRA_SUBJECT, "Textile Calculator");
			String sAux = "\nLet me recommend you this App \n\n";
			sAux = sAux
					+ "https://play.google.com/store/apps/details?id="
					+ getPackageName();
			in.putExtra(Intent.EXTRA_TEXT, sAux);
			startActivity(Intent.createChooser(in, "choose one"));

			break;

		default:
			returnableItem = super.onOptionsItemSelected(item);
			break;
		}
		return returnableItem;
	}
}
