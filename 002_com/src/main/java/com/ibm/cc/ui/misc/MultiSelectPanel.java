/*
 * Lets a single-select drop-down collect several values. Each value picked in the field moves into
 * a grid of removable item panels and leaves the field's choices, and removing an item panel puts
 * its value back. The selected values live only in the grid, so getValues rebuilds the list from
 * the item panels on each call. The panel checks the required rule itself and marks the field with
 * an error. Each pick or removal revalidates and fires a value-changed event to listeners
 * registered here.
 */
package com.ibm.cc.ui.misc;

import com.ibm.cc.i18n.Messages;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.ui.BorderPanel;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Grid;
import com.ibm.tenx.ui.HTML;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.IconButton;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.SuggestBox;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.HasValueListeners;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.field.SingleSelectField;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.misc.IconDefinition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class MultiSelectPanel<E>
    extends VerticalPanel
    implements HasValueListeners
{
    private SingleSelectField<E>  _field;
    private Component _createLink;
    private boolean _required;
    private Grid _itemPanelGrid;
    private Grid _noItemPanel;
    private boolean _containsHTML;
    private boolean _editable = true;

    public MultiSelectPanel(final SingleSelectField<E> field, boolean required, int size, Grid.Orientation orientation, Component createLink){
        super();
        _field = field;
        // The field is cleared after every pick, so a required field would always look empty. The
        // rule is kept in _required instead, and validate checks it against the grid.
        _field.setRequired(false);
        _required = required;
        add(field);
        
        field.addValueListener(new ValueListener(){
            @Override
            public void onValueChanged(ValueEvent e)
            {
                doFieldValueChanged();
            }
        });

        if(createLink != null){
            _createLink = createLink;
            createLink.setMargin(2, 0, 2, 5);
            add(createLink);
        }

        _itemPanelGrid = new Grid(size, orientation);
        add(_itemPanelGrid);
        _noItemPanel = new Grid(size, orientation);
        add(_noItemPanel);
        // The placeholder is a non-editable item with a null value in a grid of its own, so it
        // never appears in getValues.
        _noItemPanel.add(new SelectedItemPanel<E>(this, null, Messages.NO_SCHEDULE_SELECTED, false, false));
        _noItemPanel.setVisible(false);
    }

    public SingleSelectField<E> getSelectField()
    {
        return _field;
    }

    public void validate()
        throws ValidationException
    {
        // Fails only when the panel is required and the grid holds no item panels; the error
        // message names the field's label.
        if(_required && getValues().isEmpty()){
            Object errorMsg = UIMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X.args(_field.getLabel());
            _field.setError(errorMsg);
            throw new ValidationException(errorMsg);
        }

        _field.clearError();
    }

    public void setEditable(boolean editable){
        _editable = editable;

        if(_createLink != null){
            _createLink.setVisible(editable);
        }

        // Refreshes the placeholder, which is shown only when the panel is read-only and holds no
        // values.
        showNoItemMessage();

        // Existing item panels toggle their remove buttons, while panels added later take
        // _editable when addValue creates them.
        if(_itemPanelGrid != null && _itemPanelGrid.getComponentCount() > 0){
            for(Component c : _itemPanelGrid.getComponents()){
               ((SelectedItemPanel<?>)c).setEditable(editable);
            }
        }
    }

    private void showNoItemMessage(){
        if(_editable)
        {
            _noItemPanel.setVisible(false);
        }
        else
        {
            if(getValues().isEmpty())
                _noItemPanel.setVisible(true);
            else
                _noItemPanel.setVisible(false);
        }
    }

    public void setContainsHTML(boolean containsHTML)
    {
        // Read only when an item panel is created, so it affects just the items added after this
        // call.
        _containsHTML = containsHTML;
    }

    private void doFieldValueChanged(){
        E value = _field.getValue();

        if(value != null){
            Collection<E> values = getValues();

            // A value already in the grid is not added twice, but it is still cleared from the
            // field and removed from its choices.
            if(values == null || values.isEmpty() || !values.contains(value))
            {
                addValue(value);
            }

            // Clearing the field leaves it ready for the next pick.
            _field.setValue(null);
            _field.removeItem(value);
        }

        revalidate();
        fireValueChanged();
    }

    private void revalidate(){
        //Update the empty/required on the value change of this component.
        try
        {
            // validate runs here only to set or clear the field's error, and the exception is
            // dropped so a value change never fails.
            validate();
        }
        catch(ValidationException e)
        {
            //ignore
        }
    }

    @Override
    public void addValueListener(ValueListener l)
    {
        addListener(EventType.VALUE_CHANGED, l);
    }

    public void removeValueListener(ValueListener l)
    {
    	removeListener(EventType.VALUE_CHANGED, l);
    }

    public Collection<E> getValues()
    {
        List<E> value = new ArrayList<E>();
        
        if(_itemPanelGrid.getComponentCount() > 0){
            for(Component c : _itemPanelGrid.getComponents()){
                // The cast holds because only addValue adds to this grid, and it always adds a
                // SelectedItemPanel.
                value.add(((SelectedItemPanel<E>)c).getValue());
            }
        }

        return value;
    }

    @Override
    public void remove(Component c){
        // Only item panels are handled, and super.remove is never called, so removing any other
        // component through this method does nothing.
        if(c instanceof SelectedItemPanel){
            @SuppressWarnings("unchecked")
            E value = ((SelectedItemPanel<E>)c).getValue();
            _itemPanelGrid.remove(c);
            _field.addItem(value);
            revalidate();
            fireValueChanged();
        }
    }

    public void setValue(Set<E> values){
        // Current values go back to the field's choices before the grid is cleared, then each new
        // value is added and taken out of the choices. Unlike a pick, this fires no value event
        // and does not revalidate, and a null set simply empties the selection.
        for(E old : getValues()){
            _field.addItem(old);
        }
        _itemPanelGrid.removeAll();

        if(values != null){
            for(E value : values){
                addValue(value);
                _field.removeItem(value);
            }
        }

        showNoItemMessage();
    }

    private void addValue(E value){
        String text = null;

        if(value instanceof SuggestBox.Suggestion){
            // Suggestions show their popup text, and any other value is shown through
            // StringUtil.toString.
            text = ((SuggestBox.Suggestion)value).getPopupPanelText();
        }else{
            text = StringUtil.toString(value);
        }

        _itemPanelGrid.add(new SelectedItemPanel<E>(this, value, text, _containsHTML, _editable));
    }

    /**
     * Panel to display each selected item
     */
    private static final class SelectedItemPanel<E>
        extends BorderPanel
    {
        private MultiSelectPanel<E> _parent;
        private E _value;
        private IconButton _remove;

        private SelectedItemPanel(MultiSelectPanel<E> parent, E value, Object text, boolean containsHTML, boolean editable){
            super();
            _parent = parent;
            _value = value;
            addStyle("SELECTED_ITEM");

            // With containsHTML the text is rendered as HTML, otherwise as a plain label.
            if(containsHTML){
                HTML html = new HTML(StringUtil.toString(text));
                html.addStyle("DESCRIPTION");
                setCenter(html);
            }
            else{
                Label l = new Label(text);
                l.addStyle("DESCRIPTION");
                setCenter(l);
            }

            _remove = new IconButton(new Icon(IconDefinition.CLOSE_CANCEL_ERROR));
            _remove.addStyle("REMOVE");
            _remove.addActionListener(new ActionListener(){
                @Override
                public void onActionPerformed(ActionEvent e)
                {
                    // Delegates to the parent so the value goes back to the field's choices and
                    // listeners are notified.
                    _parent.remove(SelectedItemPanel.this);
                }
            });

            setEast(_remove);
            setEditable(editable);
        }

        private void setEditable(boolean editable){
            // Only the remove button changes, and the text stays visible.
            _remove.setVisible(editable);
        }

        private E getValue(){
            return _value;
        }
    }
}
