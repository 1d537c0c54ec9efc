package com.ibm.tenx.ui.registry;

/**
 * The page registry of an application servlet: the application class (registered without a name,
 * so it is the default page) and the extra pages it serves by name.
 */
public class ApplicationRegistry extends PageRegistry
{
    /**
     * Starts empty; getDefault is null until a class is registered.
     */
    public ApplicationRegistry()
    {
    }
}
