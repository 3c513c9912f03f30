/*
 * Stand-in for the push SDK's shaded gson type com.google.gson.jpush.internal.a.s (ReflectiveTypeAdapterFactory.Adapter: the adapter over the bound fields), written from the
 * calls of com.google.gson.jpush.internal.a.q. q fails in its own static initializer, so these only
 * need to compile.
 */
package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.al;
import com.google.gson.jpush.internal.ae;

import java.util.Map;

public final class s<T> extends al<T> {

    /**
     * Keeps neither the constructor nor the bound fields, so this adapter can neither build nor
     * fill an object, unlike gson's.
     */
    s(ae<T> constructor, Map<String, t> boundFields, byte unused) {
    }
}
