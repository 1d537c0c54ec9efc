package com.ibm.tenx.ui.table;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.db.doc.Where;

/**
 * Criteria that can be joined with others by AND and OR. An instance made from two criteria and
 * a logical operator matches as that combination; subclasses are single conditions.
 */
public class AdvancedTableSearchCriteria implements TableSearchCriteria
{
    private static final long serialVersionUID = 1L;

    private TableSearchCriteria _left;
    private Where.Operator _operator;
    private TableSearchCriteria _right;

    /**
     * Both sides and the operator stay null, so matches accepts every row unless a subclass
     * overrides it.
     */
    protected AdvancedTableSearchCriteria()
    {
    }

    public AdvancedTableSearchCriteria(TableSearchCriteria left, Where.Operator operator, TableSearchCriteria right)
    {
        if (operator != Where.Operator.AND && operator != Where.Operator.OR)
        {
            throw new BaseRuntimeException("Criteria can only be joined with AND or OR, not " + operator.name());
        }
        _left = left;
        _operator = operator;
        _right = right;
    }

    public AdvancedTableSearchCriteria and(TableSearchCriteria criteria)
    {
        // This instance is left unchanged. Chains nest to the left: a.and(b).or(c) matches as ((a
        // AND b) OR c).
        return new AdvancedTableSearchCriteria(this, Where.Operator.AND, criteria);
    }

    public AdvancedTableSearchCriteria or(TableSearchCriteria criteria)
    {
        return new AdvancedTableSearchCriteria(this, Where.Operator.OR, criteria);
    }

    public TableSearchCriteria getLeft()
    {
        return _left;
    }

    public Where.Operator getOperator()
    {
        return _operator;
    }

    public TableSearchCriteria getRight()
    {
        return _right;
    }

    public boolean matches(TableRow row)
    {
        // A missing side of the join does not restrict the rows.
        if (_left == null || _right == null)
        {
            return (_left == null || _left.matches(row)) && (_right == null || _right.matches(row));
        }
        if (_operator == Where.Operator.AND)
        {
            // The right side is evaluated only when the left side does not already decide the
            // result.
            return _left.matches(row) && _right.matches(row);
        }
        return _left.matches(row) || _right.matches(row);
    }

    @Override
    public String toString()
    {
        return "(" + _left + " " + _operator.name() + " " + _right + ")";
    }
}
