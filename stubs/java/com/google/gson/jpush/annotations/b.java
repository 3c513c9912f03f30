/*
 * Stand-in for the push SDK's shaded gson type com.google.gson.jpush.annotations.b (@JsonAdapter), written from the
 * calls of com.google.gson.jpush.internal.a.q. q fails in its own static initializer, so these only
 * need to compile.
 */
package com.google.gson.jpush.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface b {

    /** The adapter or adapter factory class. */
    Class<?> a();
}
