package com.ibm.tenx.db.svc;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletResponse;

/**
 * The response of a custom (web) service: a text body and an HTTP status.
 */
public class ServiceResponse
{
    private final String _content;
    private Integer _status;
    private String _contentType;

    public ServiceResponse(String content)
    {
        _content = content;
        // The content type is guessed from the body. Text that starts with "<" after leading
        // whitespace is sent as XML, and anything else, null included, as JSON.
        _contentType = (content != null && content.trim().startsWith("<")) ? "application/xml" : "application/json";
    }

    public String getContent()
    {
        return _content;
    }

    /**
     * The HTTP status, or null if none was set.
     */
    public Integer getStatus()
    {
        return _status;
    }

    public void setStatus(int status)
    {
        _status = status;
    }

    /**
     * Write the status and the body.
     */
    public void write(HttpServletResponse response) throws IOException
    {
        // Without a set status, the response keeps the status it already has.
        if (_status != null)
        {
            response.setStatus(_status);
        }
        // The body is encoded as UTF-8 below, so the declared encoding must match it.
        response.setCharacterEncoding("UTF-8");
        response.setContentType(_contentType);
        // A null body writes no bytes, but the status and headers are still set.
        if (_content != null)
        {
            response.getOutputStream().write(_content.getBytes(StandardCharsets.UTF_8));
        }
    }
}
