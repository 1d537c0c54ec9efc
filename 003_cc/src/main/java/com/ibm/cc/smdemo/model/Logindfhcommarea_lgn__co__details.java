package com.ibm.cc.smdemo.model;

import com.ibm.etools.marshall.RecordBytes;
import com.ibm.etools.marshall.util.ConversionUtils;
import com.ibm.etools.marshall.util.MarshallResource;
import com.ibm.etools.marshall.util.MarshallStringUtils;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.resource.cci.Record;
import javax.resource.cci.Streamable;

public class Logindfhcommarea_lgn__co__details implements Record, Streamable, RecordBytes {
	private static final long serialVersionUID = -2621198098364818611L;

	private byte[] buffer_ = null;
	 private static final int bufferSize_;
		private static final byte[] initializedBuffer_;
	private static HashMap getterMap_ = null;
	private HashMap valFieldNameMap_ = null;
	private static final String CHARSET_ENCODING = "ISO-8859-1";

	// static initializer
	static {

		bufferSize_ = 52;
		initializedBuffer_ = new byte[bufferSize_];
		// Both fields are padded with spaces in the template so a fresh record reads as blanks:
		// code at offset 0 for 2 bytes, name at offset 2 for 50 bytes, 52 in all.
		MarshallStringUtils.marshallFixedLengthStringIntoBuffer(" ", initializedBuffer_, 2, CHARSET_ENCODING, 50, 0, " ");
		MarshallStringUtils.marshallFixedLengthStringIntoBuffer(" ", initializedBuffer_, 0, CHARSET_ENCODING, 2, 0, " ");

	}

	public Logindfhcommarea_lgn__co__details() {

		initialize();
	}

	public Logindfhcommarea_lgn__co__details(HashMap valFieldNameMap) {
		this.valFieldNameMap_ = valFieldNameMap;
		initialize();
	}

/**
 * This methods initializes the JavaBean as if the default constructor had been
 * called.
 */

	public void initialize() {
		buffer_ = new byte[bufferSize_];
		// Each instance gets its own copy so setters never alter the shared template.
		System.arraycopy(initializedBuffer_, 0, buffer_, 0, bufferSize_);

	}

	/**
	 * Reads a record from the stream.
	 *
	 * @param istream  the stream to read the data from.
	 *
	 * @exception java.io.IOException
	 */
	public void read(java.io.InputStream istream) throws java.io.IOException {
		// Reads until the whole record of bufferSize_ bytes has arrived, since one read may
		// return fewer bytes than the record holds.
		byte[] b = new byte[bufferSize_];
		if (istream.readNBytes(b, 0, bufferSize_) < bufferSize_)
			throw new java.io.EOFException();
		buffer_ = b;

	}
	/**
	 * Writes a record to the stream.
	 *
	 * @param ostream  the stream to write the data to.
	 *
	 * @exception java.io.IOException
	 */
	public void write(java.io.OutputStream ostream) throws java.io.IOException {
		ostream.write(buffer_);
	}

	/**
	 * Returns the record name, which is the class name.
	 */
	public String getRecordName() {
		return this.getClass().getName();
	}
	/**
	 * The record name is fixed; this method does nothing.
	 */
	public void setRecordName(String description) {

	}
	/**
	 * The record description is fixed; this method does nothing.
	 */
	public void setRecordShortDescription(String description) {

	}
	/**
	 * Returns the record description, which is the class name.
	 */
	public String getRecordShortDescription() {
		return this.getClass().getName();
	}
	/**
	 * Returns a copy of the object cast into
	 * Object.
	 *
	 * @return Object
	 *
	 * @exception java.lang.CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {

		// The copy gets its own buffer_, so writing through one never shows in the other.
		Logindfhcommarea_lgn__co__details copy = (Logindfhcommarea_lgn__co__details) super.clone();
		copy.buffer_ = buffer_.clone();
		return copy;
	}

	/**
	 * Uses the identity comparison inherited from Object.
	 */
	public boolean equals(Object obj) {
		return super.equals(obj);
	}
	/**
	 * Uses the identity hash code inherited from Object.
	 * @see #equals
	 */
	public int hashCode() {
		return super.hashCode();
	}


	public byte[] getBytes() {
		return buffer_;
	}


	public void setBytes(byte[] newBuffer) {
		// Null or empty arrays are ignored so the record always keeps a buffer; other lengths are
		// accepted as given, and the array is held, not copied.
		if (newBuffer != null && newBuffer.length != 0) {
			buffer_ = newBuffer;
		}
	}


	public int getSize() {
		// Always the fixed layout size of 52, even if setBytes, read or populate installed a
		// buffer of another length.
		return bufferSize_;
	}

	/**
	 * Checks whether the Object passed in is a byte array of the same
	 * length as this record's buffer.
	 *
	 * @param compareto
	 * @return boolean - true if there is a match
	 */
	public boolean match(Object compareto) {

		if (compareto == null)
			return false;

		if (compareto.getClass().isArray()) {
			// The buffer is swapped in and always restored by the finally block, so match never
			// changes this record; only the array length is compared, not its contents.
			byte[] save = buffer_;
			try {
				// A non-byte array such as int[] fails this cast and returns false via the catch.
				if (((byte[]) compareto).length != buffer_.length)
					return false;
				buffer_ = (byte[]) compareto;

				return true;
			} catch (ClassCastException e) {
				return false;
			} finally {
				buffer_ = save;
			}

		}

		return false;

	}


	public void populate(Object newBuffer) {
		// A null argument throws NullPointerException here.
		if (newBuffer.getClass().isArray()) {
			try {
				buffer_ = (byte[]) newBuffer;
			} catch (ClassCastException E) {

			}
		}

	}

	/**
	 * This method returns a hex dump of the records buffer
	 */
	public String toString() {
		StringBuffer strbuf = new StringBuffer(super.toString());
		strbuf.append("\n");
		ConversionUtils.dumpBytes(strbuf, buffer_);
		return strbuf.toString();

	}


	public Number wrappedGetNumber(String getter) {
		Number val = null;
		if (getterMap_ == null) {
			// Double-checked lazy build of the shared getter map; the map is fully filled in
			// temp_map before being published, so readers never see a partial map.
			synchronized (initializedBuffer_) {
				if (getterMap_ == null) {
					HashMap temp_map = new HashMap();
					PropertyDescriptor[] props = null;
					try {
						// On IntrospectionException the map is published empty, so every later
						// lookup returns null.
						props = Introspector.getBeanInfo(this.getClass()).getPropertyDescriptors();
					} catch (IntrospectionException ie) {
					}
					if (props != null) {
						for (int i = 0; i < props.length; i++) {
							temp_map.put(props[i].getName(), props[i].getReadMethod());
						}
					}
					getterMap_ = temp_map;
				}
			}
		}
		java.lang.reflect.Method method = (java.lang.reflect.Method) getterMap_.get(getter);
		if (method != null) {
			try {
				// Any failure, including a getter whose result is not a Number, is swallowed and
				// gives null.
				val = (java.lang.Number) method.invoke(this);
			} catch (Exception e) {

			}

		}
		return val;
	}
	
	public HashMap evaluateMap(HashMap map) {
		if (map == null)
			return null;

		HashMap returnMap = new HashMap(map.size());
		Set entrySet = map.entrySet();
		Iterator iterator = entrySet.iterator();
		java.util.Map.Entry entry;
		String key;
		String value;
		Number number;
		while (iterator.hasNext()) {
			entry = (java.util.Map.Entry) iterator.next();
			key = (String) entry.getKey();
			value = (String) entry.getValue();
			number = wrappedGetNumber(value);
			if (number == null) {
				// Names with no numeric getter map to 0 rather than being left out.
				number = new Integer(0);
			}
			returnMap.put(key, number);
		}
		return returnMap;
	}

	public int evaluateFormula(String aFormula, HashMap varsMap) throws IllegalArgumentException {
		//returns the evaluation of aFormula. 
		if (aFormula == null) {
			throw new IllegalArgumentException(MarshallResource.instance().getString("MARSHRT_FORMULA_NULL"));
		}

		int openParen = aFormula.indexOf("(");

		// if there is no paren, parse the formula as an integer (0 if it is not one)
		if (openParen == -1) {
			int return_value = 0;
			try {
				return_value = Integer.parseInt(aFormula);
			} catch (Exception e) {
			}
			return return_value;
		}

		// the function name before the open paren, e.g. "add" or "val"
		String anumber = aFormula.substring(0, openParen);

		// special behaviour for "val(...)": the whole formula is looked up in varsMap,
		//	and a String value there names a getter on this record
		if (anumber.equalsIgnoreCase("val")) {

			// just return the value of a instance attribute
			Object obj = varsMap.get(aFormula);
			// The key is the full formula text, e.g. "val(x)", not just the name inside the
			// parens.
			if (obj == null)
				return 0;

			// wrappedGetNumber does a java reflection on ourselves
			int intx = 0;
			if (obj instanceof String) {
				String s = (String) obj;
				Number n = wrappedGetNumber(s);
				if (n == null) {
					return 0;
				} else {
					intx = n.intValue();
				}
			} else if (obj instanceof Number) {
				Number n = (Number) obj;
				return n.intValue();

			} else {
				return 0;
			}
			return intx;
		}

		else if (anumber.equalsIgnoreCase("neg")) {
			// just take out the negation sign and recurse
			String newFormula = aFormula.substring(openParen + 1, aFormula.length() - 1);
			int temp = evaluateFormula(newFormula, varsMap);
			return (-1) * (temp);
		} else {
			// find the top-level comma separating the two arguments
			String tempFormula =
				aFormula.substring(openParen + 1, aFormula.length() - 1);
			char chArray[] = (char[]) tempFormula.toCharArray();
			int crossOverComma = 0;
			int paren = 0;
			// If no top-level comma is found, crossOverComma ends at chArray.length, num1 becomes
			// the whole argument text and num2 becomes empty, which evaluates to 0.
			for (; crossOverComma < chArray.length; crossOverComma++) {
				if (chArray[crossOverComma] == '(') {
					paren++;
					continue;
				}
				if (chArray[crossOverComma] == ')') {
					paren--;
					continue;
				}
				// commas inside nested functions are skipped
				if (chArray[crossOverComma] == ',' && paren == 0) {
					break;
				}
			}

			int ret_value = 0;

			String num1Arg = "0";
			String num2Arg = "0";
			String num1 = tempFormula.substring(0, crossOverComma);
			String num2 = tempFormula.substring(crossOverComma + 1);

			if (anumber.equalsIgnoreCase("add")) {

				int n1 = evaluateFormula(num1, varsMap);
				int n2 = evaluateFormula(num2, varsMap);
				ret_value = n1 + n2;

			} else if (anumber.equalsIgnoreCase("mpy")) {
				int n1 = evaluateFormula(num1, varsMap);
				int n2 = evaluateFormula(num2, varsMap);
				ret_value = n1 * n2;
			} else if (anumber.equalsIgnoreCase("sub")) {
				int n1 = evaluateFormula(num1, varsMap);
				int n2 = evaluateFormula(num2, varsMap);
				ret_value = n1 - n2;
			} else if (anumber.equalsIgnoreCase("div")) {
				int n1 = evaluateFormula(num1, varsMap);
				int n2 = evaluateFormula(num2, varsMap);
				// A zero second argument throws ArithmeticException, as with div.
				ret_value = n1 / n2;
			} else if (anumber.equalsIgnoreCase("max")) {
				int n1 = evaluateFormula(num1, varsMap);
				int n2 = evaluateFormula(num2, varsMap);
				// A zero second argument throws ArithmeticException out of evaluateFormula; int
				// division truncates toward zero, so div(7,2) gives 3 and div(-7,2) gives -3.
				ret_value = Math.max(n1, n2);
			} else if (anumber.equalsIgnoreCase("min")) {
				int n1 = evaluateFormula(num1, varsMap);
				int n2 = evaluateFormula(num2, varsMap);
				ret_value = Math.min(n1, n2);
			} else if (anumber.equalsIgnoreCase("mod")) {
				int n1 = evaluateFormula(num1, varsMap);
				int n2 = evaluateFormula(num2, varsMap);
				ret_value = n1 % n2;
			}
			// An unrecognised function name falls through to here and yields 0 without evaluating
			// its arguments.
			return ret_value;
		}
	}
public String getLgn__cocode() {
	
	Object localTypeFeature = null;
	
		// Bytes 0 to 1 decoded as ISO-8859-1; trailing padding comes back as part of the value.
		String unicodeStringValue0 = MarshallStringUtils.unmarshallFixedLengthStringFromBuffer(buffer_, 0, CHARSET_ENCODING, 2);
	return unicodeStringValue0;


}
public void setLgn__cocode(String cobolStringValue0) {
	
	if (cobolStringValue0 != null) {


		// Shorter values are padded with spaces to 2 bytes; a null value leaves the field
		// unchanged.
		if (cobolStringValue0.length() > 2) {
			throw new IllegalArgumentException(
				MarshallResource.instance().getString(
					"IWAA0124E",
					cobolStringValue0,
						"2",
					"lgn__cocode"));
		}

		MarshallStringUtils.marshallFixedLengthStringIntoBuffer(cobolStringValue0, buffer_, 0, CHARSET_ENCODING, 2, 0, " ");
	}
}
public String getLgn__coname() {
	
	Object localTypeFeature = null;
	
		// Bytes 2 to 51 decoded as ISO-8859-1.
		String unicodeStringValue0 = MarshallStringUtils.unmarshallFixedLengthStringFromBuffer(buffer_, 2, CHARSET_ENCODING, 50);
	return unicodeStringValue0;


}
public void setLgn__coname(String cobolStringValue0) {
	
	if (cobolStringValue0 != null) {


		// Shorter values are padded with spaces to 50 bytes; a null value leaves the field
		// unchanged.
		if (cobolStringValue0.length() > 50) {
			throw new IllegalArgumentException(
				MarshallResource.instance().getString(
					"IWAA0124E",
					cobolStringValue0,
						"50",
					"lgn__coname"));
		}

		MarshallStringUtils.marshallFixedLengthStringIntoBuffer(cobolStringValue0, buffer_, 2, CHARSET_ENCODING, 50, 0, " ");
	}
}
}
