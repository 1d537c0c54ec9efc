/*
 * Lists rules in a paged table scoped to one data visibility group. When built with a group
 * drop-down, it lets users reorder rules by typing a new displayed priority. setDvg turns the
 * chosen group into the where clause, and fetch fills in each row's displayed priority and
 * attaches the integer editor only while canEditPriority holds. Edits flow through onValueChanged,
 * which validates the number, updates the rule and moves to the page where it lands;
 * RulePriorityButtons drives the same refresh path. Admins also get export and import actions, and
 * simple SLC rules are kept out of exports.
 */
package com.ibm.cc.ui.rule;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Rule;
import com.ibm.cc.svc.rule.ReadRulesService;
import com.ibm.cc.svc.rule.RuleUtil;
import com.ibm.cc.ui.misc.table.CCEntityTable;
import com.ibm.cc.ui.rule.migration.RuleExportDialog;
import com.ibm.cc.ui.rule.migration.RuleImportDialog;
import com.ibm.cc.util.DVGUtil;
import com.ibm.cc.util.SecurityUtil;
import com.ibm.cc.util.ValidateUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.i18n.Message;
import com.ibm.saas.core.util.ObjectUtil;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.IconButton;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.SelectionEvent;
import com.ibm.tenx.ui.event.SelectionListener;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormEvent;
import com.ibm.tenx.ui.form.field.IntegerField;
import com.ibm.tenx.ui.form.field.SingleSelectField;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.misc.HasValue;
import com.ibm.tenx.ui.misc.HorizontalAlignment;
import com.ibm.tenx.ui.table.OrderBy;
import com.ibm.tenx.ui.table.TableCellEditorFactory;
import com.ibm.tenx.ui.table.TableCellEvent;
import com.ibm.tenx.ui.table.TableCellListener;
import com.ibm.tenx.ui.table.TableCellRenderer;
import com.ibm.tenx.ui.table.TableColumn;
import com.ibm.tenx.ui.table.TableData;
import com.ibm.tenx.ui.table.TableDataRequest;
import com.ibm.tenx.ui.table.TableRow;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.Dialog;
import com.ibm.tenx.ui.window.ErrorDialog;
import com.ibm.tenx.ui.window.WarningDialog;

import java.util.ArrayList;
import java.util.List;

public class RuleTable extends CCEntityTable implements TableCellEditorFactory, TableCellListener
{
   private static final long serialVersionUID = 1L;
   private static final Message INVALID_PRIORITY = Messages.INVALID_PRIORITY_VALUE;
   /**
    * This optional group drop-down is kept in sync with the shown group after saves and fetches.
    */
   private SingleSelectField<DataVisibilityGroup> _dvgDrop;
   /**
    * The group currently shown becomes the where clause, the group of new rules and the scope for
    * valid priority ranges.
    */
   private DataVisibilityGroup _dvg;

   public RuleTable()
   {
      this(null);
   }

   public RuleTable(SingleSelectField<DataVisibilityGroup> dvgDrop)
   {
      super(Rule.DEFINITION);

      setTitle(null);
      setUpdateTotalRowsOnEveryFetch(true);
      setReadServiceDefinition(ReadRulesService.FACTORY.getDefinition());
      _dvgDrop = dvgDrop;

      // The priority column and cell listener exist only with a drop-down, so the no-argument
      // table never offers inline priority edits.
      if (_dvgDrop != null)
      {
         addColumn(Rule.DISPLAYED_PRIORITY);

         addTableCellListener(this);
      }

      addStatusColumn(Rule.DEFINITION, Rule.STATUS, com.ibm.cc.model.generated.Rule.Status.INVALID.getCode());
      addColumn(Rule.ENABLED);
      addColumn(Rule.NAME, true);
      addColumn(Rule.DESCRIPTION);
      TableColumn schedule = addColumn(Rule.SCHEDULES, Messages.SCHEDULE);
      schedule.setAlignment(HorizontalAlignment.CENTER);
      schedule.setWidth(100);
      // Shows a check icon for rules with at least one schedule and an empty cell otherwise.
      schedule.setRenderer(new TableCellRenderer()
      {
         @Override
         public Object render(TableRow row, TableColumn col)
         {
            Rule rule = (Rule) row;

            if (rule.getScheduleCount() > 0)
            {
               return new Icon("CHECKMARK24");
            }
            return null;
         }
      });
      addColumn(Rule.LINKED_RULE_ENABLED);
      addColumn(Rule.SIMPLE_SLC);
      addActionColumn(Rule.DEFINITION);

      if (_dvgDrop != null)
      {
         setDvg(_dvgDrop.getValue());
      }

      if (SecurityUtil.isAdmin())
      {
         initExportImportButtons();
      }

      // The default order is by displayed priority, which is one of the conditions canEditPriority
      // checks.
      setOrderBy(Rule.DISPLAYED_PRIORITY);
   }

   /**
    * Refreshes so that fetch recomputes displayed priorities; deletes and every priority change go
    * through here.
    */
   public void refreshAfterPriorityChanged()
   {
      refresh(true);
   }

   @Override
   public void delete()
   {
      super.delete();
      refreshAfterPriorityChanged();
   }

   @Override
   public void onSave(FormEvent e)
   {
      Form form = (Form) e.getSource();
      Rule saved = (Rule) form.getData();
      refreshAfterSaved(saved);
   }

   /**
    * If the saved rule's group differs from the one shown, the table switches to that group and
    * updates the drop-down. It then jumps to the page holding the group's last rule in priority
    * order; otherwise it just refreshes in place. For example, 25 rules at page size 10 give (25 -
    * 1) / 10 = 2, the third page.
    */
   protected void refreshAfterSaved(Rule saved)
   {
      int pageSize = getPageSize();
      boolean dvgChanged = !ObjectUtil.equals(saved.getDvg(), _dvg);
      if (dvgChanged)
      {
         setDvg(saved.getDvg());
         updateDvgSelectBox(saved.getDvg());
      }
      else
      {
         refresh(true);
      }

      if (dvgChanged)
      {
         int lastPage = 0;
         List<Rule> rules = Rule.getRulesInOrder(saved.getDvg());
         if (rules.size() > 0 && pageSize > 0)
         {
            // zero-based index of the page holding the last rule
            lastPage = ((rules.size() - 1) / pageSize);
         }
         if (lastPage > 0)
         {
            setCurrentPage(lastPage);
         }
         else
         {
            setCurrentPage(0);
         }
      }
   }

   /**
    * The drop-down options are refreshed before the value is set, so the group to select is among
    * them.
    */
   private void updateDvgSelectBox(DataVisibilityGroup setValue)
   {
      DVGUtil.refreshDvgSelectBox(_dvgDrop);

      if (_dvgDrop != null)
      {
         _dvgDrop.setValue(setValue);
      }
   }

   /**
    * Delete is enabled only when exactly one rule is selected, never for none or several.
    */
   @Override
   public void fireSelectionChanged()
   {
      super.fireSelectionChanged();
      if (this.getDeleteAction() != null)
      {
         if (this.getSelectionCount() == 1)
         {
            this.getDeleteAction().setEnabled(true);
         }
         else
         {
            this.getDeleteAction().setEnabled(false);
         }
      }
   }

   /**
    * A null group selects rules whose group is null, not all rules.
    */
   public void setDvg(DataVisibilityGroup dvg)
   {
      if (!ObjectUtil.equals(dvg, _dvg))
      {
         _dvg = dvg;
      }
      if (dvg == null)
      {
         setWhere(Rule.DVG.isNull());
      }
      else
      {
         setWhere(Rule.DVG.isEqualTo(_dvg));
      }
   }

   /**
    * New rules start in the group currently shown.
    */
   @Override
   protected Entity createEntity()
   {
      Rule rule = (Rule) super.createEntity();
      rule.setDvg(_dvg);
      return rule;
   }

   /**
    * Adds Export All, Export Selected and Import actions. Export Selected starts disabled, and a
    * selection listener enables it only while the selection holds at least one Rule that is not
    * simple SLC. Entities that are not Rule are skipped, so a selection made up only of such
    * entities also leaves it disabled.
    */
   private void initExportImportButtons()
   {
      final ArrayList<Button> buttons = new ArrayList<Button>();
      // Export All Rule
      final IconButton exportAllRule = new IconButton(new Icon("EXPORT_ALL"), Messages.EXPORT_ALL, Messages.EXPORT_ALL);
      exportAllRule.addActionListener(getExportAllListener());
      buttons.add(exportAllRule);

      // Export Selected Rule
      final IconButton exportRule = new IconButton(new Icon("EXPORT_RULE"), Messages.EXPORT_RULE, Messages.EXPORT_RULE);
      exportRule.addActionListener(getExportListener());
      exportRule.setEnabled(false);
      buttons.add(exportRule);

      // Import
      final IconButton importRule = new IconButton(new Icon("IMPORT_RULE"), Messages.IMPORT_RULE, Messages.IMPORT_RULE);
      importRule.addActionListener(getImportListener());
      importRule.setEnabled(true);
      buttons.add(importRule);

      for (Button button : buttons)
      {
         addAction(button);
      }

      addSelectionListener(new SelectionListener()
      {
         private static final long serialVersionUID = 1L;

         @Override
         public void onSelectionChanged(SelectionEvent e)
         {
            List<Entity> entities = getSelectedEntities();
            if (entities == null || entities.size() <= 0)
            {
               exportRule.setEnabled(false);
               return;
            }
            boolean isSLCRules = true;
            for (Entity entity : entities)
            {
               if (!(entity instanceof Rule))
               {
                  continue;
               }
               Rule rule = (Rule) entity;
               if (!rule.isSimpleSLC())
               {
                  isSLCRules = false;
                  break;
               }
            }
            if (!isSLCRules)
            {
               exportRule.setEnabled(true);
            }
            else
            {
               exportRule.setEnabled(false);
            }
         }

      });
   }

   /**
    * Exports every rule of the shown group, not just the current page, numbering displayed
    * priorities from 1 in the order getRulesInOrder returns.
    */
   private ActionListener getExportAllListener()
   {
      return new ActionListener()
      {
         public void onActionPerformed(ActionEvent e)
         {
            List<Entity> allRulesWithDisplayPriority = new ArrayList<Entity>();
            List<Rule> allRules = Rule.getRulesInOrder(_dvg);
            int i = 1;
            for (Rule rule : allRules)
            {
               rule.setDisplayedPriority(i);
               allRulesWithDisplayPriority.add(rule);
               i++;
            }

            exportRules(allRulesWithDisplayPriority);
         }

      };
   }

   private ActionListener getExportListener()
   {
      return new ActionListener()
      {
         public void onActionPerformed(ActionEvent e)
         {
            List<Entity> entities = getSelectedEntities();
            exportRules(entities);
         }

      };
   }

   private ActionListener getImportListener()
   {
      return new ActionListener()
      {
         public void onActionPerformed(ActionEvent e)
         {
            RuleImportDialog infoDialog = new RuleImportDialog(RuleTable.this, Messages.IMPORT_RULE, Buttons.OK_CANCEL);
            infoDialog.setVisible(true);
         }

      };
   }

   /**
    * Warns and stops on an empty list. It then keeps only Rule entries that are not simple SLC and
    * warns again if none remain. Otherwise it opens the export dialog with a text area stating how
    * many rules will be exported.
    */
   private void exportRules(List entities)
   {
      List<Entity> exportEntries = new ArrayList<Entity>();

      if (entities == null || entities.size() <= 0)
      {
         new WarningDialog(Messages.WARNING, Messages.THERE_ARE_NO_RULES_FOUND_TO_EXPORT).setVisible(true);
         return;
      }
      for (Object entity : entities)
      {
         if (!(entity instanceof Rule))
         {
            continue;
         }
         Rule rule = (Rule) entity;
         if (!rule.isSimpleSLC())
         {
            exportEntries.add(rule);
         }
      }
      if (exportEntries.size() == 0)
      {
         new WarningDialog(Messages.WARNING, Messages.ONLY_SIMPLE_SLC_RULES_ARE_FOUND_YOU_CANNOT_EXPORT_SIMPLE_SLC_RULES).setVisible(true);
         return;
      }
      StringField info = new StringField(Messages.EXPORT_FOLDER_INFO.translate(), true, 30, StringField.EditorType.TEXT_AREA);
      info.setValue(Messages.NUMBER_OF_RULES_WILL_BE_EXPORTED.translate() + ": " + exportEntries.size());
      info.setHeight(30);
      Dialog dialog = new RuleExportDialog(Messages.EXPORT_RULE, exportEntries, info);
      dialog.setVisible(true);
   }

   /**
    * Handles an edited priority cell. The new value may arrive as an Integer or an integer string;
    * any other type keeps the rule's current displayed priority. Valid values run from 1 to the
    * number of rules in the shown group, so with 12 rules, entering 0 or 13 discards the edit,
    * refreshes and shows the invalid priority error.
    */
   @Override
   public void onValueChanged(TableCellEvent e)
   {
      Rule rule = (Rule) e.getRow();
      Object valueObj = e.getValue();
      if (valueObj != null)
      {
         int newDisplayedPriority = rule.getDisplayedPriority();
         boolean valid = false;
         if (valueObj instanceof Integer)
         {
            newDisplayedPriority = (Integer) valueObj;
         }
         else if (valueObj instanceof String && ValidateUtil.isInteger((String) valueObj))
         {
            newDisplayedPriority = Integer.parseInt((String) valueObj);
         }
         if (newDisplayedPriority > 0 && newDisplayedPriority <= Rule.getRulesInOrder(_dvg).size())
         {
            valid = true;
         }

         if (!valid)
         {
            clearUpdatedValues();
            refreshAfterPriorityChanged();
            new ErrorDialog(INVALID_PRIORITY, INVALID_PRIORITY).setVisible(true);
         }
         else
         {
            try
            {
               // re-fetch in case the data changes
               rule = rule.refetch(false);
               // After the update, pending cell edits are cleared and the table refreshed before
               // paging, so getEntities in adjustCurrentPage sees the new order. The rule is then
               // reselected by its id.
               rule.updateDisplayedPriority(_dvg, newDisplayedPriority);
               clearUpdatedValues();
               refreshAfterPriorityChanged();
               adjustCurrentPage(rule, newDisplayedPriority);
               setSelectedKey(rule.getId().toString());
            }
            catch (BaseException exception)
            {
               new ErrorDialog(exception).setVisible(true);
            }
         }
      }
      else
      {
         // A cleared cell discards pending edits and refreshes. The rule falls back to the
         // selected entity when the event carries none, and nothing happens if there is no
         // selection either.
         if (rule == null)
         {
            rule = (Rule) getSelectedEntity();
         }
         if (rule != null)
         {
            clearUpdatedValues();
            refreshAfterPriorityChanged();
         }
      }
   }

   /**
    * Displayed priorities are 1-based, so the page holding priority p is (p - 1) / pageSize, and
    * the three branches compute that. With page size 10, priority 10 gives 10 / 10 = 1 with
    * remainder 0, so page 0; priority 11 gives page 1; priority 5 gives page 0. The page changes
    * only when the rule has left the rows now shown.
    */
   private void adjustCurrentPage(Rule rule, int newDisplayedPriority)
   {
      // adjust table paging
      if (!getEntities().contains(rule))
      {
         int page = newDisplayedPriority / getPageSize();
         if (page == 0)
         {
            setCurrentPage(0);
         }
         else if (newDisplayedPriority % getPageSize() == 0)
         {
            setCurrentPage(page - 1);
         }
         else
         {
            setCurrentPage(page);
         }
      }
   }

   /**
    * Leaving edit mode with an updated but null value discards the edits and shows the invalid
    * priority error.
    */
   @Override
   public void onModeChanged(TableCellEvent e)
   {
      if (!isEditMode(e.getRow(), e.getColumn()))
      {
         Object valueObj = e.getValue();

         if (e.isUpdated() && valueObj == null)
         {
            clearUpdatedValues();
            new ErrorDialog(INVALID_PRIORITY, INVALID_PRIORITY).setVisible(true);
         }
      }
   }

   /**
    * The selection is cleared only when the page really changes, since the selected rows belong to
    * the old page; callers such as RulePriorityButtons restore it afterwards.
    */
   @Override
   public void setCurrentPage(int page)
   {
      if (getCurrentPage() != page)
      {
         if (getSelectionCount() > 0)
         {
            clearSelection();
         }
      }
      super.setCurrentPage(page);
   }

   /**
    * With a drop-down, each fetch refreshes the drop-down options and fills the displayed priority
    * of the fetched rows. It then attaches or removes this table as the priority column's editor
    * factory, so editing follows the current search and ordering.
    */
   @Override
   public TableData fetch(TableDataRequest request) throws BaseException
   {
      TableData data = super.fetch(request);

      if (_dvgDrop != null)
      {
         DVGUtil.refreshDvgSelectBox(_dvgDrop);

         RuleUtil.populateDisplayedPriority(_dvg, data.getRows());

         if (canEditPriority())
         {
            getColumn(Rule.DISPLAYED_PRIORITY).setEditorFactory(this);
         }
         else
         {
            getColumn(Rule.DISPLAYED_PRIORITY).setEditorFactory(null);
         }
      }
      return data;
   }

   /**
    * Priority edits are allowed only for users who may update rules, only with no search criteria
    * or text, and only when the first ordering is displayed priority ascending. With no ordering
    * at all it returns false.
    */
   protected boolean canEditPriority()
   {
      if (!SecurityUtil.canUpdate(Rule.DEFINITION))
      {
         return false;
      }

      if (getSearchCriteria() != null || getSearchText() != null)
      {
         return false;
      }

      List<OrderBy> orderByList = getOrderBy();
      if (orderByList != null && !orderByList.isEmpty())
      {
         OrderBy firstOrderBy = orderByList.get(0);
         if (firstOrderBy.getName().equals(Rule.DISPLAYED_PRIORITY.getName()) && firstOrderBy.isAscending())
         {
            return true;
         }
         else
         {
            return false;
         }
      }

      return false;
   }

   /**
    * Simple SLC rules are never updatable. Other rules must pass update validation, plus server
    * and server-group validation for users restricted to server groups; the base check and the
    * rule's visibility then decide.
    */
   @Override
   public boolean isUpdatable(Entity entity)
   {
      Rule rule = (Rule) entity;

      if (rule.isSimpleSLC())
      {
         return false;
      }

      try
      {
         Rule.validateUpdatable(rule);
         if (ControlCenterUser.currentUser().isServerGroupRestricted())
         {
            Rule.validateServersAndServerGroups(rule.getServers(), rule.getServerGroups());
         }
      }
      catch (ValidationException ex)
      {
         return false;
      }

      return super.isUpdatable(entity) && ((Rule) entity).isVisible();
   }

   /**
    * Always returns an IntegerField; fetch installs this factory only on the displayed priority
    * column.
    */
   @Override
   public HasValue<?> createEditor(TableRow row, TableColumn col)
   {
      return new IntegerField();
   }
}
