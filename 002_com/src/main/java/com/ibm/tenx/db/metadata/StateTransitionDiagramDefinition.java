package com.ibm.tenx.db.metadata;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.tenx.db.metadata.property.ListProperty;
import com.ibm.tenx.db.metadata.property.StringProperty;

import java.util.Collections;
import java.util.List;

/**
 * The states an entity can be in: &lt;state-transition-diagram name="..." initial-state="..."&gt;
 * &lt;states&gt;&lt;state name="..."&gt;expression&lt;/state&gt;...&lt;/states&gt;. Actions name
 * the states they go from and to.
 */
public class StateTransitionDiagramDefinition extends MetadataElement
{
    public static final StringProperty NAME = new StringProperty(MetadataType.STATE_TRANSITION_DIAGRAM, "name", MetadataMessages.NAME, true);

    public static final StringProperty INITIAL_STATE = new StringProperty(MetadataType.STATE_TRANSITION_DIAGRAM, "initial-state", MetadataMessages.INITIAL_STATE, false);

    public static final ListProperty<StateDefinition> STATES = new ListProperty<StateDefinition>(MetadataType.STATE_TRANSITION_DIAGRAM, "states", MetadataMessages.STATES, MetadataType.STATE);

    public StateTransitionDiagramDefinition(MetadataRepository repository)
    {
        super(MetadataType.STATE_TRANSITION_DIAGRAM, repository);
    }

    public String getName()
    {
        return getValue(NAME);
    }

    public List<StateDefinition> getStates()
    {
        // A read-only view: it still shows later changes to the STATES value.
        return Collections.unmodifiableList(getValue(STATES));
    }

    /**
     * The state of that name.
     *
     * @throws BaseRuntimeException if there is none
     */
    public StateDefinition getState(String name)
    {
        for (StateDefinition state : getValue(STATES))
        {
            // Exact, case-sensitive match, and the first state of that name wins; a state without
            // a name throws NullPointerException here.
            if (state.getName().equals(name))
            {
                return state;
            }
        }
        // This throws rather than returning null, so a misspelt initial-state fails in
        // getInitialState.
        throw new BaseRuntimeException("Unrecognized state of " + getName() + ": " + name);
    }

    /**
     * The state new entities start in, or null.
     */
    public StateDefinition getInitialState()
    {
        String name = getValue(INITIAL_STATE);
        // Null only when no initial-state is set; a name that matches no state throws.
        return (name == null) ? null : getState(name);
    }
}
