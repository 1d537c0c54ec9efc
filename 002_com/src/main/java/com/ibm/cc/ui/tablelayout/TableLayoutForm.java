/*
 * Entity form for a TableLayout record that shows the column list, template name and user id
 * fields, in that order, under one general group.
 */
package com.ibm.cc.ui.tablelayout;

import com.ibm.cc.model.TableLayout;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

public class TableLayoutForm extends EntityForm {
    /**
     * Constructor
     */
    public TableLayoutForm() {
        super(TableLayout.DEFINITION);

        addGroup(CoreMessages.GENERAL);
        addField(TableLayout.COLUMNS_LIST);
        addField(TableLayout.TEMPLATE_NAME);
        addField(TableLayout.USER_ID);

    }

}
