/*
 * Suggest box over Server objects, set up like the message box: contains matching, at most 100
 * suggestions, keys from Server.getKey.
 */
package com.ibm.cc.ui.rule.editor;

import com.ibm.cc.model.Server;
import com.ibm.tenx.ui.SuggestBox;

import java.util.Collection;
import java.util.List;

public class DynamicServerSuggestBox extends SuggestBox<Server>
{
	private static final long serialVersionUID = 1L;
	

	public DynamicServerSuggestBox(String placeholder)
	{
		super(true);
		setMaxSuggestions(100);
		setPlaceholder(placeholder);
		setSimilarityAlgorithm(SimilarityAlgorithm.CONTAINS);
	}

	@Override
	public String getKey(Server server)
	{
		return server.getKey();
	}

	@Override
	public Server findByKey(String key)
	{
		// Keys are resolved by server name, while getSuggestions returns the full server list and
		// ignores the entered text.
		return Server.findByName(key);
	}

	@Override
	protected Collection<? extends Suggestion> getSuggestions(String textEntered)
	{
		List<Server> servers = Server.selectServers();
		return servers;
	}

}
