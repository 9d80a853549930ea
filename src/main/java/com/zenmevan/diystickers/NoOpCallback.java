/*
 * A shared callback that does nothing and returns Unit, for places that need a Function0 but have
 * no action.
 */
package com.zenmevan.diystickers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpCallback implements Function0<Unit> {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
