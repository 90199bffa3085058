/*
 * Computes comber production from five numbers typed on this screen and passes it on as a line of
 * text. The click listener refuses empty fields. CalculateProduction then parses every field
 * again, evaluates the formula and stores the value in Production. The listener truncates it to
 * two decimals with roundMyData and starts ShowResultActivity with "Comber : <value> Kgs" in the
 * "AddValue" extra. The options menu handles home, share and about.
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

public class CamberActivity extends SherlockActivity {
	
	ActionBar actionBar;
	String type;
	Button btnShowResult;
	Button result;
	
	EditText etProductionSpeed;
	EditText etFeed;
	EditText etNIP;
	EditText etLapWeight;
	EditText etCamberEfficiency;
	
	/**
	 * Holds the latest result only: CalculateProduction writes the raw value and the listener
	 * overwrites it with the truncated one before building the text.
	 */
	private Double Production;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camber);
		
		// Customize ActionBar icon
		actionBar = getSupportActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setIcon(R.drawable.ab_logo);
		actionBar.setTitle("");
		
		etProductionSpeed=(EditText)findViewById(R.id.etProductionSpeed);
		etFeed=(EditText)findViewById(R.id.etFeed);
		etNIP=(EditText)findViewById(R.id.etNIP);
		etLapWeight=(EditText)findViewById(R.id.etLapWeight);
		etCamberEfficiency=(EditText)findViewById(R.id.etCamberEfficiency);
		result=(Button)findViewById(R.id.btnShowResult);
		
		result.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				String ProductionSpeed = etProductionSpeed.getText().toString();
				String Feed = etFeed.getText().toString();
				String NIP = etNIP.getText().toString();
				String LapWeight = etLapWeight.getText().toString();
				String CamberEfficiency = etCamberEfficiency.getText().toString();

				// Only empty fields are refused here. Text that Double.parseDouble cannot read,
				// such as "." or "-", passes this check and throws NumberFormatException inside
				// CalculateProduction, which the else branch catches.
				if (ProductionSpeed.length() == 0 || ProductionSpeed.equalsIgnoreCase("") || ProductionSpeed == null 
						|| Feed.length() == 0 || Feed.equalsIgnoreCase("") || Feed == null 
						|| NIP.length() == 0 || NIP.equalsIgnoreCase("") || NIP== null 
						|| LapWeight.length() == 0 || LapWeight.equalsIgnoreCase("") || LapWeight== null
						|| CamberEfficiency.length() == 0 || CamberEfficiency.equalsIgnoreCase("") || CamberEfficiency== null) {
					Toast.makeText(CamberActivity.this, "Please Enter All Values",
							Toast.LENGTH_SHORT).show();
				} else {

					/**
					 * Calculate Comber production
					 **/
					try {
						// A zero NIP does not throw here. Feed/NIP becomes Infinity, or NaN when
						// Feed is also zero, and that word is what the result screen shows.
						Production = CalculateProduction();
					} catch (NumberFormatException e) {
						Toast.makeText(CamberActivity.this,
								"Please Enter Valid Values", Toast.LENGTH_SHORT).show();
						return;
					}
					// Truncates rather than rounds, so a raw 96.4165 becomes 96.41.
					Production = roundMyData(Production, 2);
					String temp = "Comber : " + String.valueOf(Production) + " Kgs";
					Intent i = new Intent(CamberActivity.this,
							ShowResultActivity.class);

					// The result screen gets only the finished text under "AddValue", not the
					// numbers behind it.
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
		// Math.floor moves toward negative infinity. With two digits, 2.999 becomes 299.9, floors
		// to 299 and returns 2.99, while -1.234 becomes -124 and returns -1.24. Casting to float
		// keeps small powers of ten such as 100 exact.
		double p = (float) Math.pow(10, numberOfDigitsAfterDecimal);
		double tmp = (Math.floor(Rval * p));
		return tmp / p;
	}
	
	/**
	 * Method to calculate Comber production
	 **/
	private Double CalculateProduction(){
		// Any parse can throw NumberFormatException, which leaves the method before Production is
		// written and reaches the listener's catch.
		Double ProductionSpeed=Double.parseDouble(etProductionSpeed.getText().toString());
		Double Feed=Double.parseDouble(etFeed.getText().toString());
		Double NIP=Double.parseDouble(etNIP.getText().toString());
		Double LapWeight=Double.parseDouble(etLapWeight.getText().toString());
		Double CamberEfficiency=Double.parseDouble(etCamberEfficiency.getText().toString());
		
		// Example: speed 300, Feed 5, NIP 1, lap weight 70, efficiency 0.9. That gives 300*60*24 =
		// 432000, then times 5, 70 and 0.9 = 136080000, then divided by 1.4113764E06 ≈ 96.4165.
		// Efficiency is multiplied as typed, so entering 90 gives a result 100 times larger.
		Production=(ProductionSpeed*60*24*(Feed/NIP)*LapWeight*CamberEfficiency)/1.4113764E06;
		
		return Production;	
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getSupportMenuInflater();
		// Inflates R.menu.main, whose share and about items are handled in onMenuItemSelected.
		menuInflater.inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			// Starts a new MainActivity with no flags, so this screen stays on the back stack
			// beneath it.
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			break;
		case R.id.share:
			// Sends plain text through a chooser; the body is a store link built from this app's
			// package name.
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
			Intent i = new Intent(CamberActivity.this, AboutMCC.class);
			// CLEAR_TOP reuses an AboutMCC already in the task and finishes the screens above it
			// instead of stacking a new copy.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		// Reached for unhandled items and also after the about case, which has no break, so that
		// case returns the superclass result.
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}
	


}
