/*
 * Six static i_2 values, each made by passing kotlin.a_2.b a ProviderFactory with its own integer
 * (8 through 13). All six are created when the class is first initialized, and every caller reads
 * the same instance.
 */
package com.obvarex.alarmscheduler;

import nq.i_2;

import app.devices.ProviderFactory;

public abstract class LazyConstants {

    /**
     * Each integer appears once, so each field wraps a different ProviderFactory.
     */
    public static final i_2 lazyValue8 = kotlin.a_2.b(new ProviderFactory(8));

    public static final i_2 lazyValue9 = kotlin.a_2.b(new ProviderFactory(9));

    public static final i_2 lazyValue10 = kotlin.a_2.b(new ProviderFactory(10));

    public static final i_2 lazyValue11 = kotlin.a_2.b(new ProviderFactory(11));

    public static final i_2 lazyValue12 = kotlin.a_2.b(new ProviderFactory(12));

    public static final i_2 lazyValue13 = kotlin.a_2.b(new ProviderFactory(13));
}
