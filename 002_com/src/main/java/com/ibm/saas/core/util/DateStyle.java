/*
 * Date formatting styles, for example passed to getDateFormat.
 */
package com.ibm.saas.core.util;

public enum DateStyle {
	
	DEFAULT,
	FULL,
	LONG,
	MEDIUM,
	MONTH,
	MONTH_AND_YEAR,
	SHORT,
	YEAR
	
	;
	
}
