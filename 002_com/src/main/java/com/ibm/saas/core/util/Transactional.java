/*
 * A serializable type that can fetch itself again, with a refresh flag.
 */
package com.ibm.saas.core.util;

import java.io.Serializable;

public interface Transactional<E> extends Serializable {

	E refetch(boolean refresh);

}
