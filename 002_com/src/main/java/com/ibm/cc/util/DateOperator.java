package com.ibm.cc.util;

import java.util.HashSet;
import java.util.Set;

/**
 * Comparison operators for date values; a date is written quoted, e.g. DATE_TIME &gt;= '2014-01-01'.
 */
public enum DateOperator implements Operator
{
    EQUALS("="),
    NOT_EQUAL_TO("!="),
    BEFORE("<"),
    BEFORE_OR_EQUAL("<="),
    AFTER(">"),
    AFTER_OR_EQUAL(">=");

    private String stringForm;
    private static Set<String> OPERATORS;

    static
    {
        // Enum constants are created before this block runs, so values() is complete here.
        OPERATORS = new HashSet<String>();
        for (DateOperator op : values())
        {
            OPERATORS.add(op.getStringForm());
        }
    }

    DateOperator(String stringForm)
    {
        this.stringForm = stringForm;
    }

    @Override
    public String getStringForm()
    {
        return stringForm;
    }

    /**
     * Returns false rather than throwing for unknown text.
     */
    public static boolean isOperator(String operator)
    {
        // A null argument gives false.
        return OPERATORS.contains(operator);
    }

    /**
     * "key op 'value'".
     *
     * @throws IllegalArgumentException for an operator that is not a date operator
     */
    protected static String getMatchString(String key, String operator, Object value)
    {
        if (!isOperator(operator))
        {
            throw new IllegalArgumentException("Unsupported date operator: " + operator);
        }
        // The value goes in through string concatenation, so null becomes 'null'. For example,
        // DATE_TIME, ">=" and a date text give "DATE_TIME >= '<text>'".
        return key + " " + operator + " '" + value + "'";
    }
}
