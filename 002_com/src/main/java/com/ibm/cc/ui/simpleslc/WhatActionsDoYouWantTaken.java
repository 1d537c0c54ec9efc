/*
 * Form section where a simple SLC gets its actions. The user either picks an existing non-simple
 * action group from a list or defines new actions in an ActionsPanel, and the two modes shut each
 * other out. Selecting any actions in the panel clears and disables the list; when the panel has
 * none, the list is enabled and required again. onDataSet loads the SLC's group into the panel
 * when it is a simple-SLC group and into the list otherwise. validate checks whichever side is
 * active, plus name uniqueness against existing action groups.
 */
package com.ibm.cc.ui.simpleslc;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.SimpleSLC;
import com.ibm.cc.ui.action.ActionsPanel;
import com.ibm.cc.ui.misc.field.EntityFieldGroup;
import com.ibm.cc.util.StringUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.app.AppMessages;
import com.ibm.tenx.app.ui.form.field.EntityField;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.InlineStyle;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.ListBox;
import com.ibm.tenx.ui.Spacer;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormEvent;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.Field;

import java.util.List;

class WhatActionsDoYouWantTaken extends EntityFieldGroup implements ValueListener
{
    /**
     * This holds the existing-action-group picker; when it is enabled, the picked group is the
     * result instead of the panel.
     */
    private EntityField<ActionGroup> _actionGroup;        
    private ActionsPanel _actionsPanel;
    /**
     * This is set by onDataSet when the loaded group goes to the list instead of the panel, and
     * setMode reads it. The isExistAction() method instead reports whether the list is enabled.
     */
    private boolean isExistAction;	
    /**
     * When set, onDataSet looks up the action group even for an unsaved SLC.
     */
    private boolean _isMonitorthisRequest = false;

    /**
     * When allowAllActions is false, the instructions and the existing-group list are not added to
     * the layout. The list is still built and listened to, and the panel gets the same flag.
     */
    WhatActionsDoYouWantTaken(Form form, boolean allowAllActions)
    {
        super(Messages.WHAT_ACTIONS_DO_YOU_WANT_TAKEN, 1);

        if (allowAllActions)
        {
	        add(new Label(Messages.SIMPLE_SLC_ACTION_INSTRUCTIONS));
        }
        
        _actionGroup = new EntityField<ActionGroup>(ActionGroup.DEFINITION, null, true, EntityField.EditorType.LIST_BOX);
        ((ListBox) _actionGroup.getEditor()).setAttribute(Component.AriaAttribute.LABEL, "Action ListBox");
        // Action groups flagged as simple-SLC ones are excluded here, because they belong to
        // individual SLCs.
        _actionGroup.setWhere(ActionGroup.SIMPLE_SLC.isNull().or(ActionGroup.SIMPLE_SLC.isFalse()));
        _actionGroup.setPlaceholder(Messages.SELECT_AN_EXISTING_ACTION);
        _actionGroup.setValidateOnValueChanged(true);
        _actionGroup.setWidth(500);
        _actionGroup.addValueListener(this);

        if (allowAllActions)
        {
        	add(_actionGroup);
        	add(new Spacer(0, 20));
        }
        
        add(new Label(Messages.CREATE_A_NEW_0.args(StringUtil.toPeretzSuffix(ActionGroup.DEFINITION.getName()))));
        add(new Spacer(0, 5));

        _actionsPanel = new ActionsPanel(form, getSummary(), true, allowAllActions);
        _actionsPanel.setMarginLeft(10);
        _actionsPanel.addValueListener(this);
        add(_actionsPanel);

        // This registers the ActionGroup summary key at construction, before any selection fills
        // in its text.
        getSummary().add("ActionGroup");
        
    }

    /**
     * With the list disabled, this returns the panel's unsaved group marked as a simple-SLC group.
     * Unlike getActionGroup, it does not go through the panel's getValue.
     */
    ActionGroup getUnsavedActionGroup()
    {
        if (_actionGroup.isEnabled())
        {
            return (ActionGroup) _actionGroup.getValue();
        }
        else
        {
        	ActionGroup action = _actionsPanel.getUnsavedValue();
        	action.setSimpleSLC(true);
            return action;
        }        
    }
    
    ActionGroup getActionGroup() throws BaseException
    {
        if (_actionGroup.isEnabled())
        {
            return (ActionGroup) _actionGroup.getValue();
        }
        else
        {
            return _actionsPanel.getValue();
        }
    }

    /**
     * A change from the panel toggles the list. A change from the list updates the summary: a
     * cleared selection empties the whole summary, and a chosen group shows its name.
     */
    @Override
    public void onValueChanged(ValueEvent e)
    { 
        if (e.getSource() == _actionsPanel)
        {
            updateExistingActionEnablement();
        }
        else
        {
            ActionGroup selectedActionGroup = (ActionGroup)_actionGroup.getValue();
            
            if (selectedActionGroup == null)
            {
                getSummary().removeAll();
            }
            else
            {
                getSummary().add("ActionGroup");
                getSummary().setSummary("ActionGroup", selectedActionGroup.getName());
            }
        }
    }

    /**
     * Having no panel actions makes the list enabled, validated and required. Any selected action
     * clears it and turns off all three, so only one source is ever used.
     */
    private void updateExistingActionEnablement()
    {        
        if (_actionsPanel.getSelectedActionCount() == 0)
        {
            _actionGroup.setEnabled(true);
            _actionGroup.setValidate(true);
            _actionGroup.setRequired(true);
        }
        else
        {
            _actionGroup.setValue(null);
            _actionGroup.setEnabled(false);
            _actionGroup.setRequired(false);
            _actionGroup.setValidate(false);            
        }
    }

    /**
     * A group marked as simple-SLC is loaded into the panel, and any other group goes into the
     * list. Lookups happen only for saved SLCs or when the monitor flag is set. Either way the
     * list ends up disabled here, and setMode enables it again in EDIT mode when isExistAction is
     * true.
     */
    @Override
    public void onDataSet(FormEvent e)
    {
        super.onDataSet(e);        
        
        SLC slc = (SLC) ((Form) e.getSource()).getData();
        ActionGroup actionGroup = null;
        if(slc.isSaved() || _isMonitorthisRequest)
        {
        	actionGroup = SimpleSLC.getActionGroup(slc);
        }
                
        if ((slc.isSaved() || _isMonitorthisRequest) && actionGroup != null && actionGroup.isSimpleSLC())
        {
            _actionsPanel.setValue(actionGroup);            
            _actionGroup.setValue(null, true);            
            isExistAction = false;
        }
        else
        {
            _actionsPanel.setValue(null);            
            _actionGroup.setValue(actionGroup, true);
            isExistAction = true;
        }
        
        _actionGroup.setEnabled(false);
        _actionGroup.setValidate(false);
        
        updateSummary();
        // In view mode the list's viewer is restyled from a hyperlink button to grey text.
        if (getForm().getMode() == FormMode.VIEW)
        {
            _actionGroup.getViewer().getComponent().removeStyle(Style.HYPERLINK_BUTTON);
            _actionGroup.getViewer().getComponent().setStyle(new InlineStyle("color:rgb(119, 119, 119);"));
        }        
    }

    /**
     * The summary shows the list's group name when one is set; otherwise the panel supplies its
     * own summary.
     */
    private void updateSummary()
    {
        ActionGroup actionGroup = (ActionGroup)_actionGroup.getValue();
        if(actionGroup != null)
        {
        	getSummary().add("ActionGroup");
            getSummary().setSummary("ActionGroup", actionGroup.getName());
        }
        else
        {
        	_actionsPanel.updateSummary();
        }
    }
    
    /**
     * All problems are collected into one exception and thrown at the end, so the user sees every
     * reason together. The name check runs only when the list is disabled, that is, when a new
     * group will be created. An exact, case-sensitive match with an existing non-simple group
     * marks the name field and adds an error.
     */
    void validate(Field<?> nameField) throws ValidationException
    {
        ValidationException e = new ValidationException();
        
        String name = (String) nameField.getValue();
        
        if (_actionGroup.isEnabled())
        {
            if (_actionGroup.getValue() == null)
            {
                e.addReason(Messages.AT_LEAST_ONE_ACTION_IS_REQUIRED);
            }
        }
        else
        {
            try
            {
                _actionsPanel.validate();
            }
            catch (ValidationException cause)
            {
                e.add(cause);
            }
        }
        
        //ActionGroup name
        if (name != null)
        {
            if (!isExistAction())
            {
                List<ActionGroup> actionGroups = ActionGroup.select().where(ActionGroup.SIMPLE_SLC.isNull().or(ActionGroup.SIMPLE_SLC.isFalse())).execute();
                for (ActionGroup actionGroup : actionGroups)
                {
                    if (name.equals(actionGroup.getName()))
                    {
                        String msg = AppMessages.UNIQUENESS_CONSTRAINT_VIOLATION.args(ActionGroup.DEFINITION.getName(), ActionGroup.NAME.getLabel(), name).translate();
                        nameField.setError(msg);
                        e.add(new ValidationException(msg));
                    }
                }
            }
        }
        
        if (!e.isEmpty()) throw e;
    }
    
    /**
     * In EDIT mode the list is enabled again if onDataSet put an existing group there.
     */
    public void setMode(FormMode mode) 
    {
        super.setMode(mode);
        if(mode == FormMode.EDIT && isExistAction)
        {
            _actionGroup.setEnabled(true);
            _actionGroup.setValidate(true);
        }
    }
    
    /**
     * This reports the list's enabled state, not the isExistAction field.
     */
    boolean isExistAction()
    {
        return _actionGroup.isEnabled();
    }

	/**
	 * Call this before data is set, since onDataSet reads the flag.
	 */
	public void setIsMonitorthisRequest(boolean flag) 
	{
		_isMonitorthisRequest = flag;
	}
}
