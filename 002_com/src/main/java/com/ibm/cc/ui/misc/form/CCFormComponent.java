/*
 * Contract for a widget that owns a set of entity attributes in CCEntityForm, which routes
 * validation, data loading and value lookups for those attributes to it.
 */
package com.ibm.cc.ui.misc.form;

import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.FormData;

import java.util.Set;

public interface CCFormComponent
{
	public Set<Attribute> getMappedAttributes();
	public void validate() throws ValidationException;
	public void setData(FormData data);
	public Object getValue(Attribute attribute);	
	public void addValueListener(ValueListener listener);
}
