package com.ibm.cc.util;

import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.tenx.ui.form.field.SingleSelectField;

import java.util.List;

/**
 * Helpers for the data visibility group selectors of the rule and SLC pages.
 */
public class DVGUtil
{
    private DVGUtil()
    {
    }

    /**
     * Reloads the selector's items with the data visibility groups the current user can see, by
     * name. The selected group stays selected while it is still listed; a null selector is left
     * alone.
     */
    public static void refreshDvgSelectBox(SingleSelectField<DataVisibilityGroup> box)
    {
        if (box == null)
        {
            return;
        }
        // Read before the items are removed.
        DataVisibilityGroup selected = box.getValue();
        // The query's results are listed as returned, ordered by name.
        List<DataVisibilityGroup> dvgs = DataVisibilityGroup.select().orderBy(DataVisibilityGroup.NAME).execute();
        box.removeAllItems();
        for (DataVisibilityGroup dvg : dvgs)
        {
            box.addItem(dvg, dvg.getName());
        }
        // Found with equals, so a group that is no longer listed leaves the selector empty rather
        // than showing a stale value.
        box.setValue((selected != null && dvgs.contains(selected)) ? selected : null);
    }
}
