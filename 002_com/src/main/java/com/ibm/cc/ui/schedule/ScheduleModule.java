/*
 * Builds the schedules screen: a header with an optional schedule-type radio selector above a
 * ScheduleTable, where the current user's role decides the selector, the table's type and its
 * actions. createContent returns a new ScheduleContent, whose constructor reads the role once
 * through getUserRole. It chooses whether the selector appears, which type the first table shows
 * and whether the table gets DEFAULT or NONE actions. Changing the selector runs doTypeChange,
 * which swaps the table for a new one of the chosen type. The inner content writes the module's
 * _table and _type fields, so the most recently created content owns them.
 */
package com.ibm.cc.ui.schedule;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.generated.Schedule;
import com.ibm.cc.ui.misc.ControlCenterModule;
import com.ibm.saas.core.Identifier;
import com.ibm.saas.core.Context;
import com.ibm.tenx.ui.Border;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.InlineStyle;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.Spacer;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.SingleSelectField;
import com.ibm.tenx.ui.misc.BorderStyle;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.Orientation;
import com.ibm.tenx.ui.table.Table;

public class ScheduleModule extends ControlCenterModule
{
  private static final long serialVersionUID = 1L;
  public static final Identifier ID = new Identifier("module.Schedule");

  /**
   * Replaced on every type change; the old one is removed before its successor is added, so only
   * one table sits below the header.
   */
  protected ScheduleTable _table;
  /**
   * Stays null unless the role has access to both rule and SLC schedules; setType relies on that
   * null check.
   */
  protected SingleSelectField<Schedule.Type> _type;

  public ScheduleModule()
  {
    super(com.ibm.cc.model.Schedule.DEFINITION.getPlural(), ID);
  }

  public Component createContent()
  {
    return new ScheduleContent();
  }

  public class ScheduleContent extends VerticalPanel
  {
    private static final long serialVersionUID = 1L;
    private Table.Actions _actions;
    private Role _role;

    private ScheduleContent()
    {
      setBackgroundColor(Color.WHITE);

      HorizontalPanel hp = new HorizontalPanel();

      Label l = new Label(com.ibm.cc.model.Schedule.DEFINITION.getPlural(), Style.DESKTOP_TABLE_TITLE);
      l.setStyle(new InlineStyle("border-bottom-width: 0"));
      l.setMarginBottom(0);
      l.setMarginLeft(0);
      hp.add(l);

      _role = getUserRole();

      // The selector appears only when neither rule nor SLC access is none; otherwise only one
      // schedule type can be shown.
      if (!_role.isRulesNone() && !_role.isSlcsNone())
      {
        hp.add(new Spacer(40, 0));
        hp.add(new Label(Messages.CHOOSE_A_SCHEDULE_TYPE));

        _type = new SingleSelectField<Schedule.Type>(null, true, SingleSelectField.EditorType.RADIO_BUTTONS);
        _type.addItem(Schedule.Type.RULE_SCHEDULE, Messages.RULE_SCHEDULES);
        _type.addItem(Schedule.Type.CALENDAR_DAYS_AND_TIMES_THAT_REPEAT, Messages.SLC_SCHEDULES);
        // Matches the calendar table built below, so the selected radio button and the first table
        // agree.
        _type.setValue(Schedule.Type.CALENDAR_DAYS_AND_TIMES_THAT_REPEAT);
        _type.setRadioButtonPanelOrientation(Orientation.HORIZONTAL);
        _type.setMode(FormMode.EDIT);
        _type.addValueListener(new ValueListener()
        {
          private static final long serialVersionUID = 1L;

          @Override
          public void onValueChanged(ValueEvent e)
          {
            doTypeChange();
          }
        });
        hp.add(_type);
      }

      FlowPanel fp = new FlowPanel();
      fp.setStyle(new InlineStyle("display: block"));
      fp.setMarginLeft(20);
      fp.setMarginRight(20);
      fp.setBorderBottom(new Border(BorderStyle.SOLID, 1, new Color("#efeff1")));
      fp.add(hp);

      add(fp);

      // Actions stay NONE unless the role manages the type shown. For example, rules none with
      // SLCs manage falls to the last branch and gives a calendar table with DEFAULT actions. If
      // both are none, the rule branch is taken.
      _actions = Table.Actions.NONE;
      if (!_role.isRulesNone() && !_role.isSlcsNone())
      {
        if (_role.isSlcsManage())
          _actions = Table.Actions.DEFAULT;
        _table = new ScheduleTable(Schedule.Type.CALENDAR_DAYS_AND_TIMES_THAT_REPEAT, _actions);
      }
      else if (_role.isSlcsNone())
      {
        if (_role.isRulesManage())
          _actions = Table.Actions.DEFAULT;
        _table = new ScheduleTable(Schedule.Type.RULE_SCHEDULE, _actions);
      }
      else
      {
        if (_role.isSlcsManage())
          _actions = Table.Actions.DEFAULT;
        _table = new ScheduleTable(Schedule.Type.CALENDAR_DAYS_AND_TIMES_THAT_REPEAT, _actions);
      }

      add(_table);
    }
    
    public void setType(Schedule.Type type)
    {
      if (_type != null)
        _type.setValue(type, true);
    }

    /**
     * Runs from the selector's listener; removing and then appending keeps the new table after the
     * header panel.
     */
    protected void doTypeChange()
    {
      remove(_table);

      _actions = Table.Actions.NONE;
      // Both checks run, but at most one can match because the selector holds a single type.
      if (Schedule.Type.RULE_SCHEDULE.equals(_type.getValue()) && _role.isRulesManage())
        _actions = Table.Actions.DEFAULT;
      if (Schedule.Type.CALENDAR_DAYS_AND_TIMES_THAT_REPEAT.equals(_type.getValue()) && _role.isSlcsManage())
        _actions = Table.Actions.DEFAULT;
      
      _table = new ScheduleTable(_type.getValue(), _actions);
      
      add(_table);
    }
  }
  
  /**
   * Casts the current context's user to ControlCenterUser, so a context with such a user must be
   * active.
   */
  public static Role getUserRole()
  {
    ControlCenterUser user = (ControlCenterUser) Context.currentContext().getUser();
    // Refetch the user so that its role data is loaded
    user = (ControlCenterUser) user.refetch(false);
    return user.getRole();
  }
}
