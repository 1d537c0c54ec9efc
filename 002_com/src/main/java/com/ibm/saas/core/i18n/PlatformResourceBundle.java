/*
 * Keeps the ordered, duplicate-free list of platform bundle base names, starting with the core
 * bundle. These load before the application bundle, and MessageCache gives them no reverse gender
 * mapping.
 */
package com.ibm.saas.core.i18n;

import java.util.ArrayList;
import java.util.List;

public class PlatformResourceBundle {
    private static List<String> s_platformBundleBaseNames = new ArrayList<String>();

    static {
        s_platformBundleBaseNames.add("META-INF/CoreResourceBundle"); //$NON-NLS-1$
    }

    public static void addPlatformBundleBaseName(String baseName) {
        if (!s_platformBundleBaseNames.contains(baseName)) {
            s_platformBundleBaseNames.add(baseName);
            // Rebuilds the manager's base names and drops its caches so the new bundle takes
            // effect.
            DefaultMessageManager.refreshPlatformBaseNames();
        }
    }

    public static List<String> getPlatformBundleBaseNames() {
        return s_platformBundleBaseNames;
    }

    public static boolean isPlatformBundleBaseName(String baseName) {
        return s_platformBundleBaseNames.contains(baseName);
    }
}
