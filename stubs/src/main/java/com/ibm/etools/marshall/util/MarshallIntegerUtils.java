/*
 * Stand-in for the record-marshalling library's binary integer conversions (outside code that
 * cannot be had): two-byte binary fields, big-endian (byte order 0) or little-endian.
 */
package com.ibm.etools.marshall.util;

public class MarshallIntegerUtils {

	/**
	 * Writes the two bytes of value at offset. Signed and unsigned fields hold the same bits.
	 */
	public static void marshallTwoByteIntegerIntoBuffer(short value, byte[] buffer, int offset, boolean signed,
			int byteOrder) {
		byte high = (byte) (value >> 8);
		byte low = (byte) value;
		buffer[offset] = byteOrder == 0 ? high : low;
		buffer[offset + 1] = byteOrder == 0 ? low : high;
	}

	public static short unmarshallTwoByteIntegerFromBuffer(byte[] buffer, int offset, boolean signed, int byteOrder) {
		int first = buffer[offset] & 0xFF;
		int second = buffer[offset + 1] & 0xFF;
		return (short) (byteOrder == 0 ? first << 8 | second : second << 8 | first);
	}
}
