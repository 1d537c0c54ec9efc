/*
 * Maps one 68-byte fixed-layout record onto typed accessors: two ISO-8859-1 text fields at offsets
 * 0 (8 bytes) and 8 (40 bytes), and three packed-decimal numbers at offsets 48, 54 and 60. Each
 * accessor reads or writes the instance's buffer_ in place. That buffer starts as a copy of a
 * static template built once when the class loads. Beside the Record and Streamable plumbing sits
 * a small formula evaluator: wrappedGetNumber finds a getter by bean property name through
 * reflection, evaluateMap turns a key-to-getter-name map into numbers, and evaluateFormula
 * recursively computes prefix expressions over literals and those numbers.
 */
package com.ibm.cc.smdemo.model;

import com.ibm.etools.marshall.RecordBytes;
import com.ibm.etools.marshall.util.ConversionUtils;
import com.ibm.etools.marshall.util.MarshallPackedDecimalUtils;
import com.ibm.etools.marshall.util.MarshallResource;
import com.ibm.etools.marshall.util.MarshallStringUtils;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.resource.cci.Record;
import javax.resource.cci.Streamable;

/**
 * This class contains a group of getters and setters that represent fields in the application's
 * record.  The values are read and written directly to an internal byte array buffer.
 */
public class Dfhcommarea_itrn__rec_itrn__details_itrn__indv implements Record, Streamable, RecordBytes {

	private static final long serialVersionUID = 4140748465814123330L;
	private byte[] buffer_ = null; //byte buffer representation of the object
	/**
	 * Equals the end of the last field: amount starts at 60 and spans 8 bytes, giving 68.
	 */
	private final static int bufferSize_ = 68; //size of the byte array
	/**
	 * Only stored here by the constructor; no method in this class reads it.
	 */
	private HashMap valFieldNameMap_ = null;

	//initialized buffer is used in initialize() routine. 
	private final static byte[] initializedBuffer_;
	static {
		// Bytes 48 to 67 are not touched below, so the three packed-decimal fields keep the zero
		// bytes of a new array in the template.
		initializedBuffer_ = new byte[bufferSize_];
		//initialize field itrn__desc 
		String valueString = " "; 

		// Blank-fills the 40-byte description at offset 8 by padding the single space with spaces.
		MarshallStringUtils.marshallFixedLengthStringIntoBuffer(valueString, initializedBuffer_,8, "ISO-8859-1", 40, 0, " ");
		//initialize field itrn__item 
		String valueString1 = " "; 

		// Blank-fills the 8-byte item code at offset 0 the same way, so both text fields read back
		// as spaces in a fresh record.
		MarshallStringUtils.marshallFixedLengthStringIntoBuffer(valueString1, initializedBuffer_,0, "ISO-8859-1", 8, 0, " ");
	 }
	
	public Dfhcommarea_itrn__rec_itrn__details_itrn__indv() {
		initialize();
	}

	/**
	*
	* @param valFieldNameMap formula name map kept by this record.
	*/
	public Dfhcommarea_itrn__rec_itrn__details_itrn__indv(HashMap valFieldNameMap) {
		valFieldNameMap_ = valFieldNameMap;
		initialize();
	}


	public void initialize() {
		buffer_ = new byte[bufferSize_]; //initialize buffer_ byte array
		// Copies the template rather than sharing it, so writes through setters never alter
		// initializedBuffer_ or other instances.
		System.arraycopy(initializedBuffer_, 0, buffer_, 0, bufferSize_); //Initialize the byte array with sequence of bytes
	}

	/**
	* @see javax.resource.cci.Streamable#read
	*/
	public void read(InputStream is) throws IOException {
		// Exactly 68 bytes are read, so the buffer always matches getSize.
		byte[] tempBuffer = new byte[bufferSize_];
		// readNBytes keeps reading until 68 bytes arrive or the stream ends; a short count means
		// the stream ended early, and the EOFException is thrown before buffer_ is replaced, so
		// the old contents survive.
		if (is.readNBytes(tempBuffer, 0, bufferSize_) < bufferSize_)
			throw new EOFException();
		buffer_ = tempBuffer;
	}

	/**
	* @see javax.resource.cci.Streamable#write
	*/
	public void write(OutputStream os) throws IOException {
		os.write(buffer_);
	}

	/**
	* @see javax.resource.cci.Record#getRecordName
	*/
	public String getRecordName() {
		return this.getClass().getName();
	}

	/**
	* @see javax.resource.cci.Record#setRecordName
	* The implementation of this method does nothing.
	*/
	public void setRecordName(String arg0) {
		// Intentionally blank
	}

	/**
	* @see javax.resource.cci.Record#setRecordShortDescription
	* The implementation of this method does nothing.
	*/
	public void setRecordShortDescription(String arg0) {
		// Intentionally blank
	}

	/**
	* @see javax.resource.cci.Record#getRecordShortDescription
	*/
	public String getRecordShortDescription() {
		return this.getClass().getName();
	}

	/**
	* Calls super.clone of Object class.
	*/
	public Object clone() throws CloneNotSupportedException {
		Dfhcommarea_itrn__rec_itrn__details_itrn__indv copy = (Dfhcommarea_itrn__rec_itrn__details_itrn__indv) super.clone();
		// Without this copy the clone would share the same byte array, and a setter on either
		// object would change both.
		copy.buffer_ = buffer_.clone();
		return copy;
	}


	/**
	* Calls super.equals of Object class.
	*/
	public boolean equals(Object other) {
		// Identity comparison: two records holding identical bytes are still unequal unless they
		// are the same object.
		return super.equals(other);
	}


	/**
	* Calls super.hashCode of Object class.
	*/
	public int hashCode() {
		return super.hashCode();
	}

	public byte[] getBytes() {
		// Returns the live array, not a copy, so changes made through it show up in every getter.
		return this.buffer_;
	}

	public void setBytes(byte[] newBuffer) {
		// Null or empty input is silently ignored; any other length is adopted as is, without a
		// copy and without checking against 68.
		if (newBuffer != null)
			if (newBuffer.length != 0) 
				this.buffer_ = newBuffer;
	}

	public int getSize() {
		return bufferSize_; 
	}

	/**
	* @see com.ibm.etools.marshall.RecordBytes#match(java.lang.Object)
	*/
	public boolean match(Object anotherObj) {
		if (anotherObj == null) return false;
		if (! anotherObj.getClass().isArray()) return false;
		byte[] orig = buffer_;
		try {
			// Only the length test can reject a byte array here, because the equals call below
			// compares this object with itself; any other array type fails the cast and returns
			// false.
			byte[] compareThis = (byte[]) anotherObj; 
			if (compareThis.length != buffer_.length) 
				return false;
			else
				buffer_ = compareThis;
	
			Dfhcommarea_itrn__rec_itrn__details_itrn__indv that = this;
			boolean match = this.equals(that);
			if (!match) return false;
		return true;
		} catch (ClassCastException c) {
			return false;
		} finally {
			// Restores the original buffer on every exit path, including the early returns.
			buffer_ = orig;
		}
	}
	
	public void populate(Object sampleValues) {
		if (sampleValues.getClass().isArray()) {
			try {
				byte[] svbuff = (byte[]) sampleValues;
				// Adopts the caller's array without copying; a non-byte array fails the cast and
				// is ignored, while a null argument fails at getClass.
				buffer_ = svbuff;
			} 
			catch (ClassCastException c) {}
		}
   }
	

	public String toString() {
		StringBuffer b = new StringBuffer(super.toString());
		b.append("\n");
		ConversionUtils.dumpBytes(b, buffer_);
		return b.toString();
	}
	
	/**
	 * Shared by all instances and built lazily by wrappedGetNumber; it maps bean property names to
	 * their read methods.
	 */
	private static HashMap getterMap_ = null;
  //Wrapper for a getter, both primitive number types as well as BigDecimal accommodated
  public Number wrappedGetNumber(String getterName) {
	  Number retVal = null;
    if (getterMap_ == null) {
	  // Locks on the static template as a class-wide monitor, and re-checks inside so only one
	  // thread builds the map.
	  synchronized (initializedBuffer_) {
		 if (getterMap_ == null) {
		    HashMap tmpMap = new HashMap();
		    try {
		    	PropertyDescriptor[] propDsc = 
		        Introspector.getBeanInfo(this.getClass()).getPropertyDescriptors();
		    	for(int i=0;i< propDsc.length;i++) {
		        // Introspector lowercases the first letter of each getter's suffix, so
		        // getItrn__qty is stored under "itrn__qty"; descriptors without a getter map to
		        // null.
		        tmpMap.put(propDsc[i].getName(),propDsc[i].getReadMethod());
		    	}
		    } catch (IntrospectionException i) {}
		    getterMap_ = tmpMap;
		 }
	  }
    }
    Method method = (Method)getterMap_.get(getterName);
    if (method != null) {
	   try {
          // Getters returning a String, such as getItrn__item, fail this cast; the exception is
          // swallowed and null is returned, as it is for unknown names.
          retVal = (Number) method.invoke(this);
	   } catch (Exception e) {}
    }
    return retVal;
  }
  
  public HashMap evaluateMap(HashMap input) {
	  if (input == null) return null;
	  HashMap retVal = new HashMap(input.size());
	  Iterator i = input.entrySet().iterator();
	  while (i.hasNext()) {
		  Map.Entry n = (Map.Entry)i.next();
		  Object key = (String)n.getKey();
		  String getterName = (String)n.getValue();
		  Number num = wrappedGetNumber(getterName);
		  // A getter that yields null or is missing becomes 0, so every input key appears in the
		  // result.
		  if (num == null) num = new Integer(0);
		  retVal.put(key, num);
	  }
	  return retVal;
  }
  
  public int evaluateFormula(String expression, HashMap input2) 
		throws IllegalArgumentException {
	  if (expression == null) throw new IllegalArgumentException(
			  MarshallResource.instance().getString("MARSHRT_FORMULA_NULL"));
	//parse out the first function name
	int parenIndex = expression.indexOf("(");
	if (parenIndex == -1) {
		int number = 0;
		try {
			// Bare operands are integer literals; text that does not parse, such as "abc", yields
			// 0.
			number = Integer.parseInt(expression);
		} catch (Exception e) {}
		return number;
	}
	String function = expression.substring(0, parenIndex);
	if (function.equalsIgnoreCase("val")) {
		// The whole expression, e.g. "val(x)", is the lookup key; a String value names a getter
		// and a Number value is used directly.
		Object obj = input2.get(expression);
		if (obj == null) return 0;
		if (obj instanceof java.lang.String) {
			Number num = wrappedGetNumber((java.lang.String) obj);
			if (num == null) return 0;
			return num.intValue();
		} else if (obj instanceof java.lang.Number) {
			Number num = (Number) obj;
			// intValue drops any fraction, so a BigDecimal of 12.5 becomes 12.
			return num.intValue();
		}
		return 0;
	}
	else if (function.equalsIgnoreCase("neg")) {
		String arg = expression.substring(parenIndex + 1, expression
				.length() - 1);
		// Strips the name and outer parentheses, e.g. "neg(add(1,2))" evaluates "add(1,2)" to 3
		// and returns -3.
		return -1 * evaluateFormula(arg, input2);
	}
	String args = expression
			.substring(parenIndex + 1, expression.length() - 1);
	int arg1Start = 0;
	char[] args2 = args.toCharArray();
	// get comma between args taking into account nested function calls
	int nesting = 0;
	int commaLocation = args2.length;
	// Finds the first comma at nesting depth zero. For "add(mpy(2,3),4)" the argument text is
	// "mpy(2,3),4", the comma at index 8 is chosen, and the result is 6 + 4 = 10.
	for (; arg1Start < args2.length; arg1Start++) {
		if (args2[arg1Start] == '(') {
			nesting++;
		} else if (args2[arg1Start] == ')') {
			nesting--;
		} else if (args2[arg1Start] == ',' && nesting == 0) {
			commaLocation = arg1Start;
			break;
		}
	}
	String arg1 = "0";
	String arg2 = "0";
	arg1 = args.substring(0, commaLocation);
	arg2 = args.substring(commaLocation + 1);
	if (function.equalsIgnoreCase("add")) {
		return evaluateFormula(arg1, input2) + evaluateFormula(arg2 , input2);
	} else if (function.equalsIgnoreCase("mpy")) {
		return evaluateFormula(arg1, input2) * evaluateFormula(arg2 , input2);
	} else if (function.equalsIgnoreCase("sub")) {
		return evaluateFormula(arg1, input2) - evaluateFormula(arg2 , input2);
	} else if (function.equalsIgnoreCase("div")) {
		// Integer division truncates toward zero, and a zero divisor here or in mod throws
		// ArithmeticException.
		return evaluateFormula(arg1, input2) / evaluateFormula(arg2 , input2);
	} else if (function.equalsIgnoreCase("max")) {
		return Math.max(evaluateFormula(arg1, input2), evaluateFormula(arg2 , input2));
	} else if (function.equalsIgnoreCase("min")) {
		return Math.min(evaluateFormula(arg1, input2), evaluateFormula(arg2 , input2));
	} else if (function.equalsIgnoreCase("mod")){
		return evaluateFormula(arg1, input2) % evaluateFormula(arg2 , input2);	
	}
	// Unrecognised function names evaluate to 0 rather than failing.
	return 0;
 }
 

/**
* @return:  GETTER (READ ONLY) String Object REPRESENTING: itrn__item.
* 
*/
public String getItrn__item() {
	int beginOffset = 0;
	int size = 8;
	String tempStr = null;
	// Decodes all 8 bytes at offset 0 as ISO-8859-1, one character per byte, so the result
	// includes any trailing padding.
	tempStr = MarshallStringUtils.unmarshallFixedLengthStringFromBuffer(buffer_, beginOffset, "ISO-8859-1", size);
	return tempStr;
}

/**
* @param String values represents field values to set.
*/
public void setItrn__item (String arg0) {
	int beginOffset = 0; 
	int maxLen = 8;
	
	if (arg0 != null) {
		// Length is checked in characters, which matches bytes because ISO-8859-1 uses one byte
		// per character; a null argument leaves the field unchanged.
		if (arg0.length() > maxLen){
			throw new IllegalArgumentException(com.ibm.etools.marshall.util.MarshallResource.instance().getString("IWAA0124E", arg0, String.valueOf(maxLen), "itrn__item"));
		}

		// Shorter values are padded with spaces to fill all 8 bytes, overwriting whatever was
		// there.
		MarshallStringUtils.marshallFixedLengthStringIntoBuffer(arg0, buffer_, beginOffset, "ISO-8859-1", 8,0, " ");
	}
}
/**
* @return:  GETTER (READ ONLY) String Object REPRESENTING: itrn__desc.
* 
*/
public String getItrn__desc() {
	int beginOffset = 8;
	int size = 40;
	String tempStr = null;
	tempStr = MarshallStringUtils.unmarshallFixedLengthStringFromBuffer(buffer_, beginOffset, "ISO-8859-1", size);
	return tempStr;
}

/**
* @param String values represents field values to set.
*/
public void setItrn__desc (String arg0) {
	int beginOffset = 8; 
	int maxLen = 40;
	
	if (arg0 != null) {
		if (arg0.length() > maxLen){
			throw new IllegalArgumentException(com.ibm.etools.marshall.util.MarshallResource.instance().getString("IWAA0124E", arg0, String.valueOf(maxLen), "itrn__desc"));
		}

		MarshallStringUtils.marshallFixedLengthStringIntoBuffer(arg0, buffer_, beginOffset, "ISO-8859-1", 40,0, " ");
	}
}
/**
* @return:  GETTER (READ ONLY) BigDecimal Object REPRESENTING: itrn__qty.
*/
public BigDecimal getItrn__qty() {
	// Quantity occupies bytes 48 to 53 with 3 implied decimal places, and sales alert uses the
	// same layout at 54.
	int beginOffset = 48;
	int numDigits = 6;
	int numDigitsAfterDecimal = 3;
	BigDecimal tempBigDec = null; //Initialize it to null
	tempBigDec = MarshallPackedDecimalUtils.unmarshallBigDecimalFromBuffer(buffer_, beginOffset, numDigits, numDigitsAfterDecimal);
	return tempBigDec;
}

/**
* @param BigDecimal values represents field values to set.
*/
public void setItrn__qty (BigDecimal arg0) {
	int beginOffset = 48;
	int numDigits = 6;
	int numDigitsAfterDecimal = 3;
	boolean addNum = true;
	if (arg0 != null) {
		// Rejects values outside ±99999999.999; for example 100000000 compares greater and throws
		// before the buffer is touched.
		if (arg0.compareTo(new BigDecimal("-99999999.999")) == -1 || arg0.compareTo(new BigDecimal("99999999.999")) == 1){
				throw new IllegalArgumentException(com.ibm.etools.marshall.util.MarshallResource.instance().getString("IWAA0127E", arg0.toString(), "itrn__qty", "-99999999.999", "99999999.999"));
		}

		// Writes the value into the 6 bytes at offset 48 with 3 implied decimal places; a null
		// argument skips this and leaves the field as it was.
		MarshallPackedDecimalUtils.marshallPackedDecimalIntoBuffer(arg0, buffer_, beginOffset, numDigits, addNum, numDigitsAfterDecimal);
	}
}
/**
* @return:  GETTER (READ ONLY) BigDecimal Object REPRESENTING: itrn__salert.
*/
public BigDecimal getItrn__salert() {
	int beginOffset = 54;
	int numDigits = 6;
	int numDigitsAfterDecimal = 3;
	BigDecimal tempBigDec = null; //Initialize it to null
	tempBigDec = MarshallPackedDecimalUtils.unmarshallBigDecimalFromBuffer(buffer_, beginOffset, numDigits, numDigitsAfterDecimal);
	return tempBigDec;
}

/**
* @param BigDecimal values represents field values to set.
*/
public void setItrn__salert (BigDecimal arg0) {
	int beginOffset = 54;
	int numDigits = 6;
	int numDigitsAfterDecimal = 3;
	boolean addNum = true;
	if (arg0 != null) {
		if (arg0.compareTo(new BigDecimal("-99999999.999")) == -1 || arg0.compareTo(new BigDecimal("99999999.999")) == 1){
				throw new IllegalArgumentException(com.ibm.etools.marshall.util.MarshallResource.instance().getString("IWAA0127E", arg0.toString(), "itrn__salert", "-99999999.999", "99999999.999"));
		}

		MarshallPackedDecimalUtils.marshallPackedDecimalIntoBuffer(arg0, buffer_, beginOffset, numDigits, addNum, numDigitsAfterDecimal);
	}
}
/**
* @return:  GETTER (READ ONLY) BigDecimal Object REPRESENTING: itrn__amount.
*/
public BigDecimal getItrn__amount() {
	// Amount uses the final 8 bytes, 60 to 67, with 2 implied decimal places.
	int beginOffset = 60;
	int numDigits = 8;
	int numDigitsAfterDecimal = 2;
	BigDecimal tempBigDec = null; //Initialize it to null
	tempBigDec = MarshallPackedDecimalUtils.unmarshallBigDecimalFromBuffer(buffer_, beginOffset, numDigits, numDigitsAfterDecimal);
	return tempBigDec;
}

/**
* @param BigDecimal values represents field values to set.
*/
public void setItrn__amount (BigDecimal arg0) {
	int beginOffset = 60;
	int numDigits = 8;
	int numDigitsAfterDecimal = 2;
	boolean addNum = true;
	if (arg0 != null) {
		// The bound ±9999999999999.99 is 15 digits: 13 before the point and 2 after.
		if (arg0.compareTo(new BigDecimal("-9999999999999.99")) == -1 || arg0.compareTo(new BigDecimal("9999999999999.99")) == 1){
				throw new IllegalArgumentException(com.ibm.etools.marshall.util.MarshallResource.instance().getString("IWAA0127E", arg0.toString(), "itrn__amount", "-9999999999999.99", "9999999999999.99"));
		}

		MarshallPackedDecimalUtils.marshallPackedDecimalIntoBuffer(arg0, buffer_, beginOffset, numDigits, addNum, numDigitsAfterDecimal);
	}
}
}
