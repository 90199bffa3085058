/*
 * The constructor takes a context and a layout and does nothing with either.
 */
package com.ixronix.textilecalculator;

import android.content.Context;
import android.widget.LinearLayout;

public class GooglePlayAdmob {

	public GooglePlayAdmob(Context context, LinearLayout linearLayout){
		
	}

}
