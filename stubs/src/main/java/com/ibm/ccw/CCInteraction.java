/*
 * Stand-in for the connector's interaction (outside code that cannot be had). It writes the
 * input record's commarea, runs the named program on the transaction-server stand-in and reads
 * the reply into a copy of the input record.
 */
package com.ibm.ccw;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.resource.ResourceException;
import javax.resource.cci.InteractionSpec;
import javax.resource.cci.Record;
import javax.resource.cci.Streamable;

import com.ibm.ccw.host.TransactionServer;

public class CCInteraction {

	public Record execute(InteractionSpec spec, Record input) throws ResourceException {
		String program = ((CCInteractionSpec) spec).getProgramName();
		byte[] commarea = null;
		if (input != null) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try {
				((Streamable) input).write(out);
			} catch (Exception e) {
				throw new ResourceException("Cannot write the record: " + e, "SERR");
			}
			commarea = out.toByteArray();
		}
		byte[] reply = TransactionServer.getInstance().run(program, commarea);
		if (input == null) {
			return null;
		}
		try {
			Record output = (Record) input.clone();
			((Streamable) output).read(new ByteArrayInputStream(reply));
			return output;
		} catch (Exception e) {
			throw new ResourceException("Cannot read the reply: " + e, "SERR");
		}
	}
}
