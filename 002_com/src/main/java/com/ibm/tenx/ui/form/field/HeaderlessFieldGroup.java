package com.ibm.tenx.ui.form.field;

import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.misc.Orientation;

/**
 * A field group without a header (so it cannot be collapsed).
 */
public class HeaderlessFieldGroup extends FieldGroup
{
    private static final long serialVersionUID = 1L;

    /**
     * @param orientation Where the fields' labels go: HORIZONTAL to their left, VERTICAL above.
     * @param columns Fields per row.
     * @param fields Fields (or components) added at once.
     */
    public HeaderlessFieldGroup(Orientation orientation, int columns, Component... fields)
    {
        // No header is passed. FieldGroup takes columns before orientation, which is the reverse
        // of this constructor's order.
        super(null, columns, orientation);
        // Without a header there is nothing to collapse the group with.
        setCollapsable(false);
        addStyle(HeaderlessFieldGroup.class.getSimpleName());
        for (Component field : fields)
        {
            addField(field);
        }
    }
}
