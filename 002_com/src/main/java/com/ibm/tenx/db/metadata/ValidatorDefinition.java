package com.ibm.tenx.db.metadata;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.i18n.EnglishMessage;
import com.ibm.saas.core.util.ClassUtil;
import com.ibm.tenx.db.metadata.property.StringProperty;
import com.ibm.tenx.db.metadata.validator.Validator;

/**
 * A validator of an attribute: &lt;validator name="..." class-name="..." error-msg="..."/&gt;.
 * The class implements Validator; when it rejects a value without a message of its own, the
 * error message of the definition is used ({0} = attribute name, {1} = value).
 */
public class ValidatorDefinition extends MetadataElement
{
    public static final StringProperty NAME = new StringProperty(MetadataType.VALIDATOR, "name", MetadataMessages.NAME, true);

    public static final StringProperty CLASS_NAME = new StringProperty(MetadataType.VALIDATOR, "class-name", MetadataMessages.CLASS_NAME, true);

    /**
     * Optional; without it, a rejection that has no message rethrows the validator's own
     * exception.
     */
    public static final StringProperty ERROR_MESSAGE = new StringProperty(MetadataType.VALIDATOR, "error-msg", MetadataMessages.ERROR_MESSAGE, false);

    /**
     * Transient, so it is null after deserialization and getValidator creates it again from
     * CLASS_NAME.
     */
    private transient Validator _validator;

    public ValidatorDefinition(MetadataRepository repository)
    {
        super(MetadataType.VALIDATOR, repository);
    }

    public String getName()
    {
        return getValue(NAME);
    }

    /**
     * The error message, translated with the key "&lt;identifier&gt;.errorMsg".
     */
    public String getErrorMessage(Object value, String attributeName, boolean translated)
    {
        String text = getValue(ERROR_MESSAGE);
        if (text == null)
        {
            return null;
        }
        // The definition's id forms the translation key, e.g. id "x" gives "x.errorMsg"; the XML
        // text is the English text.
        EnglishMessage msg = new EnglishMessage(getIdentifier().getId() + ".errorMsg", text);
        if (translated)
        {
            // Arguments in placeholder order: {0} is the attribute name, {1} the value.
            return msg.translate(attributeName, value);
        }
        // Untranslated, the placeholders {0} and {1} stay unfilled.
        return text;
    }

    /**
     * The validator, created once from the class name.
     */
    public synchronized Validator getValidator()
    {
        if (_validator == null)
        {
            final Validator delegate;
            try
            {
                // If the class cannot be instantiated, _validator stays null, so every call
                // retries and throws again.
                delegate = (Validator) ClassUtil.newInstance(getValue(CLASS_NAME));
            }
            catch (BaseException e)
            {
                throw new BaseRuntimeException(e);
            }
            // Wrap the delegate so a rejection without a message gets the definition's error
            // message.
            _validator = new Validator()
            {
                public void validate(Object value, String name) throws ValidationException
                {
                    try
                    {
                        delegate.validate(value, name);
                    }
                    catch (ValidationException e)
                    {
                        String msg = getErrorMessage(value, name, true);
                        // The validator's own message wins; with neither message, the original
                        // exception is rethrown.
                        if (e.getMessage() == null && msg != null)
                        {
                            throw new ValidationException(msg);
                        }
                        throw e;
                    }
                }
            };
        }
        return _validator;
    }

    /**
     * Drop the validator, so the next use creates it anew.
     */
    public synchronized void reset()
    {
        // Synchronized like getValidator, so a reset cannot interleave with creation.
        _validator = null;
    }
}
