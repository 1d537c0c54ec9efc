package com.ibm.cc.security.provider;

import java.security.MessageDigest;

/**
 * Derives keys and initialisation vectors from a password and salt as PKCS #12 (RFC 7292,
 * appendix B.2) does: the digest is applied ic times to a diversifier (1 for key material, 2 for
 * the IV) followed by the salt and password, each repeated to the digest's block length.
 */
public class SCIPKCS12KeyIV
{
    private static final int KEY_MATERIAL = 1;
    private static final int IV_MATERIAL = 2;

    /** Block length in bytes of SHA-1 and SHA-256. */
    private static final int BLOCK_LENGTH = 64;

    private SCIPKCS12KeyIV()
    {
    }

    /**
     * @param md         the digest to use (its state is reset)
     * @param password   the password bytes
     * @param salt       the salt
     * @param ic         the iteration count
     * @param keyBytes   number of key bytes wanted
     * @param outputSize output length of the digest in bytes
     */
    public static byte[] genKeyBytes(MessageDigest md, byte[] password, byte[] salt, int ic, int keyBytes, int outputSize)
    {
        return derive(md, KEY_MATERIAL, password, salt, ic, keyBytes, outputSize);
    }

    /**
     * As {@link #genKeyBytes}, for the initialisation vector.
     */
    public static byte[] genIVBytes(MessageDigest md, byte[] password, byte[] salt, int ic, int ivBytes, int outputSize)
    {
        return derive(md, IV_MATERIAL, password, salt, ic, ivBytes, outputSize);
    }

    private static byte[] derive(MessageDigest md, int id, byte[] password, byte[] salt, int ic, int n, int u)
    {
        int v = BLOCK_LENGTH;
        byte[] d = new byte[v];
        for (int i = 0; i < v; i++)
        {
            d[i] = (byte) id;
        }
        byte[] s = repeat(salt, v);
        byte[] p = repeat(password, v);
        byte[] input = new byte[s.length + p.length];
        System.arraycopy(s, 0, input, 0, s.length);
        System.arraycopy(p, 0, input, s.length, p.length);

        byte[] result = new byte[n];
        // c is n/u rounded up. For example, 32 key bytes from SHA-1 (u = 20) take two rounds, and
        // the second copies only 12 bytes.
        int c = (n + u - 1) / u;
        for (int i = 0; i < c; i++)
        {
            // The caller's digest may hold state, and each round must start from nothing.
            md.reset();
            md.update(d);
            md.update(input);
            byte[] a = md.digest();
            // An ic of 1 or less applies the digest once.
            for (int j = 1; j < ic; j++)
            {
                a = md.digest(a);
            }
            System.arraycopy(a, 0, result, i * u, Math.min(u, n - i * u));
            // After the last round the input is no longer read, so it is not updated.
            if (i + 1 < c)
            {
                // I_j = (I_j + B + 1) mod 2^(v*8) for every v-byte block of I, B = A repeated to v bytes
                byte[] b = repeat(a, v);
                for (int k = 0; k < input.length; k += v)
                {
                    // Each 64-byte block gets its own +1. The carry out of its first byte is
                    // dropped, which is the mod 2^(v*8).
                    int carry = 1;
                    for (int m = v - 1; m >= 0; m--)
                    {
                        int sum = (input[k + m] & 0xff) + (b[m] & 0xff) + carry;
                        input[k + m] = (byte) sum;
                        carry = sum >>> 8;
                    }
                }
            }
        }
        return result;
    }

    /**
     * The bytes repeated to the smallest multiple of v that holds them (empty stays empty).
     */
    private static byte[] repeat(byte[] bytes, int v)
    {
        if (bytes == null || bytes.length == 0)
        {
            return new byte[0];
        }
        // Examples: a 5-byte salt becomes 64 bytes, and a 70-byte password becomes 128. An empty
        // salt or password contributes nothing to the input.
        int length = v * ((bytes.length + v - 1) / v);
        byte[] out = new byte[length];
        for (int i = 0; i < length; i++)
        {
            out[i] = bytes[i % bytes.length];
        }
        return out;
    }
}
