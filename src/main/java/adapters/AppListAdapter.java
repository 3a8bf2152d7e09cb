/*
 * Renders each AppItem as a centred, padded TextView holding the app's name, reusing the row view
 * the grid passes back when there is one.
 */
package adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import models.AppItem;

/**
 * Grid adapter of the home screen: each item shows the app's name.
 */
public class AppListAdapter extends ArrayAdapter<AppItem>
{
    public AppListAdapter(Context context, ArrayList<AppItem> items)
    {
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The cast holds because this adapter only ever makes TextView rows; a recycled row gets
        // its gravity, padding and text set again.
        TextView name = convertView == null ? new TextView(getContext()) : (TextView) convertView;
        name.setGravity(Gravity.CENTER);
        name.setPadding(16, 32, 16, 32);
        name.setText(getItem(position).getName());
        return name;
    }
}
