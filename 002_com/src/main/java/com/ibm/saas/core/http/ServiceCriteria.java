package com.ibm.saas.core.http;

import com.ibm.saas.core.CoreMessages;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.DateUtil;
import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.saas.core.util.RuntimeParameter;
import com.ibm.saas.core.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Represents a "where" of criteria for a query.
 */
public class ServiceCriteria {

	//the field
	private Object _left;

	//the operator
	private Operator _operator;

	//the value of the field
	private Object _right;

	/**
	 * primitives criteria operators.
	 */
	public enum Operator {
		/**
		 * The constant names are the textual operator tokens: parseWhere resolves them with
		 * Operator.valueOf and toComplexString writes name(), so renaming a constant changes the
		 * where-clause syntax.
		 */
		and,
		anyeq,
		anygt,
		anyin,
		anylt,
		anym,
		eq,
		eqi,
		exists,
		ge,
		gt,
		in,
		le,
		like,
		likei,
		lt,
		neq,
		neqi,
		nexists,
		nin,
		nlike,
		nlikei,
		nnull,
		not,
		or
	}

	/**
	 * Constructor that creates a service criteria object from given arguments.
	 * @param left The left side of the criteria which can either be a {@link ServiceCriteria} or a String that represents the field the value(the right) evaluates to.
	 * @param operator {@link Operator}
	 * @param right The value the field will be evaluated to, as an Object.
	 */
	protected ServiceCriteria(Object left, Operator operator, Object right) {
		// No argument is checked; and, or and not expect ServiceCriteria operands and other
		// operators expect a field name on the left, and the rendering methods cast on that basis.
		_left = left;
		_operator = operator;
		_right = right;
	}

	/**
	 * left getter
	 * @return the left field.
	 */
	public Object getLeft() {
		return _left;
	}

	/**
	 * operator getter
	 * @return the operator
	 */
	public Operator getOperator() {
		return _operator;
	}

	/**
	 * right getter
	 * @return the right field.
	 */
	public Object getRight() {
		return _right;
	}

	/**
	 * Determines if this criteria is complex.
	 * @return true if the criteria cannot be expressed as simple equality parameters,
	 * else false
	 */
	public boolean isComplex() {
		// Only eq, and an and of eq terms, can be flattened into plain name=value pairs; any other
		// operator, including or and not, needs the complex form.
		switch (_operator) {
			case and:
				// Both sides of an and are cast to ServiceCriteria, so a null side or one of
				// another type fails here with an exception.
				return ((ServiceCriteria)_left).isComplex() || ((ServiceCriteria)_right).isComplex();
			case eq:
				return false;
			default:
				return true;
		}
	}

	/**
	 * @return true if this criteria is simple,
	 * else false.
	 */
	public boolean isSimple() {
		return !isComplex();
	}

	/**
	 * Represents this criteria as a simple string.
	 * @param urlEncode
	 *            true to encode characters so the resulting string can be put into a URL, false otherwise.
	 * @return The simple string representation of this criteria.
	 * @throws UnsupportedOperationException
	 *             if the criteria is not simple.
	 */
	public String toSimpleString(boolean urlEncode) {
		if (!isSimple()) {
			throw new UnsupportedOperationException("Criteria cannot be expressed as a simple string!");
		}

		// An eq with a null right renders as "name=" with an empty value; isNull builds that case.
		StringBuffer sb = new StringBuffer();
		switch (_operator) {
			case eq:
				sb.append(forQueryString(_left, false, false, urlEncode));
				sb.append('=');
				if (_right != null) {
					sb.append(forQueryString(_right, false, false, urlEncode));
				}
				break;
			case and:
				sb.append(((ServiceCriteria)_left).toSimpleString(urlEncode));
				sb.append("&");
				sb.append(((ServiceCriteria)_right).toSimpleString(urlEncode));
				break;
			default:
				// Not reachable after the isSimple check, since a simple criteria holds only eq or
				// and.
				throw new RuntimeException();
		}

		return sb.toString();
	}

	/**
	 * Represents this criteria as a complex string.
	 * @param urlEncode
	 *            true to encode characters so the resulting string can be put into a URL, false otherwise.
	 * @return The complex string representation of this criteria.
	 */
	public String toComplexString(boolean urlEncode) {
		StringBuffer sb = new StringBuffer();
		// Output is operator(left,right), e.g. and(eq(a,1),gt(b,2)), which is the form parseWhere
		// reads back.
		sb.append(_operator.name());

		switch (_operator) {
			case and:
			case or:
				sb.append('(');
				sb.append(((ServiceCriteria)_left).toComplexString(urlEncode));
				sb.append(',');
				sb.append(((ServiceCriteria)_right).toComplexString(urlEncode));
				sb.append(')');
				break;
			case not:
				// Only the left operand is written; the right operand of not is always null from
				// the not() builder.
				sb.append('(');
				sb.append(((ServiceCriteria)_left).toComplexString(urlEncode));
				sb.append(')');
				break;
			default:
				sb.append('(');
				sb.append(forQueryString(_left, false, false, urlEncode));
				sb.append(',');

				if (_right != null) {
					// Parentheses in values are escaped as \( and \) so parseWhere's bracket
					// counter does not treat them as nesting; the left side gets no such escaping.
					sb.append(forQueryString(_right, false, true, urlEncode));
				}
				sb.append(')');
		}

		return sb.toString();
	}

	/**
	 * Quote escaping is never requested by the callers here; parenthesis escaping is requested for
	 * complex right-hand values and for every collection or array element.
	 */
	private static String forQueryString(Object value, boolean escapeQuotes, boolean escapeParentheses, boolean urlEncode) {
		if (value instanceof RuntimeParameter) {
			// A RuntimeParameter is resolved first so its resolved value, not the holder, is
			// formatted below.
			value = ((RuntimeParameter)value).resolve();
		}

		String s = null;

		if (value == null) {
			// Null becomes an empty string, so eq(a,) and eq(a,"") render alike.
			s = "";
		} else if (value instanceof Date) {
			s = DateUtil.toISO8601((Date)value);
		} else if (value instanceof Collection) {
			StringBuffer sb = new StringBuffer();
			for (Object element : (Collection<?>)value) {
				if (sb.length() > 0) {
					// With urlEncode the separator is itself encoded to %2C, so it stays distinct
					// from literal commas.
					sb.append(comma(urlEncode));
				}
				sb.append(forQueryString(element, false, true, urlEncode));
			}
			s = sb.toString();
		} else if (value.getClass().isArray()) {
			StringBuffer sb = new StringBuffer();
			// The cast to Object[] fails on primitive arrays such as int[], which pass the isArray
			// check.
			for (Object element : (Object[])value) {
				if (sb.length() > 0) {
					sb.append(comma(urlEncode));
				}
				sb.append(forQueryString(element, false, true, urlEncode));
			}
			s = sb.toString();
		} else {
			s = value.toString();
			// Escaping happens before encoding, so the escapes survive once the string is decoded.
			if (escapeQuotes) {
				s = StringUtil.replace(s, "\"", "\\\"");
			}

			if (escapeParentheses) {
				s = StringUtil.replace(s, "(", "\\(");
				s = StringUtil.replace(s, ")", "\\)");
			}
			if (urlEncode) {
				try {
					// Encoding runs after escaping, so inserted backslashes and parentheses are
					// URL-encoded along with the value.
					s = URLEncoder.encode(s, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					throw new BaseRuntimeException(e);
				}
			}
		}

		return s;
	}

	private static String comma(boolean urlEncode) {
		if (urlEncode) {
			try {
				return URLEncoder.encode(",", "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new BaseRuntimeException(e);
			}
		}
		return ",";
	}

	/**
	 * Represents this criteria as a string that is easy for a human to read and understand.
	 * @return The natural language string representation of this criteria.
	 */
	public String toNaturalLanguage() {
		StringBuffer sb = new StringBuffer();
		switch (_operator) {
			case and:
			case or:
				sb.append('(');
				sb.append(((ServiceCriteria)_left).toNaturalLanguage());
				sb.append(" ");
				sb.append(_operator.name().toLowerCase());
				sb.append(" ");
				sb.append(((ServiceCriteria)_right).toNaturalLanguage());
				sb.append(')');
				break;
			case not:
				sb.append("not");
				sb.append('(');
				sb.append(((ServiceCriteria)_left).toNaturalLanguage());
				sb.append(')');
				break;
			default:
				sb.append(StringUtil.toString(_left));
				sb.append(" ");
				// The operator name goes through createLabel and is lowercased, so a single token
				// such as eq becomes a readable word.
				sb.append(StringUtil.createLabel(_operator.name()).toString().toLowerCase());
				sb.append(" ");
				sb.append(StringUtil.toString(_right));
		}

		return sb.toString();
	}

	/**
	 * Parses a where clause and returns a ServiceCriteria from it.
	 * @param where the string(where clause) to parse.
	 * @return The {@link ServiceCriteria} that represents the given where string.
	 * @throws ValidationException thrown if parse could not be successfully done.
	 */
	public static ServiceCriteria parseWhere(String where) throws ValidationException {
		where = where.trim();
		// A clause is accepted only as name(...) ending in ')'; anything else, including a bare
		// name=value, falls through to the ValidationException at the end.
		int idx = where.indexOf("(");
		if ((idx != -1) && (where.endsWith(")"))) {
			// complex
			Operator operator = null;
			try {
				// Any failure, including an empty or unknown name, is reported as a
				// ValidationException rather than the enum's own exception.
				operator = Operator.valueOf(where.substring(0, idx));
			} catch (Throwable t) {
				throw new ValidationException("Unrecognized operator: " + where.substring(0, idx));
			}
			String operands = where.substring(idx + 1, where.length() - 1);

			Object left = null;
			Object right = null;

			switch (operator) {
				case and:
				case or:
					// special processing is needed to craft the left and right sub-filters
					int parenCounter = 0;
					int length = operands.length();
					for (int i = 0; i < length; i++) {
						// A parenthesis preceded by a backslash is an escaped literal from a value
						// and does not change the depth count.
						if (((operands.charAt(i) == '(') && ((i == 0) || (operands.charAt(i - 1) != '\\')))) {
							parenCounter++;
						} else if (((operands.charAt(i) == ')') && ((i == 0) || (operands.charAt(i - 1) != '\\')))) {
							if (--parenCounter < 0) {
								// More closing than opening parentheses raises
								// IllegalArgumentException, not ValidationException, so callers
								// catching only the latter miss it.
								throw new IllegalArgumentException();
							} else if (parenCounter == 0) {
								// we're done processing the left side
								String leftSide = operands.substring(0, i + 1);
								// The first point where depth returns to zero ends the left
								// operand; e.g. "eq(a,1),gt(b,2)" splits after "eq(a,1)".
								String rightSide = operands.substring(i + 1).trim();
								if (!rightSide.startsWith(",")) {
									// Operands must be separated by a comma after the first
									// balanced group, otherwise IllegalArgumentException.
									throw new IllegalArgumentException();
								}

								// Each side is parsed recursively, so nested and/or clauses of any
								// depth are handled.
								left = parseWhere(leftSide);
								right = parseWhere(rightSide.substring(1));

								break;
							}
						}
					}

					// Unbalanced opening parentheses leave the counter positive and are rejected
					// here; if no group closes, left and right stay null.
					if (parenCounter != 0) {
						throw new ValidationException("Invalid where clause: " + where);
					}
					break;
				case not:
					left = parseWhere(operands);
					break;
				default:
					left = operands;
					// Only the first comma splits field from value; later commas stay in the value
					// and become list separators for the in operators.
					idx = operands.indexOf(",");
					if (idx != -1) {
						left = operands.substring(0, idx);
						right = operands.substring(idx + 1);
					}

					// process escaped parens
					right = StringUtil.replace((String)right, "\\(", "(");
					right = StringUtil.replace((String)right, "\\)", ")");

					// split right into a list if it's supposed to be a collection
					if (isListOperator(operator)) {
						List<Object> values = new ArrayList<Object>();
						if (right != null) {
							for (String element : StringUtil.toList((String)right, ',')) {
								values.add(element);
							}
						}
						right = values;
					}
					break;
			}

			return new ServiceCriteria(left, operator, right);
		}

		// no filter given
		throw new ValidationException(CoreMessages.INVALID_WHERE_CLAUSE.args(where));
	}

	/**
	 * Determines if the given operator is one that either needs a list or creates one.
	 * @param operator {@link Operator}
	 * @return true if the given operator is any of the *in* operators such as
	 * anyin, in, nin;
	 * else false.
	 */
	public static boolean isListOperator(Operator operator) {
		switch (operator) {
			case anyin:
			case in:
			case nin:
				return true;
			default:
				return false;
		}
	}

	/**
	 * Creates a new {@link ServiceCriteria} where left is equal to right.
	 * @param left value on the left side.
	 * @param right value on the right side.
	 * @return the given left and right as a ServiceCriteria.
	 */
	public static ServiceCriteria isEqualTo(String left, Object right) {
		return new ServiceCriteria(left, Operator.eq, right);
	}

	/**
	 * Creates a new {@link ServiceCriteria} where given left is equal to the given text, case insensitively.
	 * @param attributeName value on the left side.
	 * @param text value on the right side.
	 * @return the given left and right as a ServiceCriteria.
	 */
	public static ServiceCriteria isEqualToIgnoreCase(String attributeName, String text) {
		return new ServiceCriteria(attributeName, Operator.eqi, text);
	}

	/**
	 * Create a new {@link ServiceCriteria} - attributeName like '[text]*' (case sensitive).
	 * @param attributeName value on the left side.
	 * @param text value on the right side.
	 * @return the given left and right as a ServiceCriteria.
	 */
	public static ServiceCriteria startsWith(String attributeName, String text) {
		// The '*' is a wildcard in the value; characters in text are not escaped, so a '*' inside
		// text also acts as a wildcard.
		return new ServiceCriteria(attributeName, Operator.like, text + "*");
	}

	/**
	 * Create a new {@link ServiceCriteria} - attributeName like '[text]*' (case <em>in</em>sensitive).
	 * @param attributeName value on the left side.
	 * @param text value on the right side.
	 * @return the given left and right as a ServiceCriteria.
	 */
	public static ServiceCriteria startsWithIgnoreCase(String attributeName, String text) {
		return new ServiceCriteria(attributeName, Operator.likei, text + "*");
	}

	/**
	 * Create a new {@link ServiceCriteria} - attributeName like '*[text]' (case sensitive).
	 * @param attributeName value on the left side.
	 * @param text value on the right side.
	 * @return the given left and right as a ServiceCriteria.
	 */
	public static ServiceCriteria endsWith(String attributeName, String text) {
		return new ServiceCriteria(attributeName, Operator.like, "*" + text);
	}

	/**
	 * Create a new {@link ServiceCriteria} to test existence of given attributeName.
	 * @param attributeName value on the left side.
	 * @return the given left and right as a ServiceCriteria.
	 */
	public static ServiceCriteria exists(String attributeName) {
		return new ServiceCriteria(attributeName, Operator.exists, null);
	}

	/**
	 * Create a new {@link ServiceCriteria} - attributeName like '*[text]*' (case sensitive).
	 * @param attributeName value on the left side.
	 * @param text value on the right side.
	 * @return the given left and right as a ServiceCriteria.
	 */
	public static ServiceCriteria contains(String attributeName, String text) {
		return new ServiceCriteria(attributeName, Operator.like, "*" + text + "*");
	}

	/**
	 * Create a new {@link ServiceCriteria} - attributeName like '*[text]*' (case <em>in</em>sensitive).
	 * @param attributeName value on the left side.
	 * @param text value on the right side.
	 * @return the given left and right as a ServiceCriteria.
	 */
	public static ServiceCriteria containsIgnoreCase(String attributeName, String text) {
		return new ServiceCriteria(attributeName, Operator.likei, "*" + text + "*");
	}

	/**
	 * Create a new {@link ServiceCriteria} - attributeName not like '*[text]*' (case sensitive).
	 * @param attributeName value on the left side.
	 * @param text value on the right side.
	 * @return the given left and right as a ServiceCriteria.
	 */
	public static ServiceCriteria doesNotContain(String attributeName, String text) {
		return new ServiceCriteria(attributeName, Operator.nlike, "*" + text + "*");
	}

	/**
	 * Create a new {@link ServiceCriteria} - attributeName not like '*[text]*' (case <em>in</em>sensitive).
	 * @param attributeName value on the left side.
	 * @param text value on the right side.
	 * @return the given left and right as a ServiceCriteria.
	 */
	public static ServiceCriteria doesNotContainIgnoreCase(String attributeName, String text) {
		return new ServiceCriteria(attributeName, Operator.nlikei, "*" + text + "*");
	}

	/**
	 * Create a new {@link ServiceCriteria} - attributeName &gt; value.
	 * @param attributeName value on the left side.
	 * @param value value on the right side.
	 * @return the given left and right as a ServiceCriteria.
	 */
	public static ServiceCriteria isGreaterThan(String attributeName, Object value) {
		return new ServiceCriteria(attributeName, Operator.gt, value);
	}

	/**
	 * Create a new {@link ServiceCriteria} - attributeName &gt;= value.
	 * @param attributeName value on the left side.
	 * @param value value on the right side.
	 * @return the given left and right as a ServiceCriteria.
	 */
	public static ServiceCriteria isGreaterThanOrEqualTo(String attributeName, Object value) {
		return new ServiceCriteria(attributeName, Operator.ge, value);
	}

	/**
	 * Create a new {@link ServiceCriteria} - attributeName &lt; value.
	 * @param attributeName value on the left side.
	 * @param value value on the right side.
	 * @return the given left and right as a ServiceCriteria.
	 */
	public static ServiceCriteria isLessThan(String attributeName, Object value) {
		return new ServiceCriteria(attributeName, Operator.lt, value);
	}

	/**
	 * Create a new {@link ServiceCriteria} - attributeName &lt;= value.
	 * @param attributeName value on the left side.
	 * @param value value on the right side.
	 * @return the given left and right as a ServiceCriteria.
	 */
	public static ServiceCriteria isLessThanOrEqualTo(String attributeName, Object value) {
		return new ServiceCriteria(attributeName, Operator.le, value);
	}

	/**
	 * Create a new {@link ServiceCriteria} - attributeName != value (case sensitive).
	 * @param attributeName value on the left side.
	 * @param value to test against the attribute.
	 * @return the given left and right as a ServiceCriteria.
	 */
	public static ServiceCriteria isNotEqualTo(String attributeName, Object value) {
		return new ServiceCriteria(attributeName, Operator.neq, value);
	}

	/**
	 * Create a new {@link ServiceCriteria} - attributeName != value (case <em>in</em>sensitive).
	 * @param attributeName value on the left side.
	 * @param value to test against the attribute.
	 * @return the given left and right as a ServiceCriteria.
	 */
	public static ServiceCriteria isNotEqualToIgnoreCase(String attributeName, String value) {
		return new ServiceCriteria(attributeName, Operator.neqi, value);
	}

	/**
	 * Create a new {@link ServiceCriteria} - attributeName in [values].
	 * @param attributeName value on the left side.
	 * @param values to test against the attribute.
	 * @return the given left and right as a ServiceCriteria.
	 */
	public static ServiceCriteria isIn(String attributeName, Object... values) {
		// The varargs array is stored as is, so later changes to a caller's array show up in this
		// criteria.
		return new ServiceCriteria(attributeName, Operator.in, values);
	}

	/**
	 * Create a new {@link ServiceCriteria} - attributeName in [values].
	 * @param attributeName value on the left side.
	 * @param values to test against the attribute.
	 * @return the given left and right as a ServiceCriteria.
	 */
	public static ServiceCriteria isIn(String attributeName, Collection<?> values) {
		return new ServiceCriteria(attributeName, Operator.in, values);
	}

	/**
	 * Create a new {@link ServiceCriteria} - attributeName not in [values].
	 * @param attributeName value on the left side.
	 * @param values to test against the attribute.
	 * @return the given left and right as a ServiceCriteria.
	 */
	public static ServiceCriteria isNotIn(String attributeName, Collection<?> values) {
		return new ServiceCriteria(attributeName, Operator.nin, values);
	}

	/**
	 * Create a new {@link ServiceCriteria} - attributeName is null.
	 * @param attributeName value on the left side.
	 * @return the given left and right as a ServiceCriteria.
	 */
	public static ServiceCriteria isNull(String attributeName) {
		// Uses eq with a null right, which keeps the criteria simple and renders as "name=".
		return new ServiceCriteria(attributeName, Operator.eq, null);
	}

	/**
	 * Create a new {@link ServiceCriteria} - attributeName is not null.
	 * @param attributeName value on the left side.
	 * @return the given left and right as a ServiceCriteria.
	 */
	public static ServiceCriteria isNotNull(String attributeName) {
		return new ServiceCriteria(attributeName, Operator.nnull, null);
	}

	/**
	 * Create a new {@link ServiceCriteria} - arrayAttribute contains an item that is the same as value.
	 * @param attributeName value on the left side.
	 * @param value value on the right side.
	 * @return the given left and right as a ServiceCriteria.
	 */
	public static ServiceCriteria anyAreEqualTo(String attributeName, Object value) {
		return new ServiceCriteria(attributeName, Operator.anyeq, value);
	}

	/**
	 * Create a new {@link ServiceCriteria} - multi-valued comparison.
	 * @param attributeName value on the left side.
	 * @param values value on the right side.
	 * @return the given left and right as a ServiceCriteria.
	 */
	public static ServiceCriteria anyMatch(String attributeName, HasNamedValues values) {
		return new ServiceCriteria(attributeName, Operator.anym, values);
	}

	/**
	 * Create a new {@link ServiceCriteria} -- arrayAttribute contains an item that is in [values].
	 * @param attributeName value on the left side.
	 * @param values value on the right side.
	 * @return the given attributeName and values as a ServiceCriteria.
	 */
	public static ServiceCriteria anyAreIn(String attributeName, Collection<?> values) {
		return new ServiceCriteria(attributeName, Operator.anyin, values);
	}

	/**
	 * Create a new {@link ServiceCriteria} - arrayAttribute contains an item less than value.
	 * @param attributeName value on the left side.
	 * @param value value on the right side.
	 * @return the given attributeName and value as a ServiceCriteria.
	 */
	public static ServiceCriteria anyAreLessThan(String attributeName, Object value) {
		return new ServiceCriteria(attributeName, Operator.anylt, value);
	}

	/**
	 * Create a new {@link ServiceCriteria} - attributeName &lt; value.
	 * @param attributeName value on the left side.
	 * @param value value on the right side.
	 * @return the given attributeName and value as a ServiceCriteria.
	 */
	public static ServiceCriteria isBefore(String attributeName, Date value) {
		return isLessThan(attributeName, value);
	}

	/**
	 * Create a new {@link ServiceCriteria} - attributeName &gt; value.
	 * @param attributeName value on the left side.
	 * @param value value on the right side.
	 * @return the given attributeName and value as a ServiceCriteria.
	 */
	public static ServiceCriteria isAfter(String attributeName, Date value) {
		return isGreaterThan(attributeName, value);
	}

	/**
	 * Creates a new {@link ServiceCriteria} with 'AND' operator with this clause and that clause.
	 * expr1.and(expr2) --&gt; and(expr1,expr2).
	 * @param that the ServiceCriteria to evaluate this clause with.
	 * @return the combined where clause.
	 */
	public ServiceCriteria and(ServiceCriteria that) {
		// Builders return new instances and never change this one; criteria trees can share
		// subtrees.
		return new ServiceCriteria(this, Operator.and, that);
	}

	/**
	 * Creates a new {@link ServiceCriteria} with 'OR' operator with this clause and that clause.
	 * expr1.or(expr2) --&gt; or(expr1,expr2).
	 * @param that the ServiceCriteria to evaluate this clause with.
	 * @return the combined where clause.
	 */
	public ServiceCriteria or(ServiceCriteria that) {
		return new ServiceCriteria(this, Operator.or, that);
	}

	/**
	 * Creates a new {@link ServiceCriteria} with 'NOT' operator, with this ServiceCriteria.
	 * expr.not() --&gt; not(expr)
	 * @return the reversed where clause.
	 */
	public ServiceCriteria not() {
		return new ServiceCriteria(this, Operator.not, null);
	}

	/**
	 * Returns the ServiceCriteria as a Map of query parameters.
	 */
	public Map<String, String> toParameters() {
		Map<String, String> parameters = new HashMap<String, String>();

		if (isComplex()) {
			// The whole tree is sent as one _where parameter when any part of it is complex.
			parameters.put("_where", toComplexString(false));
		} else {
			if (_operator == Operator.and) {
				// Sub-parameters are merged into one map, so the same field on both sides of an
				// and keeps only the right side's value.
				parameters.putAll(((ServiceCriteria)_left).toParameters());
				parameters.putAll(((ServiceCriteria)_right).toParameters());
			} else {
				// Values are not URL-encoded here; encoding is left to whoever builds the request.
				parameters.put(_left.toString(), forQueryString(_right, false, false, false));
			}
		}

		return parameters;
	}

	/**
	 * Gets the {@link ServiceCriteria} string.
	 * @param urlEncode true to URL encode the string, false otherwise.
	 * @return the {@link ServiceCriteria} string, URL encoded if requested;
	 */
	public String toString(boolean urlEncode) {
		if (isComplex()) {
			return toComplexString(urlEncode);
		}
		return toSimpleString(urlEncode);
	}

	/**
	 * the URL encoded string version of the criteria.
	 * @return String the criteria toString return.
	 */
	@Override
	public String toString() {
		// The default form is URL-encoded, so it is not the same text as toString(false) for
		// values with special characters.
		return toString(true);
	}
}
