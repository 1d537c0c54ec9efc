package com.ibm.cc.svc.simpleslc.impl;

import com.ibm.cc.model.SLC;
import com.ibm.cc.model.SimpleSLC;
import com.ibm.cc.svc.simpleslc.impl.generated.ReadSimpleSLCSupport;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.OrderBy;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.impl.DefaultReadResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the Business Logic Tier (BLT) for 'Simple SLC'
 * 
 */
public class ReadSimpleSLCServiceImpl extends ReadSimpleSLCSupport {

	/**
	 * Serves as the Business Logic Tier (BLT) for 'Simple SLC'
	 */
	@Override
	protected ReadResponse<SimpleSLC> read(ObjectQuery<SimpleSLC> query) throws BaseException {

		// select all Complex SLC of type "SIMPLE_SLC", merge in any selection criteria
		ObjectQuery<SLC> slcQuery = SLC.select().where(SLC.TYPE.isEqualTo(com.ibm.cc.model.generated.SLC.Type.SIMPLE_SLC));

		// get WHERE if selection criteria and convert it if there is
		Expression simpleWhere = query.getWhere();
		// Caller criteria on SimpleSLC attributes are mapped onto SLC attributes and ANDed with
		// the type filter.
		if (simpleWhere != null) {
			slcQuery = slcQuery.and(toWhere(simpleWhere));
		}

		List<OrderBy> simpleOrderBy = query.getOrderBy();
		if (simpleOrderBy != null) {
			List<OrderBy> orderBy = new ArrayList<OrderBy>();
			for (OrderBy ob : simpleOrderBy) {
				// Sort keys with no SLC attribute of the same name are dropped silently, unlike
				// filter attributes, which throw.
				Attribute attr = toAttribute(ob.getAttribute());
				if (attr != null)
					orderBy.add(new OrderBy(attr, ob.getDirection()));
			}
			slcQuery.setOrderBy(orderBy);
		}

		// set other query options
		slcQuery.setFirstResult(query.getFirstResult());
		slcQuery.setMaxResults(query.getMaxResults());

		// build and return list of SimpleSLC
		List<SimpleSLC> simpleSLCs = new ArrayList<SimpleSLC>();
		for (SLC slc : slcQuery.execute())
			simpleSLCs.add(new SimpleSLC(slc));

		// A full page suggests more rows exist, and a later page skips earlier rows; in either case a
		// count query is run. For example, with max 50 and 50 rows returned, the total comes from executeCount.
		int count = simpleSLCs.size();
		if (count == query.getMaxResults() || query.getFirstResult() > 0) // Running into a max result SIMPLE_SLCs or a later page, must execute count to get precise count for totalAvailable
			count = slcQuery.executeCount();
		final long totalAvailable = count; // Must be final to be used in inner class

		// count() returns the computed total rather than the size of this page.
		return new DefaultReadResponse<SimpleSLC>(simpleSLCs) {
			// Override count to return total number of available SimpleSLCs
			@Override
			public long count() {
				return totalAvailable;
			}
		};
	}

	private Expression toWhere(Expression where) {
		// The expression tree is rebuilt recursively, with each side converted.
		return new Expression(toWhereValue(where.getLeft()), where.getRelation(), toWhereValue(where.getRight()));
	}

	private Object toWhereValue(Object value) {
		if (value instanceof Expression)
			return toWhere((Expression) value);

		if (value instanceof Attribute) {
			Attribute attr = toAttribute((Attribute) value);
			// A filter on an attribute that SLC does not declare fails rather than being ignored.
			if (attr == null)
				throw new BaseRuntimeException("Unrecognized SLC attribute: " + ((Attribute) value).getName());
			return attr;
		}

		return value;
	}

	/**
	 * Matching is by attribute name only; null means SLC has no attribute by that name.
	 */
	private Attribute toAttribute(Attribute attribute) {
		if (SLC.DEFINITION.declaresAttribute(attribute.getName()))
			return SLC.DEFINITION.getAttribute(attribute.getName());

		return null;
	}

	@Override
	public SimpleSLC findByKey(Object identity, boolean applyRowLevelSecurity) throws NoSuchObjectException {
		// get SLC by identity
		ObjectQuery<SLC> query = SLC.select().where(SLC.ID.isEqualTo(identity));
		query.setApplyRowLevelSecurity(applyRowLevelSecurity);
		// The match is by SLC id alone, with no type check, and only the first result is used.
		List<SLC> slcs = query.execute();

		if (slcs.isEmpty())
			throw new NoSuchObjectException(SimpleSLC.class, identity);

		return new SimpleSLC(slcs.get(0));
	}
}
