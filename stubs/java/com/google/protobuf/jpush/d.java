/*
 * Stand-in for the push SDK's shaded protobuf-lite type d (CodedInputStream), written from the calls of
 * cn.jpush.a.a.v; it hands on to protobuf-java's CodedInputStream and turns its IOException
 * into an unchecked one, as v's reader declares none.
 */
package com.google.protobuf.jpush;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class d {

    private final CodedInputStream input;

    private d(CodedInputStream input) {
        this.input = input;
    }

    public static d a(byte[] data) {
        return new d(CodedInputStream.newInstance(data));
    }

    /** The next tag, 0 at the end of the input. */
    public int a() {
        try {
            return input.readTag();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public long b() {
        try {
            return input.readInt64();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public c d() {
        try {
            return c.a(input.readBytes().toByteArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Skips the field of this tag; false when the tag ends a group. */
    public boolean b(int tag) {
        try {
            return input.skipField(tag);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
