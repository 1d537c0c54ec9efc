/*
 * Builds a condition editor for one entity type, where each ConditionRow holds an attribute list
 * box, an operator list box and a value picked in a value dialog. setValue splits an incoming
 * expression into rows through collectConditions. When it cannot, the whole expression is held in
 * _opaque and shown as text. getValue returns that held expression while it is set, and otherwise
 * ANDs the complete rows. Adding or removing a row and every edit inside a row go through changed,
 * which fires a value-changed event whose value is getValue.
 */
package com.ibm.tenx.app.ui.expression;

import com.ibm.saas.db.doc.Where;
import com.ibm.tenx.app.AppMessages;
import com.ibm.tenx.app.ui.misc.AttributeFilter;
import com.ibm.tenx.app.ui.misc.AttributeListBox;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.HyperlinkButton;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.ListBox;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.window.WindowEvent;
import com.ibm.tenx.ui.window.WindowListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits an expression on the attributes of an entity type: a list of conditions (attribute,
 * operator, value), all of which must hold. An expression of another shape (with OR or NOT) is
 * shown as text and kept until conditions are edited.
 */
public class ExpressionEditor
    extends VerticalPanel
{
    private static final long serialVersionUID = 1L;

    private final EntityDefinition _entityDefn;
    private final AttributeFilter _filter;
    private final VerticalPanel _rows = new VerticalPanel();
    private final List<ConditionRow> _conditions = new ArrayList<ConditionRow>();
    /**
     * While non-null, this overrides the rows in getValue; only setValue sets it, and setValue and
     * dropOpaque clear it.
     */
    private Expression _opaque;
    private final Label _opaqueText = new Label();

    public ExpressionEditor(EntityDefinition entityDefn, AttributeFilter filter)
    {
        _entityDefn = entityDefn;
        _filter = filter;
        addStyle(ExpressionEditor.class.getSimpleName());
        add(new Label(AppMessages.MATCH_ALL_OF));
        _opaqueText.setVisible(false);
        add(_opaqueText);
        add(_rows);
        Button addCondition = new Button(AppMessages.ADD_CONDITION);
        addCondition.addActionListener(new ActionListener()
        {
            @Override
            public void onActionPerformed(ActionEvent e)
            {
                // Adding a row discards the held expression; otherwise getValue would keep
                // returning it and the new row would have no effect.
                dropOpaque();
                // The new row has no attribute yet, so its toExpression returns null and getValue
                // skips it until an attribute is chosen.
                addCondition(null, Where.Operator.EQUAL_TO, null);
                changed();
            }
        });
        add(addCondition);
    }

    public EntityDefinition getEntityDefinition()
    {
        return _entityDefn;
    }

    /**
     * @return the expression: the AND of the complete conditions (null: none)
     */
    public Expression getValue()
    {
        if (_opaque != null)
        {
            return _opaque;
        }
        // Rows lacking an attribute or operator give null and are skipped, so three rows with the
        // middle one unset combine only the first and third conditions; with no complete row the
        // result stays null.
        Expression expression = null;
        for (ConditionRow row : _conditions)
        {
            Expression condition = row.toExpression();
            if (condition != null)
            {
                expression = Expression.and(expression, condition);
            }
        }
        return expression;
    }

    public void setValue(Expression expression)
    {
        // Everything is reset first, so a null expression leaves an empty editor with no held
        // expression.
        _rows.removeAll();
        _conditions.clear();
        _opaque = null;
        _opaqueText.setVisible(false);
        List<Expression> conditions = new ArrayList<Expression>();
        // collectConditions may already have added conditions before failing; they are dropped
        // because this branch returns without making rows. For example, with A = 1 AND (B = 2 OR C
        // = 3), A = 1 is collected, the OR branch fails, and the whole expression is kept as text.
        if (expression != null && !collectConditions(expression, conditions))
        {
            _opaque = expression;
            _opaqueText.setText(expression.toString());
            _opaqueText.setVisible(true);
            return;
        }
        for (Expression condition : conditions)
        {
            // The cast holds because collectConditions accepts only expressions whose left side is
            // an Attribute.
            addCondition((Attribute)condition.getLeft(), condition.getRelation(), condition.getRight());
        }
    }

    /**
     * Splits an AND of conditions on attributes; false if the expression has another shape.
     */
    private static boolean collectConditions(Expression expression, List<Expression> conditions)
    {
        // Both sides of an AND are split recursively; the && stops at the first side that fails,
        // leaving the right side unvisited.
        if (expression.getRelation() == Where.Operator.AND)
        {
            return collectConditions((Expression)expression.getLeft(), conditions)
                && collectConditions((Expression)expression.getRight(), conditions);
        }
        // A leaf is accepted only with an Attribute on the left and an operator other than OR or
        // NOT, which matches what a row's operator list offers.
        if (expression.getLeft() instanceof Attribute && expression.getRelation() != Where.Operator.OR
            && expression.getRelation() != Where.Operator.NOT)
        {
            conditions.add(expression);
            return true;
        }
        return false;
    }

    private void dropOpaque()
    {
        _opaque = null;
        _opaqueText.setVisible(false);
    }

    private void addCondition(Attribute attribute, Where.Operator operator, Object value)
    {
        ConditionRow row = new ConditionRow(attribute, operator, value);
        _conditions.add(row);
        _rows.add(row);
    }

    private void changed()
    {
        fireValueChanged();
    }

    @Override
    protected Object getEventValue()
    {
        return getValue();
    }

    public void addValueListener(ValueListener l)
    {
        addListener(EventType.VALUE_CHANGED, l);
    }

    public void removeValueListener(ValueListener l)
    {
        removeListener(EventType.VALUE_CHANGED, l);
    }

    /**
     * One condition: attribute, operator and a value set in the value dialog.
     */
    private final class ConditionRow
        extends HorizontalPanel
    {
        private static final long serialVersionUID = 1L;

        private final AttributeListBox _attribute;
        private final ListBox<Where.Operator> _operator = new ListBox<Where.Operator>();
        private final HyperlinkButton _valueLink = new HyperlinkButton();
        private Object _value;

        private ConditionRow(Attribute attribute, Where.Operator operator, Object value)
        {
            // Each row builds its own attribute list box from the editor's entity type and filter,
            // which is why ConditionRow is an inner class.
            _attribute = new AttributeListBox(_entityDefn, AppMessages.SELECT_AN_ATTRIBUTE, _filter);
            _attribute.setValue(attribute);
            _attribute.addValueListener(new ValueListener()
            {
                @Override
                public void onValueChanged(ValueEvent e)
                {
                    changed();
                }
            });
            add(_attribute);

            // AND, OR and NOT are left out because a row holds a single attribute condition, and
            // the editor does the combining.
            for (Where.Operator anOperator : Where.Operator.values())
            {
                if (anOperator != Where.Operator.AND && anOperator != Where.Operator.OR && anOperator != Where.Operator.NOT)
                {
                    _operator.addItem(anOperator, anOperator.translate());
                }
            }
            _operator.setValue(operator);
            _operator.addValueListener(new ValueListener()
            {
                @Override
                public void onValueChanged(ValueEvent e)
                {
                    changed();
                }
            });
            add(_operator);

            setConditionValue(value);
            _valueLink.addActionListener(new ActionListener()
            {
                @Override
                public void onActionPerformed(ActionEvent e)
                {
                    editValue();
                }
            });
            add(_valueLink);

            Button remove = new Button(AppMessages.REMOVE);
            remove.addActionListener(new ActionListener()
            {
                @Override
                public void onActionPerformed(ActionEvent e)
                {
                    // The row is taken out of both the list getValue reads and the panel shown,
                    // keeping the value in step with the display.
                    _conditions.remove(ConditionRow.this);
                    _rows.remove(ConditionRow.this);
                    changed();
                }
            });
            add(remove);
        }

        private void setConditionValue(Object value)
        {
            _value = value;
            // A null value shows the edit-value prompt as the link text; any other value shows its
            // String.valueOf text.
            _valueLink.setText(value == null ? AppMessages.EDIT_VALUE.translate() : String.valueOf(value));
        }

        private void editValue()
        {
            final Attribute attribute = _attribute.getValue();
            // With no attribute chosen there is nothing to pick a value for, so clicking the link
            // does nothing.
            if (attribute == null)
            {
                return;
            }
            final ExpressionValueDialog dialog = new ExpressionValueDialog(attribute, _operator.getValue(), _value);
            dialog.addListener(new WindowListener()
            {
                @Override
                public void windowClosed(WindowEvent e)
                {
                    // A cancelled dialog leaves the value unchanged and fires no event.
                    if (!e.isCancelled())
                    {
                        setConditionValue(dialog.getValue());
                        changed();
                    }
                }
            });
            dialog.setVisible(true);
        }

        private Expression toExpression()
        {
            Attribute attribute = _attribute.getValue();
            Where.Operator operator = _operator.getValue();
            // An incomplete row gives null, but a null value does not: a row with attribute and
            // operator and no value yet yields a condition whose right side is null.
            if (attribute == null || operator == null)
            {
                return null;
            }
            return new Expression(attribute, operator, _value);
        }
    }
}
