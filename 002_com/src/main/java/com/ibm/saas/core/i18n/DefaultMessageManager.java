package com.ibm.saas.core.i18n;

import com.ibm.saas.core.CoreMessages;
import com.ibm.saas.core.exception.BaseException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Messages are cached into memory on demand in the selected locale */
public class DefaultMessageManager implements MessageManager {
    private static final String APP_RESOURCE_BUNDLE = "META-INF/ResourceBundle"; //$NON-NLS-1$
    private static final List<String> s_defaultBaseNames = new ArrayList<>();
    private static final List<String> s_customBaseNames = new ArrayList<>();
    private static final Map<Locale, MessageCache> s_cachesByLocale = new HashMap<>();
    private static MessageCache s_defaultCache;

    /** Creates a message manager */
    public DefaultMessageManager() {
    }

    /**
     * The NLS properties files will be loaded in this order: the platform
     * bundles first, then META-INF/ResourceBundle, then any custom bundles.
     */
    static {
        // The order set here decides which bundle wins a duplicate key, because later bundles
        // overwrite earlier entries in MessageCache.
        s_defaultBaseNames.addAll(PlatformResourceBundle.getPlatformBundleBaseNames());
        s_defaultBaseNames.add(APP_RESOURCE_BUNDLE);

        List<String> baseNames = new ArrayList<>();
        setBaseNames(baseNames);
        // This builds the English cache while the class loads, so bundle problems show up on first
        // use of the class.
        getCache(Locale.ENGLISH); // make sure the NLS files get tested
        // immediately upon startup
    }

    @Override
    public String getText(Message msg, Locale locale) {
        String text = getCache(locale).getText(msg);
        // A locale with a country, such as fr_CA, falls back to the plain language cache, fr,
        // before giving up.
        if ((text == null) && !locale.getCountry().isEmpty()) {
            MessageCache cache = getCache(new Locale(locale.getLanguage()));
            if (cache != null) {
                text = cache.getText(msg);
            }
        }

        return text;
    }

    @Override
    public void setText(Message msg, Locale locale, String text) {
        getCache(locale).setText(msg, text);
    }

    private synchronized static MessageCache getCache(Locale locale) {
        MessageCache cache = s_cachesByLocale.get(locale);
        if (cache == null) {
            // see if we have any similar locales that would work (we have to
            // check language, country and variant)
            String key = getKey(locale);
            // Locales that compare unequal but share language, country and variant reuse one
            // cache; the key of fr_CA with no variant is "fr_CA_".
            for (Locale aLocale : s_cachesByLocale.keySet()) {
                if (getKey(aLocale).equals(key)) {
                    locale = aLocale; // we found a similar one!
                    cache = s_cachesByLocale.get(locale);
                    break;
                }
            }
        }

        if (cache == null) {
            try {
                cache = new MessageCache(locale, getBaseNames());
            } catch (Throwable t) {
                t.printStackTrace(System.err);
                cache = getDefaultCache();
            }
            s_cachesByLocale.put(locale, cache);
        }

        return cache;
    }

    /**
     * This is not synchronized, unlike the other methods that clear the caches.
     */
    public static void refreshPlatformBaseNames() {
        s_defaultBaseNames.clear();
        s_defaultBaseNames.addAll(PlatformResourceBundle.getPlatformBundleBaseNames());
        s_defaultBaseNames.add(APP_RESOURCE_BUNDLE);
        s_cachesByLocale.clear();
        s_defaultCache = null;
    }

    private synchronized static MessageCache getDefaultCache() {
        if (s_defaultCache == null) {
            s_defaultCache = new MessageCache(Locale.ENGLISH, getBaseNames());
        }
        return s_defaultCache;
    }

    public synchronized static void setBaseNames(List<String> baseNames) {
        // Names are only added here, never removed, and duplicates are skipped; an empty list just
        // flushes the caches.
        for (String baseName : baseNames) {
            if (!s_customBaseNames.contains(baseName)) {
                s_customBaseNames.add(baseName);
            }
        }
        s_cachesByLocale.clear(); // now that we've changed the baseNames, we
        // must re-cache things since older
        // entries are invalid
        s_defaultCache = null; // and make sure we clear out the fall-back
        // too
    }

    public synchronized static List<String> getBaseNames() {
        List<String> allBaseNames = new ArrayList<>(s_defaultBaseNames);
        allBaseNames.addAll(s_customBaseNames);

        // The result is a snapshot: later changes to the base names do not show in it.
        return Collections.unmodifiableList(allBaseNames);
    }

    /** Add a custom base name at the end of the list if it is not there yet */
    public synchronized static void addBaseName(String baseName) {
        if (!s_customBaseNames.contains(baseName)) {
            s_customBaseNames.add(baseName);
            s_cachesByLocale.clear(); // now that we've changed the baseNames,
            // we must re-cache things since
            // older entries are invalid
            s_defaultCache = null; // and make sure we clear out the fall-back
            // too
        }
    }

    public synchronized static void removeBaseName(String baseName) throws BaseException {
        // This clears the caches, so texts from the removed bundle are no longer served.
        if (s_customBaseNames.contains(baseName) || s_defaultBaseNames.contains(baseName)) {
            s_defaultBaseNames.remove(baseName);
            s_customBaseNames.remove(baseName);
            s_cachesByLocale.clear();
            s_defaultCache = null;
        } else {
            throw new BaseException(CoreMessages.X_IS_NOT_A_VALID_Y.args(baseName, "base names")); //$NON-NLS-1$
        }
    }

    private static String getKey(Locale locale) {
        StringBuffer key = new StringBuffer();
        key.append(locale.getLanguage());
        key.append("_"); //$NON-NLS-1$
        key.append(locale.getCountry());
        key.append("_"); //$NON-NLS-1$
        key.append(locale.getVariant());
        return key.toString();
    }

    @Override
    public Collection<Message> getMessages() {
        List<Message> messages = new ArrayList<Message>();
        // Only keys from the English default cache are listed, so keys that exist only in other
        // locales are left out.
        for (String key : getDefaultCache().getKeys()) {
            messages.add(new Message(key));
        }
        return messages;
    }
}
