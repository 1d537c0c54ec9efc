package com.ibm.saas.core.i18n;

import com.ibm.icu.text.MessageFormat;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;

import java.util.Locale;

/**
 * This message can handle complex arguments such as arrays, enums, classes. The
 * {@link #translate()} function will populate the final message with complex
 * arguments. Each message argument whose indicator is <code>true</code> is run
 * through {@link StringUtil}. The indicators are set using
 * {@link #setFormatArgs(boolean...)} where <code>false</code> means don't
 * format the corresponding message argument.
 */
public class ComplexArgMessage extends Message {
    /**
     * Each instance gets its own logger field, so a fresh lookup happens per message object.
     */
    private Logger _log = LogManager.getLogger(ComplexArgMessage.class);

    /**
     * Index i controls argument i; arguments without an indicator, or when the array is null,
     * are not formatted.
     */
    private boolean[] _formatArgs;

    /** Create a {@link ComplexArgMessage} with the given format indicators */
    public ComplexArgMessage(boolean... formatArgs) {
        _formatArgs = formatArgs;
    }

    /** Create a {@link ComplexArgMessage} with given arguments */
    public ComplexArgMessage(String key, Object... args) {
        super(key, args);
    }

    @Override
    protected Message createNewMessage(String key, Object ... args) {
        // The copy shares the same indicator array rather than a cloned one.
        ComplexArgMessage message = new ComplexArgMessage(key, args);
        message.setFormatArgs(_formatArgs);
        return message;
    }

    /**
     * Set indicator to format or not format message arguments. index based
     * 
     * @param formatArgs
     *            true means format; false means otherwise
     */
    public void setFormatArgs(boolean ... formatArgs) {
        _formatArgs = formatArgs;
    }

    @Override
    public String translate(Locale locale) {
        String text = getMessageManager().getText(this, locale);
        Object[] args = this.getArgs();
        // fall back to English if the locale has no text
        if (text == null && !locale.getLanguage().equalsIgnoreCase("en")) {
            _log.warn("Can not find the message for locale {} so checking for English version of the message",
                    locale);
            locale = Locale.ENGLISH;
            text = getMessageManager().getText(this, locale);
            if (text == null) {
                _log.warn("Can not find the English version of the message either.");
            } else {
                _log.warn("Found the English version of the message.");
            }
        }

        if (text != null) {
            Object[] arg2 = new Object[args.length];
            for (int i=0; i<args.length; i++) {
                arg2[i] = args[i];
                // A null indicator array, such as after the key-and-args constructor with no
                // setFormatArgs call, or a missing indicator leaves the argument unformatted.
                if (_formatArgs != null && i < _formatArgs.length && _formatArgs[i]) {
                    arg2[i] = StringUtil.toString(args[i], false, true, false);
                }
            }
            
            // The formatter uses the locale the text was actually found in, which is English after
            // the fallback above.
            return new MessageFormat(text, locale).format(arg2);
        } else {
            throw new BaseRuntimeException("Can not find message to translate.");
        }
    }
}
