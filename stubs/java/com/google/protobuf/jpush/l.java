/*
 * Stand-in for the push SDK's shaded protobuf-lite type l (MessageLite.Builder), written from the calls of
 * cn.jpush.a.a.v.
 */
package com.google.protobuf.jpush;

public interface l {

    /** Merges the fields read from the input into this builder. */
    l b(d input, g registry);
}
