/*
 * Holds one fixed-size 22738-byte record in a byte array and exposes each region of it as a typed
 * bean property. The property kinds are fixed-length ISO-8859-1 strings, external-decimal and
 * packed-decimal numbers, a two-byte integer, and three repeating groups of 15, 15 and 50
 * sub-records. Every instance starts from a static template that the static initializer
 * blank-fills and seeds with default sub-record bytes. Each getter or setter then decodes or
 * encodes only its own offset and width through the marshalling utilities, while read, write,
 * getBytes, setBytes and populate move the whole buffer at once. Repeating-group getters copy
 * slices into new element objects and hand them numbers from evaluateMap, which reads properties
 * by name through wrappedGetNumber; evaluateFormula turns small prefix expressions over literals
 * and such values into ints.
 */
package com.ibm.cc.smdemo.model;

import com.ibm.etools.marshall.RecordBytes;
import com.ibm.etools.marshall.util.ConversionUtils;
import com.ibm.etools.marshall.util.MarshallExternalDecimalUtils;
import com.ibm.etools.marshall.util.MarshallIntegerUtils;
import com.ibm.etools.marshall.util.MarshallPackedDecimalUtils;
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
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.resource.cci.Record;
import javax.resource.cci.Streamable;

public class DFHCOMMAREA implements Record,
        Streamable, RecordBytes {


    /* Required for Serializable classes */
    private static final long serialVersionUID = -4018854540704914538L;
    /**
     * Live record bytes that every accessor reads and writes in place. read, setBytes and populate
     * replace this array rather than copy into it, so after setBytes or populate its length can
     * differ from bufferSize_.
     */
    private byte[] buffer_ = null;
    /**
     * Total record length, equal to the end of the last field: the two-byte value at offset 22736
     * ends at 22736 + 2 = 22738.
     */
    private static final int bufferSize_ = 22738;
    /**
     * Default image of a fresh record, written only by the static initializer and afterwards only
     * read by initialize; its monitor also guards the one-time build of getterMap_.
     */
    private static final byte[] initializedBuffer_ = new byte[bufferSize_];
    /**
     * Shared by all instances: maps each JavaBeans property name to its read method, built on
     * first use by wrappedGetNumber and then reused.
     */
    private static HashMap getterMap_ = null;
    /**
     * Map from formula strings to property names given at construction, null with the no-argument
     * constructor; array getters resolve it with evaluateMap on every call and pass the result to
     * each element they create.
     */
    private HashMap valFieldNameMap_ = null;

    public DFHCOMMAREA() {
        // Starting from a copy of the template means character fields hold the template's blank
        // fill rather than zero bytes.
        initialize();
    }

    public DFHCOMMAREA(HashMap valFieldNameMap) {
        // Kept by reference, so later changes the caller makes to this map are seen by the next
        // array getter call.
        valFieldNameMap_ = valFieldNameMap;
        initialize();
    }

    public void initialize() {
        // Discards the current content for a fresh copy of the template; arrays obtained earlier
        // through getBytes keep the old bytes and are no longer connected to this record.
        buffer_ = new byte[bufferSize_];
        System.arraycopy(initializedBuffer_, 0, buffer_, 0, bufferSize_);
    }

    /*
     * read(InputStream) method: Read bytes into the buffer directly from
     * inputstream.
     */

    public void read(InputStream is) throws IOException {
        // Sizes the buffer to bufferSize_ and reads until it is full or the stream ends.
        byte[] inBytes = new byte[bufferSize_];
        is.readNBytes(inBytes, 0, bufferSize_);
        // Whatever count readNBytes returns, the new array replaces buffer_, so a stream that ends
        // early leaves zero bytes in the tail instead of the template's blank fill.
        buffer_ = inBytes;
    }

    /*
     * write(OutputStream) method: Writes bytes from the buffer directly into
     * the output stream.
     */

    public void write(OutputStream os) throws IOException {
        // Writes the whole current array, so the number of bytes follows whatever setBytes or
        // populate last installed rather than bufferSize_.
        os.write(buffer_);
    }

    public String getRecordName() {
        // The record name and the short description both report the class name; neither setter
        // below changes what these getters return.
        return this.getClass().getName();
    }

    /**
     * Ignores its argument, since getRecordName always derives the name from the class.
     */
    public void setRecordName(String arg) {
    }

    public void setRecordShortDescription(String arg) {
    }

    public String getRecordShortDescription() {
        return this.getClass().getName();
    }

    public Object clone() throws CloneNotSupportedException {
        // Record extends Cloneable, so super.clone succeeds; the buffer is then copied so setters
        // on the copy do not change this record, while valFieldNameMap_ stays shared by reference.
        DFHCOMMAREA copy = (DFHCOMMAREA) super.clone();
        copy.buffer_ = buffer_.clone();
        return copy;
    }

    public boolean equals(Object obj) {
        // Identity comparison inherited from Object: two records holding identical bytes are still
        // not equal.
        return super.equals(obj);
    }

    public int hashCode() {
        // Identity hash, consistent with the identity-based equals above.
        return super.hashCode();
    }

    /**
     * get the internal representation for 'DFHCOMMAREA'
     *
     * @return byte[]
     *
     */

    public byte[] getBytes() {
        // Returns the live array, not a copy, so writing into it changes this record directly.
        return buffer_;
    }

    public void setBytes(byte[] bytes) {
        // Null or empty input is ignored and the current bytes remain; any other length is
        // accepted without a size check.
        if (bytes == null || bytes.length == 0)
            return;
        // Stores the caller's array by reference, so later edits by the caller show through every
        // getter.
        buffer_ = bytes;
    }

    public int getSize() {
        // Reports the fixed layout size, not buffer_.length, which can differ after setBytes or
        // populate.
        return bufferSize_;
    }

    public boolean match(Object obj) {
        if (obj == null)
            return false;

        // Matches only a byte array of the same length as the current buffer; contents are never
        // compared. A new byte[22738] matches a default record, while new int[22738] fails the
        // cast and returns false.
        if (obj.getClass().isArray()) {
            // buffer_ is swapped to the candidate only to try the cast, and the finally block puts
            // the original back on every path, including both early returns of false.
            byte[] holdBuffer = buffer_;
            try {
                buffer_ = (byte[]) obj;
                if (buffer_.length != holdBuffer.length)
                    return false;
            } catch (ClassCastException cce) {
                return false;
            } finally {
                buffer_ = holdBuffer;
            }
        } else
            return false;

        // Reached only when the object is a byte array whose length matched.
        return true;
    }

    public void populate(Object obj) {
        // Adopts a byte array by reference; arrays of other types are ignored without error, and a
        // null argument throws from getClass.
        if (obj.getClass().isArray()) {
            try {
                buffer_ = (byte[]) obj;
            } catch (ClassCastException cce) {
            }
        }
    }

    public String toString() {
        // Output is Object's identity string, a newline, then a byte dump of the current buffer.
        StringBuffer sb = new StringBuffer(super.toString());
        sb.append("\n");
        ConversionUtils.dumpBytes(sb, buffer_);
        return sb.toString();
    }


    /**
     * Reads a numeric bean property by its Introspector name, such as trn__serial for
     * getTrn__serial, returning a Short, Integer or BigDecimal. Unknown names, non-numeric
     * properties such as the string fields or the arrays, and getter failures all give null.
     */
    public Number wrappedGetNumber(String name) {
        Number aValue = null;

        // Double-checked lazy build: the outer test avoids locking once the map exists, and the
        // inner test stops a thread that waited on the lock from building it again.
        if (getterMap_ == null) {

            // Locks on the static template array because it is one object visible to every
            // instance; no other shown code locks on it.
            synchronized (initializedBuffer_) {

                if (getterMap_ == null) {

                    // Filled as a local map and assigned to getterMap_ only after every descriptor
                    // has been added.
                    HashMap aMap = new HashMap();
                    try {
                        // Introspects the runtime class, so all public getters become entries,
                        // including inherited ones such as getClass under the name class.
                        BeanInfo beanInfo = Introspector.getBeanInfo(this
                                .getClass());
                        PropertyDescriptor[] pd = beanInfo
                                .getPropertyDescriptors();
                        int totalFields = pd.length;
                        for (int i = 0; i < totalFields; i++) {
                            aMap.put(pd[i].getName(), pd[i].getReadMethod());
                        }
                    } catch (IntrospectionException e) {
                    }

                    // Assigned even when introspection failed, in which case the map is empty and
                    // every later lookup returns null.
                    getterMap_ = aMap;
                }
            }
        }


        Method aMethod = (Method) getterMap_.get(name);


        if (aMethod != null) {
            try {
                // A getter whose result is not a Number, such as a String, array or Class, throws
                // ClassCastException here; the catch turns that, like any invocation failure, into
                // a null result.
                aValue = (Number) aMethod.invoke(this);
            } catch (Exception e) {
            }
        }
        return aValue;
    }


    /**
     * Resolves each entry's value, a property name, to that property's current number while
     * keeping the key. For example {"val(n)" -> "trn__count"} with a count of 7 becomes {"val(n)"
     * -> 7}; a null map gives null.
     */
    public HashMap evaluateMap(HashMap valMap) {
        if (valMap == null)
            return null;

        // A new map is returned, so the caller's map is not modified.
        HashMap newMap = new HashMap(valMap.size());

        java.util.Iterator iterator = valMap.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String newKey = (String) entry.getKey();
            String field = (String) entry.getValue();
            Number newVal = wrappedGetNumber(field);
            // Names that resolve to nothing, or to a non-numeric property, become Integer 0 so
            // every key still gets a Number.
            if (newVal == null) newVal = new Integer(0);

            newMap.put(newKey, newVal);
        }

        return newMap;
    }

    /**
     * Evaluates a prefix expression to an int: a bare integer literal, val(...) looked up as a
     * whole string in fieldMap, neg(x), or one of add, mpy, sub, div, max, min and mod applied to
     * two comma-separated operands that may themselves be nested expressions. Operator names are
     * matched ignoring case, and an unknown operator yields 0.
     */
    public int evaluateFormula(String inputFormula, HashMap fieldMap) throws
            IllegalArgumentException {


        // Only a null formula throws here; most other malformed input falls back to 0.
        if (inputFormula == null)
            throw new IllegalArgumentException(MarshallResource.instance()
                    .getString("MARSHRT_FORMULA_NULL"));

        int result = 0;
        int index = inputFormula.indexOf("(");
        // No parenthesis means a literal: "12" gives 12, while "x" or " 12" fail parseInt and give
        // 0.
        if (index == -1) {
            try {
                result = Integer.parseInt(inputFormula);
            } catch (Exception e) {
            }
            return result;
        }

        // The operator name is everything before the first parenthesis, for example "add" in
        // "add(1,2)".
        String head = inputFormula.substring(0, index);
        if (head.equalsIgnoreCase("val")) {
            // The whole formula, parentheses included, is the key, so "val(a)" and "VAL(a)" are
            // different entries even though the head test ignores case. A String value is read as
            // a property, a Number is truncated with intValue, and anything else or a missing
            // entry gives 0.
            Object value = fieldMap.get(inputFormula);
            if (value == null) return 0;
            if (value instanceof String) {
                Number numValue = wrappedGetNumber((String) value);
                if (numValue == null) return 0;
                return numValue.intValue();
            }
            if (value instanceof Number) {
                return ((Number) value).intValue();
            }
            return 0;
        }
        if (head.equalsIgnoreCase("neg")) {
            // Drops the head, the opening parenthesis and the last character, which must be the
            // closing parenthesis: "neg(5)" gives operand "5" and a result of -5.
            String operand = inputFormula.substring(index + 1, inputFormula
                    .length() - 1);
            result = -1 * evaluateFormula(operand, fieldMap);
            return result;
        }

        // Stripped the same way as for neg; nested calls inside the body stay intact for the
        // recursive calls.
        String body = inputFormula.substring(index + 1, inputFormula.length() -
                1);
        String operand1 = "0";
        String operand2 = "0";

        //multiple operands delimited by commas, handle parentheses grouping
        char[] bodyChars = body.toCharArray();
        // Starts at the body length, meaning no top-level comma has been found yet.
        int aComma = bodyChars.length;
        // Current nesting depth; only a comma at depth 0 splits the operands, so commas inside
        // nested calls stay with their operand.
        int numParens = 0;
        for (int i = 0; i < bodyChars.length; i++) {
            if (bodyChars[i] == '(') {
                numParens++;
                continue;
            }
            if (bodyChars[i] == ')') {
                numParens--;
                continue;
            }
            if (bodyChars[i] == ',' && numParens == 0) {
                aComma = i;
                break;
            }
        }

        // Worked example, "add(mpy(2,3),neg(1))": the head is "add" and the body
        // "mpy(2,3),neg(1)"; the comma inside mpy is skipped at depth 1 and the split lands at
        // body index 8, so operand1 "mpy(2,3)" gives 6, operand2 "neg(1)" gives -1, and the result
        // is 5.
        operand1 = body.substring(0, aComma);
        operand2 = body.substring(aComma + 1);

        // Each operator evaluates both operands recursively with the same fieldMap, so val lookups
        // work at any depth.
        if (head.equalsIgnoreCase("add")) {
            result = evaluateFormula(operand1, fieldMap) + evaluateFormula(
                    operand2, fieldMap);
        }
        else if (head.equalsIgnoreCase("mpy")) {
            result = evaluateFormula(operand1, fieldMap) * evaluateFormula(
                    operand2, fieldMap);
        }
        else if (head.equalsIgnoreCase("sub")) {
            result = evaluateFormula(operand1, fieldMap) - evaluateFormula(
                    operand2, fieldMap);
        }
        else if (head.equalsIgnoreCase("div")) {
            // Integer division truncates toward zero, so div(7,2) gives 3; a zero divisor throws
            // ArithmeticException, which is not caught here.
            result = evaluateFormula(operand1, fieldMap) / evaluateFormula(
                    operand2, fieldMap);
        }
        else if (head.equalsIgnoreCase("max")) {
            result = Math.max(evaluateFormula(operand1, fieldMap),
                    evaluateFormula(operand2, fieldMap));
        }
        else if (head.equalsIgnoreCase("min")) {
            result = Math.min(evaluateFormula(operand1, fieldMap),
                    evaluateFormula(operand2, fieldMap));
        }
        else if (head.equalsIgnoreCase("mod")) {
            // The Java remainder keeps the sign of the dividend: mod(neg(7),2) gives -7 % 2 = -1.
            // A zero divisor also throws ArithmeticException.
            result = evaluateFormula(operand1, fieldMap) % evaluateFormula(
                    operand2, fieldMap);
        }
        // A head matching none of the branches leaves result at 0.
        return result;
    }

    static {
        //blank-fill the character fields and copy the default bytes of each
        //sub-record into every array element
        String initialString = null;
        // Every character field of the template is written from a one-space string with ' ' as the
        // pad argument, using the same offset and width as that field's getter; this first call
        // covers itrn__cocode at 910, two bytes wide.
        String initialBlanks = " ";
        int index = 910;
        int length = 2;
        MarshallStringUtils.
                marshallFixedLengthStringIntoBuffer(initialBlanks,
                                                    initializedBuffer_, index,
                                                    "ISO-8859-1", length, 0,
                                                    " ");

        initialString = " ";
        index = 54;
        length = 44;
        MarshallStringUtils.
                marshallFixedLengthStringIntoBuffer(initialString,
                                                    initializedBuffer_,
                                                    index, "ISO-8859-1",
                                                    length, 0, " ");
        //set initial multi dimensional array
        byte[] subInitializedBuffer = null;
        // Each d__result slot starts with the bytes of a freshly constructed element, copied 50
        // times at a 130-byte stride: slot 0 at 16236, slot 49 at 22606, the last one ending at
        // 22736 where d__resp begins.
        Dfhcommarea_d__result iterationObject = new Dfhcommarea_d__result();
        subInitializedBuffer = iterationObject.getBytes();
        for (int j = 0; j < 50; j++) {
            index = 16236 + 130 * j;
            // The copy uses the element's own byte length, and the stride assumes that length is
            // 130.
            int subBufferSize = subInitializedBuffer.length;
            System.arraycopy(subInitializedBuffer, 0, initializedBuffer_,
                             index, subBufferSize);
        }

        initialString = " ";
        index = 912;
        length = 5;
        MarshallStringUtils.
                marshallFixedLengthStringIntoBuffer(initialString,
                                                    initializedBuffer_,
                                                    index, "ISO-8859-1",
                                                    length, 0, " ");
        initialString = " ";
        index = 6;
        length = 8;
        MarshallStringUtils.
                marshallFixedLengthStringIntoBuffer(initialString,
                                                    initializedBuffer_,
                                                    index, "ISO-8859-1",
                                                    length, 0, " ");
        initialString = " ";
        index = 0;
        length = 4;
        MarshallStringUtils.
                marshallFixedLengthStringIntoBuffer(initialString,
                                                    initializedBuffer_,
                                                    index, "ISO-8859-1",
                                                    length, 0, " ");
        initialString = " ";
        index = 917;
        length = 8;
        MarshallStringUtils.
                marshallFixedLengthStringIntoBuffer(initialString,
                                                    initializedBuffer_,
                                                    index, "ISO-8859-1",
                                                    length, 0, " ");
        initialString = " ";
        index = 14;
        length = 2;
        MarshallStringUtils.
                marshallFixedLengthStringIntoBuffer(initialString,
                                                    initializedBuffer_,
                                                    index, "ISO-8859-1",
                                                    length, 0, " ");
        initialString = " ";
        index = 16;
        length = 5;
        MarshallStringUtils.
                marshallFixedLengthStringIntoBuffer(initialString,
                                                    initializedBuffer_,
                                                    index, "ISO-8859-1",
                                                    length, 0, " ");
        // initialBlanks also holds a single space, so this fill of wshop at 4 matches the others.
        index = 4;
        length = 2;
        MarshallStringUtils.
                marshallFixedLengthStringIntoBuffer(initialBlanks,
                                                    initializedBuffer_,
                                                    index, "ISO-8859-1",
                                                    length, 0, " ");
        //set initial multi dimensional array
        Dfhcommarea_trn__rec_trn__details iterationObject1 = new
                Dfhcommarea_trn__rec_trn__details();
        // The 15 trn__details slots are seeded the same way at a 54-byte stride from 100, ending
        // exactly at 910 where itrn__cocode starts.
        subInitializedBuffer = iterationObject1.getBytes();
        for (int j = 0; j < 15; j++) {
            index = 100 + 54 * j;
            int subBufferSize = subInitializedBuffer.length;
            System.arraycopy(subInitializedBuffer, 0, initializedBuffer_,
                             index, subBufferSize);
        }

        //set initial multi dimensional array
        Dfhcommarea_itrn__rec_itrn__details iterationObject2 = new
                Dfhcommarea_itrn__rec_itrn__details();
        // The 15 itrn__details slots use a 1020-byte stride from 936, ending at 16236 where the
        // d__result slots start.
        subInitializedBuffer = iterationObject2.getBytes();
        for (int j = 0; j < 15; j++) {
            index = 936 + 1020 * j;
            int subBufferSize = subInitializedBuffer.length;
            System.arraycopy(subInitializedBuffer, 0, initializedBuffer_,
                             index, subBufferSize);
        }

        // This last fill covers trn__adate. The numeric ranges 29 to 53, 98 to 99, 925 to 935 and
        // 22736 to 22737 are never written here, so new records hold zero bytes there.
        initialString = " ";
        index = 21;
        length = 8;
        MarshallStringUtils.
                marshallFixedLengthStringIntoBuffer(initialString,
                                                    initializedBuffer_,
                                                    index, "ISO-8859-1",
                                                    length, 0, " ");
    } //end of static clause

    /**
     * Property : Dfhcommand
     *
     * Property Type : java.lang.String
     */
    public String getDfhcommand() {
        String result = null;

        // Decodes the four ISO-8859-1 bytes at offset 0; each string getter follows this pattern
        // with its own offset and width.
        result = MarshallStringUtils.unmarshallFixedLengthStringFromBuffer(
                buffer_, 0, "ISO-8859-1", 4);

        return result;
    }

    /**
     * Property : Dfhcommand
     *
     * Property type: java.lang.String
     */

    public void setDfhcommand(String parm) {
        // A null argument leaves the field unchanged rather than clearing it.
        if (parm == null) {
            return;
        }
        // Values longer than the width are rejected rather than cut; shorter ones are passed with
        // the full width 4 and ' ' as the pad, so the whole field is rewritten.
        if (parm.length() > 4) {
            throw new IllegalArgumentException(MarshallResource.instance()
                    .getString("IWAA0124E", parm, "4", "dfhcommand"));
        }

        MarshallStringUtils.marshallFixedLengthStringIntoBuffer(parm, buffer_,
                0, "ISO-8859-1"
                , 4, 0, " ");
    }

    /**
     * Property : Wshop
     *
     * Property Type : java.lang.String
     */
    public String getWshop() {
        String result = null;

        // Bytes 4 to 5, directly after dfhcommand; each field in the fixed part starts where the
        // previous one ends.
        result = MarshallStringUtils.unmarshallFixedLengthStringFromBuffer(
                buffer_, 4, "ISO-8859-1", 2);

        return result;
    }

    /**
     * Property : Wshop
     *
     * Property type: java.lang.String
     */

    public void setWshop(String parm) {
        if (parm == null) {
            return;
        }
        if (parm.length() > 2) {
            throw new IllegalArgumentException(MarshallResource.instance()
                    .getString("IWAA0124E", parm, "2", "wshop"));
        }

        MarshallStringUtils.marshallFixedLengthStringIntoBuffer(parm, buffer_,
                4, "ISO-8859-1"
                , 2, 0, " ");
    }

    /**
     * Property : Wuser
     *
     * Property Type : java.lang.String
     */
    public String getWuser() {
        String result = null;

        // Bytes 6 to 13.
        result = MarshallStringUtils.unmarshallFixedLengthStringFromBuffer(
                buffer_, 6, "ISO-8859-1", 8);

        return result;
    }

    /**
     * Property : Wuser
     *
     * Property type: java.lang.String
     */

    public void setWuser(String parm) {
        if (parm == null) {
            return;
        }
        if (parm.length() > 8) {
            throw new IllegalArgumentException(MarshallResource.instance()
                    .getString("IWAA0124E", parm, "8", "wuser"));
        }

        MarshallStringUtils.marshallFixedLengthStringIntoBuffer(parm, buffer_,
                6, "ISO-8859-1"
                , 8, 0, " ");
    }

    /**
     * Property : Trn__cocode
     *
     * Property Type : java.lang.String
     */
    public String getTrn__cocode() {
        String result = null;

        // Bytes 14 to 15.
        result = MarshallStringUtils.unmarshallFixedLengthStringFromBuffer(
                buffer_, 14, "ISO-8859-1", 2);

        return result;
    }

    /**
     * Property : Trn__cocode
     *
     * Property type: java.lang.String
     */

    public void setTrn__cocode(String parm) {
        if (parm == null) {
            return;
        }
        if (parm.length() > 2) {
            throw new IllegalArgumentException(MarshallResource.instance()
                    .getString("IWAA0124E", parm, "2", "trn__cocode"));
        }

        MarshallStringUtils.marshallFixedLengthStringIntoBuffer(parm, buffer_,
                14, "ISO-8859-1"
                , 2, 0, " ");
    }

    /**
     * Property : Trn__type
     *
     * Property Type : java.lang.String
     */
    public String getTrn__type() {
        String result = null;

        // Bytes 16 to 20.
        result = MarshallStringUtils.unmarshallFixedLengthStringFromBuffer(
                buffer_, 16, "ISO-8859-1", 5);

        return result;
    }

    /**
     * Property : Trn__type
     *
     * Property type: java.lang.String
     */

    public void setTrn__type(String parm) {
        if (parm == null) {
            return;
        }
        if (parm.length() > 5) {
            throw new IllegalArgumentException(MarshallResource.instance()
                    .getString("IWAA0124E", parm, "5", "trn__type"));
        }

        MarshallStringUtils.marshallFixedLengthStringIntoBuffer(parm, buffer_,
                16, "ISO-8859-1"
                , 5, 0, " ");
    }

    /**
     * Property : Trn__adate
     *
     * Property Type : java.lang.String
     */
    public String getTrn__adate() {
        String result = null;

        // Bytes 21 to 28, ending where trn__serial begins.
        result = MarshallStringUtils.unmarshallFixedLengthStringFromBuffer(
                buffer_, 21, "ISO-8859-1", 8);

        return result;
    }

    /**
     * Property : Trn__adate
     *
     * Property type: java.lang.String
     */

    public void setTrn__adate(String parm) {
        if (parm == null) {
            return;
        }
        if (parm.length() > 8) {
            throw new IllegalArgumentException(MarshallResource.instance()
                    .getString("IWAA0124E", parm, "8", "trn__adate"));
        }

        MarshallStringUtils.marshallFixedLengthStringIntoBuffer(parm, buffer_,
                21, "ISO-8859-1"
                , 8, 0, " ");
    }

    /**
     * Property : Trn__serial
     *
     * Property Type : int
     */
    public int getTrn__serial() {
        int result = 0;

        // Reads nine external-decimal digit bytes at 29 to 37, with the same offset, width and
        // flags that setTrn__serial writes with.
        result = MarshallExternalDecimalUtils.unmarshallIntFromBuffer(buffer_,
                29,
                9,
                false,
                (byte) -1,
                2);

        return result;
    }

    /**
     * Property : Trn__serial
     *
     * Property type: int
     */
    public void setTrn__serial(int parm) {
        // The range 0 to 999999999 is exactly what nine unsigned digits hold; 1000000000 or any
        // negative value is rejected before anything is written.
        if (parm < 0 || parm > 999999999) {
            throw new IllegalArgumentException(MarshallResource.instance()
                    .getString("IWAA0127E", Integer.toString(parm),
                               "trn__serial", "0", "999999999"));
        }

        MarshallExternalDecimalUtils.
                marshallExternalDecimalIntoBuffer(parm,
                                                  buffer_,
                                                  29,
                                                  9,
                                                  false,
                                                  (byte) (-1),
                                                  2);
    }

    /**
     * Property : Trn__dsum
     *
     * Property Type : BigDecimal
     */
    public java.math.BigDecimal getTrn__dsum() {
        BigDecimal result = null;

        // Eight packed-decimal bytes at 38 to 45 with two implied decimal places.
        result =
                MarshallPackedDecimalUtils.unmarshallBigDecimalFromBuffer(
                        buffer_,
                        38,
                        8,
                        2);

        return result;
    }

    /**
     * Property : Trn__dsum
     *
     * Property type: BigDecimal
     */
    public void setTrn__dsum(BigDecimal parm) {
        if (parm == null) {
            return;
        }

        // BigDecimal.compareTo returns -1, 0 or 1, so these tests reject values beyond plus or
        // minus 9999999999999.99: the 15 digits, 13 before and 2 after the point, that 8 packed
        // bytes hold beside the sign. For example 10000000000000 is rejected.
        if (parm.compareTo(new BigDecimal("-9999999999999.99")) == -1 ||
            parm.compareTo(new BigDecimal("9999999999999.99")) == 1) {
            throw new IllegalArgumentException(MarshallResource.instance()
                    .getString("IWAA0127E", parm.toString(),
                               "trn__dsum", "-9999999999999.99",
                               "9999999999999.99"));
        }

        MarshallPackedDecimalUtils.
                marshallPackedDecimalIntoBuffer(parm,
                                                buffer_,
                                                38,
                                                8,
                                                true,
                                                2);
    }

    /**
     * Property : Trn__csum
     *
     * Property Type : BigDecimal
     */
    public java.math.BigDecimal getTrn__csum() {
        BigDecimal result = null;

        // Bytes 46 to 53, with the same format and range as trn__dsum.
        result =
                MarshallPackedDecimalUtils.unmarshallBigDecimalFromBuffer(
                        buffer_,
                        46,
                        8,
                        2);

        return result;
    }

    /**
     * Property : Trn__csum
     *
     * Property type: BigDecimal
     */
    public void setTrn__csum(BigDecimal parm) {
        if (parm == null) {
            return;
        }

        if (parm.compareTo(new BigDecimal("-9999999999999.99")) == -1 ||
            parm.compareTo(new BigDecimal("9999999999999.99")) == 1) {
            throw new IllegalArgumentException(MarshallResource.instance()
                    .getString("IWAA0127E", parm.toString(),
                               "trn__csum", "-9999999999999.99",
                               "9999999999999.99"));
        }

        MarshallPackedDecimalUtils.
                marshallPackedDecimalIntoBuffer(parm,
                                                buffer_,
                                                46,
                                                8,
                                                true,
                                                2);
    }

    /**
     * Property : Trn__filler
     *
     * Property Type : java.lang.String
     */
    public String getTrn__filler() {
        String result = null;

        // Forty-four bytes at 54 to 97, between the sums and trn__count.
        result = MarshallStringUtils.unmarshallFixedLengthStringFromBuffer(
                buffer_, 54, "ISO-8859-1", 44);

        return result;
    }

    /**
     * Property : Trn__filler
     *
     * Property type: java.lang.String
     */

    public void setTrn__filler(String parm) {
        if (parm == null) {
            return;
        }
        if (parm.length() > 44) {
            throw new IllegalArgumentException(MarshallResource.instance()
                    .getString("IWAA0124E", parm, "44", "trn__filler"));
        }

        MarshallStringUtils.marshallFixedLengthStringIntoBuffer(parm, buffer_,
                54, "ISO-8859-1"
                , 44, 0, " ");
    }

    /**
     * Property : Trn__count
     *
     * Property Type : short
     */
    public short getTrn__count() {
        short result = 0;

        // Two external-decimal digits at 98 to 99.
        result = MarshallExternalDecimalUtils.unmarshallShortFromBuffer(buffer_,
                98,
                2,
                false,
                (byte) -1,
                2);

        return result;
    }

    /**
     * Property : Trn__count
     *
     * Property type: short
     */
    public void setTrn__count(short parm) {
        // 0 to 99 is the span of two unsigned digits; negative shorts are refused.
        if (parm < 0 || parm > 99) {
            throw new IllegalArgumentException(MarshallResource.instance()
                    .getString("IWAA0127E", Short.toString(parm),
                               "trn__count", "0", "99"));
        }

        MarshallExternalDecimalUtils.
                marshallExternalDecimalIntoBuffer(parm,
                                                  buffer_,
                                                  98,
                                                  2,
                                                  false,
                                                  (byte) (-1),
                                                  2);
    }

    /**
     * Property : Trn__details
     *
     * Property Type : Dfhcommarea_trn__rec_trn__details [] Multi dimensional
     * occurs field becomes an array
     *
     */
    public Dfhcommarea_trn__rec_trn__details[] getTrn__details() {
        // Builds a fresh array on every call: each element gets its own 54-byte copy of its slot,
        // so changing an element does not change this record until it is passed back to a setter.
        int len = 54;
        int offset = 100;
        int occurs = 15;
        Dfhcommarea_trn__rec_trn__details[] returnArray = new
                Dfhcommarea_trn__rec_trn__details[
                occurs];
        byte[] tmpBuffer = null;
        int bytesToCopy = len;
        // Evaluated once per call and shared by all 15 elements; null when the constructor got no
        // map.
        HashMap valFieldNameMap = evaluateMap(valFieldNameMap_);

        for (int i = 0; i < occurs; i++) {
            // Slot i starts at 100 + 54 * i, so slot 2 starts at 208.
            int offsetIndex = offset + len * i;
            // A new array per slot, so no two elements are handed the same bytes.
            tmpBuffer = new byte[len];
            System.arraycopy(buffer_, offsetIndex, tmpBuffer, 0,
                             bytesToCopy);
            Dfhcommarea_trn__rec_trn__details tmpObj = new
                    Dfhcommarea_trn__rec_trn__details(valFieldNameMap);
            tmpObj.setBytes(tmpBuffer);
            returnArray[i] = tmpObj;
        }

        return returnArray;
    }

    /**
     * Set the array for the trn__details
     *
     * @param parms Dfhcommarea_trn__rec_trn__details[]
     */
    public void setTrn__details(Dfhcommarea_trn__rec_trn__details[] parms) {
        // implementation for importing data into buffer.
        // Array for occurs contstrained field will generate checking here.
        int len = 54;
        int offset = 100;
        int occurs = 15;

        if (parms == null) {
            return;
        }

        // Together the two checks accept only an array of exactly 15 elements, so parmOccurs below
        // is always 15.
        if (parms.length < 15) {
            throw new IllegalArgumentException(MarshallResource.instance()
                    .getString("IWAA0122E", "trn__details",
                               "15"));
        } else if (parms.length > occurs) {
            throw new IllegalArgumentException(MarshallResource.instance()
                    .getString("IWAA0123E", "trn__details",
                               Integer.toString(occurs)));
        } else {
            int parmOccurs = Math.min(parms.length, occurs);
            for (int i = 0; i < parmOccurs; i++) {
                if (parms[i] == null) {
                    // A null element leaves that slot's current bytes as they are.
                    continue;
                }
                int offsetIndex = offset + len * i;
                byte[] tmpBuffer = parms[i].getBytes();
                // The copy length is the element's own byte length, not len, so slot boundaries
                // hold only while each element's buffer is exactly 54 bytes.
                int bytesToCopy = tmpBuffer.length;
                System.arraycopy(tmpBuffer, 0, buffer_, offsetIndex,
                                 bytesToCopy);
            }
        }
    }

    /**
     * Get one element from the array for trn__details
     *
     * @param arrayIndex int
     */
    public Dfhcommarea_trn__rec_trn__details getTrn__details(int arrayIndex) {
        int len = 54;
        int offset = 100;
        int occurs = 15;

        // Valid indexes are 0 to 14; anything else throws before any copy.
        if (arrayIndex < 0 || arrayIndex > occurs - 1) {
            throw new ArrayIndexOutOfBoundsException(arrayIndex);
        }


        // Index 3 gives offset 100 + 54 * 3 = 262, so bytes 262 to 315 are copied.
        int offsetIndex = offset + len * arrayIndex;
        byte[] tmpBuffer = new byte[len];
        int bytesToCopy = len;
        System.arraycopy(buffer_, offsetIndex, tmpBuffer, 0, bytesToCopy);
        // The map is evaluated again on each call, so its numbers reflect the record's values at
        // the time of this call.
        Dfhcommarea_trn__rec_trn__details tmpObj = new
                Dfhcommarea_trn__rec_trn__details(evaluateMap(
                        valFieldNameMap_));
        tmpObj.setBytes(tmpBuffer);
        return tmpObj;
    }

    /**
     * Set one element into the array for trn__details
     *
     * @param arrayIndex int
     *
     * @param parm Dfhcommarea_trn__rec_trn__details
     */
    public void setTrn__details(int arrayIndex,
                                Dfhcommarea_trn__rec_trn__details parm) {
        int len = 54;
        int offset = 100;
        int occurs = 15;

        if (arrayIndex < 0 || arrayIndex > occurs - 1) {
            throw new ArrayIndexOutOfBoundsException(arrayIndex);
        }

        int offsetIndex = offset + len * arrayIndex;
        // parm must be non-null; its bytes are copied into this record, so later changes to parm
        // do not reach it.
        byte[] tmpBuffer = parm.getBytes();
        int bytesToCopy = tmpBuffer.length;
        System.arraycopy(tmpBuffer, 0, buffer_, offsetIndex, bytesToCopy);
    }

    /**
     * Property : Itrn__cocode
     *
     * Property Type : java.lang.String
     */
    public String getItrn__cocode() {
        String result = null;

        // Bytes 910 to 911, directly after the last trn__details slot.
        result = MarshallStringUtils.unmarshallFixedLengthStringFromBuffer(
                buffer_, 910, "ISO-8859-1", 2);

        return result;
    }

    /**
     * Property : Itrn__cocode
     *
     * Property type: java.lang.String
     */

    public void setItrn__cocode(String parm) {
        if (parm == null) {
            return;
        }
        if (parm.length() > 2) {
            throw new IllegalArgumentException(MarshallResource.instance()
                    .getString("IWAA0124E", parm, "2", "itrn__cocode"));
        }

        MarshallStringUtils.marshallFixedLengthStringIntoBuffer(parm, buffer_,
                910, "ISO-8859-1"
                , 2, 0, " ");
    }

    /**
     * Property : Itrn__type
     *
     * Property Type : java.lang.String
     */
    public String getItrn__type() {
        String result = null;

        // Bytes 912 to 916.
        result = MarshallStringUtils.unmarshallFixedLengthStringFromBuffer(
                buffer_, 912, "ISO-8859-1", 5);

        return result;
    }

    /**
     * Property : Itrn__type
     *
     * Property type: java.lang.String
     */

    public void setItrn__type(String parm) {
        if (parm == null) {
            return;
        }
        if (parm.length() > 5) {
            throw new IllegalArgumentException(MarshallResource.instance()
                    .getString("IWAA0124E", parm, "5", "itrn__type"));
        }

        MarshallStringUtils.marshallFixedLengthStringIntoBuffer(parm, buffer_,
                912, "ISO-8859-1"
                , 5, 0, " ");
    }

    /**
     * Property : Itrn__adate
     *
     * Property Type : java.lang.String
     */
    public String getItrn__adate() {
        String result = null;

        // Bytes 917 to 924.
        result = MarshallStringUtils.unmarshallFixedLengthStringFromBuffer(
                buffer_, 917, "ISO-8859-1", 8);

        return result;
    }

    /**
     * Property : Itrn__adate
     *
     * Property type: java.lang.String
     */

    public void setItrn__adate(String parm) {
        if (parm == null) {
            return;
        }
        if (parm.length() > 8) {
            throw new IllegalArgumentException(MarshallResource.instance()
                    .getString("IWAA0124E", parm, "8", "itrn__adate"));
        }

        MarshallStringUtils.marshallFixedLengthStringIntoBuffer(parm, buffer_,
                917, "ISO-8859-1"
                , 8, 0, " ");
    }

    /**
     * Property : Itrn__serial
     *
     * Property Type : int
     */
    public int getItrn__serial() {
        int result = 0;

        // Nine digits at 925 to 933, in the same format as trn__serial.
        result = MarshallExternalDecimalUtils.unmarshallIntFromBuffer(buffer_,
                925,
                9,
                false,
                (byte) -1,
                2);

        return result;
    }

    /**
     * Property : Itrn__serial
     *
     * Property type: int
     */
    public void setItrn__serial(int parm) {
        // Same nine-digit range as trn__serial.
        if (parm < 0 || parm > 999999999) {
            throw new IllegalArgumentException(MarshallResource.instance()
                    .getString("IWAA0127E", Integer.toString(parm),
                               "itrn__serial", "0", "999999999"));
        }

        MarshallExternalDecimalUtils.
                marshallExternalDecimalIntoBuffer(parm,
                                                  buffer_,
                                                  925,
                                                  9,
                                                  false,
                                                  (byte) (-1),
                                                  2);
    }

    /**
     * Property : Itrn__count
     *
     * Property Type : short
     */
    public short getItrn__count() {
        short result = 0;

        // Two digits at 934 to 935, just before the first itrn__details slot.
        result = MarshallExternalDecimalUtils.unmarshallShortFromBuffer(buffer_,
                934,
                2,
                false,
                (byte) -1,
                2);

        return result;
    }

    /**
     * Property : Itrn__count
     *
     * Property type: short
     */
    public void setItrn__count(short parm) {
        // Same two-digit range as trn__count.
        if (parm < 0 || parm > 99) {
            throw new IllegalArgumentException(MarshallResource.instance()
                    .getString("IWAA0127E", Short.toString(parm),
                               "itrn__count", "0", "99"));
        }

        MarshallExternalDecimalUtils.
                marshallExternalDecimalIntoBuffer(parm,
                                                  buffer_,
                                                  934,
                                                  2,
                                                  false,
                                                  (byte) (-1),
                                                  2);
    }

    /**
     * Property : Itrn__details
     *
     * Property Type : Dfhcommarea_itrn__rec_itrn__details [] Multi dimensional
     * occurs field becomes an array
     *
     */
    public Dfhcommarea_itrn__rec_itrn__details[] getItrn__details() {
        // Same copy-out scheme as getTrn__details with 1020-byte slots from 936; slot 14 starts at
        // 936 + 1020 * 14 = 15216 and ends at 16236.
        int len = 1020;
        int offset = 936;
        int occurs = 15;
        Dfhcommarea_itrn__rec_itrn__details[] returnArray = new
                Dfhcommarea_itrn__rec_itrn__details[
                occurs];
        byte[] tmpBuffer = null;
        int bytesToCopy = len;
        // One evaluation per call, shared by all 15 elements.
        HashMap valFieldNameMap = evaluateMap(valFieldNameMap_);

        for (int i = 0; i < occurs; i++) {
            int offsetIndex = offset + len * i;
            tmpBuffer = new byte[len];
            System.arraycopy(buffer_, offsetIndex, tmpBuffer, 0,
                             bytesToCopy);
            Dfhcommarea_itrn__rec_itrn__details tmpObj = new
                    Dfhcommarea_itrn__rec_itrn__details(valFieldNameMap);
            tmpObj.setBytes(tmpBuffer);
            returnArray[i] = tmpObj;
        }

        return returnArray;
    }

    /**
     * Set the array for the itrn__details
     *
     * @param parms Dfhcommarea_itrn__rec_itrn__details[]
     */
    public void setItrn__details(Dfhcommarea_itrn__rec_itrn__details[] parms) {
        // implementation for importing data into buffer.
        // Array for occurs contstrained field will generate checking here.
        int len = 1020;
        int offset = 936;
        int occurs = 15;

        if (parms == null) {
            return;
        }

        // As with trn__details, only an array of exactly 15 elements is accepted.
        if (parms.length < 15) {
            throw new IllegalArgumentException(MarshallResource.instance()
                    .getString("IWAA0122E", "itrn__details",
                               "15"));
        } else if (parms.length > occurs) {
            throw new IllegalArgumentException(MarshallResource.instance()
                    .getString("IWAA0123E", "itrn__details",
                               Integer.toString(occurs)));
        } else {
            int parmOccurs = Math.min(parms.length, occurs);
            for (int i = 0; i < parmOccurs; i++) {
                if (parms[i] == null) {
                    continue;
                }
                int offsetIndex = offset + len * i;
                byte[] tmpBuffer = parms[i].getBytes();
                // Slot boundaries hold only while each element's buffer is exactly 1020 bytes.
                int bytesToCopy = tmpBuffer.length;
                System.arraycopy(tmpBuffer, 0, buffer_, offsetIndex,
                                 bytesToCopy);
            }
        }
    }

    /**
     * Get one element from the array for itrn__details
     *
     * @param arrayIndex int
     */
    public Dfhcommarea_itrn__rec_itrn__details getItrn__details(int
            arrayIndex) {
        int len = 1020;
        int offset = 936;
        int occurs = 15;

        // Valid indexes are 0 to 14.
        if (arrayIndex < 0 || arrayIndex > occurs - 1) {
            throw new ArrayIndexOutOfBoundsException(arrayIndex);
        }


        int offsetIndex = offset + len * arrayIndex;
        byte[] tmpBuffer = new byte[len];
        int bytesToCopy = len;
        System.arraycopy(buffer_, offsetIndex, tmpBuffer, 0, bytesToCopy);
        Dfhcommarea_itrn__rec_itrn__details tmpObj = new
                Dfhcommarea_itrn__rec_itrn__details(evaluateMap(
                        valFieldNameMap_));
        tmpObj.setBytes(tmpBuffer);
        return tmpObj;
    }

    /**
     * Set one element into the array for itrn__details
     *
     * @param arrayIndex int
     *
     * @param parm Dfhcommarea_itrn__rec_itrn__details
     */
    public void setItrn__details(int arrayIndex,
                                 Dfhcommarea_itrn__rec_itrn__details parm) {
        int len = 1020;
        int offset = 936;
        int occurs = 15;

        if (arrayIndex < 0 || arrayIndex > occurs - 1) {
            throw new ArrayIndexOutOfBoundsException(arrayIndex);
        }

        int offsetIndex = offset + len * arrayIndex;
        // parm must be non-null; its bytes are copied in.
        byte[] tmpBuffer = parm.getBytes();
        int bytesToCopy = tmpBuffer.length;
        System.arraycopy(tmpBuffer, 0, buffer_, offsetIndex, bytesToCopy);
    }

    /**
     * Property : D__result
     *
     * Property Type : Dfhcommarea_d__result [] Multi dimensional occurs field
     * becomes an array
     *
     */
    public Dfhcommarea_d__result[] getD__result() {
        // Fifty 130-byte slots from 16236, the largest group, so one call builds 50 elements and
        // copies 6500 bytes.
        int len = 130;
        int offset = 16236;
        int occurs = 50;
        Dfhcommarea_d__result[] returnArray = new
                Dfhcommarea_d__result[occurs];
        byte[] tmpBuffer = null;
        int bytesToCopy = len;
        HashMap valFieldNameMap = evaluateMap(valFieldNameMap_);

        for (int i = 0; i < occurs; i++) {
            int offsetIndex = offset + len * i;
            tmpBuffer = new byte[len];
            System.arraycopy(buffer_, offsetIndex, tmpBuffer, 0,
                             bytesToCopy);
            Dfhcommarea_d__result tmpObj = new Dfhcommarea_d__result(
                    valFieldNameMap);
            tmpObj.setBytes(tmpBuffer);
            returnArray[i] = tmpObj;
        }

        return returnArray;
    }

    /**
     * Set the array for the d__result
     *
     * @param parms Dfhcommarea_d__result[]
     */
    public void setD__result(Dfhcommarea_d__result[] parms) {
        // implementation for importing data into buffer.
        // Array for occurs contstrained field will generate checking here.
        int len = 130;
        int offset = 16236;
        int occurs = 50;

        if (parms == null) {
            return;
        }

        // Only an array of exactly 50 elements is accepted.
        if (parms.length < 50) {
            throw new IllegalArgumentException(MarshallResource.instance()
                    .getString("IWAA0122E", "d__result",
                               "50"));
        } else if (parms.length > occurs) {
            throw new IllegalArgumentException(MarshallResource.instance()
                    .getString("IWAA0123E", "d__result",
                               Integer.toString(occurs)));
        } else {
            int parmOccurs = Math.min(parms.length, occurs);
            for (int i = 0; i < parmOccurs; i++) {
                if (parms[i] == null) {
                    continue;
                }
                int offsetIndex = offset + len * i;
                byte[] tmpBuffer = parms[i].getBytes();
                // Slot boundaries hold only while each element's buffer is exactly 130 bytes.
                int bytesToCopy = tmpBuffer.length;
                System.arraycopy(tmpBuffer, 0, buffer_, offsetIndex,
                                 bytesToCopy);
            }
        }
    }

    /**
     * Get one element from the array for d__result
     *
     * @param arrayIndex int
     */
    public Dfhcommarea_d__result getD__result(int arrayIndex) {
        int len = 130;
        int offset = 16236;
        int occurs = 50;

        // Valid indexes are 0 to 49; index 49 covers bytes 22606 to 22735, the slot just before
        // d__resp.
        if (arrayIndex < 0 || arrayIndex > occurs - 1) {
            throw new ArrayIndexOutOfBoundsException(arrayIndex);
        }


        int offsetIndex = offset + len * arrayIndex;
        byte[] tmpBuffer = new byte[len];
        int bytesToCopy = len;
        System.arraycopy(buffer_, offsetIndex, tmpBuffer, 0, bytesToCopy);
        Dfhcommarea_d__result tmpObj = new Dfhcommarea_d__result(evaluateMap(
                valFieldNameMap_));
        tmpObj.setBytes(tmpBuffer);
        return tmpObj;
    }

    /**
     * Set one element into the array for d__result
     *
     * @param arrayIndex int
     *
     * @param parm Dfhcommarea_d__result
     */
    public void setD__result(int arrayIndex, Dfhcommarea_d__result parm) {
        int len = 130;
        int offset = 16236;
        int occurs = 50;

        if (arrayIndex < 0 || arrayIndex > occurs - 1) {
            throw new ArrayIndexOutOfBoundsException(arrayIndex);
        }

        int offsetIndex = offset + len * arrayIndex;
        // parm must be non-null; its bytes are copied in.
        byte[] tmpBuffer = parm.getBytes();
        int bytesToCopy = tmpBuffer.length;
        System.arraycopy(tmpBuffer, 0, buffer_, offsetIndex, bytesToCopy);
    }

    /**
     * Property : D__resp
     *
     * Property Type : short
     */
    public short getD__resp() {
        short result = 0;

        // A two-byte binary integer in the last two bytes, 22736 to 22737, unlike the digit-based
        // numeric fields above.
        result = MarshallIntegerUtils.unmarshallTwoByteIntegerFromBuffer(buffer_,
                22736,
                true,
                (byte) 0);

        return result;
    }

    /**
     * Property : D__resp
     *
     * Property type: short
     */
    public void setD__resp(short parm) {
        // The accepted range -9999 to 9999 is narrower than a short's, so a value such as 10000 is
        // refused even though two bytes could hold it.
        if (parm < -9999 || parm > 9999) {
            throw new IllegalArgumentException(MarshallResource.instance()
                    .getString("IWAA0127E", Short.toString(parm),
                               "d__resp", "-9999", "9999"));
        }

        MarshallIntegerUtils.
                marshallTwoByteIntegerIntoBuffer(parm,
                                                 buffer_,
                                                 22736,
                                                 true,
                                                 (byte) 0);
    }

}
