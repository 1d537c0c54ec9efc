/*
 * Starts a server component only while its server has an active event processor that is not down.
 * Starting just marks the component as start-requested and stamps a new modification date.
 */
package com.ibm.cc.action.servercomponent.impl;

import com.ibm.cc.action.servercomponent.impl.generated.StartComponentSupport;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerComponent;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;

import java.util.Date;

public class StartComponentActionImpl extends StartComponentSupport {
	
	@Override
	protected void validateInput(ServerComponent serverComponent) throws ValidationException {
		// The inherited input check runs first, so its failures are reported before the
		// event-processor rule.
		super.validateInput(serverComponent);

		Server s = serverComponent.getServer();
		// A missing processor and a down processor both fall to the else branch and reject the
		// start.
		if (s.getActiveEventProcessor() != null && s.getActiveEventProcessor().isStatusDown() == false){
			// Event processor is running, the component may be started
		}
		else{
			throw new ValidationException(Messages.THIS_COMPONENT_CANNOT_BE_STARTED_AT_THIS_TIME_BECAUSE_EP_IS_NOT_RUNNING);
		}
	}
    
    @Override
    protected void startComponent(ServerComponent serverComponent) throws BaseException {
        // This only records the request; the support template saves and commits it afterwards.
        serverComponent.setStartRequested();
        serverComponent.setModificationDate(new Date());
    }
}
