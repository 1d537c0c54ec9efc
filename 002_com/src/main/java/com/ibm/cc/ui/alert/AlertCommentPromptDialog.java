/*
 * Checks a non-null entered value as a comment, then runs the standard prompt validation.
 */
package com.ibm.cc.ui.alert;

import com.ibm.cc.util.ValidateUtil;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.window.PromptDialog;

public class AlertCommentPromptDialog
  extends PromptDialog
{
  public AlertCommentPromptDialog(Object title, Field<?>... prompts)
  {
    super(title, prompts);
  }
  
  @Override
  protected void validate()
    throws ValidationException
  {
    // A null value skips the comment check and is left to the base validation.
    if (null != getValue())
    {
      ValidateUtil.validateComment(getValue().toString());
    }
    super.validate();
  }
}
