/*
 * Supplies spinner rows from a list of strings and treats the first entry as a prompt. isEnabled
 * turns position 0 off, so it cannot be picked from the drop-down. getView and getDropDownView let
 * ArrayAdapter build or reuse each row, then set its text colour.
 */
package com.norrevio.justpiece.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norrevio.justpiece.R;

import java.util.List;

public class SpinnerAdapter extends ArrayAdapter<String> {

    public SpinnerAdapter(Context context, int resource,List<String> objects) {
        super(context, resource, objects);
    }

    @Override
    public boolean isEnabled(int position){
        // Only index 0 is disabled; every later position stays selectable.
        if(position == 0)
          return false;
        else
            return true;
    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The cast needs the resource layout's root to be a TextView, which ArrayAdapter with this
        // constructor also requires.
        TextView tv = (TextView) view;
        if(position == 0){
            // The colour is set on every call because convertView may be a reused row.
            tv.setTextColor(getContext().getResources().getColor(R.color.dark_gray_2));
        }
        else {
            tv.setTextColor(getContext().getResources().getColor(R.color.dark_gray_2));
        }
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        TextView tv = (TextView) view;
        if(position == 0){
            tv.setTextColor(getContext().getResources().getColor(R.color.dark_gray_2));
        }
        else {
            tv.setTextColor(getContext().getResources().getColor(R.color.dark_gray_2));
        }
        return view;
    }
}
