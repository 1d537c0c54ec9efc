package com.ibm.tenx.db;

import com.ibm.saas.core.Context;
import com.ibm.saas.core.User;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.MetadataRepository;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A value known only when a query or check runs, such as the current user. In expressions it is
 * written "${NAME}", or "${NAME.attribute.path}" for an attribute of it (see append).
 */
public class RuntimeParameter<V> implements com.ibm.saas.core.util.RuntimeParameter, Serializable
{
    /** The user of the current context. */
    public static final RuntimeParameter<User> CURRENT_USER = new RuntimeParameter<User>("CURRENT_USER", User.class)
    {
        @Override
        public User resolve()
        {
            // Null when the context has no user.
            User user = Context.currentContext().getUser();
            if (user instanceof Entity)
            {
                // the user of the context belongs to no session; use the current session's copy
                user = (User) ((Entity) user).refetch(false);
            }
            return user;
        }
    };

    /**
     * The parameters that find, isRuntimeParameter and parseParameter recognise; only CURRENT_USER
     * is registered, and the list cannot be changed.
     */
    private static final List<RuntimeParameter<?>> s_parameters;

    static
    {
        List<RuntimeParameter<?>> parameters = new ArrayList<RuntimeParameter<?>>();
        parameters.add(CURRENT_USER);
        s_parameters = Collections.unmodifiableList(parameters);
    }

    private final String _name;
    private final Class<V> _type;

    /**
     * Parameters are made as subclasses that override resolve, as CURRENT_USER is.
     */
    protected RuntimeParameter(String name, Class<V> type)
    {
        _name = name;
        _type = type;
    }

    public static List<RuntimeParameter<?>> getRuntimeParameters()
    {
        return s_parameters;
    }

    public String getName()
    {
        return _name;
    }

    /**
     * The class of the values.
     */
    public Class<?> getType()
    {
        return _type;
    }

    /**
     * The current value.
     */
    public V resolve()
    {
        // The base class cannot resolve; each registered parameter overrides this.
        throw new BaseRuntimeException(_name + " cannot be resolved");
    }

    /**
     * The attribute of this parameter's value, e.g. CURRENT_USER.append(User.ID).
     */
    public <A> RuntimeAttributeParameter<V, A> append(Attribute attribute)
    {
        return new RuntimeAttributeParameter<V, A>(this, attribute);
    }

    /**
     * The text form, "${NAME}".
     */
    public String toParameterString()
    {
        return "${" + _name + "}";
    }

    /**
     * Is the value the text form of a runtime parameter?
     */
    public static boolean isRuntimeParameter(MetadataRepository repository, Object value)
    {
        if (!(value instanceof String))
        {
            return false;
        }
        // Surrounding blanks are allowed; only the root name is checked, so
        // "${CURRENT_USER.anything}" counts even if the attribute does not exist.
        String text = ((String) value).trim();
        if (!text.startsWith("${") || !text.endsWith("}"))
        {
            return false;
        }
        return find(rootName(text)) != null;
    }

    /**
     * The runtime parameter of the text form.
     */
    public static RuntimeParameter<?> parseParameter(MetadataRepository repository, String text)
    {
        String inner = text.trim();
        // Strips "${" and "}": "${CURRENT_USER.ID}" gives "CURRENT_USER.ID".
        inner = inner.substring(2, inner.length() - 1);
        // rootName takes the trimmed text with its braces because it strips them itself.
        RuntimeParameter<?> root = find(rootName(text.trim()));
        if (root == null)
        {
            throw new BaseRuntimeException("Unrecognized runtime parameter: " + text);
        }
        int index = inner.indexOf('.');
        if (index == -1)
        {
            return root;
        }
        // The attribute is looked up on the type named by the root's value class; everything after
        // the first dot is passed as one attribute name.
        EntityDefinition type = (EntityDefinition) repository.getType(root.getType().getName(), true);
        return root.append(type.getAttribute(inner.substring(index + 1)));
    }

    private static String rootName(String text)
    {
        // The text must start with "${" and end with "}"; the root name ends at the first dot.
        String inner = text.substring(2, text.length() - 1);
        int index = inner.indexOf('.');
        return (index == -1) ? inner : inner.substring(0, index);
    }

    private static RuntimeParameter<?> find(String name)
    {
        for (RuntimeParameter<?> parameter : s_parameters)
        {
            // Names match exactly, case included.
            if (parameter._name.equals(name))
            {
                return parameter;
            }
        }
        return null;
    }

    @Override
    public String toString()
    {
        return _name;
    }
}
