/*
 * Around-closure for the dialog's close-button click: its state array holds the listener, the
 * clicked view and the join point, and run casts them in that order to call the dismiss body.
 */
package com.quatadex.app.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProductDetailsActivity$4$AjcClosure1 extends AroundClosure {
    public ProductDetailsActivity$4$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] temp = this.state;
        ProductDetailsActivity$4.onClick_aroundBody0((com.quatadex.app.activity.ProductDetailsActivity$4) temp[0], (android.view.View) temp[1], (JoinPoint) temp[2]);
        return null;
    }
}
