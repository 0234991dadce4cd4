package com.syrorix.commons.encrypt.digest;

import com.syrorix.commons.encrypt.Hex;
import com.syrorix.commons.encrypt.utils.StringUtils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

/**
 * Symmetric encryption with a key derived from a text password. encrypt returns raw cipher bytes,
 * while decrypt expects those bytes as hex text. A round trip therefore goes through encryptHex
 * and decryptHex, or through Hex.encodeHexToString in between.
 */
public final class ReverseDigestUtils {
    private static final String DEFAULT_KEY = "DEFAULT_KEY_PLACEHOLDER";
    public static final String DEFAULT_ALGORITHM = "AES";
    // 最近一次 getCipher 使用的算法，getSecurity 据此生成密钥
    protected static String algorithm = null;

    /**
     * 指定加密方法 {@link javax.crypto.Cipher#getInstance(String)}
     * @param algorithm
     * @return {@link javax.crypto.Cipher}
     */
    public static Cipher getCipher(String algorithm) {
        try {
            // A null or empty name becomes AES. The chosen name is also kept in the static
            // algorithm field that getSecurity(String) reads, and that field is shared by all
            // callers and threads.
            ReverseDigestUtils.algorithm = algorithm != null && !algorithm.isEmpty() ?
                    algorithm : DEFAULT_ALGORITHM;
            return Cipher.getInstance(ReverseDigestUtils.algorithm);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.getStackTrace();
        }
        return null;
    }

    /**
     * 返回一个 AES 加密 Cipher
     * @return {@link javax.crypto.Cipher}
     */
    public static Cipher aesCipher() {
        return getCipher("AES");
    }

    /**
     * 返回一个 DES 加密 Cipher
     * @return {@link javax.crypto.Cipher}
     */
    public static Cipher desCipher() {
        return getCipher("DES");
    }

    /**
     * 返回一个使用最近一次 getCipher 的加密方式和指定密钥的 {@link javax.crypto.SecretKey}
     * @param key
     * @return {@link javax.crypto.SecretKey}
     */
    public static SecretKey getSecurity(String key) {
        // Before any getCipher call the field is null, and the two-argument overload falls back to
        // AES. After that, the result depends on whichever getCipher call ran last, from any
        // caller.
        return getSecurity(algorithm, key);
    }

    /**
     * 返回一个使用指定加密方式和指定密钥的 {@link javax.crypto.SecretKey}
     * @param algorithm
     * @param key
     * @return {@link javax.crypto.SecretKey}
     */
    public static SecretKey getSecurity(String algorithm, String key) {
        // A null or empty key means DEFAULT_KEY, so aesEncrypt(null, s), aesEncrypt("", s) and
        // aesEncrypt(s) all use the same key.
        String password = key != null && !key.isEmpty() ? key : DEFAULT_KEY;
        try {
            String keyAlgorithm = algorithm != null && !algorithm.isEmpty() ? algorithm : DEFAULT_ALGORITHM;
            // generateKey uses the default key size for the algorithm, since init is given only a
            // random source.
            KeyGenerator keyGenerator = KeyGenerator.getInstance(keyAlgorithm);
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            // The seed is the 20-byte SHA-1 of the password, set before the generator draws any
            // bytes. With SHA1PRNG this makes the output repeatable, so the same password yields
            // the same key for encrypt and decrypt.
            random.setSeed(MessageDigestUtils.sha1(password));
            keyGenerator.init(random);
            return keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException e) {
            // An unknown algorithm name surfaces as IllegalArgumentException.
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /**
     * 使用默认密钥通过 AES 加密算法返回 byte[]
     * @param source 要被加密的数据
     * @return byte[]
     */
    public static byte[] aesEncrypt(String source) {
        return aesEncrypt(DEFAULT_KEY, source);
    }

    /**
     * 使用指定密钥通过 AES 加密算法返回 byte[]
     * @param key
     * @param source 要被加密的数据
     * @return byte[]
     */
    public static byte[] aesEncrypt(String key, String source) {
        return encrypt(aesCipher(), key, source);
    }

    /**
     * 使用默认密钥通过 AES 解密算法返回 byte[]
     * @param source 被加密的数据
     * @return byte[]
     */
    public static byte[] aesDecrype(String source) {
        return aesDecrypt(DEFAULT_KEY, source);
    }

    /**
     * 使用指定密钥通过 AES 解密算法返回 byte[]
     * @param key
     * @param source 被加密的数据
     * @return byte[]
     */
    public static byte[] aesDecrypt(String key, String source) {
        // source must be hex text, such as aesEncryptHex returns. The raw bytes from aesEncrypt
        // need hex encoding first.
        return decrypt(aesCipher(), key, source);
    }

    /**
     * 使用默认密钥通过 AES 加密算法返回 Hex String
     * @param source 要被加密的数据
     * @return Hex String
     */
    public static String aesEncryptHex(String source) {
        return aesEncryptHex(DEFAULT_KEY, source);
    }

    /**
     * 使用指定密钥通过 AES 加密算法返回 Hex String
     * @param key
     * @param source 要被加密的数据
     * @return Hex String
     */
    public static String aesEncryptHex(String key, String source) {
        return encryptHex(aesCipher(), key, source);
    }

    /**
     * 使用默认密钥通过 AES 解密 Hex 数据返回 String
     * @param source 被加密的数据
     * @return String
     */
    public static String aesDecryptHex(String source) {
        return aesDecryptHex(DEFAULT_KEY, source);
    }

    /**
     * 使用指定密钥通过 AES 解密 Hex 数据返回 String
     * @param key
     * @param source 被加密的数据
     * @return String
     */
    public static String aesDecryptHex(String key, String source) {
        return decryptHex(aesCipher(), key, source);
    }

    /**
     * 使用默认密钥通过 DES 加密算法返回 byte[]
     * @param source 要被加密的数据
     * @return byte[]
     */
    public static byte[] desEncrypt(String source) {
        return desEncrypt(DEFAULT_KEY, source);
    }

    /**
     * 使用指定密钥通过 DES 加密算法返回 byte[]
     * @param key
     * @param source 要被加密的数据
     * @return byte[]
     */
    public static byte[] desEncrypt(String key, String source) {
        return encrypt(desCipher(), key, source);
    }

    /**
     * 使用默认密钥通过 DES 解密算法返回 byte[]
     * @param source 被加密的数据
     * @return byte[]
     */
    public static byte[] desDecrype(String source) {
        return desDecrype(DEFAULT_KEY, source);
    }

    /**
     * 使用指定密钥通过 DES 解密算法返回 byte[]
     * @param key
     * @param source 被加密的数据
     * @return byte[]
     */
    public static byte[] desDecrype(String key, String source) {
        return decrypt(desCipher(), key, source);
    }

    /**
     * 使用默认密钥通过 DES 加密算法返回 Hex String
     * @param source
     * @return Hex String
     */
    public static String desEncryptHex(String source) {
        return desEncryptHex(DEFAULT_KEY, source);
    }

    /**
     * 使用指定密钥通过 DES 加密算法返回 Hex String
     * @param key
     * @param source
     * @return Hex String
     */
    public static String desEncryptHex(String key, String source) {
        return encryptHex(desCipher(), key, source);
    }

    /**
     * 使用默认密钥通过 DES 解密 Hex 数据返回 String
     * @param source
     * @return String
     */
    public static String desDecrypetHex(String source) {
        return desDecrypetHex(DEFAULT_KEY, source);
    }

    /**
     * 使用指定密钥通过 DES 解密 Hex 数据返回 String
     * @param key
     * @param source
     * @return String
     */
    public static String desDecrypetHex(String key, String source) {
        return decryptHex(desCipher(), key, source);
    }

    /**
     * 使用默认密钥通过指定的加密算法加密返回 byte[]
     * @param algorithm
     * @param source
     * @return byte[]
     */
    public static byte[] encrypt(Object algorithm, String source) {
        // With two arguments the first is always the algorithm name or a Cipher, never a key. A
        // String argument picks this overload, and a Cipher-typed argument picks the next one.
        return encrypt(algorithm, DEFAULT_KEY, source);
    }

    /**
     * 使用默认密钥通过指定的 {@link javax.crypto.Cipher} 加密返回 byte[]
     * @param cipher
     * @param source
     * @return byte[]
     */
    public static byte[] encrypt(Cipher cipher, String source) {
        return encrypt(cipher, DEFAULT_KEY, source);
    }

    /**
     * 使用指定密钥通过指定的加密算法加密返回 byte[]
     * @param algorithm
     * @param key
     * @param source
     * @return byte[]
     */
    public static byte[] encrypt(Object algorithm, String key, String source) {
        // A String builds a new Cipher through getCipher. Any other object is cast, so a type
        // other than Cipher throws ClassCastException.
        Cipher cipher = algorithm instanceof String ?
                getCipher((String) algorithm) :
                (Cipher) algorithm;
        return encrypt(cipher, key, source);
    }

    /**
     * 使用指定密钥通过指定的加密算法加密返回 byte[]
     * @param cipher
     * @param key
     * @param source
     * @return byte[]
     */
    public static byte[] encrypt(Cipher cipher, String key, String source) {
        try {
            // The key is generated for cipher.getAlgorithm(), so the cipher must come from a bare
            // name such as AES, DES or DESede. A transformation like AES/CBC/PKCS5Padding is not a
            // KeyGenerator name, and getSecurity then throws IllegalArgumentException. init also
            // resets a passed-in cipher on every call.
            cipher.init(Cipher.ENCRYPT_MODE, getSecurity(cipher.getAlgorithm(), key));
            // Text is turned into bytes with StringUtils.getBytesUtf8, and decryptHex reverses
            // this with newStringUtf8.
            return cipher.doFinal(StringUtils.getBytesUtf8(source));
        } catch (IllegalBlockSizeException | BadPaddingException | InvalidKeyException e) {
            e.getStackTrace();
        }
        return null;
    }

    /**
     * 使用默认密钥通过指定的加密算法解密返回 byte[]
     * @param algorithm
     * @param source
     * @return byte[]
     */
    public static byte[] decrypt(Object algorithm, String source) {
        return decrypt(algorithm, DEFAULT_KEY, source);
    }

    /**
     * 使用默认密钥通过指定的 {@link javax.crypto.Cipher} 解密返回 byte[]
     * @param cipher
     * @param source
     * @return byte[]
     */
    public static byte[] decrypt(Cipher cipher, String source) {
        return decrypt(cipher, DEFAULT_KEY, source);
    }

    /**
     * 使用指定密钥通过指定的加密算法解密返回 byte[]
     * @param algorithm
     * @param key
     * @param source
     * @return byte[]
     */
    public static byte[] decrypt(Object algorithm, String key, String source) {
        Cipher cipher = algorithm instanceof String ?
                getCipher((String) algorithm) :
                (Cipher) algorithm;
        return decrypt(cipher, key, source);
    }

    /**
     * 使用指定密钥通过指定的加密算法解密返回 byte[]
     * @param cipher
     * @param key
     * @param source
     * @return byte[]
     */
    public static byte[] decrypt(Cipher cipher, String key, String source) {
        try {
            cipher.init(Cipher.DECRYPT_MODE, getSecurity(cipher.getAlgorithm(), key));
            // source is parsed by Hex.hexToByte, unlike encrypt, which takes plain text.
            return cipher.doFinal(Hex.hexToByte(source));
        } catch (IllegalBlockSizeException | BadPaddingException | InvalidKeyException e) {
            e.getStackTrace();
        }
        return null;
    }

    /**
     * 使用默认密钥通过指定的加密算法加密返回 Hex String
     * @param algorithm
     * @param source
     * @return Hex String
     */
    public static String encryptHex(Object algorithm, String source) {
        return encryptHex(algorithm, DEFAULT_KEY, source);
    }

    /**
     * 使用指定密钥通过指定的加密算法加密返回 Hex String
     * @param algorithm
     * @param key
     * @param source
     * @return Hex String
     */
    public static String encryptHex(Object algorithm, String key, String source) {
        // The hex text returned here is what decrypt and decryptHex accept as source.
        return Hex.encodeHexToString(encrypt(algorithm, key, source));
    }

    /**
     * 使用指定密钥通过指定的加密算法加密返回 Hex String
     * @param cipher
     * @param key
     * @param source
     * @return Hex String
     */
    public static String encryptHex(Cipher cipher, String key, String source) {
        return Hex.encodeHexToString(encrypt(cipher, key, source));
    }

    /**
     * 使用默认密钥通过指定的加密算法解密 Hex 数据返回 String
     * @param algorithm
     * @param source
     * @return String
     */
    public static String decryptHex(Object algorithm, String source) {
        return decryptHex(algorithm, DEFAULT_KEY, source);
    }

    /**
     * 使用默认密钥通过指定的 {@link javax.crypto.Cipher} 解密 Hex 数据返回 String
     * @param cipher
     * @param source
     * @return String
     */
    public static String decryptHex(Cipher cipher, String source) {
        return decryptHex(cipher, DEFAULT_KEY, source);
    }

    /**
     * 使用指定密钥通过指定的加密算法解密 Hex 数据返回 String
     * @param algorithm
     * @param key
     * @param source
     * @return String
     */
    public static String decryptHex(Object algorithm, String key, String source) {
        // The decrypted bytes are turned back into text with StringUtils.newStringUtf8, the
        // counterpart of the getBytesUtf8 call in encrypt.
        return StringUtils.newStringUtf8(decrypt(algorithm, key, source));
    }

    /**
     * 使用指定密钥通过指定的 {@link javax.crypto.Cipher} 解密 Hex 数据返回 String
     * @param cipher
     * @param key
     * @param source
     * @return String
     */
    public static String decryptHex(Cipher cipher, String key, String source) {
        return StringUtils.newStringUtf8(decrypt(cipher, key, source));
    }

}
