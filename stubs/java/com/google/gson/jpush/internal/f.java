/*
 * Stand-in for the push SDK's shaded gson type com.google.gson.jpush.internal.f (ConstructorConstructor; it hands on to gson's), written from the
 * calls of com.google.gson.jpush.internal.a.q. q fails in its own static initializer, so these only
 * need to compile.
 */
package com.google.gson.jpush.internal;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;

public final class f {

    private final ConstructorConstructor constructors =
            new ConstructorConstructor(Collections.emptyMap(), true, Collections.emptyList());

    @SuppressWarnings("unchecked")
    public <T> ae<T> a(com.google.gson.jpush.a.a<T> type) {
        final ObjectConstructor<T> constructor = (ObjectConstructor<T>) constructors.get(TypeToken.get(type.b()));
        return constructor::construct;
    }
}
