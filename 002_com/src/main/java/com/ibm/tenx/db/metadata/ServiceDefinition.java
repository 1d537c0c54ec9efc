/*
 * Describes one CREATE, READ, UPDATE or DELETE service of an entity as metadata properties and
 * turns them into behaviour. The TYPE string is parsed into a ServiceType, which supplies the Java
 * interface, method name and HTTP methods whenever none are configured. A service with neither an
 * interface nor a class name is built as the default service of its type; otherwise construction
 * goes through the superclass's newInstance. matches decides whether an incoming HTTP request
 * addresses this service, first by request method and then by URI against the template from
 * WebServiceURL. newInstance and the four typed factory methods call each other, and hasOwnClass
 * keeps them from looping.
 */
package com.ibm.tenx.db.metadata;

import com.ibm.saas.core.http.RequestMethod;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.EntityOperation;
import com.ibm.tenx.db.metadata.property.AttributeProperty;
import com.ibm.tenx.db.metadata.property.BooleanProperty;
import com.ibm.tenx.db.metadata.property.ListProperty;
import com.ibm.tenx.db.metadata.property.StringProperty;
import com.ibm.tenx.db.svc.CreateService;
import com.ibm.tenx.db.svc.DeleteService;
import com.ibm.tenx.db.svc.ReadService;
import com.ibm.tenx.db.svc.ServiceResponse;
import com.ibm.tenx.db.svc.UpdateService;
import com.ibm.tenx.db.svc.impl.DefaultCreateService;
import com.ibm.tenx.db.svc.impl.DefaultDeleteService;
import com.ibm.tenx.db.svc.impl.DefaultReadService;
import com.ibm.tenx.db.svc.impl.DefaultUpdateService;
import com.ibm.tenx.ws.WebServiceURL;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * A service of an entity: &lt;service name="..." type="CREATE|READ|UPDATE|DELETE"
 * interface="..." [class-name="..."] [method-name="..."] .../&gt;. A service without an interface
 * is a standard one, run by the default service implementations. The method name defaults to
 * create, read, update or delete.
 */
public class ServiceDefinition extends OperationDefinition
{
    public static final StringProperty NAME = new StringProperty(MetadataType.SERVICE, "name", MetadataMessages.NAME, true);
    public static final StringProperty TYPE = new StringProperty(MetadataType.SERVICE, "type", MetadataMessages.TYPE, true);
    public static final StringProperty INTERFACE = new StringProperty(MetadataType.SERVICE, "interface", MetadataMessages.INTERFACE, false);
    public static final StringProperty CLASS_NAME = new StringProperty(MetadataType.SERVICE, "class-name", MetadataMessages.CLASS_NAME, false);
    public static final StringProperty METHOD_NAME = new StringProperty(MetadataType.SERVICE, "method-name", MetadataMessages.METHOD_NAME, false);
    public static final StringProperty DESCRIPTION = new StringProperty(MetadataType.SERVICE, "description", MetadataMessages.DESCRIPTION, false);
    public static final StringProperty URI_NAME = new StringProperty(MetadataType.SERVICE, "uri-name", MetadataMessages.URI_NAME, false);
    public static final StringProperty METHODS = new StringProperty(MetadataType.SERVICE, "methods", MetadataMessages.METHODS, false);
    public static final StringProperty UNDECLARED_INPUTS = new StringProperty(MetadataType.SERVICE, "undeclared-inputs", MetadataMessages.UNDECLARED_INPUTS, false);
    /**
     * Kept as a string and only parsed in getMaxEntities, so a non-numeric value fails when it is
     * read, not when it is loaded.
     */
    public static final StringProperty MAX_ENTITIES = new StringProperty(MetadataType.SERVICE, "max-entities", MetadataMessages.MAX_ENTITIES, false);
    public static final AttributeProperty UNIQUE_ATTRIBUTE = new AttributeProperty(MetadataType.SERVICE, "unique-attribute", MetadataMessages.UNIQUE_ATTRIBUTE, false, null);
    public static final BooleanProperty ENABLED = new BooleanProperty(MetadataType.SERVICE, "enabled", MetadataMessages.ENABLED, true);
    public static final BooleanProperty WEB_SERVICE = new BooleanProperty(MetadataType.SERVICE, "web-service", MetadataMessages.WEB_SERVICE, false);
    public static final BooleanProperty EXPOSED_THROUGH_PARENT = new BooleanProperty(MetadataType.SERVICE, "exposed-through-parent", MetadataMessages.EXPOSED_THROUGH_PARENT, false);
    public static final BooleanProperty INPUT_EXPRESSION_ENABLED = new BooleanProperty(MetadataType.SERVICE, "input-expression-enabled", MetadataMessages.INPUT_EXPRESSION_ENABLED, false);
    public static final BooleanProperty INCLUDES_VERSION = new BooleanProperty(MetadataType.SERVICE, "includes-version", MetadataMessages.INCLUDES_VERSION, false);
    public static final BooleanProperty REQUIRES_VERSION = new BooleanProperty(MetadataType.SERVICE, "requires-version", MetadataMessages.REQUIRES_VERSION, false);
    public static final BooleanProperty ALLOW_PARTIAL_UPDATES = new BooleanProperty(MetadataType.SERVICE, "allow-partial-updates", MetadataMessages.ALLOW_PARTIAL_UPDATES, true);
    public static final BooleanProperty BULK_OPERATION_ENABLED = new BooleanProperty(MetadataType.SERVICE, "bulk-operation-enabled", MetadataMessages.BULK_OPERATION_ENABLED, false);
    public static final BooleanProperty REQUIRES_BULK_CONFIRMATION = new BooleanProperty(MetadataType.SERVICE, "requires-bulk-confirmation", MetadataMessages.REQUIRES_BULK_CONFIRMATION, true);
    public static final ListProperty<AttributeDefinition> INPUTS = new ListProperty<AttributeDefinition>(MetadataType.SERVICE, "inputs", MetadataMessages.INPUTS, MetadataType.ATTRIBUTE);

    public ServiceDefinition(MetadataRepository repository)
    {
        super(MetadataType.SERVICE, repository);
    }

    /**
     * A standard service of the specified type for the entity (not added to the entity's list).
     */
    public ServiceDefinition(EntityDefinition entityDefn, ServiceType type)
    {
        super(MetadataType.SERVICE, entityDefn.getRepository());
        setParent(entityDefn);
        // Capitalizes the type name, so UPDATE becomes "Update"; for an entity whose
        // getName(false) is "Order" the service is named "Update Order".
        String typeName = type.name().substring(0, 1) + type.name().substring(1).toLowerCase();
        setValue(NAME, typeName + " " + entityDefn.getName(false));
        setValue(TYPE, type.name());
    }

    /**
     * These accessors return the SERVICE-typed constants above, so code reaching properties
     * through them reads this element's own values.
     */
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

    public ServiceType getType()
    {
        // Trimming and upper-casing make " read " or "Read" parse as READ; a value naming no
        // ServiceType makes valueOf throw IllegalArgumentException, and a missing TYPE throws
        // NullPointerException.
        return ServiceType.valueOf(((String) getValue(TYPE)).trim().toUpperCase());
    }

    /**
     * Each of these tests parses TYPE again on every call.
     */
    public boolean isCreate()
    {
        return getType() == ServiceType.CREATE;
    }

    public boolean isRead()
    {
        return getType() == ServiceType.READ;
    }

    public boolean isUpdate()
    {
        return getType() == ServiceType.UPDATE;
    }

    public boolean isDelete()
    {
        return getType() == ServiceType.DELETE;
    }

    /**
     * Is this a custom service, one that answers with a response of its own (its method returns a
     * ServiceResponse) rather than working on the entities the standard way?
     */
    public boolean isCustom()
    {
        if (getValue(INTERFACE) == null)
        {
            return false;
        }
        // getMethods includes inherited public methods, and any one overload with the configured
        // method name and a ServiceResponse (or subtype) return is enough.
        for (java.lang.reflect.Method method : getJavaInterface().getMethods())
        {
            if (method.getName().equals(getMethodName()) && ServiceResponse.class.isAssignableFrom(method.getReturnType()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * A standard service (no interface) is used through the service class of its type.
     */
    @Override
    public Class<?> getJavaInterface()
    {
        // An explicit interface always wins; the switch below applies only to standard services,
        // and its default branch covers DELETE.
        if (getValue(INTERFACE) != null)
        {
            return super.getJavaInterface();
        }
        switch (getType())
        {
        case CREATE:
            return CreateService.class;
        case READ:
            return ReadService.class;
        case UPDATE:
            return UpdateService.class;
        default:
            return DeleteService.class;
        }
    }

    /**
     * Is this service implemented by a class of its own (rather than the standard one)?
     */
    private boolean hasOwnClass()
    {
        // Either setting is enough: a class name without an interface is still created through the
        // superclass, while getJavaInterface keeps reporting the standard interface of the type.
        return getValue(INTERFACE) != null || getValue(CLASS_NAME) != null;
    }

    @Override
    protected String getDefaultMethodName()
    {
        // For example UPDATE gives "update".
        return getType().name().toLowerCase();
    }

    @Override
    protected List<RequestMethod> getDefaultSupportedMethods()
    {
        // Each call builds a new ArrayList around the fixed-size Arrays.asList, so a caller can
        // change the returned list without affecting later calls.
        switch (getType())
        {
        case CREATE:
            return new ArrayList<RequestMethod>(Arrays.asList(RequestMethod.POST));
        case READ:
            return new ArrayList<RequestMethod>(Arrays.asList(RequestMethod.GET));
        case UPDATE:
            return new ArrayList<RequestMethod>(Arrays.asList(RequestMethod.PUT, RequestMethod.POST));
        default:
            return new ArrayList<RequestMethod>(Arrays.asList(RequestMethod.DELETE));
        }
    }

    public boolean isExposedThroughParent()
    {
        return getBoolean(EXPOSED_THROUGH_PARENT);
    }

    public boolean allowPartialUpdates()
    {
        return getBoolean(ALLOW_PARTIAL_UPDATES);
    }

    public boolean isBulkOperationEnabled()
    {
        return getBoolean(BULK_OPERATION_ENABLED);
    }

    public boolean requiresBulkConfirmation()
    {
        return getBoolean(REQUIRES_BULK_CONFIRMATION);
    }

    /**
     * The most entities a read returns (default 1000).
     */
    public int getMaxEntities()
    {
        String max = getValue(MAX_ENTITIES);
        // Null gives 1000 and " 250 " gives 250; text that is not an integer makes parseInt throw
        // NumberFormatException.
        return (max == null) ? 1000 : Integer.parseInt(max.trim());
    }

    /**
     * The attribute that identifies an entity in URLs instead of its key, or null.
     */
    public Attribute getUniqueAttribute()
    {
        return getValue(UNIQUE_ATTRIBUTE);
    }

    /**
     * Does a web service request for the URI (relative to the servlet) address this service: a
     * supported method (a call of the framework's RPC stands for the GET of the page it renders),
     * and the URI of the service's template (WebServiceURL.getURITemplate; a standard read also
     * answers for one entity, the template followed by its key)?
     */
    public boolean matches(HttpServletRequest request, String relativeURI)
    {
        // Any request whose content type contains "text/x-10x-rpc" is judged as a GET, whatever
        // its real HTTP method.
        String method = (request.getContentType() != null && request.getContentType().contains("text/x-10x-rpc")) ? "GET" : request.getMethod();
        // The method name is upper-cased before lookup, so "post" matches POST.
        if (!getSupportedMethods().contains(RequestMethod.valueOf(method.toUpperCase())))
        {
            return false;
        }
        String uri = relativeURI;
        // The query string is cut off before matching, so "orders?limit=5" is compared as
        // "orders".
        int index = uri.indexOf('?');
        if (index != -1)
        {
            uri = uri.substring(0, index);
        }
        String template = WebServiceURL.getURITemplate(this);
        if (WebServiceURL.matchTemplate(template, uri) != null)
        {
            return true;
        }
        // isCustom is evaluated only after isRead, so its reflection runs only for reads whose
        // plain template did not match.
        return isRead() && !isCustom() && WebServiceURL.matchTemplate(template + "{id}", uri) != null;
    }

    /**
     * A new instance of the implementing class; a standard service gives the default service of its type.
     */
    @Override
    public EntityOperation newInstance()
    {
        // For standard services this dispatches to the typed factory methods, which build defaults
        // directly; they call back here only when hasOwnClass is true, which sends the call to the
        // superclass, so there is no recursion.
        if (!hasOwnClass())
        {
            switch (getType())
            {
            case CREATE:
                return newCreateService();
            case READ:
                return newReadService();
            case UPDATE:
                return newUpdateService();
            default:
                return newDeleteService();
            }
        }
        return super.newInstance();
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public <E extends Entity> CreateService<E> newCreateService()
    {
        if (!hasOwnClass())
        {
            // The raw cast lets the default implementation be returned for whatever entity type E
            // the caller asks for.
            return (CreateService) new DefaultCreateService(this);
        }
        // The cast checks only the erased CreateService type, so a configured class that does not
        // implement it fails here with ClassCastException.
        return (CreateService<E>) newInstance();
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public <E extends Entity> ReadService<E> newReadService()
    {
        if (!hasOwnClass())
        {
            return (ReadService) new DefaultReadService(this);
        }
        return (ReadService<E>) newInstance();
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public <E extends Entity> UpdateService<E> newUpdateService()
    {
        if (!hasOwnClass())
        {
            return (UpdateService) new DefaultUpdateService(this);
        }
        return (UpdateService<E>) newInstance();
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public <E extends Entity> DeleteService<E> newDeleteService()
    {
        if (!hasOwnClass())
        {
            return (DeleteService) new DefaultDeleteService(this);
        }
        return (DeleteService<E>) newInstance();
    }
}
