/*
 * Validates and carries out process deletion on top of DeleteProcessSupport. The generic input
 * checks run first. Then the process must allow deletion, and its server's active event processor
 * must exist and be neither down nor overdue on check-in.
 */
package com.ibm.cc.svc.process.impl;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.generated.ClusterEvent;
import com.ibm.cc.svc.process.impl.generated.DeleteProcessSupport;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;

/**
 * Implementation of <code>DeleteProcessService</code>.
 */
public class DeleteProcessServiceImpl extends DeleteProcessSupport {

	@Override
	protected void validateInput(com.ibm.cc.model.Process process) throws ValidationException {
		super.validateInput(process);
		if (!process.canDelete()) {
			throw new ValidationException(
					Messages.THIS_TYPE_OF_PROCESS_CANNOT_BE_DELETED);
		}
		// Deletion is carried out by the event processor, so it must be running.
		if (process.getServer().getActiveEventProcessor() == null
				|| process.getServer().getActiveEventProcessor()
						.isDownOrCheckinOverdue()) {
			throw new ValidationException(
					Messages.THIS_PROCESS_CANNOT_BE_DELETED_AT_THIS_TIME_BECAUSE_EP_IS_NOT_RUNNING);
		}
	}

	@Override
	protected void delete(com.ibm.cc.model.Process process) throws BaseException {
		// The only step here is posting a DELETE_PROCESS cluster event for the process.
		com.ibm.cc.model.ClusterEvent.notifyEvent(process, ClusterEvent.Type.DELETE_PROCESS);
	}

}
