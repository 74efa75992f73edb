/*
 * Reports page changes of a snapping RecyclerView. Each time scrolling comes to rest, the adapter
 * position of the snapped item is compared with the last one reported. The listener is called only
 * when the position differs.
 */
package com.landetia.home.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * PagerSnapHelper that reports the page the list settles on.
 */
public class MyPagerSnapHelper extends PagerSnapHelper {
    private OnPagerChangeListener onPagerChangeListener;
    /**
     * Starts at 0, so settling on the first page is never reported.
     */
    private int currentPosition = 0;

    public interface OnPagerChangeListener {
        void onPageChanged(int position);
    }

    public void setOnPagerChangeListener(OnPagerChangeListener onPagerChangeListener) {
        this.onPagerChangeListener = onPagerChangeListener;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        // Passing null detaches the snap helper in super; a scroll listener is added only when a
        // real list is attached.
        if (recyclerView == null) return;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // Only the idle state counts, so the drag and settling phases report nothing.
                if (newState != RecyclerView.SCROLL_STATE_IDLE || rv.getLayoutManager() == null) return;
                View snapView = findSnapView(rv.getLayoutManager());
                if (snapView == null) return;
                int position = rv.getLayoutManager().getPosition(snapView);
                // If the list comes to rest on the same page, nothing is reported.
                if (position != currentPosition) {
                    currentPosition = position;
                    if (onPagerChangeListener != null) onPagerChangeListener.onPageChanged(position);
                }
            }
        });
    }
}
