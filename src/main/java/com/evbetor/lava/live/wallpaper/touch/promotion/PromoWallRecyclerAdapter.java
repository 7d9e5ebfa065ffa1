/*
 * Binds the promoted apps to rows of a RecyclerView, each row showing a title and an icon that
 * Glide loads from its link. The adapter keeps references to the caller's lists and reads the
 * title and icon at the same position. A tap on a row goes to a ListViewClickListener along with
 * that row's adapter position.
 */
package com.evbetor.lava.live.wallpaper.touch.promotion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evbetor.lava.live.wallpaper.touch.R;

import java.util.ArrayList;

public class PromoWallRecyclerAdapter extends RecyclerView.Adapter<PromoWallRecyclerAdapter.ViewHolder> {

    private Context mContext;

    private ListViewClickListener itemClickListener;

    /**
     * Held by reference; all three must stay the same length, since the count comes from market
     * links while binding reads titles and icons at the same index.
     */
    private ArrayList<String> appTitles;
    private ArrayList<String> appIconLinks;
    private ArrayList<String> appMarketLinks;

    public PromoWallRecyclerAdapter(Context context, ListViewClickListener clickListener, ArrayList<String> appTitles, ArrayList<String> appIconLinks, ArrayList<String> appMarketLinks) {
        mContext = context;
        itemClickListener = clickListener;

        this.appTitles = appTitles;
        this.appIconLinks = appIconLinks;
        this.appMarketLinks = appMarketLinks;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.promo_wall_item, parent, false);
        return new PromoWallRecyclerAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        holder.txtlatestAppTitle.setText(appTitles.get(position));

        // Glide loads the image asynchronously into the recycled ImageView, replacing any earlier
        // request for that view when a holder is reused.
        Glide.with(mContext).asBitmap().load(appIconLinks.get(position)).into(holder.latestAppIcon);

    }

    @Override
    public int getItemCount() {
        return appMarketLinks.size();
    }


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Looked up once per holder so that binding avoids repeated findViewById calls.
         */
        TextView txtlatestAppTitle;
        ImageView latestAppIcon;

        public ViewHolder(View v) {
            super(v);
            // The whole row is clickable; the holder reports its current adapter position rather
            // than the position it was bound with.
            v.setOnClickListener(this);

            txtlatestAppTitle = v.findViewById(R.id.latestAppTitle);

            latestAppIcon = v.findViewById(R.id.latestAppIcon);

        }

        @Override
        public void onClick(View v) {
            itemClickListener.listViewClickListener(v, getAdapterPosition());
        }
    }

    /**
     * PromoWall implements this to turn a row position into a store link.
     */
    public interface ListViewClickListener {
        public void listViewClickListener(View v, int position);
    }
}
