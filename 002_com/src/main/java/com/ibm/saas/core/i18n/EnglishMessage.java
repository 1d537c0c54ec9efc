package com.ibm.saas.core.i18n;

/**
 * This class will always be translated into English unless a translation is
 * found for its key.
 */
public class EnglishMessage extends Message {

	public EnglishMessage(String text) {
		// With a null key the lookup finds nothing, so the fallback text is always what gets used.
		super(null);
		setFallbackText(text);
	}

	public EnglishMessage(String key, String text, Object... args) {
		super(key, args);
		setFallbackText(text);
	}

	@Override
	public Message createNewMessage(String key, Object ... args) {
		// The fallback text is carried over, so copies made by args keep the English text.
		return new EnglishMessage(key, getFallbackText(), args);
	}

    /**
     * Get original English text of the message.
     * Please use {@link #translate()} if it is not for updating properties resource bundle file.
     */
	public String getText() {
		return getFallbackText();
	}
}
