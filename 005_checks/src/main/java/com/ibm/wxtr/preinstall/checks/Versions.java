package com.ibm.wxtr.preinstall.checks;

import java.util.Arrays;

/**
 * Orders dotted version strings such as 9.7.0.0 part by part, each part as a number; a missing
 * part counts as 0, so 6.1 equals 6.1.0.0.
 */
final class Versions {

	private Versions() {
	}

	/**
	 * Less than, equal to or greater than 0 as version is below, at or above minimum. Throws
	 * NumberFormatException when any part of either is not a number.
	 */
	static int compare(String version, String minimum) {
		// Both strings are parsed first, so a bad part anywhere throws even when an earlier part
		// already decides the order.
		int[] parts = parse(version), minParts = parse(minimum);
		for (int i = 0; i < Math.max(parts.length, minParts.length); i++) {
			int order = Integer.compare(i < parts.length ? parts[i] : 0, i < minParts.length ? minParts[i] : 0);
			if (order != 0) {
				return order;
			}
		}
		return 0;
	}

	private static int[] parse(String version) {
		// split drops trailing empty parts, so "6.1." reads as 6.1, while "" and "6..1" throw. A
		// part above Integer.MAX_VALUE also throws; "-1" and "+1" parse.
		return Arrays.stream(version.split("\\.")).mapToInt(Integer::parseInt).toArray();
	}
}
