package com.ibm.saas.log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * An event that needs to be audited, meaning someone must be held accountable for it. More specifically, such
 * an event describes something that an user did (or caused the system to do) that changed the state of the system
 * in some way.
 *
 * Make sure you call {@link #record()} to persist the event.
 */
public class AuditableEvent
{
	/**
	 * Created on first call to record() by getAuditor(), then reused for every event in the JVM.
	 */
	private static Auditor s_auditor = null;

	/**
	 * The type of an event.
	 */
	public static enum Type { ACTION_PERFORMED, DATA_CREATED, DATA_DELETED, DATA_MODIFIED, DATA_VIEWED }

	/**
	 * Defaults to construction time; setOccurred can override it, for example when an event is
	 * recorded after the fact.
	 */
	private Date _occurred = new Date();
	private Type _type;
	private Object _user;
	private Object _dataType;
	private Object _dataId;
	private Set<FieldAndValue> _fieldsAndValues;
	private Object _action;
	private Object _tenant;
	private String _summary;

	/**
	 * Only the factory methods below call this; type and user are mandatory for every event,
	 * tenant is optional.
	 */
	private AuditableEvent(Type type, Object tenant, Object user, Object dataType, Object dataId, Object action)
	{
		if (type == null) throw new IllegalArgumentException("Event type must be specified!");
		if (user == null) throw new IllegalArgumentException("User must be specified!");

		_type = type;
		_tenant = tenant;
		_user = user;
		_dataType = dataType;
		_dataId = dataId;
		_action = action;
	}

	/**
	 * Action and data are optional here, so a null data type later means the action touched no
	 * specific data.
	 */
	public static AuditableEvent actionPeformed(Object tenant, Object user, Object action)
	{
		return actionPeformed(tenant, user, action, null, null);
	}
	public static AuditableEvent actionPeformed(Object tenant, Object user, Object action, Object dataType, Object dataId)
	{
		if (action == null) throw new IllegalArgumentException("Action must be specified!");

		return new AuditableEvent(Type.ACTION_PERFORMED, tenant, user, dataType, dataId, action);
	}

	public static AuditableEvent dataCreated(Object tenant, Object user, Object dataType, Object dataId)
	{
		// Every data event must name both the data type and the instance ID, so summaries and
		// auditor context always have them.
		assertDataTypeAndId(dataType, dataId);
		return new AuditableEvent(Type.DATA_CREATED, tenant, user, dataType, dataId, null);
	}

	public static AuditableEvent dataDeleted(Object tenant, Object user, Object dataType, Object dataId)
	{
		assertDataTypeAndId(dataType, dataId);
		return new AuditableEvent(Type.DATA_DELETED, tenant, user, dataType, dataId, null);
	}

	public static AuditableEvent dataViewed(Object tenant, Object user, Object dataType, Object dataId)
	{
		assertDataTypeAndId(dataType, dataId);
		return new AuditableEvent(Type.DATA_VIEWED, tenant, user, dataType, dataId, null);
	}

	public static AuditableEvent dataModified(Object tenant, Object user, Object dataType, Object dataId)
	{
		assertDataTypeAndId(dataType, dataId);
		return new AuditableEvent(Type.DATA_MODIFIED, tenant, user, dataType, dataId, null);
	}

	private static void assertDataTypeAndId(Object dataType, Object dataId)
	{
		if (dataType == null) throw new IllegalArgumentException("Data type must be specified!");
		if (dataId == null) throw new IllegalArgumentException("Data ID must be specified!");
	}

	/**
	 * @return the date when this event occurred.
	 */
	public Date getOccurred() { return _occurred; }
	/**
	 * A null date is not rejected here, but DefaultAuditor formats and reads this date and would
	 * then fail.
	 */
	public void setOccurred(Date occurred) { _occurred = occurred; }

	/**
	 * @return the type of event.
	 */
	public Type getType() { return _type; }

	/**
	 * @return the tenant that the user belonged to when this event occurred, or null if not relevant.
	 */
	public Object getTenant() { return _tenant; }

	/**
	 * @return the name of the user that caused this event.
	 */
	public Object getUser() { return _user; }

	/**
	 * @return the type of the data that was affected, or null if not relevant.
	 */
	public Object getDataType() { return _dataType; }

	/**
	 * @return the ID of the data instance that was affected, or null if not relevant.
	 */
	public Object getDataId() { return _dataId; }

	/**
	 * Denotes that the given field was viewed in the data that was involved in this event. Applies to {@link Type#DATA_VIEWED}.
	 */
	public AuditableEvent setFieldViewed(Object field)
	{
		return setFieldViewed(field, null);
	}
	public AuditableEvent setFieldViewed(Object field, Object value)
	{
		// Throws UnsupportedOperationException unless this is a DATA_VIEWED event.
		assertType(Type.DATA_VIEWED);
		if (field == null) throw new IllegalArgumentException("Field must be specified!");
		// Created lazily so events without fields carry no set; getFields hides the null.
		if (_fieldsAndValues == null) _fieldsAndValues = new HashSet<FieldAndValue>();
		// Fields are deduplicated by the string form of the field, so a second entry for the same
		// field is ignored and the first value kept.
		_fieldsAndValues.add(new FieldAndValue(field, value));

		return this;
	}

	/**
	 * Denotes a field in the data.
	 */
	public AuditableEvent setField(Object field, Object value)
	{
		// Unlike the typed setters this accepts any event type, so ACTION_PERFORMED events can
		// carry fields too.
		if (field == null) throw new IllegalArgumentException("Field must be specified!");
		if (_fieldsAndValues == null) _fieldsAndValues = new HashSet<FieldAndValue>();
		_fieldsAndValues.add(new FieldAndValue(field, value));

		return this;
	}

	/**
	 * @return all the fields that were set, or an empty collection if there are none.
	 */
	public Collection<FieldAndValue> getFields()
	{
		// Returns a fresh empty list rather than null so callers can iterate without checking.
		if (_fieldsAndValues == null) return new ArrayList<FieldAndValue>(0);
		// Read-only view; the set itself still grows if more fields are added later.
		return Collections.unmodifiableSet(_fieldsAndValues);
	}

	/**
	 * Denotes that the given field was modified in the data that was involved in this event. Applies to {@link Type#DATA_MODIFIED}.
	 */
	public AuditableEvent setFieldModified(Object field)
	{
		// Records that the field changed without recording either value.
		setFieldModified(field, null, null);
		return this;
	}
	public AuditableEvent setFieldModified(Object field, Object newValue)
	{
		// Only the new value is known; the old value stays null.
		return setFieldModified(field, null, newValue);
	}
	public AuditableEvent setFieldModified(Object field, Object oldValue, Object newValue)
	{
		// Throws UnsupportedOperationException unless this is a DATA_MODIFIED event.
		assertType(Type.DATA_MODIFIED);
		if (field == null) throw new IllegalArgumentException("Field must be specified!");
		if (_fieldsAndValues == null) _fieldsAndValues = new HashSet<FieldAndValue>();
		_fieldsAndValues.add(new FieldAndValue(field, oldValue, newValue));

		return this;
	}

	public Object getAction()
	{
		// Asking for the action of any other event type throws rather than returning null.
		assertType(Type.ACTION_PERFORMED);
		return _action;
	}

	private void assertType(Type type)
	{
		if (_type != type) throw new UnsupportedOperationException("This method is not supported for " + _type + " audit events!");
	}

	/**
	 * Persists this event in accordance with the implementor of {@link Auditor}.
	 */
	public void record()
	{
		// Every call goes through the one shared auditor, whose class comes from
		// LogProperties.AUDITOR.
		getAuditor().record(this);
	}

	/**
	 * Synchronized so that concurrent first calls create only one auditor instance.
	 */
	private static synchronized Auditor getAuditor()
	{
		if (s_auditor == null)
			try
			{
				// Needs a public no-argument constructor; a failure is rethrown unchecked on each
				// call, since s_auditor stays null.
				s_auditor = LogProperties.AUDITOR.newInstance();
			}
			catch (InstantiationException e)
			{
				throw new RuntimeException("An error occurred trying to instantiate " + LogProperties.AUDITOR.getName(), e);
			}
			catch (IllegalAccessException e)
			{
				throw new RuntimeException("An error occurred trying to instantiate " + LogProperties.AUDITOR.getName(), e);
			}

		return s_auditor;
	}

	/**
	 * Sets the log message.
	 */
	public void setSummary(String summary)
	{
		_summary = summary;
	}

	/**
	 * @return the log message.
	 */
	public String getSummary()
	{
		// A summary set explicitly wins; otherwise one is built fresh on each call and not cached,
		// for example "user bob modified Order 42".
		if (_summary == null)
		{
			StringBuffer sb = new StringBuffer();
			sb.append("user ");
			sb.append(getUser());

			switch (getType())
			{
				case ACTION_PERFORMED:
					sb.append(" performed action ");
					sb.append(getAction());
					if (getDataType() != null)
					{
						sb.append(" on ");
						sb.append(getDataType());
						sb.append(" ");
						sb.append(getDataId());
					}
					break;
				case DATA_CREATED:
					sb.append(" created ");
					sb.append(getDataType());
					sb.append(" ");
					sb.append(getDataId());
					break;
				case DATA_DELETED:
					sb.append(" deleted ");
					sb.append(getDataType());
					sb.append(" ");
					sb.append(getDataId());
					break;
				case DATA_MODIFIED:
					sb.append(" modified ");
					sb.append(getDataType());
					sb.append(" ");
					sb.append(getDataId());
					break;
				case DATA_VIEWED:
					sb.append(" viewed ");
					sb.append(getDataType());
					sb.append(" ");
					sb.append(getDataId());
					break;
				default:
					// Unreachable for the current Type values; fails loudly if a new type is added
					// without a summary case.
					throw new RuntimeException();
			}

			return sb.toString();
		}
		else
		{
			return _summary;
		}
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("At ");
		sb.append(getOccurred());
		sb.append(", ");
		sb.append(getSummary());

		return sb.toString();
	}

	/**
	 * A field and value in the data.
	 */
	public static final class FieldAndValue
	{
		private Object _field;
		private Object _value;
		private Object _newValue;

		private FieldAndValue(Object field, Object value)
		{
			_field = field;
			_value = value;
		}
		private FieldAndValue(Object field, Object previousValue, Object newValue)
		{
			_field = field;
			_value = previousValue;
			_newValue = newValue;
		}

		public Object getField() { return _field; }
		/**
		 * @return the value of the field, or null if not applicable.
		 */
		public Object getValue() { return _value; }
		/**
		 * @return the value of the field prior to being changed, or null if not applicable.
		 */
		public Object getOldValue() { return _value; }
		/**
		 * @return the value of the field after being changed, or null if not applicable.
		 */
		public Object getNewValue() { return _newValue; }

		@Override
		public int hashCode()
		{
			// Hashes the field itself while equals compares toString forms; the two only agree
			// when equal fields also have equal string forms.
			return this.getField().hashCode();
		}

		@Override
		public boolean equals(Object that)
		{
			return that instanceof FieldAndValue && this.getField().toString().equals(((FieldAndValue)that).getField().toString());
		}
	}
}
