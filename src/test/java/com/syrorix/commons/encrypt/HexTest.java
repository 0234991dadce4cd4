/*
 * Tests Hex through its Encoder and Decoder interfaces: each supported input kind encodes to
 * lowercase hex and decodes back to the expected bytes, unsupported types raise EncoderException,
 * and malformed hex or wrong types raise DecoderException.
 */
package com.syrorix.commons.encrypt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class HexTest {

    private final Encoder encoder = new Hex();

    private final Decoder decoder = new Hex();

    @Test
    public void encodesEachKindAndDecodesItBack() throws Exception {
        byte[] utf8 = "é".getBytes(StandardCharsets.UTF_8);
        // Each row holds the input, the expected hex and the decoded bytes; -1 gives "ff" because
        // each nibble is masked with 0xF, and 'é' is two UTF-8 bytes, so char[], Character and
        // String all give "c3a9".
        Object[][] cases = {
                {new byte[] {0, 15, -1}, "000fff", new byte[] {0, 15, -1}},
                {(byte) -128, "80", new byte[] {-128}},
                {new char[] {'é'}, "c3a9", utf8},
                {'é', "c3a9", utf8},
                {"é", "c3a9", utf8},
        };
        for (Object[] c : cases) {
            Object hex = encoder.encode(c[0]);
            assertEquals(c[1], hex);
            assertArrayEquals((byte[]) c[2], (byte[]) decoder.decode(hex));
        }
        // This upper-case char[] input decodes as "ab" gives 171, or -85 as a signed byte, and
        // "cd" gives 205, or -51.
        assertArrayEquals(new byte[] {-85, -51}, (byte[]) decoder.decode("ABcd".toCharArray()));
    }

    @Test
    public void unsupportedTypeThrowsEncoderException() {
        // Both null and an Integer fail every instanceof check and reach the final throw.
        for (Object data : new Object[] {null, 42}) {
            try {
                encoder.encode(data);
                fail("no EncoderException for " + data);
            } catch (EncoderException expected) {
            }
        }
    }

    @Test
    public void malformedHexOrUnsupportedTypeThrowsDecoderException() {
        // "abc" has an odd length and "zz" holds non-hex digits, so only these reach hexToByte and
        // carry an IllegalArgumentException cause, while null and byte[] are rejected by the type
        // check first.
        for (Object hex : new Object[] {"abc", "zz", null, new byte[] {1}}) {
            try {
                decoder.decode(hex);
                fail("no DecoderException for " + hex);
            } catch (DecoderException expected) {
                if (hex instanceof String) {
                    assertTrue(expected.getCause() instanceof IllegalArgumentException);
                }
            }
        }
    }

}
