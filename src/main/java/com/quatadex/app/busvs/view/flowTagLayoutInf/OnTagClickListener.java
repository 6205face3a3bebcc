/*
 * Callback that receives the tag layout, the tapped view and its position.
 */
package com.quatadex.app.busvs.view.flowTagLayoutInf;

import android.view.View;

import com.quatadex.app.busvs.view.FlowTagLayout;

public interface OnTagClickListener{
    void onItemClick(FlowTagLayout parent, View view, int position);
}
