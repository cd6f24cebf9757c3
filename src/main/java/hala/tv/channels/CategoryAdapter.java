/*
 * Shows each category string as one row of the given layout, written into the row's text view.
 * getView inflates a row only when the list passes no recycled view and stores a holder on it as
 * its tag. When a row is reused, the holder is read back from the tag instead of searching the row
 * again.
 */
package hala.tv.channels;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class CategoryAdapter extends ArrayAdapter<String> {
    /**
     * Layout inflated for each new row; the same resource id is also handed to the superclass.
     */
    int layoutResId;

    public CategoryAdapter(Context context, int layoutResourceId, List<String> objects) {
        super(context, layoutResourceId, objects);
        layoutResId = layoutResourceId;
    }

    private static class ViewHolder {
        public TextView label;
    }

    /**
     * Looks up the label once per inflated row, so reused rows skip findViewById.
     */
    public ViewHolder createViewHolder(View row) {
        ViewHolder holder = new ViewHolder();
        holder.label = row.findViewById(R.id.text_view);

        return holder;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View row = convertView;

        if (row == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            row = layoutInflater.inflate(layoutResId, null);

            holder = createViewHolder(row);
            if (holder != null) {
                row.setTag(holder);
            }
        }

        if (holder == null) {
            holder = (ViewHolder) row.getTag();
        }

        // A null item returns the row untouched, so it keeps the text from its last use.
        String catName = getItem(position);
        if (catName == null) {
            return row;
        }

        if (holder != null) {
            holder.label.setText(catName);
        }

        return row;
    }
}
