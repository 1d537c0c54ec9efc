package com.ibm.saas.db.doc;

/**
 * An aggregation to be performed on a document database
 * 
 *
 */
public class Aggregation 
{
	public enum Function {AVG, COUNT, MAX, MIN, SUM};
	
	private String _field;
	private Function _function;
	
	/**
	 * Constructor
	 * 
	 * @param function The aggregation function {@link Function}
	 * @param field The field on which to operation.  This must refer to a numeric data type (int, double, e.g.).
	 */
	public Aggregation(Function function, Field field)
	{
		// A null Field throws here; pass a null String instead when there is no field.
		this(function, field.getName());
	}
	
	/**
	 * Constructor
	 * 
	 * @param function The aggregation function {@link Function}
	 * @param field The field on which to operation.  This must refer to a numeric data type (int, double, e.g.). It may be null when doing a count on a bulk query.
	 */
	public Aggregation(Function function, String field)
	{
		_function = function;
		_field = field;
	}

	/**
	 * Convenience method to create an {@link Aggregation.Function#AVG} aggregation on the given field
	 * 
	 * @param field
	 * @return
	 */
	public static Aggregation avg(Field field)
	{
		return avg(field.getName());
	}
	
	/**
	 * Convenience method to create an {@link Aggregation.Function#AVG} aggregation on the given field
	 * 
	 * @param field
	 * @return
	 */
	public static Aggregation avg(String field)
	{
		return new Aggregation(Function.AVG, field);
	}

	/**
	 * Convenience method to create an {@link Aggregation.Function#COUNT} aggregation
	 * 
	 * @return
	 */
	public static Aggregation count()
	{
		// The cast picks the String constructor; a plain null would match both constructors and
		// not compile.
		return new Aggregation(Function.COUNT, (String)null);
	}

	/**
	 * Convenience method to create an {@link Aggregation.Function#MAX} aggregation on the given field
	 * 
	 * @param field
	 * @return
	 */
	public static Aggregation max(Field field)
	{
		return max(field.getName());
	}
	
	/**
	 * Convenience method to create an {@link Aggregation.Function#MAX} aggregation on the given field
	 * 
	 * @param field
	 * @return
	 */
	public static Aggregation max(String field)
	{
		return new Aggregation(Function.MAX, field);
	}

	/**
	 * Convenience method to create an {@link Aggregation.Function#MIN} aggregation on the given field
	 * 
	 * @param field
	 * @return
	 */
	public static Aggregation min(Field field)
	{
		return min(field.getName());
	}
	
	/**
	 * Convenience method to create an {@link Aggregation.Function#MIN} aggregation on the given field
	 * 
	 * @param field
	 * @return
	 */
	public static Aggregation min(String field)
	{
		return new Aggregation(Function.MIN, field);
	}
	
	/**
	 * Convenience method to create an {@link Aggregation.Function#SUM} aggregation on the given field
	 * 
	 * @param field
	 * @return
	 */
	public static Aggregation sum(Field field)
	{
		return sum(field.getName());
	}
	
	/**
	 * Convenience method to create an {@link Aggregation.Function#SUM} aggregation on the given field
	 * 
	 * @param field
	 * @return
	 */
	public static Aggregation sum(String field)
	{
		return new Aggregation(Function.SUM, field);
	}
	
	/**
	 * Returns the aggregation field
	 * 
	 * @return
	 */
	public String getField()
	{
		return _field;
	}
	
	/**
	 * Returns the aggregation function
	 * 
	 * @return
	 */
	public Function getFunction()
	{
		return _function;
	}
	
    @Override
	public int hashCode()
    {
		// Equality and hashing both go through toString, so two aggregations are equal exactly
		// when function and field print the same, for example "SUM(price)".
		return toString().hashCode();
	}

    @Override
	public boolean equals(Object that)
    {
		return that instanceof Aggregation && toString().equals(that.toString());
	}
	
	@Override
	public String toString()
	{
		// A count without a field prints as "COUNT(null)".
		return _function + "(" + _field + ")";
	}
}
