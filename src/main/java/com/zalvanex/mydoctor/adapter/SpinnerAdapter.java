/*
 * Builds an ArrayAdapter over SpecialistsModel items with the platform's simple_spinner_item
 * layout, which shows each item's toString value.
 */
package com.zalvanex.mydoctor.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zalvanex.mydoctor.api.model.SpecialistsModel;

import java.util.ArrayList;

public class SpinnerAdapter extends ArrayAdapter {

    public SpinnerAdapter(Context context, ArrayList<SpecialistsModel> userArrayList) {
        super(context, android.R.layout.simple_spinner_item, userArrayList);

    }
}
