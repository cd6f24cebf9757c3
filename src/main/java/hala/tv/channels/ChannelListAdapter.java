/*
 * Renders each channel as a row of the vertical list, showing "position+1- title" and a logo
 * loaded through Picasso. A logo path that is missing or at most five characters long after
 * trimming falls back to the launcher icon. Inflated rows carry their holder as the tag, so
 * recycled rows reuse the views already looked up.
 */
package hala.tv.channels;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class ChannelListAdapter extends ArrayAdapter<Channel> {
    int layoutResId;

    public ChannelListAdapter(Context context, int layoutResourceId, List<Channel> objects) {
        super(context, layoutResourceId, objects);
        layoutResId = layoutResourceId;
    }

    private static class ViewHolder {
        public ImageView logo;
        public TextView name;
    }

    /**
     * Looks up both views once per inflated row; if the layout lacks either id, that holder field
     * stays null.
     */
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

            holder = createViewHolder(row);

 
            if (holder != null) {
                row.setTag(holder);
            }
        }

        if (holder == null) {
            // A recycled row: its holder was stored as the tag when the row was first inflated.
            holder = (ViewHolder) row.getTag();
        }

        Channel channel = getItem(position);
        // A null item returns the row unchanged, still showing its previous channel.
        if (channel == null) {
            return row;
        }

        if (holder != null) {
            holder.name.setText((position + 1) + "- " + channel.getTitle());

            // A path whose trimmed length is five or less, for example "x.png", counts as no logo
            // and shows the launcher icon.
            String logoPath = channel.getLogo();

            (logoPath != null && logoPath.trim().length() > 5
                    ? Picasso.with(getContext()).load(logoPath)
                    : Picasso.with(getContext()).load(R.mipmap.ic_launcher))
                    .placeholder(R.mipmap.ic_launcher).into(holder.logo);
        }

        return row;
    }
}
