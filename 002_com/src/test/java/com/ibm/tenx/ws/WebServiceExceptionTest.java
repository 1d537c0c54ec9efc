package com.ibm.tenx.ws;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.saas.core.exception.ValidationException;

import org.junit.jupiter.api.Test;

/**
 * The HTTP status of a failed web service request comes from its exception.
 */
class WebServiceExceptionTest
{
    @Test
    void statusIsGivenOrTakenFromTheCause()
    {
        // A given status is kept as it is, together with the message.
        assertEquals(404, new WebServiceException(404, "Not found").getStatus());
        assertEquals("Not found", new WebServiceException(404, "Not found").getMessage());
        // a platform exception keeps its error code (400 unless set), anything else is a 500
        assertEquals(400, new WebServiceException(new ValidationException("bad value")).getStatus());
        assertEquals(500, new WebServiceException(new IllegalStateException("boom")).getStatus());
        // A wrapped WebServiceException passes on its own status, not the 500 of other causes.
        assertEquals(409, new WebServiceException(new WebServiceException(409)).getStatus());
    }
}
