/*
 * Stand-in for the push SDK's shaded gson type com.google.gson.jpush.internal.a.g (JsonAdapterAnnotationTypeAdapterFactory: the adapter a field's annotation names), written from the
 * calls of com.google.gson.jpush.internal.a.q. q fails in its own static initializer, so these only
 * need to compile.
 */
package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.al;
import com.google.gson.jpush.am;
import com.google.gson.jpush.k;

final class g {

    @SuppressWarnings({"rawtypes", "unchecked"})
    static al a(com.google.gson.jpush.internal.f constructors, k context, com.google.gson.jpush.a.a type,
            com.google.gson.jpush.annotations.b annotation) {
        Object instance = constructors.a(com.google.gson.jpush.a.a.a(annotation.a())).a();
        if (instance instanceof al) {
            return (al) instance;
        }
        if (instance instanceof am) {
            return ((am) instance).a(context, type);
        }
        throw new IllegalArgumentException("not a type adapter or factory: " + annotation.a());
    }
}
