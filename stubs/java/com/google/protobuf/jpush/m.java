/*
 * Stand-in for the push SDK's shaded protobuf-lite type m (UninitializedMessageException), written from the calls of
 * cn.jpush.a.a.v.
 */
package com.google.protobuf.jpush;

public class m extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public m() {
        super("Message missing required fields");
    }
}
