package com.ibm.cc.smdemo.model;

import com.ibm.etools.marshall.RecordBytes;
import com.ibm.etools.marshall.util.ConversionUtils;
import com.ibm.etools.marshall.util.MarshallResource;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.resource.cci.Record;
import javax.resource.cci.Streamable;

/**
 * This class contains a group of getters and setters that represent fields in the application's
 * record.  The values are read and written directly to an internal byte array buffer.
 */
public class Dfhcommarea_itrn__rec_itrn__details implements Record, Streamable, RecordBytes {

	private static final long serialVersionUID = -2288641890530525895L;
	private byte[] buffer_ = null; //byte buffer representation of the object
	private final static int bufferSize_ = 1020; //size of the byte array
	private HashMap valFieldNameMap_ = null;

	//initialized buffer is used in initialize() routine. 
	private final static byte[] initializedBuffer_;
	static {
		// The template is 15 repeats of the 68-byte element's default bytes: 15 * 68 = 1020, which
		// must equal bufferSize_.
		initializedBuffer_ = new byte[bufferSize_];
		Dfhcommarea_itrn__rec_itrn__details_itrn__indv _recordObj =
			new Dfhcommarea_itrn__rec_itrn__details_itrn__indv();
		byte[] recordBuffer = _recordObj.getBytes();
		int occurs = 15;
		int startPos = 0;
		for (int i=0;i < occurs;i++){
			int _length = recordBuffer.length;
			// Element i starts at i * 68. For example, i = 2 starts at byte 136 and the last
			// element, i = 14, covers bytes 952 to 1019.
			System.arraycopy(recordBuffer, 0, initializedBuffer_, startPos+ (i*_length), _length);
		}
	}
	
	/**
	 * Every new instance starts from a private copy of the 1020-byte template, so changes to one
	 * record never reach another or the template.
	 */
	public Dfhcommarea_itrn__rec_itrn__details() {
		initialize();
	}

	/**
	*
	* @param valFieldNameMap formula name map, passed on to the contained records.
	*/
	public Dfhcommarea_itrn__rec_itrn__details(HashMap valFieldNameMap) {
		valFieldNameMap_ = valFieldNameMap;
		initialize();
	}



	/**
	 * Throws away the current buffer and replaces it with a fresh copy of the template, so any
	 * array from an earlier getBytes no longer reflects this record.
	 */
	public void initialize() {
		buffer_ = new byte[bufferSize_]; //initialize buffer_ byte array
		System.arraycopy(initializedBuffer_, 0, buffer_, 0, bufferSize_); //Initialize the byte array with sequence of bytes
	}

	/**
	* @see javax.resource.cci.Streamable#read
	*/
	public void read(InputStream is) throws IOException {
		// Reads until all 1020 bytes have arrived or the stream ends, so the buffer always
		// matches getSize.
		byte[] tempBuffer = new byte[bufferSize_];
		is.readNBytes(tempBuffer, 0, bufferSize_);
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
		Dfhcommarea_itrn__rec_itrn__details copy = (Dfhcommarea_itrn__rec_itrn__details) super.clone();
		copy.buffer_ = buffer_.clone();
		return copy;
	}


	/**
	* Calls super.equals of Object class.
	*/
	public boolean equals(Object other) {
		return super.equals(other);
	}


	/**
	* Calls super.hashCode of Object class.
	*/
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * Returns the live buffer, not a copy, so writes to the returned array change this record.
	 */
	public byte[] getBytes() {
		return this.buffer_;
	}

	/**
	 * A null or zero-length array is ignored and the old buffer is kept. Any other array is stored
	 * by reference, whatever its length.
	 */
	public void setBytes(byte[] newBuffer) {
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
		// The buffer is swapped for the candidate only while the check runs. The finally block
		// always puts the original back, even after an early return.
		byte[] orig = buffer_;
		try {
			byte[] compareThis = (byte[]) anotherObj; 
			if (compareThis.length != buffer_.length) 
				return false;
			else
				buffer_ = compareThis;
	
			Dfhcommarea_itrn__rec_itrn__details that = this;
			boolean match = this.equals(that);
			if (!match) return false;
		return true;
		} catch (ClassCastException c) {
			return false;
		} finally {
			buffer_ = orig;
		}
	}
	
	/**
	 * A byte array replaces the buffer by reference. Any other type is silently ignored.
	 */
	public void populate(Object sampleValues) {
		if (sampleValues.getClass().isArray()) {
			try {
				byte[] svbuff = (byte[]) sampleValues;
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
	
	private static HashMap getterMap_ = null;
  //Wrapper for a getter, both primitive number types as well as BigDecimal accommodated
  public Number wrappedGetNumber(String getterName) {
	  Number retVal = null;
    // The getter map is static and built once for the class. The second null check inside the lock
    // stops two threads from both building it.
    if (getterMap_ == null) {
	  synchronized (initializedBuffer_) {
		 if (getterMap_ == null) {
		    HashMap tmpMap = new HashMap();
		    try {
		    	PropertyDescriptor[] propDsc = 
		        Introspector.getBeanInfo(this.getClass()).getPropertyDescriptors();
		    	for(int i=0;i< propDsc.length;i++) {
		        // Keys are bean property names, so a getter such as getItrn__indv appears under
		        // "itrn__indv".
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
          // Getters that return a non-Number, or that need arguments, fail here and the method
          // returns null instead of throwing.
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
		  // A name with no matching numeric getter is stored as 0, so every input key appears in
		  // the result.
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
	// Text with no parenthesis is taken as an integer literal. Text that does not parse yields 0
	// rather than an error.
	if (parenIndex == -1) {
		int number = 0;
		try {
			number = Integer.parseInt(expression);
		} catch (Exception e) {}
		return number;
	}
	String function = expression.substring(0, parenIndex);
	if (function.equalsIgnoreCase("val")) {
		// For val the whole expression, such as "val(x)", is the lookup key into input2, not just
		// the text inside the parentheses.
		Object obj = input2.get(expression);
		if (obj == null) return 0;
		if (obj instanceof java.lang.String) {
			Number num = wrappedGetNumber((java.lang.String) obj);
			if (num == null) return 0;
			return num.intValue();
		} else if (obj instanceof java.lang.Number) {
			Number num = (Number) obj;
			return num.intValue();
		}
		return 0;
	}
	else if (function.equalsIgnoreCase("neg")) {
		// neg takes everything between the first "(" and the last character, so the expression
		// must end with ")".
		String arg = expression.substring(parenIndex + 1, expression
				.length() - 1);
		return -1 * evaluateFormula(arg, input2);
	}
	String args = expression
			.substring(parenIndex + 1, expression.length() - 1);
	int arg1Start = 0;
	char[] args2 = args.toCharArray();
	// get comma between args taking into account nested function calls
	int nesting = 0;
	int commaLocation = args2.length;
	// Splits at the first comma outside nested parentheses. In "add(val(a),mpy(2,3))", args is
	// "val(a),mpy(2,3)" and the split falls after "val(a)".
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
		// Integer division truncates toward zero. A zero divisor throws ArithmeticException.
		return evaluateFormula(arg1, input2) / evaluateFormula(arg2 , input2);
	} else if (function.equalsIgnoreCase("max")) {
		return Math.max(evaluateFormula(arg1, input2), evaluateFormula(arg2 , input2));
	} else if (function.equalsIgnoreCase("min")) {
		return Math.min(evaluateFormula(arg1, input2), evaluateFormula(arg2 , input2));
	} else if (function.equalsIgnoreCase("mod")){
		return evaluateFormula(arg1, input2) % evaluateFormula(arg2 , input2);	
	}
	// An unknown function name evaluates to 0 instead of failing.
	return 0;
 }
 

/**
* @return com.ibm.cc.smdemo.model.Dfhcommarea_itrn__rec_itrn__details_itrn__indv[]
*/
public com.ibm.cc.smdemo.model.Dfhcommarea_itrn__rec_itrn__details_itrn__indv[] getItrn__indv() {
	int occurs = 15;
	byte[] entireBuff_= buffer_;
	int startPos= (0);
	int _length= 68;// length of each item in the buffer
	Dfhcommarea_itrn__rec_itrn__details_itrn__indv[] myArray = new Dfhcommarea_itrn__rec_itrn__details_itrn__indv[occurs];
	for (int i=0;i < occurs;i++){
		byte[] myBuff = new byte[_length];
		// startPos is reset to 0 at the end of each pass, so the offset here is always i * 68.
		startPos= startPos + (i*_length);
		System.arraycopy(entireBuff_, startPos, myBuff, 0, _length);
		// Each element gets its own copy of its 68 bytes. Changing a returned element does not
		// change this record until it is passed back to a setter.
		RecordBytes _obj = new Dfhcommarea_itrn__rec_itrn__details_itrn__indv(valFieldNameMap_);
		_obj.setBytes(myBuff);
		myArray[i] = (Dfhcommarea_itrn__rec_itrn__details_itrn__indv) _obj;
		startPos=0;
	}
	return myArray;
}

/**
* @param com.ibm.cc.smdemo.model.Dfhcommarea_itrn__rec_itrn__details_itrn__indv[] arrayArg 
*/
public void setItrn__indv(com.ibm.cc.smdemo.model.Dfhcommarea_itrn__rec_itrn__details_itrn__indv[] arrayArg) {
	int occurs = 15;
	byte[] entireBuff_ = buffer_;
	int startPos = (0);
	int _length = 68;// length of each item in the buffer
	
	// A null array leaves the buffer unchanged. Otherwise the array must hold exactly 15 entries,
	// or an exception is thrown.
	if (arrayArg != null){
		if (arrayArg.length < occurs){
			throw new IllegalArgumentException(com.ibm.etools.marshall.util.MarshallResource.instance().getString("IWAA0122E", "itrn__indv", String.valueOf(occurs)));       
		} else if (arrayArg.length > occurs){
		 	throw new IllegalArgumentException(com.ibm.etools.marshall.util.MarshallResource.instance().getString("IWAA0123E", "itrn__indv", String.valueOf(occurs)));
		} else{
			int loopCount = Math.min(arrayArg.length, occurs);
			for (int i=0;i < loopCount;i++){
				// A null entry leaves that slot's existing bytes as they are.
				if (arrayArg[i] == null) continue;
				startPos= startPos + (i*_length);
				byte[] myBuff = arrayArg[i].getBytes();
				int items = myBuff.length;
				// Copies the element's whole buffer, so each element is expected to be exactly 68
				// bytes long.
				System.arraycopy(myBuff, 0, entireBuff_, startPos, items);
				startPos=0; 
			}
		}
	}
}

/**
* @return com.ibm.cc.smdemo.model.Dfhcommarea_itrn__rec_itrn__details_itrn__indv
* @param intArg index argument to recognize which element in the Record to return.
*/
public com.ibm.cc.smdemo.model.Dfhcommarea_itrn__rec_itrn__details_itrn__indv getItrn__indv(int intArg) {
	int occurs = 15;
	// Valid indexes are 0 to 14.
	if(intArg<0||intArg> occurs-1)
		throw new ArrayIndexOutOfBoundsException(intArg);
	byte[] entireBuff_= buffer_;
	int startPos= (0);
	int _length= 68;// length of each item in the buffer
	startPos= startPos + (intArg*_length);
	byte[] myBuff = new byte[_length];
	System.arraycopy(entireBuff_, startPos, myBuff, 0, _length);
	Dfhcommarea_itrn__rec_itrn__details_itrn__indv _obj =  new Dfhcommarea_itrn__rec_itrn__details_itrn__indv(valFieldNameMap_);
	_obj.setBytes(myBuff);
	return _obj;
}

/**
* @param intArg index argument to recognize which element in the Record to set.
* @param com.ibm.cc.smdemo.model.Dfhcommarea_itrn__rec_itrn__details_itrn__indv rArray instance of the complex type passed in.
*/
public void setItrn__indv(int intArg, com.ibm.cc.smdemo.model.Dfhcommarea_itrn__rec_itrn__details_itrn__indv rArray) {
	int occurs = 15;
	int startPos= (0);
	int _length= 68;// length of each item in the buffer
	if(intArg<0||intArg> occurs-1)
		throw new ArrayIndexOutOfBoundsException(intArg);
	byte[] entireBuff_ = buffer_;
	startPos= startPos + (intArg*_length);
	// rArray must not be null. Its bytes are copied into slot intArg, at offset intArg * 68.
	byte[] myBuff = rArray.getBytes();
	int items = myBuff.length;
	System.arraycopy(myBuff, 0, entireBuff_, startPos, items);
}

}
