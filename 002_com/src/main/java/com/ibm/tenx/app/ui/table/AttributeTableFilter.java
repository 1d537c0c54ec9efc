package com.ibm.tenx.app.ui.table;

import com.ibm.saas.db.doc.Where;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.SimpleType;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.table.TableFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A table filter on an attribute: its operators suit the attribute's type and its value is
 * entered in the attribute's own field. An entity table turns the filter values into criteria
 * of its query.
 */
public class AttributeTableFilter
    extends TableFilter
{
    private static final long serialVersionUID = 1L;

    private final Attribute _attribute;

    public AttributeTableFilter(Attribute attribute)
    {
        // Keyed by the attribute's name and labelled with its column label.
        super(attribute.getName(), attribute.getColumnLabel());
        _attribute = attribute;
    }

    public Attribute getAttribute()
    {
        return _attribute;
    }

    /**
     * Text: equality, containment, start and end; numbers and dates: comparisons; entities,
     * booleans and constrained values: equality; every type: empty or not.
     */
    @Override
    public List<Where.Operator> getOperators()
    {
        List<Where.Operator> operators = new ArrayList<Where.Operator>();
        operators.add(Where.Operator.EQUAL_TO);
        operators.add(Where.Operator.NOT_EQUAL_TO);
        // Constrained, entity and boolean attributes get only equality and emptiness, whatever
        // their underlying type. For example, a plain string attribute gets 2 + 4 + 2 = 8
        // operators.
        if (!_attribute.isConstrained() && !(_attribute.getType() instanceof EntityDefinition) && !_attribute.isBoolean())
        {
            if (_attribute.getType() == SimpleType.STRING)
            {
                operators.addAll(Arrays.asList(Where.Operator.CONTAINS, Where.Operator.DOES_NOT_CONTAIN,
                    Where.Operator.STARTS_WITH, Where.Operator.ENDS_WITH));
            }
            else if (_attribute.isNumeric() || _attribute.isDate())
            {
                operators.addAll(Arrays.asList(Where.Operator.GREATER_THAN, Where.Operator.GREATER_THAN_OR_EQUAL_TO,
                    Where.Operator.LESS_THAN, Where.Operator.LESS_THAN_OR_EQUAL_TO));
            }
        }
        operators.add(Where.Operator.NULL);
        operators.add(Where.Operator.NOT_NULL);
        return operators;
    }

    @Override
    public Field<?> createField()
    {
        // Name matches the filter's name. The field is never required, so a filter value may stay
        // empty even for a required attribute.
        Field<?> field = _attribute.createField();
        field.setName(_attribute.getName());
        field.setRequired(false);
        return field;
    }
}
