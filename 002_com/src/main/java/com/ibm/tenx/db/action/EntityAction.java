/*
 * Runs an entity action by reflection. execute finds a method on the concrete subclass whose name
 * comes from the action definition. Its parameters are the entity's Java class, one type per
 * declared input in order, and a trailing boolean commit flag. execute then builds matching
 * arguments from the named input values and invokes that method. The list overloads run each
 * entity without committing and commit the current persistence session once at the end.
 * validatePrecondition adds state and enablement checks on top of the inherited checks.
 */
package com.ibm.tenx.db.action;

import com.ibm.saas.core.Identifier;
import com.ibm.saas.core.exception.AuthorizationException;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.http.MediaType;
import com.ibm.saas.core.http.RequestMethod;
import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.tenx.app.security.EntityPermission;
import com.ibm.tenx.app.security.EntitySecurityManager;
import com.ibm.saas.core.Context;
import com.ibm.tenx.core.CoreMessages;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.EntityOperation;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.db.metadata.ActionDefinition;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.OperationDefinition;
import com.ibm.tenx.db.metadata.StateDefinition;
import com.ibm.tenx.db.ui.ActionForm;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public abstract class EntityAction extends EntityOperation {

    protected EntityAction(ActionDefinition actionDefn) {
        super(actionDefn);
    }

    protected EntityAction() {
    }

    /**
     * validateRead runs first, so a caller without read access fails before the grant check. The
     * message lists the current user's role ids to show which roles were considered.
     */
    protected void validateAuthorized() throws AuthorizationException {
        validateRead();
        if (!Context.currentContext().isGranted(this)) {
            throw new AuthorizationException("Permission to execute " + getDefinition().getName() + " has not been granted.  The following roles were considered: " + Context.currentContext().getUser().getRoleIds());
        }
    }

    /**
     * Converts the map to named values and delegates, so this overload also gets the single commit
     * at the end.
     */
    public void execute(List<Entity> entities, Map<?, Object> input) throws BaseException {
        execute(entities, createNamedValues(input));
    }

    /**
     * Each entity runs with commit set to false, so all of them are committed together after the
     * loop. If any execution throws, the loop stops and the session commit is never reached.
     */
    public void execute(List<Entity> entities, HasNamedValues input) throws BaseException {
        for (Entity entity : entities) {
            execute(entity, input, false);
        }

        PersistenceSession.currentSession().commit();
    }

    @Override
    protected void validatePrecondition(Entity entity) throws ValidationException {
        super.validatePrecondition(entity);
        ActionDefinition actionDefn = (ActionDefinition) getDefinition();
        Collection<StateDefinition> transitionsFromStates = actionDefn.getTransitionsFromStates();
        // An empty from-state collection lets the action run in any state. Otherwise the entity
        // must match at least one state's expression: with from-states Open and Pending, an entity
        // matching only Pending passes.
        if (!transitionsFromStates.isEmpty()) {
            boolean matchesAtLeastOneFromState = false;
            for (StateDefinition fromState : transitionsFromStates) {
                if (entity.matches(fromState.getExpression())) {
                    matchesAtLeastOneFromState = true;
                }
            }
            if (!matchesAtLeastOneFromState) {
                String message = CoreMessages.ENTITY_X_NOT_VALID_STATE_FOR_EXECUTING_Y_UNDER_STATE_Z.args(entity.getTypeName(), entity.toString(), toString(), transitionsFromStates).translate();
                throw new ValidationException(message);
            }
        }
        // check enabled setting
        EntityPermission perm = EntitySecurityManager.getPermission(getEntityDefinition());
        // This is a second, independent gate: the role-based enablement expression for this action
        // must also match the entity, whatever its state.
        if (!entity.matches(perm.getEnablementExpression(actionDefn))) {
            String entityClassName = getEntityDefinition().getSimpleClassName();
            Expression enablementExpr = perm.getEnablementExpression(actionDefn);
            List<Identifier> roles = Context.currentContext().getUser().getRoleIds();
            String message = CoreMessages.EXECUTION_FORBIDDEN_SPECIFIED_X_DOES_NOT_PASS_ROLE_BASED_SECURITY_Y_WITH_ROLES_Z_CONSIDERED.args(entityClassName, enablementExpr, roles).translate();
            throw new ValidationException(message);
        }
    }

    /**
     * Returns whatever the subclass method returns. The commit flag is passed through to that
     * method rather than acted on here.
     */
    public Object execute(Entity entity, HasNamedValues values, boolean commit) throws BaseException {
        String methodName = getDefinition().getMethodName();

        List<Attribute> inputs = getDefinition().getInputsInOrder(true);
        int numInputs = inputs.size();

        // figure out the type of the method that needs to be called
        Class<?>[] parameterTypes = new Class[numInputs + 2];
        // Slot 0 holds the entity's Java class and the last slot holds boolean. With two inputs
        // the signature is (EntityClass, T1, T2, boolean), an array of four entries.
        parameterTypes[0] = entity.getDefinition().getJavaClass();
        Method method = null;
        for (int i = 0; i < numInputs; i++) {
            parameterTypes[i + 1] = getMethodType(inputs.get(i));
        }

        // This trailing boolean pairs with the commit argument placed last in args.
        parameterTypes[parameterTypes.length - 1] = boolean.class;

        try {
            // getMethod only finds public methods, including inherited ones, and needs the exact
            // parameter types.
            method = this.getClass().getMethod(methodName, parameterTypes);
        } catch (SecurityException e) {
            throw new BaseRuntimeException(e);
        } catch (NoSuchMethodException e) {
            // try this one to gracefully handle cases like Date vs. Timestamp
            for (Method aMethod : this.getClass().getMethods()) {
                // Fallback scan of public methods with the same name and arity. It takes the first
                // one whose every declared parameter type is assignable from the computed type.
                // For example, a declared Date parameter accepts a computed Timestamp, since
                // Timestamp extends Date. getMethods has no defined order, so among several
                // compatible overloads the winner is not fixed.
                if (aMethod.getName().equals(methodName)) {
                    Class<?>[] methodParameterTypes = aMethod.getParameterTypes();
                    if (methodParameterTypes.length == parameterTypes.length) {
                        // Assumes the first method that matches with signature-compatible parameters is the one we want.
                        boolean allParametersMatch = true;

                        // If all of the parameters match in this loop, this is the method to use.
                        for (int i = 0; i < parameterTypes.length; i++) {
                            if (!methodParameterTypes[i].isAssignableFrom(parameterTypes[i])) {
                                allParametersMatch = false;
                            }
                        }

                        if (allParametersMatch) {
                            method = aMethod;
                            break;
                        }
                    }
                }
            }

            // No compatible candidate was found, so the original NoSuchMethodException is wrapped.
            if (method == null) {
                throw new BaseRuntimeException(e);
            }
        }

        Object[] args = new Object[numInputs + 2];
        args[0] = entity;
        for (int i = 0; i < numInputs; i++) {
            String name = inputs.get(i).getName();
            // Each value is looked up by its input attribute's name and converted to the computed
            // parameter type. That is the computed type, not the found method's declared type.
            Object value = values.getValue(name);
            Class<?> paramType = parameterTypes[i + 1];
            args[i + 1] = toMethodValue(name, paramType, value);
        }
        args[args.length - 1] = commit;

        try {
            return method.invoke(this, args);
        } catch (IllegalArgumentException e) {
            // The message lists the resolved method's declared parameter types and every argument
            // with its runtime class, so a type mismatch can be seen directly.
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
            // A BaseException thrown by the subclass method is rethrown unwrapped so callers see
            // it as declared. Any other throwable is wrapped in a runtime exception.
            Throwable t = e.getTargetException();
            if (t instanceof BaseException) {
                throw (BaseException) t;
            } else {
                throw new BaseRuntimeException(t);
            }
        }
    }

    /**
     * Once this action has successfully completed, subclasses can override this method
     * in order to record this action.
     * 
     * @param entity
     */
    protected void recordAction(Object entity) {
    }

    /**
     * Actions change state, so they default to POST.
     */
    @Override
    protected RequestMethod getDefaultMethod() {
        return RequestMethod.POST;
    }

    @Override
    public ActionForm createForm(EntityDefinition entityDefn, OperationDefinition opDefn, Entity entity, String url, MediaType mediaType) {
        return new ActionForm(entityDefn, opDefn, entity, url, mediaType);
    }

}
