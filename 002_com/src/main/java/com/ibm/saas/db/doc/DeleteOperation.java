/*
 * Describes a delete on a collection, aimed at either one document or the documents matching a
 * Where. where calls assertNotDocument and setDocument calls assertNotBulk before storing. With
 * neither set, toString reports deleting all documents.
 */
package com.ibm.saas.db.doc;

public class DeleteOperation extends WriteOperation 
{
	public DeleteOperation(Document document)
	{
		this(document.getCollection());
		setDocument(document);		
	}
	
	public DeleteOperation(DocumentCollection collection)
	{
		super(collection);
	}
	
	public DeleteOperation where(Where where)
	{
		assertNotDocument();
		setWhere(where);
		return this;
	}
	
	@Override
	public void setDocument(Document doc)
	{
		assertNotBulk();
		super.setDocument(doc);
	}
	
	@Override
	public String toString()
	{
		if (getDocument() == null && getWhere() == null)
		{
			return "Delete all documents";
		}
		else if (getDocument() == null)
		{
			return "Delete documents WHERE " + getWhere();
		}
		else
		{
			return "Delete document " + getDocument().getId();
		}
	}
}
