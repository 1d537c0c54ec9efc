/*
 * Converts bytes to uppercase hex text and back, using two characters per byte with the high
 * nibble first.
 */
package com.ibm.cc.security.provider;

import com.ibm.cc.i18n.CryptoMessages;

/**
 * Hex encoding and decoding utilities.
 */
public class SCIUtil {
    /**
     * Only uppercase digits are listed, so decode rejects lowercase hex.
     */
    private static String hexstr = "0123456789ABCDEF";
    private static final String DECODE_FAILURE_MSG = CryptoMessages.CACL025E.translate();

    public static String encode(final byte[] block) {
        return SCIUtil.encode(block, 0, block.length);
    }

    public static String encode(final byte[] block, final int off, final int len) {
        final StringBuffer sb = new StringBuffer();
        for (int i = off; i < off + len; i++) {
            // The unsigned shift and the mask give the high nibble even for negative bytes: -85
            // (0xAB) yields 0xA, and the low mask then gives 0xB, producing "AB".
            sb.append(SCIUtil.hexstr.charAt(block[i] >>> 4 & 0x0f));
            sb.append(SCIUtil.hexstr.charAt(block[i] & 0x0f));
        }
        return sb.toString();
    }

    public static byte[] decode(final String string) throws SCIProviderException {
        final int len = string.length();
        // An odd length such as "ABC" cannot form whole bytes, so it is rejected.
        if (len % 2 != 0) {
            throw new SCIProviderException(SCIUtil.DECODE_FAILURE_MSG);
        }
        final byte[] value = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            final int b1 = SCIUtil.hexstr.indexOf(string.charAt(i));
            final int b2 = SCIUtil.hexstr.indexOf(string.charAt(i + 1));
            if (b1 == -1 || b2 == -1) {
                throw new SCIProviderException(SCIUtil.DECODE_FAILURE_MSG);
            }
            value[i / 2] = (byte) (b1 << 4 | b2 << 0);
        }
        return value;
    }
}
