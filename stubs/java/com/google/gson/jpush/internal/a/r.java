/*
 * Stand-in for the push SDK's shaded gson type com.google.gson.jpush.internal.a.r (the BoundField that q creates for a field), written from the
 * calls of com.google.gson.jpush.internal.a.q. q fails in its own static initializer, so these only
 * need to compile.
 */
package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.k;

import java.lang.reflect.Field;

final class r extends t {

    r(q factory, String name, boolean serialize, boolean deserialize, k context, Field field,
            com.google.gson.jpush.a.a<?> fieldType, boolean isPrimitive) {
        super(name);
    }
}
