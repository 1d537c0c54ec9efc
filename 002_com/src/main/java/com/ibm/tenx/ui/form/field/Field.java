package com.ibm.tenx.ui.form.field;

import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.i18n.Message;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Composite;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.Grid;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.RadioButtonPanel;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.app.Application;
import com.ibm.tenx.ui.app.Module;
import com.ibm.tenx.ui.event.HasValueListeners;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.EditMode;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.misc.HasText;
import com.ibm.tenx.ui.misc.HasValue;
import com.ibm.tenx.ui.misc.Orientation;
import com.ibm.tenx.ui.table.DefaultTableCellRenderer;

import java.text.Format;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * A labelled value on a form. In VIEW mode the field shows its value, formatted, in its viewer; in
 * EDIT mode (if editable) the user changes it in its editor. The field keeps its value, validates
 * it (required, the subclass's own rules, its validators), shows errors, and fires its value
 * listeners when the value changes.
 *
 * The field is a grid of two cells: the label (with its trailer) and the value (editor or viewer,
 * trailer, error and description).
 */
public abstract class Field<T> extends Composite implements HasValue<T>, HasValueListeners, ValueListener
{
    private static final long serialVersionUID = 1L;

    /**
     * The label of a field.
     */
    public static class FieldLabel extends Label
    {
        private static final long serialVersionUID = 1L;

        public FieldLabel(Object text)
        {
            super(text == null ? "" : text);
            addStyle("FIELD_LABEL");
        }
    }

    private String _name;
    private Object _label;
    private boolean _required;
    private boolean _editable = true;
    private FormMode _mode = FormMode.VIEW;
    private T _value;
    private Format _format;
    private Format _viewerFormat;
    private Object _placeholder;
    private boolean _validate = true;
    private boolean _validateOnValueChanged;
    private List<FieldValidator> _validators = new ArrayList<FieldValidator>();
    private Object _error;
    private boolean _displayColonAfterLabel = true;
    private RadioButtonPanel.RadioButtonLayout _radioButtonLayout = RadioButtonPanel.RadioButtonLayout.VERTICAL;
    private Object _nullText;
    private boolean _enabled = true;

    private Grid _grid;
    private HorizontalPanel _labelPanel;
    private FieldLabel _labelComponent;
    private FlowPanel _labelTrailerPanel;
    private FormMode _labelTrailerMode;
    private FlowPanel _valuePanel;
    private HorizontalPanel _editorPanel;
    private FlowPanel _editorTrailerPanel;
    private FlowPanel _viewerTrailerPanel;
    private Label _errorLabel;
    private Label _descriptionLabel;

    private FieldEditor<T> _editor;
    private FieldViewer _viewer;

    protected Field(Object label, boolean required)
    {
        // Two columns: the label cell, then the value cell.
        super(new Grid(2));

        _grid = (Grid)getCompositeRoot();
        _label = label;
        _required = required;

        addStyle(Field.class.getSimpleName());
        // Each subclass also gets its simple class name as a style, e.g. DateField.
        if (getClass() != Field.class)
        {
            addStyle(getClass().getSimpleName());
        }

        _labelPanel = new HorizontalPanel();
        _labelComponent = new FieldLabel(labelText());
        _labelPanel.add(_labelComponent);
        _labelTrailerPanel = new FlowPanel();
        _labelTrailerPanel.setVisible(false);
        _labelPanel.add(_labelTrailerPanel);
        // A null label hides the label cell; an empty label text still shows it.
        _labelPanel.setVisible(label != null);
        _grid.add(_labelPanel);

        _valuePanel = new FlowPanel();
        _editorPanel = new HorizontalPanel();
        _valuePanel.add(_editorPanel);

        // The default viewer shows the formatted value as text; setViewer replaces it.
        _viewer = new LabelViewer();
        _editorPanel.add(_viewer.getComponent());

        _editorTrailerPanel = new FlowPanel();
        _editorTrailerPanel.setVisible(false);
        _editorPanel.add(_editorTrailerPanel);
        _viewerTrailerPanel = new FlowPanel();
        _viewerTrailerPanel.setVisible(false);
        _editorPanel.add(_viewerTrailerPanel);

        _errorLabel = new Label("");
        _errorLabel.addStyle("ERROR");
        _errorLabel.setVisible(false);
        _valuePanel.add(_errorLabel);

        _descriptionLabel = new Label("");
        _descriptionLabel.addStyle("DESCRIPTION");
        _descriptionLabel.setVisible(false);
        _valuePanel.add(_descriptionLabel);

        _grid.add(_valuePanel);

        updateRequired();
        // The mode is VIEW here, so no editor is made while subclass fields are still unset.
        updateDisplay();
    }

    // ------------------------------------------------------------------ name, label

    public String getName()
    {
        return _name;
    }

    public void setName(String name)
    {
        _name = name;
        set(Property.NAME, name);
    }

    /**
     * The label as shown (a message translated), without the colon the field may add.
     *
     * @return The label, or null.
     */
    @Override
    public String getLabel()
    {
        if (_label == null)
        {
            return null;
        }
        return _label instanceof Message ? ((Message)_label).translate() : _label.toString();
    }


    @Override
    public void setLabel(Object label)
    {
        _label = label;
        _labelComponent.setText(labelText());
        _labelPanel.setVisible(label != null);
    }

    private Object labelText()
    {
        if (_label == null)
        {
            return "";
        }
        String text = _label instanceof Message ? ((Message)_label).translate() : _label.toString();
        // E.g. "Name" becomes "Name:"; "Name:" and "" stay as they are.
        return _displayColonAfterLabel && !text.isEmpty() && !text.endsWith(":") ? text + ":" : text;
    }

    public void setDisplayColonAfterLabel(boolean display)
    {
        _displayColonAfterLabel = display;
        _labelComponent.setText(labelText());
    }

    public FieldLabel getLabelComponent()
    {
        return _labelComponent;
    }

    /**
     * The label component; given an orientation, the label is placed to the left of the value
     * (HORIZONTAL) or above it (VERTICAL).
     *
     * @param orientation The placement, or null to keep it.
     * @return The label component.
     */
    public FieldLabel getLabelComponent(Orientation orientation)
    {
        // A null orientation leaves the placement as it is.
        if (orientation == Orientation.VERTICAL)
        {
            addStyle("LABEL_ABOVE");
        }
        else if (orientation == Orientation.HORIZONTAL)
        {
            removeStyle("LABEL_ABOVE");
        }
        return _labelComponent;
    }

    public void setLabelTrailer(Component trailer)
    {
        setLabelTrailer(trailer, null);
    }

    /**
     * A component after the label, shown only while the field is in the given mode.
     *
     * @param trailer The component (null: none).
     * @param mode The mode it is shown in (null: always).
     */
    public void setLabelTrailer(Component trailer, FormMode mode)
    {
        _labelTrailerPanel.removeAll();
        if (trailer != null)
        {
            _labelTrailerPanel.add(trailer);
        }
        _labelTrailerMode = mode;
        updateLabelTrailer();
    }

    private void updateLabelTrailer()
    {
        // Shown only if it holds a component and, with a mode given, only in that mode.
        _labelTrailerPanel.setVisible(_labelTrailerPanel.getComponentCount() > 0
            && (_labelTrailerMode == null || _labelTrailerMode == getMode()));
    }

    public Component getLabelTrailerPanel()
    {
        return _labelTrailerPanel;
    }

    public void setDescription(Object description)
    {
        // A null description hides the description label.
        _descriptionLabel.setText(description == null ? "" : description);
        _descriptionLabel.setVisible(description != null);
    }

    // ------------------------------------------------------------------ required, editable, mode

    public boolean isRequired()
    {
        return _required;
    }

    public void setRequired(boolean required)
    {
        _required = required;
        updateRequired();
    }

    private void updateRequired()
    {
        if (_required)
        {
            _labelComponent.addStyle("REQUIRED");
        }
        else
        {
            _labelComponent.removeStyle("REQUIRED");
        }
        set(Property.REQUIRED, _required ? Boolean.TRUE : null);
    }

    public boolean isEditable()
    {
        return _editable;
    }

    public void setEditable(boolean editable)
    {
        // Take the editor's value first; once the field is not editable, the editor is hidden and
        // no longer read.
        if (!editable && isEditing())
        {
            readEditor();
        }
        _editable = editable;
        updateDisplay();
    }

    public FormMode getMode()
    {
        return _mode;
    }

    /**
     * In EDIT mode an editable field shows its editor with the value; going back to VIEW mode
     * keeps what was entered (if valid) and shows it.
     *
     * @param mode The mode.
     */
    public void setMode(FormMode mode)
    {
        // The same mode again changes nothing, and a shown error stays.
        if (_mode == mode)
        {
            return;
        }
        // Read before the mode changes, while isEditing still reports the old state.
        if (isEditing())
        {
            readEditor();
        }
        _mode = mode;
        // Errors are cleared on going back to VIEW; switching to EDIT keeps them.
        if (mode == FormMode.VIEW)
        {
            clearError();
        }
        updateDisplay();
    }

    /**
     * Whether the user edits the value now (EDIT mode, editable).
     *
     * @return Whether the editor is in use.
     */
    protected boolean isEditing()
    {
        return _mode == FormMode.EDIT && _editable;
    }

    private void readEditor()
    {
        if (_editor != null)
        {
            try
            {
                // Invalid input leaves _value as it was.
                _value = getEditorValue();
            }
            catch (ValidationException e)
            {
                // the invalid input is dropped; the field keeps its last valid value
            }
        }
    }

    private void updateDisplay()
    {
        boolean editing = isEditing();
        if (editing)
        {
            // The editor is made the first time it is needed for editing.
            FieldEditor<T> editor = getEditor();
            // The editor always starts from the kept value, replacing whatever it held before.
            setEditorValue(_value);
            editor.getComponent().setVisible(true);
        }
        else if (_editor != null)
        {
            _editor.getComponent().setVisible(false);
        }
        if (_viewer != null)
        {
            _viewer.setValue(getViewerText(_value));
            _viewer.getComponent().setVisible(!editing);
        }
        // Each trailer panel shows only while it holds something and the matching display (editor
        // or viewer) is shown.
        _editorTrailerPanel.setVisible(editing && _editorTrailerPanel.getComponentCount() > 0);
        updateLabelTrailer();
        _viewerTrailerPanel.setVisible(!editing && _viewerTrailerPanel.getComponentCount() > 0);
        set(Property.EDITABLE, editing ? Boolean.TRUE : null);
    }

    // ------------------------------------------------------------------ value

    /**
     * The value: while the user edits it, what the editor holds (null if that is not valid).
     */
    public T getValue()
    {
        // Reading while editing also stores the editor's value; invalid input returns null but
        // keeps the last valid value stored.
        if (isEditing() && _editor != null)
        {
            try
            {
                _value = getEditorValue();
            }
            catch (ValidationException e)
            {
                return null;
            }
        }
        return _value;
    }

    public void setValue(T value)
    {
        setValue(value, false);
    }

    /**
     * Set the value and show it.
     *
     * @param value The value.
     * @param fireValueChanged Whether the value listeners are told.
     */
    public void setValue(T value, boolean fireValueChanged)
    {
        _value = value;
        // Only an editor already made is updated; one made later gets the value from
        // updateDisplay.
        if (_editor != null)
        {
            setEditorValue(value);
        }
        if (_viewer != null)
        {
            _viewer.setValue(getViewerText(value));
        }
        // A new value clears any shown error, whether or not listeners are told.
        clearError();
        if (fireValueChanged)
        {
            fireValueChanged();
        }
    }

    /**
     * The value the editor holds, converted to the field's type.
     *
     * @return The value.
     * @throws ValidationException If the editor holds no valid value.
     */
    protected T getEditorValue() throws ValidationException
    {
        return getEditor().getValue();
    }

    /**
     * Show a value in the editor.
     *
     * @param value The value.
     */
    protected void setEditorValue(T value)
    {
        getEditor().setValue(value);
    }

    @Override
    protected Object getEventValue()
    {
        return getValue();
    }

    /**
     * The text shown for the value: what the editor shows while editing, else the formatted
     * value.
     *
     * @return The text.
     */
    public String getText()
    {
        // While editing, the editor's raw text is returned even if it is not a valid value.
        if (isEditing() && _editor instanceof HasText)
        {
            Object text = ((HasText)_editor).getText();
            return text == null ? null : text.toString();
        }
        return getFormattedValue(getValue());
    }

    public void setFormat(Format format)
    {
        _format = format;
        if (_viewer != null)
        {
            _viewer.setValue(getViewerText(_value));
        }
    }

    public Format getFormat()
    {
        return _format;
    }

    /**
     * The format of the value in view mode only.
     *
     * @param format The format.
     */
    public void setViewerFormat(Format format)
    {
        _viewerFormat = format;
        if (_viewer != null)
        {
            _viewer.setValue(getViewerText(_value));
        }
    }

    /**
     * How the radio buttons of a field chosen with radio buttons are laid out.
     *
     * @param layout The layout.
     */
    public void setRadioButtonPanelLayout(RadioButtonPanel.RadioButtonLayout layout)
    {
        _radioButtonLayout = layout;
        // An editor already made takes the new layout; a later one can read it through
        // getRadioButtonLayout.
        if (_editor instanceof RadioButtonsEditor)
        {
            ((RadioButtonsEditor<?>)_editor).setLayout(layout);
        }
    }

    /**
     * How the radio buttons are laid out: side by side (HORIZONTAL) or one under the other.
     *
     * @param orientation The orientation.
     */
    public void setRadioButtonPanelOrientation(Orientation orientation)
    {
        // Any orientation other than HORIZONTAL, null included, gives VERTICAL.
        setRadioButtonPanelLayout(orientation == Orientation.HORIZONTAL ? RadioButtonPanel.RadioButtonLayout.HORIZONTAL
            : RadioButtonPanel.RadioButtonLayout.VERTICAL);
    }

    protected RadioButtonPanel.RadioButtonLayout getRadioButtonLayout()
    {
        return _radioButtonLayout;
    }

    /**
     * The text shown (in view mode) when the field has no value.
     *
     * @param nullText A String or Message.
     */
    public void setNullText(Object nullText)
    {
        _nullText = nullText;
        if (_viewer != null)
        {
            _viewer.setValue(getViewerText(_value));
        }
    }

    private String getViewerText(Object value)
    {
        // The null text also replaces blank strings and empty collections, not only null.
        if (isEmpty(value) && _nullText != null)
        {
            return _nullText instanceof Message ? ((Message)_nullText).translate() : _nullText.toString();
        }
        if (value == null)
        {
            // also while the field is being constructed (subclasses' fields not yet set)
            return "";
        }
        return getFormattedValue(value);
    }

    /**
     * A value as the field shows it: with the field's format, else messages translated, dates and
     * numbers formatted for the current context, collections joined with commas.
     *
     * @param value A value.
     * @return The text ("" for no value).
     */
    public String getFormattedValue(Object value)
    {
        if (value == null)
        {
            return "";
        }
        // The viewer format takes precedence over the general format.
        Format format = _viewerFormat != null ? _viewerFormat : _format;
        if (format != null)
        {
            return format.format(value);
        }
        if (value instanceof Boolean)
        {
            return ((Boolean)value ? UIMessages.YES : UIMessages.NO).translate();
        }
        if (value instanceof Collection)
        {
            StringBuilder sb = new StringBuilder();
            for (Object element : (Collection<?>)value)
            {
                if (sb.length() > 0)
                {
                    sb.append(", ");
                }
                // Each element is formatted the same way, so nested collections are joined too; ",
                // " goes only between elements.
                sb.append(getFormattedValue(element));
            }
            return sb.toString();
        }
        // messages, dates and numbers as a table cell shows them
        return DefaultTableCellRenderer.format(value).toString();
    }

    /**
     * Whether a value counts as no value (null, blank text, empty collection).
     *
     * @param value A value.
     * @return Whether it is empty.
     */
    protected boolean isEmpty(Object value)
    {
        // E.g. "  " and an empty list count as empty; 0 and false do not.
        return value == null || (value instanceof String && ((String)value).trim().isEmpty())
            || (value instanceof Collection && ((Collection<?>)value).isEmpty());
    }

    // ------------------------------------------------------------------ editor and viewer

    /**
     * The editor (made when first needed).
     *
     * @return The editor.
     */
    public FieldEditor<T> getEditor()
    {
        if (_editor == null)
        {
            // The edit mode comes from the form the field is on, or UPDATE without one.
            installEditor(createEditor(getEditMode()));
        }
        return _editor;
    }

    /**
     * Whether the editor has been made.
     *
     * @return Whether there is an editor.
     */
    protected boolean hasEditor()
    {
        return _editor != null;
    }

    /**
     * Edit the value with this component instead of the field's own editor.
     *
     * @param editor The editor.
     */
    @SuppressWarnings("unchecked")
    public void setEditor(HasValue<T> editor)
    {
        // The old editor is taken off the field and stops notifying it.
        if (_editor != null)
        {
            _editor.removeValueListener(this);
            _editor.getComponent().removeFromParent();
        }
        // Any other value component is wrapped, and must be a Component.
        installEditor(editor instanceof FieldEditor ? (FieldEditor<T>)editor : new EditorAdapter<T>(editor));
        updateDisplay();
    }

    private void installEditor(FieldEditor<T> editor)
    {
        _editor = editor;
        Component c = editor.getComponent();
        c.addStyle("EDITOR");
        // Shown only if the field is being edited now.
        c.setVisible(isEditing());
        // A disabled field disables an editor made later too.
        if (!_enabled)
        {
            c.setEnabled(false);
        }
        // Put first in the editor panel, before the viewer and trailers.
        _editorPanel.add(c, 0);
        editor.addValueListener(this);
        if (_placeholder != null)
        {
            // A placeholder set before the editor existed is applied now.
            c.set(Property.PLACEHOLDER, _placeholder);
        }
    }

    /**
     * Make the editor of this field.
     *
     * @param editMode Whether the value is being created or updated.
     * @return The editor.
     */
    protected abstract FieldEditor<T> createEditor(EditMode editMode);

    private EditMode getEditMode()
    {
        Form form = getForm();
        return form != null ? form.getEditMode() : EditMode.UPDATE;
    }

    /**
     * The form this field is on, or null.
     *
     * @return The form.
     */
    public Form getForm()
    {
        return getAncestor(Form.class);
    }

    /**
     * The module of the application this field is shown in, or null.
     *
     * @return The module.
     */
    public Module getModule()
    {
        Application app = Application.currentApplication();
        return app == null ? null : app.getModuleOf(this);
    }

    public FieldViewer getViewer()
    {
        return _viewer;
    }

    public void setViewer(FieldViewer viewer)
    {
        if (_viewer != null)
        {
            _viewer.getComponent().removeFromParent();
        }
        _viewer = viewer;
        // With a null viewer nothing is shown for the value outside edit mode.
        if (viewer != null)
        {
            _editorPanel.add(viewer.getComponent(), 0);
        }
        updateDisplay();
    }

    public void setPlaceholder(Object placeholder)
    {
        _placeholder = placeholder;
        if (_editor != null)
        {
            _editor.getComponent().set(Property.PLACEHOLDER, placeholder);
        }
    }

    public void setEditorTooltip(Object tooltip)
    {
        // Makes the editor if it has not been made yet.
        getEditor().getComponent().setTooltip(tooltip);
    }

    /**
     * A text after the editor (e.g. a unit).
     *
     * @param trailer The text (a message is translated; null: none).
     */
    public void setEditorTrailer(Object trailer)
    {
        setEditorTrailer(trailer == null ? (Component)null : new Label(trailer));
    }

    public void setEditorTrailer(Component trailer)
    {
        _editorTrailerPanel.removeAll();
        if (trailer != null)
        {
            _editorTrailerPanel.add(trailer);
        }
        updateDisplay();
    }

    public Component getEditorTrailer()
    {
        return _editorTrailerPanel.getComponentCount() > 0 ? _editorTrailerPanel.getComponent(0) : null;
    }

    /**
     * Keep this much room after the editor for its trailer (null: as wide as the trailer is).
     *
     * @param width The width.
     */
    public void setReservedEditorTrailerWidth(Extent width)
    {
        // Only the extent's number is passed as the minimum width; null gives 0.
        _editorTrailerPanel.setMinWidth(width == null ? 0 : width.getValue());
    }

    public void setViewerTrailer(Component trailer)
    {
        _viewerTrailerPanel.removeAll();
        if (trailer != null)
        {
            _viewerTrailerPanel.add(trailer);
        }
        updateDisplay();
    }

    public void clearViewerTrailer()
    {
        setViewerTrailer(null);
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        // Remembered so that an editor made later is disabled too.
        _enabled = enabled;
        if (_editor != null)
        {
            _editor.getComponent().setEnabled(enabled);
        }
    }

    // ------------------------------------------------------------------ errors

    public void setError(Object error)
    {
        if (error instanceof ValidationException)
        {
            // A validation exception is shown by its message.
            error = ((ValidationException)error).getMessage();
        }
        _error = error;
        _errorLabel.setText(error == null ? "" : error);
        _errorLabel.setVisible(error != null);
        set(Property.ERROR, error);
        if (error != null)
        {
            addStyle("FIELD_ERROR");
        }
        else
        {
            removeStyle("FIELD_ERROR");
        }
        if (_editor != null)
        {
            if (error != null)
            {
                _editor.getComponent().addStyle("ERROR");
            }
            else
            {
                _editor.getComponent().removeStyle("ERROR");
            }
        }
    }

    public void setError(String error)
    {
        setError((Object)error);
    }

    public void setError(ValidationException error)
    {
        setError((Object)error);
    }

    public void clearError()
    {
        // Does nothing without an error, so no styles or properties are touched.
        if (_error != null)
        {
            setError((Object)null);
        }
    }

    public Object getError()
    {
        return _error;
    }

    public boolean hasError()
    {
        return _error != null;
    }

    // ------------------------------------------------------------------ validation

    /**
     * Whether validate() checks this field at all.
     *
     * @param validate Whether to validate.
     */
    public void setValidate(boolean validate)
    {
        _validate = validate;
    }

    /**
     * Whether a change of the value in the editor is validated at once (and its error shown).
     *
     * @param validateOnValueChanged Whether to validate on change.
     */
    public void setValidateOnValueChanged(boolean validateOnValueChanged)
    {
        _validateOnValueChanged = validateOnValueChanged;
    }

    public void addValidator(FieldValidator validator)
    {
        _validators.add(validator);
    }

    public void setValidators(FieldValidator[] validators)
    {
        // Copied into a growable list, so addValidator still works afterwards.
        _validators = new ArrayList<FieldValidator>(Arrays.asList(validators));
    }

    /**
     * Check the value: it must be valid input, present if the field is required, and meet the
     * field's own rules and its validators. A failure is shown on the field and thrown.
     *
     * @throws ValidationException If the value is not valid.
     */
    public void validate() throws ValidationException
    {
        // Switched off: nothing is checked, and an error already shown stays.
        if (!_validate)
        {
            return;
        }
        try
        {
            // While editing, the editor's input is checked rather than the stored value; invalid
            // input throws here.
            T value = isEditing() ? getEditorValue() : _value;
            // An empty value skips the field's rules and validators; it fails only if the field is
            // required.
            if (isEmpty(value))
            {
                if (_required)
                {
                    throw new RequiredFieldException(this);
                }
                clearError();
                return;
            }
            // The field's own rules run before the added validators, and the first failure stops
            // the rest.
            validateValue(value);
            for (FieldValidator validator : _validators)
            {
                validator.validate(this, value);
            }
            clearError();
        }
        catch (ValidationException e)
        {
            // Every failure is shown on the field before it is thrown on.
            setError(e);
            throw e;
        }
    }

    /**
     * The field's own rules for a value that is present; subclasses add theirs.
     *
     * @param value The value.
     * @throws ValidationException If the value breaks a rule.
     */
    protected void validateValue(T value) throws ValidationException
    {
        // Checked only if MAX_LENGTH is set as an Integer; zero or less means no limit. E.g. with
        // a limit of 5, "abcdef" (6 characters) fails.
        if (value instanceof String && get(Property.MAX_LENGTH) instanceof Integer)
        {
            int maxLength = (Integer)get(Property.MAX_LENGTH);
            if (maxLength > 0 && ((String)value).length() > maxLength)
            {
                throw new FieldValidationException(this, UIMessages.X_IS_NOT_A_VALID_Y.args(value, _label));
            }
        }
    }

    // ------------------------------------------------------------------ listeners

    public void addValueListener(ValueListener l)
    {
        addListener(EventType.VALUE_CHANGED, l);
    }

    public void removeValueListener(ValueListener l)
    {
        removeListener(EventType.VALUE_CHANGED, l);
    }

    /**
     * The editor's value changed: take it (validating it if asked to) and tell the listeners.
     */
    public void onValueChanged(ValueEvent e)
    {
        // validate() shows or clears the error itself.
        if (_validateOnValueChanged)
        {
            try
            {
                validate();
            }
            catch (ValidationException ex)
            {
                // the error is shown on the field
            }
        }
        else
        {
            // Without validation on change, any edit clears the error until the next validate().
            clearError();
        }
        // Invalid input keeps the last valid value, but the listeners are told anyway.
        readEditor();
        fireValueChanged();
    }

    /**
     * Shows the formatted value as text.
     */
    private static final class LabelViewer implements FieldViewer
    {

        private Label _label = new Label("");

        private LabelViewer()
        {
            _label.addStyle("VIEWER");
        }

        public void setValue(String value)
        {
            // Null is shown as an empty text.
            _label.setText(value == null ? "" : value);
        }

        public String getValue()
        {
            Object text = _label.getText();
            return text == null ? null : text.toString();
        }

        public Component getComponent()
        {
            return _label;
        }
    }

    /**
     * Makes a value component that is not a field editor (a check box, a panel) usable as one.
     */
    private static final class EditorAdapter<T> implements FieldEditor<T>
    {

        private HasValue<T> _editor;

        private EditorAdapter(HasValue<T> editor)
        {
            _editor = editor;
        }

        public T getValue() throws ValidationException
        {
            return _editor.getValue();
        }

        public void setValue(T value)
        {
            _editor.setValue(value);
        }

        public Component getComponent()
        {
            // The wrapped value component must be a Component for this cast to succeed.
            return (Component)_editor;
        }

        public void addValueListener(ValueListener l)
        {
            // An editor without value listeners is not watched, so the field sees its changes only
            // when it reads it.
            if (_editor instanceof HasValueListeners)
            {
                ((HasValueListeners)_editor).addValueListener(l);
            }
        }

        public void removeValueListener(ValueListener l)
        {
            if (_editor instanceof HasValueListeners)
            {
                ((HasValueListeners)_editor).removeValueListener(l);
            }
        }
    }
}
