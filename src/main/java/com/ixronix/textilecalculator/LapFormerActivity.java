/*
 * Computes a lap former production figure from three typed inputs and shows it as text on
 * ShowResultActivity. onCreate sets up the action bar, binds the three fields and wires the
 * button. On a click, the handler checks that each field is non-empty and calls
 * CalculateProduction, which parses the fields and also stores the value in the Production field.
 * The handler then truncates that value to two decimals with roundMyData and starts the result
 * screen, passing the text under the "AddValue" extra. The options menu leads to the main screen,
 * the about screen or a share chooser.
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

public class LapFormerActivity extends SherlockActivity
{

	EditText etLapDeliverySpeed, etFormerLapWeight, etLapEff;
	Button result;
	/**
	 * Holds the last computed figure. CalculateProduction sets it, and the click handler
	 * overwrites it with the truncated value before building the text.
	 */
	private Double Production;

	String type;
	ActionBar actionBar;

	Button btnShowResult;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lap_former);
		etLapDeliverySpeed = (EditText) findViewById(R.id.etLapDeliverySpeed);
		etFormerLapWeight = (EditText) findViewById(R.id.etFormerLapWeight);
		etLapEff = (EditText) findViewById(R.id.etLapEff);

		actionBar = getSupportActionBar();

		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setIcon(R.drawable.ab_logo);
		actionBar.setTitle("");

		result = (Button) findViewById(R.id.btnShowResult);
		result.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				String speed = etLapDeliverySpeed.getText().toString();
				String weight = etFormerLapWeight.getText().toString();
				String eff = etLapEff.getText().toString();

				// Only non-empty text is checked here. Text that does not parse as a number makes
				// CalculateProduction throw NumberFormatException, caught below.
				if (speed.length() != 0 && !speed.equalsIgnoreCase("")
						&& speed != null && weight.length() != 0
						&& !weight.equalsIgnoreCase("") && weight != null
						&& eff.length() != 0 && !eff.equalsIgnoreCase("")
						&& eff != null)
				{
					// Prepare the result To display on the next screen

					try
					{
						// CalculateProduction parses the fields again rather than using the
						// strings checked above, so the emptiness check and the parse both read
						// the same widget text.
						Production = CalculateProduction();
					}
					catch (NumberFormatException e)
					{
						Toast.makeText(LapFormerActivity.this,
								"Please Enter Valid Values", Toast.LENGTH_SHORT).show();
						return;
					}

					Production = roundMyData(Production, 2);

					// This local String hides the Button field of the same name inside this block.
					// ShowResultActivity reads it back under the same "AddValue" key.
					String result = "Lap Former : " + String.valueOf(Production)
							+ " Kgs";

					Intent i = new Intent(LapFormerActivity.this,
							ShowResultActivity.class);
					// Add value in intent
					i.putExtra("AddValue", result);
					startActivity(i);
				}
				else
				{

					Toast.makeText(LapFormerActivity.this,
							"Please Enter All Values", Toast.LENGTH_SHORT)
							.show();

				}

			}
		});
	}

	/**
	 * Truncates with Math.floor instead of rounding. With 2 digits, p is 100, so 0.9329 becomes
	 * floor(93.29) / 100 = 0.93.
	 */
	public static double roundMyData(double Rval, int numberOfDigitsAfterDecimal)
	{
		float p = (float) Math.pow(10, numberOfDigitsAfterDecimal);
		double tmp = Math.floor(Rval * p);
		return tmp / p;
	}

	private Double CalculateProduction()
	{
		Double LapDeliverySpeed = Double.parseDouble(etLapDeliverySpeed
				.getText().toString());
		Double FormerLapWeight = Double.parseDouble(etFormerLapWeight.getText()
				.toString());
		Double LapEff = Double.parseDouble(etLapEff.getText().toString());

		// Speed times 60 * 24, times weight and efficiency, over the fixed divisor 15435. Speed 10
		// with weight and efficiency at 1 gives 14400 / 15435 = 0.9329, which is shown as 0.93.
		// The expression is all double arithmetic, so an input of 0 yields 0 and no exception is
		// thrown.
		return Production = ((LapDeliverySpeed * 60 * 24 * FormerLapWeight * LapEff) / (15435));
	}

	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflates the shared main menu, whose about and share ids are handled in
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
				// FLAG_ACTIVITY_CLEAR_TOP brings forward an AboutMCC already in this task and
				// finishes any activities above it.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);

			default:
				return super.onOptionsItemSelected(item);
			case R.id.share:

				// Sends plain text through the system chooser. The text is a subject and a
				// recommendation line ending in a store address built from getPackageName. The
				// break then leaves the switch, so the method returns true.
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
