/*
 * Holds string constants for symmetric cipher algorithm names and a default key string.
 */
package com.syrorix.commons.encrypt.digest;

public class ReverseDigestAlgorithms {

    public static final String DEFAULT_KEY = "DEFAULT_KEY_PLACEHOLDER";

    public static final String AES_ALGORITHM = "AES";

    public static final String DES_ALGORITHM = "DES";

    /**
     * "DESede" is the standard Java name for triple DES, accepted by Cipher and KeyGenerator
     * lookups.
     */
    public static final String DES_SEDE_ALGORITHM = "DESede";

}
