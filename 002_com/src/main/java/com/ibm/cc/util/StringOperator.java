/*
 * Lists the string operators, each tied to its text form. The enum finds a constant from that
 * text, tests whether a text is a known operator, and builds match expressions as text.
 * getMatchString writes a function form such as contains(key,'v') for contains, wildcard and
 * regex. For = and != it writes the infix form key = 'v'. The file name key is split into a test
 * on the source file and a test on the destination file.
 */
package com.ibm.cc.util;

import java.util.HashSet;
import java.util.Set;

/**
 * An enumeration of string operators and exceptional operations, such as regex.
 */
public enum StringOperator implements Operator
{
    CONTAINS("contains"),
    REG_EX("regex"),
    WILD_CARD("wildcard"),
    MATCHES("="),
    DOES_NOT_MATCH("!=");

    private String stringForm;

    /**
     * Filled once by the static block with the text form of every constant; isOperator reads it.
     * The block runs after all constants are constructed, so every form is set by then.
     */
    private static Set<String> OPERATORS;

    static
    {
        OPERATORS = new HashSet<String>();

        for (StringOperator op : StringOperator.values())
        {
            OPERATORS.add(op.getStringForm());
        }
    }

    StringOperator(String stringForm)
    {
        this.stringForm = stringForm;
    }

    @Override
    public String getStringForm()
    {
        return stringForm;
    }

    /**
     * Matching is exact and case-sensitive, so "Contains" is not found. Unknown or null text
     * throws IllegalArgumentException instead of returning null.
     */
    public static StringOperator getStringOperator(String operator)
    {
        if (CONTAINS.stringForm.equals(operator))
        {
            return CONTAINS;
        }
        else if (REG_EX.stringForm.equals(operator))
        {
            return REG_EX;
        }
        else if (WILD_CARD.stringForm.equals(operator))
        {
            return WILD_CARD;
        }
        else if (MATCHES.stringForm.equals(operator))
        {
            return MATCHES;
        }
        else if (DOES_NOT_MATCH.stringForm.equals(operator))
        {
            return DOES_NOT_MATCH;
        }

        throw new IllegalArgumentException("Unsupported string operator: " + operator);
    }

    protected static String getMatchString(String key, String operator, Object value)
    {
        boolean keyIsSourceOrDestFile = (EventStringKey.FILE_NAME.getStringForm().equals(key));

        StringBuilder sb = new StringBuilder();
        // An unknown operator throws here, before any text is built.
        StringOperator sop = getStringOperator(operator);
        // A quote in the value is doubled, so it stays inside the quoted literal.
        value = String.valueOf(value).replace("'", "''");

        // a file name key matches either the source or the destination file
        switch (sop)
        {
        // Function form: key "node", operator "contains" and value ab give contains(node,'ab').
        // For the file name key, two calls are joined by "or" inside parentheses, so a match on
        // either file is enough.
        case CONTAINS:
        case WILD_CARD:
        case REG_EX:
            if (keyIsSourceOrDestFile)
            {
                sb.append("(");
                sb.append(operator);
                sb.append("(");
                sb.append(RuleStringKey.SOURCE_FILE.getStringForm());
                sb.append(",");
                sb.append("'").append(value).append("')");

                sb.append(" or ");

                sb.append(operator);
                sb.append("(");
                sb.append(RuleStringKey.DESTINATION_FILE.getStringForm());
                sb.append(",");
                sb.append("'").append(value).append("')");
                sb.append(")");
            }
            else
            {
                sb.append(operator);
                sb.append("(");
                sb.append(key);
                sb.append(",");
                sb.append("'").append(value).append("')");
            }
            break;
        case MATCHES:
        case DOES_NOT_MATCH:
            if (keyIsSourceOrDestFile)
            {
                // Infix form, e.g. "(src = 'a' or dst = 'a')"; for "!=" the tests are joined with
                // "and", so it is true only when neither file equals the value.
                sb.append("(");
                sb.append(RuleStringKey.SOURCE_FILE.getStringForm());
                sb.append(" ").append(operator).append(" ");
                sb.append("'").append(value).append("'");
                sb.append(sop == DOES_NOT_MATCH ? " and " : " or ");
                sb.append(RuleStringKey.DESTINATION_FILE.getStringForm());
                sb.append(" ").append(operator).append(" ");
                sb.append("'").append(value).append("'");
                sb.append(")");
            }
            else
            {
                // A key other than file name gives the plain form, for example node = 'ab'.
                sb.append(key);
                sb.append(" ").append(operator).append(" ");
                sb.append("'").append(value).append("'");
            }
            break;
        // Only reached by a constant that the cases above do not list.
        default:
            throw new IllegalArgumentException("Unsupported Operator type: " + operator);
        }

        return sb.toString();
    }

    /**
     * Unlike getStringOperator, an unknown or null text gives false here instead of an exception.
     */
    public static boolean isOperator(String operator)
    {
        return OPERATORS.contains(operator);
    }
}
