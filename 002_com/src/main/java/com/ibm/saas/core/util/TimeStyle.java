/*
 * Formatting styles for time values, including a relative time-ago style.
 */
package com.ibm.saas.core.util;

public enum TimeStyle {
	DEFAULT,
	FULL,
	LONG,
	MEDIUM,
	SHORT,
	TIME_AGO
}
