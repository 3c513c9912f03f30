/*
 * Stand-in for the push SDK's shaded protobuf-lite type b (AbstractMessageLite.Builder), written from the calls of
 * cn.jpush.a.a.v.
 */
package com.google.protobuf.jpush;

public abstract class b implements l {

    /** Merges the fields read from the input into this builder. */
    public abstract b a(d input, g registry);

    /** A copy of this builder. */
    public abstract b d();
}
