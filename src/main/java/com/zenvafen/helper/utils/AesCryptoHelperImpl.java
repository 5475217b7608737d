/*
 * Encrypts and decrypts strings with AES in CBC mode and PKCS5 padding, and decodes the payload of
 * a JWT. encryptAES creates a fresh initialization vector on each call and appends it to the
 * ciphertext as "ciphertextBase64:ivBase64", which is the exact format decryptAES splits apart
 * again. The key is the UTF-8 bytes of the key string, so it must be 16, 24 or 32 bytes long. Any
 * other length makes Cipher.init throw, and both methods rethrow that as a RuntimeException.
 */
package com.zenvafen.helper.utils;

import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCryptoHelperImpl implements AesCryptoHelper  {

    private static String CIPHER_NAME = "AES/CBC/PKCS5PADDING";

    private static final String characters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /**
     * Builds the initialization vector from 16 characters, each picked by SecureRandom from the 36
     * characters above. All of them are ASCII, so the UTF-8 encoding is exactly 16 bytes, which is
     * the AES block size that CBC requires for the vector.
     */
    private String createRandomVector() {
        Random random = new SecureRandom();
        StringBuilder builder = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            builder.append(characters.charAt(random.nextInt(characters.length())));
        }
        return builder.toString();
    }

    /**
     * Encripta los datos pasados como parámetro usando AES (CBC/PKCS5Padding)
     * @param key llave
     * @param data datos a encriptar (no pueden ser null)
     * @return datos encriptados y vector de inicialización, ambos en Base64 y separados por ':'
     */
    @Override
    public String encryptAES(String key, String data) {

        String iVecAux = createRandomVector();
        try {
            IvParameterSpec iv = new IvParameterSpec(iVecAux.getBytes("UTF-8"));
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance(CIPHER_NAME);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

            // The plaintext is encoded with the platform default charset, and decryptAES decodes
            // with the same default.
            byte[] encrypted = cipher.doFinal(data.getBytes());
            // The Base64 alphabet contains no ':', so the separator splits the two parts without
            // ambiguity. Base64.DEFAULT may add line breaks, and the decoder accepts them.
            return Base64.encodeToString(encrypted, Base64.DEFAULT) + ":" + Base64.encodeToString(iVecAux.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
    }

    @Override
    public String decryptAES(String key,String encryptedData) {
        Log.d("decrypted", "data: " + encryptedData);

        String mail = encryptedData;
        // Expects the encryptAES format: parts[0] is the ciphertext and parts[1] is the vector. A
        // string without ':' throws ArrayIndexOutOfBoundsException before the try block is
        // reached.
        String[] parts = mail.split(":");
        String parteFinalEncode =   parts[1];
        IvParameterSpec iv = new IvParameterSpec(Base64.decode(parteFinalEncode,Base64.DEFAULT));
        String data = parts[0];
        byte[] decrypted;

        try {
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance(CIPHER_NAME);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            decrypted = cipher.doFinal(Base64.decode(data,Base64.DEFAULT));
            return new String(decrypted);
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException | NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException ex) {
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
    }

    @Override
    public String getJWTBody(String jwt) {
        Log.d("decryptJWT", "------------ Decode JWT ------------");

        // The token needs at least three dot-separated parts, or this indexing throws
        // ArrayIndexOutOfBoundsException. The header is decoded only to be logged, and only the
        // decoded body is returned.
        String[] split = jwt.split("\\.");
        String jwtHeader = split[0];
        String jwtBody = split[1];
        String jwtSignature = split[2];

        Log.d("decryptJWT", "~~~~~~~~~ JWT Header ~~~~~~~");
        // Decode the first part

        Log.d("decryptJWT", "JWT Header : " + new String(Base64.decode(jwtHeader, Base64.DEFAULT)));

        Log.d("decryptJWT", "~~~~~~~~~ JWT Body ~~~~~~~");

        String jwtbody = new String(Base64.decode(jwtBody, Base64.DEFAULT));
        Log.d("decryptJWT", "JWT Body : " + jwtbody);
        return jwtbody;
    }

}
