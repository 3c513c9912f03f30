/*
 * Stand-in for the push SDK's shaded gson type com.google.gson.jpush.internal.a.t (ReflectiveTypeAdapterFactory.BoundField: one bound field, by its JSON name), written from the
 * calls of com.google.gson.jpush.internal.a.q. q fails in its own static initializer, so these only
 * need to compile.
 */
package com.google.gson.jpush.internal.a;

abstract class t {

    final String g;

    t(String name) {
        this.g = name;
    }
}
