package com.ibm.saas.core.i18n;

import com.ibm.icu.text.MessageFormat;
import com.ibm.saas.core.Context;
import com.ibm.saas.core.CoreMessages;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.SortUtil;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.log.Localized;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

/**
 * A locale-aware message that can be translated and include string arguments
 */
public class Message implements Comparable<Message>, Serializable, Localized {
    private static MessageManager s_msgMgr = new DefaultMessageManager();
    private String _key;
    private Object[] _args;

    private boolean _upperCase;
    private boolean _lowerCase;

    private Message _fallbackMsg;
    private String _fallbackText;

    /**
     * Create a {@link Message} with a resource bundle key. The message will
     * be translated using resource bundle when {@link #translate(Locale)}
     * is called on it.
     * 
     * @param key
     *            resource bundle key to the translated text and associated
     *            arguments
     */
    public Message(String key) {
        this(key, (Object[]) null);
    }
    
    /** Create a {@link Message} without key and arguments */
    public Message() {
        this(null, (Object[]) null);
    }
    
    /**
     * Create a {@link Message} with a resource bundle key and the given
     * arguments. The message will be translated with given arguments when
     * {@link #translate(Locale)} is called on it.
     * 
     * @param key
     *            resource bundle key to the translated text and associated
     *            arguments
     * @param args
     *            the arguments corresponding to the resource bundle key
     */
    public Message(String key, Object... args) {
        _key = key;
        _args = args;
        
        /* if user gives an array to us, we're going to take it and 
         * turn it into a list of arguments. */
        if ((_args != null) && (_args.length == 1)) {
        	// A java.lang.reflect.Array object never exists, so this test is never true; only a
        	// single ArrayList argument is expanded.
        	if (_args[0] instanceof Array) {
        		_args = (Object[]) _args[0];
        	} else if (_args[0] instanceof ArrayList<?>) {
        		_args = ((ArrayList<?>) _args[0]).toArray();
        	}
        }
    }

    /**
     * Append one message to another without anything between them.
     * 
     * @param msg
     *            the additional message to add
     * @return a new message, don't modify this message itself
     */
    public Message append(Object msg) {
    	return append(msg, "");
    }

    /**
     * Append one message to another. If this message has no key and no fallback
     * text, the given message is returned instead; otherwise both are joined by an
     * {@link EnglishMessage} with two arguments.
     * 
     * @param msg
     *            the additional message to add
     * @param spaceBetweenMessages
     * 			  the String to use between messages
     * @return a new message, don't modify this message itself
     */
    public Message append(Object msg, String spaceBetweenMessages) {
        if (msg == null) {
            throw new IllegalArgumentException();
        }
        
        if (_key == null && _fallbackText == null) {
            if (msg instanceof Message) {
                return (Message) msg;
            } else {
                return createNewMessage(msg.toString());
            }
        }
        // else
        return new EnglishMessage("{0}" + spaceBetweenMessages + "{1}").args(this, msg);
    }

    /**
     * Creates a copy of this message with the given arguments.
     * 
     * @param args
     *            the arguments of the new message
     * @return a new message, don't modify this message itself
     */
    public Message args(Object... args) {
        Message msg = createNewMessage(_key, args);
        // Case flags and fallbacks have to be copied by hand, because createNewMessage only
        // carries the key and the arguments.
        msg._upperCase = _upperCase;
        msg._lowerCase = _lowerCase;
        msg._fallbackText = _fallbackText;
        msg._fallbackMsg = _fallbackMsg;
        return msg;
    }

    /**
     * Returns the arguments contained in this message
     * 
     * @return some arguments if they exist
     */
    public Object[] getArgs() {
        return _args;
    }

    /**
     * The key that is used to retrieve the desired message from the resource
     * bundle in {@link #translate(Locale)}.
     * 
     * @return resource bundle key to the translated text and associated
     *         arguments
     */
    @Override
    public String getKey() {
        return _key;
    }
    
    /** Set the resource bundle key to the message to be translated */
    private void setKey(String key) {
        _key = key;
    }
    
    protected Message createNewMessage(String key, Object ... args) {
        return new Message(key, args);
    }
    
    /** Translate the Message into the {@link Context#getLocale()} */
    public String translate(Object ... args) {
    	return translate(Context.currentContext().getLocale(), args);
    }

    /** Translate the Message into the {@link Context#getLocale()} */
    @Override
    public String translate() {
        return translate(Context.currentContext().getLocale());
    }

    @Override
    public String translate(Locale locale) {
        Object[] arguments = _args;
        
        // Case is applied only on this path; calling translate(locale, args) directly returns text
        // with its case unchanged.
        String s = translate(locale, arguments);
        
        // perform changes to upper/lower case
        s = changeCase(s);

        return s;
    }

    /**
     * Translate the message to the given {@link Locale}
     * @param locale
     * 			given locale
     * @param arguments
     * 			given arguments, if any
     * @return translated msg
     */
    @Override
    public String translate(Locale locale, Object ... arguments) {
        String text = s_msgMgr.getText(this, locale);
        
        // if the text wasn't found, check if there's a fall-back for this locale
        if (text == null) {
        	if (_fallbackMsg != null) {
        		text = s_msgMgr.getText(_fallbackMsg, locale);
           		// A fallback message brings its own arguments when it has any, replacing this
           		// message's arguments.
           		if ((text != null) && (_fallbackMsg._args != null)) {
           			arguments = _fallbackMsg._args;
           		}
        	}
        }

        // if that still doesn't work, let's use the fallback directly
        if (text == null) {
        	// Fallback text is used before the English lookup, so a message with fallback text
        	// never reaches the English bundles.
        	if (_fallbackText != null) {
        		text = _fallbackText;
        	}
        }
        
		// if we weren't able to find the string for the locale of input and
		// it isn't English, then attempt to find the English translation of it
        // we'll try to replace args just the same
		if (text == null && !locale.getLanguage().equals("en")) {
			text = s_msgMgr.getText(this, Locale.ENGLISH);
            if (text == null) {
            	if (_fallbackMsg != null) {
            		text = s_msgMgr.getText(_fallbackMsg, Locale.ENGLISH);
            		if ((text != null) && (_fallbackMsg._args != null)) {
            			arguments = _fallbackMsg._args;
            		}
            	}
            }
		}
        
        // When nothing is found, the output looks like "key(a, b)", so a missing translation shows
        // up visibly instead of throwing.
        if (text == null) {
            // no translation found: show the key and the arguments
            StringBuffer sb = new StringBuffer();

            if (_key != null) {
                sb.append(_key);
            }

            if (arguments != null && arguments.length > 0) {
                sb.append("("); //$NON-NLS-1$
                int numArgs = arguments.length;
                for (int i=0; i<numArgs; i++) {
                    if (i > 0) {
                        sb.append(", "); //$NON-NLS-1$
                    }
                    sb.append(arguments[i]);
                }
                sb.append(")"); //$NON-NLS-1$
            }

            return sb.toString();
        }
        
        return replaceArgs(text, arguments, locale);
    }
    
    protected String changeCase(String text) {
    	if (_upperCase) {
    		text = text.toUpperCase();
    	} else if (_lowerCase) {
    		text = text.toLowerCase();
    	}
    	
    	return text;
    }
    
    /**
     * Wraps this message into the ellipsis message.
     * @return The message that translates into the ellipsis
     */
    public Message ellipsis() {
    	return CoreMessages.X_ELLIPSIS.args(this);
    }
    
    /** Sets the message to be translated to lower-case */
    public Message toLowerCase() {
    	Message msg = createNewMessage(_key, _args);
    	msg._upperCase = false;
    	msg._lowerCase = true;
    	msg._fallbackMsg = _fallbackMsg;
    	msg._fallbackText = _fallbackText;
    	return msg;
    }
    
    /** Sets the message to be translated to upper-case */
    public Message toUpperCase() {
    	Message msg = createNewMessage(_key, _args);
    	msg._upperCase = true;
    	msg._lowerCase = false;
    	msg._fallbackMsg = _fallbackMsg;
    	msg._fallbackText = _fallbackText;
    	return msg;
    }

	@Override
    public int compareTo(Message that) {
    	if (that == null) {
    		return 1;
    	}
		return SortUtil.compare(this.translate(), that.translate());
    }
	
	/** Replace arguments into the message using {@link MessageFormat}*/
	protected static String replaceArgs(String text, Object[] args) {
        return replaceArgs(text, args, Context.currentContext().getLocale());
    }

	protected static String replaceArgs(String text, Object[] args, Locale locale) {
        if (args != null && args.length != 0) {
            int size = args.length;
            Object[] args2 = new Object[size];
            for (int i=0; i<size; i++) {
                if (args[i] instanceof Message) {
                    // Nested messages are translated in the same locale as the outer message.
                    args2[i] = ((Message) args[i]).translate(locale);
                    
                } else {
                    args2[i] = StringUtil.toString(args[i], false, true, false);
                }
            }
            
            if (text != null) {
                // With no arguments, the text is returned unformatted, so quotes and braces in it
                // are left as they are.
                return MessageFormat.format(text, args2);
            } else {
                throw new BaseRuntimeException("Can not convert null message."); //$NON-NLS-1$
            }
        }
        return text;
    }

	/** Hook-able way to declare the message translator */
    public static void setMessageManager(MessageManager msgMgr) {
        if (msgMgr == null) {
            throw new BaseRuntimeException("MessageManager can't be null!"); //$NON-NLS-1$
        }
        s_msgMgr = msgMgr;
    }
    
    /** Hook-able way to get the message manager */
    public static MessageManager getMessageManager() {
        return s_msgMgr;
    }

    /** Return all the messages known to the message manager */
    public static Collection<Message> getMessages() {
        return s_msgMgr.getMessages();
    }
    
    /** If the dummy message does not have a key, then assign the key that is the name */
    public static void initKeys(Class<?> c) {
        Field[] fields = c.getDeclaredFields();
        for (Field field : fields) {
            if ( Message.class.isAssignableFrom(field.getType())) {
                try {
                    // field.get(null) only works for static fields; instance fields and
                    // inaccessible fields are skipped.
                    Message msg = (Message) field.get(null);
                    if (msg != null && msg.getKey() == null) {
                        String key = c.getName()+"."+field.getName(); //$NON-NLS-1$
                        msg.setKey(key);
                    }
                } catch (IllegalArgumentException | IllegalAccessException e) {
                    // ignore
                }
            }
        }
    }
    
    /** The key to the fall-back value */
    public void setFallbackKey(String key) {
    	this.setFallbackMessage(new Message(key));
    }
    
    /** Returns the fall-back key */
    public String getFallbackKey() {
    	if (_fallbackMsg != null) {
    		return _fallbackMsg.getKey();
    	}
    	
    	return null;
    }
    
    /** The text to be translated, assuming that no translation can be found */
    public void setFallbackText(String text) {
    	_fallbackText = text;
    }
    
    /** Return the text held to be translated */
    public String getFallbackText() {
    	return _fallbackText;
    }
    
    /** Set the fallback message if it cannot be translated */
    public void setFallbackMessage(Message msg) {
    	_fallbackMsg = msg;
    }
    
    /** Return the fallback message */
    public Message getFallbackMessage() {
    	return _fallbackMsg;
    }
    
    /** Returns the message key */
    @Override
    public String toString() {
    	// A null key is printed as "null".
    	return "" + _key; //$NON-NLS-1$
    }
}
