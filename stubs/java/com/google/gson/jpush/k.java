/*
 * Stand-in for the push SDK's shaded gson type com.google.gson.jpush.k (Gson: it asks its factories in turn for an adapter), written from the
 * calls of com.google.gson.jpush.internal.a.q. q fails in its own static initializer, so these only
 * need to compile.
 */
package com.google.gson.jpush;

import java.util.List;

public final class k {

    private final List<am> factories;

    public k(List<am> factories) {
        this.factories = factories;
    }

    public <T> al<T> a(com.google.gson.jpush.a.a<T> type) {
        for (am factory : factories) {
            al<T> adapter = factory.a(this, type);
            if (adapter != null) {
                return adapter;
            }
        }
        throw new IllegalArgumentException("no type adapter for " + type.b());
    }
}
