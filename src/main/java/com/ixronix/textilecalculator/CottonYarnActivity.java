/*
 * Estimates the yarn weight obtained from a typed cotton weight by removing a fixed chain of
 * deductions, then shows the result on ShowResultActivity. An empty field gives a toast, and
 * unparseable text gives another toast. A valid number is divided by one factor, reduced by seven
 * percentages in turn, truncated to two decimals and sent as "Total Yarn : <value> Kgs" under
 * "AddValue".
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

public class CottonYarnActivity extends SherlockActivity {
	
	ActionBar actionBar;
	
	EditText etRequiredCotton;
	Button btnShowResult;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cotton_yarn);
		
		// Customize ActionBar with icon and back button
		actionBar = getSupportActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setIcon(R.drawable.ab_logo);
		actionBar.setTitle("");
		
		etRequiredCotton=(EditText)findViewById(R.id.etRequiredCotton);
		btnShowResult=(Button)findViewById(R.id.btnShowResult);

		btnShowResult.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String cotton = etRequiredCotton.getText().toString();

				// Only empty text is refused. Unreadable numbers throw NumberFormatException at
				// the parseDouble below, where it is caught.
				if (cotton.length() == 0 ||cotton.equalsIgnoreCase("") || cotton == null) {
					Toast.makeText(CottonYarnActivity.this, "Please Enter a Value", Toast.LENGTH_SHORT).show();
				}
				else{
					// Deduct the successive process waste and loss percentages from the cotton weight
					double rp1;
					try {
						// The text is trimmed before parsing. A blank entry such as "  " passes
						// the length check above, trims to nothing here and is reported as
						// invalid.
						rp1=Double.parseDouble(etRequiredCotton.getText().toString().trim());
					} catch (NumberFormatException e) {
						Toast.makeText(CottonYarnActivity.this, "Please Enter a Valid Value", Toast.LENGTH_SHORT).show();
						return;
					}
					
					// Each following step takes its percentage of the running value, not of the
					// original, so the deductions compound. Because they are plain
					// multiplications, reordering them would not change the result.
					rp1=rp1/1.05;
					
					// Worked through for 1000: 1000/1.05 ≈ 952.381, then ≈942.857, 938.143,
					// 797.421, 793.434, 789.467, 769.730 and finally ≈762.033 after the last step.
					rp1=rp1-rp1*0.01;
					
					rp1=rp1-rp1*0.005;
					
					rp1=rp1-rp1*0.15;
					
					rp1=rp1-rp1*0.005;
					
					rp1=rp1-rp1*0.005;
					
					rp1=rp1-rp1*0.025;
					
					rp1=rp1-rp1*0.01;
					
					
					// Truncates to two decimals, so ≈762.033 becomes 762.03.
					rp1 = roundMyData(rp1, 2);
					
					// Concatenates the double directly, so very large or small values may appear
					// in exponent form such as 1.0E7.
					String temp ="Total Yarn : "+ rp1+ " Kgs";
					
					Intent i = new Intent(CottonYarnActivity.this, ShowResultActivity.class);
					i.putExtra("AddValue", temp);
					startActivity(i);
				}
			}
		});
		
	}
	
	
	public static double roundMyData(double Rval, int numberOfDigitsAfterDecimal) {
		// Multiplies by 10^digits, floors toward negative infinity and divides back. For example,
		// 762.0339 gives 76203.39, then 76203, then 762.03.
		double p = (float) Math.pow(10, numberOfDigitsAfterDecimal);
		double tmp = (Math.floor(Rval * p));
		return tmp / p;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getSupportMenuInflater();
		// Inflates R.menu.main; its home, share and about items are handled in onMenuItemSelected.
		menuInflater.inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			// Starts a new MainActivity on top of the stack rather than returning to an earlier
			// one.
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			break;
		case R.id.share:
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
			// CLEAR_TOP makes an AboutMCC already in the task come to the front, finishing the
			// screens above it.
			Intent i = new Intent(CottonYarnActivity.this, AboutMCC.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		// Also reached after the about case, which has no break, so that item returns whatever the
		// superclass handler returns.
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

}
