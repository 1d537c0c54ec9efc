/*
 * Holds a user-defined translation of a text key for one locale and keeps the shared message
 * manager in step with it. init pushes every stored row into the manager, and the post-insert and
 * post-update hooks do the same for single rows through updateText. getJavaLocale turns the stored
 * locale string into a cached Locale, which toMessage uses to choose between an English message
 * carrying its own text and a plain keyed message. The remaining methods follow the OpenJPA
 * PersistenceCapable contract for a subclass with no managed fields of its own.
 */
package com.ibm.cc.model;

import com.ibm.saas.core.i18n.EnglishMessage;
import com.ibm.saas.core.i18n.Message;
import com.ibm.saas.core.util.Locales;
import com.ibm.saas.core.xml.Element;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;

import java.util.Locale;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

public class Text extends com.ibm.cc.model.generated.Text implements PersistenceCapable
{
	private static final Logger s_log   = LogManager.getLogger(Text.class);


	/**
	 * Fully initialize the user-defined translations.
	 */
	public static void init()
	{
		s_log.debug("Initializing user-defined translations");
		long t0 = System.currentTimeMillis();

		// Loads every row and registers its translation; the elapsed time in milliseconds goes to
		// the debug log.
		for (Text text : select().execute())
		{
			text.updateText();
		}

		long t1 = System.currentTimeMillis();

		s_log.debug("Initialized user-defined translations in " + (t1 - t0) + " ms");
	}

	protected void postPersist()
	{
		super.postPersist();
		// Registers the text once the insert completes; postUpdate does the same after an update.
		updateText();
	}

	protected void postUpdate()
	{
		super.postUpdate();

		updateText();
	}

	private void updateText()
	{

		// Each call sets the translated text for this row's key under its resolved locale.
		Locale locale = getJavaLocale();
		String text = getTranslatedText();

		Message msg = toMessage();

		Message.getMessageManager().setText(msg, locale, text);
	}

	/**
	 * Cached result of getJavaLocale; it is never reset, so a locale string changed after the
	 * first call is not reflected until a new instance is loaded.
	 */
	private transient Locale  _javaLocale;

	public Locale getJavaLocale()
	{
		if (_javaLocale == null)
		{
			String l = getLocale();
			// getLocale() must not return null here, because equals is called on it; "en" maps
			// straight to Locale.ENGLISH.
			if (!(l.equals("en")))
			{
				// An exact match compares the whole string with Locale.toString, so "pt_BR"
				// matches a listed Locale with language pt and country BR.
				for (Locale locale : Locales.getLocales())
				{
					if (locale.toString().equals(l))
					{
						_javaLocale = locale;
						break;
					}
				}
				// no exact match: fall back to a locale with the same language
				if (_javaLocale == null)
				{
					// Takes the first listed locale whose language equals the whole string, so
					// "fr" picks whichever French locale comes first in Locales.getLocales().
					for (Locale locale : Locales.getLocales())
					{
						if (locale.getLanguage().equals(l))
						{
							_javaLocale = locale;
							break;
						}
					}
				}
				}
			else
			{
				_javaLocale = Locale.ENGLISH;
			}

			if (_javaLocale == null)
			{
				// Used when neither pass finds a match; an unlisted "pt_BR" becomes a Locale whose
				// language is the entire string.
				_javaLocale = new Locale(l);
			}
		}
		return _javaLocale;
	}

	public Message toMessage()
	{
		// The identity test holds only after the "en" branch, since no other path assigns the
		// Locale.ENGLISH object; English rows carry their own text in an EnglishMessage, and other
		// rows are looked up by key alone.
		if (getJavaLocale() == Locale.ENGLISH)
		{
			return new EnglishMessage(getTextKey(), getTranslatedText());
		}
		return new Message(getTextKey());
	}

	public String toString()
	{
		// Prints as the translated text rather than as the key or the locale.
		return getTranslatedText();
	}

	public Element toXML()
	{
		// Uses the element name tagLabel, with the locale, key and text as children.
		Element e = new Element("tagLabel");
		e.addChild("locale", getLocale());
		e.addChild("textKey", getTextKey());
		e.addChild("translatedText", getTranslatedText());
		return e;
	}

	// JPA Enhanced methods

	/**
	 * {@inheritDoc}
	 *
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetEnhancementContractVersion()
	 */
	@Override
	public int pcGetEnhancementContractVersion() {
		return 1674154;
	}

	static java.lang.Class classForName(java.lang.String s) {
		try {
			return java.lang.Class.forName(s);
		} catch (ClassNotFoundException cnf) {
			throw new NoClassDefFoundError(cnf.getMessage());
		}
	}

	protected static int pcGetManagedFieldCount() {
		return 0 + com.ibm.cc.model.generated.Text.pcGetManagedFieldCount();
	}

	protected void pcClearFields() {
		super.pcClearFields();
	}

	/**
	 * No fields are declared here, so every valid managed field number is below this count and
	 * goes to the superclass.
	 */
	private static int pcInheritedFieldCount = com.ibm.cc.model.generated.Text.pcGetManagedFieldCount();

	private static java.lang.String[] pcFieldNames = new java.lang.String[] {};

	private static java.lang.Class[] pcFieldTypes = new java.lang.Class[] {};

	private static byte[] pcFieldFlags = new byte[] {};

	/**
	 * {@inheritDoc}
	 *
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, java.lang.Object, boolean)
	 */
	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		Text result;
		result = new Text();

		if (clear) {
			result.pcClearFields();
		}

		// Attached before the key fields are copied from the object id.
		result.pcStateManager = sm;

		result.pcCopyKeyFieldsFromObjectId(oid);

		return result;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, boolean)
	 */
	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		Text result = new Text();

		if (clear) {
			result.pcClearFields();
		}

		result.pcStateManager = sm;

		return result;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceField(int)
	 */
	@Override
	public void pcReplaceField(int fieldNumber) {
		// With 3 inherited fields, numbers 0 to 2 are delegated and 3 throws
		// IllegalArgumentException from the default case.
		if (fieldNumber - pcInheritedFieldCount < 0) {
			super.pcReplaceField(fieldNumber);
			return;
		}

		switch (fieldNumber - pcInheritedFieldCount) {
			default:
				throw new IllegalArgumentException();
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceFields(int[])
	 */
	@Override
	public void pcReplaceFields(int[] fields) {
		for (int field = 0; field < fields.length; field++) {
			pcReplaceField(fields[field]);
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcProvideField(int)
	 */
	@Override
	public void pcProvideField(int fieldNumber) {
		if (fieldNumber - pcInheritedFieldCount < 0) {
			super.pcProvideField(fieldNumber);
			return;
		}

		switch (fieldNumber - pcInheritedFieldCount) {
			default:
				throw new IllegalArgumentException();
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcProvideFields(int[])
	 */
	@Override
	public void pcProvideFields(int[] fields) {
		for (int field = 0; field < fields.length; field++) {
			pcProvideField(fields[field]);
		}
	}

	protected void pcCopyField(Text fromObject, int fieldNumber) {
		if (fieldNumber - pcInheritedFieldCount < 0) {
			super.pcCopyField(fromObject, fieldNumber);
			return;
		}

		switch (fieldNumber - pcInheritedFieldCount) {
			default:
				throw new IllegalArgumentException();
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyFields(java.lang.Object, int[])
	 */
	@Override
	public void pcCopyFields(Object fromObject, int[] fields) {
		// Both instances must share one non-null state manager; a detached pair fails with
		// IllegalStateException.
		Text other = (Text) fromObject;
		if (other.pcStateManager != this.pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (this.pcStateManager == null) {
			throw new IllegalStateException();
		}

		for (int field = 0; field < fields.length; field++) {
			pcCopyField(other, fields[field]);
		}
	}

	static java.lang.Class generatedTextClass;
	static java.lang.Class textClass;

	/**
	 * {@inheritDoc}
	 *
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetIDOwningClass()
	 */
	@Override
	public Class pcGetIDOwningClass() {
		return textClass != null ? textClass : (textClass = classForName("com.ibm.cc.model.Text"));
	}

	/**
	 * Resolved before the static block below, which passes it to PCRegistry.
	 */
	private static Class pcPCSuperclass = generatedTextClass != null ? generatedTextClass
		: (generatedTextClass = classForName("com.ibm.cc.model.generated.Text"));

	static {
		// Registers Text with OpenJPA on class initialization, using empty field metadata and a
		// prototype instance.
		PCRegistry.register(
			textClass != null ? textClass : (textClass = classForName("com.ibm.cc.model.Text")),
			pcFieldNames,
			pcFieldTypes,
			pcFieldFlags,
			pcPCSuperclass,
			"com.ibm.cc.model.Text",
			new com.ibm.cc.model.Text());
	}

	private void writeObject(java.io.ObjectOutputStream out)
			throws java.io.IOException {
		// Read before defaultWriteObject; when it is true, the detached state is cleared
		// afterwards.
		final boolean serializing = pcSerializing();

		out.defaultWriteObject();

		if (serializing) {
			pcSetDetachedState(null);
		}
	}

	private void readObject(java.io.ObjectInputStream in)
			throws java.io.IOException, ClassNotFoundException {
		// Flags the instance as deserialized before the default field reading.
		pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		in.defaultReadObject();
	}


}
