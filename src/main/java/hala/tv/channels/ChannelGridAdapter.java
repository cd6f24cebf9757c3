/*
 * Renders channels as grid cells, each with a numbered title and a logo loaded through Picasso.
 * Cells are recycled through a holder stored as the view tag. The constructor keeps the caller's
 * list as dataList and copies its entries into originalChannels at that moment.
 */
package hala.tv.channels;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ChannelGridAdapter extends ArrayAdapter<Channel> implements Filterable {
    int layoutResId;

    /**
     * Snapshot taken in the constructor; entries added to or removed from the caller's list
     * afterwards do not change it.
     */
    private ArrayList<Channel> originalChannels;
    /**
     * The same list object the superclass displays, not a copy.
     */
    private List<Channel> dataList = null;

    public ChannelGridAdapter(Context context, int layoutResourceId, List<Channel> objects) {
        super(context, layoutResourceId, objects);
        layoutResId = layoutResourceId;
        dataList = objects;
        originalChannels = new ArrayList<Channel>();
        originalChannels.addAll(objects);
    }

    private static class ViewHolder {
        public ImageView logo;
        public TextView name;
    }

    public ViewHolder createViewHolder(View row) {
        ViewHolder holder = new ViewHolder();
        holder.logo = row.findViewById(R.id.image_view);
        holder.name = row.findViewById(R.id.text_view);

        return holder;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View row = convertView;

        if (row == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            row = layoutInflater.inflate(layoutResId, null);

            // Runs only for a freshly inflated cell; recycled cells get their holder from the tag
            // below.
            holder = createViewHolder(row);
            if (holder != null) {
                row.setTag(holder);
            }
        }

        if (holder == null) {
            holder = (ViewHolder) row.getTag();
        }

        Channel channel = getItem(position);
        if (channel == null) {
            return row;
        }

        if (holder != null) {
            // Numbers are 1-based positions in this adapter's list, so after filtering a channel
            // shown third reads "3- title" whatever its place in the full playlist.
            holder.name.setText((position + 1) + "- " + channel.getTitle());

            // A path longer than five characters after trimming is loaded as the image source. A
            // null, blank or shorter path loads the launcher icon instead, and that icon is also
            // the placeholder while the image loads. For example, "  abc " trims to 3 characters
            // and shows the icon.
            String logoPath = channel.getLogo();

            (logoPath != null && logoPath.trim().length() > 5
                    ? Picasso.with(getContext()).load(logoPath)
                    : Picasso.with(getContext()).load(R.mipmap.ic_launcher))
                    .placeholder(R.mipmap.ic_launcher).into(holder.logo);
        }

        return row;
    }
}
