/*
 * Builds one locale's key-to-text map by loading each listed bundle base name in order into a
 * single map, so a key in a later bundle replaces the same key from an earlier one. Bundles are
 * read through a custom ResourceBundle.Control that honours a UTF-8 marker. A bundle lacking the
 * requested language is replaced by its English version. For gender-aware entity keys, the
 * translated text is also mapped back to its English text, so that text can later be looked up as
 * a key.
 */
package com.ibm.saas.core.i18n;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.StreamUtil;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

class MessageCache {
    
    private Map<String, String> _translatedTextByKey = new HashMap<String, String>();
    private Logger _log = LogManager.getLogger(MessageCache.class);
    
    MessageCache(Locale locale, List<String> baseNames) {
        for (String baseName : baseNames) {
            load(locale, baseName);
        }
    }

    public Collection<String> getKeys() {
        return _translatedTextByKey.keySet();
    }

    @SuppressWarnings("nls")
    private void load(Locale locale, String baseName) {
        ResourceBundle rb = null;
        try {
            // custom control reads the bundle as UTF-8 when it is marked so
            rb = ResourceBundle.getBundle(baseName, locale, new MyControl());
        } catch (MissingResourceException mre) {
            // ignore
        }
        // getBundle can return a bundle of another language, such as the root bundle, whose
        // language is empty. A French request that resolves only to the root bundle fails this
        // check and goes on to the English retry below. An English request in that case only logs
        // and loads nothing.
        if ((rb == null) || !rb.getLocale().getLanguage().equals(locale.getLanguage())) {
            // Workbench bundles stop here with no warning and no English retry.
            if (baseName.endsWith("WorkbenchResourceBundle")) {
                // silently ignore missing workbench resource bundles
                return;
            }

            if (locale.getLanguage().equalsIgnoreCase("en")) {
                // report that even the English bundle is missing
                _log.warn("No resource bundle found like {}* for {}! ", baseName, locale);
                return;
            }
            // try getting English instead
            if (rb == null) {
                _log.warn("No resource bundle found like {}* for {} so will try to use English version instead! ", baseName, locale);
            } else {
                _log.warn("No exact resource bundle found like {}* for {} so will try to use English version instead! ", baseName, locale);
            }
            // Switching the locale to English also turns off the reverse mapping below, because
            // the texts now loaded are English.
            locale = Locale.ENGLISH;
            try {
                // The retry's bundle is used whatever its own locale, so a root bundle is accepted
                // here.
                rb = ResourceBundle.getBundle(baseName, locale, new MyControl());
            } catch (MissingResourceException mre) {
                // ignore
            }

            if (rb == null) {
                _log.warn("No resource bundle found like {}* for English version either! ", baseName);
                return;
            }
            _log.warn("English version for {}* found so we are going to use it. ", baseName);
        }

        Enumeration<String> keys = rb.getKeys();
        while (keys.hasMoreElements()) {
            String key = keys.nextElement();
            String text = rb.getString(key);
            if ((text != null)) {
                // trim whitespace where applicable
                text = text.trim();
                // Values are trimmed and blank ones dropped, so a key holding only whitespace
                // stays unknown and its lookups return null.
                if (text.length() > 0) {
                    _translatedTextByKey.put(key, text);
                    // Only non-English, non-platform bundles and entity name, plural, label or
                    // column-label keys get a reverse entry. containsKey keeps the first English
                    // value when two keys share one translated text.
                    if (!locale.getLanguage().equals("en") && isNotsaasPlatformResourceBundle(baseName) &&
                            isForGenderSensitiveMessage(key) && 
                            !_translatedTextByKey.containsKey(text)) {
                        // This goes through the message manager set on Message. If no English text
                        // is found, the result is the key itself, as Message.translate returns for
                        // an untranslated key without arguments.
                        String englishValue = new Message(key).translate(Locale.ENGLISH);
                        // map the translated text to its English value
                        _translatedTextByKey.put(text, englishValue);
                    }
                }
            }
        }
    }
    
    private static boolean isNotsaasPlatformResourceBundle(String baseName) {
        return !PlatformResourceBundle.isPlatformBundleBaseName(baseName);
    }

    @SuppressWarnings("nls")
    private static boolean isForGenderSensitiveMessage(String key) {
        // Example: entity.customer.name and entity.customer.attributes.city.label match, while
        // entity.customer.description matches none of the four patterns.
        if (key.matches("entity.(.*).name")) {
            return true;
        }
        if (key.matches("entity.(.*).plural")) {
            return true;
        }
        if (key.matches("entity.(.*).attributes.(.*).label")) {
            return true;
        }
        if (key.matches("entity.(.*).attributes.(.*).columnLabel")) {
            return true;
        }
        return false;
    }

    /** If the message's text is unknown, null is returned */
    String getText(Message msg) {
        return _translatedTextByKey.get(msg.getKey());
    }

    /** Assign the message to some text */
    void setText(Message msg, String text) {
        _translatedTextByKey.put(msg.getKey(), text);
    }

    /**
     * Loads each candidate .properties resource itself, so the file can be scanned for the UTF-8
     * marker before parsing.
     */
    private final static class MyControl extends ResourceBundle.Control {

        @Override
        public ResourceBundle newBundle(final String baseName, final Locale locale, final String format,
                final ClassLoader loader, final boolean reload) throws IllegalAccessException, InstantiationException,
                IOException {
            // Example: base name META-INF/CoreResourceBundle with locale fr gives the resource
            // META-INF/CoreResourceBundle_fr.properties.
            String bundleName = toBundleName(baseName, locale);
            ResourceBundle bundle = null;
            final String resourceName = toResourceName(bundleName, "properties"); //$NON-NLS-1$
            final ClassLoader classLoader = loader;
            final boolean reloadFlag = reload;
            InputStream stream = null;
            try {
                stream = AccessController.doPrivileged(new PrivilegedExceptionAction<InputStream>() {
                    @Override
                    public InputStream run() throws IOException {
                        InputStream is = null;
                        // On reload, caches on the URL connection are turned off so an edited file
                        // is read again.
                        if (reloadFlag) {
                            URL url = classLoader.getResource(resourceName);
                            if (url != null) {
                                URLConnection connection = url.openConnection();
                                if (connection != null) {
                                    // Disable caches to get fresh data for
                                    // reloading.
                                    connection.setUseCaches(false);
                                    is = connection.getInputStream();
                                }
                            }
                        } else {
                            is = classLoader.getResourceAsStream(resourceName);
                        }
                        return is;
                    }
                });
            } catch (PrivilegedActionException e) {
                // The privileged action only throws IOException, so the unwrapped cause is
                // rethrown as one.
                throw (IOException) e.getException();
            }
            // A null stream leaves bundle null, which tells ResourceBundle this candidate is
            // absent so it tries the next one.
            if (stream != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                try {
                    StreamUtil.copy(stream, baos);
                } catch (BaseException e) {
                    throw new BaseRuntimeException(e);
                }
                // The whole file is buffered so the bytes can be searched for the marker and then
                // parsed from the start.
                byte[] bytes = baos.toByteArray();

                // test if the bytes are marked as UTF-8 encoded
                boolean utf8 = (new String(bytes).indexOf("# NLS_ENCODING=UTF-8") != -1); //$NON-NLS-1$
                try {
                    stream = new ByteArrayInputStream(bytes);
                    // The marker is searched in a platform-default decoding of the bytes; without
                    // it, the stream constructor's own decoding applies.
                    if (utf8) {
                        bundle = new PropertyResourceBundle(new InputStreamReader(stream, "UTF-8")); //$NON-NLS-1$
                    } else {
                        bundle = new PropertyResourceBundle(stream);
                    }
                } finally {
                    stream.close();
                }
            }
            return bundle;
        }
    }
}
