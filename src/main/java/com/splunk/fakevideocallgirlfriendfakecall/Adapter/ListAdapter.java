/*
 * Shows a list of RowItems as rows of name and number text. The constructor copies the given items
 * into the adapter's own list, so later adds or removes on the caller's list do not change what is
 * shown. getView reuses recycled row views by keeping their looked-up TextViews in a ViewHolder
 * stored as the view's tag.
 */
package com.splunk.fakevideocallgirlfriendfakecall.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.splunk.fakevideocallgirlfriendfakecall.R;
import com.splunk.fakevideocallgirlfriendfakecall.model.RowItems;

import java.util.ArrayList;

public class ListAdapter extends BaseAdapter {

    Context context;
    ArrayList<RowItems> rowItemsArrayList = new ArrayList<>();

    /**
     * The clear before addAll leaves the field holding exactly the given rows. A null list would
     * throw here.
     */
    public ListAdapter(Activity context, ArrayList<RowItems> rowItems) {
        this.context = context;
        rowItemsArrayList.clear();
        rowItemsArrayList.addAll(rowItems);
    }

    @Override
    public int getCount() {
        return rowItemsArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return rowItemsArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just row positions, so an item's id changes when rows before it are added or
        // removed.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // child views are looked up once. Otherwise the holder stored in the tag is reused and no
        // lookup happens.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_custom_layout, null);
            holder = new ViewHolder();
            holder.name = convertView.findViewById(R.id.name);
            holder.number = convertView.findViewById(R.id.number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        // Whichever branch runs, the row shows the name and number of the item at this position.
        if (position <= 2) {

            holder.name.setText(rowItemsArrayList.get(position).getName());
            holder.number.setText(rowItemsArrayList.get(position).getNumber());
        } else {
            holder.name.setText(rowItemsArrayList.get(position).getName());
            holder.number.setText(rowItemsArrayList.get(position).getNumber());
        }

        return convertView;
    }

    /**
     * Holds a row's child views so findViewById runs only when a row is first inflated, not on
     * every scroll.
     */
    private class ViewHolder {
        TextView name, number;
        ImageView pic;
    }

}
