package com.ibm.saas.db.doc;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.http.ServiceCriteria;
import com.ibm.saas.core.i18n.Message;
import com.ibm.saas.core.util.DateUtil;
import com.ibm.saas.core.util.RuntimeParameter;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.db.DatabaseMessages;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A relational expression of the form "left" "operator" "right", e.g. Field.named("Status").isEqualTo("Active") */
public class Where implements Cloneable {
	// Instance members.
	private Object _left, _right;
	private Operator _operator;

	public static enum Operator {
		AND(DatabaseMessages.AND, DatabaseMessages.AND_WHOLE_DESCRIPTION), ANY_ARE_EQUAL_TO(DatabaseMessages.ANY_ARE_EQUAL_TO, DatabaseMessages.ANY_ARE_EQUAL_TO_WHOLE_DESCRIPTION), ANY_ARE_GREATER_THAN(DatabaseMessages.ANY_ARE_GREATER_THAN, DatabaseMessages.ANY_ARE_GREATER_THAN_WHOLE_DESCRIPTION), ANY_ARE_IN(DatabaseMessages.ANY_ARE_IN, DatabaseMessages.ANY_ARE_IN_WHOLE_DESCRIPTION), ANY_ARE_LESS_THAN(DatabaseMessages.ANY_ARE_LESS_THAN, DatabaseMessages.ANY_ARE_LESS_THAN_WHOLE_DESCRIPTION), ANY_MATCH(DatabaseMessages.ANY_MATCH, DatabaseMessages.ANY_MATCH_WHOLE_DESCRIPTION), CONTAINS(DatabaseMessages.CONTAINS, DatabaseMessages.CONTAINS_WHOLE_DESCRIPTION), CONTAINS_IGNORE_CASE(DatabaseMessages.CONTAINS_IGNORE_CASE, DatabaseMessages.CONTAINS_IGNORE_CASE_WHOLE_DESCRIPTION), DOES_NOT_CONTAIN(DatabaseMessages.DOES_NOT_CONTAIN, DatabaseMessages.DOES_NOT_CONTAIN_WHOLE_DESCRIPTION),
		DOES_NOT_CONTAIN_IGNORE_CASE(DatabaseMessages.DOES_NOT_CONTAIN_IGNORE_CASE, DatabaseMessages.DOES_NOT_CONTAIN_IGNORE_CASE_WHOLE_DESCRIPTION), ENDS_WITH(DatabaseMessages.ENDS_WITH, DatabaseMessages.ENDS_WITH_WHOLE_DESCRIPTION), ENDS_WITH_IGNORE_CASE(DatabaseMessages.ENDS_WITH_IGNORE_CASE, DatabaseMessages.ENDS_WITH_IGNORE_CASE_WHOLE_DESCRIPTION), EQUAL_TO(DatabaseMessages.EQUAL_TO, DatabaseMessages.EQUAL_TO_WHOLE_DESCRIPTION), EQUAL_TO_IGNORE_CASE(DatabaseMessages.EQUAL_TO_IGNORE_CASE, DatabaseMessages.EQUAL_TO_IGNORE_CASE_WHOLE_DESCRIPTION), EXISTS(DatabaseMessages.EXISTS, DatabaseMessages.EXISTS_WHOLE_DESCRIPTION), GREATER_THAN(DatabaseMessages.GREATER_THAN, DatabaseMessages.GREATER_THAN_WHOLE_DESCRIPTION),
		GREATER_THAN_OR_EQUAL_TO(DatabaseMessages.GREATER_THAN_OR_EQUAL_TO, DatabaseMessages.GREATER_THAN_OR_EQUAL_TO_WHOLE_DESCRIPTION), IN(DatabaseMessages.IN, DatabaseMessages.IN_WHOLE_DESCRIPTION), LESS_THAN(DatabaseMessages.LESS_THAN, DatabaseMessages.LESS_THAN_WHOLE_DESCRIPTION), LESS_THAN_OR_EQUAL_TO(DatabaseMessages.LESS_THAN_OR_EQUAL_TO, DatabaseMessages.LESS_THAN_OR_EQUAL_TO_WHOLE_DESCRIPTION), NOT(DatabaseMessages.NOT, DatabaseMessages.NOT_WHOLE_DESCRIPTION), NOT_EQUAL_TO(DatabaseMessages.NOT_EQUAL_TO, DatabaseMessages.NOT_EQUAL_TO_WHOLE_DESCRIPTION), NOT_EQUAL_TO_IGNORE_CASE(DatabaseMessages.NOT_EQUAL_TO_IGNORE_CASE, DatabaseMessages.NOT_EQUAL_TO_IGNORE_CASE_WHOLE_DESCRIPTION),
		NOT_EXISTS(DatabaseMessages.NOT_EXISTS, DatabaseMessages.NOT_EXISTS_WHOLE_DESCRIPTION), NOT_IN(DatabaseMessages.NOT_IN, DatabaseMessages.NOT_IN_WHOLE_DESCRIPTION), NOT_NULL(DatabaseMessages.NOT_NULL, DatabaseMessages.NOT_NULL_WHOLE_DESCRIPTION), NULL(DatabaseMessages.NULL, DatabaseMessages.NULL_WHOLE_DESCRIPTION), OR(DatabaseMessages.OR, DatabaseMessages.OR_WHOLE_DESCRIPTION), STARTS_WITH(DatabaseMessages.STARTS_WITH, DatabaseMessages.STARTS_WITH_WHOLE_DESCRIPTION), STARTS_WITH_IGNORE_CASE(DatabaseMessages.STARTS_WITH_IGNORE_CASE, DatabaseMessages.STARTS_WITH_IGNORE_CASE_WHOLE_DESCRIPTION);
		private Message _msg;
		private Message _wholeDescription;

		Operator(Message msg, Message wholeDescription) {
			_msg = msg;
			_wholeDescription = wholeDescription;
		}

		@Override
		public String toString() {
			return _msg.translate();
		}

		/** The operator's label in the current locale. */
		public String translate() {
			return _msg.translate();
		}

		/** The whole condition in words: {0} is the left operand (a field label), {1} the value. */
		public Message getWholeDescription() {
			return _wholeDescription;
		}
	}

	/**
	 * Create a new relational expression of the form "left" "operator" "right".
	 * <br>Passing a native array as the right operand will cause the array to be converted to a <code>java.util.List</code> object.
	 * <br>If the array itself is to be the value, pass <code>Arrays.asList(arrayValue)</code> instead of <code>arrayValue</code> directly.
	 * @param left The name of a field, or a <code>Where</code> object for the logical operators.
	 * @param operator The operator to use when comparing <code>left</code> with <code>right</code>.
	 * @param right If left operand is type <code>Where</code>, this should be a <code>Where</code> object.
	 */
	public Where(Object left, Operator operator, Object right) {
		super();
		_left = left;
		_operator = operator;
		// A native array is copied element by element into a List so that later code, which tests
		// for Collection, sees it as a list of values; primitive arrays are boxed by Array.get, so
		// an int[] of {1,2} becomes a List of two Integers.
		if(right != null && right.getClass().isArray()) {
			List<Object> list = new ArrayList<Object>();
			int length = Array.getLength(right);
			for(int i = 0; i < length; i++) list.add(Array.get(right, i));
			right = list;
		}
		_right = right;
	}

	/** And two relational expressions together. Simple helper method for ((Where)expr1).and(expr2) */
	public static Where and(Where expr1, Where expr2) {
		Where and;
		// A null side is dropped rather than wrapped, so and(null, null) returns null and
		// toWhere(Map) can start its fold from null.
		if(expr1 == null) and = expr2;
		else if(expr2 == null) and = expr1;
		else and = new Where(expr1, Operator.AND, expr2);
		return and;
	}

	/** Converts the name=value type parameters to a Where object */
	public static Where toWhere(Map<String, Object> parameters) {
		Where retval = null;
		// Each entry becomes an EQUAL_TO term, and the terms are chained with AND in key-set
		// order; an empty map yields null, not an empty expression.
		for(String p : parameters.keySet()) retval = Where.and(retval, Field.named(p).isEqualTo(parameters.get(p)));
		return retval;
	}

	/** And this expression and another together. Simple helper method for ((Where)expr1).and(expr2) */
	public Where and(Where expression) {
		return and(this, expression);
	}

	/** Gets the left operand of this expression */
	public Object getLeft() {
		return _left;
	}

	/** Gets the operator for this expression */
	public Operator getOperator() {
		return _operator;
	}

	/** Gets the right operand of this expression. Will be null if the operator of this expression does not take a right operand (e.g. the <code>NOT</code> operator) */
	public Object getRight() {
		return _right;
	}

	/** Negates (<code>NOT</code>s) this expression */
	public Where not() {
		return new Where(this, Operator.NOT, null);
	}

	/** Or this expression and another together. Simple helper method for ((Where)expr1).or(expr2) */
	public Where or(Where expression) {
		return new Where(this, Operator.OR, expression);
	}

	/** Convert this <code>Where</code> statement into a list of HTTP query parameters */
	public Map<String, String> toParameters() {
		Map<String, String> parameters = new HashMap<String, String>();
		// Only trees made purely of AND and EQUAL_TO are split into one parameter per field;
		// anything else is written whole under the single "_where" key.
		if(isComplex()) {
			parameters.put("_where", toComplexString(false));
		}
		else {
			if(_operator == Operator.AND) {
				// Both sides of a simple AND are themselves simple, so the casts hold; if two
				// terms name the same field, the right-hand value overwrites the left in the map.
				parameters.putAll(((Where)_left).toParameters());
				parameters.putAll(((Where)_right).toParameters());
			}
			else parameters.put(_left.toString(), forQueryString(_right, false, false, false));
		}
		return parameters;
	}

	/** Returns true if this expression can be expressed by <code>toSimpleString()</code>; false if it cannot */
	public boolean isSimple() {
		return !this.isComplex();
	}

	/** Returns true if this expression cannot be expressed by <code>toSimpleString()</code>; false if it can */
	public boolean isComplex() {
		boolean retval = false;
		// Recursion only descends through AND, so an OR or NOT anywhere makes the whole tree
		// complex.
		switch(_operator) {
		case AND:
			retval = ((Where)_left).isComplex() || ((Where)_right).isComplex();
			break;
		case EQUAL_TO:
			break;
		default: // EQUAL_TO is the only simple operator so anything else is complex.
			retval = true;
			break;
		}
		return retval;
	}

	/** Convert this <code>Where</code> statement into a simple String form if possible. For more complex operations, use <code>toComplexString()</code>.
	 * @param urlEncode True to url-encode the field names and values.
	 * @throws UnsupportedOperationException If this <code>Where</code> statement cannot be expressed as a simple string. Use <code>isSimple()</code> or <code>isComplex()</code>,
	 * perhaps in advance, in order to determine if this can be expressed as a simple string. Or, perhaps wrap this method call in a try-catch block. */
	public String toSimpleString(boolean urlEncode) {
		if(!isSimple()) throw new UnsupportedOperationException("Where clause cannot be expressed as a simple string!");
		StringBuffer sb = new StringBuffer();
		switch(_operator) {
		case AND:
			sb.append(((Where)_left).toSimpleString(urlEncode));
			sb.append("&");
			sb.append(((Where)_right).toSimpleString(urlEncode));
			break;
		case EQUAL_TO:
			sb.append(forQueryString(_left, false, false, urlEncode));
			sb.append('=');
			// A null right operand gives "field=" with an empty value, matching what
			// forQueryString would produce for null.
			if(_right != null) sb.append(forQueryString(_right, false, false, urlEncode));
			break;
		default:
			throw new RuntimeException(); // isSimple() should protect us from this.
		}
		return sb.toString();
	}

	/** Convert this <code>Where</code> statement into a complex String. For simpler operations, use <code>toSimpleString()</code>.
	 * @param urlEncode True to url-encode the field names and values.
	 */
	public String toComplexString(boolean urlEncode) {
		StringBuffer sb = new StringBuffer();
		switch(_operator) {
		case AND:
		case OR:
			// AND and OR share the nested two-argument form, e.g. and(eq(a,1),eq(b,2)).
			if(_operator == Operator.AND) sb.append("and");
			else sb.append("or");
			sb.append('(');
			sb.append(((Where)_left).toComplexString(urlEncode));
			sb.append(',');
			sb.append(((Where)_right).toComplexString(urlEncode));
			sb.append(')');
			return sb.toString();
		case NOT:
			sb.append("not");
			sb.append('(');
			sb.append(((Where)_left).toComplexString(urlEncode));
			sb.append(')');
			return sb.toString();
		default:
			// Operator name.
			switch(_operator) {
			case EQUAL_TO:
			// NULL is written as eq with an empty right operand, since its right side is null and
			// nothing follows the comma.
			case NULL:
				sb.append("eq");
				break;
			case OR: // Should have been handled by now...
				sb.append("or");
				break;
			case ANY_ARE_EQUAL_TO:
				sb.append("anyeq");
				break;
			case ANY_ARE_GREATER_THAN:
				sb.append("anygt");
				break;
			case ANY_ARE_IN:
				sb.append("anyin");
				break;
			case ANY_ARE_LESS_THAN:
				sb.append("anylt");
				break;
			case ANY_MATCH:
				sb.append("anym");
				break;
			case CONTAINS:
			// The three pattern operators share one name; the difference is carried by where the
			// asterisks are placed around the value below.
			case ENDS_WITH:
			case STARTS_WITH:
				sb.append("like");
				break;
			case CONTAINS_IGNORE_CASE:
			case ENDS_WITH_IGNORE_CASE:
			case STARTS_WITH_IGNORE_CASE:
				sb.append("likei");
				break;
			case DOES_NOT_CONTAIN:
				sb.append("nlike");
				break;
			case DOES_NOT_CONTAIN_IGNORE_CASE:
				sb.append("nlikei");
				break;
			case EQUAL_TO_IGNORE_CASE:
				sb.append("eqi");
				break;
			case EXISTS:
				sb.append("exists");
				break;
			case NOT_EXISTS:
				sb.append("nexists");
				break;
			case GREATER_THAN:
				sb.append("gt");
				break;
			case GREATER_THAN_OR_EQUAL_TO:
				sb.append("ge");
				break;
			case IN:
				sb.append("in");
				break;
			case LESS_THAN:
				sb.append("lt");
				break;
			case LESS_THAN_OR_EQUAL_TO:
				sb.append("le");
				break;
			case NOT_EQUAL_TO:
				sb.append("neq");
				break;
			case NOT_EQUAL_TO_IGNORE_CASE:
				sb.append("neqi");
				break;
			case NOT_IN:
				sb.append("nin");
				break;
			case NOT_NULL:
				sb.append("nnull");
				break;
			default:
				throw new RuntimeException("Don't know how to translate " + _operator.name() + " into a complex String!");
			}
			sb.append('(');

			// Operands.
			sb.append(forQueryString(_left, false, false, urlEncode));
			sb.append(',');
			if(_right != null) {
				if(_right instanceof Collection<?>) {
					// Collection values are written as a comma-separated list.
					StringBuffer sb2 = new StringBuffer();
					for(Object obj : (Collection<?>)_right) {
						if(sb2.length() > 0) sb2.append(',');
						// Values inside the argument list have their parentheses escaped so they
						// cannot close or open the operator's own parentheses; commas are not
						// escaped, so each element is read as a separate argument.
						sb2.append(forQueryString(obj, false, true, urlEncode));
					}
					sb.append(sb2);
				}
				else {
					switch(_operator) {
					case CONTAINS:
					case CONTAINS_IGNORE_CASE:
					case DOES_NOT_CONTAIN:
					case DOES_NOT_CONTAIN_IGNORE_CASE:
						// Asterisks are added outside the escaped value, so a field value "ab"
						// with CONTAINS becomes like(field,*ab*).
						sb.append("*");
						sb.append(forQueryString(_right, false, true, urlEncode));
						sb.append("*");
						break;
					case ENDS_WITH:
					case ENDS_WITH_IGNORE_CASE:
						sb.append("*");
						sb.append(forQueryString(_right, false, true, urlEncode));
						break;
					case STARTS_WITH:
					case STARTS_WITH_IGNORE_CASE:
						sb.append(forQueryString(_right, false, true, urlEncode));
						sb.append("*");
						break;
					default:
						sb.append(forQueryString(_right, false, true, urlEncode));
						break;
					}
				}
			}
			sb.append(')');
			return sb.toString();
		}
	}

	/**
	 * Dates are always written as ISO 8601 and skip URL-encoding and escaping. When both are
	 * requested, encoding runs before escaping, so the backslashes added here are not encoded.
	 */
	private static String forQueryString(Object value, boolean escapeQuotes, boolean escapeParentheses, boolean urlEncode) {
		String s = null;
		if(value == null) s = "";
		else if(value instanceof Date) s = DateUtil.toISO8601((Date)value);
		else {
			s = value.toString();
			if(urlEncode) {
				// UTF-8 is always supported, so the catch only satisfies the checked exception.
				try { s = URLEncoder.encode(value.toString(), "UTF-8"); }
				catch(UnsupportedEncodingException e) { throw new BaseRuntimeException(e); }
			}
			if(escapeQuotes) s = StringUtil.replace(s, "\"", "\\\""); // Escape double quotes.
			if(escapeParentheses) {
				s = StringUtil.replace(s, "(", "\\(");
				s = StringUtil.replace(s, ")", "\\)");
			}
		}
		return s;
	}

	/** Convert this <code>Where</code> statement into natural language (string) form. */
	public String toNaturalLanguage() {
		StringBuffer sb = new StringBuffer();
		switch(_operator) {
		case AND:
		case OR:
			sb.append('(');
			sb.append(((Where)_left).toNaturalLanguage());
			sb.append(" ");
			// Operators print through their translated message, so this output depends on the
			// current locale.
			sb.append(_operator);
			sb.append(" ");
			sb.append(((Where)_right).toNaturalLanguage());
			sb.append(')');
			break;
		case NOT:
			sb.append(_operator);
			sb.append('(');
			sb.append(((Where)_left).toNaturalLanguage());
			sb.append(')');
			break;
		default:
			sb.append(StringUtil.toString(_left));
			sb.append(" ");
			sb.append(_operator);
			sb.append(" ");
			sb.append(StringUtil.toString(_right));
			break;
		}
		return sb.toString();
	}

	/**
	 * Returns a key corresponding to this expression: the URL-encoded string form returned by <code>toString()</code>.
	 */
	public String getKey() {
		return toString();
	}

	@Override
	public Where clone() {
		Object left = _left;
		Object right = _right;
		// Nested expressions are copied recursively so the clone's tree can be changed
		// independently; non-Where operands are shared. Passing the right operand back through the
		// constructor leaves an existing List unchanged.
		if(left instanceof Where) left = ((Where)left).clone();
		if(right instanceof Where) right = ((Where)right).clone();

		return new Where(left, _operator, right);
	}

	/**
	 * Converts a service criteria tree recursively; AND, OR and NOT operands must themselves be
	 * ServiceCriteria, or the cast fails.
	 */
	public static Where toWhere(ServiceCriteria criteria) throws ValidationException {
		Object left = criteria.getLeft();
		Object right = criteria.getRight();
		Operator op = null;
		boolean negate = false;
		// An operator with no equivalent is reported as a validation failure rather than an
		// internal error.
		try { op = toOperator(criteria.getOperator()); }
		catch(IllegalArgumentException e) { throw new ValidationException(e); }
		switch(op) {
		case AND:
		case OR:
			left = toWhere((ServiceCriteria)left);
			right = toWhere((ServiceCriteria)right);
			break;
		case NOT:
			left = toWhere((ServiceCriteria)left);
			break;
		default:
			break;
		}

		// Leading and trailing wildcards in a "like" value are turned into the matching operator.
		if(!(right instanceof RuntimeParameter)) {
			switch(op) {
			case CONTAINS:
			case CONTAINS_IGNORE_CASE:
			case DOES_NOT_CONTAIN:
			case DOES_NOT_CONTAIN_IGNORE_CASE:
				String s = StringUtil.toString(right, true, true, false, false);
				if(s != null) {
					// A lone "*" matches any value, so like becomes NOT_NULL and nlike becomes
					// NULL, and the right operand is dropped.
					if(s.equals("*")) {
						switch(op) {
						case CONTAINS:
						case CONTAINS_IGNORE_CASE:
							op = Operator.NOT_NULL;
							break;
						default:
							op = Operator.NULL;
							break;
						}
						right = null;
					}
					else if(s.startsWith("*") && s.endsWith("*")) right = s.substring(1, s.length() - 1);
					else if(s.startsWith("*")) {
						right = s.substring(1);
						// The ignore-case operators keep case-insensitivity and the negated ones
						// are wrapped in NOT, so "*ab" with DOES_NOT_CONTAIN turns into NOT
						// ENDS_WITH "ab". The same applies to STARTS_WITH below.
						negate = op == Operator.DOES_NOT_CONTAIN || op == Operator.DOES_NOT_CONTAIN_IGNORE_CASE;
						if(op == Operator.CONTAINS_IGNORE_CASE || op == Operator.DOES_NOT_CONTAIN_IGNORE_CASE) op = Operator.ENDS_WITH_IGNORE_CASE;
						else op = Operator.ENDS_WITH;
					}
					else if(s.endsWith("*")) {
						right = s.substring(0, s.length() - 1);
						negate = op == Operator.DOES_NOT_CONTAIN || op == Operator.DOES_NOT_CONTAIN_IGNORE_CASE;
						if(op == Operator.CONTAINS_IGNORE_CASE || op == Operator.DOES_NOT_CONTAIN_IGNORE_CASE) op = Operator.STARTS_WITH_IGNORE_CASE;
						else op = Operator.STARTS_WITH;
					}
				}
				break;
			default:
				break;
			}
		}

		return negate ? new Where(left, op, right).not() : new Where(left, op, right);
	}

	/**
	 * Maps each service operator name to the Operator with the same complex-string name; like and
	 * likei map to the contains forms.
	 */
	private static Operator toOperator(ServiceCriteria.Operator svcOp) throws IllegalArgumentException {
		Operator wOp = null;
		switch(svcOp) {
		case and:
			wOp = Operator.AND;
			break;
		case anyeq:
			wOp = Operator.ANY_ARE_EQUAL_TO;
			break;
		case anygt:
			wOp = Operator.ANY_ARE_GREATER_THAN;
			break;
		case anyin:
			wOp = Operator.ANY_ARE_IN;
			break;
		case anylt:
			wOp = Operator.ANY_ARE_LESS_THAN;
			break;
		case anym:
			wOp = Operator.ANY_MATCH;
			break;
		case eq:
			wOp = Operator.EQUAL_TO;
			break;
		case eqi:
			wOp = Operator.EQUAL_TO_IGNORE_CASE;
			break;
		case exists:
			wOp = Operator.EXISTS;
			break;
		case ge:
			wOp = Operator.GREATER_THAN_OR_EQUAL_TO;
			break;
		case gt:
			wOp = Operator.GREATER_THAN;
			break;
		case in:
			wOp = Operator.IN;
			break;
		case le:
			wOp = Operator.LESS_THAN_OR_EQUAL_TO;
			break;
		case like:
			wOp = Operator.CONTAINS;
			break;
		case likei:
			wOp = Operator.CONTAINS_IGNORE_CASE;
			break;
		case lt:
			wOp = Operator.LESS_THAN;
			break;
		case neq:
			wOp = Operator.NOT_EQUAL_TO;
			break;
		case neqi:
			wOp = Operator.NOT_EQUAL_TO_IGNORE_CASE;
			break;
		case nexists:
			wOp = Operator.NOT_EXISTS;
			break;
		case nin:
			wOp = Operator.NOT_IN;
			break;
		case nlike:
			wOp = Operator.DOES_NOT_CONTAIN;
			break;
		case nlikei:
			wOp = Operator.DOES_NOT_CONTAIN_IGNORE_CASE;
			break;
		case nnull:
			wOp = Operator.NOT_NULL;
			break;
		case not:
			wOp = Operator.NOT;
			break;
		case or:
			wOp = Operator.OR;
			break;
		default:
			throw new IllegalArgumentException("Don't know what the equivalent relational operator is for " + svcOp.name() + "!");
		}
		return wOp;
	}

	/** Convert this <code>Where</code> statement into a String (simple or complex depending on what is supported) form if possible. */
	public String toString(boolean urlEncode) {
		String retval;
		// Chooses the form from isComplex, so the simple form's exception is never thrown from
		// here.
		if(this.isComplex()) retval = this.toComplexString(urlEncode);
		else retval = this.toSimpleString(urlEncode);
		return retval;
	}

	/** Convert this <code>Where</code> statement into a String (simple or complex depending on what is supported) form if possible. */
	@Override
	public String toString() {
		// Defaults to URL-encoding.
		return toString(true);
	}
}
