/*
 * Spreads servers across event processors and reports how many were moved. Processors are the
 * servers whose node type ID is 0. create counts the servers pinned to each processor, then gives
 * every other server, in sorted order, to the processor that currently has the fewest, which
 * getLeastBusyProcessor picks. With fewer than two processors nothing moves and the count is 0.
 * validateInput accepts only JSON or XML, and create writes the count in the first requested media
 * type.
 */
package com.ibm.cc.svc.controller.impl;

import com.ibm.cc.action.server.AssignProcessorAction;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Server;
import com.ibm.cc.svc.controller.impl.generated.RebalanceServersSupport;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.http.MediaType;
import com.ibm.saas.core.util.ObjectUtil;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.svc.ServiceResponse;
import com.ibm.saas.core.json.JSONObject;
import com.ibm.saas.core.xml.XMLDocument;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RebalanceServersServiceImpl extends RebalanceServersSupport
{

    @Override
    protected void validateInput() throws ValidationException
    {
        // Only the first requested media type is checked, which is the same one create uses when
        // it formats the reply.
        switch(getRequestedMediaTypes().get(0))
        {
            case JSON:
            case XML:
            {
                break;
            }
            default:
            {
                throw new ValidationException("Unsupported media type: " + getRequestedMediaTypes().get(0).getType());
            }
        }
    }

    @Override
    protected ServiceResponse create() throws BaseException
    {
        Expression isProcessor = Server.TYPE.append(NodeType.ID).isEqualTo(0);

        ObjectQuery<Server> query = Server.select().where(isProcessor);
        // Both filters are turned off so that neither the default expression nor the caller's
        // row-level security narrows the set of processors.
        query.setApplyDefaultExpression(false);
        query.setApplyRowLevelSecurity(false);

        List<Server> processors = query.execute();

        int serversReassigned = 0;
        Map<Server,Integer> countsByProcessor = new HashMap<Server,Integer>();

        // With zero or one processor there is nothing to balance, so serversReassigned stays 0 and
        // only the reply is built.
        if (processors.size() > 1)
        {
            for (Server eventProcessor : processors)
            {
                // Each processor starts at zero so that one with no servers can still be chosen
                // first.
                countsByProcessor.put(eventProcessor, 0);
            }

            ObjectQuery<Server> serverQuery = Server.select();
            // Only row-level security is turned off here. Unlike the processor query, the default
            // expression still applies.
            serverQuery.setApplyRowLevelSecurity(false);
            List<Server> servers = serverQuery.execute();

            List<Server> serversToReassign = new ArrayList<Server>();

            for (Server server : servers)
            {
                Server eventProcessor = server.getAssignedEventProcessor();

                // A server keeps its processor only if it has one, that processor is among those
                // loaded, and its policy pins it. Every other server goes back into the pool to be
                // placed again.
                if (eventProcessor != null && countsByProcessor.containsKey(eventProcessor) && server.isMonitoredSvrReassignPolicyPinthisservertothecurrentlyassignedeventprocessor())
                {
                    Integer count = countsByProcessor.get(eventProcessor);
                    countsByProcessor.put(eventProcessor, count + 1);
                }
                else
                {
                    serversToReassign.add(server);
                }
            }

            // Sorting makes the placement order follow Server's natural ordering, so the same data
            // always yields the same assignment.
            Collections.sort(serversToReassign);

            AssignProcessorAction assignAction = AssignProcessorAction.FACTORY.newInstance();

            while (!serversToReassign.isEmpty())
            {
                Server server = serversToReassign.remove(0);

                Server eventProcessor = getLeastBusyProcessor(countsByProcessor);

                // A server that is already on the chosen processor is left alone and is not
                // counted as reassigned.
                if ( !ObjectUtil.equals(eventProcessor, server.getAssignedEventProcessor()) )
                {
                    assignAction.assignProcessor(server, eventProcessor, false);
                    serversReassigned++;
                }

                // The chosen processor's load rises in either case so the next pick sees it.
                // Example: with counts A=2 and B=0 and three servers to place, the first two go to
                // B, and the third goes to whichever of A and B sorts first, since both are then
                // at 2.
                countsByProcessor.put(eventProcessor, countsByProcessor.get(eventProcessor) + 1);
            }
        }

        switch(getRequestedMediaTypes().get(0))
        {
            case JSON:
            {
                JSONObject obj = new JSONObject();
                obj.setValue("numServersReassigned", serversReassigned);
                return new ServiceResponse(obj.toCompactString());
            }
            case XML:
            {
                XMLDocument doc = new XMLDocument();
                doc.getRoot().setValue("numServersReassigned", serversReassigned);
                return new ServiceResponse(doc.toXML());
            }
            default:
            {
                throw new BaseRuntimeException();
            }
        }
    }

    /**
     * Scans the processors in sorted order and keeps the first one with the lowest count. A tie
     * never replaces the current pick, because only a strictly smaller count does. An empty map
     * returns null.
     */
    private static Server getLeastBusyProcessor(Map<Server,Integer> countsByProcessor)
    {
        Server leastBusyProcessor = null;
        int leastBusyProcessorCount = Integer.MAX_VALUE;
        List<Server> eventProcessors = new ArrayList<Server>(countsByProcessor.keySet());
        // Sorting the keys removes any dependence on HashMap iteration order when counts tie.
        Collections.sort(eventProcessors);

        for (Server eventProcessor : eventProcessors)
        {
            if (countsByProcessor.get(eventProcessor) < leastBusyProcessorCount)
            {
                leastBusyProcessor = eventProcessor;
                leastBusyProcessorCount = countsByProcessor.get(eventProcessor);
            }
        }

        return leastBusyProcessor;
    }
}
