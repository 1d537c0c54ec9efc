/*
 * Builds a list-box picker over all data visibility groups, loaded from the database sorted by
 * name, with a fixed label and the given attribute's description.
 */
package com.ibm.cc.ui.rule;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.ui.form.field.SingleSelectField;

public class RuleDvgField extends SingleSelectField<DataVisibilityGroup> {

  private static final long serialVersionUID = 1L;

  public RuleDvgField(Attribute attr) {
    // A DVG-restricted current user must pick a group and sees a fixed prompt as placeholder.
    // Other users follow the attribute's required flag and placeholder.
    super(
        Messages.DVG,
        ControlCenterUser.currentUser().isDvgRestricted() ? true : attr.isRequired(),
        EditorType.LIST_BOX);
    setDescription(attr.getDescription());
    if (ControlCenterUser.currentUser().isDvgRestricted()) {
      setPlaceholder(Messages.SELECT_A_DATA_VISIBILITY_GROUP);
    } else {
      setPlaceholder(attr.getPlaceholder());
    }
    setItems(DataVisibilityGroup.select().orderBy(DataVisibilityGroup.NAME).execute());

  }

}
