/*
 * Builds the editing form for an action group: name and description fields, a panel of selectable
 * actions, and a roles group. Validation combines the base field checks with the actions panel's
 * own check, and shows an error icon when the panel check fails. On save, the create and update
 * paths read the field values and the actions gathered by the panel, then call the internal
 * action-group services. This form listens to the panel, so the error icon follows the number of
 * selected actions as the user changes them, before any save.
 */
package com.ibm.cc.ui.action;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Action;
import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.Role;
import com.ibm.cc.svc.actiongroup.CreateActionGroupInternalService;
import com.ibm.cc.svc.actiongroup.UpdateActionGroupInternalService;
import com.ibm.cc.ui.misc.form.CCEntityForm;
import com.ibm.cc.ui.misc.form.FormUtil;
import com.ibm.cc.ui.role.RolesGroup;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.svc.CreateService;
import com.ibm.tenx.db.svc.UpdateService;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.HoverHelpIcon;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormData;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldGroup;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * CC Form for an ActionGroup - specific to the {@link ActionsPanel}.
 */
public class ActionGroupForm
  extends CCEntityForm
  implements ValueListener
{

  /*
   * Form methods
   * ------------------------------------------------------------
   * ------------------------------------------------------------
   */
  
  public ActionGroupForm ()
  {
    super (ActionGroup.DEFINITION, Form.FormStyle.PLAIN);
    setPreferredWidth (850);
    setPreferredHeight (600);    

    addGroup (UIMessages.EDIT_OBJECT.args (Action.DEFINITION.getName ()));
    
    Field<?> name = addField (ActionGroup.NAME, true);
    name.getEditor ().getComponent ().setTooltip (Messages.ACTION_NAME_IS_REQUIRED);
      
    Field<?> description = addField (ActionGroup.DESCRIPTION, true);
    description.getEditor ().getComponent ().setTooltip (Messages.ACTION_DESCRIPTION_IS_OPTIONAL);

    addExpandAndCollapseAllLinks ();
    
    // The group is kept so validate can expand it when the action check fails, and so its summary
    // can be handed to the actions panel.
    _actionsFieldGroup = addGroup (Messages.WHAT_ACTIONS_DO_YOU_WANT_TO_EXECUTE, 1);
    
    Label l = new Label (Messages.CHOOSE_ONE_OR_MORE_OF_THE_FOLLOWING_ACTIVITIES_FOR_THIS_ACTION);
    
    HorizontalPanel hp = new HorizontalPanel (10);
    hp.add (l);

    // Starts hidden; validate shows it when the action check fails, and onValueChanged shows it
    // whenever no action is selected.
    _errorIndicator = new HoverHelpIcon (Icon.error (), Messages.AT_LEAST_ONE_ACTION_IS_REQUIRED);
    _errorIndicator.setVisible (false);
    hp.add (_errorIndicator);

    hp.setMarginBottom (10);
    this.add (hp);
    
    // The panel gets this form and the actions group's summary; registering this form as its
    // listener lets the error icon track selection changes.
    _actions = new ActionsPanel (this, _actionsFieldGroup.getSummary (), false, true);
    _actions.addValueListener (this);
    this.add (_actions);
            
    include (ActionGroup.ACTIONS);
    
    addGroup ("roles", new RolesGroup (ActionGroup.DEFINITION, ActionGroup.ROLES, ActionGroup.VISIBILITY));

    // Edit and delete are enabled only for groups whose SIMPLE_SLC is null or false, so groups
    // with SIMPLE_SLC true cannot be edited or deleted here.
    setActionEnable (getEditAction (), ActionGroup.SIMPLE_SLC.isNull ().or (ActionGroup.SIMPLE_SLC.isFalse ()));
    setActionEnable (getDeleteAction (), ActionGroup.SIMPLE_SLC.isNull ().or (ActionGroup.SIMPLE_SLC.isFalse ()));
    
    // The save action can be absent, so it is checked before being relabelled.
    if (getSaveAction() != null)
    {
      getSaveAction().setText(UIMessages.SAVE_X.args(Action.DEFINITION.getName()));
    }
    
    addListener (new FormUtil ());
  }
  
  @Override
  public void validate (FormData data) throws ValidationException
  {
    // All failures are collected into one exception, so field errors and action errors are
    // reported together instead of stopping at the first.
    ValidationException e = new ValidationException ();
    
    try
    {
      // use base class validation for the other fields
      super.validate (data);
    }
    catch (ValidationException cause)
    {
      e.add (cause);
    }
    
    // the actions are not in a field group so they can't participate in the standard field-based
    // validation framework, so validate them here
    
    try
    {
      _actions.validate ();
      
      // A passing check hides any indicator left over from an earlier failed save.
      _errorIndicator.setVisible (false);
    }
    catch (ValidationException cause)
    {
      // expand the actions field group so the error message is visible
      expandGroup (_actionsFieldGroup);
      _errorIndicator.setVisible (true);
      e.add (cause);
    }
    
    // The exception is thrown only if at least one of the two checks added a cause.
    if (! e.isEmpty ())
    {
      throw e;
    }
  }
  
  /**
   * Appends each added reason that allReasons does not already hold, keeping the first copy; for
   * example [a, b] plus [b, c] gives [a, b, c]. If either list is null, nothing happens.
   */
  private void addReasons (List<String> allReasons, List<String> addedReasons)
  {
    if (allReasons != null && addedReasons != null)
    {
      for (String add : addedReasons)
      {
        if (! allReasons.contains (add))
        {
          allReasons.add (add);
        }
      }
    }
  }
  
  @Override
  protected void setData (FormData data, Component parent)
  {
    super.setData (data, parent);

    // re-apply the current mode after the data is set
    setMode(getMode());
  }
  
  /*
   * Create/Update methods
   * ------------------------------------------------------------
   * ------------------------------------------------------------
   */
  
  @Override
  protected Entity executeCreate (CreateService<Entity> svc)
  	throws BaseException
  {
    String name = (String)getValue (ActionGroup.NAME);
    String description = (String)getValue (ActionGroup.DESCRIPTION);
    // Actions come from the panel rather than from a field value, because the panel holds the
    // actions the user configured.
    Collection<Action> actions = _actions.getActions ();
    Collection<Role> roles = (Collection<Role>) getValue (ActionGroup.ROLES);
    // The cast unboxes the value, so a null visibility throws NullPointerException before the
    // service is called.
    int visibility = (Integer) getValue (ActionGroup.VISIBILITY);
    
    return ((CreateActionGroupInternalService)svc).create (name, description, actions, roles, visibility, true);    
  }

  @Override
  protected void executeUpdate (UpdateService<Entity> svc, Entity entity)
  	throws BaseException 
  {
    ActionGroup actionGroup = (ActionGroup)entity;
    
    // The modification date is read before the update and passed to the service as the version
    // argument.
    Object version = actionGroup.getModificationDate ();

    // The name is not read on update; only the description, actions, roles and visibility are
    // sent.
    String description = (String)getValue (ActionGroup.DESCRIPTION);
    Set<Action> actions = _actions.getActions();
    Collection<Role> roles = (Collection<Role>) getValue (ActionGroup.ROLES);
    int visibility = (Integer) getValue (ActionGroup.VISIBILITY);
    
    // execute the update
    
    ((UpdateActionGroupInternalService)svc).update (
        actionGroup,
        version,
        description,
        actions,
        visibility,
        roles,
        true);
       
    // After the service returns, the entity gets a fresh modification date, is committed, and then
    // its parents are marked valid, in that order.
    actionGroup.setModificationDate(new Date());
    actionGroup.commit();
    actionGroup.markParentsValid ();
  }
  
  /*
   * ValueListener
   * ------------------------------------------------------------
   * ------------------------------------------------------------
   */
  
  public void onValueChanged (ValueEvent e)
  {
    // dynamically hide/show the error indicator next to the "what actions...?"
    // prompt so people can see immediately without submitting the form
    // that at least one action is required
    
    _errorIndicator.setVisible (_actions.getSelectedActionCount() == 0);
  }
  
  /*
   * Instance Members
   * ------------------------------------------------------------
   * ------------------------------------------------------------
   */
  
  protected ActionsPanel _actions;
  protected FieldGroup _actionsFieldGroup;
  protected HoverHelpIcon _errorIndicator;
}
