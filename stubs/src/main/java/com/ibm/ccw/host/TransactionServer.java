/*
 * Stand-in for the transaction server behind the connector (a server that cannot be had). It
 * runs a server program by name: the class com.ibm.ccw.host.programs.<NAME> (upper case). An
 * unknown name fails with PGMIDERR (abend code S027), as the server would.
 */
package com.ibm.ccw.host;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.resource.ResourceException;

public class TransactionServer {

	public static final String PROGRAM_PACKAGE = "com.ibm.ccw.host.programs.";

	private static final TransactionServer INSTANCE = new TransactionServer();

	private final Map<String, ServerProgram> programs = new ConcurrentHashMap<>();

	public static TransactionServer getInstance() {
		return INSTANCE;
	}

	/**
	 * Returns the named program, or null when the server has no such program.
	 */
	public ServerProgram getProgram(String name) {
		if (name == null || name.trim().isEmpty() || name.trim().length() > 8) {
			return null;
		}
		String key = name.trim().toUpperCase();
		return programs.computeIfAbsent(key, k -> {
			try {
				return (ServerProgram) Class.forName(PROGRAM_PACKAGE + k).getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException | ClassCastException e) {
				return null;
			}
		});
	}

	/**
	 * Loads a new copy of the named program, as NEWCOPY asks; false when there is no such program.
	 */
	public boolean refresh(String name) {
		if (name != null) {
			programs.remove(name.trim().toUpperCase());
		}
		return getProgram(name) != null;
	}

	/**
	 * Runs the named program. A reply to a commarea keeps the commarea's length: a shorter reply is
	 * padded with blanks, a longer one cut.
	 */
	public byte[] run(String name, byte[] commarea) throws ResourceException {
		ServerProgram program = getProgram(name);
		if (program == null) {
			throw new ResourceException("Program " + name + " is not defined to the server", "S027");
		}
		byte[] reply;
		synchronized (program) {
			reply = program.run(commarea == null ? null : commarea.clone());
		}
		if (commarea == null || reply == null || reply.length == commarea.length) {
			return reply;
		}
		byte[] sized = Arrays.copyOf(reply, commarea.length);
		if (reply.length < commarea.length) {
			Arrays.fill(sized, reply.length, commarea.length, (byte) ' ');
		}
		return sized;
	}
}
