/*
 * Stand-in for the push SDK's shaded gson type com.google.gson.jpush.internal.s (Excluder; it hands on to gson's default Excluder), written from the
 * calls of com.google.gson.jpush.internal.a.q. q fails in its own static initializer, so these only
 * need to compile.
 */
package com.google.gson.jpush.internal;

import com.google.gson.internal.Excluder;

import java.lang.reflect.Field;

public final class s {

    public boolean a(Class<?> clazz, boolean serialize) {
        return Excluder.DEFAULT.excludeClass(clazz, serialize);
    }

    public boolean a(Field field, boolean serialize) {
        return Excluder.DEFAULT.excludeField(field, serialize);
    }
}
