/*
 * Looks up a data visibility group or a server by name. The argument is converted to a string
 * first, and a miss throws NoSuchObjectException, so callers get either a non-null result or an
 * exception.
 */
package com.ibm.cc.svc.util;

import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Server;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.db.NoSuchObjectException;

public class ParameterUtil {

    /**
     * Private, so the class serves only as a holder for its static lookups.
     */
    private ParameterUtil() {
    }

    public static DataVisibilityGroup getDvg(Object dvgName) throws NoSuchObjectException {
        DataVisibilityGroup dvg = DataVisibilityGroup.findByName(StringUtil.toString(dvgName));
        if (dvg == null) {
            // The exception carries the caller's original argument, not the converted string.
            throw new NoSuchObjectException(DataVisibilityGroup.class, dvgName);
        }

        return dvg;
    }

    public static Server getServer(Object serverName) throws NoSuchObjectException {
        Server server = Server.findByName(StringUtil.toString(serverName));
        if (server == null) {
            throw new NoSuchObjectException(Server.class, serverName);
        }

        return server;
    }
}
