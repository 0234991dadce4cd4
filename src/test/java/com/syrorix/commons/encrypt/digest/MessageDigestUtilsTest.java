/*
 * Checks MessageDigestUtils against a known MD5 vector and compares SHA-256 of a stream with
 * SHA-256 of the same bytes. It also expects SHA-1 fed in mixed-type pieces to equal SHA-1 of the
 * whole, and an unknown algorithm name to raise IllegalArgumentException.
 */
package com.syrorix.commons.encrypt.digest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.Arrays;

import org.junit.Test;

public class MessageDigestUtilsTest {

    @Test
    public void md5HexOfStringGivesKnownVector() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MessageDigestUtils.md5Hex("abc"));
    }

    @Test
    public void inputStreamLongerThanBufferGivesSameDigestAsBytes() throws IOException {
        byte[] data = new byte[2500];
        for (int i = 0; i < data.length; i++) {
            // The byte cast wraps i, so index 256 holds 0 again and the 2500 bytes cycle through
            // every byte value.
            data[i] = (byte) i;
        }
        assertArrayEquals(MessageDigestUtils.sha256(data),
                MessageDigestUtils.sha256(new ByteArrayInputStream(data)));
    }

    @Test
    public void updateInPiecesGivesDigestOfWhole() throws IOException {
        byte[] whole = "hello, world".getBytes("UTF-8");
        MessageDigest digest = MessageDigestUtils.getSha1Digest();
        // The pieces are bytes 0 to 5 ("hello") as an array, ", " as a String and bytes 7 to 12
        // ("world") as a stream, which together rebuild the 12-byte whole.
        MessageDigestUtils.updateMessageDigest(digest, Arrays.copyOfRange(whole, 0, 5));
        MessageDigestUtils.updateMessageDigest(digest, ", ");
        MessageDigestUtils.updateMessageDigest(digest, new ByteArrayInputStream(Arrays.copyOfRange(whole, 7, 12)));
        // digest() completes the running digest, so it must come after every update.
        assertArrayEquals(MessageDigestUtils.sha1(whole), digest.digest());
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownAlgorithmThrowsIllegalArgument() {
        MessageDigestUtils.getMessageDigest("NO-SUCH-DIGEST");
    }

}
