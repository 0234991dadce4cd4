package com.syrorix.commons.encrypt.digest;

import com.syrorix.commons.encrypt.Hex;
import com.syrorix.commons.encrypt.utils.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashing helpers for byte arrays, streams and text. Each call gets a new MessageDigest from
 * getMessageDigest, so no digest state carries over between calls. Result sizes follow the
 * algorithm: MD2 and MD5 give 16 bytes, SHA-1 gives 20, SHA-256 gives 32, SHA-384 gives 48 and
 * SHA-512 gives 64.
 */
public class MessageDigestUtils {

    /**
     * This is only the chunk size for stream reads, and the hash of a stream does not depend on
     * it.
     */
    protected static final int DEFAULT_STREAM_BUFFER_LENGTH = 1024;

    /**
     * 初始化指定的 {@link java.security.MessageDigest} 实例
     * @param algorithm
     * @return {@link java.security.MessageDigest}
     * @throws IllegalArgumentException
     */
    public static MessageDigest getMessageDigest(String algorithm) {
        try {
            // A new instance comes back on every call, since a MessageDigest keeps running state
            // between update calls.
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            // The checked exception becomes an unchecked IllegalArgumentException with the same
            // message and cause, so none of the helpers below need a throws clause for it. Java
            // platforms must offer MD5, SHA-1 and SHA-256, while the other names depend on the
            // installed providers.
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /**
     * 初始化 {@link MessageDigest} 为 MD2 算法的实例
     * @return MD2 算法的实例 {@link MessageDigest}
     */
    public static MessageDigest getMd2Digest() {
        return getMessageDigest("MD2");
    }

    /**
     * 初始化 {@link MessageDigest} 为 MD5 算法的实例
     * @return MD5 算法的实例 {@link MessageDigest}
     */
    public static MessageDigest getMd5Digest() {
        return getMessageDigest("MD5");
    }

    /**
     * 初始化 {@link MessageDigest} 为 SHA-1 算法的实例
     * @return SHA-1 算法的实例 {@link MessageDigest}
     */
    public static MessageDigest getSha1Digest() {
        return getMessageDigest("SHA-1");
    }

    /**
     * 初始化 {@link MessageDigest} 为 SHA-256 算法的实例
     * @return SHA-256 算法的实例 {@link MessageDigest}
     */
    public static MessageDigest getSha256Digest() {
        return getMessageDigest("SHA-256");
    }

    /**
     * 初始化 {@link MessageDigest} 为 SHA-384 算法的实例
     * @return SHA-384 算法的实例 {@link MessageDigest}
     */
    public static MessageDigest getSha384Digest() {
        return getMessageDigest("SHA-384");
    }

    /**
     * 初始化 {@link MessageDigest} 为 SHA-512 算法的实例
     * @return SHA-512 算法的实例 {@link MessageDigest}
     */
    public static MessageDigest getSha512Digest() {
        return getMessageDigest("SHA-512");
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 MD2 Hash
     * @param data byte[]
     * @return byte[]
     */
    public static byte[] md2(byte[] data) {
        // digest(byte[]) hashes the whole array in one step. An empty array still gives a
        // full-length hash.
        return getMd2Digest().digest(data);
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 MD2 Hash
     * @param data InputStream
     * @return byte[]
     * @throws IOException
     */
    public static byte[] md2(InputStream data) throws IOException {
        // Reads the stream to its end but never closes it, so closing stays with the caller.
        return digest(getMd2Digest(), data);
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 MD2 Hash
     * @param data String
     * @return byte[]
     */
    public static byte[] md2(String data) {
        // Text becomes bytes through StringUtils.getBytesUtf8 first, so this equals md2 of those
        // bytes. The same holds for every String overload below.
        return md2(StringUtils.getBytesUtf8(data));
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 MD2 Hash
     * @param data byte[]
     * @return Hex String
     */
    public static String md2Hex(byte[] data) {
        // The Hex variants hash exactly as the byte[] ones do and only change the returned form to
        // the text from Hex.encodeHexToString.
        return Hex.encodeHexToString(md2(data));
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 MD2 Hash
     * @param data InputStream
     * @return Hex String
     * @throws IOException
     */
    public static String md2Hex(InputStream data) throws IOException {
        return Hex.encodeHexToString(md2(data));
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 MD2 Hash
     * @param data String
     * @return Hex String
     */
    public static String md2Hex(String data) {
        return Hex.encodeHexToString(md2(data));
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 MD5 Hash
     * @param data byte[]
     * @return byte[]
     */
    public static byte[] md5(byte[] data) {
        return getMd5Digest().digest(data);
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 MD5 Hash
     * @param data InputStream
     * @return byte[]
     * @throws IOException
     */
    public static byte[] md5(InputStream data) throws IOException {
        return digest(getMd5Digest(), data);
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 MD5 Hash
     * @param data String
     * @return byte[]
     */
    public static byte[] md5(String data) {
        return md5(StringUtils.getBytesUtf8(data));
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 MD5 Hash
     * @param data byte[]
     * @return Hex String
     */
    public static String md5Hex(byte[] data) {
        return Hex.encodeHexToString(md5(data));
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 MD5 Hash
     * @param data InputStream
     * @return Hex String
     * @throws IOException
     */
    public static String md5Hex(InputStream data) throws IOException {
        return Hex.encodeHexToString(md5(data));
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 MD5 Hash
     * @param data String
     * @return Hex String
     */
    public static String md5Hex(String data) {
        return Hex.encodeHexToString(md5(data));
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 SHA-1 Hash
     * @param data byte[]
     * @return byte[]
     */
    public static byte[] sha1(byte[] data) {
        return getSha1Digest().digest(data);
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 SHA-1 Hash
     * @param data InputStream
     * @return byte[]
     * @throws IOException
     */
    public static byte[] sha1(InputStream data) throws IOException {
        return digest(getSha1Digest(), data);
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 SHA-1 Hash
     * @param data String
     * @return byte[]
     */
    public static byte[] sha1(String data) {
        return sha1(StringUtils.getBytesUtf8(data));
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 SHA-1 Hash
     * @param data byte[]
     * @return Hex String
     */
    public static String sha1Hex(byte[] data) {
        return Hex.encodeHexToString(sha1(data));
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 SHA-1 Hash
     * @param data InputStream
     * @return Hex String
     * @throws IOException
     */
    public static String sha1Hex(InputStream data) throws IOException {
        return Hex.encodeHexToString(sha1(data));
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 SHA-1 Hash
     * @param data String
     * @return Hex String
     */
    public static String sha1Hex(String data) {
        return Hex.encodeHexToString(sha1(data));
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 SHA-256 Hash
     * @param data byte[]
     * @return byte[]
     */
    public static byte[] sha256(byte[] data) {
        return getSha256Digest().digest(data);
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 SHA-256 Hash
     * @param data InputStream
     * @return byte[]
     * @throws IOException
     */
    public static byte[] sha256(InputStream data) throws IOException {
        return digest(getSha256Digest(), data);
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 SHA-256 Hash
     * @param data String
     * @return byte[]
     */
    public static byte[] sha256(String data) {
        return sha256(StringUtils.getBytesUtf8(data));
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 SHA-256 Hash
     * @param data byte[]
     * @return Hex String
     */
    public static String sha256Hex(byte[] data) {
        return Hex.encodeHexToString(sha256(data));
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 SHA-256 Hash
     * @param data InputStream
     * @return Hex String
     * @throws IOException
     */
    public static String sha256Hex(InputStream data) throws IOException {
        return Hex.encodeHexToString(sha256(data));
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 SHA-256 Hash
     * @param data String
     * @return Hex String
     */
    public static String sha256Hex(String data) {
        return Hex.encodeHexToString(sha256(data));
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 SHA-384 Hash
     * @param data byte[]
     * @return byte[]
     */
    public static byte[] sha384(byte[] data) {
        return getSha384Digest().digest(data);
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 SHA-384 Hash
     * @param data InputStream
     * @return byte[]
     * @throws IOException
     */
    public static byte[] sha384(InputStream data) throws IOException {
        return digest(getSha384Digest(), data);
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 SHA-384 Hash
     * @param data String
     * @return byte[]
     */
    public static byte[] sha384(String data) {
        return sha384(StringUtils.getBytesUtf8(data));
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 SHA-384 Hash
     * @param data byte[]
     * @return Hex String
     */
    public static String sha384Hex(byte[] data) {
        return Hex.encodeHexToString(sha384(data));
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 SHA-384 Hash
     * @param data InputStream
     * @return Hex String
     * @throws IOException
     */
    public static String sha384Hex(InputStream data) throws IOException {
        return Hex.encodeHexToString(sha384(data));
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 SHA-384 Hash
     * @param data String
     * @return Hex String
     */
    public static String sha384Hex(String data) {
        return Hex.encodeHexToString(sha384(data));
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 SHA-512 Hash
     * @param data byte[]
     * @return byte[]
     */
    public static byte[] sha512(byte[] data) {
        return getSha512Digest().digest(data);
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 SHA-512 Hash
     * @param data InputStream
     * @return byte[]
     * @throws IOException
     */
    public static byte[] sha512(InputStream data) throws IOException {
        return digest(getSha512Digest(), data);
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 SHA-512 Hash
     * @param data String
     * @return byte[]
     */
    public static byte[] sha512(String data) {
        return sha512(StringUtils.getBytesUtf8(data));
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 SHA-512 Hash
     * @param data byte[]
     * @return Hex String
     */
    public static String sha512Hex(byte[] data) {
        return Hex.encodeHexToString(sha512(data));
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 SHA-512 Hash
     * @param data InputStream
     * @return Hex String
     * @throws IOException
     */
    public static String sha512Hex(InputStream data) throws IOException {
        return Hex.encodeHexToString(sha512(data));
    }

    /**
     * {@link MessageDigest#digest(byte[])} 引用方法，用于计算 SHA-512 Hash
     * @param data String
     * @return Hex String
     */
    public static String sha512Hex(String data) {
        return Hex.encodeHexToString(sha512(data));
    }

    /**
     * 更新指定数据到 {@link MessageDigest} 中
     * @param digest
     * @param data
     * @return {@link MessageDigest}
     */
    public static MessageDigest updateMessageDigest(MessageDigest digest, byte[] data) {
        // The bytes are added to whatever the digest already holds. The same instance is returned
        // so that calls can be chained before a final digest().
        digest.update(data);
        return digest;
    }

    /**
     * 更新指定数据到 {@link MessageDigest} 中
     * @param digest
     * @param data
     * @return {@link MessageDigest}
     */
    public static MessageDigest updateMessageDigest(MessageDigest digest, String data) {
        // Works the same as the byte[] overload after the text is turned into bytes with
        // StringUtils.getBytesUtf8.
        digest.update(StringUtils.getBytesUtf8(data));
        return digest;
    }

    /**
     * 更新指定数据到 {@link MessageDigest} 中
     * @param digest
     * @param data
     * @return {@link MessageDigest}
     */
    public static MessageDigest updateMessageDigest(MessageDigest digest, InputStream data) throws IOException {
        // The same buffer is reused for every read.
        byte[] buffer = new byte[DEFAULT_STREAM_BUFFER_LENGTH];
        int read = data.read(buffer, 0, DEFAULT_STREAM_BUFFER_LENGTH);

        // By contract, InputStream.read returns -1 at end of stream and does not return 0 for a
        // nonzero length, so the loop ends only at end of stream. Example: a 2500-byte stream is
        // fed as 1024, 1024 and 452 bytes, and then read returns -1.
        while (read > 0) {
            // Only the first read bytes are used, because after a short read the rest of the
            // buffer still holds older data.
            digest.update(buffer, 0, read);
            read = data.read(buffer, 0, DEFAULT_STREAM_BUFFER_LENGTH);
        }

        // The stream is left open and positioned at its end.
        return digest;
    }

    /**
     * 使用指定的 {@link MessageDigest} 对 <code>data<code/> 执行 Hash 算法
     * @param digest
     * @param data
     * @return byte[]
     * @throws IOException
     */
    protected static byte[] digest(MessageDigest digest, InputStream data) throws IOException {
        // digest() finishes the hash and resets the MessageDigest.
        return updateMessageDigest(digest, data).digest();
    }

}
