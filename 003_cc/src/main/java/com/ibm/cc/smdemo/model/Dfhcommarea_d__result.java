package com.ibm.cc.smdemo.model;

import com.ibm.etools.marshall.RecordBytes;
import com.ibm.etools.marshall.util.ConversionUtils;
import com.ibm.etools.marshall.util.MarshallPackedDecimalUtils;
import com.ibm.etools.marshall.util.MarshallResource;
import com.ibm.etools.marshall.util.MarshallStringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.resource.cci.Record;
import javax.resource.cci.Streamable;

/**
 * 
 * Class rpresenting result records for display purposes
 * 
 */
 
public class Dfhcommarea_d__result
implements Record,Streamable,RecordBytes{
	// Specify the version of this class for serialization support
	private static final long serialVersionUID = 7829477320580481707L;
	
	/**
	 * Bytes record class attibutes. 
	 */
	 private byte[] buffer_ = null; 
	 /**
	  * The record layout is 130 bytes: led code 0-7, led name 8-57, item code 58-65, item name
	  * 66-115, clbal packed at 116-121, and rate packed at 122-129.
	  */
	 private static final int bufferSize_ = 130; 
	 private static final byte[] initializedBuffer_ = new byte[bufferSize_]; 
	 private static HashMap getterMap_ = null; 
	 
	 
	 private HashMap valFieldNameMap_ = null;

	/** 
	 * Initialize the buffer for this byte record
	 **/ 
	static {
		MarshallStringUtils.marshallFixedLengthStringIntoBuffer(" ", initializedBuffer_,8 ,"ISO-8859-1", 50,0," "); 	 		
		MarshallStringUtils.marshallFixedLengthStringIntoBuffer(" ", initializedBuffer_,0 ,"ISO-8859-1", 8,0," "); 	 		
		MarshallStringUtils.marshallFixedLengthStringIntoBuffer(" ", initializedBuffer_,66 ,"ISO-8859-1", 50,0," "); 	 		
		MarshallStringUtils.marshallFixedLengthStringIntoBuffer(" ", initializedBuffer_,58 ,"ISO-8859-1", 8,0," "); 	 		
		
	} 
	 
	/**
	 * Creates a new <code>Dfhcommarea_d__result</code> instance. 
	 **/ 
	public Dfhcommarea_d__result() { 
		initialize(); 
	}
	 
	/**
	 * Creates a new <code>Dfhcommarea_d__result</code> instance. 
	 **/ 
	public Dfhcommarea_d__result(HashMap valFieldNameMap) { 
		valFieldNameMap_ = valFieldNameMap;
		initialize(); 
	}
	 
	/**
	 * <code>initialize</code> method will reset the contents of the byte record. 
	 **/ 
	public void initialize() { 
		// Each instance gets its own copy, so setters never change the shared template.
		buffer_ = new byte[bufferSize_]; 
		System.arraycopy(initializedBuffer_,0,buffer_,0,bufferSize_); 
		
	}
	 
	/**
	 * Populate the contents of the byte record by reading
	 * from the supplied input source.
	 *
	 * @param in java.io.InputStream
	 * @exception java.io.IOException
	 **/
	public void read(java.io.InputStream in) throws java.io.IOException{ 
		// Reads until the record is full or the stream ends; bytes not supplied keep their
		// initialized values.
		byte[] b = new byte[bufferSize_]; 
		System.arraycopy(initializedBuffer_,0,b,0,bufferSize_); 
		in.readNBytes(b, 0, bufferSize_); 
		buffer_ = b; 
		
	}
	 
	/**
	 * <code>write</code> method persists the contents of the byte record to
	 * the output stream.
	 * @exception IOException is thrown if an I/O error occurs
	 * @param OutputStream 
	 **/ 
	public void write(java.io.OutputStream out) throws java.io.IOException{ 
		out.write(buffer_); 
	}
	 
	/**
	 * Gets the Record name associated with the Record.
	 *
	 * @see Record#getRecordName
	 * @return The name of the Record as a String.  This value is used for
	 *         describing Records in a collection.
	 **/
	public String getRecordName() { 
		return this.getClass().getName();  
	}
	 
	/**
	 * Sets the Record name Associated with the Record.
	 *
	 * @see Record#setRecordName
	 * @param recordName The Record name used for this Record.
	 **/
	public void setRecordName(String name) { 
	    return;   
	}
	 
	 /**
	 * Sets the RecordShortDescription Associated with the Record.
	 *
	 * @see Record#setRecordShortDescription
	 * @param A short description of the Record.
	 **/
	public void setRecordShortDescription(String description) { 
	    return;   
	}
	 
	/**
	 * Returns the Record short description associated with the Record
	 *
	 * @see Record#getRecordShortDescription
	 * @return A short description for this record as a String.  This value is
	 *         set from the setRecordShortDescription method.
	 **/
	public String getRecordShortDescription() { 
		return this.getClass().getName();  
	}
	 
	/**
	 * Clone this Record object.
	 *
	 * @see Record#clone
	 * @return The cloned Record.
	 * @exception CloneNotSupportedException Thrown if the Record does not
	 *                                       support clone.
	 **/
	public Object clone() throws java.lang.CloneNotSupportedException { 
		Dfhcommarea_d__result copy = (Dfhcommarea_d__result) super.clone(); 
		copy.buffer_ = buffer_.clone(); 
		return copy; 
	}
	/**
	 * Compares this Record to the specified object
	 *
	 * @see Record#equals
	 * @param other The other Object used for comparison with this Record.
	 * @exception Returns true if specified object is equal to this Record.
	 **/
	public boolean equals(Object other){ 
		return super.equals(other); 
	}
	 
	/**
	 * Returns the hash code of this object.
	 **/
	public int hashCode() { 
		return super.hashCode(); 
	}
	
	
	/**
	 * Return the raw bytes associated with the bytes record.
	 **/ 
	 public byte[] getBytes() { 
	 	return buffer_; 
	 }
	 
	/**
	 * Set the raw bytes associated with the bytes record.
	 * @param b byte[]
	 **/
	public void setBytes(byte[] b) {
		// Null or empty input is ignored, so the previous contents stay in place.
		if(b != null && b.length != 0) { 
			buffer_ = b;
		} 
	}
	 
	/**
	 * Return the length of the bytes record
	 **/ 
	public int getSize() {
		// Always reports the fixed layout size, even when read or setBytes installed a buffer of
		// another length.
		return bufferSize_; 
	}
	
	/**
	 * Return true if the parameter object matches the current object behavior
	 **/ 
	public boolean match(java.lang.Object object) { 
		byte[] currentBuffer = buffer_; 
			
		if (object == null) { 
			return false; 
		} if (object.getClass().isArray()) { 
			try { 
				byte[] otherBuffer = (byte[])object; 
				 
				if (otherBuffer.length != buffer_.length) { 
					return false; 
				} 
				// The buffer is swapped only for the duration of the method; finally always
				// restores the original, so match never changes state.
				buffer_ = otherBuffer; 
				 
				return true; 
			} catch (ClassCastException e) { 
				return false; 
				 
			} finally { 
				buffer_ = currentBuffer; 
			} 
		} else { 
			return false; 
		} 
	}
	
	/**
	 * Set values to the parameter object in the current object behavior
	 **/ 
	public void populate(java.lang.Object object) { 
		if(object.getClass().isArray()) { 
			try { 
				buffer_ = (byte[])object; 
			} catch (ClassCastException e) { 
			} 
		}
	} 
	 
	/**
	 * Return a string representation of the object
	 **/ 
	public String toString() { 
		StringBuffer buf = new StringBuffer(super.toString()); 
		buf.append("\n");
		ConversionUtils.dumpBytes(buf, buffer_); 
		return buf.toString(); 
		
	}
	 
	 
	 
	// Public get/set methods for the element fields 
	 
	/**
	 * Returns the Number equivelent of the element corresponding to the propertyName<p>
	 * If data cannot be converted to number null is returned
	 * @param The property name
	 **/ 
	public java.lang.Number wrappedGetNumber(String propertyName) { 
		java.lang.Number retvalue = null; 
		
		// The getter map is built once per class using double-checked locking on the static
		// template. The field is not volatile.
		if (getterMap_ == null) { 
			synchronized (initializedBuffer_) { 
				if (getterMap_ == null) { 
					java.util.HashMap h = new java.util.HashMap(); 
					try { 
						java.beans.BeanInfo info = java.beans.Introspector.getBeanInfo(this.getClass());
						java.beans.PropertyDescriptor[] pds = info.getPropertyDescriptors(); 
						 
						for (int i = 0; i < pds.length; i++) { 
							// Maps each bean property name to its getter. Properties without a
							// getter map to null, which wrappedGetNumber treats as absent.
							h.put(pds[i].getName(), pds[i].getReadMethod()); 
						} 
					} catch (java.beans.IntrospectionException e) { 
						 
					} 
					getterMap_ = h; 
				} 
			} 
		} 
		java.lang.reflect.Method method = (java.lang.reflect.Method)getterMap_.get(propertyName); 
		 
		if (method != null) { 
			try {  
				// Non-numeric getters, such as the String fields, fail the cast; the exception is
				// swallowed and null is returned.
				retvalue = (java.lang.Number)method.invoke(this); 
			} catch (Exception e) { 
			} 
		} 
			
		return retvalue; 
	}
	
	/**
	 * Evaluates the provided map and returns a new map where all the values are
	 * numbers.
	 * @param map The map of Strings where the key is the name as provided in the 
	 * formular string and the value is the element name corresponding to the 
	 * number to be extracted from the provided record.
	 **/
	public HashMap evaluateMap(HashMap map){
		HashMap valueList = null;		
		Map.Entry entry = null;
		Number value = null;
		
		
		if (map == null) {
			return null;
		}					
		valueList = new HashMap(map.size());
		Iterator i = map.entrySet().iterator();
		while (i.hasNext()){
			entry = (Map.Entry)i.next();
			
			value = wrappedGetNumber( (String) entry.getValue());
			if (value == null) {
				// Properties that are missing or not numeric count as 0.
				value = new Integer (0);
			}
			valueList.put((String) entry.getKey(), value);						
		}
		
		return valueList;			
	}
	
	/**
	 * Returns integer value after parsing the formula for the format alias(expression, expression)
	 * and value(fieldName)
	 * @param formula The formulaf as a string
	 * @param valFieldNameMap The map of field name and formula string
	 */
	public int evaluateFormula(String formula, HashMap valFieldNameMap) throws IllegalArgumentException{
		
		if(formula == null){
			throw new IllegalArgumentException(MarshallResource.instance().getString("MARSHRT_FORMULA_NULL"));
		}
		
		//Following code determines whether to process an arithmetic operation or value field name
		int retValue = 0;
		// Without a parenthesis, the formula is an integer literal; anything that does not parse
		// yields 0.
		int openParanthOffset = formula.indexOf("(");
		if (openParanthOffset == -1){
			try{
				retValue = Integer.parseInt(formula);
			}
			catch(Exception ex){
				//treated as zero if number cannot be parsed
			}			
			return retValue;
		}
		else{
			String operName = formula.substring(0, openParanthOffset);
			if(operName.equalsIgnoreCase("val")){
			    // The lookup key is the whole "val(...)" text, not the name inside the
			    // parentheses.
			    Object obj = valFieldNameMap.get(formula);
			    if (obj == null) {
					return 0;
			    } else if (obj instanceof String) {
			    	java.lang.Number num = wrappedGetNumber((String)obj);
			    	if (num == null) {
			    		return 0;
			    	}
			    	else
			    		return num.intValue();
			    } else if (obj instanceof java.lang.Number) {
			    	java.lang.Number num = (java.lang.Number) obj;
					return num.intValue();
			    }
			    return 0; // We have a problem... shouldn't be any other choice.
			}else if(operName.equalsIgnoreCase("neg")){
				//also process neg function separately
				return -1 * evaluateFormula(formula.substring(openParanthOffset+1, formula.length()-1), valFieldNameMap);
			}
			else{
				// The formula is assumed to end with ')'; the last character is dropped without
				// being checked.
				String newParam = formula.substring(openParanthOffset+1, formula.length()-1);
				int offset = newParam.length();
				char paramChars[] = newParam.toCharArray();
				int openParanthCount = 0;
				//detect the closing paranthesis
				for (int index = 0; index < paramChars.length; index++){
					if (paramChars[index] == '(')
						openParanthCount++;
					else if (paramChars[index] == ')')
						openParanthCount--;
					else if (paramChars[index] ==',' && openParanthCount == 0)
					{
						offset = index;
						break;
					}
				}
				String param1str = "0";
				String param2str = "0";
				
				param1str = newParam.substring(0, offset);
				// With no top-level comma, offset equals the length and this substring throws
				// StringIndexOutOfBoundsException.
				param2str = newParam.substring(offset+1);

				if(operName.equalsIgnoreCase("add")){
				    retValue = evaluateFormula(param1str, valFieldNameMap) + evaluateFormula(param2str, valFieldNameMap);
				}else if (operName.equalsIgnoreCase("mpy")){
					retValue = evaluateFormula(param1str, valFieldNameMap) * evaluateFormula(param2str, valFieldNameMap);
				}else if (operName.equalsIgnoreCase("sub")){
				   retValue = evaluateFormula(param1str, valFieldNameMap) - evaluateFormula(param2str, valFieldNameMap);
					}else if (operName.equalsIgnoreCase("div")){
				   // A divisor that evaluates to 0 throws ArithmeticException. The same applies to
				   // mod.
				   retValue = evaluateFormula(param1str, valFieldNameMap) / evaluateFormula(param2str, valFieldNameMap);
				   }else if (operName.equalsIgnoreCase("max")){
					   retValue = Math.max(evaluateFormula(param1str, valFieldNameMap), evaluateFormula(param2str, valFieldNameMap));
				   }else if (operName.equalsIgnoreCase("min")){
					   retValue = Math.min(evaluateFormula(param1str, valFieldNameMap), evaluateFormula(param2str, valFieldNameMap));
					}else if (operName.equalsIgnoreCase("mod")){
						   retValue = evaluateFormula(param1str, valFieldNameMap) % evaluateFormula(param2str, valFieldNameMap);
				   }
				   	return retValue;
				
			}
		}
	}
	  
	
	/** 
	 * Returns value of d__led__code
	 **/ 
	public java.lang.String getD__led__code() {java.lang.String retvalue= null;  
		
		retvalue= MarshallStringUtils.unmarshallFixedLengthStringFromBuffer(buffer_,0 ,"ISO-8859-1", 8);
		return retvalue; 
	}
	  
	 
	/** 
	 * Sets value of <code>d__led__code</code> to the Dfhcommarea_d__result object 
	 **/ 
	public void setD__led__code(java.lang.String value) { if (value != null) { 
			// Strings longer than the field width are rejected. Shorter ones are padded with
			// spaces to 8 bytes, and null leaves the field unchanged.
			if (value.length() > 8) { 
				throw new IllegalArgumentException(com.ibm.etools.marshall.util.MarshallResource.instance().getString("IWAA0124E",value,"8","d__led__code"));  
			}
			MarshallStringUtils.marshallFixedLengthStringIntoBuffer(value, buffer_, 0,"ISO-8859-1", 8,0," "); 
		}
	}
	  
	/** 
	 * Returns value of d__led__name
	 **/ 
	public java.lang.String getD__led__name() {java.lang.String retvalue= null;  
		
		retvalue= MarshallStringUtils.unmarshallFixedLengthStringFromBuffer(buffer_,8 ,"ISO-8859-1", 50);
		return retvalue; 
	}
	  
	 
	/** 
	 * Sets value of <code>d__led__name</code> to the Dfhcommarea_d__result object 
	 **/ 
	public void setD__led__name(java.lang.String value) { if (value != null) { 
			if (value.length() > 50) { 
				throw new IllegalArgumentException(com.ibm.etools.marshall.util.MarshallResource.instance().getString("IWAA0124E",value,"50","d__led__name"));  
			}
			MarshallStringUtils.marshallFixedLengthStringIntoBuffer(value, buffer_, 8,"ISO-8859-1", 50,0," "); 
		}
	}
	  
	/** 
	 * Returns value of d__itm__code
	 **/ 
	public java.lang.String getD__itm__code() {java.lang.String retvalue= null;  
		
		retvalue= MarshallStringUtils.unmarshallFixedLengthStringFromBuffer(buffer_,58 ,"ISO-8859-1", 8);
		return retvalue; 
	}
	  
	 
	/** 
	 * Sets value of <code>d__itm__code</code> to the Dfhcommarea_d__result object 
	 **/ 
	public void setD__itm__code(java.lang.String value) { if (value != null) { 
			if (value.length() > 8) { 
				throw new IllegalArgumentException(com.ibm.etools.marshall.util.MarshallResource.instance().getString("IWAA0124E",value,"8","d__itm__code"));  
			}
			MarshallStringUtils.marshallFixedLengthStringIntoBuffer(value, buffer_, 58,"ISO-8859-1", 8,0," "); 
		}
	}
	  
	/** 
	 * Returns value of d__itm__name
	 **/ 
	public java.lang.String getD__itm__name() {java.lang.String retvalue= null;  
		
		retvalue= MarshallStringUtils.unmarshallFixedLengthStringFromBuffer(buffer_,66 ,"ISO-8859-1", 50);
		return retvalue; 
	}
	  
	 
	/** 
	 * Sets value of <code>d__itm__name</code> to the Dfhcommarea_d__result object 
	 **/ 
	public void setD__itm__name(java.lang.String value) { if (value != null) { 
			if (value.length() > 50) { 
				throw new IllegalArgumentException(com.ibm.etools.marshall.util.MarshallResource.instance().getString("IWAA0124E",value,"50","d__itm__name"));  
			}
			MarshallStringUtils.marshallFixedLengthStringIntoBuffer(value, buffer_, 66,"ISO-8859-1", 50,0," "); 
		}
	}
	  
	/** 
	 * Returns value of d__itm__clbal
	 **/ 
	public java.math.BigDecimal getD__itm__clbal() {java.math.BigDecimal retvalue= null;  
		
		retvalue= MarshallPackedDecimalUtils.unmarshallBigDecimalFromBuffer(buffer_,116,6,3);
		return retvalue; 
	}
	  
	 
	/** 
	 * Sets value of <code>d__itm__clbal</code> to the Dfhcommarea_d__result object 
	 **/ 
	public void setD__itm__clbal(java.math.BigDecimal value) { if (value != null) { 
			// The bounds match a packed field of 6 bytes with 3 decimals: 11 digits in total, so
			// at most 99999999.999.
			if (value.compareTo(new java.math.BigDecimal ("-99999999.999")) == -1 || value.compareTo(new java.math.BigDecimal ("99999999.999")) == 1) { 
				throw new IllegalArgumentException(com.ibm.etools.marshall.util.MarshallResource.instance().getString("IWAA0127E",value.toString(),"d__itm__clbal","-99999999.999","99999999.999"));  
			}
			MarshallPackedDecimalUtils.marshallPackedDecimalIntoBuffer(value, buffer_,116,6,true,3);
		}
	}
	  
	/** 
	 * Returns value of d__itm__rate
	 **/ 
	public java.math.BigDecimal getD__itm__rate() {java.math.BigDecimal retvalue= null;  
		
		retvalue= MarshallPackedDecimalUtils.unmarshallBigDecimalFromBuffer(buffer_,122,8,2);
		return retvalue; 
	}
	  
	 
	/** 
	 * Sets value of <code>d__itm__rate</code> to the Dfhcommarea_d__result object 
	 **/ 
	public void setD__itm__rate(java.math.BigDecimal value) { if (value != null) { 
			// An 8-byte packed field holds 15 digits. With 2 decimals, the limit is
			// 999999999999.99.
			if (value.compareTo(new java.math.BigDecimal ("-999999999999.99")) == -1 || value.compareTo(new java.math.BigDecimal ("999999999999.99")) == 1) { 
				throw new IllegalArgumentException(com.ibm.etools.marshall.util.MarshallResource.instance().getString("IWAA0127E",value.toString(),"d__itm__rate","-999999999999.99","999999999999.99"));  
			}
			MarshallPackedDecimalUtils.marshallPackedDecimalIntoBuffer(value, buffer_,122,8,true,2);
		}
	}}
