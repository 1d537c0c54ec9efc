/*
 * Builds the entity form for Text records. It has a required locale list box, sorted by each
 * locale's display name in the current user's locale, plus fields for the text key and the
 * translated text.
 */
package com.ibm.cc.ui.text;

import com.ibm.cc.model.Text;
import com.ibm.saas.core.util.Locales;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.saas.core.Context;
import com.ibm.tenx.core.CoreMessages;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.StringField;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class TextForm extends EntityForm
{
  public TextForm()
  {
    super(Text.DEFINITION);

    addGroup(CoreMessages.GENERAL);
    {
    	StringField locale = new StringField(Text.LOCALE.getLabel(), true, 10, StringField.EditorType.LIST_BOX);
		final Locale currentUsersLocale = Context.currentContext().getLocale();

		List<Locale> locales = Locales.getLocales();

		// Names are compared as shown to the current user, so the order changes with the viewer's
		// locale; a pair involving a null compares as equal.
		Collections.sort(locales, new Comparator<Locale>()
		{
			@Override
			public int compare(Locale o1, Locale o2)
			{
				if ((o1 != null) && (o2 != null))
				{
					return o1.getDisplayName(currentUsersLocale).compareTo(o2.getDisplayName(currentUsersLocale));
				}
				return 0;
			}
		});

		for (Locale aLocale : locales)
		{
			// The stored value is the locale's toString form, such as "en_US", while the user sees
			// its localized display name.
			locale.addItem(aLocale.toString(), aLocale.getDisplayName(currentUsersLocale));
		}

		addField(Text.LOCALE, (Field) locale);

      addField(Text.TEXT_KEY);

      addField(Text.TRANSLATED_TEXT);
    }
  }
}
