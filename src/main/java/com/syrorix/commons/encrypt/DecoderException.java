/*
 * A checked exception for input that cannot be decoded, and Hex.decode wraps its
 * IllegalArgumentException as the cause.
 */
package com.syrorix.commons.encrypt;

/**
 * {@link Decoder} 无法解码指定数据时抛出
 *
 */
public class DecoderException extends Exception {

    public DecoderException(String message) {
        super(message);
    }

    public DecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
