/* Stand-in for FlycoDialog 1.3.x (com.flyco.dialog), which the registry does not serve: an AlertDialog list. */
package com.flyco.dialog.listener;

import android.widget.AdapterView;
import android.view.View;

public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
