/*
 * Extends the entity form so that pluggable CCFormComponent widgets can own individual attributes.
 * add registers a component under each attribute it maps, and validate, setData and getValue then
 * route through those components as well as the inherited field handling. Validation gathers the
 * base form's errors, a case-insensitive name-uniqueness check for unsaved entities and each
 * component's errors into one ValidationException, so the user sees them all at once. Fields added
 * through either addField overload clear their error as soon as their value changes. setData locks
 * the name field once the entity has been saved unless a subclass allows editing.
 */
package com.ibm.cc.ui.misc.form;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.Role;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.i18n.Message;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.app.AppMessages;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.action.DataAction;
import com.ibm.tenx.ui.action.EnablementExpression;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormData;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class CCEntityForm extends EntityForm
{
	private static final long serialVersionUID = 1L;

	/**
	 * Maps each attribute to the component that supplies its value. One component can appear under
	 * several attributes, so getCCFormComponents deduplicates before anything iterates over them.
	 */
	private HashMap<Attribute, CCFormComponent> customizedComponent= new HashMap<Attribute, CCFormComponent>();
	/**
	 * When false, setData makes the name field read-only for saved entities; subclasses change it
	 * through setCanEditNameAfterSaved.
	 */
	private boolean _canEditNameAfterSaved = false;
	
	public CCEntityForm(EntityDefinition entityDefn)
	{
		super(entityDefn);
		// Adds the concrete subclass's simple name as a style, so each form type can be styled on
		// its own; every constructor does the same.
		addStyle(getClass().getSimpleName());
	}
	public CCEntityForm(EntityDefinition entityDefn, FormStyle style)
	{
		super(entityDefn, style);
		addStyle(getClass().getSimpleName());
	}
	public CCEntityForm(EntityDefinition entityDefn, Actions actions)
	{
		super(entityDefn, actions);
		addStyle(getClass().getSimpleName());
	}
	public CCEntityForm(EntityDefinition entityDefn, FormStyle style, Actions actions)
	{
		super(entityDefn, style, actions);
		addStyle(getClass().getSimpleName());
	}
	/*
	 * clear the error field when the value is changed after validation
	 */
	@Override
	public Field<?> addField(Attribute attribute)
	{
		Field<?> field=super.addField(attribute);
		field.addValueListener(new ValueListener()
			{
				@Override
				public void onValueChanged(ValueEvent e)
				{
					Field field= (Field)e.getSource();
					field.clearError();

				}
			});
		return field;
	}
	/**
	 * Adds the field with the default layout. It appends a colon to the label only when the label
	 * equals the translated name or description text. When addDescription is true it builds a
	 * description from the attribute's length and a required or optional message: a required
	 * attribute of length 64 gets ENTITY_TEXT_DESC with 64 and REQUIRED. It attaches the same
	 * error-clearing listener as the other overload.
	 */
	public Field<?> addField(Attribute attribute, boolean addDescription)
	{
		Field<?> field=super.addField(attribute, Form.FieldLayout.DEFAULT);
		if (CoreMessages.NAME.translate().equals(attribute.getLabel()) || CoreMessages.DESCRIPTION.translate().equals(attribute.getLabel()))
			field.setLabel(attribute.getLabel()+":");
		if (addDescription)
		{
			int length=attribute.getLength();
			Message requiredText=attribute.isRequired()?Messages.REQUIRED:Messages.OPTIONAL;
			Message message=Messages.ENTITY_TEXT_DESC.args(length,requiredText);
			field.setDescription(message);
		}
		field.addValueListener(new ValueListener()
		{
			@Override
			public void onValueChanged(ValueEvent e)
			{
				Field field= (Field)e.getSource();
				field.clearError();

			}
		});
		return field;
	}
	/**
	 * Does nothing when action is null, so callers need not check whether the form has that
	 * action.
	 */
	protected void setActionEnable(DataAction action, EnablementExpression enablementExpression)
	{

		if(action!=null)
			{
			action.setEnablementExpression(enablementExpression);
			}
	}

	/**
	 * Validates with the name-uniqueness check switched on.
	 */
	public void validate(FormData data) throws ValidationException
	{
		validate(data, true);
	}

	/**
	 * Collects errors instead of stopping at the first one. Each stage runs in its own try block
	 * whose exception is added to one aggregate: the base form, then the name check when
	 * validateName is true, then each mapped component. The aggregate is thrown only if something
	 * was added.
	 */
	public void validate(FormData data, boolean  validateName) throws ValidationException
	{

		ValidationException e=new ValidationException();

		try {
			super.validate(data);
		} catch (ValidationException cause)
		{
			e.add(cause);
		}


		if (validateName)
		{
			try
			{
				validateName(data);
			} catch (ValidationException cause)
			{
				e.add(cause);
			}
		}

		// Components come from a deduplicated set, so a component that maps several attributes is
		// validated once; set iteration order is unspecified.
		for (CCFormComponent component: getCCFormComponents())
		{
			try
			{
				component.validate();
			} catch (ValidationException cause)
			{
				e.add(cause);
			}				
		}

        if (!e.isEmpty())
        	throw e;
	}

	/**
	 * Validate the new name
	 * @param data
	 */
	protected void validateName(FormData data) throws ValidationException
	{
		// Assumes the form data is an Entity. The check runs only for unsaved entities whose
		// definition declares a name attribute, so renaming a saved entity is not checked here.
		Entity entity = (Entity)data;
		if (!entity.isSaved() && getEntityDefinition().declaresAttribute("name"))
		{
			Attribute nameAttribute = getEntityDefinition().getAttribute("name");
			Field<String> nameField = (Field<String>)getField(nameAttribute);
			//only check when a name is specified
			if (nameField != null && StringUtil.toString(nameField.getValue())!= null)
			{
				String name = nameField.getValue();
				//name is not case-sensitive
				Expression where = nameAttribute.isEqualToIgnoreCase(name);
			    ObjectQuery<? extends Entity> query = getEntityDefinition().select().where(where);
			    // Row-level security is turned off so that the count also includes rows the
			    // current user cannot see.
			    query.setApplyRowLevelSecurity(false);
			    // Because the comparison ignores case, entering daily when Daily already exists
			    // gives a count of 1 and fails.
			    if (query.executeCount() > 0)
			    {
			    	//show the error at the name field with the same error message to the exception to make consistent
			    	nameField.setError(AppMessages.UNIQUENESS_CONSTRAINT_VIOLATION.args(
			    			getEntityDefinition().getName(), nameAttribute.getLabel(), name).translate());
			    	//name is not unique
			    	throw new ValidationException(AppMessages.UNIQUENESS_CONSTRAINT_VIOLATION.args(
			    			getEntityDefinition().getName(), nameAttribute.getLabel(), name).translate());
			    }
			}
		}
	}

	/**
	 * A CCFormComponent is registered before it is added to the layout, so its attributes are
	 * included in the form and routed to it.
	 */
	public void add(Component c)
	{
		if (c instanceof CCFormComponent) {
			addFormComponent((CCFormComponent) c);
		}
		super.add(c);
	}

	/**
	 * Includes each mapped attribute in the form and points that attribute at this component. A
	 * null attribute set registers nothing, and an attribute that is already mapped is reassigned
	 * to the newest component.
	 */
	private void addFormComponent(CCFormComponent component)
	{
		if (component.getMappedAttributes() != null) {
			for (Attribute attr : component.getMappedAttributes()) {
				include(attr);
				customizedComponent.put(attr, component);
			}
		}
	}


	/**
	 * Order matters. The base form loads the data first. The name field is then made editable only
	 * for unsaved entities, unless editing after save is allowed. Each component then receives the
	 * same data. Finally the save action's text is reset to the standard save label.
	 */
	public void setData(FormData data)
	{
		super.setData(data);
		if (! _canEditNameAfterSaved )
		{
			final Field<?> name = getField("name");
			if (name!= null)
				name.setEditable(!((Entity)data).isSaved());
		}
		for (CCFormComponent component : getCCFormComponents())
		{
			component.setData(data);
		}
		if (getSaveAction() != null)
			getSaveAction().setText(UIMessages.SAVE);
	}


	/**
	 * Builds a fresh set on each call, so each component appears once however many attributes it
	 * maps.
	 */
	private Set<CCFormComponent> getCCFormComponents()
	{
		HashSet<CCFormComponent> set = new HashSet<CCFormComponent>();
		for (CCFormComponent component: customizedComponent.values())
		{
			set.add(component);
		}
		return set;
	}

	/**
	 * Values of attributes owned by a component come from that component; all others come from the
	 * inherited fields.
	 */
	public Object getValue(Attribute attribute)
	{
		if (customizedComponent.containsKey(attribute))
		{
			return customizedComponent.get(attribute).getValue(attribute);
		}
		else
		{
			return super.getValue(attribute);
		}
	}

	/***************************************************************************
	 * Clears the summary of the first group, unless this form is a subform.
	 **************************************************************************/
	public void addGroup(String name, FieldGroup group)
	{
		// Read before super.addGroup, because afterwards the group list includes the group being
		// added.
		boolean firstGroup = getGroups().isEmpty();
		super.addGroup(name, group);
		if(firstGroup && !(this instanceof Subform))
		{
			group.setSummary(null);
		}
	}
	/*
	 * Get sub role in expression form
	 */
	protected Expression getSubRoleSet()
	{
		// Builds a role-name filter. Every role, read without row-level security and distinct, is
		// tested with isSubSetOf against the current user's role and kept if it passes.
		ControlCenterUser user = ControlCenterUser.currentUser();
		Role curUserRole = user.getRole();

		ObjectQuery<com.ibm.tenx.app.admin.user.model.Role> query = Role.select();
		query.setApplyRowLevelSecurity(false);
		query.setDistinct(true);

		List<String> allowedRoleNames =  new ArrayList<String>();
		List<com.ibm.tenx.app.admin.user.model.Role> roles = query.execute();
		for (com.ibm.tenx.app.admin.user.model.Role aRole: roles)
		{
			if (((Role)aRole).isSubSetOf(curUserRole))
				allowedRoleNames.add(aRole.getName());
		}
		return Role.NAME.isIn(allowedRoleNames);
	}

	/**
	 * Call before setData for the flag to affect the name field, because setData is where it is
	 * read.
	 */
	protected void setCanEditNameAfterSaved(boolean canEditNameAfterSaved)
	{
		_canEditNameAfterSaved = canEditNameAfterSaved;
	}
}
