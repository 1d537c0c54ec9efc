package com.ibm.saas.db.doc.memory;

import com.ibm.saas.db.doc.DocumentException;
import com.ibm.saas.db.doc.DocumentServer;
import com.ibm.saas.db.doc.DocumentServerDriver;

import java.util.Properties;

/**
 * In-memory document server driver
 */
public class MemoryDocumentServerDriver implements DocumentServerDriver {

  private boolean _claimAllURLs;

  public MemoryDocumentServerDriver() {
    this(false);
  }
  public MemoryDocumentServerDriver(boolean claimAllURLs) {
    _claimAllURLs = claimAllURLs;
  }
  @Override
  public boolean acceptsURL(String url) {
    // A null URL throws NullPointerException unless all URLs are claimed.
    return _claimAllURLs || url.startsWith("memory://");
  }
  @Override
  public DocumentServer connect(String url, Properties options) throws DocumentException {
    return new MemoryDocumentServer();
  }
  @Override
  public DocumentServer connect(String url, String username, String password, Properties options) throws DocumentException {
    return new MemoryDocumentServer();
  }
}
