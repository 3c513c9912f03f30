/*
 * Stand-in for the push SDK's message class u (a protobuf-lite message with a varint field 1 and the
 * byte fields 2 and 3), written from the calls of its builder cn.jpush.a.a.v. All three fields are
 * required.
 */
package cn.jpush.a.a;

import com.google.protobuf.jpush.c;

public final class u {

    private static final u DEFAULT = new u();

    int b;
    long c;
    c d = com.google.protobuf.jpush.c.a;
    c e = com.google.protobuf.jpush.c.a;

    private u() {
    }

    u(v builder, byte unused) {
    }

    public static u a() {
        return DEFAULT;
    }

    public boolean b() {
        return (b & 1) == 1;
    }

    public long d() {
        return c;
    }

    public boolean e() {
        return (b & 2) == 2;
    }

    public c f() {
        return d;
    }

    public boolean g() {
        return (b & 4) == 4;
    }

    public c h() {
        return e;
    }

    public boolean i() {
        return b() && e() && g();
    }
}
