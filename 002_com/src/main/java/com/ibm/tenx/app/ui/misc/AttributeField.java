/*
 * Lets a form pick one Attribute of an entity type through an AttributeSelectionDialog. In edit
 * mode the editor is an inner link button whose text is the chosen attribute's label or a prompt.
 * Clicking it opens the dialog over the entity definition and filter the outer field holds at
 * click time. When the dialog closes uncancelled with a selection, the editor stores the
 * attribute, updates its text and fires a value change to the value listeners. Until
 * setEntityDefinition is called, a click opens nothing.
 */
package com.ibm.tenx.app.ui.misc;

import com.ibm.tenx.app.AppMessages;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.HyperlinkButton;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.EditMode;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldEditor;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.window.WindowEvent;
import com.ibm.tenx.ui.window.WindowListener;

/**
 * A field whose value is an attribute of an entity type (or one reached through its relations),
 * chosen in an attribute selection dialog.
 */
public class AttributeField
    extends Field<Attribute>
{
    private static final long serialVersionUID = 1L;

    /** How the attribute is chosen: a link that opens the selection dialog. */
    public enum EditorType
    {
        HYPERLINK
    }

    private EntityDefinition _entityDefn;
    /**
     * The filter is read at each click, so a later setFilter applies to the next dialog opened.
     */
    private AttributeFilter _filter = new DefaultAttributeFilter();

    /**
     * editorType is not stored; createEditor always builds the link editor.
     */
    public AttributeField(Object label, boolean required, EditorType editorType)
    {
        super(label, required);
    }

    /**
     * The type whose attributes are offered.
     */
    public void setEntityDefinition(EntityDefinition entityDefn)
    {
        _entityDefn = entityDefn;
    }

    public EntityDefinition getEntityDefinition()
    {
        return _entityDefn;
    }

    public void setFilter(AttributeFilter filter)
    {
        _filter = filter;
    }

    @Override
    protected FieldEditor<Attribute> createEditor(EditMode editMode)
    {
        return new LinkEditor();
    }

    @Override
    public String getFormattedValue(Object value)
    {
        // Attributes are formatted by their label, the same text the link shows.
        return (value instanceof Attribute) ? ((Attribute)value).getLabel() : super.getFormattedValue(value);
    }

    /**
     * A link showing the attribute chosen (or asking to choose one); a click opens the dialog.
     */
    private final class LinkEditor
        extends HyperlinkButton
        implements FieldEditor<Attribute>
    {
        private static final long serialVersionUID = 1L;

        private Attribute _attribute;

        private LinkEditor()
        {
            super(AppMessages.SELECT_AN_ATTRIBUTE);
        }

        @Override
        public Attribute getValue()
        {
            return _attribute;
        }

        @Override
        public void setValue(Attribute attribute)
        {
            _attribute = attribute;
            // A null attribute puts the prompt text back on the link.
            setText(attribute == null ? AppMessages.SELECT_AN_ATTRIBUTE : attribute.getLabel());
        }

        @Override
        public Component getComponent()
        {
            return this;
        }

        @Override
        public void addValueListener(ValueListener l)
        {
            // Value listeners are kept as VALUE_CHANGED listeners of the button; getEventValue
            // gives them the stored attribute.
            addListener(EventType.VALUE_CHANGED, l);
        }

        @Override
        public void removeValueListener(ValueListener l)
        {
            removeListener(EventType.VALUE_CHANGED, l);
        }

        @Override
        protected Object getEventValue()
        {
            return _attribute;
        }

        @Override
        public void fireActionPerformed()
        {
            // The action listeners are notified first, even when no dialog is opened.
            super.fireActionPerformed();
            // Without an entity definition there are no attributes to list, so the click ends
            // here.
            if (_entityDefn == null)
            {
                return;
            }
            final AttributeSelectionDialog dialog = new AttributeSelectionDialog(_entityDefn, false, _filter);
            dialog.addListener(new WindowListener()
            {
                @Override
                public void windowClosed(WindowEvent e)
                {
                    // Cancelling, or closing with nothing selected, leaves the value and text
                    // unchanged and fires no event.
                    if (!e.isCancelled() && dialog.getSelectedAttribute() != null)
                    {
                        // The value is stored before the event fires, so listeners reading it see
                        // the new attribute.
                        setValue(dialog.getSelectedAttribute());
                        fireValueChanged();
                    }
                }
            });
            dialog.setVisible(true);
        }
    }
}
