/*
 * Supplies SpecialistsModel items to an AdapterView such as a spinner, through ArrayAdapter. Both
 * the closed view and the drop-down rows come from the superclass and then have their text
 * replaced by the specialist name, so toString is never what the user sees. The list is stored
 * both in the superclass and in values, and every override here reads values. That list must be
 * non-null.
 */
package com.zalvanex.mydoctor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalvanex.mydoctor.api.model.SpecialistsModel;

import java.util.ArrayList;

public class SpecialistsAdapter extends ArrayAdapter<SpecialistsModel> {


    Context context;
    ArrayList<SpecialistsModel> values;

    /**
     * The raw ArrayList parameter accepts any element type, but getItem and getView cast each
     * element to SpecialistsModel, so only those should be passed.
     */
    public SpecialistsAdapter(Context context, int textViewResourceId, ArrayList values) {
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
    }

    /**
     * This throws if values is null, unlike the RecyclerView adapters, which check for null.
     */
    public int getCount() {
        return values.size();
    }

    public SpecialistsModel getItem(int position) {
        return values.get(position);
    }

    /**
     * The position is used as the id, so ids change when items are inserted or removed.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast needs a row layout whose root view is a TextView, so textViewResourceId must
        // name such a layout.
        TextView label = (TextView) super.getView(position, convertView, parent);

        label.setText(values.get(position).getSpecialist());

        return label;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The drop-down rows use the same text override, so the open list and the closed spinner
        // show the same names.
        TextView label = (TextView) super.getDropDownView(position, convertView, parent);

        label.setText(values.get(position).getSpecialist());

        return label;
    }

}
