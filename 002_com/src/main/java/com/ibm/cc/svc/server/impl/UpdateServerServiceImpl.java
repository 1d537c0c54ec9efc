/*
 * Validates and applies an edit to a server. validateInput guards one transition: a type-0 server
 * moving from accepting newly added servers, or having no policy, to not accepting them. That
 * change is refused unless another type-0 server still accepts. update then copies the six new
 * values onto a refetched copy of the server.
 */
package com.ibm.cc.svc.server.impl;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Server;
import com.ibm.cc.svc.server.impl.generated.UpdateServerSupport;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;

import java.util.List;

public class UpdateServerServiceImpl
        extends UpdateServerSupport {


    @Override
    protected void validateInput(Server origServer, Object origVersionStamp,
                                 java.lang.String newDisplayName,
                                 java.lang.String newDescription,
                                 java.lang.String newServerAssignmentPolicy,
                                 java.lang.String newServerFailoverPolicy,
                                 java.lang.String newServerReassignmentPolicy,
                                 java.lang.String newMonitoredSvrReassignPolicy)
            throws com.ibm.saas.core.exception.ValidationException {

        // Where the server was changed from one that automatically accepted
        // assigned servers to one that does not automatically accept assigned
        // servers, we need to verify that there is at least one other Event
        // Processor willing to accept assigned servers.
        if (origServer.getType().getId().intValue() == 0) {
            // A null original policy is treated the same as ACCEPT_NEWLY_ADDED_SERVERS, both here
            // and for the other servers in the loop.
            com.ibm.cc.model.generated.Server.ServerAssignmentPolicy origPolicy = origServer.getServerAssignmentPolicyEnum();
            // Any new policy string that does not parse to DOES_NOT_ACCEPT_NEWLY_ADDED_SERVERS
            // skips the check entirely.
            if ((origPolicy == null || origPolicy == com.ibm.cc.model.generated.Server.ServerAssignmentPolicy.ACCEPT_NEWLY_ADDED_SERVERS)
                    && Server.parseServerAssignmentPolicy(newServerAssignmentPolicy)
                    == com.ibm.cc.model.generated.Server.ServerAssignmentPolicy.DOES_NOT_ACCEPT_NEWLY_ADDED_SERVERS) {
                // The list includes origServer itself, which the loop skips by equals.
                List<Server> eventProcessors
                        = Server.getServers(NodeType.findByKey(Integer.valueOf(0)));

                // Example: A is being changed, B does not accept and C has no policy, so the count
                // is 1 and the change passes. If C also does not accept, the count is 0 and the
                // change is refused.
                int numOthersAcceptingAutoAssignments = 0;
                for (Server eventProcessor: eventProcessors) {
                    if (!eventProcessor.equals(origServer)
                            && (eventProcessor.getServerAssignmentPolicyEnum() == null
                                || eventProcessor.getServerAssignmentPolicyEnum()
                                    == com.ibm.cc.model.generated.Server.ServerAssignmentPolicy.ACCEPT_NEWLY_ADDED_SERVERS)) {

                        ++numOthersAcceptingAutoAssignments;

                    }
                }

                if (numOthersAcceptingAutoAssignments == 0) {
                    throw new ValidationException(Messages.AT_LEAST_ONE_EP_MUST_BE_WILLING_TO_ACCEPT_AUTOMATICALLYASSIGNED_SERVERS);
                }
            }
        }

    }

    @Override
    protected void update(
            Server origServer,
            Object origVersionStamp,
            java.lang.String newDisplayName,
            java.lang.String newDescription,
            java.lang.String newServerAssignmentPolicy,
            java.lang.String newServerFailoverPolicy,
            java.lang.String newServerReassignmentPolicy,
            java.lang.String newMonitoredSvrReassignPolicy)
            throws BaseException {

        // The new values are set on the refetched instance rather than on origServer.
        Server refetchedServer = origServer.refetch(true);

        refetchedServer.setDisplayName(newDisplayName);
        refetchedServer.setDescription(newDescription);
        // The policies are stored as the raw strings received, the same strings validateInput
        // parsed.
        refetchedServer.setServerAssignmentPolicy(newServerAssignmentPolicy);
        refetchedServer.setServerFailoverPolicy(newServerFailoverPolicy);
        refetchedServer.setServerReassignmentPolicy(newServerReassignmentPolicy);
        refetchedServer.setMonitoredSvrReassignPolicy(newMonitoredSvrReassignPolicy);



    }

}
