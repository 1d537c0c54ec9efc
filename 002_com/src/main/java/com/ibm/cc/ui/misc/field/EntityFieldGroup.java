/*
 * Abstract base for form field groups laid out vertically, with a summary shown in the middle of
 * the title. Fields are registered under attribute names, so subclasses can add them from an
 * Attribute and callers can later find them or read their values by the same Attribute.
 */
package com.ibm.cc.ui.misc.field;

import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldGroup;
import com.ibm.tenx.ui.form.field.FieldGroupSummary;
import com.ibm.tenx.ui.misc.Orientation;

public abstract class EntityFieldGroup extends FieldGroup {
	
	protected EntityFieldGroup(Object title) {
		// Defaults to two fields per row.
		this(title, 2);
	}
	
	protected EntityFieldGroup(Object title, int fieldsPerRow) {
		super(title, fieldsPerRow, Orientation.VERTICAL);
		setTitleMiddle(new FieldGroupSummary());
	}

	protected Field<?> getField(Attribute attribute) {
		return getField(attribute.getName());
	}

	protected Field<?> addField(Attribute attribute) {
		// The attribute creates its own field, which is stored under the attribute's name with the
		// default layout. The field is returned so the caller can configure it further.
		Field<?> field = attribute.createField();
		addField(attribute, field);
		return field;
	}

	protected void addField(Attribute attribute, Field<?> field) {
		addField(attribute, field, Form.FieldLayout.DEFAULT);
	}
	
	protected void addField(Attribute attribute, Field<?> field, Form.FieldLayout layout) {
		addField(attribute.getName(), field, layout);
	}
	
	protected void add(Component c) {
		// Adds a non-field component on its own stretched row with no name, so getField cannot
		// find it.
		addField(null, c, Form.FieldLayout.START_NEWLINE_AND_STRETCH, false);
	}
	
	/**
	 * Returns null both when no field is registered under the attribute's name and when that
	 * field's value is null.
	 */
	public Object getValue(Attribute attribute) {
		Field<?> field = getField(attribute.getName());
		
		if (field == null) {
			return null;
		}

		return field.getValue();
	}

}
