/*
 * Gives a boolean field the shared enable/disable look: a style class, Enabled/Disabled labels,
 * horizontal radio buttons, and no description or fixed width.
 */
package com.ibm.cc.util;

import com.ibm.cc.i18n.Messages;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.form.field.BooleanField;
import com.ibm.tenx.ui.misc.Orientation;

public class FieldUtil {

    private FieldUtil() {
    }

    public static void customizeEnableButton(BooleanField button) {
        button.addStyle("CC_ENABLE_DISABLE");
        button.setDisplayValues(UIMessages.ENABLED, Messages.DISABLED);
        button.setRadioButtonPanelOrientation(Orientation.HORIZONTAL);
        button.setDescription(null);
        button.setWidth(null);
    }
}
