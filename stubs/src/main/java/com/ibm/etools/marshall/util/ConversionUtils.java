/*
 * Stand-in for the record-marshalling library's byte dump (outside code that cannot be had).
 */
package com.ibm.etools.marshall.util;

public class ConversionUtils {

	/**
	 * Appends a hex dump of bytes to out: per line of 16 bytes, the offset, the bytes in hex and
	 * the printable ASCII characters.
	 */
	public static void dumpBytes(StringBuffer out, byte[] bytes) {
		if (bytes == null) {
			out.append("null\n");
			return;
		}
		for (int line = 0; line < bytes.length; line += 16) {
			StringBuilder text = new StringBuilder();
			out.append(String.format("%08X ", line));
			for (int i = line; i < line + 16; i++) {
				if (i < bytes.length) {
					int b = bytes[i] & 0xFF;
					out.append(String.format(" %02X", b));
					text.append(b >= 0x20 && b < 0x7F ? (char) b : '.');
				} else {
					out.append("   ");
				}
			}
			out.append("  ").append(text).append('\n');
		}
	}
}
