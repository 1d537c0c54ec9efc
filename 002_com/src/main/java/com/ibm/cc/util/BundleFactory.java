package com.ibm.cc.util;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * Maps client keys to a resolved ResourceBundle base name so a bundle can be looked up by an
 * object's class name.
 */
public class BundleFactory
{
    private static Map bundleMap = new HashMap();
    public BundleFactory()
    {
        super();
    }
    
    public static boolean registerName(String key, String baseName)
    {
        return registerName(key, baseName, Locale.getDefault());
    }
    
    /**
     * The resolved name, which may be null, is stored under both key and baseName. Returns false
     * when no candidate bundle could be loaded for aLocale.
     */
    public static boolean registerName(String key, String baseName, Locale aLocale)
    {
        String[] searchNames = generateSearchNames(baseName);
        String foundName = findBundle(searchNames, aLocale);
        boolean result;
        synchronized(bundleMap)
        {
            bundleMap.put(key, foundName);
            result = (foundName != null);
            bundleMap.put(baseName, foundName);
        }

        return result;
    }

    /**
     * Reads the map without the lock that the writers take.
     */
    public static boolean isRegistered(String key)
    {
        return bundleMap.get(key) != null;
    }
    
    public static ResourceBundle getBundle(Object client)
    {
        return getBundle(client, null);
    }

    public static ResourceBundle getBundle(Object client, Locale aLocale)
    {
        // The client's fully qualified class name is used as the key, so register under that name.
        return (client == null ? null : getBundle(client.getClass().getName(), aLocale));
    }
    
    public static ResourceBundle getBundle(String key)
    {
        return getBundle(key, null);
    }

    /**
     * An unregistered key gives a null mapped name, which ResourceBundle.getBundle rejects. A null
     * locale means the default locale.
     */
    public static ResourceBundle getBundle(String key, Locale aLocale)
    {
        String mappedName = null;
        synchronized(bundleMap)
        {
            mappedName = (String)bundleMap.get(key); 
        }
        ResourceBundle result = null;
        if(aLocale != null)
        {
            result = ResourceBundle.getBundle(mappedName, aLocale);
        }
        else
        {
            result = ResourceBundle.getBundle(mappedName);
        }
        return result;
    }

    /**
     * Generates and returns a list of ResourceBundle names based on a base name.
     * 
     * @param baseName The base name
     */
    private static String[] generateSearchNames(String baseName)
    {
        if (baseName == null)
        { return null; }
        String[] result;

        // Each name is tried as given and with a leading slash.
        final String[] f = {"{0}", "/{0}"};

        int searchSize = f.length;
        // Holds four candidates: the full name and the short class name, each in both forms. E.g.
        // "a.b.Msgs" gives "a.b.Msgs", "/a.b.Msgs", "Msgs", "/Msgs".
        result = new String[searchSize * 2];

        Object[] args = new Object[1];
        args[0] = baseName;

        int j;
        for (j = 0; j < searchSize; j++)
        {
            result[j] = MessageFormat.format(f[j], args);
        }
        
        args[0] = deDot(baseName); 
        for (j = 0; j < searchSize; j++)  
        {
            result[searchSize + j] = MessageFormat.format(f[j], args);
        }

        return result;
    }

    /**
     * Converts a full class name to just a class-name. For example,
     * "test.com.foo.MyClass" would be converted to "MyClass".
     * 
     * @param s The full-class name
     * @return The class name.
     */
    private static String deDot(String s)
    {
        String result = null;
        if (s != null)
        {
            int begin = s.lastIndexOf('.');
            result = (begin >= 0) ? s.substring(begin + 1) : s;
        }
        return result;
    }
    /**
     * Walk through the list of candidate names and return the first one that works or null. If null then user of localized class
     * needs to register the correct baseName
     * 
     * @param candidates
     * @param aLocale
     * @return the first bundle name that could be loaded, or null
     */
    private static String findBundle(String[] candidates, Locale aLocale)
    {
        String foundName = null;
        
        if(candidates == null)
        {
            return null;
        }
        
        for(int i = 0; i < candidates.length; ++i)
        {
            ResourceBundle result = null;
            try
            {
                result = ResourceBundle.getBundle(candidates[i], aLocale);
                if(result != null)
                {
                    foundName = candidates[i];
                    break;
                }
            }
            catch(Exception e)
            {
                //continue
            }
        }
        return foundName;
    }
}
