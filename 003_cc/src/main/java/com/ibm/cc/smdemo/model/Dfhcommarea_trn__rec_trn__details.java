package com.ibm.cc.smdemo.model;

import com.ibm.etools.marshall.RecordBytes;
import com.ibm.etools.marshall.util.ConversionUtils;
import com.ibm.etools.marshall.util.MarshallPackedDecimalUtils;
import com.ibm.etools.marshall.util.MarshallResource;
import com.ibm.etools.marshall.util.MarshallStringUtils;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.resource.cci.Record;
import javax.resource.cci.Streamable;

/**
 * A 54-byte record: trn__account is 8 ISO-8859-1 bytes at offset 0, trn__shrtnr is 30 bytes at 8,
 * trn__debit is 8 packed-decimal bytes at 38 and trn__credit is 8 bytes at 46 (8 + 30 + 8 + 8 =
 * 54). Every accessor reads or writes buffer_ in place, so offsets here must stay in step with the
 * byte layout the other side of the exchange expects.
 */
public class Dfhcommarea_trn__rec_trn__details implements Record, Streamable, RecordBytes {

	private static final long serialVersionUID = -3468280861856409828L;
	private byte[] buffer_ = null;
	private static final int bufferSize_;
	private static final byte[] initializedBuffer_;
	static {
		// Both string fields in the template are blank-filled; the packed-decimal bytes 38 to 53
		// stay zero as allocated.
		bufferSize_ = 54; // bytes
		initializedBuffer_ = new byte[bufferSize_];
		MarshallStringUtils.marshallFixedLengthStringIntoBuffer(" ",
				initializedBuffer_, 8, "ISO-8859-1", 30, 0, " ");
		MarshallStringUtils.marshallFixedLengthStringIntoBuffer(" ",
				initializedBuffer_, 0, "ISO-8859-1", 8, 0, " ");
	}
	private static HashMap getterMap_ = null;
	private HashMap valFieldNameMap_ = null;

	/**
	 * Constructor.
	 */
	public Dfhcommarea_trn__rec_trn__details() {
		super();
		initialize();
	}

	/**
	 * Constructor.
	 * 
	 * @param valFieldNameMap
	 *            a mapping of field names to their referenced field names.
	 */
	public Dfhcommarea_trn__rec_trn__details(HashMap valFieldNameMap) {
		super();
		valFieldNameMap_ = valFieldNameMap;
		initialize();
	}

	/**
	 * Initializes the buffer from the initial template.
	 */
	public void initialize() {
		// Each instance gets its own copy of the template, so setters never write into the shared
		// static array.
		buffer_ = new byte[bufferSize_];
		System.arraycopy(initializedBuffer_, 0, buffer_, 0, bufferSize_);
	}

    /**
     * This method reads the available bytes of the InputStream into the
     * buffer for the record
     * 
     * @param inputStream an InputStream object containing the bytes that are
     * being unmarshalled
     * @throws IOException 
     */
	public void read(InputStream inputStream) throws IOException {
		// Reads until all 54 bytes have arrived or the stream ends, so the buffer always matches
		// getSize.
		byte[] tmpBuffer = new byte[bufferSize_];
		inputStream.readNBytes(tmpBuffer, 0, bufferSize_);
		buffer_ = tmpBuffer;
	}

    /**
     * This method writes the data to the given OutputStream object
     * 
     * @param outputStream the OutputStream that the data is being written to
     * @throws IOException 
     */
	public void write(OutputStream outputStream) throws IOException {
		outputStream.write(buffer_);
	}

	/**
	 * Returns the name of the <code>Record</code> interface.
	 * 
	 * @return a String representing the name.
	 */
	public String getRecordName() {
		return getClass().getName();
	}

	/**
	 * Sets the <code>Record</code> interface name.
	 * 
	 * @param recordName
	 *            the name of the record.
	 */
	public void setRecordName(String recordName) {
	}

	/**
	 * Sets the <code>Record</code> interface description.
	 * 
	 * @param recordShortDescription
	 *            the description of a record.
	 */
	public void setRecordShortDescription(String recordShortDescription) {
	}

	/**
	 * Returns the description of this <code>Record</code> interface.
	 * 
	 * @return a String representing the description.
	 */
	public String getRecordShortDescription() {
		return getClass().getName();
	}

	/**
	 * Clones the object.
	 */
	public Object clone() throws CloneNotSupportedException {
		Dfhcommarea_trn__rec_trn__details copy = (Dfhcommarea_trn__rec_trn__details) super.clone();
		copy.buffer_ = buffer_.clone();
		return copy;
	}

	/**
	 * Compares two objects.
	 * 
	 * @return a boolean. Returns true if the objects are the same (shallow
	 *         compare).
	 */
	public boolean equals(Object aObj) {
		return super.equals(aObj);
	}

	/**
	 * Returns the hash code for the object.
	 */
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * Retrieves a <code>byte[]</code> representing the buffer for the record.
	 * 
	 * @return a <code>byte[]</code> representing the buffer for the record.
	 */

	public byte[] getBytes() {
		return buffer_;
	}

	/**
	 * Sets a <code>byte[]</code> to the buffer for the record.
	 * 
	 * @param bytes
	 *            a <code>byte[]</code> representing the buffer for the record.
	 */
	public void setBytes(byte[] bytes) {
		if ((bytes != null) && (bytes.length != 0)) {
			// A null or empty array is ignored and the current buffer kept; any other array is
			// held by reference, so later setter calls write into the caller's array.
			buffer_ = bytes;
		}
	}

	/**
	 * Retrieves the size of the buffer for the record.
	 * 
	 * @return the size of the buffer for the record.
	 */
	public int getSize() {
		return bufferSize_;
	}

	/**
	 * Checks whether <code>unmarshalledObject</code> is a <code>byte[]</code>
	 * of the same length as the buffer for the record.
	 * 
	 * @param unmarshalledObject
	 *            the unmarshalled <code>Object</code> containing data to match
	 *            for the record.
	 */
	public boolean match(Object unmarshalledObject) {
		if (unmarshalledObject == null)
			return false;
		if (!unmarshalledObject.getClass().isArray())
			return false;

		boolean returnValue = true;
		// The buffer is swapped only inside the try and always restored in the finally block, so
		// match leaves this record unchanged and reports only whether the lengths agree.
		byte[] localBuffer = this.buffer_;
		try {
			byte[] matchBuffer_ = (byte[]) unmarshalledObject;
			if (matchBuffer_.length != localBuffer.length) {
				returnValue = false;
			}
			else {
				this.buffer_ = matchBuffer_;
			}
		}
		catch (ClassCastException e) {
			returnValue = false;
		}
		finally {
			this.buffer_ = localBuffer;
		}
		return returnValue;
	}

	/**
	 * Populates the <code>bytes</code> for the record with the data in
	 * <code>unmarshalledObject</code>.
	 * 
	 * @param unmarshalledObject
	 *            the unmarshalled <code>Object</code> containing data to match
	 *            for the record.
	 */
	public void populate(Object unmarshalledObject) {
		// A null argument throws NullPointerException here, unlike match, which returns false.
		if (!unmarshalledObject.getClass().isArray())
			return;
		try {
			byte[] unmarshalledObject_ = (byte[]) unmarshalledObject;
			// Unmarshall the buffer into this type.
			buffer_ = unmarshalledObject_;
		}
		catch (ClassCastException e) {
		}
	}

	/**
	 * Return a string representation of the buffer
	 * @return	the string conversion of the buffer
	 */
	public String toString() {
		StringBuffer output = new StringBuffer(super.toString());
		output.append("\n");
		ConversionUtils.dumpBytes(output, this.buffer_);
		return output.toString();
	}

	// Begin By Reference Support

	public Number wrappedGetNumber(String fieldName) {
		Number ret = null;

		// by reference support:
		// populate the getter map
		if (null == getterMap_) {
			// The static template array serves as the lock for building the shared getter map once
			// per class; the second null check stops two threads from both introspecting.
			synchronized (initializedBuffer_) {
				if (null == getterMap_) {
					HashMap tmp = new HashMap();
					try {
						PropertyDescriptor descriptors[] = Introspector
								.getBeanInfo(this.getClass())
								.getPropertyDescriptors();
						for (int i = 0; i < descriptors.length; i++) {
							tmp.put(descriptors[i].getName(), descriptors[i]
									.getReadMethod());
						}
					}
					catch (IntrospectionException logAndFail) {

					}
					// If introspection fails the map stays empty and is still published, so every
					// later lookup returns null rather than retrying.
					getterMap_ = tmp;
				}
			}
		}

		Method accessor = (Method) getterMap_.get(fieldName);
		if (null != accessor) {
			try {
				// A getter that throws or returns a non-Number leaves the result null.
				ret = (Number) accessor.invoke(this);
			}
			catch (Exception dontFail) {

			}
		}

		return ret;
	}

	public HashMap evaluateMap(HashMap valmap) {
		if (null == valmap)
			return null;

		HashMap valReturnMap_ = new HashMap(valmap.size());
		Set entries = valmap.entrySet();
		Iterator i = entries.iterator();
		while (i.hasNext()) {
			Map.Entry entry = (Map.Entry) i.next();
			String key = (String) entry.getKey();
			String fieldName = (String) entry.getValue();
			Number value = wrappedGetNumber(fieldName);
			if (null == value) {
				// Keys whose field name has no numeric getter map to 0, so callers cannot tell a
				// missing field from a real zero.
				value = new Integer(0); // unresolved fields count as zero
			}
			valReturnMap_.put(key, value);
		}

		return valReturnMap_;
	}

	public int evaluateFormula(String formula, HashMap valmap)
			throws IllegalArgumentException {
		if (null == formula)
			throw new IllegalArgumentException(MarshallResource.instance()
					.getString("MARSHRT_FORMULA_NULL"));

		int ret = 0;

		// Text without a parenthesis is parsed as an integer constant; anything unparsable,
		// including an empty operand, yields 0.
		int first_paren = formula.indexOf("(");
		if (first_paren == -1) {
			try {
				Integer convert = new Integer(formula);
				ret = convert.intValue();
			}
			catch (Exception not_a_const) {
				// not a constant, evaluates to 0
			}
		}
		else {
			// of the form val(), neg(), add(), sub(), mpy(), div(), max(),
			// min() or mod()
			String function = formula.substring(0, first_paren);
			if (function.equalsIgnoreCase("val")) {
				// The whole formula text, such as "val(x)", is the lookup key, not just the inner
				// name. A String entry is treated as a field name and resolved through its getter;
				// a Number is used directly.
				Object magic = valmap.get(formula);
				int magic_to_number = 0;
				if (magic == null)
					return 0;
				
				if (magic instanceof String) {
					// transitional field name by reference
					Number value = wrappedGetNumber((String) magic);
					if (null == value)
						return 0;
					magic_to_number = value.intValue();
				}
				else if (magic instanceof Number) {
					// trailing number
					magic_to_number = ((Number) magic).intValue();
				}
				else {
					return 0;
				}
				ret = magic_to_number; // return the value it points to
			}
			else if (function.equalsIgnoreCase("neg")) {
				// remove name and parenthesis, only the operand is evaluated
				int left_paren_pos = formula.indexOf("(");
				// The closing parenthesis is taken to be the last character, so trailing text
				// after it is cut off as if it were the parenthesis.
				int right_paren_pos = formula.length() - 1;
				String operand = formula.substring(left_paren_pos + 1,
						right_paren_pos);
				ret = -1 * evaluateFormula(operand, valmap);
			}
			else {
				// remove name and parenthesis
				int left_paren_pos = formula.indexOf("(");
				int right_paren_pos = formula.length() - 1;
				String operands = formula.substring(left_paren_pos + 1,
						right_paren_pos);
				// find first comma outside nested parenthesis
				char operand_array[] = operands.toCharArray();
				int pos = 0;
				int parenCount = 0;
				// Splits at the first comma at nesting depth 0. For "add(val(a),mpy(2,3))" the
				// operands are "val(a)" and "mpy(2,3)", giving a + 6. Without a top-level comma
				// pos reaches the end and operand2 becomes empty, which evaluates to 0.
				for (; pos < operand_array.length; pos++) {
					if (operand_array[pos] == '(') {
						parenCount++;
					}
					else if (operand_array[pos] == ')') {
						parenCount--;
					}
					else if (operand_array[pos] == ',' && parenCount == 0) {
						break;
					}
				}

				String operand1 = null;
				String operand2 = null;

				operand1 = "0";
				operand2 = "0";

				operand1 = operands.substring(0, pos);
				operand2 = operands.substring(pos + 1);

				if (function.equalsIgnoreCase("add")) {
					ret = evaluateFormula(operand1, valmap)
							+ evaluateFormula(operand2, valmap);
				}
				else if (function.equalsIgnoreCase("mpy")) {
					ret = evaluateFormula(operand1, valmap)
							* evaluateFormula(operand2, valmap);
				}
				else if (function.equalsIgnoreCase("sub")) {
					ret = evaluateFormula(operand1, valmap)
							- evaluateFormula(operand2, valmap);
				}
				else if (function.equalsIgnoreCase("div")) {
					// A zero divisor throws ArithmeticException from integer division; the same
					// holds for mod below.
					ret = evaluateFormula(operand1, valmap)
							/ evaluateFormula(operand2, valmap);
				}
				else if (function.equalsIgnoreCase("max")) {
					ret = java.lang.Math.max(evaluateFormula(operand1, valmap),
							evaluateFormula(operand2, valmap));
				}
				else if (function.equalsIgnoreCase("min")) {
					ret = java.lang.Math.min(evaluateFormula(operand1, valmap),
							evaluateFormula(operand2, valmap));
				}
				else if (function.equalsIgnoreCase("mod")) {
					ret = evaluateFormula(operand1, valmap)
							% evaluateFormula(operand2, valmap);
				}
			}
		}

		// An unknown function name falls through and yields 0. All arithmetic is int and wraps on
		// overflow.
		return ret;
	}
	
	// End By Reference Support

	/**
	 * Retrieves the value of the field: trn__account
	 * 
	 * @return the value of field trn__account.
	 */
	public java.lang.String getTrn__account() {
		
		return MarshallStringUtils.unmarshallFixedLengthStringFromBuffer(buffer_, 0, "ISO-8859-1", 8);
		
	}

	/**
	 * Sets the value of the field: trn__account
	 * 
	 * @param  trn__account
	 *         the new trn__account value-
	 */
	public void setTrn__account(java.lang.String trn__account) {
		
		if (trn__account != null) {
			if (trn__account.length() > 8) {
				// Values longer than 8 characters are rejected rather than truncated; shorter ones
				// are padded with spaces to fill the field. A null argument leaves the field
				// unchanged.
				throw new IllegalArgumentException(MarshallResource.instance().getString("IWAA0124E", trn__account, "8", "trn__account"));
			}
			MarshallStringUtils.marshallFixedLengthStringIntoBuffer(trn__account, buffer_, 0, "ISO-8859-1", 8, 0, " ");
		}
		
	}

	/**
	 * Retrieves the value of the field: trn__shrtnr
	 * 
	 * @return the value of field trn__shrtnr.
	 */
	public java.lang.String getTrn__shrtnr() {
		
		return MarshallStringUtils.unmarshallFixedLengthStringFromBuffer(buffer_, 8, "ISO-8859-1", 30);
		
	}

	/**
	 * Sets the value of the field: trn__shrtnr
	 * 
	 * @param  trn__shrtnr
	 *         the new trn__shrtnr value-
	 */
	public void setTrn__shrtnr(java.lang.String trn__shrtnr) {
		
		if (trn__shrtnr != null) {
			if (trn__shrtnr.length() > 30) {
				// Same rule as trn__account, with a 30-character limit.
				throw new IllegalArgumentException(MarshallResource.instance().getString("IWAA0124E", trn__shrtnr, "30", "trn__shrtnr"));
			}
			MarshallStringUtils.marshallFixedLengthStringIntoBuffer(trn__shrtnr, buffer_, 8, "ISO-8859-1", 30, 0, " ");
		}
		
	}

	/**
	 * Retrieves the value of the field: trn__debit
	 * 
	 * @return the value of field trn__debit.
	 */
	public java.math.BigDecimal getTrn__debit() {
		
		// Eight packed bytes hold 15 digits and a sign nibble; with 2 implied decimals the range
		// is plus or minus 9999999999999.99.
		return MarshallPackedDecimalUtils.unmarshallBigDecimalFromBuffer(buffer_, 38, 8, 2);
		
	}

	/**
	 * Sets the value of the field: trn__debit
	 * 
	 * @param  trn__debit
	 *         the new trn__debit value-
	 */
	public void setTrn__debit(java.math.BigDecimal trn__debit) {
	
		if (trn__debit != null){
			// Bounds match the 15-digit capacity, so 10000000000000.00 is rejected before it can
			// overflow the packed field. A null value leaves the stored amount unchanged.
			if ((trn__debit.compareTo(new BigDecimal("-9999999999999.99")) == -1) ||
					(trn__debit.compareTo(new BigDecimal("9999999999999.99")) == 1)) {
				throw new IllegalArgumentException(MarshallResource.instance().getString("IWAA0127E", trn__debit.toString(), "trn__debit", "-9999999999999.99", "9999999999999.99"));
			}
			
			MarshallPackedDecimalUtils.marshallPackedDecimalIntoBuffer(trn__debit, buffer_, 38, 8, true, 2);
		}
		
	}

	/**
	 * Retrieves the value of the field: trn__credit
	 * 
	 * @return the value of field trn__credit.
	 */
	public java.math.BigDecimal getTrn__credit() {
		
		return MarshallPackedDecimalUtils.unmarshallBigDecimalFromBuffer(buffer_, 46, 8, 2);
		
	}

	/**
	 * Sets the value of the field: trn__credit
	 * 
	 * @param  trn__credit
	 *         the new trn__credit value-
	 */
	public void setTrn__credit(java.math.BigDecimal trn__credit) {
	
		if (trn__credit != null){
			if ((trn__credit.compareTo(new BigDecimal("-9999999999999.99")) == -1) ||
					(trn__credit.compareTo(new BigDecimal("9999999999999.99")) == 1)) {
				throw new IllegalArgumentException(MarshallResource.instance().getString("IWAA0127E", trn__credit.toString(), "trn__credit", "-9999999999999.99", "9999999999999.99"));
			}
			
			// Same layout and range as trn__debit, starting at offset 46 and ending at the last
			// byte of the record.
			MarshallPackedDecimalUtils.marshallPackedDecimalIntoBuffer(trn__credit, buffer_, 46, 8, true, 2);
		}
		
	}

}
