/*
 * Holds one shared static scope, built once by passing a0_2.f() to a0_2.c().
 */
package com.obvarex.alarmscheduler;

import kotlinx.coroutines.a0_2;

public abstract class AppScopes {
    public static final mr.d_2 scope = a0_2.c(a0_2.f());
}
