/*
 * Holds the metadata of one entity action as property values keyed by the constants below, and
 * derives from them what callers need: the method name to invoke, the supported HTTP methods,
 * labels with fallbacks, an initiator instance, and the states the action moves between. State
 * names in transitions-from and transitions-to are resolved against the owning entity's state
 * transition diagram. The from-states are folded into the precondition, which can be narrowed
 * further by the current user's enablement rule from EntitySecurityManager.
 */
package com.ibm.tenx.db.metadata;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.http.RequestMethod;
import com.ibm.saas.core.util.ClassUtil;
import com.ibm.tenx.app.security.EntitySecurityManager;
import com.ibm.tenx.app.ui.action.ActionInitiator;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.metadata.property.BooleanProperty;
import com.ibm.tenx.db.metadata.property.ListProperty;
import com.ibm.tenx.db.metadata.property.StringProperty;
import com.ibm.tenx.ui.action.Action;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * An action of an entity: &lt;action name="PauseMonitoring" interface="...PauseMonitoringAction"
 * [class-name] [method-name] initiator="...PauseMonitoringInitiator" label="..." table-label="..."
 * display-on-forms="true" display-on-tables="true" transitions-from="state,state"
 * transitions-to="state"/&gt;. The method name defaults to the interface's simple name without
 * "Action", starting in lower case (pauseMonitoring).
 */
public class ActionDefinition extends OperationDefinition
{
    /**
     * Each constant binds an attribute name of the action element to MetadataType.ACTION; values
     * are read back through getValue and getBoolean, and the protected ...Property() methods below
     * return these same constants.
     */
    public static final StringProperty NAME = new StringProperty(MetadataType.ACTION, "name", MetadataMessages.NAME, true);
    public static final StringProperty INTERFACE = new StringProperty(MetadataType.ACTION, "interface", MetadataMessages.INTERFACE, false);
    public static final StringProperty CLASS_NAME = new StringProperty(MetadataType.ACTION, "class-name", MetadataMessages.CLASS_NAME, false);
    public static final StringProperty METHOD_NAME = new StringProperty(MetadataType.ACTION, "method-name", MetadataMessages.METHOD_NAME, false);
    public static final StringProperty DESCRIPTION = new StringProperty(MetadataType.ACTION, "description", MetadataMessages.DESCRIPTION, false);
    public static final StringProperty URI_NAME = new StringProperty(MetadataType.ACTION, "uri-name", MetadataMessages.URI_NAME, false);
    public static final StringProperty METHODS = new StringProperty(MetadataType.ACTION, "methods", MetadataMessages.METHODS, false);
    public static final StringProperty UNDECLARED_INPUTS = new StringProperty(MetadataType.ACTION, "undeclared-inputs", MetadataMessages.UNDECLARED_INPUTS, false);
    public static final StringProperty INITIATOR = new StringProperty(MetadataType.ACTION, "initiator", MetadataMessages.INITIATOR, false);
    public static final StringProperty LABEL = new StringProperty(MetadataType.ACTION, "label", MetadataMessages.LABEL, false);
    public static final StringProperty TABLE_LABEL = new StringProperty(MetadataType.ACTION, "table-label", MetadataMessages.TABLE_LABEL, false);
    public static final StringProperty TRANSITIONS_FROM = new StringProperty(MetadataType.ACTION, "transitions-from", MetadataMessages.TRANSITIONS_FROM, false);
    public static final StringProperty TRANSITIONS_TO = new StringProperty(MetadataType.ACTION, "transitions-to", MetadataMessages.TRANSITIONS_TO, false);
    public static final BooleanProperty ENABLED = new BooleanProperty(MetadataType.ACTION, "enabled", MetadataMessages.ENABLED, true);
    public static final BooleanProperty WEB_SERVICE = new BooleanProperty(MetadataType.ACTION, "web-service", MetadataMessages.WEB_SERVICE, false);
    public static final BooleanProperty DISPLAY_ON_FORMS = new BooleanProperty(MetadataType.ACTION, "display-on-forms", MetadataMessages.DISPLAY_ON_FORMS, true);
    public static final BooleanProperty DISPLAY_ON_TABLES = new BooleanProperty(MetadataType.ACTION, "display-on-tables", MetadataMessages.DISPLAY_ON_TABLES, true);
    public static final BooleanProperty INPUT_EXPRESSION_ENABLED = new BooleanProperty(MetadataType.ACTION, "input-expression-enabled", MetadataMessages.INPUT_EXPRESSION_ENABLED, false);
    public static final BooleanProperty INCLUDES_VERSION = new BooleanProperty(MetadataType.ACTION, "includes-version", MetadataMessages.INCLUDES_VERSION, false);
    public static final BooleanProperty REQUIRES_VERSION = new BooleanProperty(MetadataType.ACTION, "requires-version", MetadataMessages.REQUIRES_VERSION, false);
    public static final ListProperty<AttributeDefinition> INPUTS = new ListProperty<AttributeDefinition>(MetadataType.ACTION, "inputs", MetadataMessages.INPUTS, MetadataType.ATTRIBUTE);

    public ActionDefinition(MetadataRepository repository)
    {
        super(MetadataType.ACTION, repository);
    }

    protected StringProperty nameProperty() { return NAME; }
    protected StringProperty interfaceProperty() { return INTERFACE; }
    protected StringProperty classNameProperty() { return CLASS_NAME; }
    protected StringProperty methodNameProperty() { return METHOD_NAME; }
    protected StringProperty descriptionProperty() { return DESCRIPTION; }
    protected StringProperty uriNameProperty() { return URI_NAME; }
    protected StringProperty methodsProperty() { return METHODS; }
    protected StringProperty undeclaredInputsProperty() { return UNDECLARED_INPUTS; }
    protected BooleanProperty enabledProperty() { return ENABLED; }
    protected BooleanProperty webServiceProperty() { return WEB_SERVICE; }
    protected BooleanProperty inputExpressionEnabledProperty() { return INPUT_EXPRESSION_ENABLED; }
    protected BooleanProperty includesVersionProperty() { return INCLUDES_VERSION; }
    protected BooleanProperty requiresVersionProperty() { return REQUIRES_VERSION; }
    protected ListProperty<AttributeDefinition> inputsProperty() { return INPUTS; }

    @Override
    protected String getDefaultMethodName()
    {
        // With no interface and the name "Pause Monitoring", whitespace is stripped to
        // PauseMonitoring; with an interface such as com.x.PauseMonitoringAction, its simple name
        // PauseMonitoringAction is used instead.
        String interfaceName = getValue(INTERFACE);
        String name = (interfaceName == null) ? getName().replaceAll("\\s", "") : ClassUtil.getSimpleName(interfaceName.trim());
        // The length test keeps a name that is exactly Action from being cut to an empty string,
        // so it becomes action; PauseMonitoringAction becomes PauseMonitoring and then
        // pauseMonitoring.
        if (name.endsWith("Action") && name.length() > "Action".length())
        {
            name = name.substring(0, name.length() - "Action".length());
        }
        return name.substring(0, 1).toLowerCase() + name.substring(1);
    }

    @Override
    protected List<RequestMethod> getDefaultSupportedMethods()
    {
        // A new mutable list on every call, so a caller that adds methods does not change the
        // default seen elsewhere; POST is the only default.
        return new ArrayList<RequestMethod>(Arrays.asList(RequestMethod.POST));
    }

    /**
     * The class name of the UI initiator of the action, or null.
     */
    public String getInitiator()
    {
        return getValue(INITIATOR);
    }

    /**
     * A new instance of the initiator class, given this action.
     */
    public Action createInitiator()
    {
        try
        {
            // The class is instantiated by name and must be an Action, otherwise the cast throws
            // ClassCastException.
            Action initiator = (Action) ClassUtil.newInstance(getInitiator());
            // Only initiators that implement ActionInitiator are told which definition they serve;
            // a plain Action is returned as created.
            if (initiator instanceof ActionInitiator)
            {
                ((ActionInitiator<?>) initiator).setActionDefinition(this);
            }
            return initiator;
        }
        catch (BaseException e)
        {
            // Checked failures from instantiation are rethrown unchecked, so callers need no
            // throws clause.
            throw new BaseRuntimeException(e);
        }
    }

    public String getFormLabel()
    {
        return getFormLabel(true);
    }

    public String getFormLabel(boolean translated)
    {
        // Falls back to the action's name when no label is set; the chosen text is passed to text
        // under the key label together with the translated flag.
        String label = getValue(LABEL);
        if (label == null)
        {
            label = getName();
        }
        return text(label, "label", translated);
    }

    public String getTableLabel(boolean translated)
    {
        // Without a table label the form label is used, which itself falls back to the name, so a
        // table always gets some label.
        String label = getValue(TABLE_LABEL);
        if (label == null)
        {
            return getFormLabel(translated);
        }
        return text(label, "tableLabel", translated);
    }

    public boolean shouldDisplayOnForms()
    {
        return getBoolean(DISPLAY_ON_FORMS);
    }

    public boolean shouldDisplayOnTables()
    {
        return getBoolean(DISPLAY_ON_TABLES);
    }

    /**
     * The states (of the entity's state transition diagram) the action can be run from; empty for
     * any state.
     */
    public Collection<StateDefinition> getTransitionsFromStates()
    {
        return getStates(TRANSITIONS_FROM);
    }

    /**
     * The states the action leads to.
     */
    public Collection<StateDefinition> getTransitionsToStates()
    {
        return getStates(TRANSITIONS_TO);
    }

    private Collection<StateDefinition> getStates(StringProperty property)
    {
        List<StateDefinition> states = new ArrayList<StateDefinition>();
        // A null value yields an empty list without consulting the diagram; any non-null value,
        // even a blank one, requires the entity to have a diagram.
        String names = getValue(property);
        if (names == null)
        {
            return states;
        }
        StateTransitionDiagramDefinition diagram = getEntityDefinition().getStateTransitionDiagram();
        if (diagram == null)
        {
            throw new BaseRuntimeException(getEntityDefinition() + " has no state transition diagram for the states of " + this);
        }
        // Names are comma separated, trimmed, and empty pieces are skipped: "Running, Paused,"
        // gives the states Running and Paused, in that order.
        for (String name : names.split(","))
        {
            if (name.trim().length() > 0)
            {
                states.add(diagram.getState(name.trim()));
            }
        }
        return states;
    }

    /**
     * The precondition; with includeStates also matching one of the from-states, with
     * includeEnablement also the current user's enablement rule for the action.
     */
    public Expression getPrecondition(boolean includeStates, boolean includeEnablement)
    {
        Expression precondition = getPrecondition(includeStates);
        if (includeEnablement)
        {
            // The enablement expression is ANDed after the state test, so the result requires the
            // base precondition, the from-states and the current user's enablement rule for this
            // action.
            precondition = Expression.and(precondition, EntitySecurityManager.getPermission(getEntityDefinition()).getEnablementExpression(this));
        }
        return precondition;
    }

    @Override
    public Expression getPrecondition(boolean includeStates)
    {
        Expression precondition = super.getPrecondition(includeStates);
        if (includeStates)
        {
            // Starts as null and gathers the from-state expressions with OR; with from-states
            // Running and Paused the result is the base precondition AND (Running OR Paused). With
            // no from-states, null is what gets passed to Expression.and.
            Expression fromStates = null;
            for (StateDefinition state : getTransitionsFromStates())
            {
                fromStates = Expression.or(fromStates, state.getExpression());
            }
            precondition = Expression.and(precondition, fromStates);
        }
        return precondition;
    }
}
