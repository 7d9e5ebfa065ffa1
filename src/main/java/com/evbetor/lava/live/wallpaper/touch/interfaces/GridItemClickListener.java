package com.evbetor.lava.live.wallpaper.touch.interfaces;

/**
 * Interface for grid item click events.
 */
public interface GridItemClickListener {
    /**
     * Fired when a grid item is clicked.
     *
     * @param position
     *            the position of the clicked item
     */
    public void onGridItemClick(int position);
}
