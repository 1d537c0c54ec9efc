/*
 * Contract for adding a comment to an Alert. FACTORY creates implementations bound to the Alert
 * definition, and the commit flag decides whether the change is committed at once.
 */
package com.ibm.cc.action.alert;

import com.ibm.cc.model.Alert;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.action.ActionFactory;

import java.io.Serializable;

public interface AddCommentAction extends Serializable {
  static ActionFactory<AddCommentAction> FACTORY = new ActionFactory<AddCommentAction>(Alert.DEFINITION, AddCommentAction.class);

  boolean addComment(Alert alert, String text, boolean commit) throws BaseException;
}
