package com.syrorix.commons.encrypt;

/**
 * 用于将 <code>byte[]<code/>、<code>byte<code/>、<code>char[]</code>、<code>char<code/>、<code>String</code>
 * 转换为普通可读的 Hex
 *
 */
public interface Decoder {
    /**
     * 将 Hex 解码为数据
     * @param hex
     * @return
     * @throws DecoderException
     */
    public Object decode(Object hex) throws DecoderException;
}
