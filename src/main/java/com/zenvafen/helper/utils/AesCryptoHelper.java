/*
 * Both AES methods take the key first and the text second, and all three methods work on strings.
 */
package com.zenvafen.helper.utils;

/**
 * AES encryption of texts and reading of JWT bodies.
 */
public interface AesCryptoHelper {

    String encryptAES(String key, String data);

    String decryptAES(String key, String encryptedData);

    String getJWTBody(String jwt);
}
