/*
 * Stand-in for the record-marshalling library's RecordBytes interface (outside code that cannot
 * be had): a record whose contents can be replaced by a byte array.
 */
package com.ibm.etools.marshall;

public interface RecordBytes {

	void setBytes(byte[] bytes);
}
