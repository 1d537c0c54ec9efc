package com.ibm.tenx.db.svc;

import com.ibm.saas.core.exception.AuthorizationException;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.tenx.db.AttributeQuery;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.OrderBy;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.OperationDefinition;
import com.ibm.tenx.db.metadata.ServiceDefinition;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * Base for read services. Reads call a subclass method by reflection as (declared inputs...,
 * [Expression], List orderBy, int first, int max).
 */
public abstract class ReadService<E extends Entity> extends EntityService {

    // subclasses can set this value via the setting method in
    // order to change the behavior accordingly
    private boolean _complexQueriesSupported;
    private HasNamedValues _criteria;

    protected ReadService(ServiceDefinition svcDefn) {
        super(svcDefn);
        // The constructor rejects any service definition that is not a read.
        if (!svcDefn.isRead()) {
            throw new BaseRuntimeException();
        }
    }

    protected HasNamedValues getCriteria() {
        return _criteria;
    }

    protected void setCriteria(HasNamedValues criteria) {
        _criteria = criteria;
    }

    protected void validateAuthorized() throws AuthorizationException {
        validateRead();
    }

    protected void validateAdditionalInput(Expression additionalInput) throws ValidationException {
    }

    public ReadResponse<E> read(Map<?, Object> input, List<OrderBy> orderBy, int firstResult, int maxResults) throws BaseException {
        return read(createNamedValues(input), orderBy, firstResult, maxResults);
    }

    @SuppressWarnings("unchecked")
    public ReadResponse<E> read(HasNamedValues criteria, List<OrderBy> orderBy, int firstResult, int maxResults) throws BaseException {
        validateEnabled();
        validateAuthorized();
        // Criteria are stored before validation, so subclasses and the invoked method can get them
        // back through getCriteria().
        setCriteria(criteria);
        validateQuerySupported(criteria);
        OperationDefinition opDefn = getDefinition();
        String methodName = opDefn.getMethodName();
        List<Attribute> inputs = opDefn.getInputsInOrder(true);
        int numInputs = inputs.size();

        if (criteria != null) {
            validateDeclaredInputs(criteria);
        }

        // figure out the type of the method that needs to be called
        boolean inputExpressionEnabled = opDefn.isInputExpressionEnabled();
        // There are three trailing parameters, or four when an input expression is enabled. With
        // two inputs and the expression enabled, the length is 2 + 4 = 6.
        Class<?>[] parameterTypes = new Class[numInputs + (inputExpressionEnabled ? 4 : 3)];
        Method method = null;

        int i;
        for (i = 0; i < numInputs; i++) {
            parameterTypes[i] = getMethodType(inputs.get(i));
        }
        if (inputExpressionEnabled) {
            parameterTypes[i++] = Expression.class;
        }
        parameterTypes[i++] = List.class;
        parameterTypes[i++] = int.class;
        parameterTypes[i++] = int.class;

        int numTrailingArgs = inputExpressionEnabled ? 4 : 3;
        try {
            // Only an exact signature match is tried here, with no fallback for compatible types.
            method = this.getClass().getMethod(methodName, parameterTypes);
        } catch (SecurityException e) {
            throw new BaseRuntimeException(e);
        } catch (NoSuchMethodException e) {
            // TODO provide a reasonable implementation here.  see EntityAction#execute.
            throw new BaseRuntimeException(e);
        }

        Object[] args = new Object[numInputs + numTrailingArgs];
        for (i = 0; i < numInputs; i++) {
            String name = inputs.get(i).getName();
            Object value = null;
            // Null criteria make every declared input null before conversion.
            if (criteria != null) {
                value = criteria.getValue(name);
            }
            args[i] = toMethodValue(name, parameterTypes[i], value);
        }
        if (inputExpressionEnabled) {
            // The expression argument is the criteria with the declared inputs' attributes
            // removed, so those attributes are not passed twice.
            args[i++] = ServiceUtil.removeAttributesFromNamedValues(criteria, inputs, opDefn.getEntityDefinition());
        }
        args[i++] = orderBy;
        args[i++] = firstResult;
        args[i++] = maxResults;

        try {
            return (ReadResponse<E>) method.invoke(this, args);
        } catch (IllegalArgumentException e) {
            StringBuffer debug = new StringBuffer();
            debug.append("Exception occurred trying to invoke ");
            debug.append(method.getName());
            debug.append("(");
            int paramNum = 0;
            for (Class<?> c : method.getParameterTypes()) {
                if (paramNum > 0) {
                    debug.append(", ");
                }
                debug.append(c.getName());
                paramNum++;
            }
            debug.append(") with ");
            int argNum = 0;
            for (Object arg : args) {
                if (argNum > 0) {
                    debug.append(", ");
                }
                debug.append(arg);
                if (arg != null) {
                    debug.append(" (" + arg.getClass().getName() + ")");
                }
                argNum++;
            }
            throw new BaseRuntimeException(debug.toString(), e);
        } catch (IllegalAccessException e) {
            throw new BaseRuntimeException(e);
        } catch (InvocationTargetException e) {
            Throwable t = e.getTargetException();
            if (t instanceof BaseException) {
                throw (BaseException) t;
            } else {
                throw new BaseRuntimeException(t);
            }
        }
    }

    /**
     * Method that would validate if the input can be processed based on the support indicated to this service,
     * such as whether it supports complex queries.
     * 
     * @param criteria
     * @throws BaseException
     */
    protected void validateQuerySupported(HasNamedValues criteria) throws BaseException {
        // Only Expression criteria that contain an OR are refused. Plain named values always pass.
        if (!_complexQueriesSupported) {
            if (criteria instanceof Expression) {
                Expression where = (Expression) criteria;
                if (where.includesOr()) {
                    throw new BaseException("Service does not support complex queries.");
                }
            }
        }
    }

    /**
     * Setter method that a subclass may invoke in order to indicate to the base class
     * whether it can support a querying of an "or" expression.
     * The implementation of the validation method here doesn't do a lot - override it as needed.
     * 
     * @param complexQueriesSupported
     */
    protected void setComplexQueriesSupported(boolean complexQueriesSupported) {
        _complexQueriesSupported = complexQueriesSupported;
    }

    /**
     * Checks that the service is enabled, then authorization, then sets row-level security on the
     * query before it runs.
     */
    public ReadResponse<E> read(ObjectQuery<E> query, boolean applyRowLevelSecurity) throws BaseException {
        validateEnabled();
        validateAuthorized();
        query.setApplyRowLevelSecurity(applyRowLevelSecurity);
        return read(query);
    }

    protected ReadResponse<E> read(ObjectQuery<E> query) throws BaseException {
        // Subclasses that support object queries must override this.
        throw new UnsupportedOperationException();
    }

    public E findUnique(Attribute attribute, Object value, boolean applyRowLevelSecurity) {
        try {
            validateAuthorized();

            if (applyRowLevelSecurity) {
                // if we apply row-level security, we have to first select by the
                // criteria plus the rls filter.  this is a tough one, because
                // the rls filter can have traversals to other entities, and
                // there is no way to say "this object plus the dynamic rls filter".
                // but we need to check the basic condition.
                EntityDefinition entityDefn = getEntityDefinition();
                Expression rls = entityDefn.getRowLevelSecurity();
                // The row-level path also runs when only a default expression exists; rls may then
                // be null.
                if ((rls != null) || (entityDefn.getDefaultExpression() != null)) {
                    return findUniqueWithRowLevelSecurity(attribute, value, rls);
                }
            }

            // otherwise we can just find by the attribute value
            return findUnique(attribute, value);

        } catch (AuthorizationException e) {
            BaseRuntimeException f = new BaseRuntimeException(e);
            // Authorization failures become unchecked errors with HTTP status 403.
            f.setErrorCode(403); // Forbidden
            throw f;
        }
    }

    protected E findUnique(Attribute attribute, Object value) {
        EntityDefinition entityDefn = getEntityDefinition();
        ObjectQuery<E> query = new ObjectQuery<E>(entityDefn);

        // row-level security is not applied here
        query.setApplyRowLevelSecurity(false);

        // where attribute == value
        Expression where = attribute.isEqualTo(attribute.getType().toValue(value));
        query.setWhere(where);
        List<E> list = query.execute();
        if (list.isEmpty()) {
            throw new NoSuchObjectException(entityDefn.getJavaClass(), value);
        } else if (list.size() > 1) {
            throw new BaseRuntimeException("More than one " + entityDefn.getJavaClass() + " found for attribute " + attribute + ": " + value + "!");
        } else {
            return list.get(0);
        }

    }

    /**
     * The caller adds rls itself, so the query's automatic filtering is turned off to avoid
     * applying it twice.
     */
    protected E findUniqueWithRowLevelSecurity(Attribute attribute, Object value, Expression rls) {
        EntityDefinition entityDefn = getEntityDefinition();
        ObjectQuery<E> query = new ObjectQuery<E>(entityDefn);

        // we'll apply the where clause ourselves
        query.setApplyRowLevelSecurity(false);

        // where attribute == value AND rls filter
        Expression where = attribute.isEqualTo(attribute.getType().toValue(value)).and(rls);

        query.setWhere(where);

        List<E> list = query.execute();

        if (list.isEmpty()) {
            throw new NoSuchObjectException(entityDefn.getJavaClass(), value);
        } else if (list.size() > 1) {
            throw new BaseRuntimeException("More than one " + entityDefn.getJavaClass() + " found for attribute " + attribute + ": " + value + "!");
        } else {
            return list.get(0);
        }

    }

    public E findByKey(Object identity, boolean applyRowLevelSecurity) throws NoSuchObjectException {
        if (applyRowLevelSecurity) {
            // if we apply row-level security, we have to first select by the
            // criteria plus the rls filter.  this is a tough one, because
            // the rls filter can have traversals to other entities, and
            // there is no way to say "this object plus the dynamic rls filter".
            // but we need to check the basic condition.
            EntityDefinition entityDefn = getEntityDefinition();
            Expression rls = entityDefn.getRowLevelSecurity();
            if ((rls != null) || (entityDefn.getDefaultExpression() != null)) {
                return findByKeyWithRowLevelSecurity(entityDefn, identity, rls);
            }
        }

        // otherwise we can just find by the key of this entity
        return findByKey(identity);

    }

    @SuppressWarnings("unchecked")
    protected E findByKeyWithRowLevelSecurity(EntityDefinition entityDefn, Object identity, Expression rls) throws NoSuchObjectException {

        // A raw cast is needed because select() returns a query that is not typed to E.
        ObjectQuery<E> query = (ObjectQuery<E>) (ObjectQuery) entityDefn.select();

        // we will filter by the RLS
        query.setApplyRowLevelSecurity(false);

        // set the "where clause"
        Expression where = entityDefn.getKeyExpression(identity);
        // With a null rls, which happens when only a default expression exists, the query filters
        // by key alone.
        if (rls != null) {
            if (entityDefn.getKeyAttributes().size() > 1) {

                // TODO: NOTE THAT THIS COULD BE VERY COMPLEX FOR A COMPLEX KEY THAT IS
                // MADE UP OF MULTIPLE ATTRIBUTES.  ANOTHER POSSIBILITY IS TO DO A
                // SELECT (ENTITY) AND QUERY FOR MATCHING OBJECTS AND THEN COMPARE
                // TO THE NEW KEY AFTER THE RLS-FILTERED QUERY, BUT THAT IS PROBABLY
                // MORE OFTEN WORSE (THERE COULD BE LOTS OF OBJECTS THAT DON'T MATCH).
                where = Expression.and(where, rls);
            } else {
                // if we have an RLS condition, we actually select just the key and
                // then query on the subquery
                Attribute keyAttribute = (Attribute) entityDefn.getKeyAttributes().get(0);

                // For a single-attribute key, rls runs in a subquery of keys, the "this object
                // plus the rls filter" case the comment above describes, so traversals in rls stay
                // inside the subquery.
                AttributeQuery<E> subQuery = new AttributeQuery<E>(entityDefn, keyAttribute).where(rls);
                where = Expression.and(where, keyAttribute.isIn(subQuery));
            }
        }
        query.setWhere(where);

        List<E> list = query.execute();

        if (list.isEmpty()) {
            throw new NoSuchObjectException(entityDefn.getJavaClass(), identity);
        } else if (list.size() > 1) {
            throw new BaseRuntimeException("More than one " + entityDefn.getJavaClass() + " found for key " + identity + "!");
        } else {
            return list.get(0);
        }

    }

    @SuppressWarnings("unchecked")
    protected E findByKey(Object identity) throws NoSuchObjectException {
        // Looks up the key directly in the session with no row-level filtering.
        return (E) PersistenceSession.currentSession().findByKey(getEntityDefinition().getJavaClass(), identity);
    }

}
