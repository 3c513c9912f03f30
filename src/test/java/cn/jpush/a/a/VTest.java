/*
 * A single test takes the builder from v.access$4000() through building, refusing, parsing and
 * copying. It checks that the three values set come back from the built message, and that building
 * without the third value throws. It checks that bytes written with CodedOutputStream, including
 * an extra field, parse back to the same values. Finally it checks that a clone can change a value
 * without affecting the builder it came from.
 */
package cn.jpush.a.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.jpush.c;
import com.google.protobuf.jpush.d;
import com.google.protobuf.jpush.g;
import com.google.protobuf.jpush.m;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class VTest {

    private static final c NAME = c.a("name".getBytes());
    private static final c BODY = c.a(new byte[] {1, 2, 3});

    @Test
    public void buildsRefusesAndParsesTheMessage() throws IOException {
        u built = v.access$4000().a(42L).a(NAME).b(BODY).a();
        assertTrue(built.b() && built.e() && built.g());
        assertEquals(42L, built.d());
        assertEquals(NAME, built.f());
        assertEquals(BODY, built.h());

        try {
            // Only the first two values are set here, so building must throw; reaching fail means
            // the build was accepted.
            v.access$4000().a(42L).a(NAME).a();
            fail("a message without field 3 must be refused");
        } catch (m expected) {
        }
        assertFalse(v.access$4000().a(7L).b().g());

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeInt64(1, 42L);
        // Field 9 sits between the known fields, so the parse has to skip it and still read fields
        // 2 and 3 after it.
        out.writeString(9, "unknown");
        // NAME and BODY go in as fields 2 and 3 from their bytes, matching the values set in the
        // first build.
        out.writeBytes(2, com.google.protobuf.ByteString.copyFrom(NAME.b()));
        out.writeBytes(3, com.google.protobuf.ByteString.copyFrom(BODY.b()));
        out.flush();
        v parser = v.access$4000();
        parser.a(d.a(bytes.toByteArray()), new g());
        u parsed = parser.a();
        assertEquals(42L, parsed.d());
        assertArrayEquals("name".getBytes(), parsed.f().b());
        assertEquals(BODY, parsed.h());

        // The clone sets NAME as the value that h() reads back. The original parser must still
        // give BODY, so the two builders must not share that value.
        u copy = ((v) parser.clone()).b(NAME).a();
        assertEquals(NAME, copy.h());
        assertEquals(BODY, parser.a().h());
        // Passing a built message into a fresh builder must carry its first value over.
        assertEquals(parsed.d(), v.access$4000().a(parsed).a().d());
    }
}
