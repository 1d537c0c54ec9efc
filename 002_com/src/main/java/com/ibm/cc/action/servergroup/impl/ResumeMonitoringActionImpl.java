/*
 * Resumes monitoring for a server group after checking that every server in it has an active event
 * processor that is neither down nor overdue to check in. The resume runs the server-level resume
 * action on each selected server, uncommitted and with the caller's fromPausePoint flag. A
 * validation failure on one server is swallowed so the others still resume. The group named
 * ZZZZJAVA_CONSOLE_REDIRECT (any case) with a filter holding "server1" resumes only the filter's
 * servers.
 */
package com.ibm.cc.action.servergroup.impl;

import com.ibm.cc.action.server.ResumeMonitoringAction;
import com.ibm.cc.action.servergroup.impl.generated.ResumeMonitoringSupport;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;

import java.util.Map;

public class ResumeMonitoringActionImpl extends ResumeMonitoringSupport {

	@Override
	protected void validateInput(ServerGroup serverGroup, boolean fromPausePoint) throws ValidationException {
		super.validateInput(serverGroup, fromPausePoint);
		
		// All group servers are checked even when only filtered servers will be resumed; the first
		// failing server aborts validation with a single message.
		for (Server s : serverGroup.getServers()) {
			if (s.getActiveEventProcessor() != null && s.getActiveEventProcessor().isDownOrCheckinOverdue() == false){
				// Event processor is running, nothing to report for this server
			}
			else{
				throw new ValidationException(Messages.ENSURE_ALL_EP_ARE_RUNNING_BEFORE_TRYING_TO_RESUME_MONITORING);
			}
		}
	}
    
    @Override
    protected void resumeMonitoring(ServerGroup serverGroup, boolean fromPausePoint) throws BaseException {
    	ResumeMonitoringAction resumeAction = ResumeMonitoringAction.FACTORY.newInstance();

		// For the console redirect group only the servers listed in the filter ("server1", "server2", ...) are resumed
		Map<String,Object> redirectionFilter =serverGroup.get_pauseResumeFilter();
		if(redirectionFilter!= null && redirectionFilter.containsKey("server1") && serverGroup.getName().equalsIgnoreCase("ZZZZJAVA_CONSOLE_REDIRECT")){
			
			if(redirectionFilter.size()>0){
				// Keys run from server1 to serverN, with N the map size; each entry is fetched
				// again by name and initialized, and names not found are skipped.
				for(int i =1; i<=redirectionFilter.size(); i++){
					Server server3=(Server) redirectionFilter.get("server"+i);
					if(server3!=null){
						try {
							Server ser = null;
							ser=Server.findByName(server3.getName());
							if (ser != null){
								Server.completeServerInitialization(ser);
								 resumeAction.resumeMonitoring(ser, fromPausePoint, false);
							}
						} catch (ValidationException e) { }
					}
				}
			}
		}else{
			for (Server server : serverGroup.getServers()) {
				try {
					resumeAction.resumeMonitoring(server, fromPausePoint, false);
				} catch (ValidationException e) { }
			}
		}
        
    }
}
