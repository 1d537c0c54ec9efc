/*
 * Stand-in for the record-marshalling library's message catalogue (outside code that cannot be
 * had): the messages the records raise, filled in with their arguments.
 */
package com.ibm.etools.marshall.util;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class MarshallResource {

	private static final MarshallResource INSTANCE = new MarshallResource();

	private final Map<String, String> messages = new HashMap<>();

	private MarshallResource() {
		messages.put("IWAA0122E", "IWAA0122E The array for field {0} has too few elements: it must have {1}.");
		messages.put("IWAA0123E", "IWAA0123E The array for field {0} has too many elements: it must have {1}.");
		messages.put("IWAA0124E", "IWAA0124E The value \"{0}\" is longer than {1} characters, the length of field {2}.");
		messages.put("IWAA0127E", "IWAA0127E The value {0} of field {1} is outside the range {2} to {3}.");
		messages.put("MARSHRT_FORMULA_NULL", "The formula to evaluate is null.");
	}

	public static MarshallResource instance() {
		return INSTANCE;
	}

	/**
	 * Returns the message for key with its arguments filled in; an unknown key is returned as it
	 * is, followed by the arguments.
	 */
	public String getString(String key, String... args) {
		String message = messages.get(key);
		if (message == null) {
			return key + (args.length == 0 ? "" : " " + String.join(", ", args));
		}
		return MessageFormat.format(message, (Object[]) args);
	}
}
