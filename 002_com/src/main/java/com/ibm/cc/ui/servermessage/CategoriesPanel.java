package com.ibm.cc.ui.servermessage;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ServerMessageCategory;
import com.ibm.cc.model.generated.ServerMessage;
import com.ibm.cc.ui.misc.StatusColor;
import com.ibm.cc.ui.servermessagecategory.ServerMessageCategoryDialog;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.PersistenceListener;
import com.ibm.tenx.ui.BorderPanel;
import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.IconButton;
import com.ibm.tenx.ui.InlineStyle;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.misc.Font;
import com.ibm.tenx.ui.misc.HorizontalAlignment;
import com.ibm.tenx.ui.misc.IconDefinition;
import com.ibm.tenx.ui.window.WindowEvent;
import com.ibm.tenx.ui.window.WindowListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Display a list of server message categories.
 */
public class CategoriesPanel extends VerticalPanel implements PersistenceListener
{
	private static final long serialVersionUID = 1L;

	private ServerMessageTable _svrMsgTbl;

	private int _width;

	private VerticalPanel _vpAllCats;

	private Button _newBtn;

	/**
	 * Holds the "All Categories" row first, then one row per category, in display order; each
	 * rebuild clears it before the new rows are added.
	 */
	private List<CategoryLabelPanel> _catsPanelList = new ArrayList<CategoryLabelPanel>();

	/**
	 * Row last highlighted by a click or a rebuild; null after deSelectAllCategories, so the next
	 * click on any row always goes through.
	 */
	CategoryLabelPanel _lastSelected;

	private CategoryLabelPanel _allCatsLabelPanel = null;

	private ServerMessageModule _parent = null;

	/**
	 * True while a server type selection owns the highlight; rebuilds then leave every category
	 * row unhighlighted.
	 */
	private boolean _serverTypeSelected  = false;
	
	/**
	 * Category chosen by the user, kept across rebuilds so the same row can be re-highlighted
	 * after a refresh; null means "All Categories".
	 */
	private ServerMessageCategory _selectedSMC = null;
	/**
	 * Constructor.
	 * 
	 * @param parent ServerMessageModule - parent module.
	 * @param smt ServerMessageTable - contains server messages.
	 * @param width int - width of this panel.
	 */
	public CategoriesPanel(ServerMessageModule parent, ServerMessageTable smt, int width)
	{
		_svrMsgTbl = smt;
		_width = width;
		_parent = parent;
		// Five pixels narrower than the width handed in, while the top panel uses the full width.
		setWidth(width - 5);
		createTopPanel();
		boolean setWhereClause = true;
		// The first build always applies a where clause, so the table opens filtered to match the
		// highlighted row.
		addCategories(setWhereClause);
	}

	/**
	 * Create a panel that contains the panel that contains the highlighted
	 * "By Category" label and the "New" button.
	 */
	private void createTopPanel()
	{
		Label byCat = new Label(Messages.BY_CATEGORY);
		byCat.setStyle(Style.BOLD);
		byCat.setMarginLeft(10);
		byCat.setFont(new Font(new Extent(20)));
		byCat.setMarginBottom(10);

		_newBtn = new IconButton(new Icon(IconDefinition.ADD_NEW, StatusColor.DARK_BLUE, Icon.Size.MEDIUM),
				Messages.ADD_CATEGORY, Messages.ADD_CATEGORY);
		_newBtn.setMarginBottom(15);
		_newBtn.setFont(new Font(new Extent(14)));
		_newBtn.setStyle(new InlineStyle("margin:15px 0 10px 10px;padding-bottom:7px;"));
		_newBtn.addStyle("ADD_CATEGORY");

		HorizontalPanel hzpByCatAndNew = new HorizontalPanel();
		hzpByCatAndNew.setWidth(_width);
		hzpByCatAndNew.setBackgroundColor(Color.WHITE);

		BorderPanel bpByCatAndNew = new BorderPanel();
		bpByCatAndNew.setWidth(_width - 2);
		// The "New" button goes north and the label south, so the button sits above the "By
		// Category" heading.
		bpByCatAndNew.setSouth(byCat, HorizontalAlignment.LEFT);
		bpByCatAndNew.setNorth(_newBtn, HorizontalAlignment.LEFT);

		hzpByCatAndNew.add(bpByCatAndNew);
		add(hzpByCatAndNew);

		// Be notified when user clicks on the "New" button.
		ActionListener createAl = new ActionListener()
		{

			private static final long serialVersionUID = 1L;

			@Override
			public void onActionPerformed(ActionEvent e)
			{
				ServerMessageCategoryDialog dialog = new ServerMessageCategoryDialog();
				dialog.addListener(new WindowListener()
				{

					@Override
					public void windowClosed(WindowEvent e)
					{
						if (!e.isCancelled())
						{
							// The table is refreshed only when the dialog is not cancelled.
							_svrMsgTbl.refresh();
						}

					}
				});

				dialog.setVisible(true);

			}
		};

		_newBtn.addActionListener(createAl);
	}

	/**
	 * In general, add the canned "All Categories" item. Then add categories, based upon having 
	 * no selections, a server type selection or a category selection.
	 * 
	 * @param setWhere boolean
	 */
	private void addCategories(boolean setWhere)
	{
		// Display all the categories registered
		_vpAllCats = new VerticalPanel();
		_vpAllCats.setBackgroundColor(Color.WHITE);

		ActionListener al = new ActionListener()
		{
			private static final long serialVersionUID = 1L;

			public void onActionPerformed(ActionEvent e)
			{
				CategoryLabelPanel selected = (CategoryLabelPanel) e.getSource();
				
				// A second click on "All Categories" is ignored, so the table selection and title
				// are not reset.
				if (_lastSelected != null && _lastSelected.getMessageCategory() == null && selected.getMessageCategory() == null)
				{
					// Keep "All Categories" highlighted.
					return;
				}
				
				if (_lastSelected != null && _lastSelected.getMessageCategory() != null 
						&& selected.getMessageCategory() != null)
				{
					// Categories are compared by reference here, while rebuilds match on id.
					if (_lastSelected.getMessageCategory() == selected.getMessageCategory())
					{
						// Keep highlighting the existing category.
						return;
					}
				}
				
				// Passing false hands the highlight back from a server type to the categories.
				deSelectAllCategories(false);
				selected.setSelected();
				_lastSelected = selected;
				_svrMsgTbl.clearSelection();

				if (selected.getMessageCategory() != null)
				{
					_svrMsgTbl.setTitle(selected.getMessageCategory().getLocalName() + " "
							+ Messages.MESSAGES.translate());
				}
				else
				{
					_svrMsgTbl.setTitle(Messages.ALL_CATEGORIES.translate() + " "
							+ Messages.MESSAGES.translate());
				}

				if (selected.getMessageCategory() == null)
				{
					_svrMsgTbl.setWhere(null);
					_selectedSMC = null;
				}
				else
				{
					_svrMsgTbl.setWhere(ServerMessage.CATEGORY.isEqualTo(selected.getMessageCategory()));
					_selectedSMC = selected.getMessageCategory();
				}
				//fire click to parent so ALL type panels can de-select. 
				_parent.notifySelection(CategoriesPanel.this);
				
				
				

			}
		};

		// Add "All" label
		int totalMsgs = ServerMessage.select().executeCount();
		_allCatsLabelPanel = new CategoryLabelPanel(Messages.ALL_CATEGORIES.translate(), null, totalMsgs);
		
		// With no server type selection and no remembered category, "All" is highlighted before
		// the category rows are added.
		if(_serverTypeSelected == false && _selectedSMC == null)
		{
			//if "All" allowed to be selected by default at table load or user clicked on "New"...
			_allCatsLabelPanel.setSelected();			
			_lastSelected = _allCatsLabelPanel;
			_svrMsgTbl.setTitle(Messages.ALL_CATEGORIES.translate() + " " + Messages.MESSAGES.translate());
			_svrMsgTbl.clearSelection();
		}
		_allCatsLabelPanel.addActionListener(al);
		_vpAllCats.add(_allCatsLabelPanel);
		_catsPanelList.add(_allCatsLabelPanel);

		CategoryLabelPanel clp = null;

		// Add all categories
		List<ServerMessageCategory> svrMsgCats = ServerMessageCategory.select().execute();
		boolean somethingSelected = false;
		for (ServerMessageCategory smc : svrMsgCats)
		{
			int msgCount = ServerMessage.select().where(ServerMessage.CATEGORY.isEqualTo(smc)).executeCount();
			clp = new CategoryLabelPanel(smc.getLocalName(), smc, msgCount);
			// Each category row gets an outline style that the "All Categories" row never gets.
			clp.setStyle("SELECTED_MESSAGE_CATEGORY_OUTLINE");
			_vpAllCats.add(clp);
			_catsPanelList.add(clp);
			clp.addActionListener(al);
			clp.setContextMenu(new CategoryLabelMenu(clp, this));
			
			// Matched on id, not reference, because the refetched category list holds new objects
			// after a refresh.
			if(_selectedSMC != null && _selectedSMC.getId().equals(smc.getId()))
			{
				somethingSelected = true;
				//called when server messages refresh automagically and user selected 
				//a server message category before the refresh. We need to re-select the cat
				if(_serverTypeSelected == false)
				{
					clp.setSelected();
					_svrMsgTbl.clearSelection();
					_svrMsgTbl.setTitle(clp.getMessageCategory().getLocalName() + " "
							+ Messages.MESSAGES.translate());		
				}
				if(setWhere)
				{
					_svrMsgTbl.setWhere(ServerMessage.CATEGORY.isEqualTo(smc));				
				}
			}
		}
		
		// Also covers a remembered category that no longer exists, such as a deleted one; the
		// filter then falls back to all messages.
		if(_selectedSMC == null || somethingSelected == false)
		{
			if(_serverTypeSelected == false && setWhere)
			{
				_allCatsLabelPanel.setSelected();
				_lastSelected = _allCatsLabelPanel;
			}
			if(setWhere)
			{
				_svrMsgTbl.setWhere(null);
			}
		}
		
		

		// Add extra white space between last category and content directly below.
		if(clp != null)
		{
			// Only the last category row gets the larger bottom margin; with no categories, the
			// "All" row keeps its default margin.
			clp.setMargin(2, 1, 25, 10);
		}
		add(_vpAllCats);
	}

	/**
	 * De-select all server message categories.
	 * 
	 * @param serverTypeSelected boolean - if true, a server type 
	 * is forcing this method to de-select all categories. 
	 */
	public void deSelectAllCategories(boolean serverTypeSelected)
	{
		for (CategoryLabelPanel labelsPanel : _catsPanelList)
		{
			labelsPanel.deSelect();
		}
		_lastSelected = null;
		_serverTypeSelected = serverTypeSelected;
	}

	/**
	 * Re-build the categories panel.
	 */
	public void updateLabels(boolean refreshServerMessageTable)
	{
		// Only the old list is removed; the top panel with the "New" button stays in place.
		remove(_vpAllCats);
		_catsPanelList.clear();
		addCategories(refreshServerMessageTable);
	}

	/**
	 * @see PersistenceListener#entityCreated(Entity)
	 */
	public void entityCreated(Entity created)
	{
		if (created instanceof ServerMessageCategory)
		{
			// A category change rebuilds with the filter reapplied and reloads the table's
			// category choices; a message change only refreshes the counts.
			updateLabels(true);
			_svrMsgTbl.setServerMessageCategories();
		}
		else if (created instanceof ServerMessage)
		{
			updateLabels(false);
		}

	}

	/**
	 * @see PersistenceListener#entityUpdated(Entity)
	 */
	public void entityUpdated(Entity updated)
	{
		if (updated instanceof ServerMessageCategory)
		{
			updateLabels(true);
			_svrMsgTbl.setServerMessageCategories();
		}
		else if (updated instanceof ServerMessage)
		{
			updateLabels(false);
		}
	}

	/**
	 * @see PersistenceListener#entityDeleted(Entity)
	 */
	public void entityDeleted(Entity deleted)
	{
		if (deleted instanceof ServerMessageCategory)
		{
			updateLabels(true);
			_svrMsgTbl.setServerMessageCategories();
		}
		else if (deleted instanceof ServerMessage)
		{
			updateLabels(false);
		}

	}

}
