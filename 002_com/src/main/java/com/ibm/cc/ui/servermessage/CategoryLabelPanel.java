package com.ibm.cc.ui.servermessage;

import com.ibm.cc.model.ServerMessageCategory;
import com.ibm.cc.ui.misc.StatusColor;
import com.ibm.saas.core.Context;
import com.ibm.tenx.ui.BorderPanel;
import com.ibm.tenx.ui.FocusPanel;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.Cursor;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.misc.Font;

/**
 * Display the server message category and the total number of messages associated
 * with that category.
 */
public class CategoryLabelPanel extends FocusPanel
{
	private static final long serialVersionUID = 1L;

	ServerMessageCategory _smc;

	int _catCount;

	Label _catNameLabel;

	Label _catCountLabel;
	
	BorderPanel _catAndCountBorderPanel = new BorderPanel();
	
	HorizontalPanel _catAndCountHZPanel = new HorizontalPanel();

	String _labelText;
	
	/**
	 * Constructor.
	 * 
	 * @param labelText String - first part of the label that is displayed.
	 * @param smc ServerMessageCategory - server message category to display; can be null.
	 * @param catCount int - total number of messages associated with this category.
	 */
	public CategoryLabelPanel(String labelText, ServerMessageCategory smc, int catCount)
	{
		_smc = smc;
		_catCount = catCount;
		_labelText = labelText;
		setMargin(2, 1, 5, 10);
		addContent();
	}

	/**
	 * Fill the panel with the label information; Use two labels:
	 * 1. for the Category name and 2. to display the total message count associated
	 * with that category. 
	 */
	private void addContent()
	{
		if (_smc == null)
		{
			_catNameLabel = new Label(_labelText);
		}
		else
		{
			_catNameLabel = new Label(_smc.getLocalName());
		}
		_catNameLabel.setFont(new Font(new Extent(14)));
		_catNameLabel.setMargin(0,0,0,10);
		_catNameLabel.setCursor(Cursor.POINTER);
		
		// The count is formatted with the current context's number format, so grouping follows the
		// user's locale.
		String formatedCount = Context.currentContext().getNumberFormat().format(Integer.valueOf(_catCount));
		
		_catCountLabel = new Label(formatedCount);
		_catCountLabel.setFont(new Font(new Extent(13)));
		_catCountLabel.setMargin(0,5,0,20);
		_catCountLabel.setCursor(Cursor.POINTER);
		_catAndCountHZPanel.add(_catNameLabel);
		_catAndCountHZPanel.add(_catCountLabel);
		setContent(_catAndCountHZPanel);
	}

	/**
	 * Make this panel have a background color of dark blue, to
	 * display that this category has been selected.
	 */
	public void setSelected()
	{	
		_catAndCountHZPanel.setBackgroundColor(StatusColor.DARK_BLUE);
		_catAndCountHZPanel.addStyle("SELECTED_MESSAGE_CATEGORY");
		_catNameLabel.setColor(Color.WHITE);
		_catCountLabel.setColor(Color.WHITE);
	}

	/**
	 * Make this panel to be "de-selected", by changing the
	 * highlighted dark blue background to white and clearing
	 * text color.
	 */
	public void deSelect()
	{
		_catNameLabel.setColor(new Color("#4c4d53"));
		_catNameLabel.setStyle(Style.PLAIN);
		_catCountLabel.setColor(new Color("#4c4d53"));
		_catCountLabel.setStyle(Style.PLAIN);
		_catAndCountHZPanel.setBackgroundColor(Color.WHITE);
		_catAndCountHZPanel.setStyle(Style.PLAIN);
	}

	/**
	 * @return ServerMessageCategory
	 */
	public ServerMessageCategory getMessageCategory()
	{
		return _smc;
	}

	/**
	 * Force a refetch of this server message category from its underlying persistent store.
	 */
	public void updateLabelText()
	{
		_smc.refetch(true);
	}
}
