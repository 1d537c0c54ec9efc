/*
 * Stand-in for the record-marshalling library's external (zoned) decimal conversions (outside
 * code that cannot be had): one ASCII digit per byte, right-aligned with leading zeros. A signed
 * field carries a negative sign as zone 7 in its last byte. The sign-format byte and code-page
 * arguments of the calls are taken as given and not used.
 */
package com.ibm.etools.marshall.util;

public class MarshallExternalDecimalUtils {

	public static void marshallExternalDecimalIntoBuffer(int value, byte[] buffer, int offset, int digits,
			boolean signed, byte signFormat, int codePage) {
		long rest = Math.abs((long) value);
		for (int i = digits - 1; i >= 0; i--) {
			buffer[offset + i] = (byte) ('0' + rest % 10);
			rest /= 10;
		}
		if (rest != 0) {
			throw new IllegalArgumentException("Value " + value + " does not fit " + digits + " digits");
		}
		if (signed && value < 0) {
			buffer[offset + digits - 1] = (byte) (0x70 | buffer[offset + digits - 1] & 0xF);
		}
	}

	/**
	 * Reads the digit half of each byte, so a field left 0x00 or blank reads as zero.
	 */
	public static int unmarshallIntFromBuffer(byte[] buffer, int offset, int digits, boolean signed, byte signFormat,
			int codePage) {
		int value = 0;
		for (int i = 0; i < digits; i++) {
			int digit = buffer[offset + i] & 0xF;
			if (digit > 9) {
				throw new NumberFormatException("Bad zoned digit at byte " + (offset + i));
			}
			value = value * 10 + digit;
		}
		boolean negative = signed && (buffer[offset + digits - 1] & 0xF0) == 0x70;
		return negative ? -value : value;
	}

	public static short unmarshallShortFromBuffer(byte[] buffer, int offset, int digits, boolean signed,
			byte signFormat, int codePage) {
		return (short) unmarshallIntFromBuffer(buffer, offset, digits, signed, signFormat, codePage);
	}
}
