/*
 * Wraps either a server or a server group as a suggest-box entry and delegates its display texts
 * to whichever one is set. Each constructor stores one of the two, and every accessor checks
 * _server first and falls back to the group. Identity is based on a prefixed key, so a server and
 * a group with the same key k stay distinct as "server:k" and "group:k".
 */
package com.ibm.cc.ui.server;

import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.tenx.ui.SuggestBox;

public class ServerOrServerGroupSuggestion
	implements SuggestBox.Suggestion
{
    private Server _server;
    private ServerGroup _serverGroup;
    
    public ServerOrServerGroupSuggestion(Server server)
    {
        _server = server;
    }
    
    public ServerOrServerGroupSuggestion(ServerGroup serverGroup)
    {
        _serverGroup = serverGroup;
    }
    
    public Server getServer()
	{
		return _server;
	}

	public ServerGroup getServerGroup()
	{
		return _serverGroup;
	}

    
    @Override
    public String getKey()
    {
    	if (_server != null)
    		return "server:" + _server.getKey();
    	
    	return "group:" + _serverGroup.getKey();
    }
    
    @Override
    public String getPopupPanelText()
    {
    	if (_server != null)
    		return _server.getPopupPanelText();
    	
    	return _serverGroup.getPopupPanelText();
    }
    
    public String getTextBoxText()
    {
    	if (_server != null)
    		return _server.getTextBoxText();
    	
    	return _serverGroup.getTextBoxText();
    }
    
    @Override
    public boolean equals(Object that)
    {
        if (that == this)
        {
            return true;
        }
        else if (that instanceof ServerOrServerGroupSuggestion)
        {
            // Two suggestions are equal when their prefixed keys match, even if they are separate
            // wrapper objects.
            return getKey().equals(((ServerOrServerGroupSuggestion)that).getKey());
        }
        else
        {
            return false;
        }
    }
    
    @Override
    public int hashCode()
    {
        // Based on the prefixed key, consistent with equals.
        return getKey().hashCode();
    }
    
    @Override
    public String toString()
    {
        // Returns the same text that the suggestion puts in the text box.
        return getTextBoxText();
    }
}
