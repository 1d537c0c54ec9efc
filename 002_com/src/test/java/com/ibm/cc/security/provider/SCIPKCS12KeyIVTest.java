/*
 * Exercises the password-based encryption wrapper and its PKCS #12 key and IV derivation. One test
 * encrypts and then decrypts with the same password, another feeds decrypt a serialized blob of an
 * unexpected shape, and the last checks the derivation against the JDK's own PBEWithSHA1AndDESede
 * cipher.
 */
package com.ibm.cc.security.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;

/**
 * Password-based encryption of the console (user passwords, root passphrase).
 */
class SCIPKCS12KeyIVTest {

    @Test
    void encryptDecryptRoundTrip() throws Exception {
        byte[] password = "a passphrase".getBytes(StandardCharsets.UTF_8);
        // Decryption gets only the encrypted blob and the password, so the blob itself must carry
        // everything else decryption needs.
        byte[] encrypted = new SCIPBEWrapper().encrypt(password, "secret text".getBytes(StandardCharsets.UTF_8));
        byte[] decrypted = new SCIPBEWrapper(encrypted).decrypt(password);
        assertEquals("secret text", new String(decrypted, StandardCharsets.UTF_8));
    }

    @Test
    void blobWithAnotherClassIsRefusedBeforeItIsRead() throws Exception {
        ByteArrayOutputStream blob = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(blob)) {
            // The blob is a String followed by an ArrayList, so decrypt must end in
            // InvalidClassException rather than return bytes.
            out.writeObject("DESede");
            out.writeObject(new java.util.ArrayList<String>());
        }
        assertThrows(InvalidClassException.class, () -> new SCIPBEWrapper(blob.toByteArray()).decrypt("a passphrase".getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    void keyAndIvMatchPkcs12DerivationOfTheJdk() throws Exception {
        char[] password = "smeg".toCharArray();
        // The JDK cipher and the derivation below must use the same fixed salt and iteration
        // count, or the key and IV will differ.
        byte[] salt = {10, 88, -49, 100, 83, 13, -126, 63};
        int iterations = 7;
        Cipher jdk = Cipher.getInstance("PBEWithSHA1AndDESede");
        jdk.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("PBEWithSHA1AndDESede").generateSecret(new PBEKeySpec(password)),
            new PBEParameterSpec(salt, iterations));
        byte[] encrypted = jdk.doFinal("plain".getBytes(StandardCharsets.UTF_8));

        // PKCS #12 passwords are BMPStrings: UTF-16BE with a two-byte terminator
        byte[] bmp = new byte[password.length * 2 + 2];
        // Only the first 2 × length bytes are filled, so the last two stay zero and form the
        // terminator; "smeg" gives 8 bytes plus 2 zeros, 10 in all.
        System.arraycopy(new String(password).getBytes(StandardCharsets.UTF_16BE), 0, bmp, 0, password.length * 2);
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        // The 24-byte key is the DESede key length and the 8-byte IV is one DES block; the
        // trailing 20 matches SHA-1's 20-byte digest.
        byte[] key = SCIPKCS12KeyIV.genKeyBytes(sha1, bmp, salt, iterations, 24, 20);
        byte[] iv = SCIPKCS12KeyIV.genIVBytes(sha1, bmp, salt, iterations, 8, 20);

        Cipher ours = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        ours.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DESede"), new IvParameterSpec(iv));
        // A wrong key or IV would fail the padding check or yield other bytes, so equal plaintext
        // shows the derivation matches the JDK's.
        assertArrayEquals("plain".getBytes(StandardCharsets.UTF_8), ours.doFinal(encrypted));
    }
}
