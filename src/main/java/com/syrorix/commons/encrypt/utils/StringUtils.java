package com.syrorix.commons.encrypt.utils;

import java.nio.charset.StandardCharsets;

public class StringUtils {

    /**
     * 将 String 按 UTF-8 编码为 byte[]
     * @param data
     * @return byte[]
     */
    public static byte[] getBytesUtf8(String data) {
        // The constant charset avoids UnsupportedEncodingException; null data throws
        // NullPointerException, unlike newStringUtf8.
        return data.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 将 byte[] 按 UTF-8 解码为 String，<code>data</code> 为 null 时返回 null
     * @param data
     * @return String
     */
    public static String newStringUtf8(byte[] data) {
        // Malformed UTF-8 is replaced with U+FFFD rather than throwing.
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

}
