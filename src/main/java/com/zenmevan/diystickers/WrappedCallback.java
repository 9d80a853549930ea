/*
 * Wraps another Function0 and runs it on invoke, returning Unit; requireProOrWatchAd hands this
 * wrapper to the reward dialog's listeners.
 */
package com.zenmevan.diystickers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WrappedCallback implements Function0<Unit> {
    public final Function0<Unit> callback;

    public WrappedCallback(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
