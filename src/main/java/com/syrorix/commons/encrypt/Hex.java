package com.syrorix.commons.encrypt;

public class Hex {

    private static final String DIGITS = "0123456789abcdef";

    /**
     * 将 byte[] 编码为小写的 Hex String，每个字节两个字符；<code>data</code> 为 null 时返回 null
     * @param data
     * @return Hex String
     */
    public static String encodeHexToString(byte[] data) {
        if (data == null) {
            return null;
        }
        StringBuilder hex = new StringBuilder(data.length * 2);
        for (byte b : data) {
            hex.append(DIGITS.charAt((b >> 4) & 0xF)).append(DIGITS.charAt(b & 0xF));
        }
        return hex.toString();
    }

    /**
     * 将 Hex String（大小写均可）解码为 byte[]
     * @param hex
     * @return byte[]
     * @throws IllegalArgumentException 长度为奇数或含有非 Hex 字符时
     */
    public static byte[] hexToByte(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Hex 长度必须为偶数: " + hex.length());
        }
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (toDigit(hex.charAt(2 * i)) << 4 | toDigit(hex.charAt(2 * i + 1)));
        }
        return data;
    }

    private static int toDigit(char c) {
        int digit = DIGITS.indexOf(Character.toLowerCase(c));
        if (digit < 0) {
            throw new IllegalArgumentException("非法的 Hex 字符: " + c);
        }
        return digit;
    }

}
