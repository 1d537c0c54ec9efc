package com.ibm.tenx.ui.event;

import java.io.Serializable;

/**
 * Base of all UI listeners; a component keeps its listeners per event type.
 */
public interface EventListener extends java.util.EventListener, Serializable
{
}
