/*
 * Converts rule criteria between two operator vocabularies: the model's operator codes and the
 * engine's operator string forms. setMatchParameters parses an engine match expression of the form
 * /event[...] with XPathParser and appends one RuleCriteriaElement per criterion to the given
 * RuleCriteria. getMatchStringText goes the other way and builds quoted /event[...] text from a
 * list of Parm key/operator/value entries. Two static maps, filled once when the class loads and
 * only read afterwards, hold the operator translations in each direction.
 */
package com.ibm.cc.util;

import com.ibm.cc.model.RuleCriteria;
import com.ibm.cc.model.generated.RuleCriteriaElement;
import com.ibm.cc.ui.rule.editor.RuleCriteriaData;
import com.ibm.cc.ui.rule.editor.criteria.CriteriaLabelListCategory;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiUtils {

    /**
     * Keyed by model operator code and valued by engine string form; read only by
     * getEngineOperator.
     */
    private static Map<String, String> tenxToEngineMap = new HashMap<String, String>();
    /**
     * Reverse lookup used by getTenxOperator for every operator except equals and matches, which
     * it resolves before reaching this map.
     */
    private static Map<Object, String> engineToTenxMap = new HashMap<Object, String>();

    static {
        // String operators and int operators come from separate engine enums, so one model code
        // list spans both families.
        tenxToEngineMap.put(RuleCriteriaElement.Operator.CONTAINS.getCode(), StringOperator.CONTAINS.getStringForm());
        tenxToEngineMap.put(RuleCriteriaElement.Operator.DOESNT_MATCH.getCode(), StringOperator.DOES_NOT_MATCH.getStringForm());
        tenxToEngineMap.put(RuleCriteriaElement.Operator.EQUALS.getCode(), IntOperator.EQUALS.getStringForm());
        tenxToEngineMap.put(RuleCriteriaElement.Operator.IS_GREATER_THAN.getCode(), IntOperator.GREATER_THAN.getStringForm());
        tenxToEngineMap.put(RuleCriteriaElement.Operator.IS_GREATER_THAN_OR_EQUAL_TO.getCode(), IntOperator.GREATER_THAN_OR_EQUAL.getStringForm());
        tenxToEngineMap.put(RuleCriteriaElement.Operator.IS_LESS_THAN.getCode(), IntOperator.LESS_THAN.getStringForm());
        tenxToEngineMap.put(RuleCriteriaElement.Operator.IS_LESS_THAN_OR_EQUAL_TO.getCode(), IntOperator.LESS_THAN_OR_EQUAL.getStringForm());
        tenxToEngineMap.put(RuleCriteriaElement.Operator.MATCHES.getCode(), StringOperator.MATCHES.getStringForm());
        tenxToEngineMap.put(RuleCriteriaElement.Operator.NOT_EQUAL_TO.getCode(), IntOperator.NOT_EQUAL_TO.getStringForm());
        tenxToEngineMap.put(RuleCriteriaElement.Operator.REG_EX.getCode(), StringOperator.REG_EX.getStringForm());
        tenxToEngineMap.put(RuleCriteriaElement.Operator.WILDCARD.getCode(), StringOperator.WILD_CARD.getStringForm());

        engineToTenxMap.put(StringOperator.CONTAINS.getStringForm(), RuleCriteriaElement.Operator.CONTAINS.getCode());
        engineToTenxMap.put(StringOperator.DOES_NOT_MATCH.getStringForm(), RuleCriteriaElement.Operator.DOESNT_MATCH.getCode());
        engineToTenxMap.put(IntOperator.EQUALS.getStringForm(), RuleCriteriaElement.Operator.EQUALS.getCode());
        engineToTenxMap.put(IntOperator.GREATER_THAN.getStringForm(), RuleCriteriaElement.Operator.IS_GREATER_THAN.getCode());
        engineToTenxMap.put(IntOperator.GREATER_THAN_OR_EQUAL.getStringForm(), RuleCriteriaElement.Operator.IS_GREATER_THAN_OR_EQUAL_TO.getCode());
        engineToTenxMap.put(IntOperator.LESS_THAN.getStringForm(), RuleCriteriaElement.Operator.IS_LESS_THAN.getCode());
        engineToTenxMap.put(IntOperator.LESS_THAN_OR_EQUAL.getStringForm(), RuleCriteriaElement.Operator.IS_LESS_THAN_OR_EQUAL_TO.getCode());
        engineToTenxMap.put(StringOperator.MATCHES, RuleCriteriaElement.Operator.MATCHES.getCode());
        engineToTenxMap.put(IntOperator.NOT_EQUAL_TO.getStringForm(), RuleCriteriaElement.Operator.NOT_EQUAL_TO.getCode());
        engineToTenxMap.put(StringOperator.REG_EX.getStringForm(), RuleCriteriaElement.Operator.REG_EX.getCode());
        engineToTenxMap.put(StringOperator.WILD_CARD.getStringForm(), RuleCriteriaElement.Operator.WILDCARD.getCode());
    }

    /**
     * Expects the tokens "/", "event", "[", then criteria, then "]", and throws
     * IllegalArgumentException when the shape differs. Elements are appended to criteria in the
     * order they appear, so a failure partway leaves the earlier ones already added.
     */
    public static void setMatchParameters(RuleCriteria criteria, String match) {
        // the match expression may arrive XML-encoded
        match = Util.decodeXML(match);
        XPathParser parser = new XPathParser();
        XPathToken[] tokens = null;
        try {
            // The checked ParseException is wrapped with its cause, so callers deal with a single
            // unchecked exception type for any bad input.
            tokens = parser.parse(match);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Invalid match expression - parser.parse failed", e);
        }
        // token types: 1 = operator, 2 = node, 3 = function
        for (int i = 0; i < tokens.length; i++) {
            int type = tokens[i].getType();
            String value = tokens[i].getValue();
            if (i == 0) {
                if (1 != type ||
                        !"/".equals(value)) {
                    throw new IllegalArgumentException("Invalid match expression " +
                            "- didn't start with /");
                }
            } else if (i == 1) {
                if (2 != type ||
                        !"event".equals(value)) {
                    throw new IllegalArgumentException("Invalid match expression " +
                            "- didn't start with /event");
                }
            } else if (i == 2) {
                if (1 != type ||
                        !"[".equals(value)) {
                    throw new IllegalArgumentException("Invalid match expression " +
                            "- didn't start with /event[");
                }
            } else if (i + 1 == tokens.length) {
                if (1 != type ||
                        !"]".equals(value)) {
                    throw new IllegalArgumentException("Invalid match expression " +
                            "- didn't end with ]");
                }
            } else {
                com.ibm.cc.model.RuleCriteriaElement element = null;
                // A node token begins a parameter, operator, value triple; tokens in this branch
                // that are neither node nor function type create no element and are stepped over.
                if (2 == type) {
                    // Needs the triple plus the closing "]". For "/ event [ sev = 10 ]" (7
                    // tokens), i = 3 gives 3 + 4 = 7, which passes.
                    if ((i + 4) > tokens.length) {
                        throw new IllegalArgumentException("Invalid match expression - " +
                                "not enough tokens following " + value);
                    }
                    XPathToken parameterToken = tokens[i];
                    // The index moves two places here and the loop's own increment moves past the
                    // value token.
                    i += 1;
                    XPathToken operatorToken = tokens[i];
                    i += 1;
                    XPathToken valueToken = tokens[i];

                    element = com.ibm.cc.model.RuleCriteriaElement.newInstance();
                    String parameter = parameterToken.getValue();
                    // eventType is always treated as a match, whatever the operator
                    if ("eventType".equals(parameter)) {
                        element.setParameter("eventType");
                        element.setOperator(RuleCriteriaElement.Operator.MATCHES.getCode());
                        element.setValue(valueToken.getValue());
                    } else {
                        element.setParameter(parameter);
                        String engineOperator = operatorToken.getValue();
                        // false selects the plain rule criteria list, not the linked rule list,
                        // when getTenxOperator checks for an int parameter.
                        element.setOperator(ApiUtils.getTenxOperator(parameter, engineOperator, false));
                        element.setValue(valueToken.getValue());
                    }
                    criteria.addToElements(element);
                } else if (3 == type) {
                    if (!"contains".equals(value) &&
                            !"regex".equals(value) &&
                            !"wildcard".equals(value)) {
                        throw new IllegalArgumentException("Invalid match expression " +
                                "- unsupported value found: " + value);
                    }
                    // Needs room for the function's tokens plus the closing "]". With i = 3 and 10
                    // tokens, 3 + 6 = 9 passes, the parameter is read at 5, the value at 7, and
                    // the loop resumes at 8.
                    if ((i + 6) > tokens.length) {
                        throw new IllegalArgumentException("Invalid match expression - " +
                                "not enough tokens following " + value);
                    }
                    String operator = value;
                    // The token directly after the function name and the one between parameter and
                    // value are skipped without being read.
                    i += 2;
                    type = tokens[i].getType();
                    String parameter = tokens[i].getValue();
                    i += 2;
                    type = tokens[i].getType();
                    value = tokens[i].getValue();
                    element = com.ibm.cc.model.RuleCriteriaElement.newInstance();
                    element.setParameter(parameter);
                    element.setOperator(ApiUtils.getTenxOperator(parameter, operator, false));
                    element.setValue(value);
                    criteria.addToElements(element);
                }

            }
        }

    }

    /**
     * Both the engine's equals and matches become the model's EQUALS for a parameter the chosen
     * list reports as an int parameter, and MATCHES otherwise. All other operators go through
     * engineToTenxMap.
     */
    private static String getTenxOperator(String paramName, String sccOperator,
            boolean isLinkedRule) {

        CriteriaLabelListCategory list = 
                (isLinkedRule) ? RuleCriteriaData.getInstance().getLinkedRuleCriteriaList() : RuleCriteriaData.getInstance().getRuleCriteriaList();

        if ((IntOperator.EQUALS.getStringForm().equals(sccOperator)) || 
                (StringOperator.MATCHES.getStringForm().equals(sccOperator))) {
            if (list.isIntParam(paramName))
                return RuleCriteriaElement.Operator.EQUALS.getCode();
            else
                return RuleCriteriaElement.Operator.MATCHES.getCode();
        }

        // HashMap.get returns null for an operator that is not a key, so callers can receive a
        // null operator code.
        return engineToTenxMap.get(sccOperator);
    }

    /**
     * This method takes a list of parameter-based key/value pairs and converts them
     * into an SCC-compatible engine match string. 
     * 
     * @param parms
     * @return quoted String of format "/event[paramName operator value]" -- e.g. --  "/event[sev~=10]".  
     */
    public static String getMatchStringText(List<Parm> parms) {
        // Entries are joined with " and " and the whole text is wrapped in double quotes. A null
        // list gives "/event[]" in quotes.
        StringBuilder sb = new StringBuilder();
        sb.append("\"/event[");
        if (parms != null) {
            int count = parms.size();
            for (Parm parm : parms) {
                String matchString = getMatchString(parm.getKey(), parm.getOperator(), parm.getValue());
                if (matchString != null) {
                    sb.append(matchString);
                    
                    
                }
                // The count is decremented on every entry, so three entries get exactly two
                // separators and none follows the last.
                if (--count != 0) sb.append(" and ");
            }
        }
        sb.append("]");
        sb.append("\"");
        return sb.toString();
    }

    /**
     * Applies XML entity replacement, then turns any &apos; back into a literal apostrophe.
     */
    private static String replaceEntityChars(String origStr) {
        String returnStr = XMLUtil.replaceEntityChars(origStr);
        if(returnStr.indexOf("&apos;") > -1) {
           returnStr = returnStr.replaceAll("&apos;", "'");
        }
        return returnStr;
            
    }
    /**
     * Determines which operator is in the string and then returns the
     * match string created from the key, operator and value.
     * @param key
     * @param operator
     * @param value
     * @return the match string
     */
    private static String getMatchString(String key, String operator, String value) {
        // The first family that recognizes the operator builds the text, so this order decides
        // which family wins if two accept the same operator string. An unrecognized operator
        // throws instead of returning null.
        if (StringOperator.isOperator(operator)) {
            return StringOperator.getMatchString(key, operator, value);
        }
        if (IntOperator.isOperator(operator)) {
            return IntOperator.getMatchString(key, operator, value);
        }
        if (DateOperator.isOperator(operator)) {
            return DateOperator.getMatchString(key, operator, value);
        }
        
        throw new IllegalArgumentException("Unsupported Operator type: " + operator);
    }
    
    
    

    public static String getEngineOperator(String operator) {
        // Returns null for an operator code that has no entry.
        return tenxToEngineMap.get(operator);
    }

    /**
     * Null-safe equality: two nulls match, a single null does not, and otherwise equals decides.
     */
    protected static boolean objectsMatch(Object v1, Object v2) {
        if (v1 == null && v2 == null)
            return true;
        else if (v1 == null)
            return false;
        else if (v2 == null)
            return false;
        return v1.equals(v2);    
    }
}
