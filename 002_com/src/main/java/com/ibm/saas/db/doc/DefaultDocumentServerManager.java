/*
 * Lazily creates one shared DocumentServer from DocumentProperties, passing credentials only when
 * a username is set, and closes it from a JVM shutdown hook registered by each manager instance.
 * Database names come from the DATABASE property. When it contains "@tenant", the current
 * context's tenant id is substituted and filtered; with no tenant, the system database is used.
 */
package com.ibm.saas.db.doc;

import com.ibm.saas.core.Context;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.StringUtil;

public class DefaultDocumentServerManager implements IDocumentServerManager
{
	protected DocumentServer _server;

	public DefaultDocumentServerManager()
	{
		this(null);
	}
	
	public DefaultDocumentServerManager(DocumentServer server)
	{
		_server = server;
		Runtime.getRuntime().addShutdownHook(new MyShutdownHook(this));
	}

	@Override
	public synchronized DocumentServer getServer()
	{
		// synchronized so that concurrent first calls create only one server.
		if (_server == null)
		{
			if (DocumentProperties.USERNAME == null)
			{
				_server = DocumentServerDriverManager.getServer(DocumentProperties.URL, DocumentProperties.OPTIONS);
			}
			else
			{
				_server = DocumentServerDriverManager.getServer(DocumentProperties.URL, DocumentProperties.USERNAME, DocumentProperties.PASSWORD, DocumentProperties.OPTIONS);
			}
		}
		
		return _server;
	}
	
	private void close()
	{
		try
		{
			if (_server != null)
			{
				_server.close();
				_server = null;
			}
		}
		catch (Throwable t)
		{
			// Errors are printed rather than thrown, so closing at JVM exit cannot abort the hook.
			t.printStackTrace();
		}
	}
	
   @Override
   public String getDatabaseName()
   {
		// Makes sure the server exists before a name is resolved.
		getServer();
   		String dbName = DocumentProperties.DATABASE;
		
		if (dbName.indexOf("@tenant") != -1)
		{
			if (Context.currentContext().getTenant() != null)
			{
					dbName = getTenantDatabaseName(Context.currentContext().getTenant().getId());
			}
			else
			{
				// no tenant: use the system database
				dbName = DocumentProperties.SYSTEM_DATABASE;
			}
		}
		
		return dbName;
	}
	
	public static String getTenantDatabaseName(Object tenantId)
	{
		String dbName = DocumentProperties.DATABASE;
		if (dbName.indexOf("@tenant") == -1) return dbName;
		
		dbName = StringUtil.replace(dbName, "@tenant", StringUtil.toString(tenantId, true, true, false, false));
		
		// keep only java identifier characters and dashes
		StringBuffer sb = new StringBuffer();
		// Keeps only dashes and Java identifier characters; for example, "app_@tenant" with a
		// tenant rendering as "acme.co" gives "app_acmeco".
		for (char c : dbName.toCharArray())
		{
			if (c == '-' || Character.isJavaIdentifierPart(c))
			{
				sb.append(c);
			}
		}
		
		dbName = sb.toString();
		
		if (dbName.length() == 0)
		{
			throw new BaseRuntimeException("Could not determine tenant database name from " + tenantId + "!");
		}
		
		// For example, DATABASE "@tenant" with tenant 7 gives "7", which becomes "t7".
		if (Character.isDigit(dbName.charAt(0)))
		{
			// must begin with a NON-digit letter
			dbName = "t" + dbName;
		}
		
		return dbName;
	}
	
	private static final class MyShutdownHook extends Thread
	{
		private DefaultDocumentServerManager _mgr;

		private MyShutdownHook(DefaultDocumentServerManager mgr)
		{
			_mgr = mgr;
		}

		@Override
		public void run()
		{
			_mgr.close();
		}
	}
}
