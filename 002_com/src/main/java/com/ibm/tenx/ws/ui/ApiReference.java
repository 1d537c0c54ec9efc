/*
 * Builds the API reference panel from entity metadata. getExposedEntities picks non-interface
 * entities with at least one service or action, sorted by name, and create writes a heading and
 * description for each, followed by one panel per operation. Each operation panel shows its name
 * (a console link when allowed), supported methods, URL, description and inputs.
 * getExposedEntities, getOperations and getServletURL are package-visible static helpers.
 */
package com.ibm.tenx.ws.ui;

import com.ibm.saas.core.http.MediaType;
import com.ibm.saas.core.http.RequestMethod;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.app.SystemProperties;
import com.ibm.tenx.app.WebServiceMessages;
import com.ibm.tenx.db.metadata.ActionDefinition;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.OperationDefinition;
import com.ibm.tenx.db.metadata.ServiceDefinition;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Heading;
import com.ibm.tenx.ui.Hyperlink;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.WebAppContext;
import com.ibm.tenx.ws.WebServiceRequest;
import com.ibm.tenx.ws.WebServiceURL;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The reference of the web services, built from the metadata: for each entity with operations
 * exposed as web services, each operation with its methods, URL, description and inputs.
 */
final class ApiReference
{
    /**
     * Only static methods are used; no instance is created.
     */
    private ApiReference()
    {
    }

    /**
     * @param linkToConsole whether each operation links to its form in the interactive console
     * @param mediaType the media type the console links ask for
     */
    static Component create(boolean linkToConsole, MediaType mediaType)
    {
        VerticalPanel panel = new VerticalPanel();
        panel.setFullWidth();
        panel.addStyle("API_REFERENCE");

        List<EntityDefinition> entities = getExposedEntities();
        if (entities.isEmpty())
        {
            // With no exposed entities this message is the only content, since the loop below adds
            // nothing.
            panel.add(new Label(WebServiceMessages.NO_OPERATIONS));
        }
        // Links appear only when the caller asks for them and system properties enable the
        // interactive console; otherwise operation names are plain headings.
        boolean console = linkToConsole && SystemProperties.getInstance().isInteractiveConsoleEnabled();
        for (EntityDefinition entityDefn : entities)
        {
            panel.add(new Heading(entityDefn.getPlural(), 2));
            String description = StringUtil.toString(entityDefn.getDescription());
            if (description != null)
            {
                panel.add(new Label(description));
            }
            for (OperationDefinition opDefn : getOperations(entityDefn))
            {
                panel.add(createOperation(opDefn, console, mediaType));
            }
        }
        return panel;
    }

    private static Component createOperation(OperationDefinition opDefn, boolean console, MediaType mediaType)
    {
        VerticalPanel panel = new VerticalPanel();
        panel.addStyle("OPERATION");
        if (console)
        {
            // The link leads to the operation's console form and asks for the given media type.
            panel.add(new Hyperlink(opDefn.getName(), WebServiceBrowser.getURL(opDefn, mediaType).toExternalForm()));
        }
        else
        {
            panel.add(new Heading(opDefn.getName(), 3));
        }

        // Methods are joined with ", ", so GET and HEAD give "GET, HEAD".
        StringBuffer methods = new StringBuffer();
        for (RequestMethod method : opDefn.getSupportedMethods())
        {
            if (methods.length() > 0)
            {
                methods.append(", ");
            }
            methods.append(method.name());
        }
        panel.add(new Label(WebServiceMessages.METHODS.translate() + ": " + methods));
        // getServletURL strips the trailing slash before the operation's URI template is appended.
        String url = getServletURL() + WebServiceURL.getURITemplate(opDefn);
        // the entity URL answers the default read; another standard read is named by its query directive
        if (opDefn instanceof ServiceDefinition && ((ServiceDefinition)opDefn).isRead() && !((ServiceDefinition)opDefn).isCustom()
            && opDefn != opDefn.getEntityDefinition().getDefaultReadServiceDefinition(true))
        {
            // Only a non-custom read that is not the entity's default read gets the query
            // directive appended, with the operation's uri name as its value.
            url += "?" + WebServiceRequest.DIRECTIVE_QUERY + "=" + opDefn.getUriName();
        }
        panel.add(new Label(WebServiceMessages.URL.translate() + ": " + url));

        String description = StringUtil.toString(opDefn.getDescription(true));
        if (description != null)
        {
            panel.add(new Label(description));
        }

        List<Attribute> inputs = opDefn.getInputsInOrder(true);
        if (!inputs.isEmpty())
        {
            panel.add(new Label(WebServiceMessages.INPUTS.translate() + ":"));
            for (Attribute input : inputs)
            {
                StringBuffer text = new StringBuffer();
                text.append(input.getName());
                text.append(" (");
                // A collection input shows "list of " plus its element class. Otherwise it shows
                // the Java class's simple name, or the type's class name when there is no Java
                // class. A result might be "name (String, required): description".
                text.append(input.isCollection() ? "list of " + input.getElementType().getSimpleClassName()
                    : StringUtil.toString(input.getType().getJavaClass() == null ? input.getType().getClassName() : input.getType().getJavaClass().getSimpleName()));
                if (input.isRequired())
                {
                    text.append(", required");
                }
                text.append(")");
                String inputDescription = StringUtil.toString(input.getDescription());
                if (inputDescription != null)
                {
                    text.append(": ");
                    text.append(inputDescription);
                }
                Label label = new Label(text.toString());
                label.addStyle("INPUT");
                panel.add(label);
            }
        }
        return panel;
    }

    /**
     * @return the entities (not interfaces) with enabled operations exposed as web services, by
     *         name
     */
    static List<EntityDefinition> getExposedEntities()
    {
        List<EntityDefinition> entities = new ArrayList<EntityDefinition>();
        for (EntityDefinition entityDefn : EntityDefinition.getEntityDefinitions())
        {
            // contains skips a definition listed twice. getOperations runs here as a filter and
            // again when each entity is rendered.
            if (!entityDefn.isInterface() && !entities.contains(entityDefn) && !getOperations(entityDefn).isEmpty())
            {
                entities.add(entityDefn);
            }
        }
        Collections.sort(entities, new Comparator<EntityDefinition>()
        {
            @Override
            public int compare(EntityDefinition e1, EntityDefinition e2)
            {
                // Sorting ignores case, and String.valueOf makes a null name sort as "null"
                // instead of throwing.
                return String.valueOf(e1.getName()).compareToIgnoreCase(String.valueOf(e2.getName()));
            }
        });
        return entities;
    }

    /**
     * @return the entity's enabled services and actions exposed as web services
     */
    static List<OperationDefinition> getOperations(EntityDefinition entityDefn)
    {
        List<OperationDefinition> operations = new ArrayList<OperationDefinition>();
        // Services come first, then actions, each in the order the definition returns them.
        for (ServiceDefinition svcDefn : entityDefn.getServices(true, false))
        {
            operations.add(svcDefn);
        }
        for (ActionDefinition actionDefn : entityDefn.getActions(true, false))
        {
            operations.add(actionDefn);
        }
        return operations;
    }

    /**
     * @return the servlet's URL without trailing slash
     */
    static String getServletURL()
    {
        return StringUtil.removeTrailingSlash(String.valueOf(WebAppContext.currentWebAppContext().getServletURL()));
    }
}
