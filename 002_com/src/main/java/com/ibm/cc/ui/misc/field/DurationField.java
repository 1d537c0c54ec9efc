/*
 * Text field for entering a duration in one of four layouts, chosen once in the constructor. The
 * layout decides which validator runs, which translated placeholder is shown and how wide the
 * field is. Validation runs on every value change, and any failure to read the editor value
 * becomes one translated duration-format message.
 */
package com.ibm.cc.ui.misc.field;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.validator.DurationValidator;
import com.ibm.cc.validator.SimpleSLCDurationValidator;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.app.ui.form.field.AttributeFieldValidator;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.ui.form.field.FieldValidator;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.misc.Extent;

public class DurationField extends StringField {
	
	/**
	 * The constructor switches on this layout. HHHMM gets its own validator, and the other three
	 * pass the layout to a DurationValidator.
	 */
	public enum Type { HHHMMSS, HHHMM, HHMMSS, HHMM };
	
	/**
	 * Takes the label and layout through the other constructor, then names the field after the
	 * attribute so it can be looked up by attribute name.
	 */
	public DurationField(Attribute attribute, Type type) {
		this(attribute.getLabel(), type);
		
		setName(attribute.getName());
	}

	public DurationField(Object label, DurationField.Type type) {
		super(label, true, 9, EditorType.TEXT_BOX);

		setReservedEditorTrailerWidth(new Extent(1));
		
		// HHHMM is the only layout checked by SimpleSLCDurationValidator. A null type fails here,
		// before the switch is reached.
		if (type.equals(Type.HHHMM))
			setValidators(new FieldValidator[] {new AttributeFieldValidator(new SimpleSLCDurationValidator(), label)});
		else
			setValidators(new FieldValidator[] {new AttributeFieldValidator(new DurationValidator(type), label)});
		
		setValidateOnValueChanged(true);
		
		switch (type) {
			case HHHMMSS:
				setPlaceholder(Messages.DURATION_PLACEHOLDER.translate());
				setWidth(150);
				break;
			
			case HHHMM:
				setPlaceholder(Messages.DURATION_PLACEHOLDER_SHORT.translate());
				setWidth(150);
				break;
			
			case HHMMSS:
				setPlaceholder(Messages.HHMMSS.translate());
				setWidth(150);
				break;
				
			case HHMM:
				setPlaceholder(Messages.TIME_FIELD_PLACEHOLDER.translate());
				setWidth(125);
				break;
			
			// Not reached by the four current constants. A constant added to Type without an arm
			// here makes construction throw BaseRuntimeException.
			default:
				throw new BaseRuntimeException();
		}
	}
	
	@Override
	protected String getEditorValue() throws ValidationException {
		// Every ValidationException from the superclass is replaced by the same translated message
		// whatever the layout, and the original exception is not chained.
		try {
			return super.getEditorValue();
		} catch (ValidationException e) {
			throw new ValidationException(Messages.INVALID_DURATION_VALUE_SPECIFIED_FORMAT_EXPECTED_HHHMMSS.translate());
		}
	}

}
