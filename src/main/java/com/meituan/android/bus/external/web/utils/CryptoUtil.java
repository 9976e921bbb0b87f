/*
 * Encrypts text to a hex string with AES/CBC/PKCS5Padding and decrypts it back using the same
 * caller key. Both directions derive the AES key through aesKey. The output is laid out as IV
 * bytes then cipher bytes, so decrypt must split at 16.
 */
package com.meituan.android.bus.external.web.utils;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC of stored text: the AES key is the first 16 bytes of SHA-256 of the given key, and the
 * output is the hex of a random IV followed by the cipher text.
 */
public final class CryptoUtil {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private CryptoUtil() {
    }

    public static String encrypt(byte[] key, String text) {
        try {
            byte[] iv = new byte[16];
            // A fresh random IV on each call makes the same text encrypt to different hex every
            // time.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, aesKey(key), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(text.getBytes("UTF-8"));
            // The layout is IV then body. A 5-byte text pads to one 16-byte block, so out is 32
            // bytes, or 64 hex characters.
            byte[] out = Arrays.copyOf(iv, iv.length + body.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return HexUtils.bytesToHex(out);
        } catch (Exception e) {
            // Any failure, including a null text, gives null rather than an exception, so callers
            // must check for null.
            return null;
        }
    }

    /** The plain text, or null when the text was not made by encrypt with this key. */
    public static String decrypt(byte[] key, String hex) {
        try {
            byte[] in = HexUtils.hexToBytes(hex);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The first 16 bytes are the IV. Input shorter than 16 bytes makes the spec throw,
            // which turns into null.
            cipher.init(Cipher.DECRYPT_MODE, aesKey(key), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    private static SecretKeySpec aesKey(byte[] key) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key);
        // Only the first 16 of SHA-256's 32 bytes are kept, giving a 128-bit AES key.
        return new SecretKeySpec(digest, 0, 16, "AES");
    }
}
