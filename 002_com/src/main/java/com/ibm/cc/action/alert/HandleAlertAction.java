/*
 * Contract for marking an Alert handled with an optional comment. FACTORY creates implementations
 * bound to the Alert definition, and commit decides whether to commit immediately.
 */
package com.ibm.cc.action.alert;

import com.ibm.cc.model.Alert;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.action.ActionFactory;

import java.io.Serializable;

public interface HandleAlertAction extends Serializable {
  static ActionFactory<HandleAlertAction> FACTORY = new ActionFactory<HandleAlertAction>(Alert.DEFINITION, HandleAlertAction.class);

  boolean handleAlert(Alert alertEntity, String comment, boolean commit) throws BaseException;
}
