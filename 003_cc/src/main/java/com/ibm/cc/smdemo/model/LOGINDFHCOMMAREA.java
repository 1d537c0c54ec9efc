/*
 * Maps a fixed 2704-byte communication area to and from Java values. Bytes 0–103 hold a header of
 * six space-padded ISO-8859-1 text fields and two two-byte integers. Bytes 104 onward hold 50
 * repeated 52-byte detail entries. Every accessor reads or writes buffer_ directly at a fixed
 * offset, so that byte array is the only per-record data, and getBytes, setBytes, read and write
 * move it whole. New instances copy a static template built once in the static block, and a small
 * formula evaluator turns an optional field-name map into numbers handed to each detail entry it
 * builds.
 */
package com.ibm.cc.smdemo.model;

import com.ibm.etools.marshall.RecordBytes;
import com.ibm.etools.marshall.util.ConversionUtils;
import com.ibm.etools.marshall.util.MarshallIntegerUtils;
import com.ibm.etools.marshall.util.MarshallResource;
import com.ibm.etools.marshall.util.MarshallStringUtils;

import java.beans.BeanInfo;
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
import java.util.Set;

import javax.resource.cci.Record;
import javax.resource.cci.Streamable;

public class LOGINDFHCOMMAREA implements Record, Streamable, RecordBytes
{
    private static final long serialVersionUID = -3198028616216210404L;
    /**
     * The live record bytes. Each getter and setter indexes into this array, and read, setBytes
     * and populate replace it outright rather than copying into it.
     */
    private byte[] buffer_ = null;

    /**
     * 104 header bytes plus 50 entries of 52 bytes each: 104 + 2600 = 2704.
     */
    private static final int bufferSize_ = 2704;

    /**
     * Template shared by all instances. It is filled once by the static block and only read
     * afterwards. It also serves as the lock object for building getterMap_.
     */
    private static final byte[] initializedBuffer_ = new byte[bufferSize_];
    /**
     * Property-name to read-method map, shared by every instance and built lazily on the first
     * wrappedGetNumber call.
     */
    private static HashMap getterMap_ = null;
    /**
     * Optional map passed through evaluateMap each time detail entries are built. It stays null
     * with the no-argument constructor.
     */
    private HashMap valFieldNameMap_ = null;

    //----------------------------------------------------
    // Static block to initialize the static buffer
    // which is copied from for each new LOGINDFHCOMMAREA().
    //----------------------------------------------------
    static
    {
        // The text fields do not overlap, so the order of these calls does not matter. Bytes
        // 100–103, where the two integers live, are never written here and stay zero.
        MarshallStringUtils.marshallFixedLengthStringIntoBuffer(" ", initializedBuffer_, 14, "ISO-8859-1", 12, 0, " ");
        // One default entry is built and its bytes are stamped into all 50 slots. For example,
        // slot 2 lands at 104 + 52 * 2 = 208.
        byte[] achlgn__co__detailsInit_ = new Logindfhcommarea_lgn__co__details().getBytes();
        for (int i = 0; i < 50; ++i)
        {
            int len = achlgn__co__detailsInit_.length;
            System.arraycopy(achlgn__co__detailsInit_, 0, initializedBuffer_, 104 + 52 * i, len);
        }
        MarshallStringUtils.marshallFixedLengthStringIntoBuffer(" ", initializedBuffer_, 38, "ISO-8859-1", 12, 0, " ");
        MarshallStringUtils.marshallFixedLengthStringIntoBuffer(" ", initializedBuffer_, 0, "ISO-8859-1", 4, 0, " ");
        MarshallStringUtils.marshallFixedLengthStringIntoBuffer(" ", initializedBuffer_, 12, "ISO-8859-1", 2, 0, " ");
        MarshallStringUtils.marshallFixedLengthStringIntoBuffer(" ", initializedBuffer_, 26, "ISO-8859-1", 12, 0, " ");
        MarshallStringUtils.marshallFixedLengthStringIntoBuffer(" ", initializedBuffer_, 4, "ISO-8859-1", 8, 0, " ");
        MarshallStringUtils.marshallFixedLengthStringIntoBuffer(" ", initializedBuffer_, 50, "ISO-8859-1", 50, 0, " ");
    }

    //----------------------------
    // Constructors for the copybook (external constructors)
    //----------------------------
    public LOGINDFHCOMMAREA()
    {
       // Each instance gets its own copy of the template, so setters never touch the shared static
       // array.
       initialize();
    }

    public LOGINDFHCOMMAREA(HashMap valFieldNameMap) {
        // Stored without copying, so later changes to the caller's map affect the entries built by
        // getLgn__co__details.
        valFieldNameMap_ = valFieldNameMap;
        initialize();
    }

    /**
     * This method will initialize the copybook buffer so 
     * that they contain spaces in the alphanumeric and 
     * alphabetic areas and represent numeric zero and/or default 
     * bytes anywhere else.
     */
    public void initialize()
    {
        // A new array is allocated, so any array previously returned by getBytes no longer
        // reflects this record.
        buffer_ = new byte[bufferSize_];
        System.arraycopy(initializedBuffer_, 0, buffer_, 0, bufferSize_);
    }

    /**
     * This method is used to read the copybook from the Java 
     * inputstream, ins.
     *
     * @param ins The InputStream that clients use to read from 
     * the host.
     */
    public void read(InputStream ins) throws IOException
    {
         // Reads until all 2704 bytes have arrived or the stream ends. If it ends early, the
         // remaining bytes stay zero.
         byte[] temp = new byte[bufferSize_];
         ins.readNBytes(temp, 0, bufferSize_);
         // buffer_ is replaced rather than filled in place, which detaches any array obtained
         // earlier through getBytes.
         buffer_ = temp;
    }

    /**
     * This method is used to write the copybook to the Java OutputStream, outs.
     *
     * @param outs  The OutputStream that clients use to write to 
     * the host.
     */
    public void write(OutputStream outs) throws IOException
    {
        // Writes whatever array buffer_ currently is, which can differ from 2704 bytes if setBytes
        // or populate installed another length.
        outs.write(buffer_);
    }

    /**
     * This method is used to return the name of the copybook record that
     * is being represented.
     *
     * @return String The servers record's name.
     */
    public String getRecordName()
    {
        // Both the record name and the short description come from the class name, which is why
        // the two setters have nothing to store.
        return this.getClass().getName();
    }

    /**
     * The record name cannot be changed; this method does nothing.
     *
     * @param String serversRecordName
     */
    public void setRecordName(String serversRecordName)
    {
        /* The record name is always getClass().getName() */
    }

    /**
     * The short description cannot be changed; this method does nothing.
     *
     * @param String serversRecordShortDescription
     */
    public void setRecordShortDescription(String serversRecordShortDescription)
    {
        /* never used. */
    }

    /**
     * This method is used to return the short description of the 
     * copybook record that is represented.
     *
     * @return	String The servers record's short description.
     */
    public String getRecordShortDescription()
    {
        return this.getClass().getName();
    }

    /**
     * This method is used to create a copy, or a clone of the 
     * original copybook record.
     *
     * @return Object a clone of this instance.
     */
    public Object clone() throws CloneNotSupportedException
    {
        // The clone gets its own copy of buffer_, so setters on one never change the other.
        LOGINDFHCOMMAREA copy = (LOGINDFHCOMMAREA) super.clone();
        // super.clone is shallow, so valFieldNameMap_ is still shared between the original and the
        // copy.
        copy.buffer_ = buffer_.clone();
        return copy;
    }

    /**
     * This method is used to compare two copybook records by identity.
     *
     * @return Boolean true if o is this same record
     * @param Object o The record to compare with
     */
    public boolean equals(Object o)
    {
        // Identity comparison: two records holding identical bytes are still not equal.
        return super.equals(o);
    }

    /**
     * This method is used to provide a hashCode for the copybook.
     *
     * @return int a hash code value for this copybook
     */
    public int hashCode()
    {
        return super.hashCode();
    }

    public byte[] getBytes() 
    {
        // Returns the live array, not a copy, so writes to the result change this record directly.
        return buffer_;
    }

    public void setBytes(byte[] obuffer)
    {
      // A null or empty array is ignored and the current buffer is kept. Any other array is
      // adopted as is, with no length check and no copy.
      if ((obuffer != null) && (obuffer.length != 0))
          buffer_ = obuffer;
    }  
    
    public int getSize()  
    {
        // Always the constant 2704, even after setBytes installed an array of another length.
        return bufferSize_;
    }

    /**
     * This method is used to determine if the given object is a byte
     * array of the same length as the copybook buffer.
     *
     * @return Boolean true if the object matches.
     * @param Object obj the object used for matching.
     */
    public boolean match(Object obj)
    {
        if (obj == null)
            return false;
        if (obj.getClass().isArray())
        {
            byte[] tmp = null;
            // buffer_ is swapped to the candidate and restored in finally. On return the record's
            // own buffer is therefore unchanged, and the result depends only on whether obj is a
            // byte array of equal length.
            tmp = buffer_;
            try
            {
                byte[] compareToBuff = (byte[]) obj;
                if (compareToBuff.length != buffer_.length)
                {
                    return false;
                }
                buffer_ = compareToBuff;
                return true;
            }
            catch (ClassCastException cce)
            {
                return false;
            }
            finally
            {
                buffer_ = tmp;
            }
        }
        else
        {
            return false;
        }
    }

    /**
     * This method is used to populate the copybook buffer from the
     * object that is provided, if it is a byte array.
     *
     * @param Object obj the byte array with which to populate the
     * copybook buffer.
     */
    public void populate(Object obj)
    {
        // A null obj throws NullPointerException here. A non-byte array such as int[] fails the
        // cast, and the buffer is left as it was.
        if (obj.getClass().isArray())
        {
            try
            {
                // Adopts the caller's array without copying it or checking its length.
                buffer_ = (byte[]) obj;
            }
            catch (ClassCastException cce)
            {
                // not a byte array; ignored.
            }
        }
    }

    /**
     * This method is used to return the string representation of the copybook
     * object.
     *
     * @return String The string representation of the copybook object.
     */
    public String toString()
    {
        StringBuffer buffer = new StringBuffer(super.toString());
        buffer.append("\n");
        // Appends the bytes of buffer_ as formatted by ConversionUtils.dumpBytes after the default
        // object text.
        ConversionUtils.dumpBytes(buffer, this.buffer_);
        return buffer.toString();
    }

    public Number wrappedGetNumber(String fieldName) {
        
        Number val = null;
        // Double-checked locking on the static template, so only one thread builds the map. Later
        // calls skip the lock once getterMap_ is set.
        if (getterMap_ == null) {
          synchronized (initializedBuffer_) {
            if (getterMap_ == null) {
                HashMap map = new HashMap();            
                try {
                    BeanInfo bi = Introspector.getBeanInfo(this.getClass());
                    PropertyDescriptor[] pds = bi.getPropertyDescriptors();
                    for (int i = 0; i < pds.length; i++) {
                        // Introspector decapitalizes getter names, so getLgn__resp is stored under
                        // "lgn__resp". Properties without a read method map to null.
                        map.put(pds[i].getName(), pds[i].getReadMethod());
                    }
                }
                catch (IntrospectionException ie) {
                }                
                // If introspection fails, the map stays empty and every later lookup yields null.
                getterMap_ = map;
            }
          }
        }
        Method method = (Method)getterMap_.get(fieldName);
        if (method != null) {            
            try {
                // The short getters return a boxed Short, which is a Number. The String getters
                // fail the cast, and the exception is swallowed, so val stays null.
                val = (Number)method.invoke(this);
            }
            catch (Exception exc) {
            }
        }
        
        return val;
    }

    public HashMap evaluateMap(HashMap valFlatFieldNameMap) {
        
        if (valFlatFieldNameMap == null) {
            return null;
        }
        
        // Each entry keeps its key, and its value, a field name, is replaced by that field's
        // current number. For example, a value of "lgn__resp" yields that field's Short value.
        HashMap finalMap = new HashMap(valFlatFieldNameMap.size());        
        Set entries = valFlatFieldNameMap.entrySet();
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry)it.next();
            String key = (String)entry.getKey();
            Number value = wrappedGetNumber((String)entry.getValue());
            if (value == null) {
                // Unknown fields and non-numeric getters both become 0, so every key in the result
                // has a Number.
                value = new Integer(0);
            }            
            finalMap.put(key, value);
        }
        
        return finalMap;
    }
    
    /**
     * Recursive evaluator. The text before the first "(" picks the operation, compared
     * case-insensitively, and text with no "(" is read as a plain integer.
     */
    public int evaluateFormula(String formula, HashMap flatMap) 
      throws IllegalArgumentException
    {
        
        if (formula == null)  {
            throw new IllegalArgumentException(
              MarshallResource.instance().getString("MARSHRT_FORMULA_NULL"));
        }
        
        int value = 0;
        int lparenIx = formula.indexOf("(");
        if (lparenIx == -1) {            
            try {
               value = Integer.parseInt(formula);
            }
            catch (Exception exc) {
                // Non-numeric text becomes 0. Operands are not trimmed, so " 2" also parses to 0.
                value = 0;
            }
            return value;
        }
        
        String keyWord = formula.substring(0, lparenIx);
        
        if (keyWord.equalsIgnoreCase("val")) {
            // The lookup key is the whole formula text, for example "val(x)", so flatMap keys must
            // match it exactly, including case and spaces.
            Object obj = flatMap.get(formula);
            int retval;
            
            if (obj == null) {
                return 0;
            }            
            // A String value names a field, which is read now through the getter map, while a
            // Number value such as one produced by evaluateMap is used directly.
            if (obj instanceof String) {
                Number val = wrappedGetNumber((String)obj);
                if (val == null) {
                    return 0;
                }
                retval = val.intValue();
            }
            else if (obj instanceof Number) {
                retval = ((Number)obj).intValue();
            }
            else {
                return 0;
            }
            return retval;
        }
        
        if (keyWord.equalsIgnoreCase("neg"))  {
            // Strips the keyword, the "(" and the last character, assumed to be the closing ")".
            // For example, "neg(5)" evaluates "5" and returns -5.
            return -1 * evaluateFormula(formula.substring(lparenIx+1, 
                                            formula.length()-1), flatMap);  
        }
        
        // Operand text between the outer parentheses. For "add(3,mpy(2,4))" this is "3,mpy(2,4)".
        String points = formula.substring(lparenIx+1, formula.length()-1);
        char[] achpoints = points.toCharArray();
        int parenBal = 0;
        // the top-level comma separating the two operands, or the end if there is none
        int commaIx = achpoints.length;
        // Commas inside nested calls are skipped by tracking depth. In "3,mpy(2,4)" the first
        // comma is at depth 0, giving operands "3" and "mpy(2,4)", so the result is 3 + 8 = 11.
        for (int i=0; i < achpoints.length; i++) {
            if (achpoints[i] == '(') {
                parenBal++;
            }
            else if (achpoints[i] == ')') {
                parenBal--;
            }
            else if ((achpoints[i] == ',') &&
                     (parenBal == 0)) {
               commaIx = i; 
               break;
            }
        }
        
        String lpoint = "0";
        String rpoint = "0";
        // The "0" defaults are always overwritten by these two substrings.
        lpoint = points.substring(0, commaIx);
        rpoint = points.substring(commaIx+1);
        
        if (keyWord.equalsIgnoreCase("add")) {
            return evaluateFormula(lpoint, flatMap) + 
                   evaluateFormula(rpoint, flatMap);
        }
        if (keyWord.equalsIgnoreCase("mpy")) {
            return evaluateFormula(lpoint, flatMap) * 
                   evaluateFormula(rpoint, flatMap);
        }
        if (keyWord.equalsIgnoreCase("sub")) {
            return evaluateFormula(lpoint, flatMap) - 
                   evaluateFormula(rpoint, flatMap);
        }
        if (keyWord.equalsIgnoreCase("div")) {
            // Integer division truncates toward zero, for example div(7,2) gives 3. A zero right
            // operand makes both div and mod throw ArithmeticException.
            return evaluateFormula(lpoint, flatMap) / 
                   evaluateFormula(rpoint, flatMap);
        }
        if (keyWord.equalsIgnoreCase("max")) {
            return Math.max(evaluateFormula(lpoint, flatMap), 
                            evaluateFormula(rpoint, flatMap));
        }
        if (keyWord.equalsIgnoreCase("min")) {
            return Math.min(evaluateFormula(lpoint, flatMap), 
                            evaluateFormula(rpoint, flatMap));
        }
        if (keyWord.equalsIgnoreCase("mod")) {
            return evaluateFormula(lpoint, flatMap) % 
                   evaluateFormula(rpoint, flatMap);
        }
        // An unrecognised keyword yields 0 rather than an error.
        return 0;
    }
    
    //----------------------------
    // Methods for record (field) lgn--command
    //----------------------------
    public String getLgn__command()
    {
        String output = null;
        // Bytes 0–3: four characters, decoded as ISO-8859-1.
        output = MarshallStringUtils.unmarshallFixedLengthStringFromBuffer(buffer_, 0, "ISO-8859-1", 4);
        return output;
    }

    public void setLgn__command(String lgn__command)
    {
        // Null leaves the field unchanged. Longer input is rejected before anything is written,
        // and shorter input is padded with spaces to four bytes.
        if (lgn__command != null)
        {
            if (lgn__command.length() > 4)
                throw new IllegalArgumentException(
                    MarshallResource.instance().getString(
                        "IWAA0124E",
                        lgn__command,
                        "4",
                        "lgn__command"));
            MarshallStringUtils.marshallFixedLengthStringIntoBuffer(lgn__command, buffer_, 0, "ISO-8859-1", 4, 0, " ");
        }
    }

    //----------------------------
    // Methods for record (field) lgn--uid
    //----------------------------
    public String getLgn__uid()
    {
        String output = null;
        // Bytes 4–11: eight characters.
        output = MarshallStringUtils.unmarshallFixedLengthStringFromBuffer(buffer_, 4, "ISO-8859-1", 8);
        return output;
    }

    public void setLgn__uid(String lgn__uid)
    {
        if (lgn__uid != null)
        {
            // More than 8 characters throws, leaving the buffer untouched. A null argument changes
            // nothing.
            if (lgn__uid.length() > 8)
                throw new IllegalArgumentException(
                    MarshallResource.instance().getString(
                        "IWAA0124E",
                        lgn__uid,
                        "8",
                        "lgn__uid"));
            MarshallStringUtils.marshallFixedLengthStringIntoBuffer(lgn__uid, buffer_, 4, "ISO-8859-1", 8, 0, " ");
        }
    }

    //----------------------------
    // Methods for record (field) lgn--shop
    //----------------------------
    public String getLgn__shop()
    {
        String output = null;
        // Bytes 12–13: two characters.
        output = MarshallStringUtils.unmarshallFixedLengthStringFromBuffer(buffer_, 12, "ISO-8859-1", 2);
        return output;
    }

    public void setLgn__shop(String lgn__shop)
    {
        if (lgn__shop != null)
        {
            if (lgn__shop.length() > 2)
                throw new IllegalArgumentException(
                    MarshallResource.instance().getString(
                        "IWAA0124E",
                        lgn__shop,
                        "2",
                        "lgn__shop"));
            MarshallStringUtils.marshallFixedLengthStringIntoBuffer(lgn__shop, buffer_, 12, "ISO-8859-1", 2, 0, " ");
        }
    }

    //----------------------------
    // Methods for record (field) lgn--passwd
    //----------------------------
    public String getLgn__passwd()
    {
        String output = null;
        // Bytes 14–25: twelve characters.
        output = MarshallStringUtils.unmarshallFixedLengthStringFromBuffer(buffer_, 14, "ISO-8859-1", 12);
        return output;
    }

    public void setLgn__passwd(String lgn__passwd)
    {
        if (lgn__passwd != null)
        {
            if (lgn__passwd.length() > 12)
                throw new IllegalArgumentException(
                    MarshallResource.instance().getString(
                        "IWAA0124E",
                        lgn__passwd,
                        "12",
                        "lgn__passwd"));
            MarshallStringUtils.marshallFixedLengthStringIntoBuffer(lgn__passwd, buffer_, 14, "ISO-8859-1", 12, 0, " ");
        }
    }

    //----------------------------
    // Methods for record (field) lgn--newpasswd
    //----------------------------
    public String getLgn__newpasswd()
    {
        String output = null;
        // Bytes 26–37: twelve characters, directly after the previous field.
        output = MarshallStringUtils.unmarshallFixedLengthStringFromBuffer(buffer_, 26, "ISO-8859-1", 12);
        return output;
    }

    public void setLgn__newpasswd(String lgn__newpasswd)
    {
        if (lgn__newpasswd != null)
        {
            if (lgn__newpasswd.length() > 12)
                throw new IllegalArgumentException(
                    MarshallResource.instance().getString(
                        "IWAA0124E",
                        lgn__newpasswd,
                        "12",
                        "lgn__newpasswd"));
            MarshallStringUtils.marshallFixedLengthStringIntoBuffer(lgn__newpasswd, buffer_, 26, "ISO-8859-1", 12, 0, " ");
        }
    }

    //----------------------------
    // Methods for record (field) lgn--confpasswd
    //----------------------------
    public String getLgn__confpasswd()
    {
        String output = null;
        // Bytes 38–49: twelve characters.
        output = MarshallStringUtils.unmarshallFixedLengthStringFromBuffer(buffer_, 38, "ISO-8859-1", 12);
        return output;
    }

    public void setLgn__confpasswd(String lgn__confpasswd)
    {
        if (lgn__confpasswd != null)
        {
            if (lgn__confpasswd.length() > 12)
                throw new IllegalArgumentException(
                    MarshallResource.instance().getString(
                        "IWAA0124E",
                        lgn__confpasswd,
                        "12",
                        "lgn__confpasswd"));
            MarshallStringUtils.marshallFixedLengthStringIntoBuffer(lgn__confpasswd, buffer_, 38, "ISO-8859-1", 12, 0, " ");
        }
    }

    //----------------------------
    // Methods for record (field) lgn--mesg
    //----------------------------
    public String getLgn__mesg()
    {
        String output = null;
        // Bytes 50–99: the widest text field, fifty characters.
        output = MarshallStringUtils.unmarshallFixedLengthStringFromBuffer(buffer_, 50, "ISO-8859-1", 50);
        return output;
    }

    public void setLgn__mesg(String lgn__mesg)
    {
        if (lgn__mesg != null)
        {
            // A 51-character message throws, and a 10-character one is written followed by 40
            // spaces.
            if (lgn__mesg.length() > 50)
                throw new IllegalArgumentException(
                    MarshallResource.instance().getString(
                        "IWAA0124E",
                        lgn__mesg,
                        "50",
                        "lgn__mesg"));
            MarshallStringUtils.marshallFixedLengthStringIntoBuffer(lgn__mesg, buffer_, 50, "ISO-8859-1", 50, 0, " ");
        }
    }

    //----------------------------
    // Methods for record (field) lgn--funkey
    //----------------------------
    public short getLgn__funkey()
    {
        short output = 0;
        output =
            MarshallIntegerUtils
                .unmarshallTwoByteIntegerFromBuffer(
                buffer_,
                100,
                true,
                0);
        return output;
    }

    public void setLgn__funkey(short lgn__funkey)
    {
        // Only -9999 to 9999 is accepted, a narrower range than a short can hold. For example,
        // 10000 throws IllegalArgumentException and the buffer is left as it was.
        if (lgn__funkey >= -9999 && lgn__funkey <= 9999)
        {
            MarshallIntegerUtils
                .marshallTwoByteIntegerIntoBuffer(
                lgn__funkey,
                buffer_,
                100,
                true,
                0);
        }
        else
            throw new IllegalArgumentException(
                MarshallResource
                    .instance()
                    .getString(
                    "IWAA0127E",
                    Short.toString(lgn__funkey),
                    "lgn__funkey",
                    "-9999",
                    "9999"));
    }

    //----------------------------
    // Methods for record (field) lgn--resp
    //----------------------------
    public short getLgn__resp()
    {
        short output = 0;
        output =
            MarshallIntegerUtils.unmarshallTwoByteIntegerFromBuffer(
                buffer_,
                102,
                true,
                0
                );
        return output;
    }

    public void setLgn__resp(short lgn__resp)
    {
        // Same -9999 to 9999 limit as the funkey setter.
        if (lgn__resp >= -9999 && lgn__resp <= 9999)
        {
            MarshallIntegerUtils.marshallTwoByteIntegerIntoBuffer(lgn__resp, buffer_,
                        102, true,
                        0);
        }
        else
            throw new IllegalArgumentException(
                MarshallResource.instance().getString(
                    "IWAA0127E",
                    Short.toString(lgn__resp),
                    "lgn__resp",
                    "-9999",
                    "9999"));
    }

    //----------------------------
    // Repeating pair methods for record (field) lgn--co--details
    //----------------------------
    public Logindfhcommarea_lgn__co__details[] getLgn__co__details()
    {
        int startPoint = 104;
        int elementLength = 52;
        int numberOfElements = 50;
        Logindfhcommarea_lgn__co__details[] achlgn__co__details =
            new Logindfhcommarea_lgn__co__details[numberOfElements];
        
        // Evaluated once and shared by all 50 entries. With no field-name map, this is null.
        HashMap valFlatFieldNameMap = evaluateMap(valFieldNameMap_);
            
        for (int occurrence = 0; occurrence < numberOfElements; occurrence++)
        {
            int start = startPoint + ((occurrence) * elementLength);
            int len = elementLength;
            byte[] singlelgn__co__detailsByteArray = new byte[len];
            // Each entry receives its own copy of its slice, so changing a returned entry does not
            // touch this record until it is passed back to a setter.
            System.arraycopy(buffer_, start, singlelgn__co__detailsByteArray, 0, len);
            Logindfhcommarea_lgn__co__details elem =
                new Logindfhcommarea_lgn__co__details(valFlatFieldNameMap);
            elem.setBytes(singlelgn__co__detailsByteArray);
            achlgn__co__details[occurrence] = elem;
        }
        return achlgn__co__details;
    }

    public void setLgn__co__details(Logindfhcommarea_lgn__co__details[] achlgn__co__details)
    {
        int startPoint = 104;
        int elementLength = 52;
        int numberOfElements = 50;
        if(achlgn__co__details!=null)
        {
            // Exactly 50 elements are required. Any other length throws before anything is copied.
            if (achlgn__co__details.length < 50)
                throw new IllegalArgumentException(MarshallResource.instance().getString("IWAA0122E","lgn__co__details",""+numberOfElements));
            else if (achlgn__co__details.length > numberOfElements)
                throw new IllegalArgumentException(MarshallResource.instance().getString("IWAA0123E","lgn__co__details",""+numberOfElements));
            int maxNumberOfElements = Math.min(achlgn__co__details.length, numberOfElements);
            for (int occurrence = 0; occurrence < maxNumberOfElements; occurrence++)
            {
                // A null element leaves that slot's existing bytes in place.
                if (achlgn__co__details[occurrence] == null)
                    continue;
                int start = startPoint + ((occurrence) * elementLength);
                byte[] singlelgn__co__detailsByteArray =
                    achlgn__co__details[occurrence].getBytes();
                int len = singlelgn__co__detailsByteArray.length;
                // Copies as many bytes as the element returns, starting at its slot. For example,
                // slot 49 starts at 104 + 52 * 49 = 2652.
                System.arraycopy(singlelgn__co__detailsByteArray, 0, buffer_, start, len);
            }
        }
    }

    public Logindfhcommarea_lgn__co__details getLgn__co__details(int occurrence)
    {
        int startPoint = 104;
        int elementLength = 52;
        int start = startPoint + ((occurrence) * elementLength);
        int numberOfElements = 50;
        // Indices 0 to 49 only. Rejecting others before the copy avoids reading from the header or
        // past byte 2703.
        if ((occurrence < 0) || (occurrence > (numberOfElements - 1)))
        {
            throw new ArrayIndexOutOfBoundsException(occurrence);
        }
        int len = elementLength;
        byte[] singlelgn__co__detailsByteArray = new byte[len];
        System.arraycopy(buffer_, start, singlelgn__co__detailsByteArray, 0, len);
        // Unlike the array getter, this evaluates the field-name map afresh on every call.
        Logindfhcommarea_lgn__co__details elem = new Logindfhcommarea_lgn__co__details(evaluateMap(valFieldNameMap_));
        elem.setBytes(singlelgn__co__detailsByteArray);
        return elem;
    }

    public void setLgn__co__details(int occurrence,
                               Logindfhcommarea_lgn__co__details element)
    {
        int startPoint = 104;
        int elementLength = 52;
        int start = startPoint + ((occurrence) * elementLength);
        int numberOfElements = 50;
        // Checked before writing, so an out-of-range index never alters the buffer.
        if ((occurrence < 0) || (occurrence > (numberOfElements - 1)))
        {
            throw new ArrayIndexOutOfBoundsException(occurrence);
        }
        byte[] singlelgn__co__detailsByteArray =
            element.getBytes();
        int len = singlelgn__co__detailsByteArray.length;
        // Overwrites the slot in place. The other 49 slots and the header are untouched.
        System.arraycopy(singlelgn__co__detailsByteArray, 0, buffer_, start, len);
    }

}
