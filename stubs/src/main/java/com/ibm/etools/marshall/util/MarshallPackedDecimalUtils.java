/*
 * Stand-in for the record-marshalling library's packed-decimal conversions (outside code that
 * cannot be had). A packed field of n bytes holds 2n-1 decimal digits, two per byte, and a sign
 * in the last half-byte: C plus, D minus, F unsigned. The scale (digits after the point) is
 * implied by the layout, not stored.
 */
package com.ibm.etools.marshall.util;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

public class MarshallPackedDecimalUtils {

	/**
	 * Writes value, rounded half up to scale, as a packed field of length bytes at offset; signed
	 * fields get sign C or D, unsigned ones F. A value with more digits than the field holds is
	 * refused.
	 */
	public static void marshallPackedDecimalIntoBuffer(BigDecimal value, byte[] buffer, int offset, int length,
			boolean signed, int scale) {
		BigInteger unscaled = value.setScale(scale, RoundingMode.HALF_UP).unscaledValue();
		String digits = unscaled.abs().toString();
		int width = 2 * length - 1;
		if (digits.length() > width) {
			throw new IllegalArgumentException("Value " + value + " does not fit " + width + " packed digits");
		}
		int sign = !signed ? 0xF : unscaled.signum() < 0 ? 0xD : 0xC;
		StringBuilder nibbles = new StringBuilder();
		for (int i = digits.length(); i < width; i++) {
			nibbles.append('0');
		}
		nibbles.append(digits);
		for (int i = 0; i < length; i++) {
			int high = nibbles.charAt(2 * i) - '0';
			int low = i == length - 1 ? sign : nibbles.charAt(2 * i + 1) - '0';
			buffer[offset + i] = (byte) (high << 4 | low);
		}
	}

	/**
	 * Reads the packed field of length bytes at offset with the implied scale. Sign D or B is
	 * minus, any other sign plus; a field left all 0x00 reads as zero.
	 */
	public static BigDecimal unmarshallBigDecimalFromBuffer(byte[] buffer, int offset, int length, int scale) {
		BigInteger unscaled = BigInteger.ZERO;
		for (int i = 0; i < 2 * length - 1; i++) {
			int b = buffer[offset + i / 2];
			int digit = i % 2 == 0 ? (b >> 4) & 0xF : b & 0xF;
			if (digit > 9) {
				throw new NumberFormatException("Bad packed digit at byte " + (offset + i / 2));
			}
			unscaled = unscaled.multiply(BigInteger.TEN).add(BigInteger.valueOf(digit));
		}
		int sign = buffer[offset + length - 1] & 0xF;
		if (sign == 0xD || sign == 0xB) {
			unscaled = unscaled.negate();
		}
		return new BigDecimal(unscaled, scale);
	}
}
