/*
 * Stand-in for the push SDK's shaded protobuf-lite type c (ByteString), written from the calls of
 * cn.jpush.a.a.v; it hands on to protobuf-java's ByteString.
 */
package com.google.protobuf.jpush;

import com.google.protobuf.ByteString;

public final class c {

    public static final c a = new c(ByteString.EMPTY);

    private final ByteString bytes;

    private c(ByteString bytes) {
        this.bytes = bytes;
    }

    public static c a(byte[] data) {
        return new c(ByteString.copyFrom(data));
    }

    public byte[] b() {
        return bytes.toByteArray();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c && ((c) o).bytes.equals(bytes);
    }

    @Override
    public int hashCode() {
        return bytes.hashCode();
    }
}
