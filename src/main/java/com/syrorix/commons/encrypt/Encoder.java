package com.syrorix.commons.encrypt;

/**
 * 用于将 <code>byte[]<code/>、<code>byte<code/>、<code>char[]</code>、<code>char<code/>、<code>String</code>
 * 转换为 Hex 字符
 *
 */
public interface Encoder {
    /**
     * 将指定的数据编码为 Hex
     * @param data
     * @return
     * @throws EncoderException
     */
    public Object encode(Object data) throws EncoderException;
}
