package com.ibm.saas.core.i18n;

import com.ibm.saas.core.CoreMessages;

import java.util.Locale;

/**
 * {@link Message} that contains an IBM message ID, the
 * {@link Message} for the explanation of the message, and the {@link Message}
 * for the user response, so that the {@link IBMErrorMessage} will have
 * consistent format for translation
 */
public class IBMErrorMessage extends Message {

    private String _messageId;
    private Message _explanation;
    private Message _userResponse;
    
    /** Constructs {@link IBMErrorMessage} with messageId and two {@link Message}
     */
    public IBMErrorMessage(String messageId, Message explanation, Message userResponse) {
        _messageId = messageId;
        _explanation = explanation;
        _userResponse = userResponse;
        validateMessageId();
    }
    
    /** Constructs {@link IBMErrorMessage} with messageId and the resource
     * bundle keys of the explanation and the user response.
     * {@link #validateMessageId()} checks the messageId.
     */
    public IBMErrorMessage(String messageId, String explanationKey, String userResponseKey) {
        this(messageId, new Message(explanationKey), new Message(userResponseKey));
    }

    public String getMessageId() {
        return _messageId;
    }

    public Message getExplanation() {
        return _explanation;
    }

    public Message getUserResponse() {
        return _userResponse;
    }

    @Override
    protected Message createNewMessage(String key, Object... args) {
        // Copies made by args and the case changes keep the ID, the explanation and the response.
        return new IBMErrorMessage(_messageId, _explanation, _userResponse);
    }

    @Override
    public String translate(Locale locale, Object... arguments) {
        // Any arguments passed in are ignored; the ID, the explanation and the response are always
        // used.
        return CoreMessages.IBM_ERROR_MESSAGE.args(
                _messageId, _explanation.translate(locale), _userResponse.translate(locale)).translate(locale);
    }

    /**
     * Make sure message ID works by basic checking. Three conditions need to be met:
     * <ol>
     * <li>Is ten characters long</li>
     * <li>End letter is a case-sensitive E or I or W</li>
     * <li>Characters 5-8 (zero-based) are an integer</li>
     * </ol>
     */
    protected void validateMessageId() {
        // For example, "ABCDE1234E" is valid: it has 10 characters, the suffix E, and digits at
        // indices 5 to 8.
        boolean valid = (_messageId != null) && (_messageId.length() == 10);
        if (valid) {
            char severity = _messageId.charAt(9);
            valid =  severity == 'I' || severity == 'E' || severity == 'W';
            if (valid) {
                try{
                    // parseInt accepts a sign, so "-123" at indices 5 to 8 also passes this check.
                    Integer.parseInt(_messageId.substring(5, 9));
                } catch (NumberFormatException ex) {
                    valid = false;
                }
            }
        }
        if (!valid) {
            throw new IllegalArgumentException(CoreMessages.INVALID_MESSAGE_ID.translate());
        }
    }
}
