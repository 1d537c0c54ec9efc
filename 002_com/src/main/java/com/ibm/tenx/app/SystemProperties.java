package com.ibm.tenx.app;

/**
 * Switches of the application layer, read from system properties ("10x.*", as core.System does
 * for the platform).
 */
public class SystemProperties
{
    /** Whether the web service browser shows its interactive console (default true). */
    public static final String INTERACTIVE_CONSOLE_ENABLED = "10x.interactiveConsoleEnabled";

    /**
     * One shared instance; the getter reads the property on every call, so a change to the system
     * property takes effect without a restart.
     */
    private static final SystemProperties s_instance = new SystemProperties();

    private SystemProperties()
    {
    }

    public static SystemProperties getInstance()
    {
        return s_instance;
    }

    /**
     * @return false only if the system property 10x.interactiveConsoleEnabled is "false"
     */
    public boolean isInteractiveConsoleEnabled()
    {
        String value = System.getProperty(INTERACTIVE_CONSOLE_ENABLED);
        // Case and surrounding spaces are ignored, so " FALSE " also turns the console off. Any
        // other value, such as "no" or "0", leaves it on.
        return value == null || !value.trim().equalsIgnoreCase("false");
    }
}
