package com.ibm.tenx.app.admin.user.ui.user;

import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.ui.InlineStyle;
import com.ibm.tenx.ui.TextBox;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormData;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.StringField;

public class ForgetPasswordForm extends Form {
  private StringField userID;

  public ForgetPasswordForm() {
    super(FormStyle.PLAIN, Actions.NONE);
    addGroup(null, 1);
    userID = new StringField(null, true, 30, StringField.EditorType.TEXT_BOX);
    userID.setPlaceholder("Enter your user ID");
    userID.setWidth(316);
    userID.setHeight(40);
    userID.setMarginLeft(100);
    userID.setMarginTop(10);
    TextBox textBox = (TextBox) userID.getEditor();
    textBox.setStyle(new InlineStyle("font-size:16px"));
    addField("userID", userID);

    setMode(FormMode.EDIT);
  }

  public StringField getUserID() {
    return userID;
  }

  /**
   * An unknown user ID passes as a known one does, so the reply does not tell which IDs exist;
   * the page mails only a user it finds.
   */
  @Override
  public void validate(FormData data) throws ValidationException {
    super.validate(data);
  }

}
