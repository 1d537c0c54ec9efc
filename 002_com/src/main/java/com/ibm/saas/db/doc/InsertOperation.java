/*
 * Wraps one document as a write against that document's own collection. The constructor
 * dereferences the document, so null fails there, and any where clause is rejected.
 */
package com.ibm.saas.db.doc;

public class InsertOperation
  extends WriteOperation
{
  public InsertOperation(Document document)
  {
    super(document.getCollection());
    setDocument(document);
  }



  @Override
  public void setWhere(Where where)
  {
    throw new UnsupportedOperationException("You can't set a where clause on an insert!");
  }

  @Override
  public String toString()
  {
    if (getDocument() == null)
      return "Insert ???";
    return "Insert " + getDocument();
  }
}
