/*
 * Holds a connector record as a raw byte array with a name, a short description and an encoding
 * label. read fills the contents from an input stream and write sends them to an output stream.
 * equals and hashCode go by the identity of the contents array, not by its bytes.
 */
package com.ibm.cc.client.utils;

import java.io.InputStream;
import java.io.OutputStream;

import javax.resource.cci.Record;
import javax.resource.cci.Streamable;

public class JavaBytesRecord implements Streamable, Record {
	private static final long serialVersionUID = -5878427615922155644L;
	public static final String copyright =
	"Licensed Materials - Property of Acme Vendor "
		+
		"5724-I81 5655-R25"
		+
		"(c) Copyright Acme Vendor 2001, 2008"
		+
		"  All Rights Reserved."
		+
		" US Government Users Restricted Rights - "
		+
		"Use, duplication or disclosure restricted by GSA ADP Schedule "
		+
		"Contract with Acme Vendor.";

	private String recordName;
	private String desc;
	private byte[] contents = null;

	/**
	 * This value is only stored and returned; read and write copy bytes unchanged and do not
	 * consult it.
	 */
	private String enc = "ASCII";

	public byte[] getContents() {
		return contents;
	}

	public void setContents(byte[] b) {
		contents = b;
	}

	public String getRecordName() {
		return recordName;
	}

	public void setRecordName(String s) {
		recordName = s;
	}

	public void setRecordShortDescription(String s) {
		desc = s;
	}

	public String getRecordShortDescription() {
		return desc;
	}

	public int hashCode() {
		if (contents != null) {
			return contents.hashCode();
		} else {
			// no contents: fall back to the identity hash
			return super.hashCode();
		}
	}

	public boolean equals(Object obj) {

		if (!(obj instanceof JavaBytesRecord))
			return false;

		if (obj == this)
			return true;

		// This compares array references, so two records holding equal bytes in separate arrays
		// are unequal.
		return ((JavaBytesRecord) obj).getContents() == getContents();
	}

	public Object clone() throws CloneNotSupportedException {

		// The shallow copy shares the contents array, so a clone equals its original.
		return super.clone();
	}

	/**
	 * Reads the stream to its end. With no bytes read,
	 * contents becomes null, replacing the empty array allocated just before.
	 */
	public void read(InputStream in) {
		try {
			byte[] buffer = null;
			int i = in.available();
			contents = new byte[i];
			byte[] read = in.readAllBytes();
			if (read.length > 0) {
				buffer = read;
			}
			// If readAllBytes throws, this line is skipped and contents keeps the zero-filled
			// array sized by available().
			contents = buffer;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void write(OutputStream out) {
		try {
			// With null contents this throws NullPointerException, which the catch prints, so
			// nothing is written.
			out.write(contents);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Get encoding
	 */
	public String getEncoding() {
		return enc;
	}
	
	/**
	 * Set encoding
	 */
	public void setEncoding(String enc) {
		this.enc = enc;
	}
	

}
