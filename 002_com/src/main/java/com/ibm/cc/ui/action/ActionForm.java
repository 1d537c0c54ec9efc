package com.ibm.cc.ui.action;

import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.EmailRecipient;
import com.ibm.cc.model.EmailTemplate;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.generated.Action;
import com.ibm.cc.svc.action.CreateActionInternalService;
import com.ibm.cc.svc.action.UpdateActionInternalService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.i18n.Message;
import com.ibm.tenx.db.EntityOperation;
import com.ibm.tenx.ui.CheckBox;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.HoverHelp;
import com.ibm.tenx.ui.HoverHelpIcon;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.FormMode;

import java.util.Set;

/**
 * Form part for configuring a single action (e.g. Send Email Notification)
 * on an ActionGroup.  Each action subclass of this class provides the fields that 
 * must be filled in for that action.
 */
abstract class ActionForm
  extends VerticalPanel
  implements ValueListener
{
  /*
   * Constructors
   * ------------------------------------------------------------
   * ------------------------------------------------------------
   */
  
  protected ActionForm (Action.Type type, Object label)
  {
    // Delegates with no content padding and no hover help.
    this (type, label, 0);    
  }
  
  protected ActionForm (Action.Type type, Object label, int contentPadding)
  {
    this (type, label, contentPadding, null);
  }
  
  /**
   * The checkbox is always added before the content panel, so the header sits above the fields;
   * both go through super.add because this class's add redirects into the content panel.
   */
  protected ActionForm (Action.Type type, Object label, int contentPadding, Message help)
  {
    _type = type;
    _help = help;
    
    // setup enabled checkbox
    
    _enabled = new CheckBox (label);
    // The checkbox starts disabled; only setMode with a non-VIEW mode enables it, so a form that
    // never gets a mode stays read-only.
    _enabled.setEnabled (false);
    // This form listens to its own checkbox so the content panel follows the checked state.
    _enabled.addValueListener (this);
        
    _checkBoxPanel = new HorizontalPanel ();
    _checkBoxPanel.add (_enabled);
    
    // The help icon is only added when help text is given; a null message yields a plain checkbox
    // row.
    if (_help != null)
    {
      HoverHelp helpComponent = new HoverHelp (_help);
      helpComponent.setWidth (350);
      HoverHelpIcon hp = new HoverHelpIcon (Icon.questionMark(), helpComponent);
      hp.setMargin (2, 0, 0, 5);
      _checkBoxPanel.add (hp);
    }
    
    // Calls super.add directly: this.add is overridden to put children into the content panel,
    // which does not exist yet at this point.
    super.add (_checkBoxPanel, -1);
    
    // create panel where action parameters are configured
    
    _contentPanel = new VerticalPanel ();
    _contentPanel.setPadding (contentPadding);
    // Hidden until the action is enabled; setAction and onValueChanged keep visibility equal to
    // the checkbox value.
    _contentPanel.setVisible (false);
    super.add (_contentPanel, -1);
  }
  
  /*
   * Public methods
   * ------------------------------------------------------------
   * ------------------------------------------------------------
   */
  
  void setAction (com.ibm.cc.model.Action action)
  {
    _action = action;

    // A null action, or a disabled one, leaves the checkbox unchecked.
    _enabled.setValue (_action != null && _action.isEnabled());
    // Fields are cleared before init so values from a previously shown action never leak into the
    // next one.
    clear ();
    
    if (_action != null)
    {
      init (_action);
    }
    
    // Set directly because setValue is not followed by fireValueChanged here, so onValueChanged
    // may not run.
    _contentPanel.setVisible (_enabled.getValue ());
  }
  
  com.ibm.cc.model.Action getUnsavedAction()
  {
    // Null only when no action was set and the box is unchecked; an existing action that was
    // unchecked still yields an action with enabled false.
    if (_action == null && ! _enabled.getValue ())
    {
      return null;
    }
    
    EmailTemplate emailTemplate = getEmailTemplate ();
    
    ControlCenterUser from = null;
    Set<EmailRecipient> recipients = null;
    String subject = null;
    String body = null;
    
    if (emailTemplate != null)
    {
      from = emailTemplate.getFrom ();
      if (from != null)
      {
        // The sender is refetched so the new template refers to a current copy of the user rather
        // than the one held by the form.
        from = (ControlCenterUser) from.refetch (false);
      }
      recipients = emailTemplate.getRecipients ();
      subject = emailTemplate.getSubject ();
      body = emailTemplate.getBody ();
    }
    
    // Builds a new entity with create rather than a service, so nothing is persisted and the
    // stored action is replaced with this unsaved one.
    _action = create (
      _type.getCode (),
      _enabled.getValue (),
      getAlertSeverity (),
      getServerToExecuteCommand (),
      getData (),
      from,
      recipients,
      subject,
      body);
    
    return _action;
  }
  
  protected com.ibm.cc.model.Action create (
    String type, 
    boolean enabled, 
    Integer alertSeverity, 
    Server serverToExecuteCommand, 
    String actionData, 
    ControlCenterUser from, 
    Set<EmailRecipient> recipients, 
    String subject, 
    String body)
  {
    com.ibm.cc.model.Action action = (com.ibm.cc.model.Action) com.ibm.cc.model.Action.DEFINITION.newInstance ();
    
    action.setType (type);
    action.setEnabled (enabled);
    action.setAlertSeverity (alertSeverity);
    action.setServerToExecuteCommand (serverToExecuteCommand);
    action.setActionData (actionData);
    
    // Only SEND_EMAIL actions get a template; for other types the email arguments are ignored.
    if (action.getTypeEnum () == Action.Type.SEND_EMAIL)
    {
      EmailTemplate template = EmailTemplate.newInstance ();
      template.setFrom (from);
      template.setRecipients (recipients);
      template.setSubject (subject);
      template.setBody (body);
      action.setEmailTemplate (template);
    }
    return action;
  }
  
  com.ibm.cc.model.Action getAction ()
    throws ValidationException
  {
    // return null if action was not previously set and not selected in this form
    
    if (_action == null && ! _enabled.getValue ())
    {
      return null;
    }
    
    EmailTemplate emailTemplate = getEmailTemplate ();
    
    ControlCenterUser from = null;
    Set<EmailRecipient> recipients = null;
    String subject = null;
    String body = null;
    
    if (emailTemplate != null)
    {
      from = emailTemplate.getFrom ();
      if (from != null)
      {
        from = (ControlCenterUser) from.refetch (false);
      }
      recipients = emailTemplate.getRecipients ();
      subject = emailTemplate.getSubject ();
      body = emailTemplate.getBody ();
    }
    
    try
    {
      // Saved actions are refetched and updated against their modification date as the version;
      // anything else, including an unsaved action from getUnsavedAction, is created anew.
      if (_action != null && _action.isSaved ())
      {
        _action = _action.refetch (false);
        UpdateActionInternalService svc = (UpdateActionInternalService) UpdateActionInternalService.FACTORY.newInstance ();
        // the update is done in a transient context
        ((EntityOperation) svc).setTransient (true);
        svc.update (
          _action,
          _action.getModificationDate (),
          _type.getCode (),
          _enabled.getValue (),
          getAlertSeverity (),
          getServerToExecuteCommand (),
          getData (),
          from,
          recipients,
          subject,
          body,
          false);
      }
      else
      {
        CreateActionInternalService svc = (CreateActionInternalService) CreateActionInternalService.FACTORY.newInstance ();
        // the create is done in a transient context
        ((EntityOperation) svc).setTransient (true);
        _action = svc.create (
          _type.getCode (),
          _enabled.getValue (),
          getAlertSeverity (),
          getServerToExecuteCommand (),
          getData (),
          from,
          recipients,
          subject,
          body,
          false);
      }
    }
    catch (ValidationException e)
    {
      // Rethrown as is so its messages reach the form unchanged; other service failures are
      // wrapped so callers only need to handle ValidationException.
      throw e;
    }
    catch (BaseException e) 
    {
      throw new ValidationException (e);
    }
    
    return _action;
  }
  
  /**
   * Set the form mode (View/Edit/Create). 
   */
  public void setMode (FormMode mode)
  {
    // Any mode other than VIEW, including create and edit, makes the checkbox editable.
    if (FormMode.VIEW == mode)
    {
      _enabled.setEnabled (false);
    }
    else
    {
      _enabled.setEnabled (true);
    }
  }
  
  boolean isSelected ()
  {
    return _enabled.getValue ();
  }
  
  /*
   * VerticalPanel methods
   * ------------------------------------------------------------
   * ------------------------------------------------------------
   */
  
  @Override
  public void add (Component c, int index)
  {
    // add children to the panel where action parameters are configured
    _contentPanel.add (c, index);
  }
  
  /*
   * ValueListener methods
   * ------------------------------------------------------------
   * ------------------------------------------------------------
   */
  
  /**
   * Fired when the state of the checkbox is changed. 
   *
   * @see ValueListener
   */
  public void onValueChanged (ValueEvent e)
  {
    // Keeps the parameter fields shown only while the action is checked.
    _contentPanel.setVisible (_enabled.getValue ());
  }
  
  /**
   * Add a {@link ValueListener} to the checkbox so that a ValueEvent is
   * fired when the checkbox state changes.
   * 
   * @param l the listener
   */
  public void addValueListener (ValueListener l)
  {
    _enabled.addValueListener (l);
  }
  
  /*
   * Methods with default implementation to override as needed
   * ------------------------------------------------------------
   * ------------------------------------------------------------
   */
  
  /**
   * The alert severity argument to pass into {@link #create}. 
   */
  protected Integer getAlertSeverity ()
  {
    return null;
  }
  
  /**
   * The serverToExecuteCommand argument to pass into {@link #create}. 
   */
  protected Server getServerToExecuteCommand ()
  {
    return null;
  }
  
  /**
   * The {@link EmailTemplate} argument to pass into {@link #create}.
   */
  protected EmailTemplate getEmailTemplate ()
  {
    return null;
  }
  
  /**
   * The actionData argument to pass into {@link #create},
   * contains the action specific data.
   */
  protected String getData ()
  {
    return null;
  }
  
  /*
   * Methods required for subclasses to implement
   * ------------------------------------------------------------
   * ------------------------------------------------------------
   */
  
  /**
   * Clear all fields for this action form (i.e. when the action group being edited changes).
   */
  protected abstract void clear ();
  
  /**
   * Initialize this action form to match the provided action (guaranteed not to be null).
   */
  protected abstract void init (com.ibm.cc.model.Action action);
  
  /**
   * Validate the values of the fields in this action form.
   * If a field in the form is incorrectly filled out throw a {@link ValidationException}.
  */
  protected abstract void validate ()
    throws ValidationException;
  
  /**
   * Select this action and notify the checkbox listeners.
   */
  public void select ()
  {
    // setValue alone is not followed by notification here, so the event is fired explicitly to
    // update the content panel and any outside listeners.
    _enabled.setValue (true);
    _enabled.fireValueChanged ();
  }
  
  /*
   * Instance variables
   * ------------------------------------------------------------
   * ------------------------------------------------------------
   */
  
  private Action.Type _type;
  private Message _help;
  
  private CheckBox _enabled;
  
  private HorizontalPanel _checkBoxPanel;
  
  private VerticalPanel _contentPanel;
  
  private com.ibm.cc.model.Action _action;
}
