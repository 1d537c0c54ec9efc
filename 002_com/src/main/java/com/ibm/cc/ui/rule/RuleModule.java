/*
 * Provides the rules module. Its content shows a title, a rule-set selector over data visibility
 * groups, and the rule table. Picking a group passes it to the table through setDvg, and the table
 * is also given the selector when it is built. Users allowed to update rules also get priority
 * buttons beside the table. getRuleTable exposes the table once the content exists.
 */
package com.ibm.cc.ui.rule;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Rule;
import com.ibm.cc.ui.misc.ControlCenterModule;
import com.ibm.cc.util.SecurityUtil;
import com.ibm.saas.core.Identifier;
import com.ibm.saas.core.Context;
import com.ibm.tenx.ui.Border;
import com.ibm.tenx.ui.CellLayoutData;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.HoverHelpIcon;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.InlineStyle;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.ListBox;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.SingleSelectField;
import com.ibm.tenx.ui.misc.BorderStyle;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.misc.ExtentType;
import com.ibm.tenx.ui.misc.Font;
import com.ibm.tenx.ui.table.InternalTable;

import java.util.List;

public class RuleModule extends ControlCenterModule {

  private static final long serialVersionUID = 1L;

  /**
   * Identifier passed to the base module together with the plural rule name.
   */
  public static final Identifier ID = new Identifier("module.Rule");

  /**
   * Both are set only when RuleContent is built; _buttons stays null for users without update
   * rights.
   */
  protected RuleTable _table;
  protected RulePriorityButtons _buttons;

  public RuleModule() {
    super(Rule.DEFINITION.getPlural(), ID);
  }

  @Override
  protected Component createContent() {
    return new RuleContent();
  }

  protected class RuleContent extends VerticalPanel {

    protected SingleSelectField<DataVisibilityGroup> _dvg;

    private RuleContent() {
      setBackgroundColor(Color.WHITE);
      HorizontalPanel titlePanel = new HorizontalPanel();
      titlePanel.setFullWidth();
      titlePanel.setWidth(Extent.FULL);

      HorizontalPanel dvgSelectionPanel = new HorizontalPanel();

      Label title = new Label(Rule.DEFINITION.getPlural(), Style.DESKTOP_TABLE_TITLE);
      title.setStyle(new InlineStyle("border-bottom-width: 0"));
      title.setMarginBottom(0);
      title.setMarginLeft(0);
      titlePanel.add(title, CellLayoutData.west());
      titlePanel.add(dvgSelectionPanel, CellLayoutData.east());

      Label dvgSet = new Label(Messages.RULE_SET);

      dvgSet.setMargin(5);
      dvgSet.setFont(new Font(0, 16));
      dvgSelectionPanel.add(dvgSet);

      // Created with no label and as required; the placeholder depends on the user's restriction,
      // set below.
      _dvg = new SingleSelectField<DataVisibilityGroup>(null, true, SingleSelectField.EditorType.LIST_BOX);
      _dvg.addStyle("DVGSET");
      _dvg.setWidth(200);
      _dvg.setMarginRight(10);
      _dvg.setFont(new Font(0, 16));

      // Populate the DVG selector with restricted dvgs
      List<DataVisibilityGroup> restrictedDvgs =
          DataVisibilityGroup.select().orderBy(DataVisibilityGroup.NAME).execute();

      for (DataVisibilityGroup dvg : restrictedDvgs) {
        _dvg.addItem(dvg, dvg.getName());
      }

      // Unrestricted users see the translated global word, upper-cased in the current locale, as
      // placeholder; restricted users get no placeholder.
      if (!ControlCenterUser.currentUser().isDvgRestricted()) {
        _dvg.setPlaceholder(Messages.GLOBAL.translate().toUpperCase(Context.currentContext().getLocale()));
      } else {
        _dvg.setPlaceholder(null);
      }

      _dvg.setMode(FormMode.EDIT);
      // The listener reads _table, which is assigned further down in this constructor; it only
      // runs on later changes of the selector.
      _dvg.addValueListener(new ValueListener() {
        @Override
        public void onValueChanged(ValueEvent e) {
          _table.setDvg((DataVisibilityGroup)_dvg.getValue());
        }
      });
      // The cast relies on the LIST_BOX editor type chosen when the field was created.
      ListBox listBox = (ListBox)_dvg.getEditor();
      listBox.setAttribute(Component.AriaAttribute.LABEL, "RuleSet ListBox");
      dvgSelectionPanel.add(_dvg);
      dvgSelectionPanel.add(new HoverHelpIcon(Icon.questionMark(), Messages.RULE_SET_HELP_CONTENT));

      FlowPanel fp = new FlowPanel();
      fp.setStyle(new InlineStyle("display: block"));
      fp.setMarginLeft(20);
      fp.setBorderBottom(new Border(BorderStyle.SOLID, 1, new Color("#efeff1")));
      fp.add(titlePanel);
      fp.setWidth(new Extent(98, ExtentType.PERCENT));
      add(fp);

      _table = new RuleTable(_dvg);
      // getInternalTable is checked with instanceof before the cast, so the accessibility label is
      // set only when it returns an InternalTable.
      Object internalTable = _table.getInternalTable();
      if (internalTable instanceof InternalTable) {
        ((InternalTable)internalTable).setAttribute(Component.AriaAttribute.LABEL, "Rule Table");
      }

      // Priority buttons appear only for users with update rights on rules, placed north in a row
      // shared with the table; other users see the table alone.
      if (SecurityUtil.canUpdate(Rule.DEFINITION)) {
        HorizontalPanel tableAndButtons = new HorizontalPanel();
        tableAndButtons.setFullWidth();

        _buttons = new RulePriorityButtons(_table);
        tableAndButtons.add(_buttons, CellLayoutData.north());

        tableAndButtons.add(_table);
        add(tableAndButtons);
      } else {
        add(_table);
      }
    }
  }

  /**
   * Returns null until createContent has built the content.
   */
  public RuleTable getRuleTable() {
    return _table;
  }

}
