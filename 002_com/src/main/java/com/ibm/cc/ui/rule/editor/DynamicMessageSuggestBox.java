/*
 * Suggest box over the exception messages held by MessageData, keyed by message key, using
 * contains matching and showing at most 100 suggestions.
 */
package com.ibm.cc.ui.rule.editor;

import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.ui.SuggestBox;

import java.util.Collection;
import java.util.List;

public class DynamicMessageSuggestBox extends SuggestBox<ExceptionMessage>
{
	private static final long serialVersionUID = 1L;

	public DynamicMessageSuggestBox(String placeholder)
	{
		super(true);
		setMaxSuggestions(100);
		setPlaceholder(placeholder);
		setSimilarityAlgorithm(SimilarityAlgorithm.CONTAINS);
	}

	@Override
	public String getKey(ExceptionMessage message)
	{
		return message.getKey();
	}

	@Override
	public ExceptionMessage findByKey(String key)
	{
		try
		{
			// A key missing from the message bundle yields null rather than an exception.
			return MessageData.getInstance().findByKey(key);
		} catch (NoSuchObjectException e)
		{
			return null;
		}
	}

	@Override
	protected Collection<? extends Suggestion> getSuggestions(String textEntered)
	{
		// Every message is returned, whatever text was entered.
		List<ExceptionMessage> messages = MessageData.getInstance().getMessages();
		return messages;
	}

}
