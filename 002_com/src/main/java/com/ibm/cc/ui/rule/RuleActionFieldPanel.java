/*
 * Wraps a RuleActionField in a panel that shows either the dropdown or, once an action group is
 * chosen, a bordered summary of that group with a close button that clears the choice. A new field
 * value or setValue calls updateDescription, which rebuilds the summary and swaps it in for the
 * dropdown; a null value swaps back. Value, validation and listeners are delegated to the inner
 * field, and setMode shows the close button and the create link only in EDIT mode.
 */
package com.ibm.cc.ui.rule;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.generated.Action;
import com.ibm.cc.ui.action.ActionGroupModule;
import com.ibm.cc.ui.misc.field.EntityFieldGroup;
import com.ibm.cc.ui.misc.form.SummaryUtil;
import com.ibm.cc.util.SecurityUtil;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.ui.BorderPanel;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.IconButton;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.Spacer;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.app.Application;
import com.ibm.tenx.ui.app.Module;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.misc.CreateLink;
import com.ibm.tenx.ui.misc.IconDefinition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RuleActionFieldPanel extends AbstractActionField {
  EntityFieldGroup parent;
  private Label actionLabel;
  private VerticalPanel actionPanel;
  private VerticalPanel actionDescription;
  private IconButton actionDeleteButton;
  private CreateLink newActionLink;
  protected RuleActionField actionField;
  protected BorderPanel actionDescriptionPanel;

  public RuleActionFieldPanel(EntityFieldGroup parent, String label, String placeHolder,
      boolean required) {
    this.parent = parent;
    initPanel(label, placeHolder, required);
  }

  /**
   * Builds top to bottom: spacer, bold label, select field, hidden summary panel and, when
   * canCreateAction allows, a link for creating a new action group.
   */
  protected void initPanel(String label, String placeHolder, boolean required) {
    actionDescriptionPanel = new BorderPanel();
    actionDescriptionPanel.addStyle("CALENDAR_DESCRIPTION");

    actionDeleteButton = new IconButton(new Icon(IconDefinition.CLOSE_CANCEL_ERROR));
    actionDeleteButton.addStyle("CALENDAR_X_BUTTON");
    actionDeleteButton.addActionListener(new ActionListener() {
      private static final long serialVersionUID = 1L;

      @Override
      public void onActionPerformed(ActionEvent e) {
        clearSelection();
      }
    });

    actionDescription = new VerticalPanel();
    actionDescription.addStyle("CALENDAR_DESCRIPTION_PANEL");
    actionDescriptionPanel.setWest(actionDescription);
    actionDescriptionPanel.setEast(actionDeleteButton);
    // Hidden until a group is chosen, so the dropdown shows first.
    actionDescriptionPanel.setVisible(false);

    actionPanel = new VerticalPanel();
    actionPanel.add(new Spacer(0, 20));
    actionField = new RuleActionField(label, placeHolder, required);
    // Any new value, including one the user picks, rebuilds the summary; null brings the dropdown
    // back.
    actionField.addValueListener(new ValueListener() {
      private static final long serialVersionUID = 1L;

      @Override
      public void onValueChanged(ValueEvent e) {
        updateDescription((ActionGroup) actionField.getValue());
      }
    });
    actionLabel = new Label(label, Style.STRONG);
    actionLabel.setWidth(620);
    actionPanel.add(actionLabel);
    actionPanel.add(new Spacer(0, 10));
    actionPanel.add(actionField);
    actionPanel.add(actionDescriptionPanel);

    if (canCreateAction()) {
      Module actionModule = Application.currentApplication().getModule(ActionGroupModule.class);
      newActionLink = new CreateLink(Messages.CREATE_A_NEW_ACTION, actionModule, actionField);
      actionPanel.add(newActionLink);
    }

    add(actionPanel);
  }

  @Override
  public void addValueListener(ValueListener l) {
    actionField.addValueListener(l);
  }

  @Override
  public void validate() throws ValidationException {
    actionField.validate();
  }

  @Override
  public ActionGroup getValue() {
    return (ActionGroup) actionField.getValue();
  }

  /**
   * A value not among the items is added first so the field can select it; null skips the add
   * because hasItem treats it as present.
   */
  @Override
  public void setValue(ActionGroup value) {
    if (hasItem(value)) {
      actionField.setValue(value);
    } else {
      actionField.addItem(value);
      actionField.setValue(value);
    }
    updateDescription(value);
  }

  private boolean hasItem(ActionGroup value) {

    if (value == null)
      return true;

    Collection<ActionGroup> items = actionField.getItems();
    // With no items at all, any non-null value counts as missing and is added.
    if (items == null || items.size() == 0)
      return false;

    for (ActionGroup item : items) {
      // Matching is by name only, so another instance with the same name counts as present.
      if (item.getName().equals(value.getName()))
        return true;
    }
    return false;
  }

  @Override
  public void setMode(FormMode mode) {
    if (FormMode.EDIT.equals(mode)) {
      actionDeleteButton.setVisible(true);
      if (newActionLink != null)
        newActionLink.setVisible(true);
    } else {
      actionDeleteButton.setVisible(false);
      if (newActionLink != null)
        newActionLink.setVisible(false);
    }
  }

  public void setRequired(boolean required) {
    actionField.setRequired(required);
  }

  private void updateDescription(ActionGroup ag) {

    if (ag == null) {
      showDropdown();
    } else {
      actionDescription.removeAll();
      Label nameLabel = new Label(ag.getName());
      nameLabel.addStyle(Style.BOLD);
      nameLabel.setMarginBottom(10);
      actionDescription.add(nameLabel);

      // Fixed display order of action types; actions of any other type are not summarised.
      List<Action.Type> actionType = new ArrayList<>();
      actionType.add(Action.Type.RAISE_AN_ALERT);
      actionType.add(Action.Type.SEND_EMAIL);
      actionType.add(Action.Type.GENERATE_SNMP_TRAP);
      actionType.add(Action.Type.EXECUTE_OS_COMMAND);
      actionType.add(Action.Type.EXECUTE_SERVER_COMMAND);

      Map<Action.Type, com.ibm.cc.model.Action> actions = new HashMap<>();
      // Keyed by type, so if a group holds two actions of one type only the last one iterated is
      // shown.
      for (com.ibm.cc.model.Action action : ag.getActions()) {
        actions.put(action.getTypeEnum(), action);
      }

      for (Action.Type type : actionType) {
        if (actions.containsKey(type)) {
          for (SummaryUtil.SummaryItem item : actions.get(type).getSummaryItems()) {
            actionDescription.add(addSummaryPanel(item.getKey(), item.getValue(), item.isIndent()));
          }
        }
      }

      showDescription();
    }
  }

  private FlowPanel addSummaryPanel(Object label, Object value, boolean indent) {
    FlowPanel fp = new FlowPanel();

    Label l = new Label(label);
    l.addStyle(Style.LABEL);
    l.setMarginRight(10);
    fp.add(l);

    // Boolean values show as the localized yes/no text; anything else goes to the Label as is.
    if (value instanceof Boolean) {
      l = new Label(((Boolean) value).booleanValue() ? UIMessages.YES : UIMessages.NO);
    } else {
      l = new Label(value);
    }
    l.addStyle(Style.BOLD);

    fp.add(l);

    if (indent) {
      fp.addStyle("INDENT");
    }

    return fp;
  }

  /**
   * Empties the summary as well, so no stale summary remains for the next selection.
   */
  protected void clearSelection() {
    actionField.setValue(null, true);
    actionDescription.removeAll();
    showDropdown();
  }

  protected void showDropdown() {
    actionDescriptionPanel.setVisible(false);
    actionField.setVisible(true);
  }

  protected void showDescription() {
    actionDescriptionPanel.setVisible(true);
    actionField.setVisible(false);
  }

  private boolean canCreateAction() {
    // True only when the current page is itself an Application and SecurityUtil allows creating
    // action groups.
    return (Object) Application.currentPage() instanceof Application
        && SecurityUtil.canCreate(ActionGroup.DEFINITION);
  }

  @Override
  public boolean isExistAction() {
    return true;
  }

  @Override
  public List<SummaryUtil.SummaryItem> getSummary() {
    // Always one item under the primary action key, holding the group name or null when nothing is
    // selected.
    List<SummaryUtil.SummaryItem> summary = new ArrayList<>();
    if (getValue() != null) {
      summary.add(new SummaryUtil.SummaryItem(Messages.PRIMARY_ACTION.translate(),
          getValue().getName(), false));
    } else {
      summary.add(new SummaryUtil.SummaryItem(Messages.PRIMARY_ACTION.translate(), null, false));
    }
    return summary;
  }
}
