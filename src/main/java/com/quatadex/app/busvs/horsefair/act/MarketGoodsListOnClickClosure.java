package com.quatadex.app.busvs.horsefair.act;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Lets the SingleClick aspect call the real onClick once it allows the click through.
 */
public class MarketGoodsListOnClickClosure extends AroundClosure {
    public MarketGoodsListOnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slot 0 is the activity and slot 1 the clicked view. The casts fail if this order
        // changes.
        Object[] state = this.state;
        // state holds the activity, the clicked view and the join point
        ((MarketGoodsListActivity) state[0]).onClick((View) state[1]);
        return null;
    }
}
