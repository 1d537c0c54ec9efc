/*
 * Two-list picker: a choose-from list with a search box on the left, a selected list on the right,
 * and optional up and down buttons beside them. Selecting an item on the left moves it to the
 * right at once through doAdd. A selection change on the right while that table lacks focus
 * removes the items through doRemove, which returns them to the left by default. Both lists are
 * cast to Table for searching and refreshing, and the right-hand event source to
 * SelectedLayoutTable, so the lists passed in must be of those types.
 */
package com.ibm.cc.ui.alert;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.ui.tablelayout.SelectedLayoutTable;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.CellLayoutData;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Composite;
import com.ibm.tenx.ui.DockPanel;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.IconButton;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.Panel;
import com.ibm.tenx.ui.ScrollPanel;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.TextBox;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.SelectionEvent;
import com.ibm.tenx.ui.event.SelectionListener;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.misc.ExtentType;
import com.ibm.tenx.ui.misc.HasSelectableItems;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.tree.Tree;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LayoutSettingPanel<C, S> extends Composite {

  public static enum Buttons {
    EDIT,
    NONE,
    UP_DOWN,
    UP_DOWN_EDIT
  }

  /**
   * Height in pixels reserved for each heading label and for the search box above the choose-from
   * list.
   */
  private int _headingHeight = 33;

  private DockPanel _chooseFromPanel;

  private DockPanel _selectedPanel;

  private HasSelectableItems<C> _chooseFrom;

  private HasSelectableItems<S> _selected;

  /**
   * When true, added items leave the choose-from list; when false, toSelected must copy component
   * items so that one component is not shown in both lists.
   */
  private boolean _removeAddedItemsFromChoseFrom = true;

  /**
   * When true, items removed from the selected list are added back to the choose-from list.
   */
  private boolean _addRemovedItemsToChooseFrom = true;

  /**
   * Choose-from selection saved just before doAdd clears it; doAdd sets it only while added items
   * stay in the choose-from list.
   */
  private Collection<C> _previouslySelectedChooseFromItems;

  private Panel _reorderButtons;

  private Button _up;

  private Button _down;

  private TextBox _search;

  public LayoutSettingPanel(Object chooseFromHeading,
      HasSelectableItems<C> chooseFrom, Object selectedHeading,
      HasSelectableItems<S> selected) {
    // createRoot always returns a HorizontalPanel, so the instanceof checks in setReorderable and
    // setSize hold for this class as built.
    super(createRoot());

    this._chooseFrom = chooseFrom;
    this._selected = selected;

    Panel root = (Panel) getCompositeRoot();
    root.setFullHeight();
    root.setFullWidth();

    root.setRequiresScrollPanel(false);
    // The search box must exist before createChooseFromPanel runs, because that method places it
    // above the scrolled list.
    _search = new TextBox();
    _search.setPlaceholder(UIMessages.SEARCH);

    _search.addValueListener(new ValueListener() {
      @Override
      public void onValueChanged(ValueEvent e) {
        // Each change reruns the Table search with the whole current text.
        String searchText = 
            StringUtil.toString(_search.getValue());

        ((Table) getChooseFrom()).search(searchText);
      }
    });

    // Any selection in the choose-from list counts as an add request, so clicking an item moves it
    // right away.
    chooseFrom.addSelectionListener(new SelectionListener() {

      @Override
      public void onSelectionChanged(SelectionEvent e) {
        doChooseFromSelectionChanged();

      }
    });

    selected.addSelectionListener(new SelectionListener() {
      @Override
      public void onSelectionChanged(SelectionEvent e) {
        doSelectedSelectionChanged(e);

      }
    });

    _chooseFromPanel = createChooseFromPanel(chooseFrom);
    // The heading is set only after the panel exists, because it writes into that panel's north
    // slot.
    setChooseFromHeading(chooseFromHeading);

    root.add(_chooseFromPanel, CellLayoutData.northwest());
    _chooseFromPanel.addStyle("COLUMN_PICKER_CHOOSE_PANEL");

    FlowPanel spacer = new FlowPanel();
    spacer.setWidth(10);
    root.add(spacer);

    _selectedPanel = createSelectedPanel(selected);
    setSelectedHeading(selectedHeading);

    root.add(_selectedPanel, CellLayoutData.northwest());
    _selectedPanel.addStyle("COLUMN_PICKER_SELECTED_PANEL");

    setSize();
  }

  /**
   * The first call with true builds both buttons; a call with false before that builds nothing,
   * and once built the buttons are only shown or hidden.
   */
  public void setReorderable(boolean reorderable) {
    if (_reorderButtons == null) {
      if (reorderable) {
        _reorderButtons = new VerticalPanel(20);

        _up = new IconButton(new Icon("MOVE_UP"), Messages.MOVE_UP,
            Messages.MOVE_UP);
        _up.addActionListener(new ActionListener() {
          @Override
          public void onActionPerformed(ActionEvent e) {
            moveUp();
          }
        });
        _reorderButtons.add(_up);

        _down = new IconButton(new Icon("MOVE_DOWN"), Messages.MOVE_DOWN,
            Messages.MOVE_DOWN);
        _down.addActionListener(new ActionListener() {
          @Override
          public void onActionPerformed(ActionEvent e) {
            moveDown();
          }
        });
        _reorderButtons.add(_down);

        Component root = getCompositeRoot();
        // Appended last, so the buttons sit to the right of the selected panel.
        if (root instanceof HorizontalPanel) {
          ((HorizontalPanel) root).add(_reorderButtons);
        }
      }
    } else {
      _reorderButtons.setVisible(reorderable);
    }

    // Sets the enabled state from the current selection right away.
    updateReorderButtons();
  }

  /**
   * Moves each selected item one place up: [A,B,C] with B and C selected becomes [B,A,C] at index
   * 1 and then [B,C,A] at index 2, keeping the selected block together.
   */
  private void moveUp() {

    Collection<S> selectedItems = _selected.getSelectedItems();
    if (selectedItems != null) {
      List<S> newItems = new ArrayList<S>(_selected.getItems());
      int numItems = newItems.size();
      // Starts at index 1 because the top item has nowhere to go.
      for (int i = 1; i < numItems; i++) {
        S item = newItems.get(i);
        if (selectedItems.contains(item)) {
          newItems.remove(i);
          newItems.add(i - 1, item);
        }
      }

      // Rebuilds the list in the new order and restores the selection, so the same items stay
      // selected for repeated clicks.
      _selected.removeAllItems();
      for (S item : newItems) {
        _selected.addItem(item);
      }

      _selected.setSelectedItems(selectedItems);
      updateReorderButtons();
    }
  }

  /**
   * Moves each selected item one place down, walking from the end so adjacent selected items keep
   * their order: [A,B,C] with A and B selected becomes [A,C,B] and then [C,A,B]. The down button
   * is disabled whenever the last item is selected, so the last item is never moved.
   */
  private void moveDown() {
    Collection<S> selectedItems = _selected.getSelectedItems();
    if (selectedItems != null) {
      List<S> newItems = new ArrayList<S>(_selected.getItems());
      int numItems = newItems.size();
      for (int i = numItems - 1; i >= 0; i--) {
        S item = newItems.get(i);
        if (selectedItems.contains(item)) {
          newItems.remove(i);
          newItems.add(i + 1, item);
        }
      }

      _selected.removeAllItems();
      for (S item : newItems) {
        _selected.addItem(item);
      }

      _selected.setSelectedItems(selectedItems);
      updateReorderButtons();
    }
  }

  private DockPanel createSelectedPanel(final HasSelectableItems<S> selected) {
    DockPanel selectedPanel = new DockPanel();
    selectedPanel.setPadCenter(false);

    // Only components that ask for scrolling are wrapped; a Tree gets a bordered scroll panel.
    if (((Component) selected).requiresScrollPanel()) {
      boolean borderVisible = selected instanceof Tree;
      ScrollPanel scroll = new ScrollPanel((Component) selected, borderVisible);
      selectedPanel.setCenter(scroll);
    } else {
      selectedPanel.setCenter((Component) selected);
    }
    return selectedPanel;
  }

  private DockPanel createChooseFromPanel(final HasSelectableItems<C> chooseFrom) {
    DockPanel chooseFromPanel = new DockPanel();
    chooseFromPanel.setPadCenter(false);

    // The search box appears only in this scrolled case; a choose-from component that does not
    // need scrolling gets no search box.
    if (((Component) chooseFrom).requiresScrollPanel()) {
      boolean borderVisible = chooseFrom instanceof Tree;
      ScrollPanel scroll = new ScrollPanel((Component) chooseFrom,
          borderVisible);

      DockPanel panel = new DockPanel();
      panel.setNorth(_search, _headingHeight);
      panel.setCenter(scroll);

      chooseFromPanel.setCenter(panel);
    } else {
      chooseFromPanel.setCenter((Component) chooseFrom);
    }
    return chooseFromPanel;
  }

  private static Component createRoot() {
    return new HorizontalPanel(10);
  }

  /**
   * Null removes the heading; otherwise a bold group-title label fills the north slot at the
   * heading height, above the search box when there is one.
   */
  public void setChooseFromHeading(Object text) {
    if (text == null) {
      _chooseFromPanel.removeNorth();
    } else {
      Label label = new Label(StringUtil.toString(text),
          Style.FIELD_GROUP_TITLE);
      label.setStrong(true);
      _chooseFromPanel.setNorth(label, _headingHeight);
    }
  }

  public void setSelectedHeading(Object text) {
    if (text == null) {
      _selectedPanel.removeNorth();
    } else {
      Label label = new Label(StringUtil.toString(text),
          Style.FIELD_GROUP_TITLE);
      label.setStrong(true);
      _selectedPanel.setNorth(label, _headingHeight);
    }
  }

  /**
   * Fixed pixel sizes: 378 wide for the choose-from panel and 256 for the selected panel, both 435
   * high; applied only when the root is a HorizontalPanel.
   */
  protected void setSize() {
    if (getCompositeRoot() instanceof HorizontalPanel) {
      HorizontalPanel root = (HorizontalPanel) getCompositeRoot();

      root.setWidth(_chooseFromPanel, new Extent(378, ExtentType.PIXELS));
      // The margin goes on the parent, the cell that holds the choose-from panel in the row.
      _chooseFromPanel.getParent().setMarginRight(10);

      _chooseFromPanel.setHeight(new Extent(435, ExtentType.PIXELS));

      root.setWidth(_selectedPanel, new Extent(256, ExtentType.PIXELS));

      _selectedPanel.setHeight(new Extent(435, ExtentType.PIXELS));

      root.setPaddingLeft(20);
    }
  }

  /**
   * The refresh after doAdd redraws the Table so that items moved to the right disappear from it.
   */
  protected void doChooseFromSelectionChanged() {
    Collection<C> chooseFromItems = getChooseFrom().getSelectedItems();
    doAdd(chooseFromItems);
    ((Table) getChooseFrom()).refresh();
  }

  protected void doSelectedSelectionChanged(SelectionEvent e) {

    SelectedLayoutTable table = (SelectedLayoutTable) e.getSource();
    // Without focus the selection change is treated as removing the selected items; with focus it
    // is a pick for reordering, so only the buttons update.
    if (!table.isFocus()) {
      Collection<S> selected = getSelectedSelectedItems();
      doRemove(selected);
      ((Table) getChooseFrom()).refresh();
      ((Table) getSelected()).refresh();
    } else {
      updateReorderButtons();
    }
  }

  public void setRemoveAddedItemsFromChoseFrom(
      boolean removeAddedItemsFromChoseFrom) {
    this._removeAddedItemsFromChoseFrom = removeAddedItemsFromChoseFrom;
  }

  public void setAddRemovedItemsToChooseFrom(
      boolean addRemovedItemsToChooseFrom) {
    this._addRemovedItemsToChooseFrom = addRemovedItemsToChooseFrom;
  }

  /**
   * Items whose validateChooseFrom throws are skipped without notice. When added items stay in the
   * choose-from list, its selection is saved and then cleared so the same items can be picked
   * again. One value change fires at the end, even when nothing was added.
   */
  protected void doAdd(Collection<C> chooseFromItems) {
    List<S> itemsToSelect = new ArrayList<S>();
    for (C item : chooseFromItems) {
      try {
        validateChooseFrom(item);
      } catch (ValidationException e) {
        continue;
      }
      if (_removeAddedItemsFromChoseFrom) {
        removeAddedItemFromChooseFrom(item);
      }
      S itemAdded = addItemToSelected(item);
      if (itemAdded != null) {
        itemsToSelect.add(itemAdded);
      }
    }

    if (!_removeAddedItemsFromChoseFrom) {
      _previouslySelectedChooseFromItems = getSelectedChooseFromItems();
      _chooseFrom.clearSelection();

    }

    fireValueChanged();

  }

  protected Collection<C> getSelectedChooseFromItems() {
    return _chooseFrom.getSelectedItems();
  }

  protected Collection<S> getSelectedSelectedItems() {
    return _selected.getSelectedItems();
  }

  protected S addItemToSelected(C item) {
    S selectedItem = toSelected(item);
    _selected.addItem(selectedItem);

    return selectedItem;
  }

  protected String getChooseFromDisplayValue(C item) {
    return StringUtil.toString(item);
  }

  protected void addItemToChooseFrom(S item) {
    C chooseFromItem = toChooseFrom(item);
    _chooseFrom.addItem(chooseFromItem);
  }

  protected boolean chooseFromContains(C item) {
    return _chooseFrom.getItems().contains(item);
  }

  protected String getSelectedDisplayValue(S item) {
    return StringUtil.toString(item);
  }

  @SuppressWarnings("unchecked")
  protected S toSelected(C chooseFrom) {
    if (chooseFrom instanceof Component && !_removeAddedItemsFromChoseFrom) {
      if (chooseFrom instanceof Cloneable) {
        Component component = (Component) chooseFrom;

        try {
          chooseFrom = (C) component.getClass().getDeclaredMethod("clone")
              .invoke(component);
        } catch (IllegalArgumentException e) {
          throw new BaseRuntimeException(e);
        } catch (SecurityException e) {
          throw new BaseRuntimeException(e);
        } catch (IllegalAccessException e) {
          throw new BaseRuntimeException(e);
        } catch (InvocationTargetException e) {
          throw new BaseRuntimeException(e);
        } catch (NoSuchMethodException e) {
          throw new BaseRuntimeException(e);
        }
      } else {
        throw new BaseRuntimeException(
            "choose-from components must implement Cloneable if they are not "
                + "removed from the choose-from panel!");
      }
    }

    return (S) chooseFrom;
  }

  @SuppressWarnings("unchecked")
  protected C toChooseFrom(S selected) {
    // A plain cast, so C and S must share a runtime type unless a subclass overrides both
    // conversions.
    return (C) selected;
  }

  /**
   * Each item leaves the selected list and, when _addRemovedItemsToChooseFrom is true, goes back
   * to the choose-from list through toChooseFrom. One value change fires at the end, also for an
   * empty collection.
   */
  protected void doRemove(Collection<S> items) {
    Collection<C> itemsToSelect = new ArrayList<C>();
    for (S item : items) {
      _selected.removeItem(item);
      if (_addRemovedItemsToChooseFrom) {
        addItemToChooseFrom(item);
        C chooseFrom = toChooseFrom(item);
        if (chooseFrom != null) {
          itemsToSelect.add(chooseFrom);
        }
      }
    }
    if (!_addRemovedItemsToChooseFrom && _previouslySelectedChooseFromItems != null) {
      itemsToSelect = _previouslySelectedChooseFromItems;
    }

    fireValueChanged();
  }

  /**
   * Does nothing until setReorderable has built the buttons. Up is disabled when the first item is
   * selected and down when the last is: with [A,B,C] and B selected both are enabled, and with C
   * selected only up is.
   */
  private void updateReorderButtons() {
    if (_up != null && _down != null) {
      Collection<S> selectedItems = getSelectedSelectedItems();
      if (selectedItems == null || selectedItems.isEmpty()) {
        _up.setEnabled(false);
        _down.setEnabled(false);
      } else {
        if (selectedItems.contains(_selected.getItem(0))) {
          _up.setEnabled(false);
        } else {
          _up.setEnabled(true);
        }

        if (selectedItems.contains(_selected.getItem(_selected
            .getItemCount() - 1))) {
          _down.setEnabled(false);
        } else {
          _down.setEnabled(true);
        }
      }
    }
  }

  /**
   * Called when a selected chooseFrom item is validated for adding to selected.
   * 
   * @throws ValidationException
   *           to prevent selection
   */
  protected void validateChooseFrom(C chooseFrom) throws ValidationException {
  }

  /**
   * Returns every item in the selected list, not only the highlighted ones.
   */
  public Collection<S> getSelectedItems() {
    return _selected.getItems();
  }

  protected void removeAddedItemFromChooseFrom(C item) {
    _chooseFrom.removeItem(item);
  }

  public HasSelectableItems<C> getChooseFrom() {
    return _chooseFrom;
  }

  public HasSelectableItems<S> getSelected() {
    return _selected;
  }
  
  /**
   * Same items as getSelectedItems; the dialog's getValue returns this list.
   */
  public Collection<S> getColumnList(){
    return _selected.getItems();
  }

}
