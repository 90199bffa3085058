/*
 * Runs each calculator screen under Robolectric through the helper calculate, which fills fields
 * by id, taps the button and follows the started intent into the result screen. The value tests
 * compare the exact shown text. The failure tests check that a toast appears and that no intent is
 * queued. Two kinds of bad input are covered: a missing field and a field holding a lone dot.
 */
package com.ixronix.textilecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Each calculator as a user runs it: type into its fields, tap btnShowResult, and read what the
 * result screen started by that tap shows. Inputs follow the code comments' worked examples (Simplex
 * with TPI 2 and hank 5, so both divisors show); figures are cut, not rounded, to two decimals.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

	/** Returns the result screen's text, or null when the tap started no screen. */
	private static String calculate(Class<? extends Activity> screen, int[] fields, String... values) {
		// setup() drives the activity through create, start and resume, so its layout and views
		// exist before the fields are looked up.
		Activity activity = Robolectric.buildActivity(screen).setup().get();
		// fields and values pair by index; a values array shorter than fields would throw, while
		// extra values are ignored.
		for (int i = 0; i < fields.length; i++) {
			((EditText) activity.findViewById(fields[i])).setText(values[i]);
		}
		activity.findViewById(R.id.btnShowResult).performClick();
		// Robolectric removes the intent it returns from the started queue, and gives null when
		// the tap started nothing.
		Intent next = shadowOf(activity).getNextStartedActivity();
		if (next == null) {
			return null;
		}
		// The intent's component must name ShowResultActivity; any other target fails here, before
		// the result screen is built.
		assertEquals(ShowResultActivity.class.getName(), next.getComponent().getClassName());
		// Building from the same intent hands the result screen whatever extras the calculator put
		// in.
		Activity result = Robolectric.buildActivity(ShowResultActivity.class, next).setup().get();
		return ((TextView) result.findViewById(R.id.tvResult)).getText().toString();
	}

	@Test
	public void autoconer() {
		// Efficiency goes in as 0.8 here, as in the Breaker test, while Finisher, Comber, Lap
		// Former and Carding take 80 or 90; the expected figures depend on that scale.
		assertEquals("Autoconer : 1355.87 Kgs", calculate(AutoconerActivity.class,
				new int[] { R.id.etAutoWeindingSpeed, R.id.etNoOfDrum, R.id.etAutoEfficiency, R.id.etAutoYearnCount },
				"1000", "60", "0.8", "30"));
	}

	@Test
	public void ringFrame() {
		assertEquals("Ring Frame : 215.95 Kgs", calculate(RingFrameActivity.class,
				new int[] { R.id.etRingSpeed, R.id.etRingNoOfSpindle, R.id.etRingEff, R.id.etRingYearnCount, R.id.etRingTPI },
				"10000", "1", "1", "1", "1"));
	}

	@Test
	public void simplexDividesByTpiAndRovingHank() {
		assertEquals("Simplex : 2.15 Kgs", calculate(SimplexActivity.class,
				new int[] { R.id.etSpindleSpeed, R.id.etNoOfSpindle, R.id.etSimplex_Efficiency, R.id.etTPI, R.id.etRovingHank },
				"1000", "1", "1", "2", "5"));
	}

	@Test
	public void finisherDrawing() {
		assertEquals("Finisher Drawing : 5970.84 Kgs", calculate(FinisherActivity.class,
				new int[] { R.id.etFinisherDeliverySpeed, R.id.etSilverWeight, R.id.etFinisherEffeciency },
				"200", "4", "80"));
	}

	@Test
	public void comber() {
		assertEquals("Comber : 2754.75 Kgs", calculate(CamberActivity.class,
				new int[] { R.id.etProductionSpeed, R.id.etFeed, R.id.etNIP, R.id.etLapWeight, R.id.etCamberEfficiency },
				"100", "5", "1", "60", "90"));
	}

	@Test
	public void lapFormer() {
		assertEquals("Lap Former : 83.96 Kgs", calculate(LapFormerActivity.class,
				new int[] { R.id.etLapDeliverySpeed, R.id.etFormerLapWeight, R.id.etLapEff },
				"10", "1", "90"));
	}

	@Test
	public void breaker() {
		// The expected text has no space after the colon, and the comparison is exact, so it must
		// match the screen character for character.
		assertEquals("Breaker Dying :1815.18 Kgs", calculate(BreakerActivity.class,
				new int[] { R.id.etBreakerDeliverySpeed, R.id.etBreakerSilverWeight, R.id.etBreakerEff },
				"300", "70", "0.85"));
	}

	@Test
	public void carding() {
		assertEquals("Carding : 4198.25 Kgs", calculate(CardingActivity.class,
				new int[] { R.id.etCardingSpindleSpeed, R.id.etCardingSilverWeight, R.id.etCardingEff },
				"100", "5", "90"));
	}

	@Test
	public void yarnToCotton() {
		assertEquals("Total Cotton : 128.15 Kgs",
				calculate(YearnCottonActivity.class, new int[] { R.id.etRequiredYearn }, "100"));
	}

	@Test
	public void cottonToYarn() {
		// Cut figures keep no trailing zero: 76.2 rather than 76.20.
		assertEquals("Total Yarn : 76.2 Kgs",
				calculate(CottonYarnActivity.class, new int[] { R.id.etRequiredCotton }, "100"));
	}

	@Test
	public void anEmptyFieldShowsAToastAndStartsNothing() {
		// Only three of the four Autoconer fields are filled, leaving the yarn count empty.
		assertNull(calculate(AutoconerActivity.class,
				new int[] { R.id.etAutoWeindingSpeed, R.id.etNoOfDrum, R.id.etAutoEfficiency }, "1000", "60", "0.8"));
		assertEquals("Please Enter All Values", ShadowToast.getTextOfLatestToast());
		// No field is filled, so the screen's single input stays empty. Each toast is checked
		// right after its own call, because only the latest toast can be read.
		assertNull(calculate(YearnCottonActivity.class, new int[0]));
		// Toast wording differs in capitals from screen to screen, and these assertions hold each
		// exact text.
		assertEquals("Please enter a Value", ShadowToast.getTextOfLatestToast());
		assertNull(calculate(CottonYarnActivity.class, new int[0]));
		assertEquals("Please Enter a Value", ShadowToast.getTextOfLatestToast());
	}

	/** Fills every field with a lone "." and checks that a toast comes and no screen starts. */
	private static void refuses(String toast, Class<? extends Activity> screen, int... fields) {
		String[] values = new String[fields.length];
		// A lone dot is not empty, so it passes the empty-field check, yet it is no number, which
		// brings up the separate invalid-value toast.
		Arrays.fill(values, ".");
		assertNull(calculate(screen, fields, values));
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void textThatIsNoNumberShowsAToastAndStartsNothing() {
		refuses("Please Enter Valid Values", AutoconerActivity.class,
				R.id.etAutoWeindingSpeed, R.id.etNoOfDrum, R.id.etAutoEfficiency, R.id.etAutoYearnCount);
		refuses("Please Enter Valid Values", RingFrameActivity.class,
				R.id.etRingSpeed, R.id.etRingNoOfSpindle, R.id.etRingEff, R.id.etRingYearnCount, R.id.etRingTPI);
		refuses("Please Enter Valid Values", SimplexActivity.class,
				R.id.etSpindleSpeed, R.id.etNoOfSpindle, R.id.etSimplex_Efficiency, R.id.etTPI, R.id.etRovingHank);
		refuses("Please Enter Valid Values", FinisherActivity.class,
				R.id.etFinisherDeliverySpeed, R.id.etSilverWeight, R.id.etFinisherEffeciency);
		refuses("Please Enter Valid Values", CamberActivity.class,
				R.id.etProductionSpeed, R.id.etFeed, R.id.etNIP, R.id.etLapWeight, R.id.etCamberEfficiency);
		refuses("Please Enter Valid Values", LapFormerActivity.class,
				R.id.etLapDeliverySpeed, R.id.etFormerLapWeight, R.id.etLapEff);
		refuses("Please Enter Valid Values", BreakerActivity.class,
				R.id.etBreakerDeliverySpeed, R.id.etBreakerSilverWeight, R.id.etBreakerEff);
		refuses("Please Enter Valid Values", CardingActivity.class,
				R.id.etCardingSpindleSpeed, R.id.etCardingSilverWeight, R.id.etCardingEff);
		refuses("Please enter a valid Value", YearnCottonActivity.class, R.id.etRequiredYearn);
		refuses("Please Enter a Valid Value", CottonYarnActivity.class, R.id.etRequiredCotton);
	}
}
