/*
 * A checked exception for unsupported encoder input, holding a message but no cause.
 */
package com.syrorix.commons.encrypt;

/**
 * {@link Encoder} 无法编码指定数据时抛出
 *
 */
public class EncoderException extends Exception {

    public EncoderException(String message) {
        super(message);
    }
}
