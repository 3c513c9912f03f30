/*
 * Stand-in for the push SDK's shaded gson type com.google.gson.jpush.internal.b ($Gson$Types; it hands on to gson's), written from the
 * calls of com.google.gson.jpush.internal.a.q. q fails in its own static initializer, so these only
 * need to compile.
 */
package com.google.gson.jpush.internal;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

public final class b {

    public static Type a(Type context, Class<?> contextRawType, Type toResolve) {
        return $Gson$Types.resolve(context, contextRawType, toResolve);
    }
}
