/*
 * Reports health status for a single server by reusing the by-type report. The server's own type
 * is passed along with the server, so the query is narrowed to that server's id. The server is
 * named by its name, not its key, at both ends. Incoming "id" values are resolved with findByName,
 * and the form writes the server's name into the {id} URL placeholder.
 */
package com.ibm.cc.svc.server.impl;

import com.ibm.cc.model.Server;
import com.ibm.cc.svc.server.impl.generated.GetHealthStatusByServerIDSupport;
import com.ibm.cc.svc.util.LegacyServiceForm;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.http.MediaType;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.OperationDefinition;
import com.ibm.tenx.db.svc.ServiceResponse;
import com.ibm.tenx.db.ui.EntityValues;
import com.ibm.tenx.db.ui.ServiceForm;

import java.net.URL;
import java.util.Map;

public class GetHealthStatusByServerIDServiceImpl
    extends GetHealthStatusByServerIDSupport
{

    @Override
    protected ServiceResponse read(Server input)
        throws BaseException
    {
        // Because a type is passed, the response root "healthStatusByServer" holds a single object
        // when the server has rows, or an empty array otherwise. The by-type read also rejects
        // system node types with a ValidationException.
        return new GetHealthStatusByServerTypeServiceImpl().read(
                input.getType(), input, "healthStatusByServer");
    }

    @Override
    protected Object toValue(Entity parentEntity, Attribute attr, Object value)
        throws BaseException
    {
        // Only the "id" attribute is converted by server name; every other attribute uses the
        // inherited conversion.
        if (attr.getName().equals("id"))
        {
            return Server.findByName(StringUtil.toString(value));
        }
        return super.toValue(parentEntity, attr, value);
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
         * Starts from the operation's URL and fills {id} from the first input value that is an
         * EntityValues; with no such input the placeholder is left in the URL.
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
                    // The key held by the form values is turned back into a Server so that its
                    // name, rather than the key, goes into the URL.
                    Server server = Server.findByKey(
                            ((EntityValues) value).getKey());
                    url = StringUtil.replace(url, "{id}", server.getName());
                    // Only the first entity input is used; which one comes first depends on the
                    // map's iteration order.
                    break;
                }
            }
            getURL().setValue(url);
        }

    }

}
