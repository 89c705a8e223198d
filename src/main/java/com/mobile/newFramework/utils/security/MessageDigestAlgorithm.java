package com.mobile.newFramework.utils.security;

import androidx.annotation.NonNull;

import com.mobile.newFramework.utils.output.Print;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Class that generates a hash from a message digest
 *
 */
public class MessageDigestAlgorithm {

    /**
     * Returns SHA-256 of the UTF-8 bytes as lowercase hex, or an empty string if hashing throws.
     */
    public static String hash256Hex(@NonNull final String value) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
            final byte[] hash = digest.digest(value.getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the digest as unsigned, and %064x keeps leading zeros, so a digest
            // starting with byte 0x00 still gives 64 characters, not 62.
            return String.format("%064x", new BigInteger(1, hash));
        } catch ( Exception e) {
            Print.e("Failed to hash text parameter");
        }
        return "";
    }
    /**
     * Computes the MD5 hash of the given string.
     * @return md5  An MD5 hash as a lowercase hex string, or an empty string on failure
     */
    @NonNull
    public static String md5(String s)  {
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            // Uses the platform default charset, unlike hash256Hex. A null s throws here, and only
            // a missing algorithm is caught.
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking stops sign extension: byte -1 gives "ff", not "ffffffff". The padding
                // turns 0x0a into "0a", so the result is always 32 characters.
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2) {
                    h = "0" + h;
                }
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            Print.w("WARNING: FAILING GENERATE MD5 HASH", e);
        }
        return "";
    }
}
