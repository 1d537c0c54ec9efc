package com.ibm.cc.util;

/**
 * Messages reported to clients of the console's APIs (validation of posted definitions). Texts
 * are in the bundle com/ibm/cc/util/ClientMessage.properties, formatted with the parameters.
 */
public class ClientMessage extends Message
{
    /**
     * Fixed so that serialized messages stay readable across builds.
     */
    private static final long serialVersionUID = 1L;

    public ClientMessage(String key)
    {
        super(key);
    }

    public ClientMessage(String key, String param0)
    {
        super(key, param0);
    }

    public ClientMessage(String key, String[] params)
    {
        super(key, params);
    }

    /**
     * Parameters are passed on in the order given.
     */
    public ClientMessage(String key, String param0, String param1)
    {
        super(key, new String[] {param0, param1});
    }

    public ClientMessage(String key, String param0, String param1, String param2)
    {
        super(key, new String[] {param0, param1, param2});
    }

    public ClientMessage(String key, String param0, String param1, String param2, String param3)
    {
        super(key, new String[] {param0, param1, param2, param3});
    }

    /**
     * The class name doubles as the bundle name.
     */
    @Override
    public String getBaseName()
    {
        return ClientMessage.class.getName();
    }
}
