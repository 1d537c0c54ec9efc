/*
 * Runs a GET through the browser's web service handling against an in-memory response and shows
 * the request line, status and body on the page instead of sending them. A fresh request is built
 * from the current one, accepting only the chosen media type, and executed with CapturedResponse.
 * The captured text is pretty-printed when the type is JSON. When execute throws a
 * WebServiceException, its status and message are shown instead.
 */
package com.ibm.tenx.ws.ui;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.ibm.saas.core.http.MediaType;
import com.ibm.saas.core.http.SpecifiedMediaType;
import com.ibm.tenx.app.WebServiceMessages;
import com.ibm.tenx.ui.Heading;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.WebAppContext;
import com.ibm.tenx.ws.WebServiceException;
import com.ibm.tenx.ws.WebServiceRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * The console's view of a read asked for in a browser: the request and the response the web
 * service gives it (status and body in the media type chosen).
 */
public class ReadWebServiceContent
    extends VerticalPanel
{
    private static final long serialVersionUID = 1L;

    public ReadWebServiceContent(WebServiceBrowser browser, MediaType mediaType)
    {
        setFullWidth();
        addStyle(ReadWebServiceContent.class.getSimpleName());

        WebServiceRequest request = browser.getRequest();
        add(new Heading(WebServiceMessages.REQUEST, 2));
        add(new Label("GET " + request.getURL()));

        int status;
        String body;
        // The current response is wrapped so the service's body lands in memory, and its headers
        // and content type are dropped rather than changing the page's own response.
        CapturedResponse response = new CapturedResponse(WebAppContext.currentWebAppContext().getResponse());
        try
        {
            // The request keeps its URL and content type but accepts only the chosen media type,
            // so the formatter used matches what is displayed.
            WebServiceRequest read = WebServiceRequest.createWebServiceRequest(request.getRequest(), request.getURL(),
                request.getContentType(), Collections.singletonList(new SpecifiedMediaType(mediaType)));
            browser.execute(read, response);
            status = response.getStatus();
            body = response.getText();
            // Only a JSON body with non-blank text is reformatted; anything else is shown as
            // captured.
            if (mediaType == MediaType.JSON && body.trim().length() > 0)
            {
                // Parsing and re-serializing only adds indentation. serializeNulls and disabled
                // HTML escaping match the JSON formatter, so the values look the same.
                body = new GsonBuilder().setPrettyPrinting().serializeNulls().disableHtmlEscaping().create()
                    .toJson(JsonParser.parseString(body));
            }
        }
        catch (WebServiceException e)
        {
            status = e.getStatus();
            body = e.getMessage();
        }

        add(new Heading(WebServiceMessages.RESPONSE, 2));
        add(new Label(String.valueOf(status)));
        Label text = new Label(body);
        // Newlines are kept, so pretty-printed JSON and the XML declaration line appear on
        // separate lines.
        text.setInterpretNewlines(true);
        text.addStyle("RESPONSE_BODY");
        add(text);
    }

    /**
     * Keeps the status and the body written, instead of sending them.
     */
    private static final class CapturedResponse
        extends HttpServletResponseWrapper
    {
        /**
         * Everything written through either the writer or the output stream ends up here.
         */
        private final ByteArrayOutputStream _bytes = new ByteArrayOutputStream();
        /**
         * The status starts at 200, so a service that never sets one is shown as 200.
         */
        private int _status = HttpServletResponse.SC_OK;
        private PrintWriter _writer;

        private CapturedResponse(HttpServletResponse response)
        {
            super(response);
        }

        String getText()
        {
            // The writer may still hold characters not yet in _bytes, so it is flushed first. The
            // bytes are then decoded as UTF-8, the charset the formatters encode with.
            if (_writer != null)
            {
                _writer.flush();
            }
            return new String(_bytes.toByteArray(), StandardCharsets.UTF_8);
        }

        @Override
        public int getStatus()
        {
            return _status;
        }

        @Override
        public void setStatus(int status)
        {
            _status = status;
        }

        @Override
        public void sendError(int status)
        {
            // sendError only records the status; nothing is sent.
            _status = status;
        }

        @Override
        public void sendError(int status, String message)
        {
            // The message is dropped; only the status is kept.
            _status = status;
        }

        /**
         * Headers, content type and length are discarded, so the service cannot change the page's
         * own response.
         */
        @Override
        public void setHeader(String name, String value)
        {
        }

        @Override
        public void addHeader(String name, String value)
        {
        }

        @Override
        public void setContentType(String type)
        {
        }

        @Override
        public void setContentLength(int length)
        {
        }

        @Override
        public void flushBuffer()
        {
            if (_writer != null)
            {
                _writer.flush();
            }
        }

        @Override
        public boolean isCommitted()
        {
            // Always reporting uncommitted means code that checks before writing still writes.
            return false;
        }

        @Override
        public PrintWriter getWriter()
        {
            if (_writer == null)
            {
                // Autoflush only acts on println and similar calls, so other writes stay buffered
                // until getText or flushBuffer.
                _writer = new PrintWriter(new java.io.OutputStreamWriter(_bytes, StandardCharsets.UTF_8), true);
            }
            return _writer;
        }

        @Override
        public ServletOutputStream getOutputStream()
        {
            // Each call returns a new stream, and all of them write into the same _bytes. isReady
            // is always true because writing to memory never waits.
            return new ServletOutputStream()
            {
                @Override
                public void write(int b)
                    throws IOException
                {
                    _bytes.write(b);
                }

                @Override
                public boolean isReady()
                {
                    return true;
                }

                @Override
                public void setWriteListener(WriteListener writeListener)
                {
                }
            };
        }
    }
}
