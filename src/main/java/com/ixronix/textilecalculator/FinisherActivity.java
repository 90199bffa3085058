/*
 * Computes finisher drawing production from delivery speed, weight and efficiency fields and
 * passes it to ShowResultActivity. The click listener rejects empty input. CalculateProduction
 * parses and applies the formula, writing Production. roundMyData truncates the value to two
 * decimals before it is wrapped as "Finisher Drawing : <value> Kgs" under the "AddValue" extra.
 * The options menu links to the home screen, a share chooser and AboutMCC.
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

public class FinisherActivity extends SherlockActivity {
	
	ActionBar actionBar;
	String type;
	Button result;
	
	EditText etFinisherDeliverySpeed;
	EditText etSilverWeight;
	EditText etFinisherEffeciency;
	
	/**
	 * Last computed result: CalculateProduction stores the raw value here and the listener swaps
	 * in the truncated one.
	 */
	private Double Production;
	
	//Finisher Drawing = Finisher Delivery Speed x 60 x 24 x Silver Weight (Ks) x Finisher Effeciency (%)/15435

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_finisher);
		
		
		// Customize ActionBar icon
		actionBar = getSupportActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setIcon(R.drawable.ab_logo);
		actionBar.setTitle("");
		
		etFinisherDeliverySpeed=(EditText)findViewById(R.id.etFinisherDeliverySpeed);
		etSilverWeight=(EditText)findViewById(R.id.etSilverWeight);
		etFinisherEffeciency=(EditText)findViewById(R.id.etFinisherEffeciency);
		result=(Button)findViewById(R.id.btnShowResult);
		
		result.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				String FinisherDeliverySpeed = etFinisherDeliverySpeed.getText().toString();
				String SilverWeight = etSilverWeight.getText().toString();
				String FinisherEffeciency = etFinisherEffeciency.getText().toString();
				
				// Only empty text is refused. Input Double.parseDouble cannot read, such as ".",
				// throws NumberFormatException in CalculateProduction, caught below.
				if (FinisherDeliverySpeed.length() == 0 || FinisherDeliverySpeed.equalsIgnoreCase("") || FinisherDeliverySpeed == null 
						|| SilverWeight.length() == 0 || SilverWeight.equalsIgnoreCase("")|| SilverWeight == null 
						|| FinisherEffeciency.length() == 0 || FinisherEffeciency.equalsIgnoreCase("") || FinisherEffeciency == null ) {
					Toast.makeText(FinisherActivity.this, "Please Enter All Values",
							Toast.LENGTH_SHORT).show();
				} else {

					/**
					 * Calculate Finisher Drawing production
					 **/
					try {
						// If any field cannot be parsed, the exception leaves CalculateProduction
						// early and the catch shows a toast and ends the click.
						Production = CalculateProduction();
					} catch (NumberFormatException e) {
						Toast.makeText(FinisherActivity.this,
								"Please Enter Valid Values", Toast.LENGTH_SHORT).show();
						return;
					}
					// Drops digits past the second decimal without rounding: 126.8805 becomes
					// 126.88.
					Production = roundMyData(Production, 2);
					String temp = "Finisher Drawing : " + String.valueOf(Production) + " Kgs";
					Intent i = new Intent(FinisherActivity.this,
							ShowResultActivity.class);
					// Only the formatted label and value travel to ShowResultActivity, under the
					// "AddValue" key.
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
		// Scales by 10^digits, floors and scales back. For example, 126.8805 with two digits gives
		// 12688.05, floors to 12688 and returns 126.88. Negative values move further from zero,
		// e.g. -3.141 becomes -3.15.
		double p = (float) Math.pow(10, numberOfDigitsAfterDecimal);
		double tmp = (Math.floor(Rval * p));
		return tmp / p;
	}
	
	/**
	 * Method to calculate Finisher Drawing production
	 **/
	private Double CalculateProduction(){
		// Parsing happens here rather than in the listener, so a NumberFormatException from any
		// field surfaces to the listener's catch.
		Double FinisherDeliverySpeed=Double.parseDouble(etFinisherDeliverySpeed.getText().toString());
		Double SilverWeight=Double.parseDouble(etSilverWeight.getText().toString());
		Double FinisherEffeciency=Double.parseDouble(etFinisherEffeciency.getText().toString());
		
		// Double operands make the division by the int constant floating point. Example: speed
		// 400, weight 4, efficiency 0.85 gives 400*60*24 = 576000, times 4 and 0.85 = 1958400,
		// divided by 15435 ≈ 126.8805. Efficiency is used as typed, not divided by 100.
		Production=(FinisherDeliverySpeed*60*24*SilverWeight*FinisherEffeciency)/(15435);
		
		return Production;	
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getSupportMenuInflater();
		// Inflates the shared R.menu.main, providing the share and about items handled in
		// onMenuItemSelected.
		menuInflater.inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			// Launches a new MainActivity without flags, leaving this screen on the back stack.
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			break;
		case R.id.share:
			// Offers a plain-text recommendation with a store link built from getPackageName()
			// through a chooser titled "choose one".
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
			Intent i = new Intent(FinisherActivity.this, AboutMCC.class);
			// CLEAR_TOP returns to an AboutMCC already in this task, finishing the activities
			// stacked above it.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		// Handles unknown ids and, because the about case has no break, also runs after it, so
		// that item's return value is the superclass result.
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}


}
