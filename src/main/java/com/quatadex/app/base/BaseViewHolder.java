/*
 * Row holder that caches child views by id, so repeated binds of a recycled row call findViewById
 * only once per id. setText returns the holder so calls can be chained.
 */
package com.quatadex.app.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/** Item holder of XFBaseRecyclerViewAdapter: caches child views by id. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Keyed by view id and kept for the holder's lifetime; itemView never changes, so cached
     * entries stay valid.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        // A null result is stored but still reads back as null, so an id missing from the row is
        // looked up again on every call.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: asking for the wrong view type fails with a ClassCastException at the
        // caller's assignment, not here.
        return (V) view;
    }

    public BaseViewHolder setText(int id, String text) {
        // The id must name a TextView or a subclass of it; an id missing from the row gives null
        // and setText then throws.
        TextView tv = getView(id);
        tv.setText(text);
        return this;
    }
}
