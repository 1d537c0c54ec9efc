package com.ibm.cc.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import javax.resource.cci.Record;
import javax.resource.cci.Streamable;

/**
 * Text record for CCI calls: the commarea as a String, sent and read back as ISO-8859-1 bytes.
 */
public class JavaStringRecord implements Streamable, Record {
	private static final long serialVersionUID = 1L;

	private String recordName;
	private String desc;
	/**
	 * Null until it is set or read.
	 */
	private String text = null;

	public String getText() {
		return text;
	}

	public void setText(String s) {
		text = s;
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

	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * Reads the whole commarea from the stream.
	 */
	public void read(InputStream in) throws IOException {
		// ISO-8859-1 maps each byte to one char and back, so any commarea bytes come through the
		// round trip unchanged.
		text = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
	}

	/**
	 * Writes the commarea; a null text writes nothing.
	 */
	public void write(OutputStream out) throws IOException {
		if (text != null) {
			// A char above U+00FF has no byte in this charset and is written as '?'.
			out.write(text.getBytes(StandardCharsets.ISO_8859_1));
		}
	}
}
