/*
 * Stand-in for the record-marshalling library's fixed-length string conversions (outside code
 * that cannot be had): text fields of a byte record, padded to their length.
 */
package com.ibm.etools.marshall.util;

import java.nio.charset.Charset;
import java.util.Arrays;

public class MarshallStringUtils {

	/**
	 * Encodes value in the charset into length bytes at offset: justification 0 puts the text on
	 * the left and pads to the right with pad, any other value pads on the left. Text longer than
	 * the field is cut.
	 */
	public static void marshallFixedLengthStringIntoBuffer(String value, byte[] buffer, int offset, String charset,
			int length, int justification, String pad) {
		byte[] text = value.getBytes(Charset.forName(charset));
		int n = Math.min(text.length, length);
		byte padByte = pad.getBytes(Charset.forName(charset))[0];
		Arrays.fill(buffer, offset, offset + length, padByte);
		System.arraycopy(text, 0, buffer, justification == 0 ? offset : offset + length - n, n);
	}

	/**
	 * Decodes length bytes at offset in the charset, without the trailing blanks.
	 */
	public static String unmarshallFixedLengthStringFromBuffer(byte[] buffer, int offset, String charset, int length) {
		int end = offset + length;
		while (end > offset && buffer[end - 1] == ' ') {
			end--;
		}
		return new String(buffer, offset, end - offset, Charset.forName(charset));
	}
}
