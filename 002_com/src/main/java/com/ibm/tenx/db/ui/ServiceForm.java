/*
 * The operation form of a service. It adds nothing to OperationForm, so its fields, URL and body
 * all come from the operation definition it is given.
 */
package com.ibm.tenx.db.ui;

import com.ibm.saas.core.http.MediaType;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.OperationDefinition;

/**
 * The web service browser's form of a service.
 */
public class ServiceForm extends OperationForm
{
    public ServiceForm(EntityDefinition entityDefn, OperationDefinition opDefn, Entity entity, String url, MediaType mediaType)
    {
        super(entityDefn, opDefn, entity, url, mediaType);
    }
}
