package com.ibm.tenx.ui.gwt.shared.service;

/**
 * An error reported to the browser in answer to an RPC call. The type tells the client what to do:
 * 1 = the page (or session) is gone, 2 = the user interface is out of sync with the server, 3 = a
 * system error. authenticated tells whether the session still has a signed-in page.
 */
public class ServiceException extends Exception
{
    public static final int TYPE_PAGE_NOT_FOUND = 1;
    public static final int TYPE_OUT_OF_SYNC = 2;
    public static final int TYPE_SYSTEM_ERROR = 3;

    private String _error;
    private String _description;
    private int _type;
    private boolean _authenticated;

    public ServiceException(String error, String description, int type, boolean authenticated)
    {
        // The message joins both parts with ": ", e.g. "Timeout: no reply"; a null part shows as
        // "null".
        super(error + ": " + description);
        _error = error;
        _description = description;
        _type = type;
        _authenticated = authenticated;
    }

    public String getError()
    {
        return _error;
    }

    public String getDescription()
    {
        return _description;
    }

    public int getType()
    {
        return _type;
    }

    /**
     * The name of this exception's type: PAGE_NOT_FOUND, OUT_OF_SYNC or SYSTEM_ERROR.
     *
     * @return The type name.
     */
    public String getTypeName()
    {
        switch (_type)
        {
            case TYPE_PAGE_NOT_FOUND:
                return "PAGE_NOT_FOUND";
            case TYPE_OUT_OF_SYNC:
                return "OUT_OF_SYNC";
            // Every type other than 1 or 2 is named SYSTEM_ERROR, including 3 and unknown values
            // such as 0.
            default:
                return "SYSTEM_ERROR";
        }
    }

    public boolean isAuthenticated()
    {
        return _authenticated;
    }
}
