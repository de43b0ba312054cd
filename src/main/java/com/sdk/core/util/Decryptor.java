package com.sdk.core.util;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * The ad config's decoding step. By the owner's rule it decodes nothing: the shipped config is
 * plain JSON and comes back as it was given.
 */
public final class Decryptor {

    /**
     * None of the checked exceptions is thrown here, but callers must still catch them.
     */
    public static String decrypt(String content) throws NoSuchAlgorithmException, InvalidKeyException,
            NoSuchPaddingException, BadPaddingException, IllegalBlockSizeException,
            InvalidAlgorithmParameterException {
        return content;
    }
}
