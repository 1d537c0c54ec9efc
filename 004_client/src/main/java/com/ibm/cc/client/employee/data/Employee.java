/*
 * Converts an employee between String fields and a fixed 96-byte record held in a ByteBuffer.
 * byteArrayToEmployee reads the fields in layout order from offset 0, trims them and strips
 * leading zeros from the number. employeeToByteArray writes each field at its fixed offset and
 * returns the buffer's backing array. Both methods work on the one shared buffer, which the
 * constructor pre-fills with spaces and setByteBuffer can replace with a received record before it
 * is parsed.
 */
package com.ibm.cc.client.employee.data;

import com.ibm.cc.client.utils.CCUtils;

import java.nio.ByteBuffer;

public class Employee {

  /**
   * Equals the sum of the field sizes below (1+6+20+20+10+10+8+21), so the layout fills the record
   * exactly: status at 0, number 1-6, name 7-26, address 27-46, phone 47-56, date 57-66, amount
   * 67-74, comments 75-95.
   */
  public static final short RECORD_SIZE = 96;
  public static final short STATUS_SIZE = 1;
  public static final short NUMBER_SIZE = 6;
  public static final short NAME_SIZE = 20;
  public static final short ADDRESS_SIZE = 20;
  public static final short PHONE_SIZE = 10;
  public static final short DATE_SIZE = 10;
  public static final short AMOUNT_SIZE = 8;
  public static final short COMMENTS_SIZE = 21;

  private static final String NEWLINE = "\n";
  String status;
  String number;
  String name;
  String address;
  String phone;
  String date;
  String amount;
  String comments;


  /**
   * Shared by both conversion methods; read and write each set its position explicitly instead of
   * relying on where the other left it.
   */
  ByteBuffer byteBuffer;

  /**
   * Pre-fills all 96 bytes with spaces, so a field value shorter than its slot leaves trailing
   * spaces, which trim removes again on read.
   */
  public Employee() {
    byteBuffer = ByteBuffer.allocate(RECORD_SIZE);
    byte[] a = new byte[RECORD_SIZE];
    for (int i = 0; i < a.length; i++) {
      a[i] = ' ';
    }

    byteBuffer.put(a);
    // put advanced the position to 96; it is rewound so a read started on a fresh object does not
    // see zero bytes remaining.
    byteBuffer.position(0);
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getNumber() {
    return number;
  }

  public void setNumber(String number) {
    // Normalises the value through parseInt: " 0042" becomes "42". Non-numeric text throws
    // NumberFormatException and leaves the field unchanged.
    this.number = Integer.toString(Integer.parseInt(number.trim()));
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public String getDate() {
    return date;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public String getAmount() {
    return amount;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public String getComments() {
    return comments;
  }

  public void setComments(String comments) {
    this.comments = comments;
  }

  public ByteBuffer getByteBuffer() {
    return byteBuffer;
  }

  public void setByteBuffer(ByteBuffer byteBuffer) {
    this.byteBuffer = byteBuffer;
  }


  /**
   * Returns null when the number field is not a valid positive integer, otherwise this object with
   * every field set. Each field is read only while bytes remain; a buffer that is already
   * exhausted gives empty strings for the later fields.
   */
  public Employee byteArrayToEmployee() {
    byteBuffer.position(0);

    // EMP-PFX

    if (byteBuffer.remaining() > 0) {
      byte[] a = new byte[STATUS_SIZE];
      byteBuffer.get(a);
      status = new String(a).trim();
    } else
      status = new String("");

    // EMP-NUMBER

    if (byteBuffer.remaining() > 0) {
      byte[] a = new byte[NUMBER_SIZE];
      byteBuffer.get(a);
      number = new String(a).trim();
    } else
      number = new String("");

    // check for numeric
    if (!CCUtils.isValidPositiveInteger(number)) {
      // Rejected records stop here, so the fields after the number keep their earlier values on
      // this object.
      return null;
    }
    // strip leading zeros
    int num = Integer.parseInt(number);
    // Drops the zero padding that employeeToByteArray adds: "000042" parses to 42 and is stored as
    // "42".
    number = num + "";

    // EMP-FIRSTNAME

    if (byteBuffer.remaining() > 0) {
      byte[] a = new byte[NAME_SIZE];
      byteBuffer.get(a);
      name = new String(a).trim();
    } else
      name = new String("");

    // EMP-ADDRESS

    if (byteBuffer.remaining() > 0) {
      byte[] a = new byte[ADDRESS_SIZE];
      byteBuffer.get(a);
      address = new String(a).trim();
    } else
      address = new String("");

    // EMP-PHONE

    if (byteBuffer.remaining() > 0) {
      byte[] a = new byte[PHONE_SIZE];
      byteBuffer.get(a);
      phone = new String(a).trim();
    } else
      phone = new String("");

    // EMP-DATE-OF-BIRTH

    if (byteBuffer.remaining() > 0) {
      byte[] a = new byte[DATE_SIZE];
      byteBuffer.get(a);
      date = new String(a).trim();
    } else
      date = new String("");

    // EMP-PAY
    if (byteBuffer.remaining() > 0) {
      byte[] a = new byte[AMOUNT_SIZE];
      byteBuffer.get(a);
      amount = new String(a).trim();
    } else
      amount = new String("");

    // EMP-COMMENTS
    if (byteBuffer.remaining() > 0) {
      byte[] a = new byte[COMMENTS_SIZE];
      byteBuffer.get(a);
      comments = new String(a).trim();
    } else
      comments = new String("");

    return this;
  }

  /**
   * Writes each non-null field at its fixed offset and leaves the rest of that slot as it already
   * was. Every value must fit its slot, and the number must be non-null with at most six digits,
   * because nothing truncates or pads the strings. Bytes come from getBytes in the platform
   * default charset.
   */
  public byte[] employeeToByteArray() {


    // First 1 byte for status
    byteBuffer.position(0);
    if (status != null)
      byteBuffer.put(status.getBytes());

    // Next 6 for EMP-NUMBER
    byteBuffer.position(STATUS_SIZE);

    // Zero-fills the number slot first, so the digits written next end up right-aligned behind
    // leading zeros.
    byte[] b = new byte[NUMBER_SIZE];
    for (int i = 0; i < b.length; i++) {
      b[i] = '0';
    }
    byteBuffer.put(b);

    // right-align the number digits, leaving the zero padding in front
    b = number.getBytes();
    // Starts at offset 6, the last byte of the number slot, because status takes offset 0. Example
    // "42": '2' goes to 6 and '4' to 5, leaving "000042" in offsets 1-6.
    int i = NUMBER_SIZE;
    int j = b.length;

    for (int k = 0; k < b.length; k++) {
      byteBuffer.position(i);
      byteBuffer.put(b[j - 1]);
      i--;
      j--;
    }


    // EMP-FIRSTNAME
    byteBuffer.position(STATUS_SIZE + NUMBER_SIZE);
    if (name != null)
      byteBuffer.put(name.getBytes());

    // EMP-ADDRESS
    byteBuffer.position((STATUS_SIZE + NUMBER_SIZE + NAME_SIZE));
    if (address != null)
      byteBuffer.put(address.getBytes());

    // EMP-PHONE
    byteBuffer
        .position((STATUS_SIZE + NUMBER_SIZE + NAME_SIZE + ADDRESS_SIZE));
    if (phone != null)
      byteBuffer.put(phone.getBytes());


    // EMP-DATE-OF-BIRTH
    byteBuffer.position((STATUS_SIZE + NUMBER_SIZE + NAME_SIZE + ADDRESS_SIZE
        + PHONE_SIZE));
    if (date != null)
      byteBuffer.put(date.getBytes());

    // EMP-PAY
    byteBuffer.position((STATUS_SIZE + NUMBER_SIZE + NAME_SIZE + ADDRESS_SIZE
        + PHONE_SIZE + DATE_SIZE));
    if (amount != null)
      byteBuffer.put(amount.getBytes());

    // EMP-COMMENTS
    byteBuffer
        .position((STATUS_SIZE + NUMBER_SIZE + NAME_SIZE + ADDRESS_SIZE
            + PHONE_SIZE + DATE_SIZE + AMOUNT_SIZE));
    if (comments != null)
      byteBuffer.put(comments.getBytes());


    // Returns the buffer's own array, not a copy, so later writes to this object change the bytes
    // already handed out.
    return byteBuffer.array();
  }

  /**
   * Lists every field except status.
   */
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();

    sb.append("----- Employee Details ------");
    sb.append(NEWLINE);

    sb.append("Number :" + number);
    sb.append(NEWLINE);

    sb.append("Name :" + name);
    sb.append(NEWLINE);

    sb.append("Address :" + address);
    sb.append(NEWLINE);

    sb.append("Phone :" + phone);
    sb.append(NEWLINE);

    sb.append("Date :" + date);
    sb.append(NEWLINE);

    sb.append("Amount :" + amount);
    sb.append(NEWLINE);

    sb.append("Comments :" + comments);
    sb.append(NEWLINE);

    sb.append("------------------------");
    sb.append(NEWLINE);

    return sb.toString();
  }

}
