/*
 * Shows one server type as a clickable focus panel, with its description and message count side by
 * side in a horizontal panel. The count is formatted with the current context's number format.
 * setSelected and deSelect switch the colors and styles for highlighting. getNodeType lets a click
 * handler tell which server type was chosen.
 */
package com.ibm.cc.ui.servermessage;

import com.ibm.cc.model.NodeType;
import com.ibm.cc.ui.misc.StatusColor;
import com.ibm.saas.core.Context;
import com.ibm.tenx.ui.FocusPanel;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.Cursor;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.misc.Font;

/**
 * Panel used for labels that represent server types on the messages page.
 */
public class ServerTypeLabelsPanel extends FocusPanel {
    private static final long serialVersionUID = 1L;

    NodeType _nt;

    /**
     * Set only in the constructor and shown once, when addContent builds the count label.
     */
    int _serverTypeCount;

    Label _serverTypeLabel;

  Label _serverTypeCountLabel;

    HorizontalPanel _serverTypeNameAndCountPanel = new HorizontalPanel();

    String _labelText;

    /**
     * Constructs the panel.
     * 
     * @param labelText
     *            The text to go on the label panel
     * @param nt
     *            The server type.
     * @param count
     *            Number of messages of the server type.
     */
    public ServerTypeLabelsPanel(String labelText, NodeType nt, int count) {
        _nt = nt;
        _serverTypeCount = count;
        _labelText = labelText;
        // Runs before addContent, so the margin is applied to the panel that wraps the labels.
        setMargin(2, 1, 5, 10);
        addContent();

    }

  public NodeType getNodeType() {
      return _nt;
    }

    private void addContent() {
      _serverTypeLabel = new Label(_labelText);

      _serverTypeLabel.setFont(new Font(new Extent(14)));

      _serverTypeLabel.setMargin(0, 0, 0, 10);
      _serverTypeLabel.setCursor(Cursor.POINTER);

      // The count is formatted with the current context's number format, so 1234 can appear with
      // grouping separators such as 1,234.
      String formatedCount = Context.currentContext().getNumberFormat().format(Integer.valueOf(_serverTypeCount));

      _serverTypeCountLabel = new Label(formatedCount);

      _serverTypeCountLabel.setFont(new com.ibm.tenx.ui.misc.Font(
              new Extent(13)));

      _serverTypeCountLabel.setMargin(0, 5, 0, 20);
      _serverTypeCountLabel.setCursor(Cursor.POINTER);

      _serverTypeNameAndCountPanel.add(_serverTypeLabel);
        _serverTypeNameAndCountPanel.add(_serverTypeCountLabel);
        
        setContent(_serverTypeNameAndCountPanel);

    }

    /**
     * Highlight the panel.
     */
    public void setSelected() {
        // Highlight is a dark blue background, a style class on the inner panel and white text on
        // both labels; deSelect switches these back.
        _serverTypeNameAndCountPanel.setBackgroundColor(StatusColor.DARK_BLUE);
        _serverTypeNameAndCountPanel.addStyle("SELECTED_MESSAGE_CATEGORY"); //$NON-NLS-$
        _serverTypeLabel.setColor(Color.WHITE);
      _serverTypeCountLabel.setColor(Color.WHITE);
    }

    /**
     * Reset the highlighting state.
     */
    public void deSelect() {
      _serverTypeLabel.setColor(new Color("#4c4d53"));
      _serverTypeLabel.setStyle(Style.PLAIN);
      _serverTypeCountLabel.setColor(new Color("#4c4d53"));
      _serverTypeCountLabel.setStyle(Style.PLAIN);

      _serverTypeNameAndCountPanel.setBackgroundColor(Color.WHITE);
        _serverTypeNameAndCountPanel.setStyle(Style.PLAIN);
    }

    /**
     * Reloads the server type from the database.
     */
    public void updateLabelText() {
        // Only the server type is reloaded; the labels keep the text and count they were built
        // with.
        _nt.refetch(true);
  }

}
