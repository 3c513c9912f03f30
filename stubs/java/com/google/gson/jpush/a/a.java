/*
 * Stand-in for the push SDK's shaded gson type com.google.gson.jpush.a.a (TypeToken; it hands on to gson's TypeToken), written from the
 * calls of com.google.gson.jpush.internal.a.q. q fails in its own static initializer, so these only
 * need to compile.
 */
package com.google.gson.jpush.a;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class a<T> {

    private final TypeToken<T> token;

    private a(TypeToken<T> token) {
        this.token = token;
    }

    public static a<?> a(Type type) {
        return new a<>(TypeToken.get(type));
    }

    public final Class<? super T> a() {
        return token.getRawType();
    }

    public final Type b() {
        return token.getType();
    }
}
