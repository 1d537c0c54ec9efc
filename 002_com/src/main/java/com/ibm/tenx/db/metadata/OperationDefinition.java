package com.ibm.tenx.db.metadata;

import com.ibm.saas.core.Context;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.http.RequestMethod;
import com.ibm.saas.core.i18n.EnglishMessage;
import com.ibm.saas.core.util.ClassUtil;
import com.ibm.saas.core.xml.Element;
import com.ibm.tenx.core.Grantable;
import com.ibm.tenx.db.EntityOperation;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.metadata.property.BooleanProperty;
import com.ibm.tenx.db.metadata.property.ListProperty;
import com.ibm.tenx.db.metadata.property.StringProperty;
import com.ibm.tenx.ws.WebServiceURL;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * What services and actions have in common: a name, the Java interface callers use and the class
 * implementing it (by default the interface's package + ".impl." + its simple name + "Impl"), the
 * method that runs it, declared inputs (&lt;inputs&gt; of &lt;attribute&gt; elements; an input with
 * no type stands for the entity's attribute of the same name), a precondition
 * (&lt;precondition&gt; holding an expression) and web service settings.
 */
public abstract class OperationDefinition extends MetadataElement implements Grantable
{
    /**
     * This holds the first child of <precondition>. It is kept as XML and parsed again on every
     * getPrecondition call.
     */
    private Element _precondition;

    protected OperationDefinition(MetadataType type, MetadataRepository repository)
    {
        super(type, repository);
    }

    /**
     * Services and actions each supply their own property constants through these accessors, so
     * the shared logic below works for both.
     */
    protected abstract StringProperty nameProperty();

    protected abstract StringProperty interfaceProperty();

    protected abstract StringProperty classNameProperty();

    protected abstract StringProperty methodNameProperty();

    protected abstract StringProperty descriptionProperty();

    protected abstract StringProperty uriNameProperty();

    protected abstract StringProperty methodsProperty();

    protected abstract StringProperty undeclaredInputsProperty();

    protected abstract BooleanProperty enabledProperty();

    protected abstract BooleanProperty webServiceProperty();

    protected abstract BooleanProperty inputExpressionEnabledProperty();

    protected abstract BooleanProperty includesVersionProperty();

    protected abstract BooleanProperty requiresVersionProperty();

    protected abstract ListProperty<AttributeDefinition> inputsProperty();

    /**
     * The method name used when none is given.
     */
    protected abstract String getDefaultMethodName();

    /**
     * The HTTP methods used when none are given.
     */
    protected abstract List<RequestMethod> getDefaultSupportedMethods();

    public String getName()
    {
        return getValue(nameProperty());
    }

    public void setName(String name)
    {
        setValue(nameProperty(), name);
    }

    public EntityDefinition getEntityDefinition()
    {
        return getEnclosingEntityDefinition();
    }

    public String getDescription()
    {
        return getDescription(true);
    }

    public String getDescription(boolean translated)
    {
        return text(descriptionProperty(), "description", translated);
    }

    public void setDescription(String description)
    {
        setValue(descriptionProperty(), description);
    }

    public String getPreconditionDescription(boolean translated)
    {
        // These descriptions are read straight from the source element's attributes, not from
        // properties. They are null when the element was not built from XML.
        return text(sourceAttribute("precondition-description"), "preconditionDescription", translated);
    }

    public String getResponseDescription(boolean translated)
    {
        return text(sourceAttribute("response-description"), "responseDescription", translated);
    }

    public String getSecurityDescription(boolean translated)
    {
        return text(sourceAttribute("security-description"), "securityDescription", translated);
    }

    private String sourceAttribute(String name)
    {
        return (_sourceElement == null) ? null : _sourceElement.getAttributeValue(name);
    }

    private String text(StringProperty property, String suffix, boolean translated)
    {
        return text((String) getValue(property), suffix, translated);
    }

    protected String text(String text, String suffix, boolean translated)
    {
        if (text == null || !translated)
        {
            return text;
        }
        // The key is the identifier id, then ".", then the suffix, for example "<id>.description".
        // The stored text is passed as the English text.
        return new EnglishMessage(getIdentifier().getId() + "." + suffix, text).translate();
    }

    /**
     * The Java interface callers use the operation through.
     */
    public Class<?> getJavaInterface()
    {
        String interfaceName = getValue(interfaceProperty());
        if (interfaceName == null)
        {
            throw new BaseRuntimeException(this + " has no interface");
        }
        try
        {
            // Unlike the repository's class lookups, this initializes the interface, so its static
            // initializers run.
            return Class.forName(interfaceName.trim(), true, MetadataRepository.getClassLoader());
        }
        catch (ClassNotFoundException e)
        {
            throw new BaseRuntimeException(e);
        }
    }

    /**
     * The class implementing the operation.
     */
    public String getClassName()
    {
        String className = getValue(classNameProperty());
        if (className == null)
        {
            String interfaceName = getValue(interfaceProperty());
            if (interfaceName != null)
            {
                interfaceName = interfaceName.trim();
                String pkg = ClassUtil.getPackageName(interfaceName);
                // For example, "a.b.AlertService" gives "a.b.impl.AlertServiceImpl", and
                // "AlertService" without a package gives "impl.AlertServiceImpl".
                className = ((pkg == null) ? "" : pkg + ".") + "impl." + ClassUtil.getSimpleName(interfaceName) + "Impl";
            }
        }
        // This is null when neither a class name nor an interface is set.
        return className;
    }

    /**
     * A new instance of the implementing class.
     */
    public EntityOperation newInstance()
    {
        try
        {
            // Only BaseException is converted; a class that is not an EntityOperation fails with
            // ClassCastException.
            return (EntityOperation) ClassUtil.newInstance(getClassName());
        }
        catch (BaseException e)
        {
            throw new BaseRuntimeException(e);
        }
    }

    public String getMethodName()
    {
        String methodName = getValue(methodNameProperty());
        return (methodName == null) ? getDefaultMethodName() : methodName;
    }

    public String getUriName()
    {
        String uriName = getValue(uriNameProperty());
        if (uriName == null && getName() != null)
        {
            // All whitespace is removed and the result is lower-cased: "Approve All" becomes
            // "approveall".
            uriName = getName().replaceAll("\\s", "").toLowerCase();
        }
        return uriName;
    }

    /**
     * The URL the operation is served at (WebServiceURL.getURITemplate), "{name}" standing for a
     * path element, below the context (the web service servlet's URL).
     */
    public URL getURL(URL context)
    {
        try
        {
            String base = context.toExternalForm();
            String template = WebServiceURL.getURITemplate(this);
            if (base.endsWith("/") && template.startsWith("/"))
            {
                template = template.substring(1);
            }
            return new URL(base + template);
        }
        catch (MalformedURLException e)
        {
            throw new BaseRuntimeException(e);
        }
    }

    public List<RequestMethod> getSupportedMethods()
    {
        String methods = getValue(methodsProperty());
        if (methods == null)
        {
            // Only an unset value falls back to the default. A value of "" or "," gives an empty
            // list, and an unknown method name throws IllegalArgumentException.
            return getDefaultSupportedMethods();
        }
        List<RequestMethod> supported = new ArrayList<RequestMethod>();
        for (String method : methods.split(","))
        {
            if (method.trim().length() > 0)
            {
                supported.add(RequestMethod.valueOf(method.trim().toUpperCase()));
            }
        }
        return supported;
    }

    public boolean isEnabled()
    {
        return getBoolean(enabledProperty());
    }

    public boolean isExposedAsWebService()
    {
        return getBoolean(webServiceProperty());
    }

    /**
     * May the caller give, besides the declared inputs, an expression over the entity's searchable
     * attributes?
     */
    public boolean isInputExpressionEnabled()
    {
        return getBoolean(inputExpressionEnabledProperty());
    }

    public boolean includesVersion()
    {
        return getBoolean(includesVersionProperty());
    }

    public boolean requiresVersion()
    {
        return getBoolean(requiresVersionProperty());
    }

    /**
     * What the operation does with inputs it does not declare; unless set, those the entity
     * declares as attributes are taken (a standard service declares no inputs) and the rest refused.
     */
    public UndeclaredInputs getUndeclaredInputs()
    {
        String value = getValue(undeclaredInputsProperty());
        // The value is trimmed and upper-cased before valueOf, so an unknown value throws
        // IllegalArgumentException.
        return (value == null) ? UndeclaredInputs.PROCESS_THROW : UndeclaredInputs.valueOf(value.trim().toUpperCase());
    }

    /**
     * Is this operation granted to the current user?
     */
    public boolean isGranted()
    {
        return Context.currentContext().isGranted(this);
    }

    /**
     * The declared inputs, in order.
     *
     * @param resolve true to give, for an input without a type of its own, the entity's attribute
     *          of that name
     */
    public List<Attribute> getInputsInOrder(boolean resolve)
    {
        List<Attribute> inputs = new ArrayList<Attribute>();
        for (AttributeDefinition input : getValue(inputsProperty()))
        {
            inputs.add(resolve ? resolve(input) : input);
        }
        return inputs;
    }

    private Attribute resolve(AttributeDefinition input)
    {
        // Only untyped inputs are resolved. An input with its own type is kept even when the
        // entity has an attribute of the same name.
        if (!input.isSet(AttributeDefinition.TYPE))
        {
            EntityDefinition entityDefn = getEntityDefinition();
            if (entityDefn != null && entityDefn.declaresAttribute(input.getName()))
            {
                return entityDefn.getAttribute(input.getName());
            }
        }
        // This is also reached when there is no enclosing entity or the entity lacks that
        // attribute; the bare input is then returned.
        return input;
    }

    public boolean declaresInput(String name)
    {
        for (AttributeDefinition input : getValue(inputsProperty()))
        {
            // Input names are compared case-sensitively.
            if (input.getName().equals(name))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * The declared input of that name.
     *
     * @throws BaseRuntimeException if there is none
     */
    public Attribute getInput(String name, boolean resolve)
    {
        for (AttributeDefinition input : getValue(inputsProperty()))
        {
            if (input.getName().equals(name))
            {
                return resolve ? resolve(input) : input;
            }
        }
        throw new BaseRuntimeException(this + " does not declare an input named " + name);
    }

    /**
     * The precondition an entity must match for the operation to run on it, or null.
     */
    public Expression getPrecondition(boolean includeStates)
    {
        // The expression is parsed against the enclosing entity, so without one there is no
        // precondition.
        if (_precondition == null || getEntityDefinition() == null)
        {
            return null;
        }
        return Expression.parseExpression(getEntityDefinition(), _precondition);
    }

    @Override
    void populate(MetadataElement parent, Element e, boolean populateChildren)
    {
        super.populate(parent, e, populateChildren);
        // This is reset first, so repopulating from an element without <precondition> clears an
        // earlier one.
        _precondition = null;
        if (e.hasChild("precondition"))
        {
            Element precondition = e.getChild("precondition");
            // An empty <precondition/> means none. Only the first child is kept, and any further
            // children are ignored.
            if (precondition.hasChildren())
            {
                _precondition = precondition.getChild(0);
            }
        }
    }

    @Override
    Element toXML()
    {
        // A cached _xml is returned as it is, without adding the precondition again.
        if (_xml != null)
        {
            return _xml;
        }
        Element xml = super.toXML();
        if (_precondition != null)
        {
            xml.addChild("precondition").addChild((Element) _precondition.clone());
        }
        return xml;
    }

    @Override
    public String toString()
    {
        // This is null when no name is set. It is used in the exception messages of
        // getJavaInterface and getInput.
        return getName();
    }
}
