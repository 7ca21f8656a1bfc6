package cn.brivenix.services.encrpty;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Turns a password into the form that is sent and kept: the MD5 digest of the phone number
 * followed by the password, in hex.
 */
public class Encrpty {

    public static String encrypt(String phone, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((phone + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
