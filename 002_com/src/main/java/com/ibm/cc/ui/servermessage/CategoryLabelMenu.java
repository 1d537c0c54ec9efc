/*
 * Builds the right-click menu for one category row, with Edit and Delete items. Edit opens the
 * category dialog on the row's category and, unless the dialog is cancelled, refetches that
 * category through the row. Delete first counts the server messages in the category: if there are
 * any it only shows a warning, otherwise it asks for confirmation. On confirmation it deletes the
 * category, commits, and then deletes and commits each AlertCategoryLimit that carries the
 * category's id.
 */
package com.ibm.cc.ui.servermessage;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.AlertCategoryLimit;
import com.ibm.cc.model.ServerMessageCategory;
import com.ibm.cc.model.generated.ServerMessage;
import com.ibm.cc.ui.servermessagecategory.ServerMessageCategoryDialog;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.ui.ContextMenu;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.MenuItem;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.window.Acknowledgement;
import com.ibm.tenx.ui.window.ConfirmationDialog;
import com.ibm.tenx.ui.window.WarningDialog;
import com.ibm.tenx.ui.window.WindowEvent;
import com.ibm.tenx.ui.window.WindowListener;

import java.util.List;

/**
 * Display server message category pop-up menu to edit or delete
 * a particular server message category.
 */
class CategoryLabelMenu extends ContextMenu
{

	private static final long serialVersionUID = 1L;

	/**
	 * The row this menu acts on; both actions read its category only when they fire.
	 */
	CategoryLabelPanel _catLblPanel;

	CategoriesPanel _catsPanel;

	/**
	 * Constructor.
	 * 
	 * @param clp CategoryLabelPanel - the component that displays the server message category.
	 * @param catPanel CategoriesPanel - parent panel that holds all the categories panel.
	 */
	public CategoryLabelMenu(CategoryLabelPanel clp, CategoriesPanel catPanel)
	{
		_catLblPanel = clp;
		_catsPanel = catPanel;

		MenuItem edit = new MenuItem(Icon.edit(), UIMessages.EDIT);
		edit.addActionListener(new ActionListener()
		{
			private static final long serialVersionUID = 1L;

			public void onActionPerformed(ActionEvent e)
			{
				ServerMessageCategoryDialog dialog = new ServerMessageCategoryDialog(
						_catLblPanel
								.getMessageCategory());
				dialog.addListener(new WindowListener()
				{
					public void windowClosed(WindowEvent e2)
					{
						if (!e2.isCancelled())
						{
							// Reloads the category from the store so the row's object holds the
							// values the dialog saved.
							_catLblPanel.updateLabelText();
						}

					}
				});
				dialog.setVisible(true);
			}
		});
		add(edit);

		MenuItem delete = new MenuItem(Icon.delete(), UIMessages.DELETE);
		delete.addActionListener(new ActionListener()
		{
			private static final long serialVersionUID = 1L;

			public void onActionPerformed(ActionEvent e)
			{
				// Counts the messages that reference this category at click time; a count of 1 or
				// more blocks the delete, and 0 leads to the confirmation dialog.
				int msgCount = ServerMessage
						.select()
						.where(ServerMessage.CATEGORY.isEqualTo(_catLblPanel.getMessageCategory()))
						.executeCount();

				if (msgCount > 0)
				{
					new WarningDialog(Messages.WARNING,
							Messages.MESSAGE_CATEGORY_CANNOT_BE_DELETED_SINCE_IT_IS_REFERENCED_IN_SERVER_MESSAGES)
							.setVisible(true);
				}
				else
				{
					ConfirmationDialog dialog = new ConfirmationDialog(Messages.DELETE_SERVER_MESSAGE_CATEGORY,
							UIMessages.ARE_YOU_SURE);
					dialog.setWidth(435);
					dialog.addListener(new WindowListener()
					{
						public void windowClosed(WindowEvent e)
						{
							if (e.isCancelled())
							{
								// A cancel only shows an acknowledgement; nothing is deleted.
								Acknowledgement.show(Messages.DELETE_CANCELED);
							}
							else
							{							
								ServerMessageCategory smc = _catLblPanel.getMessageCategory();
								
								// The key is read before the try so that the warning in the catch
								// block can name the category.
								String deleteKey = smc.getKey();
								try
								{
									// Looks the category up again by its key and deletes that
									// instance, then commits before the limit cleanup starts.
									ServerMessageCategory smc1 = ServerMessageCategory.findByKey(deleteKey);
									smc1.delete();
									PersistenceSession.currentSession().commit();
									
									//Delete alert cat limit records where category id is same as smc id
									ObjectQuery<AlertCategoryLimit> alertCatLimitQuery = AlertCategoryLimit.select().
											where(AlertCategoryLimit.CATEGORY_ID.isEqualTo(smc.getId()));
									
									// Finds the limits whose category id matches the deleted
									// category's id, taken from the in-memory object after the
									// commit.
									List<AlertCategoryLimit> alertCatLimits = alertCatLimitQuery.execute();
									
									for(AlertCategoryLimit acl: alertCatLimits){
										// Each limit is looked up by its limit id, then deleted
										// and committed on its own, so a failure partway leaves
										// the earlier deletions committed.
										AlertCategoryLimit tempAcl = AlertCategoryLimit.findByKey(acl.getLimitId());
										tempAcl.delete();
										PersistenceSession.currentSession().commit();
									}
									
									Acknowledgement.show(Messages.SERVER_MESSAGE_CATEGORY_DELETED);									 
								}
								catch (Exception e1)
								{
									// Any exception from a lookup, delete or commit ends here; the
									// warning shows the key followed by the exception's localized
									// message.
									new WarningDialog(Messages.WARNING,
											Messages.ERROR_WHILE_DELETING_MESSAGE_CATEGORY + deleteKey
											+ Messages.ERROR_ + e1.getLocalizedMessage())
									.setVisible(true);
								}
								
							}
						}
					});
					dialog.setVisible(true);
				}
			}
		});
		add(delete);
	}

}
