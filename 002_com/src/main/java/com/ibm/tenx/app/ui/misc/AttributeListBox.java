/*
 * Fills a list box with the attributes of an entity definition that pass an AttributeFilter, then
 * appends a sentinel "More..." item as the last entry. Picking the sentinel opens an
 * AttributeSelectionDialog built from the same definition and filter, and the attribute chosen
 * there becomes the box's value. getValue reports the sentinel as null, so callers see either a
 * real attribute or nothing. setEntityDefinition rebuilds the items and keeps the earlier
 * selection only if the filter still validates it, and setFilter reruns that rebuild. The shared
 * fields _entityDefn, _filter and _more link the rebuild, the value override and the dialog path.
 */
package com.ibm.tenx.app.ui.misc;

import com.ibm.cc.model.MetaDataLabel;
import com.ibm.cc.ui.tagmapping.TagMappingUtil;
import com.ibm.cc.util.TruncateUIString;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.DateStyle;
import com.ibm.saas.core.util.TimeStyle;
import com.ibm.tenx.app.AppMessages;
import com.ibm.saas.db.doc.Where;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.metadata.AbstractAttribute;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.AttributeRole;
import com.ibm.tenx.db.metadata.ConstrainedValue;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.FieldType;
import com.ibm.tenx.db.metadata.FormatType;
import com.ibm.tenx.db.metadata.MappingType;
import com.ibm.tenx.db.metadata.RelationshipType;
import com.ibm.tenx.db.metadata.Type;
import com.ibm.tenx.db.metadata.ValidatorDefinition;
import com.ibm.tenx.db.metadata.property.MetadataProperty;
import com.ibm.tenx.db.metadata.validator.Validator;
import com.ibm.tenx.ui.ListBox;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.misc.InvalidItemMode;
import com.ibm.tenx.ui.table.TableColumn;
import com.ibm.tenx.ui.window.WindowEvent;
import com.ibm.tenx.ui.window.WindowListener;

import java.text.Format;
import java.util.List;
import java.util.Set;

/**
 * A list box of attributes.
 */
public class AttributeListBox extends ListBox<Attribute>
{
  /**
   * The type.
   */
  private EntityDefinition _entityDefn;

  /**
   * Decides which attributes are listed, validates a selection carried over a rebuild, and is
   * passed to the selection dialog; it must be non-null before any rebuild runs.
   */
  private AttributeFilter _filter;

  /**
   * The special "More..." attribute.
   */
  private Attribute _more;

  /**
   * Create an attribute list box for the given entity.
   *
   * @param entityDefn the type
   * @param placeholder the placeholder to display when no attribute is selected
   */
  public AttributeListBox(EntityDefinition entityDefn, Object placeholder)
  {
    // Falls back to a DefaultAttributeFilter so the rebuild always has a filter to call.
    this(entityDefn, placeholder, new DefaultAttributeFilter());
  }

  /**
   * Create an attribute list box for the given entity and filters the list of attributes displayed based on the filter.
   *
   * @param entityDefn the type
   * @param placeholder the placeholder to display when no attribute is selected
   * @param filter the filter to apply to the list of attributes displayed
   */
  public AttributeListBox(EntityDefinition entityDefn, Object placeholder, AttributeFilter filter)
  {
    super(false, placeholder);

    // The filter is assigned before setEntityDefinition because that call dereferences _filter at
    // once; swapping these lines would throw a NullPointerException.
    _filter = filter;
    setInvalidItemMode(InvalidItemMode.ADD);

    setEntityDefinition(entityDefn);

    addValueListener(new ValueListener()
    {
      public void onValueChanged(ValueEvent e)
      {
      }
    });
  }

  /**
   * Set the entity definition.
   *
   * @param entityDefn the entity definition
   */
  public void setEntityDefinition(EntityDefinition entityDefn)
  {
    _entityDefn = entityDefn;

    // Read through the overridden getValue before the items are cleared, so a selected sentinel
    // comes back as null and is not carried into the new list.
    Attribute current = getValue();

    removeAllItems();
    for (Attribute attribute : entityDefn.getAttributes())
    {
      if (_filter.isValidToDisplay(attribute))
      {
        String name = attribute.getName();
        // An attribute whose name is a metadata label key and which maps to a metadata field is
        // shown as "field(label)", truncated; for example field "Region" and label "Area" give
        // "Region(Area)". Without a mapped field it gets the default display.
        if (MetaDataLabel.getLabelKeys().contains(name))
        {
          String metaDataField = MetaDataLabel.getMetaDataField(name);
          if (metaDataField != null)
          {
            addItem(attribute, TruncateUIString.truncate(metaDataField + "(" + attribute.getLabel() + ")"));
          }
          else
          {
            addItem(attribute);
          }
        }
        else
        {
          addItem(attribute);
        }
      }
    }

    // A fresh sentinel is made on every rebuild and stored in _more, so the identity checks in
    // fireValueChanged and getValue always compare against the item currently in the list. It is
    // added after all real attributes so it appears last.
    _more = new More(entityDefn);
    addItem(_more);

    // A carried-over selection survives only if the filter's validate does not throw; a
    // ValidationException drops it, so the box ends up with no selection.
    if (current != null)
    {
      try
      {
        _filter.validate(current);
      }
      catch (ValidationException e)
      {
        current = null;
      }
    }

    setValue(current);
  }

  @Override
  public void fireValueChanged()
  {
    // The sentinel is matched by identity, not by name. In that case no value event is passed on
    // here; listeners are notified only after the dialog returns an attribute.
    if (getSelectedItem() == _more)
    {
      AttributeSelectionDialog dialog = new AttributeSelectionDialog(_entityDefn, false, _filter);
      AttributeTree tree = dialog.getTree();
      // Applied to the dialog's tree before the dialog is shown, so the changed node text is what
      // the user sees.
      TagMappingUtil.changeDisplayedTextOfTreeNode(tree);
      dialog.addListener(new WindowListener()
      {
        public void windowClosed(WindowEvent e)
        {
          // On cancel nothing is set and no event fires, so the sentinel stays selected and
          // getValue keeps returning null.
          if (!e.isCancelled())
          {
            setValue(((AttributeSelectionDialog)e.getSource()).getSelectedAttribute());
            // Re-entering fireValueChanged after the value is set to the chosen attribute takes
            // the else branch, which passes one ordinary value event to listeners.
            fireValueChanged();
          }
        }
      });
      dialog.setVisible(true);
    }
    else
    {
      super.fireValueChanged();
    }
  }

  @Override
  public Attribute getValue()
  {
    // Callers never receive the sentinel: when it is the selected item, null is returned instead.
    Attribute value = super.getValue();

    if (value == _more)
    {
      value = null;
    }

    return value;
  }

  /**
   * Rebuilds against the stored definition, so the carried-over selection is checked against the
   * new filter. This relies on the constructors having already set _entityDefn.
   */
  public void setFilter(AttributeFilter filter)
  {
    _filter = filter;
    setEntityDefinition(_entityDefn);
  }

  /**
   * Sentinel attribute behind the "More..." entry. Only the two label getters, getName,
   * getDeclaredBy, getRelationshipType, getMappingType, isUnique and toString return values; every
   * other member throws UnsupportedOperationException. Any code that treats this item as a real
   * attribute therefore fails at once instead of acting on false metadata.
   */
  private static final class More extends AbstractAttribute
  {
    /**
     * Kept only so getDeclaredBy can report the definition the sentinel was built for.
     */
    private EntityDefinition _entityDefn;

    private More(EntityDefinition entityDefn)
    {
      _entityDefn = entityDefn;
    }

    @Override
    public Field<?> createField()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public Field<?> createField(FieldType fieldType)
    {
      throw new UnsupportedOperationException();
    }

    public TableColumn createColumn()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public List<Attribute> getAttributes(boolean returnAttributeChains)
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public String getColumnLabel()
    {
      // Same localized "More" text with an ellipsis as getLabel, so table headers and list entries
      // match.
      return AppMessages.MORE.ellipsis().translate();
    }

    @Override
    public List<ConstrainedValue> getConstrainedValues()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public List<Validator> getValidators()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public Attribute getCurrencyAttribute()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public Attribute getCurrencyDateAttribute()
    {
      throw new UnsupportedOperationException();
    }

    public DateStyle getDateStyle()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public EntityDefinition getDeclaredBy()
    {
      return _entityDefn;
    }

    @Override
    public Object getDefault()
    {
      throw new UnsupportedOperationException();
    }

    public FieldType getDefaultFieldType()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public String getDescription()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public EntityDefinition getElementType()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public Format getFormat()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public FormatType getFormatType()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public Attribute getInverse()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public String getLabel()
    {
      // This text is also what toString returns, so the list entry reads as the localized
      // "More...".
      return AppMessages.MORE.ellipsis().translate();
    }

    @Override
    public int getLength()
    {
      throw new UnsupportedOperationException();
    }

    public List<String> getMappedColumns()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public String getMapping()
    {
      throw new UnsupportedOperationException();
    }

    public RelationshipType getRelationshipType()
    {
      return RelationshipType.DEFAULT;
    }

    @Override
    public MappingType getMappingType()
    {
      return MappingType.UNMAPPED;
    }

    @Override
    public String getName()
    {
      // A fixed name; the box itself finds the sentinel by identity, never by this name.
      return "_more";
    }

    @Override
    public String getName(boolean returnFieldName)
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public String getNullText()
    {
      throw new UnsupportedOperationException();
    }

    public int getPartOfKeySequence()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public String getPlaceholder()
    {
      throw new UnsupportedOperationException();
    }

    public int getPrecision()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public AttributeRole getRole()
    {
      throw new UnsupportedOperationException();
    }

    public int getScale()
    {
      throw new UnsupportedOperationException();
    }

    public TimeStyle getTimeStyle()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public Type getType()
    {
      throw new UnsupportedOperationException();
    }

    public Type getTypeOrElementType()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public boolean isConstrained()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public boolean isBoolean()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public boolean isCollection()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public boolean isDerived()
    {
      throw new UnsupportedOperationException();
    }

    public Attribute getDerivedFromAttribute(boolean recursive)
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public boolean isCurrencyValue()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public boolean isDate()
    {
      throw new UnsupportedOperationException();
    }

    public boolean isEditable()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public boolean isNumeric()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public boolean isPartOfKey()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public boolean isRequired()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public boolean isSearchable()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public boolean isSortable()
    {
      throw new UnsupportedOperationException();
    }

    public boolean shouldShowBlankForNull()
    {
      throw new UnsupportedOperationException();
    }

    public boolean shouldShowPlaceholder()
    {
      throw new UnsupportedOperationException();
    }

    public Object toDisplayValue(Object value)
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public boolean isCaseSensitive()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public Object toValue(String stringValue)
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public String getKey()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public Object getValue(String name)
    {
      throw new UnsupportedOperationException();
    }

    public Set<String> nameSet()
    {
      throw new UnsupportedOperationException();
    }

    public ValidatorDefinition getValidatorDefinition(String name)
    {
      throw new UnsupportedOperationException();
    }

    public String getJavadoc()
    {
      throw new UnsupportedOperationException();
    }

    public <E> E getValue(MetadataProperty<E> property)
    {
      throw new UnsupportedOperationException();
    }

    public boolean isUnique()
    {
      return false;
    }

    public Set<Where.Operator> getRelations(boolean forWebServices)
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public String toString()
    {
      // Delegates to getLabel so any rendering that falls back to toString still shows the
      // localized "More..." text.
      return getLabel();
    }
  }
}
