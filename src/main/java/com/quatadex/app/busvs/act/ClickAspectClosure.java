/*
 * Carries the activity, clicked view and join point as closure state so that SingleClickAspect's
 * around advice can call UserSuggestionActivity.handleConfirmClick when it proceeds.
 */
package com.quatadex.app.busvs.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickAspectClosure extends AroundClosure {
    public ClickAspectClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UserSuggestionActivity.handleConfirmClick((UserSuggestionActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
