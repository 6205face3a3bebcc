/*
 * Closure that the SingleClick aspect runs to reach the photo sheet's click body: it unpacks its
 * state array, unboxes the position and id, and calls onItemClickBody.
 */
package com.quatadex.app.busvs.act;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PhotoItemClosure extends AroundClosure{

    //闭包函数
    public PhotoItemClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slot order must match the array built in PhotoPickItemListener.onOperItemClick.
        PhotoPickItemListener.onItemClickBody((PhotoPickItemListener)state[0], (AdapterView)state[1], (View)state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint)state[5]);
        return null;
    }
}
