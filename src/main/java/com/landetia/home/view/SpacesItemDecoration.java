/*
 * Gives each RecyclerView item sideSpace pixels on the left and right and space pixels below. Only
 * the first adapter position also gets space above, so the gap between rows is never doubled.
 */
package com.landetia.home.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/***
 * recyclerview 设置左右，上下间距
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int sideSpace;
    public SpacesItemDecoration(int space, int sideSpace) {
        this.space=space;
        this.sideSpace = sideSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = sideSpace;
        outRect.right = sideSpace;
        outRect.bottom =  space;
        // Later rows get their top gap from the bottom gap of the row above.
        if (parent.getChildAdapterPosition(view) == 0){
            outRect.top = space;
        }
    }
}
