package com.ibm.tenx.app.ui.form;

import com.ibm.tenx.app.AppMessages;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.metadata.AttributeDefinition;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.tab.Tab;
import com.ibm.tenx.ui.table.Table;

import java.util.List;

/**
 * The tab of a form listing the recorded changes of the entity shown: the records of the change
 * history entity (the one implementing db.ChangeHistory) whose "entityType" is the entity's type
 * id and whose "entityKey" is its key, one column per attribute of the record.
 */
public class ChangeHistoryTab
    extends Tab
{
    private static final long serialVersionUID = 1L;

    /** The attribute of a change record naming the type of the entity changed. */
    public static final String ENTITY_TYPE = "entityType";

    /** The attribute of a change record holding the key of the entity changed. */
    public static final String ENTITY_KEY = "entityKey";

    public ChangeHistoryTab()
    {
        super(AppMessages.CHANGE_HISTORY);
    }

    /**
     * @return true if changes are recorded (an entity implements db.ChangeHistory)
     */
    public static boolean isChangeHistoryRecorded()
    {
        // A null change history type means no entity records changes.
        return EntityDefinition.getChangeHistoryType() != null;
    }

    @Override
    protected Component createContent()
    {
        Table table = new Table();
        EntityDefinition historyType = EntityDefinition.getChangeHistoryType();
        Entity entity = (Entity)getForm().getData();
        // An empty table is returned when there is no history type, no entity shown, or the type
        // lacks either attribute the query filters on.
        if (historyType == null || entity == null || !historyType.declaresAttribute(ENTITY_TYPE) || !historyType.declaresAttribute(ENTITY_KEY))
        {
            return table;
        }
        for (AttributeDefinition attribute : historyType.getAttributes())
        {
            // Collection and key attributes get no column.
            if (!attribute.isCollection() && !attribute.isPartOfKey())
            {
                table.addColumn(attribute.getName(), attribute.getColumnLabel());
            }
        }
        @SuppressWarnings("unchecked")
        ObjectQuery<Entity> query = (ObjectQuery<Entity>)historyType.select();
        // Both the type id and the key are matched, because keys of entities of different types
        // can coincide.
        query.where(historyType.getAttribute(ENTITY_TYPE).isEqualTo(entity.getDefinition().getId())
            .and(historyType.getAttribute(ENTITY_KEY).isEqualTo(entity.getKey())));
        List<Entity> records = query.execute();
        table.setRows(records);
        return table;
    }
}
