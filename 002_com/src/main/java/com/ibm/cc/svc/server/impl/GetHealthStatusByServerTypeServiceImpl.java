/*
 * Builds a JSON health summary of servers and their components. Servers are counted per type and
 * status, and each status is folded into an active, inactive or warning count. For each type, its
 * non-excluded components are counted the same way, with one entry per component type. The
 * package-level read is shared by the all-servers and single-server services, which pass their own
 * root name. The form fills {serverTypeId} in the URL from the type's key.
 */
package com.ibm.cc.svc.server.impl;

import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerComponent;
import com.ibm.cc.svc.LegacyServiceResponse;
import com.ibm.cc.svc.server.impl.generated.GetHealthStatusByServerTypeSupport;
import com.ibm.cc.svc.util.LegacyServiceForm;
import com.ibm.cc.svc.util.ServiceUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.http.MediaType;
import com.ibm.saas.core.json.JSONArray;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.core.json.JSONObject;
import com.ibm.tenx.db.Aggregation;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.GroupByQuery;
import com.ibm.tenx.db.GroupByResult;
import com.ibm.saas.db.doc.Aggregation.Function;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.OperationDefinition;
import com.ibm.tenx.db.svc.ServiceResponse;
import com.ibm.tenx.db.ui.EntityValues;
import com.ibm.tenx.db.ui.ServiceForm;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetHealthStatusByServerTypeServiceImpl
    extends GetHealthStatusByServerTypeSupport
{

    @Override
    protected ServiceResponse read(NodeType input)
        throws BaseException
    {

        // Only JSON is offered; the requested media types are checked before any query runs.
        ServiceUtil.assertRequestedMediaType(getRequestedMediaTypes(), MediaType.JSON);
        return read(input, null, "healthStatusByServerType");
    }

    /**
     * A null serverType means all types, and inputServer is then ignored. A non-null serverType
     * returns one object, optionally narrowed to inputServer. rootName is the key the result is
     * stored under.
     */
    ServiceResponse read(NodeType serverType, Server inputServer, String rootName)
        throws BaseException
    {
        if (serverType != null)
        {
            // Types whose id is among the system node type ids are refused; a null type skips this
            // check.
            List<Integer> ccIds = NodeType.getSystemNodeTypeIds();
            if (ccIds.contains(serverType.getId()))
            {
                throw new ValidationException("Invalid server type");
            }
        }

        // Grouping by type and status yields one result row per pair, each carrying the number of
        // servers in it.
        GroupByQuery<Server> query = new GroupByQuery<Server>(
                Server.DEFINITION,
                new Attribute[]
                {
                    Server.TYPE,
                    Server.STATUS
                });
        // Without a type no where clause is set, so every server is counted.
        if (serverType != null)
        {
            if (inputServer != null)
            {
                query.setWhere(Server.TYPE.isEqualTo(serverType)
                        .and(Server.ID.isEqualTo(inputServer.getId())));
            }
            else
            {
                query.setWhere(Server.TYPE.isEqualTo(serverType));
            }
        }
        List<GroupByResult>  results = query.execute(Function.COUNT, null);

        JSONObject data = new JSONObject();

        JSONArray array = new JSONArray();

        // Result rows are regrouped by type; types then come out in HashMap iteration order, not
        // query order.
        Map<NodeType, List<GroupByResult>> statsByServerType =
                new HashMap<NodeType, List<GroupByResult>>();

        for (GroupByResult result : results)
        {
            NodeType aServerType = (NodeType) result.getValue(Server.TYPE);
            List<GroupByResult> stats = statsByServerType.get(aServerType);
            if (stats == null)
            {
                stats = new ArrayList<GroupByResult>();
                statsByServerType.put(aServerType, stats);
            }
            stats.add(result);
        }
        // totalItems counts the distinct types that have at least one server, not the number of
        // servers.
        data.setValue("totalItems", statsByServerType.size());

        for (NodeType aServerType : statsByServerType.keySet())
        {
            int up = 0;
            int down = 0;
            int warning = 0;
            List<GroupByResult> stats = statsByServerType.get(aServerType);
            for (GroupByResult stat : stats)
            {
                // A status that parses to null is counted as UNKNOWN, which falls into the warning
                // bucket.
                com.ibm.cc.model.generated.Server.Status status = Server.parseStatus((String) stat.getValue(Server.STATUS));
                if (status == null)
                {
                    status = com.ibm.cc.model.generated.Server.Status.UNKNOWN;
                }
                // Example: READY 3, ACTIVE__STARTED 2, DOWN 1 and any other status 4 give
                // activeNum "5", inactiveNum "1" and warningNum "4".
                switch (status)
                {
                    case ACTIVE__STARTED:
                    case READY:
                        up += stat.getCount().intValue();
                        break;
                    case DOWN:
                        down += stat.getCount().intValue();
                        break;
                    default:
                        warning += stat.getCount().intValue();
                        break;
                }
            }
            JSONObject obj = new JSONObject();
            obj.setValue("typeName", aServerType.getDescription());

            // All counts and ids are written as strings, not numbers.
            obj.setValue("serverType", "" + aServerType.getId());
            obj.setValue("isEmpty", "false");

            JSONArray serverData = new JSONArray();
            JSONObject serverStats = new JSONObject();

            serverStats.setValue("isEmpty", "false");
            // The first serverData entry holds the server-level counts under catName "Node";
            // component-type entries are appended after it.
            serverStats.setValue("catName", "Node");

            serverStats.setValue("warningNum", "" + warning);

            serverStats.setValue("inactiveNum", "" + down);

            serverStats.setValue("activeNum", "" + up);

            serverData.add(serverStats);


            // The component filter follows the component's server to its type. It is not narrowed
            // by inputServer, so the counts cover every non-excluded component on servers of this
            // type.
            Expression isThisServerType =
                    ServerComponent.SERVER.append(Server.TYPE).isEqualTo(aServerType);
            Expression isNotExcluded =  ServerComponent.EXCLUDED.isFalse();

            GroupByQuery<ServerComponent> componentQuery =
                    new GroupByQuery<ServerComponent>(
                            ServerComponent.DEFINITION,
                            new Attribute[]
                            {
                                ServerComponent.TYPE,
                                ServerComponent.STATUS
                            });

            componentQuery.setWhere(isThisServerType.and(isNotExcluded));
            // A single COUNT aggregation with no attribute gives the number of components per
            // component-type and status pair.
            List<GroupByResult>  componentStats = componentQuery.execute(
                    new Aggregation[]
                    {
                        new Aggregation(Function.COUNT, null)
                    });

            // With no components, serverData holds only the "Node" entry.
            if (!componentStats.isEmpty())
            {
                Map<String, List<GroupByResult>> statsByComponentType =
                        new HashMap<String, List<GroupByResult>>();

                for (GroupByResult componentStat : componentStats)
                {

                    String type = (String) componentStat.getValue(ServerComponent.TYPE);

                    List<GroupByResult> typeResults = statsByComponentType.get(type);
                    if (typeResults == null)
                    {
                        typeResults = new ArrayList<GroupByResult>();
                        statsByComponentType.put(type, typeResults);
                    }
                    typeResults.add(componentStat);
                }

                for (String componentType : statsByComponentType.keySet())
                {
                    List<GroupByResult> componentStatsList =
                            statsByComponentType.get(componentType);
                    int componentUp = 0;
                    int componentDown = 0;
                    int componentWarning = 0;

                    for (GroupByResult componentStatsElement : componentStatsList)
                    {
                        com.ibm.cc.model.generated.ServerComponent.Status status =
                                ServerComponent.parseStatus(
                                (String) componentStatsElement.getValue(ServerComponent.STATUS));
                        if (status == null)
                        {
                            status = com.ibm.cc.model.generated.ServerComponent.Status.UNKNOWN;
                        }
                        // ACTIVE and STARTED count as up and DOWN as inactive; every other status,
                        // including UNKNOWN, counts as warning.
                        switch (status)
                        {
                            case ACTIVE:
                            case STARTED:
                                componentUp += componentStatsElement.getCount().intValue();
                                break;
                            case DOWN:
                                componentDown += componentStatsElement.getCount().intValue();
                                break;
                            default:
                                componentWarning += componentStatsElement.getCount().intValue();
                                break;
                        }
                    }
                    JSONObject componentStatsObj = new JSONObject();
                    componentStatsObj.setValue("isEmpty", "false");
                    componentStatsObj.setValue("catName", componentType);

                    componentStatsObj.setValue("warningNum", "" + componentWarning);
                    componentStatsObj.setValue("inactiveNum", "" + componentDown);
                    componentStatsObj.setValue("activeNum", "" + componentUp);
                    serverData.add(componentStatsObj);
                }
            }

            obj.setValue("serverData", serverData);

            array.add(obj);
        }
        // For all types the array goes out as is. For one type, the where clause leaves at most
        // one entry, so that entry is unwrapped. An empty array is kept when no server matched.
        if (serverType == null)
        {
            data.setValue(rootName, array);
        }
        else
        {
            if (!array.isEmpty())
            {
                data.setValue(rootName, array.get(0));
            }
            else
            {
                data.setValue(rootName, array);
            }
        }

        return new LegacyServiceResponse(data);
    }

    @Override
    public ServiceForm createForm(
            EntityDefinition entityDefn, OperationDefinition opDefn,
            Entity entity, String uri, MediaType mediaType)
    {
        return new MyForm(entityDefn, opDefn, entity, uri, mediaType);
    }

    private static final class MyForm
        extends LegacyServiceForm
    {

        public MyForm(
                EntityDefinition entityDefn, OperationDefinition opDefn,
                Entity entity, String uri, MediaType mediaType)
        {
            super(entityDefn, opDefn, entity, uri, mediaType);
        }

        /**
         * Fills {serverTypeId} with the key of the first EntityValues input; with none, the URL
         * keeps the placeholder.
         */
        protected void updateURL(URL context)
        {
            Map<Attribute, Object> inputValues = getInputValues();
            String url = getOperationDefinition().getURL(context).toExternalForm();
            for (Attribute input : inputValues.keySet())
            {
                Object value = inputValues.get(input);
                if (value instanceof EntityValues)
                {
                    url = StringUtil.replace(url, "{serverTypeId}",
                            ((EntityValues) value).getKey());
                    break;
                }
            }
            getURL().setValue(url);
        }

    }

}
