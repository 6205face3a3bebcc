/*
 * Holds {listener, view, JoinPoint} from ShareQqListener.onClick; run ignores its own args,
 * unpacks that array in order and calls handleOnClick.
 */
package com.quatadex.app.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareQqListenerClosure extends AroundClosure {
    public ShareQqListenerClosure(Object[] arg) {
        super(arg);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        ShareQqListener.handleOnClick((ShareQqListener) state[0], (View) state[1], (JoinPoint)state[2]);
        return null;
    }
}
