package com.syrorix.commons.encrypt;

import com.syrorix.commons.encrypt.utils.StringUtils;

/**
 * One stateless instance serves as both Encoder and Decoder; encoding always gives lowercase, and
 * decoding accepts either case.
 */
public class Hex implements Encoder, Decoder {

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
        // Capacity is exactly two chars per byte, so the builder never grows.
        StringBuilder hex = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // Shifting a negative byte sign-extends, so the mask is required; e.g. b = -1 gives b
            // >> 4 = -1, masked to 15, giving "ff".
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
        // An odd length such as "abc" is rejected before allocation; an empty string gives an
        // empty array.
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Hex 长度必须为偶数: " + hex.length());
        }
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            // The high nibble comes from the even index; "ab" gives 10 << 4 | 11 = 171, stored as
            // byte -85.
            data[i] = (byte) (toDigit(hex.charAt(2 * i)) << 4 | toDigit(hex.charAt(2 * i + 1)));
        }
        return data;
    }

    /**
     * 将 <code>byte[]</code>、<code>Byte</code>、<code>char[]</code>、<code>Character</code> 或 <code>String</code>
     * 编码为 Hex String，字符按 UTF-8 编码
     * @param data
     * @return Hex String
     * @throws EncoderException 不支持的类型（包括 null）
     */
    @Override
    public Object encode(Object data) throws EncoderException {
        if (data instanceof byte[]) {
            return encodeHexToString((byte[]) data);
        }
        if (data instanceof Byte) {
            // A single Byte always gives two chars; -128 gives "80".
            return encodeHexToString(new byte[] {(Byte) data});
        }
        if (data instanceof char[]) {
            // Chars go through UTF-8, so 'é' gives the two bytes "c3a9", not one byte per char.
            return encodeHexToString(StringUtils.getBytesUtf8(new String((char[]) data)));
        }
        if (data instanceof Character || data instanceof String) {
            return encodeHexToString(StringUtils.getBytesUtf8(data.toString()));
        }
        // null fails every instanceof check and ends here, reported as type null.
        throw new EncoderException("不支持编码的类型: " + (data == null ? null : data.getClass().getName()));
    }

    /**
     * 将 <code>String</code> 或 <code>char[]</code> 形式的 Hex 解码为 byte[]
     * @param hex
     * @return byte[]
     * @throws DecoderException Hex 格式错误或不支持的类型
     */
    @Override
    public Object decode(Object hex) throws DecoderException {
        // null and byte[] are rejected here with DecoderException, so null never reaches
        // hexToByte.
        if (!(hex instanceof String || hex instanceof char[])) {
            throw new DecoderException("不支持解码的类型: " + (hex == null ? null : hex.getClass().getName()));
        }
        try {
            return hexToByte(hex instanceof String ? (String) hex : new String((char[]) hex));
        } catch (IllegalArgumentException e) {
            // Wraps the unchecked parse error in the checked type and keeps it as the cause.
            throw new DecoderException(e.getMessage(), e);
        }
    }

    private static int toDigit(char c) {
        // Lowercasing lets 'A' to 'F' match; any other char gives -1.
        int digit = DIGITS.indexOf(Character.toLowerCase(c));
        if (digit < 0) {
            throw new IllegalArgumentException("非法的 Hex 字符: " + c);
        }
        return digit;
    }

}
