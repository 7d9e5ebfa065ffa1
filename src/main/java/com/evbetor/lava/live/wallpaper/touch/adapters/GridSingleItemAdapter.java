/*
 * Fills a RecyclerView grid with images from drawables named "bg_" plus the cell position, up to a
 * count read from an integer resource. One selected index decides which cell shows its check
 * image. A tap on a cell reports its adapter position to the GridItemClickListener given at
 * construction; the adapter does not change the selection itself, so callers pass the new index
 * back through setSelectedItem.
 */
package com.evbetor.lava.live.wallpaper.touch.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evbetor.lava.live.wallpaper.touch.R;
import com.evbetor.lava.live.wallpaper.touch.interfaces.GridItemClickListener;

public class GridSingleItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    Context context;
    GridItemClickListener gridItemClickListener;
    /**
     * Index of the only cell whose check image is visible; it starts at 0, so the first cell shows
     * as checked until set otherwise.
     */
    private int selectedItem;

    public GridSingleItemAdapter(Context context, GridItemClickListener li) {
        this.context = context;
        this.gridItemClickListener = li;
        this.selectedItem = 0;
    }

    public void setSelectedItem(int selectedItem) {
        // The old index is refreshed before being replaced and the new one after, so the previous
        // check is hidden and the new one shown; passing the current index just rebinds that cell
        // twice.
        notifyItemChanged(this.selectedItem);
        this.selectedItem = selectedItem;
        notifyItemChanged(this.selectedItem);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item, parent, false);
        return new GridItemClass(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GridItemClass gridItemViewHolder = (GridItemClass) holder;
        // The drawable is found by name, so position 3 loads the resource named "bg_3".
        Glide.with(context).asDrawable()
                .load(context.getResources()
                        .getDrawable(context.getResources()
                                .getIdentifier("bg_" + position, "drawable", context.getPackageName())))
                .into(gridItemViewHolder.itemImage);
        if (selectedItem == position)
            gridItemViewHolder.itemCheckBox.setVisibility(View.VISIBLE);
        else
            gridItemViewHolder.itemCheckBox.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // Each position below this count needs a matching "bg_" drawable for the lookup in
        // onBindViewHolder.
        return context.getResources().getInteger(R.integer.number_of_colors);
    }

    public class GridItemClass extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView itemImage, itemCheckBox;

        public GridItemClass(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            itemImage = itemView.findViewById(R.id.grid_item_image);
            itemCheckBox = itemView.findViewById(R.id.grid_item_check);
        }

        @Override
        public void onClick(View view) {
            gridItemClickListener.onGridItemClick(getAdapterPosition());
        }
    }
}
