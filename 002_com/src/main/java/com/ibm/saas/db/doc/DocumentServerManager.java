/*
 * Hands out the IDocumentServerManager that supplies the current DocumentServer and database name.
 * A manager bound to the calling thread wins over the process-wide one, and a
 * DefaultDocumentServerManager is created on first need. Thread-bound managers must be paired:
 * setCurrentManager comes before clearCurrentManager on the same thread. installCaching and
 * uninstallCaching use that pairing to wrap the active manager in a cache for one thread.
 */
package com.ibm.saas.db.doc;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.db.doc.cache.CachingDocumentServerManager;

public class DocumentServerManager
{
  private static final DocumentServerManager s_instance = new DocumentServerManager();

  private ThreadLocal<IDocumentServerManager> _localManagers = new ThreadLocal<IDocumentServerManager>();
  private IDocumentServerManager _mgr;



  private DocumentServerManager()
  {
  }



  public static DocumentServerManager getInstance()
  {
    return s_instance;
  }

  public synchronized IDocumentServerManager getManager()
  {
    // Lookup order is this thread's manager, then the shared one. If both are null, a default is
    // built and stored as the shared manager, so every thread reuses it until setManager replaces
    // it.
    IDocumentServerManager mgr = _localManagers.get();
    if (mgr == null)
      mgr = _mgr;
    if (mgr == null)
    {
      mgr = new DefaultDocumentServerManager();
      _mgr = mgr;
    }

    return mgr;
  }

  public synchronized void setManager(IDocumentServerManager mgr)
  {
    _mgr = mgr;
  }

  public void setCurrentManager(IDocumentServerManager mgr)
  {
    // A second set without a clear throws, so an existing thread-bound manager is never silently
    // replaced.
    if (_localManagers.get() != null)
      throw new BaseRuntimeException("Attempt to set the \"current\" manager but the \"current\" manager has already been established!");
    _localManagers.set(mgr);
  }

  public void clearCurrentManager()
  {
    if (_localManagers.get() == null)
      throw new BaseRuntimeException("Attempt to clear the \"current\" manager but no \"current\" manager has been established!");
    _localManagers.remove();
  }

  public DocumentServer getServer()
  {
    return getManager().getServer();
  }

  public DocumentDatabase getDatabase()
  {
    // create is true, so a missing database with the resolved name is created rather than causing
    // an error.
    return getServer().getDatabase(getDatabaseName(), true);
  }

  public String getDatabaseName()
  {
    return getManager().getDatabaseName();
  }

  public static DocumentDatabase currentDatabase()
  {
    return getInstance().getDatabase();
  }

  public CachingDocumentServerManager installCaching()
  {
    // The cache wraps whatever getManager returns right now, possibly an earlier thread-bound
    // manager. If one is already bound, setCurrentManager throws and the new wrapper is discarded.
    CachingDocumentServerManager mgr = new CachingDocumentServerManager(getManager());
    setCurrentManager(mgr);
    return mgr;
  }

  public void uninstallCaching()
  {
    clearCurrentManager();
  }
}
