/*
 * A runtime exception that carries an HTTP status code and a reason. Constructors without a code
 * leave the code at 0.
 */
package com.ibm.saas.core.http;

import com.ibm.saas.core.exception.BaseRuntimeException;

public class HttpException extends BaseRuntimeException {
    public int _errorCode;

    public HttpException(int errorCode) {
        // The reason is derived from the code: 400, 401, 403 and 404 get their standard phrases
        // (404 gives "Not found"), and any other code gets a generic system error message.
        this(errorCode, getDescription(errorCode));
    }

    public HttpException(Throwable e) {
        super(e);
    }

    public HttpException(int errorCode, String reason) {
        super(reason);
        _errorCode = errorCode;
    }

    public HttpException(int errorCode, String reason, Throwable cause) {
        super(reason, cause);
        _errorCode = errorCode;
    }

    /**
     * Overrides the base class's code accessor with the stored status, which is 0 after the
     * Throwable-only and reason-only constructors.
     */
    @Override
    public int getErrorCode() {
        return _errorCode;
    }

    public HttpException(String reason) {
        super(reason);
    }

    private static String getDescription(int errorCode) {
        switch (errorCode) {
            case 400:
                return "Bad request";
            case 401:
                return "Unauthorized";
            case 403:
                return "Forbidden";
            case 404:
                return "Not found";
            default:
                return "A system error has occurred";
        }
    }
}
