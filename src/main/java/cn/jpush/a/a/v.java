/*
 * Builder for message u that holds one long and two c values, with a bit mask recording which of
 * the three has been set. Values arrive through the setters, through merging another u, or by
 * parsing tagged input in c(). b() copies the values and presence bits into a new u. a() does the
 * same but throws m when the result's i() is false. f() copies a builder by rebuilding a snapshot
 * and merging it into a fresh one.
 */
package cn.jpush.a.a;

public final class v extends com.google.protobuf.jpush.i {
	// bit mask of the fields that have been set
	private int a;

	private long b;
	private com.google.protobuf.jpush.c c = com.google.protobuf.jpush.c.a;

	private com.google.protobuf.jpush.c d = com.google.protobuf.jpush.c.a;

	v() {
	}

	// reads tagged fields until the end of input or a field that cannot be skipped
	private v c(com.google.protobuf.jpush.d input, com.google.protobuf.jpush.g registry) {
		while (true) {
			// Tags follow protobuf encoding (field number shifted left three, plus wire type): 8
			// is field 1 as a varint, 18 and 26 are fields 2 and 3 as length-delimited bytes, and
			// 0 marks end of input.
			int tag = input.a();
			switch (tag) {
				case 0:
					return this;
				case 8:
					this.a |= 1;
					this.b = input.b();
					break;
				case 18:
					this.a |= 2;
					this.c = input.d();
					break;
				case 26:
					this.a |= 4;
					this.d = input.d();
					break;
				default:
					if (!input.b(tag)) {
						return this;
					}
			}
		}
	}

	static v access$4000() {
		return new v();
	}

	/**
	 * Used by clone(), c() and d(); the copy is independent because it merges a built snapshot
	 * rather than sharing this builder.
	 */
	private v f() {
		return new v().a(b());
	}

	public final u a() {
		u result = b();
		if (!result.i()) {
			throw new com.google.protobuf.jpush.m();
		}
		return result;
	}

	public final v a(long value) {
		this.a |= 1;
		this.b = value;
		return this;
	}

	public final v a(u message) {
		// Merging the default instance changes nothing, and only fields present in the message
		// overwrite this builder's values.
		if (message != u.a()) {
			if (message.b()) {
				a(message.d());
			}
			if (message.e()) {
				a(message.f());
			}
			if (message.g()) {
				b(message.h());
			}
		}
		return this;
	}

	public final v a(com.google.protobuf.jpush.c value) {
		if (value == null) {
			throw new NullPointerException();
		}
		this.a |= 2;
		this.c = value;
		return this;
	}

	@Override
	public final com.google.protobuf.jpush.b a(com.google.protobuf.jpush.d input, com.google.protobuf.jpush.g registry) {
		return c(input, registry);
	}

	public final u b() {
		int i = this.a;
		u result = new u(this, (byte) 0);
		int j = 0;
		// Only the presence bits are guarded; the values are always copied, so an unset field
		// carries its default (0 or c.a) into the message.
		if ((i & 0x1) == 1) {
			j |= 1;
		}
		result.c = this.b;
		if ((i & 0x2) == 2) {
			j |= 2;
		}
		result.d = this.c;
		if ((i & 0x4) == 4) {
			j |= 4;
		}
		result.e = this.d;
		result.b = j;
		return result;
	}

	public final v b(com.google.protobuf.jpush.c value) {
		if (value == null) {
			throw new NullPointerException();
		}
		this.a |= 4;
		this.d = value;
		return this;
	}

	@Override
	public final com.google.protobuf.jpush.l b(com.google.protobuf.jpush.d input, com.google.protobuf.jpush.g registry) {
		return c(input, registry);
	}

	@Override
	public final com.google.protobuf.jpush.i c() {
		return f();
	}

	@Override
	public final Object clone() {
		return f();
	}

	@Override
	public final com.google.protobuf.jpush.b d() {
		return f();
	}
}
