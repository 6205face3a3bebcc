/*
 * Around-closure for the activity's own button clicks: run unpacks the activity, the clicked view
 * and the join point from its state array and calls onViewClicked_aroundBody0 with them.
 */
package com.quatadex.app.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProductDetailsActivity$AjcClosure1 extends AroundClosure {
    public ProductDetailsActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] temp = this.state;
        ProductDetailsActivity.onViewClicked_aroundBody0((com.quatadex.app.activity.ProductDetailsActivity) temp[0], (android.view.View) temp[1], (JoinPoint) temp[2]);
        return null;
    }
}
