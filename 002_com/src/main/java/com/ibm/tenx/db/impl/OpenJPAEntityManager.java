/*
 * Implements the framework's EntityManager on top of a JPA (OpenJPA) entity manager, translating
 * the framework's query, update, delete and persistence calls into JPA work. Each instance owns at
 * most one JPA entity manager and one open transaction, both created lazily by getEntityManager,
 * while the entity manager factories are cached per DataSource in a static map shared by all
 * instances. A query is run as raw SQL, as JPQL the caller supplied, or as JPQL assembled by
 * getJPQL and getJpaWhere from the query's entity, joins, where clause and ordering; group-by
 * queries go through the Criteria API instead. Named parameters are generated while the JPQL is
 * built and generated again, in the same order, when setParameters binds their values. Failures
 * are wrapped by newException, which classifies them by JPA exception type and SQL error code.
 */
package com.ibm.tenx.db.impl;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.GenericsUtil;
import com.ibm.saas.core.util.NumberUtil;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.db.jdbc.ConnectionManager;
import com.ibm.saas.db.jdbc.ResultSet;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.app.AppMessages;
import com.ibm.tenx.db.Aggregation;
import com.ibm.tenx.db.AttributeQuery;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.EntityManager;
import com.ibm.saas.db.doc.Where;
import com.ibm.tenx.db.Factory;
import com.ibm.tenx.db.GroupByQuery;
import com.ibm.tenx.db.GroupByResult;
import com.ibm.tenx.db.HasCodeGenerationActions;
import com.ibm.tenx.db.HasConnection;
import com.ibm.tenx.db.LockMode;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.ObjectDelete;
import com.ibm.tenx.db.ObjectOrientedQuery;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.ObjectUpdate;
import com.ibm.saas.db.doc.Aggregation.Function;
import com.ibm.tenx.db.OptimisticLockException;
import com.ibm.tenx.db.OrderBy;
import com.ibm.tenx.db.PersistenceException;
import com.ibm.tenx.db.PersistenceException.ErrorType;
import com.ibm.tenx.db.RuntimeParameter;
import com.ibm.tenx.db.impl.codegen.GenerateOrmXmlAction;
import com.ibm.tenx.db.impl.codegen.GeneratePersistenceXmlAction;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.AttributeChain;
import com.ibm.tenx.db.metadata.AttributeDefinition;
import com.ibm.tenx.db.metadata.ConstrainedValue;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.MappingType;
import com.ibm.tenx.db.metadata.MetadataManager;
import com.ibm.tenx.db.metadata.SimpleType;
import com.ibm.tenx.db.metadata.property.ServiceProviderProperty;
import com.ibm.tenx.ui.action.Action;
import com.ibm.tenx.ui.util.PerformanceUtil;

import java.io.File;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityExistsException;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityNotFoundException;
import javax.persistence.EntityTransaction;
import javax.persistence.FlushModeType;
import javax.persistence.LockModeType;
import javax.persistence.LockTimeoutException;
import javax.persistence.NoResultException;
import javax.persistence.NonUniqueResultException;
import javax.persistence.PessimisticLockException;
import javax.persistence.Query;
import javax.persistence.QueryTimeoutException;
import javax.persistence.RollbackException;
import javax.persistence.TransactionRequiredException;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Expression;
import javax.persistence.criteria.Order;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.criteria.Selection;
import javax.sql.DataSource;

import org.apache.openjpa.persistence.OpenJPAPersistence;

/**
 * OpenJPA EntityManager implementation.
 *
 */
public class OpenJPAEntityManager
  implements EntityManager, HasConnection, HasCodeGenerationActions {
  private static final Logger s_log = LogManager.getLogger(OpenJPAEntityManager.class);
  /**
   * One factory per DataSource, shared by every instance and guarded by the synchronized
   * getFactory; entries are never removed.
   */
  private static Map<DataSource,EntityManagerFactory> s_factoriesByDataSource;

  /**
   * Null until getEntityManager first runs and again after close; a non-null value is the single
   * JPA entity manager this instance uses for all work.
   */
  private javax.persistence.EntityManager _entityManager;
  /**
   * Non-null while a transaction begun by getEntityManager has not yet been ended here; commit and
   * rollback clear it so the next getEntityManager call begins a fresh one.
   */
  private EntityTransaction _tx;
  /**
   * When null, getEntityManager falls back to the ConnectionManager's default DataSource at the
   * moment the entity manager is created.
   */
  private DataSource _ds;

  static {
    // Runs once per class load: records this module's version, registers the pluggable
    // EntityManagerFactory service property with its default implementation, and creates the
    // factory map before any getFactory call can use it.
    com.ibm.tenx.core.System.logVersion("10x-db-openjpa", OpenJPAEntityManager.class);
    new ServiceProviderProperty(
        OpenJPAMessages.OPEN_JPA,
        OpenJPAMessages.ENTITY_MANAGER_FACTORY,
        EntityManagerFactory.class,
        DefaultEntityManagerFactory.class);

    s_factoriesByDataSource = new HashMap<DataSource,EntityManagerFactory>();
  }

  /**
   * Returns the cached factory for the DataSource, creating one on first use; the lock keeps two
   * threads from building and caching separate factories for the same DataSource.
   */
  private static synchronized EntityManagerFactory getFactory(DataSource ds) {
    EntityManagerFactory factory = s_factoriesByDataSource.get(ds);

    if (factory == null) {
      // The factory class is pluggable; only the default implementation is handed the DataSource,
      // so a replacement must find its connection settings by other means.
      factory = (EntityManagerFactory)Factory.create(EntityManagerFactory.class, DefaultEntityManagerFactory.class);

      if (factory instanceof DefaultEntityManagerFactory) {
        ((DefaultEntityManagerFactory)factory).init(ds);
      }

      s_factoriesByDataSource.put(ds, factory);
    }

    return factory;
  }

  /**
   * Compared by identity; switching DataSource closes the current entity manager, rolling back any
   * open transaction, so the next getEntityManager builds one from the new DataSource's factory.
   * Setting the same DataSource again keeps the open work.
   */
  @Override
  public void setDataSource(DataSource ds) {
    if (_ds != ds) {
      close();
      _ds = ds;
    }
  }

  /**
   * Every caller goes through this method, so any use of the entity manager also guarantees an
   * active transaction; after commit or rollback the next call silently begins a new one on the
   * same entity manager.
   */
  @Override
  public javax.persistence.EntityManager getEntityManager() {
    if (_entityManager == null) {
      DataSource ds = _ds;

      if (ds == null) {
        ds = ConnectionManager.getInstance().getDataSource();
      }

      _entityManager = getFactory(ds).createEntityManager();

      //
      // Flush only on commit rather than before queries (the default AUTO mode).
      //
      _entityManager.setFlushMode(FlushModeType.COMMIT);
    }

    // Runs on every call, not just on creation, which is what restarts the transaction once commit
    // or rollback has set _tx to null.
    if (_tx == null) {
      _tx = _entityManager.getTransaction();
      _tx.begin();
    }

    return _entityManager;
  }

  @Override
  public Connection getConnection() {
    // Uses OpenJPA's extension interface to reach the JDBC connection behind the entity manager;
    // because it calls getEntityManager, it also begins a transaction if none is open.
    org.apache.openjpa.persistence.OpenJPAEntityManager kem = OpenJPAPersistence.cast(getEntityManager());
    Connection con = (Connection)kem.getConnection();

    return con;
  }

  /**
   * Builds the JPA query through createJpaQuery, applies paging, and wraps any failure from
   * execution in a PersistenceException via newException; the elapsed time is logged and recorded.
   */
  @Override
  public <E extends Entity> List<E> getObjects(ObjectQuery<E> query) {
    long t0 = System.currentTimeMillis();
    s_log.debug("in getObjects(" + query + ")");
    Query jpaQuery = createJpaQuery(query, null, null);

    // Paging is applied only when a positive maximum is set; with a maximum of zero the
    // first-result offset is ignored too and every matching row is returned.
    if (query.getMaxResults() > 0) {
      jpaQuery.setFirstResult(query.getFirstResult());
      jpaQuery.setMaxResults(query.getMaxResults());
    }

    try {
      List<E> objects = (List<E>)jpaQuery.getResultList();

      long t1 = System.currentTimeMillis();
      logDuration("fetched " + objects.size() + " objects", t0, t1);

      return objects;
    } catch (Throwable e) {
      throw newException(e);
    }
  }

  /**
   * Like getObjects, but passing the attribute makes getJPQL select that attribute's path instead
   * of the entity, so the list holds attribute values.
   */
  @Override
  public List<?> getValues(ObjectOrientedQuery<? extends Entity> query, Attribute attribute) {
    long t0 = System.currentTimeMillis();
    s_log.debug("in getValues(" + query + ")");
    Query jpaQuery = createJpaQuery(query, null, attribute);

    if (query.getMaxResults() > 0) {
      jpaQuery.setFirstResult(query.getFirstResult());
      jpaQuery.setMaxResults(query.getMaxResults());
    }

    try {
      List<?> list = jpaQuery.getResultList();

      long t1 = System.currentTimeMillis();
      logDuration("fetched " + list.size() + " values", t0, t1);

      return list;
    } catch (Throwable e) {
      throw newException(e);
    }
  }

  /**
   * Counts rows either over JDBC, for queries given as raw SQL, or with a JPQL COUNT built by
   * createJpaQuery.
   */
  @Override
  public long getCount(ObjectOrientedQuery<?> query) {
    long t0 = System.currentTimeMillis();
    s_log.debug("in getCount(" + query + ")");
    long count = 0;

    try {
      // Raw SQL is rewritten by toCountSQL into SELECT COUNT(*) and run directly on the connection
      // instead of as a native JPA query, since a native query here is mapped to the entity class.
      if (query.getSQL() != null) {
        count = getLong(executeJDBC(toCountSQL(query.getSQL())));
      } else {
        Query jpaQuery = createJpaQuery(query, Function.COUNT, null);
        count = toLong(jpaQuery.getSingleResult());
      }

      long t1 = System.currentTimeMillis();
      logDuration("fetched count of " + count, t0, t1);

      return count;
    } catch (Throwable e) {
      throw newException(e);
    }
  }

  /**
   * Reads the first column of the first row as the count; a result set without rows counts as
   * zero.
   */
  private static long getLong(ResultSet rs) {
    if (rs.getRowCount() == 0) {
      return 0;
    }

    return rs.getRow(0).getLong(0);
  }

  /**
   * Runs a plain SQL query on the entity manager's own connection, wraps the JDBC result set in
   * the framework's ResultSet, then closes the statement and the connection, ignoring errors from
   * either close.
   */
  private ResultSet executeJDBC(String sql) {
    Connection con = getConnection();
    Statement stmt = null;

    try {
      stmt = con.createStatement();
      java.sql.ResultSet rs = stmt.executeQuery(sql);

      return new ResultSet(rs);
    } catch (java.sql.SQLException e) {
      throw newException(e);
    } finally {
      if (stmt != null) {
        try {
          stmt.close();
        } catch (SQLException e) {}
      }

      try {
        con.close();
      } catch (SQLException e) {}
    }
  }

  @Override
  public BigDecimal getMin(ObjectOrientedQuery<?> query, Attribute attribute) {
    // A query given as raw SQL has no attribute path to aggregate, so MIN and the other aggregate
    // methods below refuse it before building anything.
    if (query.getSQL() != null) {
      throw new UnsupportedOperationException();
    }

    try {
      Query jpaQuery = createJpaQuery(query, Function.MIN, attribute);
      // The single result is the aggregate value, converted to BigDecimal whatever numeric type
      // the provider returned.
      return NumberUtil.toBigDecimal(jpaQuery.getSingleResult(), true);
    } catch (Throwable e) {
      throw newException(e);
    }
  }

  @Override
  public BigDecimal getMax(ObjectOrientedQuery<?> query, Attribute attribute) {
    if (query.getSQL() != null) {
      throw new UnsupportedOperationException();
    }

    try {
      Query jpaQuery = createJpaQuery(query, Function.MAX, attribute);
      return NumberUtil.toBigDecimal(jpaQuery.getSingleResult(), true);
    } catch (Throwable e) {
      throw newException(e);
    }
  }

  /**
   * Uses MIN like getMin but casts the result to Date, so the attribute must be date-valued;
   * getNewest mirrors it with MAX.
   */
  @Override
  public Date getOldest(ObjectOrientedQuery<?> query, Attribute attribute) {
    if (query.getSQL() != null) {
      throw new UnsupportedOperationException();
    }

    try {
      Query jpaQuery = createJpaQuery(query, Function.MIN, attribute);
      return (Date)jpaQuery.getSingleResult();
    } catch (Throwable e) {
      throw newException(e);
    }
  }

  @Override
  public Date getNewest(ObjectOrientedQuery<?> query, Attribute attribute) {
    if (query.getSQL() != null) {
      throw new UnsupportedOperationException();
    }

    try {
      Query jpaQuery = createJpaQuery(query, Function.MAX, attribute);
      return (Date)jpaQuery.getSingleResult();
    } catch (Throwable e) {
      throw newException(e);
    }
  }

  @Override
  public BigDecimal getSum(ObjectOrientedQuery<?> query, Attribute attribute) {
    if (query.getSQL() != null) {
      throw new UnsupportedOperationException();
    }

    try {
      Query jpaQuery = createJpaQuery(query, Function.SUM, attribute);
      return NumberUtil.toBigDecimal(jpaQuery.getSingleResult(), true);
    } catch (Throwable e) {
      throw newException(e);
    }
  }

  @Override
  public BigDecimal getAvg(ObjectOrientedQuery<?> query, Attribute attribute) {
    if (query.getSQL() != null) {
      throw new UnsupportedOperationException();
    }

    try {
      Query jpaQuery = createJpaQuery(query, Function.AVG, attribute);
      return NumberUtil.toBigDecimal(jpaQuery.getSingleResult(), true);
    } catch (Throwable e) {
      throw newException(e);
    }
  }

  /**
   * Runs a Criteria group-by query and turns each result row into a GroupByResult keyed by
   * group-by attribute and by aggregation; query building happens before the try, so its errors
   * are not wrapped by newException.
   */
  @Override
  public List<GroupByResult> getGroupByResults(
      GroupByQuery<?> query, Aggregation... aggregations) {
    Query jpaQuery = createTypedQuery(query, null, null, aggregations);

    if (query.getMaxResults() > 0) {
      jpaQuery.setFirstResult(query.getFirstResult());
      jpaQuery.setMaxResults(query.getMaxResults());
    }

    try {
      List<?> resultList = jpaQuery.getResultList();
      List<GroupByResult> groupByResults = new ArrayList<GroupByResult>();

      // Each row is an Object array with the group-by values first, in attribute order, then the
      // aggregates in argument order; for example, grouping by status with COUNT and SUM of amount
      // gives rows like [status, count, sum] read at indexes 0, 1 and 2.
      for (Object row : resultList) {
        Object[] data = (Object[])row;
        GroupByResult groupByResult = new GroupByResult();
        int index = 0;

        for (Attribute groupByAttribute : query.getGroupByAttributes()) {
          groupByResult.setValue(groupByAttribute, data[index]);
          index++;
        }

        for (Aggregation aggregation : aggregations) {
          groupByResult.setValue(aggregation, data[index]);
          index++;
        }

        groupByResults.add(groupByResult);
      }

      return groupByResults;
    } catch (Throwable e) {
      throw newException(e);
    }
  }

  /**
   * Execute the specified bulk update.
   *
   * @param update ObjectUpdate to execute
   * @return long number of entities updated
   * @throws PersistenceException
   */
  @Override
  public <E extends Entity> long update(ObjectUpdate<E> update) throws PersistenceException {
    // An UPDATE with an empty SET list cannot be built, so the request is logged and reported as
    // zero rows changed without touching the database.
    if (update.getAttributesToUpdate().isEmpty()) {
      s_log.warn("Received bulk update request but no attributes specified to update!");
      return 0;
    }

    try {
      Query jpaQuery = createJpaQuery(update, null, null);
      // executeUpdate yields an int row count, widened here to the long the interface returns.
      return toLong(jpaQuery.executeUpdate());
    } catch (Throwable e) {
      throw newException(e);
    }
  }

  /**
   * Execute the specified bulk delete.
   *
   * @param delete ObjectDelete to execute
   * @return long number of entities deleted
   * @throws PersistenceException
   */
  @Override
  public <E extends Entity> long delete(ObjectDelete<E> delete) throws PersistenceException {
    try {
      Query jpaQuery = createJpaQuery(delete, null, null);
      // getJPQL emits DELETE FROM over the entity and its where clause; any ordering on the query
      // is left out for deletes.
      return toLong(jpaQuery.executeUpdate());
    } catch (Throwable e) {
      throw newException(e);
    }
  }

  /**
   * Normalises a numeric query result to long: null gives 0, a Long is unboxed, any other Number
   * uses longValue (a BigDecimal 3.9 gives 3), and anything else raises an exception.
   */
  private static long toLong(Object value) {
    if (value == null) {
      return 0;
    }

    if (value instanceof Long) {
      return ((Long)value);
    }

    if (value instanceof Number) {
      return ((Number)value).longValue();
    }

    throw new BaseRuntimeException(
        "Don't know how to convert " + value.getClass().getName() + " to a long!");
  }

  /**
   * Builds a Criteria query as an alternative to the string JPQL path; it selects group-by columns
   * and aggregates for GroupByQuery, a single aggregate when an operator is given, and the root
   * entity otherwise, then adds where, group by and order by.
   */
  private Query createTypedQuery(
      ObjectQuery<?> query, Function operator, Attribute attribute, Aggregation... aggregations) {
    CriteriaBuilder builder = getEntityManager().getCriteriaBuilder();
    CriteriaQuery criteriaQuery = builder.createQuery();
    Root root = criteriaQuery.from(query.getFrom().getJavaClass());

    if (query.isDistinct()) {
      criteriaQuery = criteriaQuery.distinct(true);
    }

    List<Selection> selectList = new ArrayList<Selection>();

    // For a group-by query the selection list must list group-by expressions before aggregates,
    // because getGroupByResults reads the row array in exactly that order.
    if (query instanceof GroupByQuery) {
      GroupByQuery groupByQuery = (GroupByQuery)query;

      Attribute[] groupByAttributes = groupByQuery.getGroupByAttributes();

      for (Attribute groupByAttribute : groupByAttributes) {
        Object o = toSelection(root, groupByAttribute);

        // Date group-by values are cut to the day: the ORACLE dialect uses TRUNC, SQLSERVER leaves
        // the column as is, and every other dialect uses DATE. The same conversion is repeated for
        // GROUP BY and ORDER BY so all three clauses name the same expression.
        if (groupByAttribute.isDate()) {
          switch (ConnectionManager.getInstance().getDialect()) {
          case ORACLE: {
            o = builder.function("TRUNC", Date.class, (Expression)o);
            break;
          }
          case SQLSERVER: {
            //
            // Do nothing
            //
            break;
          }
          default: {
            o = builder.function("DATE", Date.class, (Expression)o);
            break;
          }
          }
        }

        selectList.add((Selection)o);
      }

      for (Aggregation aggregation : aggregations) {
        Selection selectElement = null;

        // COUNT counts root entities and ignores the aggregation's attribute; the other functions
        // need an attribute path, and any other function raises an exception.
        if (aggregation.getOperator() == Function.COUNT) {
          selectElement = builder.count(root);
        } else {
          Path attributePath = toPath(root, aggregation.getAttribute());
          switch (aggregation.getOperator()) {
          case AVG: {
            selectElement = builder.avg(attributePath);
            break;
          }
          case MAX: {
            selectElement = builder.max(attributePath);
            break;
          }
          case MIN: {
            selectElement = builder.min(attributePath);
            break;
          }
          case SUM: {
            selectElement = builder.sum(attributePath);
            break;
          }
          default: {
            throw new BaseRuntimeException();
          }
          }
        }

        selectList.add(selectElement);
      }

      criteriaQuery = criteriaQuery.multiselect(selectList);
    } else if (operator != null) {
      Selection selectElement = null;

      if (operator == Function.COUNT) {
        selectElement = builder.count(root);
      } else {
        Path attributePath = toPath(root, attribute);
        switch (operator) {
        case AVG: {
          selectElement = builder.avg(attributePath);
          break;
        }
        case MAX: {
          selectElement = builder.max(attributePath);
          break;
        }
        case MIN: {
          selectElement = builder.min(attributePath);
          break;
        }
        case SUM: {
          selectElement = builder.sum(attributePath);
          break;
        }
        default: {
          throw new BaseRuntimeException();
        }
        }
      }

      selectList.add(selectElement);

      criteriaQuery = criteriaQuery.multiselect(selectList);
    }

    // The where clause is normalized and expanded the same way as on the JPQL path, then
    // translated recursively into a Criteria predicate.
    com.ibm.tenx.db.Expression where = normalizeWhere(query);

    if (where != null) {
      criteriaQuery = criteriaQuery.where(getPredicate(builder, root, where, query.shouldEscapePercentSigns()));
    }

    if (query instanceof GroupByQuery) {
      GroupByQuery groupByQuery = (GroupByQuery)query;

      Attribute[] groupByAttributes = groupByQuery.getGroupByAttributes();

      List<Expression> groupByList = new ArrayList<Expression>();

      for (Attribute groupByAttribute : groupByAttributes) {
        Expression<?> groupByPath = toExpression(root, groupByAttribute);

        if (groupByAttribute.isDate()) {
          switch (ConnectionManager.getInstance().getDialect()) {
          case ORACLE: {
            groupByPath = builder.function("TRUNC", Date.class, groupByPath);
            break;
          }
          case SQLSERVER: {
            //
            // Do nothing
            //
            break;
          }
          default: {
            groupByPath = builder.function("DATE", Date.class, groupByPath);
            break;
          }
          }
        }

        groupByList.add(groupByPath);
      }

      criteriaQuery.groupBy(groupByList);
    }

    List<OrderBy> orderBy = getOrderBy(query);

    // Ordering is skipped for aggregate queries and uses the filtered list from getOrderBy, so
    // unmapped order-by attributes never reach the query.
    if (operator == null && orderBy != null && !orderBy.isEmpty()) {
      List<Order> orderList = new ArrayList<Order>();

      for (OrderBy ob : orderBy) {
        Expression<?> attributePath = toExpression(root, ob.getAttribute());

        // Date ordering is truncated only for group-by queries, so it matches the truncated
        // grouped column; ordinary queries order by the raw value.
        if ((query instanceof GroupByQuery) && ob.getAttribute().isDate()) {
          switch (ConnectionManager.getInstance().getDialect()) {
          case ORACLE: {
            attributePath = builder.function("TRUNC", Date.class, attributePath);
            break;
          }
          case SQLSERVER: {
            //
            // Do nothing
            //
            break;
          }
          default: {
            attributePath = builder.function("DATE", Date.class, attributePath);
            break;
          }
          }
        }

        switch (ob.getDirection()) {
        case ASCENDING: {
          orderList.add(builder.asc(attributePath));
          break;
        }
        case DESCENDING: {
          orderList.add(builder.desc(attributePath));
          break;
        }
        default: {
          throw new BaseRuntimeException();
        }
        }
      }

      criteriaQuery = criteriaQuery.orderBy(orderList);
    }

    TypedQuery typedQuery = getEntityManager().createQuery(criteriaQuery);

    s_log.debug("JPA Query: " + query);
    return typedQuery;
  }

  /**
   * Follows the attribute's chain one element at a time from the root, so a chain
   * customer.address.city becomes root.get("customer").get("address").get("city"); an attribute
   * with no elements yields null.
   */
  private static Path<?> toPath(Root<?> root, Attribute attribute) {
    Path<?> path = null;

    for (Attribute attributeElement : attribute.getAttributes(false)) {
      if (path == null) {
        path = root.get(attributeElement.getName(true));
      } else {
        path = path.get(attributeElement.getName(true));
      }
    }

    return path;
  }

  /**
   * Criteria paths serve as both selections and expressions, so these two helpers only narrow the
   * type returned by toPath.
   */
  private static Selection<?> toSelection(Root<?> root, Attribute attribute) {
    return toPath(root, attribute);
  }

  private static Expression<?> toExpression(Root<?> root, Attribute attribute) {
    return toPath(root, attribute);
  }

  /**
   * Recursively maps the framework expression tree to a Criteria predicate: AND, OR and NOT
   * combine the translated children, and every other relation compares an attribute on the left
   * with a value prepared by getValue.
   */
  private static Expression getPredicate(
      CriteriaBuilder builder, Root root, com.ibm.tenx.db.Expression where, boolean escapePercentSigns) {
    Predicate predicate = null;

    switch (where.getRelation()) {
    case AND: {
      predicate = builder.and(
          getPredicate(builder, root, (com.ibm.tenx.db.Expression)where.getLeft(), escapePercentSigns),
          getPredicate(builder, root, (com.ibm.tenx.db.Expression)where.getRight(), escapePercentSigns));
      break;
    }
    case OR: {
      predicate = builder.or(
          getPredicate(builder, root, (com.ibm.tenx.db.Expression)where.getLeft(), escapePercentSigns),
          getPredicate(builder, root, (com.ibm.tenx.db.Expression)where.getRight(), escapePercentSigns));
      break;
    }
    case NOT: {
      predicate = builder.not(
          getPredicate(builder, root, (com.ibm.tenx.db.Expression)where.getLeft(), escapePercentSigns));
      break;
    }
    default: {
      if (!(where.getLeft() instanceof Attribute)) {
        throw new IllegalArgumentException("Left-side of Expression must be an Attribute: " + where);
      }

      Attribute attribute = (Attribute)where.getLeft();
      Where.Operator relation = where.getRelation();
      javax.persistence.criteria.Expression attributeExpr = toExpression(root, attribute);
      // getValue resolves runtime parameters, turns entities into identities, upper-cases
      // case-insensitive strings and builds LIKE patterns, so the comparisons below take the value
      // as it is.
      Object value = getValue(attribute, relation, where.getRight(), false, escapePercentSigns);
      boolean caseSensitive = isCaseSensitive(attribute, where.getRelation());

      // Equality with null would never match in SQL, so it is turned into an IS NULL test;
      // NOT_EQUAL_TO with null is not converted.
      if (relation == Where.Operator.EQUAL_TO && value == null) {
        relation = Where.Operator.NULL;
      }

      // The column is upper-cased for case-insensitive string attributes, matching the upper-cased
      // value produced by getValue.
      if (attribute.getType() == SimpleType.STRING && !caseSensitive) {
        attributeExpr = builder.upper(attributeExpr);
      }

      switch (relation) {
      case CONTAINS:
      case CONTAINS_IGNORE_CASE: {
        predicate = builder.like(attributeExpr, StringUtil.toString(value));
        break;
      }
      case DOES_NOT_CONTAIN_IGNORE_CASE:
      case DOES_NOT_CONTAIN: {
        predicate = builder.notLike(attributeExpr, StringUtil.toString(value));
        break;
      }
      case ENDS_WITH_IGNORE_CASE:
      case ENDS_WITH: {
        predicate = builder.like(attributeExpr, StringUtil.toString(value));
        break;
      }
      case EQUAL_TO: {
        predicate = builder.equal(attributeExpr, value);
        break;
      }
      case GREATER_THAN: {
        predicate = builder.greaterThan(attributeExpr, (Comparable)value);
        break;
      }
      case GREATER_THAN_OR_EQUAL_TO: {
        predicate = builder.greaterThanOrEqualTo(attributeExpr, (Comparable)value);
        break;
      }
      case ANY_ARE_EQUAL_TO: {
        // Unlike IN, the value here is passed as is, not cast to a collection.
        predicate = attributeExpr.in(value);
        break;
      }
      case ANY_ARE_IN:
      case IN: {
        predicate = attributeExpr.in((Collection<?>)value);
        break;
      }
      case LESS_THAN: {
        predicate = builder.lessThan(attributeExpr, (Comparable)value);
        break;
      }
      case LESS_THAN_OR_EQUAL_TO: {
        predicate = builder.lessThanOrEqualTo(attributeExpr, (Comparable)value);
        break;
      }
      case STARTS_WITH_IGNORE_CASE:
      case STARTS_WITH: {
        predicate = builder.like(attributeExpr, StringUtil.toString(value));
        break;
      }
      case NOT_EQUAL_TO: {
        predicate = builder.notEqual(attributeExpr, value);
        break;
      }
      case NOT_IN: {
        predicate = attributeExpr.in((Collection<?>)value).not();
        break;
      }
      case NOT_NULL: {
        predicate = builder.isNotNull(attributeExpr);
        break;
      }
      case NULL: {
        predicate = builder.isNull(attributeExpr);
        break;
      }
      default: {
        throw new BaseRuntimeException(
            "Don't know how to form JPA predicate for " + where.getRelation() + "!");
      }
      }

      break;
    }
    }

    return predicate;
  }

  /**
   * Chooses among three sources: raw SQL becomes a native query, supplied JPQL is used as given,
   * and otherwise JPQL is built from the query's metadata and its parameters bound. Hints are set
   * only on the two JPQL routes, while the lock mode applies to all three.
   */
  private Query createJpaQuery(
      ObjectOrientedQuery<?> query, Function operator, Attribute attribute,
      Aggregation... aggregations) {
    Query jpaQuery = null;
    String sql = query.getSQL();

    if (sql != null) {
      jpaQuery = createSQLQuery(query, operator, sql);
    } else {
      String jpql = query.getJPQL();

      if (jpql != null) {
        jpaQuery = createJPQLQuery(operator, jpql);
      } else {
        // The expanded where clause is computed once and passed to both getJPQL and setParameters,
        // so both see the same tree and the parameter names match.
        com.ibm.tenx.db.Expression where = normalizeWhere(query);
        jpql = getJPQL(query, where, operator, attribute, false, new ParameterHelper(), aggregations);

        javax.persistence.EntityManager entityManager = getEntityManager();
        jpaQuery = entityManager.createQuery(jpql);

        // Bulk updates have SET parameters even without a where clause. The fresh ParameterHelper
        // gives the same names as the one used in getJPQL only because both walk attributes and
        // expressions in the same order.
        if (where != null || query instanceof ObjectUpdate) {
          setParameters(query, where, jpaQuery, new ParameterHelper());
        }
      }

      for (String hint : query.getHints()) {
        jpaQuery.setHint(hint, query.getHint(hint));
      }
    }

    if (query.getLockMode() != null) {
      jpaQuery.setLockMode(getJpaLockModeType(query.getLockMode()));
    }

    return jpaQuery;
  }

  /**
   * Only COUNT rewrites the supplied JPQL; other aggregates are never applied to caller-supplied
   * JPQL.
   */
  private Query createJPQLQuery(Function operator, String jpql) {
    if (operator != null && operator == Function.COUNT) {
      jpql = toCountJPQL(jpql);
    }

    javax.persistence.EntityManager entityManager = getEntityManager();
    return entityManager.createQuery(jpql);
  }

  /**
   * The native query is mapped to the query's entity class, so its SQL must return columns for
   * that entity.
   */
  private Query createSQLQuery(ObjectOrientedQuery<?> query, Function operator, String sql) {
    if (operator != null && operator == Function.COUNT) {
      sql = toCountSQL(sql);
    }

    javax.persistence.EntityManager entityManager = getEntityManager();
    return entityManager.createNativeQuery(sql, query.getFrom().getJavaClass());
  }

  /**
   * Rewrites a select into a count by taking the identification variable after FROM and cutting
   * ORDER BY. For example, SELECT c FROM Customer c ORDER BY c.name splits into tokens, FROM is at
   * index 2, the alias ends as tokens[4] = c, and the result is SELECT COUNT(c) FROM Customer c.
   */
  private static String toCountJPQL(String jpql) throws PersistenceException {
    String[] tokens = jpql.split("\\s+");
    int numTokens = tokens.length;

    // A statement whose second token already starts with count is returned unchanged, so an
    // existing count query is not wrapped twice.
    if ((numTokens > 1) && (tokens[1].toLowerCase().startsWith("count"))) {
      return jpql;
    }

    String alias = null;

    for (int i = 0; i < numTokens; i++) {
      if (tokens[i].equalsIgnoreCase("from")) {
        if (numTokens > i) {
          alias = tokens[i + 1];

          if (numTokens > (i + 1)) {
            alias = tokens[i + 2];
          }
        }

        break;
      }
    }

    if (alias == null) {
      throw new PersistenceException(
          "Unable to parse alias: " + jpql, PersistenceException.ErrorType.GENERAL);
    }

    // Everything from the first " from" on is kept, so the original select list is replaced while
    // joins and the where clause survive.
    int index = jpql.toLowerCase().indexOf(" from");

    jpql = "SELECT COUNT(" +  alias + ")" + jpql.substring(index);

    index = jpql.toLowerCase().indexOf(" order by");

    if (index != -1) {
      jpql = jpql.substring(0, index);
    }

    return jpql;
  }

  /**
   * Like toCountJPQL but uses COUNT(*), which needs no alias; for example SELECT * FROM T ORDER BY
   * x becomes SELECT COUNT(*) FROM T.
   */
  private static String toCountSQL(String sql) throws PersistenceException {
    String[] tokens = sql.split("\\s+");
    int numTokens = tokens.length;

    if ((numTokens > 1) && (tokens[1].toLowerCase().startsWith("count"))) {
      return sql;
    }

    int index = sql.toLowerCase().indexOf(" from");

    if (index == -1) {
      throw new PersistenceException(
          "Unable to parse SQL: " + sql, PersistenceException.ErrorType.GENERAL);
    } else {
      sql = "SELECT COUNT(*)" + sql.substring(index);
    }

    index = sql.toLowerCase().indexOf(" order by");

    if (index != -1) {
      sql = sql.substring(0, index);
    }

    return sql;
  }

  /**
   * Builds a JPQL statement as text: the alias is the lower-cased entity name, left outer joins
   * are added for collection paths in the where clause and for relation paths in the ordering, and
   * the statement is then written as SELECT, UPDATE or DELETE. Parameter names come from
   * paramHelper, which sub-queries share with their outer query.
   */
  protected String getJPQL(
      ObjectOrientedQuery<?> query, com.ibm.tenx.db.Expression where, Function operator, Attribute attribute,
      boolean forSubQuery, ParameterHelper paramHelper, Aggregation... aggregations) {
    String alias = createAlias(query.getFrom());

    List<Join> joins = new ArrayList<Join>();

    if (where != null) {
      joins.addAll(getJoinsForWhereClause(where, alias));
    }

    List<OrderBy> orderBy = getOrderBy(query);

    // Ordering is only applied to plain top-level selects, so order-by joins are too
    if (!forSubQuery && !(query instanceof ObjectUpdate) && !(query instanceof ObjectDelete)
        && (operator == null) && (orderBy != null) && !orderBy.isEmpty()) {

      for (Join join : getJoinsForOrderByClause(orderBy, alias)) {
        if (!joins.contains(join)) {
          joins.add(join);
        }
      }
    }

    // Maps each joined path such as customer.orders to its join alias, so later attribute names
    // can be rewritten to go through the join.
    Map<String,String> aliasesByRelation = new HashMap<String,String>();

    for (Join join : joins) {
      aliasesByRelation.put(join.getFullRelation(), join.getAlias());
    }

    StringBuffer jpql = new StringBuffer();

    // A count over an entity becomes SELECT COUNT(customer) and a sum becomes SELECT
    // SUM(customer.amount); DISTINCT goes inside the function parentheses, as in SELECT
    // COUNT(DISTINCT customer).
    if (query instanceof ObjectUpdate) {
      jpql.append("UPDATE ");
    } else if (query instanceof ObjectDelete) {
      jpql.append("DELETE");
    } else {
      jpql.append("SELECT ");

      if (operator != null) {
        jpql.append(getJpaFunction(operator));
        jpql.append("(");
      }

      if (query.isDistinct()) {
        jpql.append("DISTINCT ");
      }

      // The group-by select list repeats each grouped path and then adds the aggregates; an
      // aggregation without an attribute counts the root alias, giving for example SELECT
      // customer.status, COUNT(customer).
      if (query instanceof GroupByQuery) {
        GroupByQuery<?> groupByQuery = (GroupByQuery)query;
        Attribute[] groupByAttributes = groupByQuery.getGroupByAttributes();

        for (int i = 0, numGroupByAttributes = groupByAttributes.length; i < numGroupByAttributes;
            i++) {
          if (i > 0) {
            jpql.append(", ");
          }

          jpql.append(alias);
          jpql.append(".");
          jpql.append(groupByAttributes[i].getName(true));
        }

        for (Aggregation aggregation : aggregations) {
          jpql.append(", ");
          jpql.append(getJpaFunction(aggregation.getOperator()));
          jpql.append("(");

          if (aggregation.getAttribute() == null) {
            jpql.append(alias);
          } else {
            String attributeName = alias + "." + aggregation.getAttribute().getName(true);
            attributeName = replaceWithAliasIfAppropriate(attributeName, aliasesByRelation);

            jpql.append(attributeName);
          }

          jpql.append(")");
        }
      } else {
        // A sub-query selecting a case-insensitive string attribute returns UPPER of it, matching
        // the upper-casing getJpaWhere applies to the outer column it is compared against.
        boolean wrapWithUpper = (forSubQuery && (operator == null) && (attribute != null)
            && (attribute.getType() == SimpleType.STRING) && (attribute.isCaseSensitive() == false));
        if (wrapWithUpper) {
          jpql.append("UPPER(");
        }

        jpql.append(alias);

        if (operator == null) {
          if (attribute != null) {
            jpql.append(".");
            jpql.append(attribute.getName(true));
          }
        } else {
          switch (operator) {
          case COUNT:
            break;
          case AVG:
          case MAX:
          case MIN:
          case SUM: {
            if (attribute == null) {
              throw new NullPointerException(
                  "Can't execute a " + operator + " query without specifying an attribute!");
            }

            jpql.append("." + attribute.getName(true));
            break;
          }
          }

          jpql.append(")");
        }

        if (wrapWithUpper) {
          jpql.append(")");
        }
      }
    }

    // JPQL bulk updates have no FROM keyword (UPDATE Customer customer SET ...), while selects and
    // deletes do.
    if (!(query instanceof ObjectUpdate)) {
      jpql.append(" FROM ");
    }

    jpql.append(query.getFrom().getClassName());
    jpql.append(" ");
    jpql.append(alias);

    // Joins follow the root identification variable, for example FROM Customer customer left outer
    // join customer.orders customer_orders.
    for (Join join : joins) {
      jpql.append(' ');
      jpql.append(join);
    }

    // Each SET item binds a named parameter from paramHelper; these names are taken before any
    // where-clause names, and setParameters binds them in the same order.
    if (query instanceof ObjectUpdate) {
      jpql.append(" SET ");

      ObjectUpdate<?> bulkUpdate = (ObjectUpdate<?>)query;
      List<Attribute> attributesToUpdate = new ArrayList<Attribute>(bulkUpdate.getAttributesToUpdate());

      for (int i = 0, numAttributes = attributesToUpdate.size(); i < numAttributes; i++) {
        if (i > 0) {
          jpql.append(", ");
        }

        Attribute attributeToUpdate = attributesToUpdate.get(i);
        String attributeName = alias + "." + attributeToUpdate.getName(true);
        attributeName = replaceWithAliasIfAppropriate(attributeName, aliasesByRelation);

        jpql.append(attributeName);
        jpql.append(" = :");
        jpql.append(paramHelper.getParameterName(attributeToUpdate));
      }
    }

    if (where != null) {
      jpql.append(" WHERE ");
      jpql.append(getJpaWhere(where, alias, aliasesByRelation, paramHelper));
    }

    // GROUP BY repeats the grouped paths exactly as they were selected so the provider accepts the
    // select list.
    if (query instanceof GroupByQuery) {
      jpql.append(" GROUP BY ");

      GroupByQuery<?> groupByQuery = (GroupByQuery)query;
      Attribute[] groupByAttributes = groupByQuery.getGroupByAttributes();

      for (int i = 0, numGroupByAttributes = groupByAttributes.length; i < numGroupByAttributes;
          i++) {
        if (i > 0) {
          jpql.append(", ");
        }

        jpql.append(alias);
        jpql.append(".");
        jpql.append(groupByAttributes[i].getName(true));
      }
    }

    // No ORDER BY for sub-queries, bulk updates/deletes or aggregate queries
    if (!forSubQuery && !(query instanceof ObjectUpdate) && !(query instanceof ObjectDelete)
        && (operator == null) && (orderBy != null) && !orderBy.isEmpty()) {
      jpql.append(" ORDER BY ");

      for (int i = 0, numOrderBy = orderBy.size(); i < numOrderBy; i++) {
        OrderBy ob = orderBy.get(i);

        if (i > 0) {
          jpql.append(", ");
        }

        // Ordering paths that start with a joined relation are rewritten to use the join alias, so
        // the same join serves both where and order by.
        String attributeName = alias + "." + ob.getAttribute().getName(true);
        attributeName = replaceWithAliasIfAppropriate(attributeName, aliasesByRelation);

        jpql.append(attributeName);

        switch (ob.getDirection()) {
        case ASCENDING: {
          jpql.append(" asc");
          break;
        }
        case DESCENDING: {
          jpql.append(" desc");
          break;
        }
        default: {
          throw new BaseRuntimeException();
        }
        }
      }
    }

    if (s_log.isDebugEnabled()) {
      if (forSubQuery) {
        s_log.debug("JPQL for sub-query: " + jpql);
      } else {
        s_log.debug("JPQL: " + jpql);
      }
    }

    return jpql.toString();
  }

  /**
   * The alias is the entity's simple class name in lower case, for example Customer becomes
   * customer; only the single reserved word order is renamed.
   */
  private static String createAlias(EntityDefinition entityDefn) {
    String alias = entityDefn.getSimpleClassName().toLowerCase();

    if (alias.equals("order")) {
      alias = "ordr"; // Can't say "order" in SQL
    }

    // TODO: Check for any other SQL reserved words
    return alias;
  }

  //
  // Filters out order-by attributes that have an unmapped element, since they
  // can't be used in a JPA query. An entity-typed attribute is ordered by its
  // identifying attribute if that is a mapped string, and dropped otherwise.
  //
  private static List<OrderBy> getOrderBy(ObjectOrientedQuery<?> query) {
    List<OrderBy> filteredOrderBy = new ArrayList<OrderBy>();

    List<OrderBy> orderBy = query.getOrderBy();

    if (orderBy != null) {
      for (OrderBy ob : orderBy) {
        Attribute attribute = ob.getAttribute();
        boolean unmapped = false;

        for (Attribute subAttr : attribute.getAttributes(false)) {
          if (subAttr.getMappingType() == MappingType.UNMAPPED) {
            unmapped = true;
            break;
          }
        }

        if (!unmapped) {
          // For example, ordering by a customer reference whose identifying attribute name is a
          // mapped string becomes ordering by customer.name.
          if (attribute.getType() instanceof EntityDefinition) {
            EntityDefinition entityDefnType = (EntityDefinition)attribute.getType();
            Attribute idAttribute = entityDefnType.getIdentifyingAttribute();

            if ((idAttribute != null) && (idAttribute.getMappingType() != MappingType.UNMAPPED)
                && idAttribute.getType() == SimpleType.STRING) {
              attribute = attribute.append(idAttribute);

              ob = new OrderBy(attribute, ob.getDirection());
              filteredOrderBy.add(ob);
            }
          } else {
            filteredOrderBy.add(ob);
          }
        }
      }
    }

    return filteredOrderBy;
  }

  /**
   * Subclasses can override this; both query paths and the sub-query code use it to get the
   * expression with entity comparisons already expanded to key comparisons.
   */
  protected com.ibm.tenx.db.Expression normalizeWhere(ObjectOrientedQuery<?> query) {
    com.ibm.tenx.db.Expression where = query.getNormalizedWhere();

    if (where != null) {
      where = expandExpression(where);
    }

    return where;
  }

  /**
   * Maps the framework's lock modes one-to-one onto JPA lock modes; a null mode means no lock.
   */
  private static LockModeType getJpaLockModeType(LockMode lockMode) {
    if (lockMode == null) {
      return LockModeType.NONE;
    }

    switch (lockMode) {
    case OPTIMISTIC:
      return LockModeType.OPTIMISTIC;
    case OPTIMISTIC_FORCE_INCREMENT:
      return LockModeType.OPTIMISTIC_FORCE_INCREMENT;
    case PESSIMISTIC_FORCE_INCREMENT:
      return LockModeType.PESSIMISTIC_FORCE_INCREMENT;
    case PESSIMISTIC_READ:
      return LockModeType.PESSIMISTIC_READ;
    case PESSIMISTIC_WRITE:
      return LockModeType.PESSIMISTIC_WRITE;
    case READ:
      return LockModeType.READ;
    case WRITE:
      return LockModeType.WRITE;
    default:
      throw new BaseRuntimeException();
    }
  }

  /**
   * Gives the JPQL function name for an aggregate; any other function raises an exception.
   */
  private static String getJpaFunction(Function operator) {
    switch (operator) {
    case AVG:
      return "AVG";
    case MAX:
      return "MAX";
    case MIN:
      return "MIN";
    case SUM:
      return "SUM";
    case COUNT:
      return "COUNT";
    default:
      throw new BaseRuntimeException();
    }
  }

  /**
   * Binds values for the names getJPQL generated: SET values first, prepared with toUpdate set so
   * strings keep their case and get no wildcards, then the where clause.
   */
  protected void setParameters(
      ObjectOrientedQuery<?> query, com.ibm.tenx.db.Expression where, Query jpaQuery,
      ParameterHelper paramHelper) {
    if (query instanceof ObjectUpdate) {
      ObjectUpdate bulkUpdate = (ObjectUpdate)query;
      List<Attribute> attributesToUpdate = new ArrayList<Attribute>(bulkUpdate.getAttributesToUpdate());

      for (Attribute attribute : attributesToUpdate) {
        Object value = getValue(
            attribute, Where.Operator.EQUAL_TO, bulkUpdate.get(attribute), true, query.shouldEscapePercentSigns());
        String paramName = paramHelper.getParameterName(attribute);
        jpaQuery.setParameter(paramName, value);
      }
    }

    if (where != null) {
      setWhereParameters(query, where, jpaQuery, paramHelper);
    }
  }

  /**
   * Walks the where tree in the same left-then-right order as getJpaWhere so each call to
   * paramHelper returns the same name the JPQL used; NULL and NOT_NULL tests take no parameter.
   */
  private void setWhereParameters(
      ObjectOrientedQuery<?> query, com.ibm.tenx.db.Expression where, Query jpaQuery,
      ParameterHelper paramHelper) {
    switch (where.getRelation()) {
    case NOT_NULL:
    case NULL: {
      // No value to set
      break;
    }
    case AND:
    case OR: {
      setWhereParameters(query, (com.ibm.tenx.db.Expression)where.getLeft(), jpaQuery, paramHelper);
      setWhereParameters(query, (com.ibm.tenx.db.Expression)where.getRight(), jpaQuery, paramHelper);
      break;
    }
    case NOT: {
      setWhereParameters(query, (com.ibm.tenx.db.Expression)where.getLeft(), jpaQuery, paramHelper);
      break;
    }
    default: {
      // A sub-query on the right-hand side supplies the parameters of its
      // own where clause
      if (where.getRight() instanceof ObjectOrientedQuery) {
        ObjectOrientedQuery<?> subQuery = (ObjectOrientedQuery)where.getRight();
        com.ibm.tenx.db.Expression subWhere = normalizeWhere(subQuery);

        setWhereParameters(query, subWhere, jpaQuery, paramHelper);
      } else {
        Object value = null;

        if (where.getLeft() instanceof Attribute) {
          Attribute attribute = (Attribute)where.getLeft();
          value = getValue(
            attribute, where.getRelation(), where.getRight(), false, query.shouldEscapePercentSigns());
        } else {
          value = getValue(
              null, where.getRelation(), where.getRight(), false, query.shouldEscapePercentSigns());
        }

        // The name comes from the left side, so two comparisons on the same attribute bind as, for
        // example, status and status2.
        String paramName = paramHelper.getParameterName(where.getLeft());
        jpaQuery.setParameter(paramName, value);
      }

      break;
    }
    }
  }

  /**
   * Converts a comparison or update value into what JPA receives: runtime parameters are resolved,
   * entities become identities, booleans become constrained-value codes, strings are upper-cased
   * and turned into escaped LIKE patterns, enums become strings, and collections are flattened.
   * Attribute-to-attribute comparisons are refused.
   */
  private static Object getValue(
      Attribute attribute, Where.Operator relation, Object value, boolean toUpdate,
      boolean escapePercentSigns) {
    if (value instanceof RuntimeParameter) {
      value = ((RuntimeParameter)value).resolve();
    }

    if (value instanceof Attribute) {
      throw new IllegalArgumentException("Attribute-to-attribute comparisons not supported, yet!");
    }

    if (value instanceof Entity) {
      value = ((Entity)value).getIdentity();
    }

    if (value != null) {
      // For a boolean attribute with constrained values, true takes the code of the first value
      // flagged as true and false the code of the first one not flagged; without constrained
      // values the Boolean passes through.
      if ((attribute != null) && (attribute.isBoolean())) {
        if (value instanceof Boolean) {
          boolean valueIsTrue = (Boolean)value;
          List<ConstrainedValue> constrainedValues = attribute.getConstrainedValues();
          ConstrainedValue cv;

          if (constrainedValues != null) {
            for (Iterator i = constrainedValues.iterator(); i.hasNext();) {
              cv = (ConstrainedValue)i.next();

              if (cv.isTrueValue() && valueIsTrue) {
                value = cv.getCode();
                break;
              }

              if (!cv.isTrueValue() && !valueIsTrue) {
                value = cv.getCode();
                break;
              }
            }
          }
        }

        // Case-insensitive comparisons are made against upper-cased values
      } else if ((value instanceof String) && (!toUpdate)) {
        if (!isCaseSensitive(attribute, relation)) {
          value = ((String)value).toUpperCase();
        }

        //
        // Escape any wildcard characters for String-based queries
        //
        switch (relation) {
        case DOES_NOT_CONTAIN_IGNORE_CASE:
        case DOES_NOT_CONTAIN:
        case CONTAINS:
        case CONTAINS_IGNORE_CASE:
        case ENDS_WITH:
        case ENDS_WITH_IGNORE_CASE:
        case STARTS_WITH:
        case STARTS_WITH_IGNORE_CASE: {
          // Backslashes are doubled first, so the escapes added for % and _ below are not doubled
          // in turn; the backslash is the escape character declared by getJpaWhere's ESCAPE
          // clause.
          value = StringUtil.replace((String)value, "\\", "\\\\");

          if (escapePercentSigns) {
            value = StringUtil.replace((String)value, "%", "\\%");
          }

          value = StringUtil.replace((String)value, "_", "\\_");
          break;
        }
        }

        // Wildcards are added only when percent signs are escaped. For example, CONTAINS with
        // 50%_a on a case-insensitive attribute becomes 50%_A, then 50\%\_A, then %50\%\_A%.
        if (escapePercentSigns) {
          switch (relation) {
          case DOES_NOT_CONTAIN_IGNORE_CASE:
          case DOES_NOT_CONTAIN:
          case CONTAINS:
          case CONTAINS_IGNORE_CASE: {
            value = "%" + value + "%";
            break;
          }
          case ENDS_WITH_IGNORE_CASE:
          case ENDS_WITH: {
            value = "%" + value;
            break;
          }
          case STARTS_WITH_IGNORE_CASE:
          case STARTS_WITH: {
            value = value + "%";
            break;
          }
          }
        }
      } else if (value.getClass().isEnum()) {
        value = StringUtil.toString(value);

        if ((value != null) && !isCaseSensitive(attribute, relation)) {
          value = ((String)value).toUpperCase();
        }
      } else if (value instanceof Collection<?>) {
        value = toCollectionValue(attribute, relation, (Collection)value);
      }
    }

    // An empty IN list is refused by JPA, per the message below, so one placeholder element chosen
    // by the attribute's type is added: numeric, string, date or time; other types raise an
    // exception.
    if ((value instanceof Collection<?>) && ((Collection<?>)value).isEmpty()) {
      if (attribute.isNumeric()) {
        ((Collection)value).add(attribute.toValue("-999"));
      } else if (attribute.getType() == SimpleType.STRING) {
        ((Collection)value).add(attribute.toValue("~"));
      } else if (attribute.isDate() || (attribute.getType() == SimpleType.TIME)) {
        // Clearing first zeroes the time fields, so the placeholder is local midnight on 1 January
        // 1970, as a Date or as a Time.
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(1970, 0, 1);

        if (attribute.isDate()) {
          ((Collection)value).add(cal.getTime());
        } else {
          ((Collection)value).add(new Time(cal.getTimeInMillis()));
        }
      } else {
        throw new BaseRuntimeException(
            "Encountered an empty list for " + attribute + " which JPA does not support and "
                + "don't know what type of placeholder to use for " + attribute.getType() + "!");
      }
    }

    if (value instanceof RuntimeParameter) {
      value = ((RuntimeParameter)value).resolve();
    }

    if (value instanceof Attribute) {
      throw new IllegalArgumentException("Attribute-to-attribute comparisons not supported, yet!");
    }

    if (value instanceof Entity) {
      value = ((Entity)value).getIdentity();
    }

    return value;
  }

  /**
   * Returns a new flat list: strings are upper-cased unless the comparison is case-sensitive,
   * entities become identities, and nested collections are flattened recursively, so [[a, b], c]
   * becomes [A, B, C] for a case-insensitive attribute.
   */
  private static Collection<?> toCollectionValue(
      Attribute attribute, Where.Operator relation, Collection<?> c) {
    List<Object> values = new ArrayList<Object>();

    if (!c.isEmpty()) {
      for (Object element : c) {
        if (element instanceof String) {
          if (!isCaseSensitive(attribute, relation)) {
            values.add(((String)element).toUpperCase());
          } else {
            values.add(element);
          }
        } else if (element instanceof Entity) {
          values.add(((Entity)element).getIdentity());
        } else if (element instanceof Collection) {
          values.addAll(toCollectionValue(attribute, relation, (Collection)element));
        } else {
          values.add(element);
        }
      }
    }

    return values;
  }

  /**
   * Persist and merge only register the change; with the COMMIT flush mode nothing is written
   * before flush or commit.
   */
  @Override
  public void saveOrUpdate(Entity entity) {
    // Entities with no table are never persisted; entities already managed need no persist call;
    // a deleted entity stays deleted.
    if (entity.getDefinition().getTable() != null && !getEntityManager().contains(entity)
        && !entity.isToBeDeleted() && !entity.isDeleted()) {
      if (entity.isSaved()) {
        // a stored entity read in an earlier request (whose entity manager is closed) is merged,
        // with what it has pending (transient fields, e.g. an event to emit when it is updated)
        copyTransientFields(entity, getEntityManager().merge(entity));
      } else {
        getEntityManager().persist(entity);
      }
    }
  }

  /**
   * Copies non-static transient fields declared on the entity's classes below Entity, skipping
   * fields whose names start with pc. Only non-null values are copied, so a value already set on
   * the target is not replaced by null.
   */
  private static void copyTransientFields(Entity from, Entity to) {
    for (Class<?> c = from.getClass(); c != Entity.class; c = c.getSuperclass()) {
      for (java.lang.reflect.Field field : c.getDeclaredFields()) {
        int modifiers = field.getModifiers();
        if (java.lang.reflect.Modifier.isTransient(modifiers) && !java.lang.reflect.Modifier.isStatic(modifiers)
            && !field.getName().startsWith("pc")) {
          try {
            field.setAccessible(true);
            if (field.get(from) != null) {
              field.set(to, field.get(from));
            }
          } catch (IllegalAccessException e) {
            throw new BaseRuntimeException(e);
          }
        }
      }
    }
  }

  /**
   * Failures are classified by newException, so a stale version surfaces as
   * OptimisticLockException.
   */
  @Override
  public <E extends Entity> E merge(E entity) throws PersistenceException {
    try {
      return (E)getEntityManager().merge(entity);
    } catch (Throwable t) {
      throw newException(t);
    }
  }

  /**
   * Looks the entity up by primary key; entities with no table are built in memory with the key
   * set, and other misses end as NoSuchObjectException.
   */
  @Override
  public <E extends Entity> E findByKey(Class<? extends E> c, Object key) throws NoSuchObjectException {
    if (key == null) {
      throw new NullPointerException("No key specified!");
    }

    E entity = null;

    try {
      entity = (E)getEntityManager().find(c, key);
    } catch (Throwable e) {
      PersistenceException ex = newException(e);
      PersistenceException.ErrorType type = ex.getErrorType();

      // Only errors classified as general or result-related count as not found; other classified
      // errors, such as lock timeouts, are rethrown as runtime exceptions.
      if ((type == PersistenceException.ErrorType.GENERAL) ||
          (type == PersistenceException.ErrorType.ENTITY_NOT_FOUND) ||
          (type == PersistenceException.ErrorType.NO_RESULT) ||
          (type == PersistenceException.ErrorType.NON_UNIQUE_RESULT)) {
        throw new NoSuchObjectException(c, key);
      }

      throw new BaseRuntimeException(e);
    }

    // Any failure in this block, including the two key-count checks, falls through to
    // NoSuchObjectException below.
    if (entity == null) {
      try {
        EntityDefinition entityDefn = MetadataManager.getInstance().getEntityDefinition(c.getName());

        if (entityDefn.getTable() == null) {
          entity = (E)entityDefn.newInstance();
          List<AttributeDefinition> keyAttributes = entityDefn.getKeyAttributes();

          if (keyAttributes.size() == 0) {
            throw new BaseRuntimeException(
                "findByKey called for unmapped entity without any key attributes defined!");
          } else if (keyAttributes.size() == 1) {
            entity.setValue(keyAttributes.get(0), key);
          } else {
            throw new BaseRuntimeException("findByKey called for unmapped entity with a composite key!");
          }

          return entity;
        }
      } catch (Throwable e) {
        // ignore
      }

      throw new NoSuchObjectException(c, key);
    }

    return entity;
  }

  @Override
  public void delete(Entity entity) throws PersistenceException {
    // An entity read in an earlier request is deleted as read now (its collections load).
    Entity managed = getEntityManager().contains(entity) ? entity : getEntityManager().merge(entity);

    // Children in cascade-remove collections are deleted one by one through their own delete call
    // before the parent is removed.
    for (AttributeDefinition attribute : managed.getDefinition().getAttributes()) {
      if (attribute.isCollection() && attribute.shouldCascadeRemove()) {
        for (Entity child : managed.getList(attribute)) {
          child.delete();
        }
      }
    }

    getEntityManager().remove(managed);
    // The caller's instance may be a detached copy, so it is given the managed instance's new
    // persistent state.
    entity.setPersistentState(managed.getPersistentState());
  }

  /**
   * On failure _tx stays set, so a following rollback or close can still end the failed
   * transaction.
   */
  @Override
  public void commit() throws PersistenceException {
    if (_tx != null) {
      try {
        _tx.commit();
        _tx = null;
      } catch (Throwable t) {
        throw newException(t);
      }
    }
  }

  /**
   * Rolls back only if the transaction is still active, then forgets it either way, so the next
   * getEntityManager begins a new one.
   */
  @Override
  public void rollback() {
    if (_tx != null) {
      if (_tx.isActive()) {
        _tx.rollback();
      }

      _tx = null;
    }
  }

  /**
   * Writes pending changes now instead of waiting for commit; like most methods here it begins a
   * transaction if none is open.
   */
  @Override
  public void flush() {
    getEntityManager().flush();
  }

  @Override
  public void evict(Entity entity) {
    getEntityManager().detach(entity);
  }

  /**
   * Skips the call when no entity manager exists, so clearing never creates one or begins a
   * transaction.
   */
  @Override
  public void evictAll() {
    if (_entityManager != null) {
      getEntityManager().clear();
    }
  }

  /**
   * Reloads table-backed entities by identity, optionally refreshing them from the database;
   * entities without a table are returned unchanged.
   */
  @Override
  public <E extends Entity> E refetch(E entity, boolean refresh) throws NoSuchObjectException {
    if (entity.getDefinition().getTable() != null) {
      entity =
          (E)GenericsUtil.createParameterizedType(
              findByKey(entity.getDefinition().getJavaClass(), entity.getIdentity()));

      if (refresh) {
        getEntityManager().refresh(entity);
      }
    }

    return entity;
  }

  /**
   * Clears the persistence context, rolls back open work and closes the entity manager; the next
   * getEntityManager creates a new one.
   */
  @Override
  public void close() {
    if (_entityManager != null) {
      if (_tx != null) {
        getEntityManager().clear();
      }

      rollback();
      _entityManager.close();
      _entityManager = null;
    }
  }

  /**
   * A null lock mode maps to NONE through getJpaLockModeType.
   */
  @Override
  public void lock(Entity entity, LockMode lockMode) {
    getEntityManager().lock(entity, getJpaLockModeType(lockMode));
  }

  /**
   * NONE and null both map to null, so null means no lock.
   */
  @Override
  public LockMode getLockMode(Entity entity) {
    LockModeType lockModeType = getEntityManager().getLockMode(entity);

    if (lockModeType == null) {
      return null;
    }

    switch (lockModeType) {
    case NONE:
      return null;
    case OPTIMISTIC:
      return LockMode.OPTIMISTIC;
    case OPTIMISTIC_FORCE_INCREMENT:
      return LockMode.OPTIMISTIC_FORCE_INCREMENT;
    case PESSIMISTIC_FORCE_INCREMENT:
      return LockMode.PESSIMISTIC_FORCE_INCREMENT;
    case PESSIMISTIC_READ:
      return LockMode.PESSIMISTIC_READ;
    case PESSIMISTIC_WRITE:
      return LockMode.PESSIMISTIC_WRITE;
    case READ:
      return LockMode.READ;
    case WRITE:
      return LockMode.WRITE;
    default:
      throw new BaseRuntimeException();
    }
  }

  /**
   * For the whole model, generates persistence.xml and the ORM mapping XML into the META-INF
   * directory.
   */
  @Override
  public List<Action> getCodeGenerationActions(
      File srcDir, File metaInfDir, List<EntityDefinition> entityDefinitions) {
    List<Action> actions = new ArrayList<Action>();

    actions.add(new GeneratePersistenceXmlAction(metaInfDir));
    actions.add(new GenerateOrmXmlAction(metaInfDir, entityDefinitions));

    return actions;
  }

  /**
   * No per-entity code is generated for this back end, so the list is empty.
   */
  @Override
  public List<Action> getCodeGenerationActions(
      File srcDir, File metaInfDir, EntityDefinition entityDefn) {
    List<Action> actions = new ArrayList<Action>();

    return actions;
  }

  /**
   * Turns the where tree into JPQL text with named parameters; for example (UPPER(customer.name)
   * like :name ESCAPE '\' and customer.age >= :age). Attribute paths are rewritten to join
   * aliases, and sub-queries on either side are inlined in parentheses.
   */
  protected String getJpaWhere(
      com.ibm.tenx.db.Expression where, String alias, Map<String,String> aliasesByRelation,
      ParameterHelper paramHelper) {
    StringBuffer sb = new StringBuffer();

    switch (where.getRelation()) {
    case AND:
    case OR: {
      sb.append("(");
      sb.append(getJpaWhere((com.ibm.tenx.db.Expression)where.getLeft(), alias, aliasesByRelation, paramHelper));
      sb.append(" " + getJpaRelation(where.getRelation()) + " ");
      sb.append(getJpaWhere((com.ibm.tenx.db.Expression)where.getRight(), alias, aliasesByRelation, paramHelper));
      sb.append(")");

      break;
    }
    case NOT: {
      sb.append(getJpaRelation(Where.Operator.NOT));
      sb.append(" (");
      sb.append(getJpaWhere((com.ibm.tenx.db.Expression)where.getLeft(), alias, aliasesByRelation, paramHelper));
      sb.append(")");

      break;
    }
    default: {
      if (where.getLeft() instanceof Attribute) {
        Attribute attribute = (Attribute)where.getLeft();
        String attributeName = (alias + "." + attribute.getName(true));
        attributeName = replaceWithAliasIfAppropriate(attributeName, aliasesByRelation);

        // NULL and NOT_NULL tests use the bare column; other comparisons on case-insensitive
        // strings wrap it in UPPER.
        if ((where.getRelation() != Where.Operator.NULL) && (where.getRelation() != Where.Operator.NOT_NULL)) {
          boolean caseSensitive = isCaseSensitive(attribute, where.getRelation());

          if (attribute.getType() == SimpleType.STRING && !caseSensitive) {
            attributeName = "UPPER(" + attributeName + ")";
          }

          sb.append(attributeName);
        } else {
          sb.append(attributeName);
        }
      } else if (where.getLeft() instanceof ObjectOrientedQuery) {
        sb.append("(");
        sb.append(getSubQueryJPQL((ObjectOrientedQuery)where.getLeft(), paramHelper));
        sb.append(")");
      } else {
        throw new IllegalArgumentException(
            "Expecting left-hand side of expression to be an Attribute or Query but found a "
                + where.getLeft().getClass() + ", instead!");
      }

      sb.append(" " + getJpaRelation(where.getRelation()));

      if ((where.getRelation() != Where.Operator.NULL) && (where.getRelation() != Where.Operator.NOT_NULL)) {
        sb.append(' ');

        if (where.getRight() instanceof ObjectOrientedQuery) {
          sb.append("(");
          sb.append(getSubQueryJPQL((ObjectOrientedQuery)where.getRight(), paramHelper));
          sb.append(")");
        } else {
          // The parameter name is taken from the left side, as in setWhereParameters, which must
          // bind the same name.
          String paramName = (":" + paramHelper.getParameterName(where.getLeft()));
          sb.append(paramName);

          // The ESCAPE clause declares the backslash that getValue uses to escape % and _ in LIKE
          // patterns.
          if (appendEscapeCharacter(where.getRelation())) {
            sb.append(" ESCAPE '\\'");
          }
        }
      }

      break;
    }
    }

    return sb.toString();
  }

  //
  // Goes through the normalized where clause looking for attributes whose type
  // (or element type) is an EntityDefinition with key attributes. Each such
  // comparison is expanded into one comparison per key attribute, and-ed
  // together; entity values are replaced by their key values.
  //
  private static com.ibm.tenx.db.Expression expandExpression(com.ibm.tenx.db.Expression where) {
    Object left = where.getLeft();
    Object right = where.getRight();
    Where.Operator relation = where.getRelation();

    switch (where.getRelation()) {
    case AND:
    case OR: {
      left = expandExpression((com.ibm.tenx.db.Expression)where.getLeft());
      right = expandExpression((com.ibm.tenx.db.Expression)where.getRight());

      break;
    }
    case NOT: {
      left = expandExpression((com.ibm.tenx.db.Expression)where.getLeft());
      break;
    }
    default: {
      if (left instanceof Attribute) {
        Attribute attr = (Attribute)left;

        // For a chain such as order.customer, the last element decides whether the comparison is
        // on an entity.
        if (left instanceof AttributeChain) {
          List<Attribute> attributes = ((Attribute)left).getAttributes(false);
          attr = attributes.get(attributes.size() - 1);
        }

        if ((attr.getType() instanceof EntityDefinition) || attr.isCollection()) {
          EntityDefinition entityDefn = null;

          if (attr.getType() instanceof EntityDefinition) {
            entityDefn = (EntityDefinition)attr.getType();
          } else {
            entityDefn = (EntityDefinition)attr.getElementType();
          }

          if (entityDefn != null) {
            List<AttributeDefinition> keyAttributes = entityDefn.getKeyAttributes();

            // Each key attribute is appended to the left path, so customer = c becomes customer.id
            // = c.id; a two-key entity gives (x.a = v.a) and (x.b = v.b).
            if (keyAttributes.size() >= 1) {
              com.ibm.tenx.db.Expression keyExpr = null;

              for (int i = 0; i < keyAttributes.size(); i++) {
                Attribute keyAttribute = ((Attribute)left).append(keyAttributes.get(i));
                Object keyValue = null;

                // right is overwritten with the resolved value, so later key attributes in the
                // loop see the resolved entity.
                if (right instanceof RuntimeParameter) {
                  right = ((RuntimeParameter)right).resolve();
                }

                if (right instanceof Entity) {
                  keyValue = ((Entity)right).getValue(keyAttributes.get(i));
                } else if (right instanceof Collection) {
                  Collection<?> c = (Collection<?>)right;

                  // A collection of entities becomes a list of their key values; the first
                  // element's type decides, so other collections are copied as they are, and an
                  // empty one becomes an empty list that getValue later pads.
                  if (!c.isEmpty()) {
                    List<Object> keys = new ArrayList<Object>();
                    if (c.iterator().next() instanceof Entity) {
                      for (Object e : c) {
                        Entity entity = (Entity)e;
                        keys.add(entity.getValue(keyAttributes.get(i)));
                      }
                    } else {
                      for (Object e : c) {
                        keys.add(e);
                      }
                    }

                    keyValue = keys;
                  } else {
                    keyValue = new ArrayList<Object>();
                  }
                } else {
                  keyValue = right;
                }

                keyExpr = com.ibm.tenx.db.Expression.and(
                    keyExpr, new com.ibm.tenx.db.Expression(keyAttribute, relation, keyValue));
              }

              left = keyExpr.getLeft();
              right = keyExpr.getRight();
              relation = keyExpr.getRelation();
            }
          }
        }
      }

      break;
    }
    }

    // A new expression is always returned, holding either the expanded key comparison or the
    // original parts.
    return new com.ibm.tenx.db.Expression(left, relation, right);
  }

  /**
   * True for exactly the LIKE-based relations, those whose values getValue escapes with
   * backslashes.
   */
  private static boolean appendEscapeCharacter(Where.Operator relation) {
    switch (relation) {
    case CONTAINS:
    case CONTAINS_IGNORE_CASE:
    case ENDS_WITH:
    case ENDS_WITH_IGNORE_CASE:
    case STARTS_WITH:
    case STARTS_WITH_IGNORE_CASE:
    case DOES_NOT_CONTAIN_IGNORE_CASE:
    case DOES_NOT_CONTAIN:
      return true;
    default:
      return false;
    }
  }

  /**
   * Inlines a sub-query as JPQL: raw SQL is refused, supplied JPQL is used as given, and otherwise
   * the JPQL is built with forSubQuery set, so no ordering is added.
   */
  protected String getSubQueryJPQL(ObjectOrientedQuery<?> subQuery, ParameterHelper paramHelper) {
    if (subQuery.getSQL() != null) {
      throw new IllegalArgumentException("Can't mix-and-match SQL with an object-oriented query!");
    }

    StringBuffer jpql = new StringBuffer();

    if (subQuery.getJPQL() != null) {
      jpql.append(subQuery.getJPQL());
    } else {
      com.ibm.tenx.db.Expression subWhere = normalizeWhere(subQuery);
      Attribute attribute = null;
      Function operator = null;

      if (subQuery instanceof AttributeQuery) {
        attribute = ((AttributeQuery)subQuery).getAttribute();
        operator = ((AttributeQuery)subQuery).getOperator();
      }

      // Sharing paramHelper with the outer query keeps the sub-query's parameter names distinct
      // from the outer ones.
      jpql.append(getJPQL(subQuery, subWhere, operator, attribute, true, paramHelper));
    }

    return jpql.toString();
  }

  /**
   * Hands out unique parameter names within one statement; getJPQL and setParameters each use a
   * fresh helper and rely on asking for names in the same order.
   */
  private static final class ParameterHelper {
    private Map<String,Integer> _paramCountsByName;

    public ParameterHelper() {
      _paramCountsByName = new HashMap<String,Integer>();
    }

    public String getParameterName(Object left) {
      String paramName = null;

      if (left instanceof Attribute) {
        // Dots are not allowed in named parameters, so owner.name becomes owner_name; its second
        // and third uses become owner_name2 and owner_name3.
        paramName = ((Attribute)left).getName();
        paramName = paramName.replace('.', '_');
      } else {
        // A left side that is not an attribute, such as a sub-query, is named by its identity hash
        // code.
        paramName = "" + System.identityHashCode(left);
      }

      Integer count = _paramCountsByName.get(paramName);

      if (count == null) {
        count = 1;
        _paramCountsByName.put(paramName, count);
      } else {
        count++;
        _paramCountsByName.put(paramName, count);
        paramName += count;
      }

      return paramName;
    }
  }

  /**
   * Rewrites an attribute path to start at a join alias where one covers it; for example, with
   * customer.orders joined as customer_orders, customer.orders.total becomes
   * customer_orders.total.
   */
  private static String replaceWithAliasIfAppropriate(
      String attributeName, Map<String,String> aliasesByRelation) {
    if (!aliasesByRelation.isEmpty()) {
      List<String> relations = new ArrayList<String>(aliasesByRelation.keySet());
      Collections.sort(relations, new RelationComparator());

      for (String relation : relations) {
        // Relations are tried longest first, so the deepest join wins, and the character check
        // keeps customer.orders from matching customer.ordersArchive.
        if (attributeName.equals(relation)
            || (attributeName.startsWith(relation) && (attributeName.charAt(relation.length()) == '.'))) {
          String alias = aliasesByRelation.get(relation);
          attributeName = attributeName.replace(relation, alias);
          break;
        }
      }
    }

    return attributeName;
  }

  /**
   * Orders strings by descending length, longest first; null entries compare as equal.
   */
  private static final class RelationComparator implements Comparator<String> {
    public int compare(String s1, String s2) {
      if ((s1 == null) || (s2 == null)) {
        return 0;
      }

      return -1 * (new Integer(s1.length()).compareTo(new Integer(s2.length())));
    }
  }

  /**
   * Gives the JPQL operator for a relation; the ANY_ARE_ variants use the plain operator, and the
   * ignore-case variants rely on upper-casing done elsewhere.
   */
  private static Object getJpaRelation(Where.Operator relation) {
    switch (relation) {
    case CONTAINS:
    case CONTAINS_IGNORE_CASE:
      return "like";
    case ENDS_WITH_IGNORE_CASE:
    case ENDS_WITH:
      return "like";
    case EQUAL_TO:
    case ANY_ARE_EQUAL_TO:
    case EQUAL_TO_IGNORE_CASE:
      return "=";
    case GREATER_THAN:
    case ANY_ARE_GREATER_THAN:
      return ">";
    case GREATER_THAN_OR_EQUAL_TO:
      return ">=";
    case ANY_ARE_IN:
    case IN:
      return "in";
    case LESS_THAN:
    case ANY_ARE_LESS_THAN:
      return "<";
    case LESS_THAN_OR_EQUAL_TO:
      return "<=";
    case STARTS_WITH_IGNORE_CASE:
    case STARTS_WITH:
      return "like";
    case NOT_EQUAL_TO:
    case NOT_EQUAL_TO_IGNORE_CASE:
      return "<>";
    case NOT_IN:
      return "not in";
    case DOES_NOT_CONTAIN_IGNORE_CASE:
    case DOES_NOT_CONTAIN:
      return "not like";
    case NOT_NULL:
      return "is not null";
    case NULL:
      return "is null";
    case AND:
      return "and";
    case OR:
      return "or";
    case NOT:
      return "not";
    default:
      throw new BaseRuntimeException("Unrecognized relation: " + relation);
    }
  }

  /**
   * Collects the joins needed by each order-by path; duplicates are removed by the caller.
   */
  private static List<Join> getJoinsForOrderByClause(List<OrderBy> orderByList, String alias) {
    List<Join> joins = new ArrayList<Join>();

    for (OrderBy orderBy : orderByList) {
      Attribute attribute = orderBy.getAttribute();

      List<Join> joinsForAttribute = getJoinsForOrderByClauseAttribute(attribute, alias, false);

      if (joinsForAttribute != null) {
        joins.addAll(joinsForAttribute);
      }
    }

    return joins;
  }

  /**
   * Collects, without duplicates, the joins needed by attribute paths anywhere in the where tree;
   * a sub-query on the left adds none.
   */
  private static List<Join> getJoinsForWhereClause(com.ibm.tenx.db.Expression where, String alias) {
    List<Join> joins = new ArrayList<Join>();

    switch (where.getRelation()) {
    case AND:
    case OR: {
      for (Join join : getJoinsForWhereClause((com.ibm.tenx.db.Expression)where.getLeft(), alias)) {
        if (!joins.contains(join)) {
          joins.add(join);
        }
      }

      for (Join join : getJoinsForWhereClause((com.ibm.tenx.db.Expression)where.getRight(), alias)) {
        if (!joins.contains(join)) {
          joins.add(join);
        }
      }

      break;
    }
    case NOT: {
      for (Join join : getJoinsForWhereClause((com.ibm.tenx.db.Expression)where.getLeft(), alias)) {
        if (!joins.contains(join)) {
          joins.add(join);
        }
      }

      break;
    }
    default: {
      if (where.getLeft() instanceof Attribute) {
        List<Join> joinsForAttribute =
            getJoinsForWhereClauseAttribute((Attribute)where.getLeft(), alias, false);

        if (joinsForAttribute != null) {
          joins.addAll(joinsForAttribute);
        }
      }

      break;
    }
    }

    return joins;
  }

  /**
   * Only collection elements of a chain get a join, since single-valued paths can be followed with
   * dots in JPQL. The inner flag is false in every call shown, so these are left outer joins.
   */
  private static List<Join> getJoinsForWhereClauseAttribute(
      Attribute attribute, String alias, boolean inner) {
    List<Join> joins = null;

    if (attribute instanceof AttributeChain) {
      StringBuffer fullRelation = new StringBuffer();
      StringBuffer joinRelation = new StringBuffer();
      fullRelation.append(alias);
      joinRelation.append(alias);

      for (Attribute attributeElement : attribute.getAttributes(false)) {
        fullRelation.append(".");
        fullRelation.append(attributeElement.getName(true));

        joinRelation.append(".");
        joinRelation.append(attributeElement.getName(true));

        // After a collection, the next join path starts from its alias: for customer.orders.items
        // the joins are customer.orders as customer_orders and customer_orders.items as
        // customer_orders_items.
        if (attributeElement.isCollection()) {
          String joinAlias = fullRelation.toString().replace('.', '_');
          Join join = new Join(fullRelation.toString(), joinRelation.toString(), inner, joinAlias);

          if (joins == null) {
            joins = new ArrayList<Join>();
          }

          joins.add(join);

          joinRelation = new StringBuffer();
          joinRelation.append(joinAlias);
        }
      }
    }

    return joins;
  }

  /**
   * Like the where-clause version, but any entity-typed element also gets a join, and the walk
   * stops at the first element that is neither an entity nor a collection.
   */
  private static List<Join> getJoinsForOrderByClauseAttribute(
      Attribute attribute, String alias, boolean inner) {
    List<Join> joins = null;

    if (attribute instanceof AttributeChain) {
      StringBuffer fullRelation = new StringBuffer();
      StringBuffer joinRelation = new StringBuffer();
      fullRelation.append(alias);
      joinRelation.append(alias);

      for (Attribute attributeElement : attribute.getAttributes(false)) {
        fullRelation.append(".");
        fullRelation.append(attributeElement.getName(true));

        joinRelation.append(".");
        joinRelation.append(attributeElement.getName(true));

        if (attributeElement.getType() instanceof EntityDefinition || attributeElement.isCollection()) {
          String joinAlias = fullRelation.toString().replace('.', '_');
          Join join = new Join(fullRelation.toString(), joinRelation.toString(), inner, joinAlias);

          if (joins == null) {
            joins = new ArrayList<Join>();
          }

          joins.add(join);

          joinRelation = new StringBuffer();
          joinRelation.append(joinAlias);
        } else {
          break;
        }
      }
    }

    return joins;
  }
  /**
   * One JPQL join: the full dotted path identifies it, the join path is what follows the join
   * keyword, and the alias names it for later references.
   */
  private static final class Join {
    private boolean _inner;
    private String _fullRelation;
    private String _joinRelation;
    private String _alias;

    private Join(String fullRelation, String joinRelation, boolean inner, String alias) {
      _fullRelation = fullRelation;
      _joinRelation = joinRelation;
      _inner = inner;
      _alias = alias;
    }

    private String getFullRelation() {
      return _fullRelation;
    }

    private String getAlias() {
      return _alias;
    }

    /**
     * Joins are equal when they cover the same full path, which is what the contains checks use to
     * avoid duplicate joins.
     */
    @Override
    public boolean equals(Object that) {
      if ((that == null) || !(that instanceof Join)) {
        return false;
      }

      return _fullRelation.equals(((Join)that)._fullRelation);
    }

    /**
     * Produces for example left outer join customer_orders.items customer_orders_items.
     */
    @Override
    public String toString() {
      StringBuffer sb = new StringBuffer();

      if (_inner) {
        sb.append("inner join ");
      } else {
        sb.append("left outer join ");
      }

      sb.append(_joinRelation);
      sb.append(' ');
      sb.append(_alias);

      return sb.toString();
    }
  }

  /**
   * With no attribute the comparison counts as case-insensitive; the ignore-case relations force
   * it off, and otherwise the attribute's own flag decides.
   */
  private static boolean isCaseSensitive(Attribute attribute, Where.Operator relation) {
    boolean caseSensitive = false;

    if (attribute != null) {
      caseSensitive = attribute.isCaseSensitive();

      switch (relation) {
      case CONTAINS_IGNORE_CASE:
      case ENDS_WITH_IGNORE_CASE:
      case STARTS_WITH_IGNORE_CASE:
      case DOES_NOT_CONTAIN_IGNORE_CASE:
      case EQUAL_TO_IGNORE_CASE:
      case NOT_EQUAL_TO_IGNORE_CASE: {
        caseSensitive = false;

        break;
      }
      }
    }

    return caseSensitive;
  }

  //
  // Begin Exception Handling Logic
  //

  private static PersistenceException newException(Throwable t) {
    // Callers write throw newException(e); for a missing required value the exception is thrown
    // here directly instead of being returned.
    ErrorType errorType = getErrorType(t);

    switch (errorType) {
    case REQUIRED_VALUE_MISSING:
      throw new PersistenceException(AppMessages.ONE_OR_MORE_REQUIRED_VALUES_WERE_NOT_SUPPLIED, t, errorType);
    case OPTIMISTIC_LOCK:
      return new OptimisticLockException(t);
    default:
      return new PersistenceException(t, errorType);
    }
  }

  /**
   * First scans the whole cause chain for SQL error codes and the not-null message, then checks
   * the JPA exception type of t itself, recursing into its cause if none matches, and defaults to
   * GENERAL.
   */
  private static ErrorType getErrorType(Throwable t) {
    for (Throwable thrown = t; thrown != null; thrown = thrown.getCause()) {
      String errorMsg = thrown.getMessage();

      if (thrown instanceof SQLException) {
        SQLException sqle = (SQLException)thrown;

        if (sqle.getErrorCode() == -407) {
          return ErrorType.REQUIRED_VALUE_MISSING;
        }

        SQLException ex;

        // Walks to the last exception in the SQLException's next-exception chain, which is the one
        // the duplicate-record code is checked on.
        for (ex = sqle; ex.getNextException() != null; ex = ex.getNextException()) {
          ;
        }

        // in DB2, -803 is SQLCODE for duplicate records
        if (ex != null && ex.getErrorCode() == -803) {
          return ErrorType.CONSTRAINTS_VIOLATED;
        }
      }

      // Message text is matched in lower case, so a not-null violation is caught even without a
      // known SQL error code.
      if (errorMsg != null &&
          errorMsg.toLowerCase().indexOf("assignment of a null value to a not null column") != -1) {
        return ErrorType.REQUIRED_VALUE_MISSING;
      }
    }

    if (t instanceof EntityExistsException) {
      return ErrorType.ENTITY_EXISTS;
    } else if (t instanceof EntityNotFoundException) {
      return ErrorType.ENTITY_NOT_FOUND;
    } else if (t instanceof LockTimeoutException) {
      return ErrorType.LOCK_TIMEOUT;
    } else if (t instanceof NonUniqueResultException) {
      return ErrorType.NON_UNIQUE_RESULT;
    } else if (t instanceof NoResultException) {
      return ErrorType.NO_RESULT;
    } else if (t instanceof javax.persistence.OptimisticLockException) {
      return ErrorType.OPTIMISTIC_LOCK;
    } else if (t instanceof PessimisticLockException) {
      return ErrorType.PESSIMISTIC_LOCK;
    } else if (t instanceof QueryTimeoutException) {
      return ErrorType.QUERY_TIMEOUT;
    } else if (t instanceof RollbackException) {
      return ErrorType.ROLLBACK;
    } else if (t instanceof TransactionRequiredException) {
      return ErrorType.TRANSACTION_REQUIRED;
    }

    if (t.getCause() != null) {
      return getErrorType(t.getCause());
    }

    return ErrorType.GENERAL;
  }

  //
  // End Exception Handling Logic
  //

  private static void logDuration(String message, long t0, long t1) {
    // Besides the debug line, each duration is added to the performance totals for database time.
    long duration = (t1 - t0);
    s_log.debug(message + " in " + duration + " ms");

    PerformanceUtil.recordDatabaseTime(duration);
  }
}
