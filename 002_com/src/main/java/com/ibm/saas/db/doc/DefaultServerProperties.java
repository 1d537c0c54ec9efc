/*
 * A package-private DocumentProperties subclass that adds nothing; only this package constructs
 * it.
 */
package com.ibm.saas.db.doc;

public class DefaultServerProperties extends DocumentProperties
{
	DefaultServerProperties()
	{
		// do nothing
	}
}
