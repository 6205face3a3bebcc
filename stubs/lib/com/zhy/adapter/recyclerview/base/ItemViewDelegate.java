/* Stand-in for base-rvadapter 3.0.x (com.zhy.adapter.recyclerview, JCenter-only, not served by the registry): one row kind of a MultiItemTypeAdapter. */
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
