package com.ibm.tenx.ws;

/**
 * Marks an action initiator whose action can also be run as a web service (POST on the action's
 * URL of an entity).
 */
public interface WebServiceAction
{
}
