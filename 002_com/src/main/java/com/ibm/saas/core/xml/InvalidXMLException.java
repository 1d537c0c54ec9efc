/*
 * Exception type that only forwards a reason, a cause, or both to the matching BaseException
 * constructor.
 */
package com.ibm.saas.core.xml;

import com.ibm.saas.core.exception.BaseException;

public class InvalidXMLException extends BaseException
{
  public InvalidXMLException(Object reason)
  {
    super(reason);
  }

  public InvalidXMLException(Object reason, Throwable cause) {
    super(reason, cause);
  }

  public InvalidXMLException(Throwable cause) {
    super(cause);
  }
}
