/*
 * Lists the operators allowed in integer criteria, each with its text form, and renders key,
 * operator and value as a match clause. Lookup goes by the exact string form. getMatchString uses
 * the operator to choose between a function-call layout and an infix layout.
 */
package com.ibm.cc.util;

import java.util.HashSet;
import java.util.Set;

/**
 * IntOperator
 */
public enum IntOperator implements Operator {

    EQUALS("="),

    NOT_EQUAL_TO("!="),

    CONTAINS("contains"),

    REG_EX("regex"),

    WILD_CARD("wildcard"),

    LESS_THAN("<"),

    LESS_THAN_OR_EQUAL("<="),

    GREATER_THAN(">"),

    GREATER_THAN_OR_EQUAL(">=");

    private String stringForm;
    /**
     * Built once at class load from every constant's form, for lookup in isOperator.
     */
    private static Set<String> OPERATORS;

    static {
        OPERATORS = new HashSet<String>();
        for (IntOperator op : values()) {
            OPERATORS.add(op.getStringForm());
        }
    }

    IntOperator(String stringForm) {
        this.stringForm = stringForm;
    }

    public String getStringForm() {
        return stringForm;
    }

    /**
     * Compares against each constant's form in declaration order; matching is exact and
     * case-sensitive, and null or unknown text throws IllegalArgumentException.
     */
    public static IntOperator getIntOperator(String operator) {
        if (EQUALS.getStringForm().equals(operator)) {
            return EQUALS;
        } else if (NOT_EQUAL_TO.getStringForm().equals(operator)) {
            return NOT_EQUAL_TO;
        } else if (CONTAINS.getStringForm().equals(operator)) {
            return CONTAINS;
        } else if (REG_EX.getStringForm().equals(operator)) {
            return REG_EX;
        } else if (WILD_CARD.getStringForm().equals(operator)) {
            return WILD_CARD;
        } else if (LESS_THAN.getStringForm().equals(operator)) {
            return LESS_THAN;
        } else if (LESS_THAN_OR_EQUAL.getStringForm().equals(operator)) {
            return LESS_THAN_OR_EQUAL;
        } else if (GREATER_THAN.getStringForm().equals(operator)) {
            return GREATER_THAN;
        } else if (GREATER_THAN_OR_EQUAL.getStringForm().equals(operator)) {
            return GREATER_THAN_OR_EQUAL;
        } else {
            throw new IllegalArgumentException("Unsupported int operator: " + operator);
        }
    }

    /**
     * Text operators render as a call with a quoted value, so contains with key k and value abc
     * gives contains(k,'abc'). Comparisons render infix without quotes, so >= with k and 5 gives k
     * >= 5. Unknown operators fail in getIntOperator before the switch.
     */
    protected static String getMatchString(String key, String operator, Object value) {
        StringBuilder sb = new StringBuilder();
        IntOperator sop = getIntOperator(operator);
        switch (sop) {
        case CONTAINS:
        case WILD_CARD:
        case REG_EX:
            sb.append(operator).append("(").append(key).append(",").
            append("'").append(value).append("')");
            break;
        case EQUALS:
        case NOT_EQUAL_TO:
        case LESS_THAN:
        case LESS_THAN_OR_EQUAL:
        case GREATER_THAN:
        case GREATER_THAN_OR_EQUAL:
            sb.append(key).append(" ").append(operator).append(" ").append(value);
            break;
        default:
            throw new IllegalArgumentException("Unsupported Operator type: " + operator);
        }
        return sb.toString();
    }

    public static boolean isOperator(String operator) {
        return OPERATORS.contains(operator);
    }
}
