/*
 * Pauses monitoring for a server group by running the server-level pause action, uncommitted, on
 * each selected server. A validation failure on one server is swallowed, so the remaining servers
 * are still paused. For the group named ZZZZJAVA_CONSOLE_REDIRECT (any case), when its filter
 * holds "server1", only the filter's servers are used; every other group uses all its servers.
 */
package com.ibm.cc.action.servergroup.impl;

import com.ibm.cc.action.server.PauseMonitoringAction;
import com.ibm.cc.action.servergroup.impl.generated.PauseMonitoringSupport;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;

import java.util.Map;

public class PauseMonitoringActionImpl extends PauseMonitoringSupport {
	
	@Override
	protected void pauseMonitoring(ServerGroup serverGroup) throws BaseException {
		PauseMonitoringAction pauseAction = PauseMonitoringAction.FACTORY.newInstance();

		// For the console redirect group only the servers listed in the filter ("server1", "server2", ...) are paused
		Map<String,Object> redirectionFilter =serverGroup.get_pauseResumeFilter();
		if(redirectionFilter != null && redirectionFilter.containsKey("server1") && serverGroup.getName().equalsIgnoreCase("ZZZZJAVA_CONSOLE_REDIRECT")){
			
			if(redirectionFilter.size()>0){
				// Keys run from server1 to serverN, where N is the map size; for example, a
				// three-entry map checks server1 to server3, and an absent key gives null and is
				// skipped.
				for(int i =1; i<=redirectionFilter.size(); i++){
					Server server3=(Server) redirectionFilter.get("server"+i);
					if(server3!=null){
						try { 
							Server ser = null;
							// The server is fetched again by name and initialized before pausing,
							// and names not found are skipped.
							ser=Server.findByName(server3.getName());
							if (ser != null){
								Server.completeServerInitialization(ser);
								 pauseAction.pauseMonitoring(ser, false);
							}
						} catch (ValidationException e) { }
					}
				}
				
			}
			
			
		}
		
		else{
		for (Server server : serverGroup.getServers()) {
				try { 
					pauseAction.pauseMonitoring(server, false);
				} catch (ValidationException e) { }
			}
		}
	}
}
