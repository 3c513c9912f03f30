/*
 * Stand-in for the push SDK's shaded protobuf-lite type i (GeneratedMessageLite.Builder), written from the calls of
 * cn.jpush.a.a.v.
 */
package com.google.protobuf.jpush;

public abstract class i extends b {

    protected i() {
    }

    /** A copy of this builder. */
    public abstract i c();
}
