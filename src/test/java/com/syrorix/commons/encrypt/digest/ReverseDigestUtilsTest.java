/*
 * Round-trips text through the AES, DES and DESede helpers of ReverseDigestUtils using an explicit
 * key, the default key and an empty key. It expects a wrong key to make decryption return null,
 * and a Cipher obtained earlier to still encrypt as AES after desCipher() is called.
 */
package com.syrorix.commons.encrypt.digest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

import org.junit.Test;

public class ReverseDigestUtilsTest {

    /**
     * Mixing Chinese and ASCII makes the round trip carry multi-byte UTF-8.
     */
    private static final String TEXT = "你好, hello";

    @Test
    public void aesWithKeyRoundTrips() {
        String hex = ReverseDigestUtils.aesEncryptHex("k1", TEXT);
        assertEquals(TEXT, ReverseDigestUtils.aesDecryptHex("k1", hex));
    }

    @Test
    public void aesWithDefaultKeyRoundTripsToUtf8Bytes() {
        String hex = ReverseDigestUtils.aesEncryptHex(TEXT);
        // The default-key decrypt returns raw bytes, so the test compares them with TEXT's UTF-8
        // encoding.
        assertArrayEquals(TEXT.getBytes(StandardCharsets.UTF_8), ReverseDigestUtils.aesDecrype(hex));
    }

    @Test
    public void desRoundTrips() {
        String hex = ReverseDigestUtils.desEncryptHex("k1", TEXT);
        assertEquals(TEXT, ReverseDigestUtils.desDecrypetHex("k1", hex));
    }

    @Test
    public void desedeByNameRoundTrips() {
        String hex = ReverseDigestUtils.encryptHex(ReverseDigestAlgorithms.DES_SEDE_ALGORITHM, "k1", TEXT);
        assertEquals(TEXT, ReverseDigestUtils.decryptHex(ReverseDigestAlgorithms.DES_SEDE_ALGORITHM, "k1", hex));
    }

    @Test
    public void cipherKeepsItsAlgorithmAfterAnotherGetCipher() {
        String hex = ReverseDigestUtils.aesEncryptHex("k1", TEXT);
        Cipher aes = ReverseDigestUtils.aesCipher();
        // desCipher() runs between getting aes and using it, so a matching hex shows that call
        // left aes unchanged.
        ReverseDigestUtils.desCipher();
        // Matching the earlier hex also requires that encrypting the same key and text is
        // repeatable.
        assertEquals(hex, ReverseDigestUtils.encryptHex(aes, "k1", TEXT));
    }

    @Test
    public void wrongKeyGivesNull() {
        String hex = ReverseDigestUtils.aesEncryptHex("k1", TEXT);
        // Decrypting with key k2 is expected to return null rather than throw.
        assertNull(ReverseDigestUtils.aesDecryptHex("k2", hex));
    }

    @Test
    public void emptyKeyWorksAsDefaultKey() {
        // The test expects an empty key and the no-key overload to use the same key, so decryption
        // recovers TEXT.
        String hex = ReverseDigestUtils.aesEncryptHex("", TEXT);
        assertEquals(TEXT, ReverseDigestUtils.aesDecryptHex(hex));
    }

}
