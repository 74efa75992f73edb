/*
 * Sets horizontal item offsets: the first item gets sideSpace on its left, the last gets sideSpace
 * on its right, and every other item gets space on its right, so space lies between neighbours.
 */
package com.landetia.home.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/***
 * 横向 recyclerview 间距：item 之间 space，首尾两端 sideSpace
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int sideSpace;

    public HorizontalItemDecoration(int space, int sideSpace) {
        this.space = space;
        this.sideSpace = sideSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int last = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount() - 1;
        // With a single item, position 0 is also last, so that item gets sideSpace on both sides.
        outRect.left = position == 0 ? sideSpace : 0;
        outRect.right = position == last ? sideSpace : space;
    }
}
