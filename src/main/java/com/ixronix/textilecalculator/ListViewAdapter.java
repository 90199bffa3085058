/*
 * Supplies an array of strings to a ListView, one row per entry, using the platform's single-line
 * text row layout.
 */
package com.ixronix.textilecalculator;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Shows each title as one row of a plain list.
 */
public class ListViewAdapter extends ArrayAdapter<String> {

	public ListViewAdapter(Context context, String[] title) {
		super(context, android.R.layout.simple_list_item_1, title);
	}

}
