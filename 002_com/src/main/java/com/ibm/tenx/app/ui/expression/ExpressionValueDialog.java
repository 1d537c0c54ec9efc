/*
 * Lets the user supply the right-hand side of a condition on one attribute, either as a runtime
 * parameter (optionally narrowed to one of its attributes) or as a literal value. A radio group
 * switches between the two sides by enabling one set of fields and disabling the other. That
 * enabled state is what getValue and doOkay later read to decide which side counts. The literal
 * editor is chosen from the attribute and the operator, and doOkay validates the literal and
 * converts it to the attribute's type before the base OK handling runs.
 */
package com.ibm.tenx.app.ui.expression;

import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.CurrencyValue;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.app.AppMessages;
import com.ibm.tenx.app.ui.form.field.EntityField;
import com.ibm.tenx.app.ui.form.field.EntityMultiSelectField;
import com.ibm.tenx.app.ui.misc.AttributeField;
import com.ibm.tenx.db.Entity;
import com.ibm.saas.db.doc.Where;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.RuntimeAttributeParameter;
import com.ibm.tenx.db.RuntimeParameter;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.FormatType;
import com.ibm.tenx.db.metadata.MetadataManager;
import com.ibm.tenx.db.metadata.MetadataMessages;
import com.ibm.tenx.db.metadata.SimpleType;
import com.ibm.tenx.ui.RadioButton;
import com.ibm.tenx.ui.RadioButtonGroup;
import com.ibm.tenx.ui.Spacer;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldPanel;
import com.ibm.tenx.ui.form.field.NumberField;
import com.ibm.tenx.ui.form.field.SingleSelectField;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.Dialog;
import com.ibm.tenx.ui.window.MessageDialog;

import java.util.Collection;

/**
 * Dialog to edit a value for an expression
 */
class ExpressionValueDialog extends Dialog
{
	private static final Logger s_log = LogManager.getLogger(ExpressionValueDialog.class);

	/**
	 * The attribute being compared; it decides the editor, the expected Java class in doOkay and
	 * the label used in error messages.
	 */
	private Attribute _attribute;

	private SingleSelectField<RuntimeParameter<?>> _runtimeParameter;

	private AttributeField _runtimeParameterAttribute;

	private Field<?> _value;

	/**
	 * The literal result accepted by doOkay; it is null before that, or when the editor was left
	 * empty.
	 */
	private Object _valueToReturn;

	private RadioButtonGroup<Boolean> _group;

	/**
	 * The condition's operator; IN and NOT_IN switch to list editors and skip the type conversion
	 * in doOkay.
	 */
	private Where.Operator _relation;

	ExpressionValueDialog(Attribute attribute, Where.Operator relation, Object value)
	{
		super(AppMessages.EDIT_VALUE, 550, 375, true, Buttons.OK_CANCEL);

		_attribute = attribute;
		_relation = relation;

		VerticalPanel col = new VerticalPanel();

		_group = new RadioButtonGroup<Boolean>();
		// Choosing the runtime option enables the parameter fields and disables the literal
		// editor, and the other option does the reverse.
		_group.addValueListener(new ValueListener() {
			@Override
			public void onValueChanged(ValueEvent e)
			{
				boolean useRuntimeParameter = (Boolean) (((RadioButtonGroup<?>) e.getSource())
				        .getValue());
				if (useRuntimeParameter)
					updateEnablement(true, false);
				else
					updateEnablement(false, true);
			}
		});

		RadioButton<Boolean> rbRuntimeParam = new RadioButton<Boolean>(_group, true,
		        MetadataMessages.RUNTIME_PARAMETER);
		rbRuntimeParam.removeStyle(Style.TEXT_ONLY);
		col.add(rbRuntimeParam);

		Form runtimeForm = new Form(Form.FormStyle.PLAIN, Form.Actions.NONE);
		runtimeForm.setPaddingLeft(20);
		runtimeForm.addGroup(null, 1);

		_runtimeParameter = new SingleSelectField<RuntimeParameter<?>>(MetadataMessages.PARAMETER,
		        true);
		// Every known runtime parameter is offered, whatever the attribute's type.
		for (RuntimeParameter<?> parameter : RuntimeParameter.getRuntimeParameters())
		{
			_runtimeParameter.addItem(parameter);
		}
		_runtimeParameter.addValueListener(new ValueListener() {
			@Override
			public void onValueChanged(ValueEvent e)
			{
				doRuntimeParameterChanged();
			}
		});
		runtimeForm.addField(_runtimeParameter);

		_runtimeParameterAttribute = new AttributeField(MetadataMessages.ATTRIBUTE, false,
		        AttributeField.EditorType.HYPERLINK);
		runtimeForm.addField(_runtimeParameterAttribute);

		runtimeForm.setMode(FormMode.EDIT);
		col.add(runtimeForm);

		Spacer spacer = new Spacer(0, 20);
		col.add(spacer);

		RadioButton<Boolean> rbSpecifyValue = new RadioButton<Boolean>(_group, false,
		        MetadataMessages.SPECIFY_VALUE);
		rbSpecifyValue.removeStyle(Style.TEXT_ONLY);
		col.add(rbSpecifyValue);

		// For a collection attribute with an element type, ANY_ARE_IN gets a multi-select entity
		// field and any other operator a single entity field. A collection without an element type
		// uses the attribute's own field. ANY_ARE_IN is tested only for collection attributes.
		if (_attribute.isCollection())
		{
			if (_attribute.getElementType() != null)
			{
				if (_relation == Where.Operator.ANY_ARE_IN)
				{
					_value = new EntityMultiSelectField<Entity>(_attribute.getElementType(),
					        _attribute.getLabel());
				}
				else
				{
					_value = new EntityField<Entity>(_attribute.getElementType(),
					        _attribute.getLabel(), _attribute.isRequired());
				}
			}
			else
			{
				_value = _attribute.createField();
			}
		}
		else if (_attribute.getType() instanceof EntityDefinition &&
		        (_relation == Where.Operator.IN || _relation == Where.Operator.NOT_IN))
		{
			_value = new EntityMultiSelectField<Entity>((EntityDefinition) _attribute.getType(),
			        _attribute.getLabel());
		}
		else if (_relation == Where.Operator.IN || _relation == Where.Operator.NOT_IN)
		{
			_value = new StringField(_attribute.getLabel(), true, Integer.MAX_VALUE,
			        StringField.EditorType.TEXT_BOX);
			_value.setDescription(MetadataMessages.COMMA_SEPARATED_LIST);

			// An existing list is joined into the text box, skipping nulls: for example [3, null,
			// 7] becomes "3,7". A value that is not a Collection is passed on unchanged.
			if (value instanceof Collection)
			{
				StringBuilder string = new StringBuilder();
				for (Object element : (Collection<?>) value)
				{
					if (element != null)
					{
						if (string.length() > 0)
							string.append(",");
						string.append(element.toString());
					}
				}
				value = string.toString();
			}

			// runtime parameters can't be used with a list of values
			rbRuntimeParam.setEnabled(false);
		}
		else
		{
			_value = _attribute.createField();
		}

		_value.setEditable(true);
		_value.setMode(FormMode.EDIT);

		FieldPanel fp3 = new FieldPanel(_value, true);
		fp3.setPaddingLeft(20);
		col.add(fp3);

		// A stored runtime parameter preselects the runtime side, and a RuntimeAttributeParameter
		// is split into its root parameter and its attribute so each fills its own field.
		if (value != null && value instanceof RuntimeParameter)
		{
			_group.setValue(true);
			updateEnablement(true, false);

			RuntimeParameter<?> parameter = (RuntimeParameter<?>) value;

			Attribute runtimeAttribute = null;
			if (value instanceof RuntimeAttributeParameter)
			{
				runtimeAttribute = ((RuntimeAttributeParameter<?, ?>) parameter).getAttribute();
				parameter = ((RuntimeAttributeParameter<?, ?>) parameter).getRootParameter();
			}
			_runtimeParameter.setValue(parameter);
			_runtimeParameterAttribute.setValue(runtimeAttribute);
		}
		else
		{
			_group.setValue(false);
			updateEnablement(false, true);

			@SuppressWarnings("unchecked")
			Field<Object> f = (Field<Object>) _value;
			if (value != null)
			{
				// A plain value for a currency attribute is wrapped as a CurrencyValue with a null
				// first argument and an amount converted by the attribute type's toValue, which
				// must yield a Number.
				if (_attribute.isCurrencyValue() && !(value instanceof CurrencyValue))
				{
					value = new CurrencyValue(null, (Number) _attribute.getType().toValue(value));
				}
			}
			f.setValue(value);
		}

		// Runs after the starting side is chosen. If no parameter is selected, or the runtime
		// fields are disabled, it resets the group to the literal side, so a dialog opened without
		// a parameter ends in value mode.
		doRuntimeParameterChanged();
		setContent(col);

		// Editors where the user types or builds a value keep the dialog open. These are text
		// boxes, text areas, password and rich-text fields, spinners, and time, timestamp and
		// date-with-time inputs. For every other editor, a value change calls doOkay at once.
		boolean closeOnValueChanged = true;
		if (_value instanceof StringField)
		{
			StringField sf = (StringField) _value;
			// Editor types not listed here leave closeOnValueChanged true.
			switch (sf.getEditorType())
			{
			case PASSWORD:
			case RICH_TEXT_AREA:
			case TEXT_AREA:
			case TEXT_BOX:
				closeOnValueChanged = false;
			}
		}
		else if (_value instanceof NumberField)
		{
			NumberField nf = (NumberField) _value;
			switch (nf.getEditorType())
			{
			case SPINNER:
			case TEXT_BOX:
				closeOnValueChanged = false;
			}
		}
		else if (attribute.getType() == SimpleType.TIME ||
		        attribute.getType() == SimpleType.TIMESTAMP ||
		        (attribute.isDate() && attribute.getFormatType() == FormatType.DATE_WITH_TIME))
		{
			closeOnValueChanged = false;
		}
		if (closeOnValueChanged)
		{
			_value.addValueListener(new ValueListener() {
				@Override
				public void onValueChanged(ValueEvent e)
				{
					doOkay();
				}
			});
		}
	}

	/**
	 * Loads the entity definition for the selected parameter's type so the attribute field can
	 * offer that entity's attributes. Any failure of the lookup, including a type that is not an
	 * EntityDefinition, is shown as an error and then handled as if no parameter were chosen.
	 */
	private void doRuntimeParameterChanged()
	{
		RuntimeParameter<?> parameter = _runtimeParameter.getValue();
		EntityDefinition entityDefn = null;
		if (parameter != null && _runtimeParameter.isEnabled())
		{
			try
			{
				entityDefn = (EntityDefinition) MetadataManager.getInstance().getType(
				        parameter.getType().getName(), true);
			}
			catch (Throwable t)
			{
				new MessageDialog(UIMessages.ERROR,
				        MetadataMessages.ENTITY_DEFINITION_NOT_FOUND.args(parameter.getType()
				                .getName())).setVisible(true);
			}
		}
		if (entityDefn != null)
		{
			_runtimeParameterAttribute.setEntityDefinition(entityDefn);
			_runtimeParameterAttribute.setEnabled(_runtimeParameter.isEnabled());
		}
		else
		{
			// Without a usable definition the dialog falls back to the literal side: the group is
			// set to false and fireValueChanged is called so its listeners see the switch, and
			// both runtime fields are cleared.
			_group.setValue(false);
			_group.fireValueChanged();
			_runtimeParameter.setValue(null);
			_runtimeParameterAttribute.setValue(null);
		}
	}

	/**
	 * The enabled state doubles as the dialog's mode flag, since getValue and doOkay test
	 * isEnabled on these fields rather than the radio value.
	 */
	private void updateEnablement(boolean runtimeGroupEnabled, boolean valueGroupEnabled)
	{
		_runtimeParameter.setEnabled(runtimeGroupEnabled);
		_runtimeParameterAttribute.setEnabled(runtimeGroupEnabled);
		_value.setEnabled(valueGroupEnabled);
	}

	/**
	 * In runtime mode this returns the selected parameter, or a RuntimeAttributeParameter pairing
	 * it with the chosen attribute. Otherwise it returns what doOkay accepted, which is null if
	 * doOkay has not run.
	 */
	Object getValue()
	{
		if (_runtimeParameter.isEnabled())
		{
			RuntimeParameter<?> parameter = _runtimeParameter.getValue();
			Attribute attribute = _runtimeParameterAttribute.getValue();
			if (attribute == null)
			{
				return parameter;
			}
			else
			{
				return new RuntimeAttributeParameter(parameter, attribute);
			}
		}
		else
		{
			return _valueToReturn;
		}
	}

	@Override
	protected void doOkay()
	{
		// Only the literal side is checked; in runtime mode this goes straight to the base doOkay.
		if (_value.isEnabled())
		{
			try
			{
				// A failed validation logs the error, shows a message naming the attribute and
				// returns without calling the base doOkay.
				_value.validate();
			}
			catch (ValidationException e)
			{
				s_log.error(e);
				new MessageDialog(UIMessages.ERROR,
				        MetadataMessages.INCOMPATIBLE_VALUE_SELECTED_FOR_ATTRIBUTE.args(_attribute
				                .getLabel())).setVisible(true);
				return;
			}

			Object value = _value.getValue();
			if (value == null)
			{
				_valueToReturn = null;
			}
			else
			{
				// make sure that the user selected a value of the correct type

				Class<?> attributeClass = _attribute.getType().getJavaClass();
				Class<?> valueClass = value.getClass();
				// For a runtime parameter value, the parameter's declared type is compared instead
				// of its own class.
				if (value instanceof RuntimeParameter)
				{
					valueClass = ((RuntimeParameter<?>) value).getType();
				}

				if (valueClass.isAssignableFrom(attributeClass))
				{
					// attributeClass can be assigned to valueClass
					_valueToReturn = value;
				}
				else if ((_attribute.isCollection() && _attribute.getElementType() != null
				        && valueClass.isAssignableFrom(_attribute.getElementType().getJavaClass()))
				        || _relation == Where.Operator.IN
				        || _relation == Where.Operator.NOT_IN)
				{
					// valueClass is the element type of the collection, or the
					// relation takes a list of values
					_valueToReturn = value;
				}
				else
				{
					// cast it to type of attribute if possible
					try
					{
						// This is the last resort. For example, an Integer attribute given the
						// String "42" fails both checks above and is handed to toValue. A
						// conversion failure is logged and reported, and the base doOkay is
						// skipped.
						_valueToReturn = _attribute.getType().toValue(value);
					}
					catch (Throwable t)
					{
						s_log.error(t);
						new MessageDialog(UIMessages.ERROR,
						        MetadataMessages.INCOMPATIBLE_VALUE_SELECTED_FOR_ATTRIBUTE
						                .args(_attribute.getLabel())).setVisible(true);
						return;
					}
				}
			}
		}

		super.doOkay();
	}
}
