package com.ibm.cc.ui.misc;

import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.PropertyEvent;
import com.ibm.tenx.ui.PropertyListener;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.misc.HasContent;
import com.ibm.tenx.ui.tab.Tab;

/**
 * A label for a Tab that can contain a badge Icon.
 */
public class TabLabelWithBadge extends FlowPanel implements PropertyListener
{
  private Button _button;

  /**
   * Constructor: requires a tab from which to copy the properties.
   *
   * @param tab the tab from which to copy properties, should be a Tab
   *  object.
   */
  public TabLabelWithBadge(Tab tab)
  {
    // Text starts empty and is filled from the tab by update below.
    _button = new Button("");
    _button.setStyle(Style.TAB);
    addStyle(getClass().getSimpleName());
    update(tab);
    // Keeps the label in step with later enabled, title and tooltip changes on the tab.
    tab.addPropertyListener(this);
    // The button is always component 0, so setBadge treats index 1 as the badge slot.
    add(_button);
  }

  /**
   * When properties have changed.
   *
   * @param e contains the property that changed and the source.
   */
  public void onPropertyChanged(PropertyEvent e)
  {
    // Other property changes are ignored.
    if (e.getProperty() == Property.ENABLED ||
        e.getProperty() == Property.TITLE ||
        e.getProperty() == Property.TOOLTIP)
    {
      update((HasContent)e.getSource());
    }
  }

  private void update(HasContent from)
  {
    _button.setEnabled(from.isEnabled());
    _button.setText(from.getTitle());
    _button.setTooltip(from.getTooltip());
  }

  /**
   * Sets the badge icon on the tab label to display as a
   * warning.
   */
  public void setWarning()
  {
    setBadge(new Icon("STATUS WARNING"));
  }

  /**
   * Clears any warning icon.
   */
  public void clearWarning()
  {
    clearBadge();
  }

  /**
   * Clears any badge icon that may be present.
   */
  public void clearBadge()
  {
    setBadge(null);
  }

  /**
   * Sets the badge icon to be displayed.
   *
   * @param icon icon shown with the tab to reflect the state of the
   *   particular tab.
   */
  public void setBadge(Icon icon)
  {
    // Only one badge is kept: any existing one at index 1 is removed before the new one is added.
    if (getComponentCount() > 1)
    {
      remove(getComponent(1));
    }

    // A null icon just clears the badge.
    if (icon != null)
    {
      add(icon);
    }
  }
}
