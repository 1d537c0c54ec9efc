/*
 * Defines a titled panel whose body is rebuilt on every refresh. The constructor adds a title row,
 * and refresh swaps out the previous body for whatever the subclass's createContent builds from
 * the given date range, server types and search text. Subclasses can also read the live filter
 * values by walking up the component tree to the nearest AbstractSearchPanel.
 */
package com.ibm.cc.ui.analyze;

import com.ibm.cc.model.NodeType;
import com.ibm.cc.ui.misc.AbstractSearchPanel;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.DateRange;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.VerticalPanel;

import java.util.Collection;

public abstract class Dashlet extends VerticalPanel
{
  private Component _content;

  protected Dashlet(Object title)
  {
    addStyle(Dashlet.class.getSimpleName());
    // Adds both the base class name and the concrete subclass name as styles, so styling can
    // target all dashlets or one kind.
    addStyle(getClass().getSimpleName());
    FlowPanel titlePanel = new FlowPanel();
    titlePanel.addStyle(Style.TITLE);
    Label l = new Label(title);
    titlePanel.add(l);
    add(titlePanel);
  }

  void refresh(DateRange dateRange, Collection<NodeType> serverTypes, String searchText)
  {
    // On the first refresh there is no body yet, so nothing is removed. Later refreshes remove the
    // old body first so the panel holds only the title row and one body.
    if (_content != null)
    {
      remove(_content);
    }

    _content = createContent(dateRange, serverTypes, searchText);
    add(_content);
  }

  /**
   * Date range currently selected in the enclosing search panel.
   */
  protected DateRange getDateRange()
  {
    return getSearchPanel().getDateRange();
  }

  /**
   * Server types currently selected in the enclosing search panel.
   */
  protected Collection<NodeType> getServerTypes()
  {
    return getSearchPanel().getServerTypes();
  }

  /**
   * Walks up through getParent until it finds an AbstractSearchPanel ancestor.
   */
  private AbstractSearchPanel getSearchPanel()
  {
    Component parent = getParent();
    while (parent != null)
    {
      if (parent instanceof AbstractSearchPanel)
      {
        return (AbstractSearchPanel)parent;
      }
      else
      {
        parent = parent.getParent();
      }
    }

    // Reached when the dashlet is not inside any search panel, so the getters above fail instead
    // of returning null.
    throw new BaseRuntimeException();
  }

  /**
   * Override in any subclass that needs to refresh its content when the data on the form changes.
   */
  protected abstract Component createContent(DateRange dateRange, Collection<NodeType> serverTypes,
      String searchText);
}
