package com.ibm.tenx.ws;

import com.ibm.saas.core.exception.BaseException;

import javax.servlet.http.HttpServletResponse;

/**
 * A web service request failed; carries the HTTP status to answer with (the error code) and the
 * reason, if any.
 */
public class WebServiceException
    extends BaseException
{
    private static final long serialVersionUID = 1L;

    public WebServiceException(int status)
    {
        this(status, null, null);
    }

    public WebServiceException(int status, Object reason)
    {
        this(status, reason, null);
    }

    public WebServiceException(int status, Object reason, Throwable cause)
    {
        super(reason, cause);
        // The status is stored as the platform error code; getStatus reads it back.
        setErrorCode(status);
    }

    /**
     * Wraps a failure: the status is the cause's error code if it is a platform exception (400
     * unless set), else 500.
     */
    public WebServiceException(Throwable cause)
    {
        // A BaseException keeps its own error code as the status; any other throwable answers 500.
        this(cause instanceof BaseException ? ((BaseException)cause).getErrorCode()
            : HttpServletResponse.SC_INTERNAL_SERVER_ERROR, null, cause);
    }

    /**
     * @return the HTTP status of the response
     */
    public int getStatus()
    {
        return getErrorCode();
    }
}
