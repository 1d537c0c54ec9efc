package com.ibm.tenx.app.ui.form.field;

import com.ibm.tenx.app.AppMessages;
import com.ibm.tenx.app.ui.table.EntityTable;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.SelectionEvent;
import com.ibm.tenx.ui.event.SelectionListener;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.table.TableDialog;
import com.ibm.tenx.ui.window.Buttons;

/**
 * Dialog for selecting an entity. The user can select null by clicking the
 * Clear button.
 * 
 * @param <E> the type of the entity
 */
public class SelectEntityDialog<E extends Entity> extends TableDialog
{
  /**
   * The selected entity.
   */
  private E _entity;

  public SelectEntityDialog(Object title, EntityDefinition entityDefn)
  {
    // The two-argument form applies row-level security and has no extra where clause.
    this(title, entityDefn, null, true);
  }

  public SelectEntityDialog(Object title, EntityDefinition entityDefn, Expression rowLevelSecurity)
  {
    // The expression is passed as the where clause with row-level security turned off, so the
    // expression alone restricts the rows.
    this(title, entityDefn, rowLevelSecurity, false);
  }

  public SelectEntityDialog(Object title, EntityDefinition entityDefn, Expression where,
      boolean applyRowLevelSecurity)
  {
    // The table is built before the superclass constructor runs, which is why createTable is
    // static; Cancel is the only stock button.
    super(createTable(title, entityDefn, where, applyRowLevelSecurity), true, Buttons.CANCEL);
    init();
  }

  private void init()
  {
    // Picking a row ends the dialog at once, so there is no separate OK step for the user.
    getTable().addSelectionListener(new SelectionListener()
    {
      @Override
      public void onSelectionChanged(SelectionEvent e)
      {
        doWindowClosed();
      }
    });

    // Add clear button
    Button clear = new Button(AppMessages.CLEAR);
    // Clear is marked primary; it closes the dialog with a null entity rather than leaving the
    // selection unchanged.
    clear.setPrimary(true);
    clear.addActionListener(new ActionListener()
    {
      public void onActionPerformed(ActionEvent e)
      {
        doClear();
      }
    });
    addAction(clear);

    // No unsaved changes check
    setCheckForUnsavedChanges(false);

    // Focus goes to the quick filter when it is shown so the user can type straight away;
    // otherwise Cancel gets focus.
    if (getTable().isQuickFilterVisible())
    {
      getTable().getQuickFilter().focus();
    }
    else
    {
      getCancelButton().focus();
    }
  }

  private void doClear()
  {
    // Clearing must null the entity before closing so getEntity reports null instead of any
    // earlier pick.
    _entity = null;
    doOkay();
  }

  private void doWindowClosed()
  {
    // Selection events may fire with nothing selected; those are ignored and the dialog stays
    // open.
    if (getTable().getSelectionCount() != 0)
    {
      // The cast holds because createTable always installs an EntityTable.
      _entity = (E)((EntityTable)getTable()).getSelectedEntity();
      doOkay();
    }
  }

  /**
   * @return Returns the selected entity.
   */
  public E getEntity()
  {
    // Null after Clear, and also if the dialog was cancelled before any row was picked.
    return _entity;
  }

  /**
   * Create the table that will be used in this dialog
   * 
   * @param title The dialog title
   * @param entityDefn The given entity definition
   * @param where The row-level security expression
   * @param applyRowLevelSecurity Whether the row-level security should be applied
   * @return The table that is created
   */
  private static EntityTable createTable(Object title, EntityDefinition entityDefn, Expression where,
      boolean applyRowLevelSecurity)
  {
    // The default table is assumed to be an EntityTable; any other type fails here with a
    // ClassCastException.
    EntityTable table = (EntityTable)entityDefn.createDefaultTable();
    table.setApplyRowLevelSecurity(applyRowLevelSecurity);
    table.setMode(Table.TableMode.SELECT);
    table.setSelectionMode(Table.SelectionMode.SINGLE);
    table.setTitle(title);
    table.setWhere(where);

    return table;
  }
}
