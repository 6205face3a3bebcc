/*
 * Around-closure for the add-button click: run takes the listener, clicked view and join point out
 * of its state array in stored order and calls the increment body.
 */
package com.quatadex.app.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProductDetailsActivity$7$AjcClosure1 extends AroundClosure {
    public ProductDetailsActivity$7$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] temp = this.state;
        ProductDetailsActivity$7.onClick_aroundBody0((com.quatadex.app.activity.ProductDetailsActivity$7) temp[0], (android.view.View) temp[1], (JoinPoint) temp[2]);
        return null;
    }
}
