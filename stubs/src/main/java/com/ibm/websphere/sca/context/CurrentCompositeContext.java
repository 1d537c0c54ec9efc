/*
 * Stand-in for the application server's SCA composite context (outside code that cannot be had).
 * It hands out the CallCOBOL service, which runs the program through the connector stand-in.
 */
package com.ibm.websphere.sca.context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import javax.resource.ResourceException;
import javax.resource.cci.Record;
import javax.resource.cci.Streamable;

import com.ibm.ccw.CCConnection;
import com.ibm.ccw.CCConnectionFactory;
import com.ibm.ccw.CCInteraction;
import com.ibm.ccw.CCInteractionSpec;
import com.ibm.ccw.CCManagedConnectionFactory;
import com.ibm.wxtr.COBOLExecException;
import com.ibm.wxtr.CallCOBOL;

/**
 * Serves CallCOBOL as the single service: each call opens a connection from a new managed
 * connection factory, sends the commarea as ISO-8859-1 text to the named program, returns the
 * reply text, turns a ResourceException into COBOLExecException with its code, and then closes the
 * connection.
 */
public class CurrentCompositeContext {

	private static final CurrentCompositeContext CONTEXT = new CurrentCompositeContext();

	public static CurrentCompositeContext getContext() {
		return CONTEXT;
	}

	/**
	 * Returns the service of the given type; only CallCOBOL is wired.
	 */
	public Object getService(Class<?> type, String reference) {
		if (type != CallCOBOL.class) {
			throw new IllegalArgumentException("No service " + reference + " of type " + type.getName());
		}
		return (CallCOBOL) CurrentCompositeContext::call;
	}

	private static String call(String program, String commarea) throws COBOLExecException {
		CCConnection connection = null;
		try {
			connection = (CCConnection) ((CCConnectionFactory) new CCManagedConnectionFactory().createConnectionFactory()).getConnection();
			CCInteractionSpec spec = new CCInteractionSpec();
			spec.setProgramName(program);
			TextRecord input = new TextRecord();
			input.text = commarea;
			TextRecord output = (TextRecord) ((CCInteraction) connection.createInteraction()).execute(spec, input);
			return output.text;
		} catch (ResourceException e) {
			throw new COBOLExecException(e.getMessage(), e.getErrorCode());
		} finally {
			if (connection != null) {
				try {
					connection.close();
				} catch (ResourceException e) {
					// closing the in-process connection cannot fail
				}
			}
		}
	}

	/** The text commarea handed to the connector, in ISO-8859-1. */
	private static class TextRecord implements Record, Streamable {

		private static final long serialVersionUID = 1L;

		private String name;
		private String description;
		String text;

		public void read(InputStream in) throws IOException {
			text = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
		}

		public void write(OutputStream out) throws IOException {
			if (text != null) {
				out.write(text.getBytes(StandardCharsets.ISO_8859_1));
			}
		}

		public String getRecordName() {
			return name;
		}

		public void setRecordName(String name) {
			this.name = name;
		}

		public String getRecordShortDescription() {
			return description;
		}

		public void setRecordShortDescription(String description) {
			this.description = description;
		}

		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}
	}
}
