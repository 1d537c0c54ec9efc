package com.ibm.cc.svc.util;

import com.ibm.cc.model.generated.NodeType;
import com.ibm.saas.core.http.MediaType;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.OperationDefinition;
import com.ibm.tenx.db.ui.ServiceForm;
import com.ibm.tenx.ui.form.field.Field;

/**
 * Service form that shows node-type attributes with a server-type picker and clears the request
 * value.
 */
public class LegacyServiceForm
        extends ServiceForm {

    public LegacyServiceForm(EntityDefinition entityDefn, OperationDefinition opDefn, Entity entity, String url, MediaType mediaType) {
        super(entityDefn, opDefn, entity, url, mediaType);
    }

    /**
     * Replaces the base behaviour and always sets the request value to null.
     */
    protected void updateRequest() {
        getRequest().setValue(null);
    }

    /**
     * Создает поле ввода для указанного атрибута. Для атрибутов типа узла
     * используется {@link ServerTypeField}.
     *
     * @param attribute Атрибут, для которого создается поле.
     * @return Созданное поле.
     */
    @Override
    public Field<?> createField(Attribute attribute) {
        // Compared by identity with the generated node-type definition; any other attribute type
        // gets the default field.
        if (attribute.getType() == NodeType.DEFINITION) {
            return new ServerTypeField(attribute);
        }

        return super.createField(attribute);
    }
}
