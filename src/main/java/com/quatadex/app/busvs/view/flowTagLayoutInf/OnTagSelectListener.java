/*
 * Callback that receives the tag layout and the selected positions as a list.
 */
package com.quatadex.app.busvs.view.flowTagLayoutInf;

import com.quatadex.app.busvs.view.FlowTagLayout;

import java.util.List;

public interface OnTagSelectListener{
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
