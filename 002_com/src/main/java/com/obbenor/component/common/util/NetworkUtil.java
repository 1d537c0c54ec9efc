package com.obbenor.component.common.util;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;

/**
 * Names and hardware address of this machine.
 */
public class NetworkUtil
{
    private NetworkUtil()
    {
    }

    /**
     * Fully qualified name of this host, or null when the host name does not resolve to an address
     * other than the loopback one, or resolves to a bare IP address.
     */
    public static String getValidHostName()
    {
        try
        {
            InetAddress local = InetAddress.getLocalHost();
            // A local host that resolves to the loopback address counts as having no usable name.
            if (local.isLoopbackAddress())
            {
                return null;
            }
            String name = local.getCanonicalHostName();
            // getCanonicalHostName gives back the textual IP address when the reverse lookup finds
            // no name, so a name equal to the address means no name was found.
            if (name == null || name.equals(local.getHostAddress()))
            {
                return null;
            }
            return name;
        }
        catch (UnknownHostException e)
        {
            return null;
        }
    }

    /**
     * Host name of this machine as the system reports it, or "localhost" if it cannot be found.
     */
    public static String getLocalHostname()
    {
        try
        {
            return InetAddress.getLocalHost().getHostName();
        }
        catch (UnknownHostException e)
        {
            // The HOSTNAME environment variable is the fallback; an empty value counts as unset.
            String env = System.getenv("HOSTNAME");
            return (env != null && env.length() > 0) ? env : "localhost";
        }
    }

    /**
     * Hardware address (as "AA-BB-CC-DD-EE-FF") of the interface of the local host address, else of
     * the first interface that is up, not loopback and has one; null if there is none.
     */
    public static String getMacAddress()
    {
        try
        {
            byte[] mac = null;
            try
            {
                // getByInetAddress gives null when no interface carries the local host address;
                // the interface scan below then runs.
                NetworkInterface ni = NetworkInterface.getByInetAddress(InetAddress.getLocalHost());
                if (ni != null)
                {
                    mac = ni.getHardwareAddress();
                }
            }
            catch (UnknownHostException e)
            {
                // look at the interfaces below
            }
            if (mac == null)
            {
                Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                while (mac == null && interfaces != null && interfaces.hasMoreElements())
                {
                    NetworkInterface ni = interfaces.nextElement();
                    if (ni.isUp() && !ni.isLoopback())
                    {
                        byte[] address = ni.getHardwareAddress();
                        // Some interfaces report an empty hardware address; those are skipped, so
                        // the search goes on to the next interface.
                        if (address != null && address.length > 0)
                        {
                            mac = address;
                        }
                    }
                }
            }
            if (mac == null)
            {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mac.length; i++)
            {
                if (i > 0)
                {
                    sb.append('-');
                }
                // For a Byte argument %X adds 256 to negative values, so every byte prints as two
                // upper-case hex digits. For example, the bytes {0, 26, -85} give "00-1A-AB".
                sb.append(String.format("%02X", mac[i]));
            }
            return sb.toString();
        }
        catch (SocketException e)
        {
            return null;
        }
    }
}
