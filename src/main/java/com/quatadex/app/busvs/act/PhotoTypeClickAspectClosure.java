/*
 * Lets SingleClickAspect's around advice resume a photo-source choice: run takes the listener,
 * adapter view, item view, boxed position and id, and join point from state, unboxes the numbers,
 * and calls handlePhotoTypeClick.
 */
package com.quatadex.app.busvs.act;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PhotoTypeClickAspectClosure extends AroundClosure {
    public PhotoTypeClickAspectClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PhotoTypeClickListener.handlePhotoTypeClick((PhotoTypeClickListener) state[0], (AdapterView) state[1], (View) state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint) state[5]);
        return null;
    }
}
