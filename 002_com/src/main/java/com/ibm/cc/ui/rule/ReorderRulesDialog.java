/*
 * Shows the rules of one data visibility group as a list of panels, in the order
 * Rule.getRulesInOrder returns, and lets the user reorder them by dragging a rule's label onto
 * another panel or with the up, down, top and bottom buttons. Each reorder goes through move or
 * moveBottom, which reposition the panel in _rulePanels, give the moved rule a new priority, keep
 * priorities strictly increasing down the list and renumber the labels. Changes are made on the
 * in-memory Rule objects and flagged per panel; only OK saves the flagged rules and commits.
 */
package com.ibm.cc.ui.rule;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Rule;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.ui.CellLayoutData;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.ErrorMessage;
import com.ibm.tenx.ui.FocusPanel;
import com.ibm.tenx.ui.Grid;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.IconButton;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.DropEvent;
import com.ibm.tenx.ui.event.DropListener;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.window.Acknowledgement;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.Dialog;

import java.util.List;

/**
 * Dialog for reordering rules.
 */
class ReorderRulesDialog extends Dialog {

  /**
   * Child order is the displayed order, and every helper casts each child to RulePanel.
   */
  private VerticalPanel _rulePanels;

  ReorderRulesDialog(DataVisibilityGroup dvg) {
    super(Messages.REORDER_RULES, 500, 600, true, Buttons.OK_CANCEL);
    VerticalPanel content = new VerticalPanel();
    content.add(new Label(Messages.DRAG_RULES_TO_REORDER_PRIORITIES));

    _rulePanels = new VerticalPanel();
    List<Rule> rules = Rule.getRulesInOrder(dvg);
    int ruleNum = 1;
    for (Rule rule : rules) {
      _rulePanels.add(new RulePanel(ruleNum, rule));
      ruleNum++;
    }

    // ruleNum still being 1 means the group had no rules, so an error replaces the content and OK
    // is disabled.
    if (ruleNum == 1) {
      setContent(new ErrorMessage(Messages.NO_X_FOUND));
      getOkayButton().setEnabled(false);
    } else {
      // The first panel hides its up and top buttons and the last its down and bottom buttons; a
      // single rule gets both.
      content.add(_rulePanels);
      ((RulePanel) _rulePanels.getComponent(0)).setFirst(true);
      ((RulePanel) _rulePanels.getComponent(_rulePanels.getComponentCount() - 1)).setLast(true);
      _rulePanels.getComponent(0).focus();

      setContent(content);
    }
  }

  @Override
  protected void doOkay() {
    boolean updated = false;
    for (Component c : _rulePanels.getComponents()) {
      RulePanel rulePanel = (RulePanel) c;
      if (rulePanel.isUpdated()) {
        Rule rule = rulePanel.getRule();
        // Only panels changed through setPriority are saved; the priority is read first so it can
        // be set on the instance refetch returns.
        int priority = rule.getPriority();
        rule = rule.refetch(false);
        rule.setPriority(priority);
        PersistenceSession.currentSession().saveOrUpdate(rule);
        updated = true;
      }
    }

    // Commits only when something was saved; with no changes the dialog just closes.
    if (updated) {
      PersistenceSession.currentSession().commit();
      super.doOkay();
      Acknowledgement.show(UIMessages.CHANGES_SAVED);
    } else {
      close();
    }
  }

  /**
   * Relabels 1..n by position and resets first/last button state, since every panel between the
   * old and new spot shifts.
   */
  private void reorderRuleNumbers() {
    int ruleNum = 1;
    int lastRuleNum = _rulePanels.getComponentCount();
    for (Component c : _rulePanels.getComponents()) {
      RulePanel rulePanel = (RulePanel) c;
      rulePanel.setRuleNum(ruleNum);
      rulePanel.setFirst(ruleNum == 1);
      rulePanel.setLast(ruleNum == lastRuleNum);
      ruleNum++;
    }
  }

  /**
   * Places move directly above inFrontOf with a lower priority. Example: priorities 10, 20, 30,
   * third moved in front of second: index 1, before2Priority 10, min(20 - (10 - 20) / 2, 19) =
   * min(25, 19) = 19, giving 10, 19, 20.
   */
  private void move(RulePanel move, RulePanel inFrontOf) {
    int before1Priority = inFrontOf.getPriority();
    // Used when inFrontOf is at the top: ten below its priority but never under 1, so 25 gives 15
    // and 5 gives 1.
    int newPriority = Math.max(before1Priority - 10, 1);

    // Keep the move priority as close as possible to the original priority but don't move it to a
    // number > the one it was moved in front of.
    int index = _rulePanels.indexOf(inFrontOf);
    if (index > 0) {
      int before2Priority = ((RulePanel) _rulePanels.getComponent(index - 1)).getPriority();
      newPriority = Math.min(before1Priority - ((before2Priority - before1Priority) / 2), //
          before1Priority - 1);
    }

    // Move the panel to its new location.
    _rulePanels.remove(move);
    // Looked up again because removing a panel above inFrontOf shifts its index down by one.
    index = _rulePanels.indexOf(inFrontOf);
    _rulePanels.add(move, index);

    // Reset the priority.
    move.setPriority(newPriority);

    // Make sure the priorities are strictly increasing.
    int lastPriority = 0;
    // Raises any priority not above the previous one to previous + 1. Example: moving to the top
    // when the first priority is 1 gives max(-9, 1) = 1, so the old first becomes 2 and ties
    // cascade.
    for (Component c : _rulePanels.getComponents()) {
      RulePanel rp = (RulePanel) c;
      int rulePriority = rp.getPriority();
      if (rulePriority <= lastPriority) {
        rp.setPriority(lastPriority + 1);
      }
      lastPriority = rp.getPriority();
    }

    // Adjust the rule numbers.
    reorderRuleNumbers();
    move.focus();
  }

  private void moveUp(RulePanel rulePanel) {
    int index = _rulePanels.indexOf(rulePanel);
    if (index > 0) {
      move(rulePanel, (RulePanel) _rulePanels.getComponent(index - 1));
    }
  }

  /**
   * Moving down one means moving in front of the panel two below; the second-to-last panel has
   * none, so it goes to the bottom.
   */
  private void moveDown(RulePanel rulePanel) {
    int index = _rulePanels.indexOf(rulePanel);
    if (index == _rulePanels.getComponentCount() - 2) {
      moveBottom(rulePanel);
    } else if (index < _rulePanels.getComponentCount() - 2) {
      move(rulePanel, (RulePanel) _rulePanels.getComponent(index + 2));
    }
  }

  private void moveTop(RulePanel rulePanel) {
    int index = _rulePanels.indexOf(rulePanel);
    if (index > 0) {
      move(rulePanel, (RulePanel) _rulePanels.getComponent(0));
    }
  }

  /**
   * The last panel is read before removal; its priority plus 1000 exceeds every other, so no
   * strict-increase sweep is needed.
   */
  private void moveBottom(RulePanel rulePanel) {
    int index = _rulePanels.indexOf(rulePanel);
    if (index < _rulePanels.getComponentCount() - 1) {
      RulePanel lastRulePanel =
          (RulePanel) _rulePanels.getComponent(_rulePanels.getComponentCount() - 1);
      _rulePanels.remove(rulePanel);
      _rulePanels.add(rulePanel);
      rulePanel.setPriority(lastRulePanel.getPriority() + 1000);
      rulePanel.focus();
      reorderRuleNumbers();
    }
  }

  /**
   * One row per rule: a drop target, the numbered draggable name label, an optional description
   * and four move buttons, reading and writing priority directly on its Rule.
   */
  private final class RulePanel extends Grid implements DropListener, ActionListener {

    private FocusPanel _dropTarget;

    private int _ruleNum;
    private Rule _rule;
    private Label _label;

    private IconButton _up;
    private IconButton _down;
    private IconButton _top;
    private IconButton _bottom;

    private Component _lastButtonClicked;

    private boolean _first;
    private boolean _updated;

    private RulePanel(int ruleNum, Rule rule) {
      _ruleNum = ruleNum;
      _rule = rule;

      _dropTarget = new FocusPanel();
      _dropTarget.setStyle("ABOVE");
      _dropTarget.setEnabled(false);
      _dropTarget.addDropListener(this);
      _dropTarget.setLayoutData(new CellLayoutData(0, 0, 1, 5));
      add(_dropTarget);

      _label = new Label(ruleNum + ". " + rule.getName());
      _label.setStrong(true);
      // Only the label is draggable; onComponentDropped takes the dragged label's parent as the
      // panel to move.
      _label.setDraggable(true);
      _label.setLayoutData(new CellLayoutData(1, 0));
      add(_label);

      // The description row appears only when it is non-null and not the literal "desc".
      if (rule.getDescription() != null && !rule.getDescription().equals("desc")) {
        Label desc = new Label(rule.getDescription());
        desc.setLayoutData(new CellLayoutData(2, 0));
        add(desc);
      }

      _up = new IconButton(Icon.up(Icon.Size.LARGE), Messages.MOVE_UP);
      _up.addActionListener(this);
      _up.setLayoutData(new CellLayoutData(1, 1));
      add(_up);

      _down = new IconButton(Icon.down(Icon.Size.LARGE), Messages.MOVE_DOWN);
      _down.addActionListener(this);
      _down.setLayoutData(new CellLayoutData(1, 2));
      add(_down);

      _top = new IconButton(Icon.top(Icon.Size.LARGE), Messages.MOVE_TOP);
      _top.addActionListener(this);
      _top.setLayoutData(new CellLayoutData(1, 3));
      add(_top);

      _bottom = new IconButton(Icon.bottom(Icon.Size.LARGE), Messages.MOVE_BOTTOM);
      _bottom.addActionListener(this);
      _bottom.setLayoutData(new CellLayoutData(1, 4));
      add(_bottom);

      setColumnWidth(0, Extent.pct(95));
      setColumnWidth(1, Extent.PCT1);
      setColumnWidth(2, Extent.PCT1);
      setColumnWidth(3, Extent.PCT1);
      setColumnWidth(4, Extent.PCT1);
    }

    private boolean isUpdated() {
      return _updated;
    }

    private Rule getRule() {
      return _rule;
    }

    /**
     * Guarded by _first, which starts false, so setFirst(false) on a new panel leaves its up and
     * top buttons as created.
     */
    private void setFirst(boolean first) {
      if (first != _first) {
        _up.setVisible(!first);
        _top.setVisible(!first);
        if (first) {
          _dropTarget.addStyle(Style.FIRST);
        } else {
          _dropTarget.removeStyle(Style.FIRST);
        }
        _first = first;
      }
    }

    private void setLast(boolean last) {
      _down.setVisible(!last);
      _bottom.setVisible(!last);
    }

    private void setRuleNum(int ruleNum) {
      if (ruleNum == _ruleNum) {
        return;
      }
      _label.setText(ruleNum + ". " + _rule.getName());
      _ruleNum = ruleNum;
    }

    private int getPriority() {
      return _rule.getPriority();
    }

    /**
     * Marks the panel updated even when the value is unchanged, so doOkay will save it.
     */
    private void setPriority(int priority) {
      _rule.setPriority(priority);
      _updated = true;
    }

    @Override
    public void onComponentDropped(DropEvent e) {
      // The dragged panel goes above this one; dropping a panel onto itself does nothing.
      Component draggedLabel = e.getDragged();
      RulePanel dragged = (RulePanel) draggedLabel.getParent();
      RulePanel moveInFrontOf = this;
      if (dragged != moveInFrontOf) {
        move(dragged, moveInFrontOf);
      }
    }

    @Override
    public void focus() {
      // After a move, returns to the last pressed button if still shown, else up, then down, then
      // the panel; after moving to the top, up and top are hidden, so focus falls to down.
      if (_lastButtonClicked != null && _lastButtonClicked.isVisible()) {
        _lastButtonClicked.focus();
      } else if (_up.isVisible()) {
        _up.focus();
      } else if (_down.isVisible()) {
        _down.focus();
      } else {
        super.focus();
      }
    }

    @Override
    public void onActionPerformed(ActionEvent e) {
      // Recorded before moving so move's final focus call lands back on this button.
      _lastButtonClicked = (Component) e.getSource();
      if (_lastButtonClicked == _up) {
        moveUp(this);
      } else if (_lastButtonClicked == _down) {
        moveDown(this);
      } else if (_lastButtonClicked == _top) {
        moveTop(this);
      } else if (_lastButtonClicked == _bottom) {
        moveBottom(this);
      } else {
        throw new BaseRuntimeException();
      }
    }
  }
}
