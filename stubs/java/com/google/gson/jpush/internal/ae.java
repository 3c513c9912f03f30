/*
 * Stand-in for the push SDK's shaded gson type com.google.gson.jpush.internal.ae (ObjectConstructor), written from the
 * calls of com.google.gson.jpush.internal.a.q. q fails in its own static initializer, so these only
 * need to compile.
 */
package com.google.gson.jpush.internal;

public interface ae<T> {

    T a();
}
