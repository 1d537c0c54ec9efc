/*
 * Builds the actions section of a rule form: a primary action picker, then an optional
 * secondary-actions block that starts hidden and appears when a checkbox is ticked. The block
 * holds a wait time in minutes, linked criteria, and one action each for an alert that resolves
 * and one that does not. onDataSet copies the form's Rule into these widgets, and the getters read
 * them back. validate checks them together, and every value change rebuilds the summary. setMode
 * passes the mode to the action panels and hides the checkbox outside edit mode.
 */
package com.ibm.cc.ui.rule;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.Rule;
import com.ibm.cc.model.RuleCriteria;
import com.ibm.cc.ui.misc.field.EntityFieldGroup;
import com.ibm.cc.ui.misc.form.CCFormComponent;
import com.ibm.cc.ui.misc.form.SummaryUtil;
import com.ibm.cc.ui.rule.editor.NewRuleCriteriaEditor;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.ui.CheckBox;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.HoverHelpIcon;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.Spacer;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormData;
import com.ibm.tenx.ui.form.FormEvent;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.FieldGroupSummary;
import com.ibm.tenx.ui.form.field.FieldValidationException;
import com.ibm.tenx.ui.form.field.IntegerField;
import com.ibm.tenx.ui.form.field.NumberField;
import com.ibm.tenx.ui.misc.Extent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Group to hold the action(s) to conduct when a rule is triggered, and the
 * linked rule features if set.
 * 
 */
class RuleActionGroup extends EntityFieldGroup implements CCFormComponent, ValueListener {

  private static final long serialVersionUID = 1L;

  /**
   * Chooses between the embedded primary action panel and the plain action picker; it is set in
   * the constructor before addPrimaryAction reads it.
   */
  boolean _embeded = false;
  /**
   * Form handed on to the embedded primary action panel.
   */
  Form _form;

  CheckBox useSecondaryAction;
  IntegerField timeOut;
  NewRuleCriteriaPanel linkedCriteriaPanel;
  NewRuleCriteriaEditor linkedCriteria;
  VerticalPanel secondaryPanel;
  AbstractActionField primaryAction;
  RuleActionFieldPanel resolutionAction;
  RuleActionFieldPanel nonResolutionAction;

  /**
   * Order matters here. initPanel must run before the time-out, criteria and action builders,
   * which add into secondaryPanel. addValueListener runs last because it calls every child field
   * and would hit a null on any field not yet created.
   */
  RuleActionGroup(Form form, boolean embededPrimaryAction) {
    super(Messages.ACTIONS);
    _embeded = embededPrimaryAction;
    _form = form;
    addPrimaryAction();
    initTopLabels();
    initEnableCheckBox();
    initPanel();
    addTimeOutField(secondaryPanel);
    addCriteriaField(secondaryPanel);
    addResolutionAction(secondaryPanel);
    addNonResolutionAction(secondaryPanel);
    addValueListener(this);
  }

  @Override
  public void setMode(FormMode mode) {
    super.setMode(mode);
    primaryAction.setMode(mode);
    resolutionAction.setMode(mode);
    nonResolutionAction.setMode(mode);

    // Only edit mode lets the user change the linked criteria or see the enable checkbox.
    boolean visible = mode == FormMode.EDIT;

    if (linkedCriteria != null) {
      linkedCriteria.setEditable(visible);
    }
    if (useSecondaryAction != null) {
      useSecondaryAction.setVisible(visible);
    }
  }

  ActionGroup getPrimaryAction() {
    return primaryAction.getValue();
  }

  boolean isLinkRuleEnabled() {
    return useSecondaryAction.getValue();
  }

  Integer getLinkedRuleTimeout() {
    return (Integer)timeOut.getValue();
  }

  ActionGroup getResolutionActionGroup() {
    return resolutionAction.getValue();
  }

  ActionGroup getNonResolutionActionGroup() {
    return nonResolutionAction.getValue();
  }

  /**
   * Returns null unless the secondary-actions checkbox is ticked, so callers get criteria only for
   * an enabled linked rule; the editor itself may throw ValidationException while building them.
   */
  RuleCriteria getLinkedRuleCriteria() throws ValidationException {
    if (isUsingSecondaryAction()) {
      return linkedCriteria.getCriteria();
    }
    return null;
  }

  /**
   * The embedded panel gets this group as a listener directly. The other variant receives this
   * group as its owner through its constructor.
   */
  private void addPrimaryAction() {
    if (_embeded) {
      primaryAction = new EmbededActionFieldPanel(_form, true);
      primaryAction.addValueListener(this);
    } else {
      primaryAction = new RuleActionFieldPanel(this, Messages.PRIMARY_ACTION.translate(),
          Messages.SELECT_AN_ACTION_TO_BE_TAKEN_WHEN_RULE_IS_TRIGGERED.translate(), true);
    }
    add(primaryAction);
  }

  private void initPanel() {
    secondaryPanel = new VerticalPanel();
    secondaryPanel.setWidth(Extent.PCT99);
    // Hidden until the checkbox is ticked or a loaded rule has linked rules enabled.
    secondaryPanel.setVisible(false);
    secondaryPanel.setMargin(10);
    add(secondaryPanel);
  }

  private void initEnableCheckBox() {
    useSecondaryAction = new CheckBox(Messages.USE_SECONDARY_ACTIONS_);
    useSecondaryAction.setMarginLeft(10);
    useSecondaryAction.addValueListener(new ValueListener() {
      private static final long serialVersionUID = 1L;

      public void onValueChanged(ValueEvent e) {
        Boolean b = (Boolean)e.getValue();
        // A null value carries no on/off choice, so the panel and the required flags are left as
        // they are.
        if (b == null) {
          return;
        }
        // The checkbox is built before initPanel, so this guards against an event arriving before
        // the panel exists.
        if (secondaryPanel != null) {
          boolean visible = b;
          secondaryPanel.setVisible(visible);
          // The required markers on the secondary fields follow the block's visibility.
          setFieldsRequired(visible);
        }
      }
    });
    add(useSecondaryAction);
  }

  private void initTopLabels() {
    add(new Spacer(0, 20));
    HorizontalPanel hp = new HorizontalPanel();
    Label secondaryLabel = new Label(Messages.SECONDARY_ACTIONS, Style.FIELD_LABEL);
    hp.add(secondaryLabel);
    Label optionalLabel = new Label(Messages.OPTIONAL, Style.REQUIRED_FIELD_INDICATOR_TEXT);
    optionalLabel.addStyle(Style.FIELD_LABEL);
    optionalLabel.setMarginLeft(0);
    hp.add(optionalLabel);
    HoverHelpIcon helpIcon = new HoverHelpIcon(Icon.questionMark(),
        Messages.RULE_SECONDARY_ACTIONS_HELP_CONTENT);
    hp.add(helpIcon);
    hp.setMarginBottom(10);
    add(hp);
  }

  private void addResolutionAction(VerticalPanel secondaryPanel) {
    resolutionAction = new RuleActionFieldPanel(this,
        Messages.IF_THE_ALERT_RESOLVES_BEFORE_BEING_HANDLED_TAKE_THIS_ACTION.translate(),
        Messages.SELECT_AN_ACTION_TO_BE_TAKEN.translate(), false);
    secondaryPanel.add(resolutionAction);
  }

  private void addNonResolutionAction(VerticalPanel secondaryPanel) {
    nonResolutionAction = new RuleActionFieldPanel(this,
        Messages.IF_THE_ALERT_IS_NOT_RESOLVED_WHEN_TIME_EXPIRES_TAKE_THIS_ACTION.translate(),
        Messages.SELECT_AN_ACTION_TO_BE_TAKEN.translate(), false);
    secondaryPanel.add(nonResolutionAction);
  }

  private void addCriteriaField(VerticalPanel secondaryPanel) {
    Label secondaryConditionLabel =
        new Label(Messages.CONDITIONS_THAT_WOULD_TRIGGER_THE_SECONDARY_ACTIONS, Style.STRONG);
    secondaryConditionLabel.setMargin(20, 0, 10, 0);
    secondaryPanel.add(secondaryConditionLabel);

    linkedCriteria =
        new NewRuleCriteriaEditor(null, 2);
    linkedCriteriaPanel = new NewRuleCriteriaPanel(linkedCriteria);
    secondaryPanel.add(linkedCriteriaPanel);
  }

  /**
   * Toggles the required flag on the wait time and both secondary actions; the linked criteria are
   * checked in validate instead.
   */
  private void setFieldsRequired(boolean required) {
    nonResolutionAction.setRequired(required);
    resolutionAction.setRequired(required);
    timeOut.setRequired(required);
  }

  private void addTimeOutField(VerticalPanel secondaryPanel) {
    Label timeLabel =
        new Label(Messages.SELECT_AMOUNT_OF_TIME_IN_MINUTES_TO_WAIT_BEFORE_SECONDARY_ACTIONS,
            Style.STRONG);
    timeLabel.setMarginBottom(10);
    secondaryPanel.add(timeLabel);

    timeOut =
        new IntegerField(Messages.TIME_WAIT_BEFORE_SECONDARY_ACTIONS, false,
            NumberField.EditorType.SPINNER);
    timeOut.setWidth(130);
    // Default wait of 5 minutes, replaced by the stored timeout when onDataSet loads a rule with
    // linked rules enabled.
    timeOut.setValue(5);
    secondaryPanel.add(timeOut);
  }

  /**
   * Fills the widgets from the Rule the form holds. With linked rules enabled, every secondary
   * value is loaded and marked required. Otherwise the block is hidden and its widgets keep their
   * earlier contents. The summary is rebuilt even when the form holds no rule.
   */
  @Override
  public void onDataSet(FormEvent e) {
    super.onDataSet(e);

    // The event source must be a Form whose data is a Rule, or these casts throw
    // ClassCastException.
    Form form = (Form)e.getSource();
    Rule rule = (Rule)form.getData();

    if (rule != null) {
      primaryAction.setValue(rule.getActionGroup());

      // A null flag resets the checkbox to false and hides the panel; a false flag sets the
      // checkbox, hides the panel and clears the required flags.
      if (rule.isLinkedRuleEnabled() != null) {
        useSecondaryAction.setValue(rule.isLinkedRuleEnabled());

        if (rule.isLinkedRuleEnabled()) {
          secondaryPanel.setVisible(true);
          timeOut.setValue(rule.getLinkedRuleTimeout());
          linkedCriteria.setCriteria(rule.getLinkedRuleCriteria());
          resolutionAction.setValue(rule.getResolutionActionGroup());
          nonResolutionAction.setValue(rule.getNonResolutionActionGroup());
          setFieldsRequired(true);
        } else {
          secondaryPanel.setVisible(false);
          setFieldsRequired(false);
        }
      } else {
        secondaryPanel.setVisible(false);
        useSecondaryAction.setValue(false);
      }
    }
    updateSummary();
  }

  private boolean isUsingSecondaryAction() {
    // Treats a null checkbox value as unticked.
    return (useSecondaryAction.getValue() != null && useSecondaryAction.getValue());
  }

  @Override
  public Set<Attribute> getMappedAttributes() {
    HashSet<Attribute> attributes = new HashSet<Attribute>();
    attributes.add(Rule.ACTION_GROUP);
    attributes.add(Rule.LINKED_RULE_ENABLED);
    attributes.add(Rule.LINKED_RULE_TIMEOUT);
    attributes.add(Rule.LINKED_RULE_CRITERIA);
    attributes.add(Rule.RESOLUTION_ACTION_GROUP);
    attributes.add(Rule.NON_RESOLUTION_ACTION_GROUP);
    return attributes;
  }

  /**
   * Rebuilds the summary on each call, creating it on first use and clearing it afterwards, so
   * repeated value events never stack lines. For example, with secondary actions on, two criteria
   * items and the default wait, it lists the primary action, the flag, a parameters header, two
   * criteria lines, the wait as 5 followed by the translated minutes word, and the two secondary
   * actions.
   */
  private void updateSummary() {
    FieldGroupSummary sum = getSummary();

    if (sum == null) {
      sum = new FieldGroupSummary();
      setSummary(sum);
    } else {
      sum.removeAll();
    }

    SummaryUtil.addSummary(sum, primaryAction.getSummary());
    boolean useSecondary = isUsingSecondaryAction();
    SummaryUtil.addSummary(sum, Messages.USE_SECONDARY_ACTIONS, useSecondary, false);

    if (useSecondary) {
      List<SummaryUtil.SummaryItem> items = linkedCriteria.getSummaryList();
      // The parameters header appears only when the criteria editor returns at least one item;
      // each item becomes one line of its key and value joined by a space.
      if (items != null && items.size() > 0) {
        SummaryUtil.addSummary(sum, Messages.SECONDARY_ACTION_PARAMETERS, "", false);
        for (SummaryUtil.SummaryItem item : items) {
          SummaryUtil.addSummary(sum, "", "" + item.getKey() + " " + item.getValue(), false);
        }
      }
      SummaryUtil.addSummary(sum, Messages.TIME_WAIT_BEFORE_SECONDARY_ACTIONS, "" + timeOut.getValue() + " " + Messages.MINUTES.translate(), false);
      SummaryUtil.addSummary(sum, Messages.RESOLVED_ACTION, resolutionAction.getValue(), false);
      SummaryUtil.addSummary(sum, Messages.NOT_RESOLVED_ACTION, nonResolutionAction.getValue(), false);
    }
  }

  @Override
  public void addValueListener(ValueListener l) {
    primaryAction.addValueListener(l);
    useSecondaryAction.addValueListener(l);
    linkedCriteria.addValueListener(l);
    timeOut.addValueListener(l);
    resolutionAction.addValueListener(l);
    nonResolutionAction.addValueListener(l);
  }

  /**
   * Runs for each forwarded child change and keeps the summary in step with the fields.
   */
  public void onValueChanged(ValueEvent e) {
    updateSummary();
  }

  @Override
  public void validate() throws ValidationException {
    ValidationException e = new ValidationException();
    if (primaryAction.getValue() != null) {
      try {
        primaryAction.validate();
      } catch (ValidationException cause) {
        e.add(cause);
      }
    }

    if (isUsingSecondaryAction()) {
      try {
        linkedCriteria.validate();
      } catch (ValidationException cause) {
        // Also shows the criteria message on the criteria panel before adding it to the combined
        // exception.
        linkedCriteriaPanel.setParameterError(cause.getMessage());
        e.add(cause);
      }

      try {
        validateTimeOut();
      } catch (ValidationException cause) {
        e.add(cause);
      }

      // The two secondary actions are validated when either is set.
      if (resolutionAction.getValue() != null
          || nonResolutionAction.getValue() != null) {
        try {
          resolutionAction.validate();
        } catch (ValidationException cause) {
          e.add(cause);
        }

        try {
          nonResolutionAction.validate();
        } catch (ValidationException cause) {
          e.add(cause);
        }
      }
    }

    if (!e.isEmpty()) {
      throw e;
    }
  }

  /**
   * Accepts 1 through 65536 minutes. For example, 0 or 70000 marks the field with the translated
   * message and throws FieldValidationException, while 5 passes. An empty value is not reported by
   * this method.
   */
  public void validateTimeOut() throws ValidationException {
    Integer v = (Integer)timeOut.getValue();

    if (v == null) {
      return;
    }

    if (v < 1 || v > 65536) {
      String msg = Messages.INVALID_SECONDARY_ACTION_TIME_WAIT.args(v).translate();

      timeOut.setError(msg);
      throw new FieldValidationException(timeOut.getLabel(), msg);
    }
  }

  @Override
  public void setData(FormData data) {
    throw new UnsupportedOperationException();
  }
}
