/*
 * Shows four icon buttons that move the single selected rule to the top, up one, down one or to
 * the bottom of the rule priority order in a RuleTable. The panel listens to the table for
 * selection and table changes, and updateButtons then decides whether the panel is visible and
 * which buttons are enabled. A click re-fetches the rule and calls the matching priority method on
 * it. It then refreshes the table, moves to the page where the rule now sits and restores the
 * earlier selection.
 */
package com.ibm.cc.ui.rule;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Rule;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.IconButton;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.SelectionEvent;
import com.ibm.tenx.ui.event.SelectionListener;
import com.ibm.tenx.ui.table.TableEvent;
import com.ibm.tenx.ui.table.TableListener;
import com.ibm.tenx.ui.window.ErrorDialog;

import java.util.List;

class RulePriorityButtons extends VerticalPanel implements ActionListener, SelectionListener, TableListener
{

   private RuleTable _table;
   protected Button _moveTop;
   protected Button _moveUp;
   protected Button _moveDown;
   protected Button _moveBottom;

   /**
    * All four buttons start disabled and the panel starts hidden, so nothing appears until a
    * selection or table event runs updateButtons.
    */
   RulePriorityButtons(RuleTable table)
   {
      _table = table;
      _table.addSelectionListener(this);
      _table.addListener(this);
      _moveTop = new IconButton(Icon.top(Icon.Size.LARGE), Messages.MOVE_TOP);
      _moveTop.addActionListener(this);
      _moveTop.setEnabled(false);
      add(_moveTop);
      _moveUp = new IconButton(Icon.up(Icon.Size.LARGE), Messages.MOVE_UP);
      _moveUp.addActionListener(this);
      _moveUp.setEnabled(false);
      add(_moveUp);
      _moveDown = new IconButton(Icon.down(Icon.Size.LARGE), Messages.MOVE_DOWN);
      _moveDown.addActionListener(this);
      _moveDown.setEnabled(false);
      add(_moveDown);
      _moveBottom = new IconButton(Icon.bottom(Icon.Size.LARGE), Messages.MOVE_BOTTOM);
      _moveBottom.addActionListener(this);
      _moveBottom.setEnabled(false);
      add(_moveBottom);
      setVisible(false);
   }

   @Override
   public void onSelectionChanged(SelectionEvent e)
   {
      updateButtons();
   }

   public void onActionPerformed(ActionEvent e)
   {
      // The selection is captured before the refresh because a page change through
      // RuleTable.setCurrentPage clears it; the last step restores it.
      Rule rule = (Rule) _table.getSelectedEntity();
      List<Entity> selected = _table.getSelectedEntities();

      // re-fetch in case the data changes
      rule = rule.refetch(false);

      try
      {
         if (e.getSource() == _moveTop)
         {
            rule.setHighestPriority();
         }
         else if (e.getSource() == _moveUp)
         {
            rule.increasePriority();
         }
         else if (e.getSource() == _moveDown)
         {
            rule.decreasePriority();
         }
         else if (e.getSource() == _moveBottom)
         {
            rule.setLowestPriority();
         }

         updateButtons();
         _table.refreshAfterPriorityChanged();
         // adjust table paging
         adjustCurrentPage(e, rule);
         _table.setSelectedItems(selected);
      }
      catch (BaseException exception)
      {
         new ErrorDialog(exception).setVisible(true);
      }
   }

   /**
    * After the refresh the table holds only the current page. If the moved rule is no longer among
    * those rows, it crossed a page boundary and the page follows it. Up and down move one
    * position, so one page step is enough: moving up the first row of the third page puts the rule
    * on the second page.
    */
   private void adjustCurrentPage(ActionEvent e, Rule rule)
   {
      // adjust table paging
      if (!_table.getEntities().contains(rule))
      {
         if (e.getSource() == _moveTop)
         {
            _table.setCurrentPage(0);
         }
         else if (e.getSource() == _moveUp)
         {
            _table.setCurrentPage(_table.getCurrentPage() - 1);
         }
         else if (e.getSource() == _moveDown)
         {
            _table.setCurrentPage(_table.getCurrentPage() + 1);
         }
         else if (e.getSource() == _moveBottom)
         {
            _table.setCurrentPage(_table.getPageCount() - 1);
         }
      }

   }

   /**
    * The panel shows only when the table allows priority edits and has rows. Each call first
    * disables every button, then enables buttons only when exactly one rule is selected and it has
    * a priority.
    */
   private void updateButtons()
   {
      if (_table.canEditPriority() && _table.getTotalRows() != 0)
      {
         setVisible(true);

         _moveUp.setEnabled(false);
         _moveTop.setEnabled(false);
         _moveDown.setEnabled(false);
         _moveBottom.setEnabled(false);

         if (_table.getSelectionCount() == 1)
         {
            Rule rule = (Rule) _table.getSelectedEntity();
            if (rule != null && rule.getPriority() != null)
            {
               int highest = Rule.getHighestPriority(rule.getDvg());
               // A priority above the group's highest value means the rule can still move toward
               // the top. With highest 1 and lowest 5, a rule at 1 gets only down and bottom,
               // while a rule at 3 gets all four buttons.
               if (rule.getPriority() > highest)
               {
                  _moveUp.setEnabled(true);
                  _moveTop.setEnabled(true);
               }

               int lowest = Rule.getLowestPriority(rule.getDvg());
               if (rule.getPriority() < lowest)
               {
                  _moveDown.setEnabled(true);
                  _moveBottom.setEnabled(true);
               }
            }
         }
      }
      else
      {
         setVisible(false);
      }
   }

   @Override
   public void tableChanged(TableEvent e)
   {
      updateButtons();
   }
}
