package com.quatadex.app.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Equal gap (px) around list items; only the first item gets a top gap, so gaps do not double. */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        // Only adapter position 0 gets a top gap. A view being removed reports NO_POSITION (-1)
        // and so gets none.
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? space : 0;
    }
}
