/*
 * Writes each audit event as a single info-level log entry. record builds a ContextProperties map
 * from the event, pushes it into the log4j thread context for the duration of the call, and logs
 * the event's summary. The logger is the one named by LogProperties.DEFAULT_AUDITOR_LOG, created
 * on first use. The map holds the UTC timestamp and its year, month and day, an optional cluster
 * node, a fixed log type, the event's identity values and a comma-joined field list whose values
 * are shown or hidden per event type by LogProperties switches.
 */
package com.ibm.saas.log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import org.apache.logging.log4j.CloseableThreadContext;

/**
 * Our default, rather primitive, implementation of {@link Auditor} just logs the audit events.
 */
public class DefaultAuditor implements Auditor
{
	/**
	 * Cached audit logger, left null until the first record call.
	 */
	private static Logger s_log = null;

	@Override
	public void record(AuditableEvent event)
	{
		// Closing the CloseableThreadContext instance restores the thread context to its prior
		// state, so audit keys do not stick to later messages on this thread.
		try (CloseableThreadContext.Instance ctx = CloseableThreadContext.putAll(new ContextProperties(event)))
		{
			getLogger().info(event.getSummary());
		}
	}

	/**
	 * Synchronized so that concurrent first calls store a single logger.
	 */
	private static synchronized Logger getLogger()
	{
		if (s_log == null)
		{
			s_log = LogManager.getLogger(LogProperties.DEFAULT_AUDITOR_LOG);
		}
		return s_log;
	}

	/**
	 * Context that we place on the audit event log message.
	 */
	@SuppressWarnings("serial")
	public static final class ContextProperties extends HashMap<String, String>
	{
		private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

		public static final String KEY_ACTION = "action";
		public static final String KEY_DAY = "day";
		public static final String KEY_DATA_ID = "dataId";
		public static final String KEY_DATA_TYPE = "dataType";
		public static final String KEY_EVENT_TYPE = "eventType";
		public static final String KEY_FIELDS = "fields";
		public static final String KEY_LOG_TYPE = "logType";
		public static final String KEY_MONTH = "month";
		public static final String KEY_NODE = "node";
		public static final String KEY_OCCURRED = "occurred";
		public static final String KEY_SOURCE = "source";
		public static final String KEY_TENANT = "tenant";
		public static final String KEY_USER = "user";
		public static final String KEY_YEAR = "year";

		private ContextProperties(AuditableEvent event)
		{
			put(KEY_OCCURRED, toString(event.getOccurred()));
			// Year, month and day come from a UTC calendar, so they agree with the occurred stamp
			// whatever the server's time zone.
			Calendar cal = Calendar.getInstance(UTC);
			cal.setTime(event.getOccurred());
			put(KEY_YEAR, "" + cal.get(Calendar.YEAR));
			put(KEY_MONTH, "" + (cal.get(Calendar.MONTH) + /**Calendar.MONTH is 0-based*/1));
			put(KEY_DAY, "" + cal.get(Calendar.DAY_OF_MONTH));

			// The node key appears only when the saas.cluster.nodeId system property is set.
			String nodeId = System.getProperty("saas.cluster.nodeId");
			if (nodeId != null) put(KEY_NODE, nodeId);

			put(KEY_LOG_TYPE, "audit");

			// Informational stuff
			put(KEY_EVENT_TYPE, event.getType().name());
			if (event.getTenant() != null) put(KEY_TENANT, event.getTenant().toString());
			// No null check is needed because AuditableEvent refuses a null user.
			put(KEY_USER, event.getUser().toString());
			if (event.getDataType() != null) put(KEY_DATA_TYPE, event.getDataType().toString());
			if (event.getDataId() != null) put(KEY_DATA_ID, event.getDataId().toString());
			// getAction throws for any other event type, so it is only called after this type
			// check.
			if (event.getType() == AuditableEvent.Type.ACTION_PERFORMED) put(KEY_ACTION, event.getAction().toString());

			// Fields
			StringBuilder fieldsAndValues = new StringBuilder();
			// Fields come in the set's iteration order, not the order they were added. A modified
			// event with field "name" changed from null to "x" plus field "size" with no values
			// gives "name([null] >>> x), size".
			for(AuditableEvent.FieldAndValue fieldAndValue : event.getFields())
			{
				if (fieldsAndValues.length() > 0) fieldsAndValues.append(", ");

				fieldsAndValues.append(fieldAndValue.getField().toString());

				switch (event.getType())
				{
					// Action events always show a non-null value; no LogProperties switch applies.
					case ACTION_PERFORMED:
						if (fieldAndValue.getValue() != null)
							fieldsAndValues.append("(").append(getFieldValue(fieldAndValue.getValue())).append(")");
						break;
					case DATA_CREATED:
						if (LogProperties.DEFAULT_AUDITOR_LOG_FIELD_VALUES_CREATED && fieldAndValue.getValue() != null)
							fieldsAndValues.append("(").append(getFieldValue(fieldAndValue.getValue())).append(")");
						break;
					case DATA_DELETED:
						if (LogProperties.DEFAULT_AUDITOR_LOG_FIELD_VALUES_DELETED && fieldAndValue.getValue() != null)
							fieldsAndValues.append("(").append(getFieldValue(fieldAndValue.getValue())).append(")");
						break;
					case DATA_MODIFIED:
						// One null side is printed as [null]; the parentheses are left out only
						// when both sides are null.
						if (LogProperties.DEFAULT_AUDITOR_LOG_FIELD_VALUES_MODIFIED && (fieldAndValue.getOldValue() != null || fieldAndValue.getNewValue() != null))
							fieldsAndValues.append("(").append(getFieldValue(fieldAndValue.getOldValue()) + " >>> " + getFieldValue(fieldAndValue.getNewValue())).append(")");
						break;
					case DATA_VIEWED:
						if (LogProperties.DEFAULT_AUDITOR_LOG_FIELD_VALUES_VIEWED && fieldAndValue.getValue() != null)
							fieldsAndValues.append("(").append(getFieldValue(fieldAndValue.getValue())).append(")");
						break;
					default:
						throw new RuntimeException();
				}
			}
			// The fields key is omitted entirely when the event has no fields.
			if (fieldsAndValues.length() > 0) put(KEY_FIELDS, fieldsAndValues.toString());
		}

		/**
		 * Null becomes "[null]" and a Date uses the UTC format. Other values are clipped only when
		 * the limit is positive, e.g. a limit of 5 turns "abcdefgh" into "abcde...".
		 */
		private static String getFieldValue(Object value)
		{
			String s = null;

			if (value == null)
			{
				s = "[null]";
			}
			else if (value instanceof java.util.Date)
			{
				s = toString((java.util.Date)value);
			}
			else
			{
				s = value.toString();
				if (LogProperties.DEFAULT_AUDITOR_MAX_FIELD_LENGTH > 0 && s.length() > LogProperties.DEFAULT_AUDITOR_MAX_FIELD_LENGTH)
					s = s.substring(0, LogProperties.DEFAULT_AUDITOR_MAX_FIELD_LENGTH) + "...";
			}

			return s;
		}

		private static String toString(Date d)
		{
			// A new SimpleDateFormat is made on each call because that class is not thread-safe;
			// since the zone is UTC, the Z part prints +0000.
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
			format.setTimeZone(UTC);
			format.setLenient(false);
			return format.format(d);
		}
	}
}
