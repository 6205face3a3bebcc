/*
 * Adapts a SingleClickAspect closure back to SetupShopActivity.handleItemClick: run ignores its
 * own arguments, reads the ten-slot state array that showPhoneDialog's item listener packed,
 * forwards every slot and returns null.
 */
package com.quatadex.app.busvs.act;

import android.view.View;
import android.widget.AdapterView;

import com.flyco.dialog.widget.ActionSheetDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SetupShopActivity$11$AjcClosure1 extends AroundClosure {

    public SetupShopActivity$11$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        // Slot order must match the array built in showPhoneDialog; Conversions unboxes maxImages
        // (slot 3), position (slot 7) and id (slot 8).
        SetupShopActivity.handleItemClick(
                (SetupShopActivity) state[0], (String) state[1], (String[]) state[2], Conversions.intValue(state[3]),
                (ActionSheetDialog) state[4], (AdapterView) state[5], (View) state[6], Conversions
                        .intValue(state[7]), Conversions.longValue(state[8]),
                (JoinPoint) state[9]
        );
        return null;
    }
}
