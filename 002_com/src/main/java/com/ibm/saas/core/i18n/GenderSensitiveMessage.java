package com.ibm.saas.core.i18n;

import java.util.Arrays;
import java.util.Locale;

/**
 * A message that accepts gender-aware arguments, particularly in french and 
 * other languages. The key of the message is translated and the first argument 
 * is appended to the key to pick up the appropriate property. If a translation 
 * is found, the key is translated and following parameters are passed in insert
 * to translated key.
 */
public class GenderSensitiveMessage extends Message {

	/** Constructs a gender sensitive message with no parameters */
	public GenderSensitiveMessage() {
		super();
	}
	
	/** Constructs a gender sensitive message with a key and parameters */
	public GenderSensitiveMessage(String key, Object... args) {
		super(key, args);
	}

	@Override
	protected GenderSensitiveMessage createNewMessage(String key, Object ... args) {
		return new GenderSensitiveMessage(key, args);
	}

	@Override
	public String translate(Locale locale) {

		String s = super.translate(locale);

		Object[] args = this.getArgs();
		// The first argument selects a variant key, KEY_<ENGLISHTEXT>; the remaining arguments
		// fill that variant.
		if (args != null && args.length > 0 && args[0] != null) {
			String arg0EnglishText = null;
			if(args[0] instanceof Message){
			    // Here the English text of a Message argument is used, while a plain argument is
			    // looked up as a key in the target locale. MessageCache maps translated entity
			    // names back to English, which lets both paths arrive at the same key.
			    arg0EnglishText = getMessageManager().getText((Message)args[0], Locale.ENGLISH);
			}else{
                arg0EnglishText = getMessageManager().getText(new Message(args[0].toString()), locale);
            }

			if (arg0EnglishText != null) {
			    String key = getKey() + "_" + arg0EnglishText.toUpperCase(); //$NON-NLS-1$
			    String alternativeText = getMessageManager().getText(new Message(key), locale);

			    // English output always keeps the base translation; variants are only used for
			    // other languages.
			    if (alternativeText != null && !locale.getLanguage().equals("en")) {
			        if(args.length == 1){
			            s = alternativeText;
			        }else{
			            Object[] newArgs = Arrays.copyOfRange(args, 1, args.length);
			            s = replaceArgs(alternativeText, newArgs, locale);
			        }
			    }
			}
		}

        // perform changes to upper/lower case
        s = changeCase(s);

		// The base translation has already had its case changed, so the case change above may run
		// twice.
		return s;
	}

}
