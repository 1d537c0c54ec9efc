package com.ibm.cc.client.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Locale;

/**
 * A class used to generate a string representation of a double value with a
 * size of 9 bytes. If the string representation is smaller than 9 bytes, then
 * it is padded with zeroes (0).
 *
 */
public class Converter {

	/**
	 * Output width. A number longer than this makes the replace call below fail with a negative
	 * index.
	 */
	private static final int numberToStringBuffSize = 9;
	
	/**
	 * Rounds the given double value to two decimal points 
	 */
	private String roundTwoDecimals(double value) {
		// "#.##" drops trailing zeros, so 12.5 formats as "12.5" and 12.0 as "12". The padding
		// below relies on this.
		DecimalFormat twoDForm = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
		return twoDForm.format(value);
	}

	
	/**
	 * Returns the value as a 9 digit string with two implied decimal places.
	 * If the size of the string generated is less than 9 bytes, it pads
	 * left with zeroes
	 */
	public String get9DigitStringRep(Double value) {
		// Actual decimal digits can exceed 2
		String stringNum = roundTwoDecimals(value).toString();
		System.out.println("stringNum = " + stringNum);
		// Split on . to form an array of ints and decimals
		String[] noArr = stringNum.split("\\.");
		
		String number = "";
		System.out.println("size of noArr = " + noArr.length);
		// Worked values: 12 gives "1200", 12.5 gives "1250", 12.34 gives "1234". After padding,
		// 12.34 becomes "000001234".
		if (noArr.length < 2) {
			number = noArr[0].concat("00");
		} else if (noArr[1].length() < 2) {
			// a single decimal digit still stands for two decimal places
			number = noArr[0].concat(noArr[1]).concat("0");
		} else {
			number = noArr[0].concat(noArr[1]);
		}
		StringBuffer numberToString = new StringBuffer(numberToStringBuffSize); 
		// fill the number with zeros (0) and insert into buff
		char[] zeroArray = new char[numberToStringBuffSize];

		Arrays.fill(zeroArray, '0');
		// The buffer starts as nine zeros; the digits then overwrite the rightmost positions.
		numberToString.insert(0, zeroArray);
		// place the number at the end of the stringbuffer and return the string
		numberToString.replace(numberToString.length() - number.length(),
				numberToString.length(), number);
		return numberToString.toString();
	}

}
