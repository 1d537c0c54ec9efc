/*
 * Builds a single-select field for a node type. The label, required flag and name come from the
 * given attribute. The choices are loaded once, during construction, by a database query. Node
 * types described as "Unknown" or whose ID is in a fixed exclusion list are left out, and the
 * remaining types are sorted by description.
 */
package com.ibm.cc.svc.util;

import com.ibm.cc.model.NodeType;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.SingleSelectField;

import java.util.ArrayList;
import java.util.List;

/**
 * Поле выбора типа сервера из списка типов узлов.
 */
public class ServerTypeField extends SingleSelectField<NodeType> {

    public ServerTypeField(Attribute attribute) {
        super(attribute.getLabel(), attribute.isRequired());
        setName(attribute.getName());

        // Идентификаторы типов, не попадающих в список.
        List<Integer> excludeList = new ArrayList<Integer>();
        // These IDs are combined with isNotIn in the query below; an ID listed here never appears
        // as a choice.
        excludeList.add(0);
        excludeList.add(98);
        excludeList.add(99);
        excludeList.add(66);
        // The query runs inside the constructor, so the choices reflect the table at the moment
        // the field is created and are not refreshed later.
        ObjectQuery<NodeType> query = NodeType.select().where(NodeType.DESCRIPTION.isNotEqualTo("Unknown").and(NodeType.ID.isNotIn(excludeList))).orderBy(NodeType.DESCRIPTION);
        for (NodeType nodeType : query.execute()) {
            addItem(nodeType);
        }

        // The field is switched to edit mode only after every item has been added.
        setMode(FormMode.EDIT);
    }
}
