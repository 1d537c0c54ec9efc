/*
 * Edits translations of a caller-chosen set of message keys, with one row per display language and
 * one text-box column per key. A caller calls reset, then add once per key, and later save. Rows
 * are only built when the table fetches, from the columns present at that time. Saving loads every
 * stored Text, writes a record only for boxes whose value differs from the text first shown, and
 * commits the session once at the end.
 */
package com.ibm.cc.ui.text;

import com.ibm.cc.model.Text;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.i18n.Message;
import com.ibm.saas.core.i18n.MessageManager;
import com.ibm.saas.core.util.Locales;
import com.ibm.saas.core.util.ObjectUtil;
import com.ibm.saas.core.Context;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.TextBox;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.form.FormToolbar;
import com.ibm.tenx.ui.table.DefaultTableData;
import com.ibm.tenx.ui.table.DefaultTableRow;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.table.TableColumn;
import com.ibm.tenx.ui.table.TableData;
import com.ibm.tenx.ui.table.TableDataRequest;
import com.ibm.tenx.ui.table.TableRow;
import com.ibm.tenx.ui.window.Acknowledgement;
import com.ibm.tenx.ui.window.ErrorDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TranslationsPanel extends VerticalPanel
{
  private boolean _showSave;
  private TranslationsTable _table;

  public TranslationsPanel(boolean showSave)
  {
    _showSave = showSave;
    setFullWidth();
  }

  /**
   * Clears the panel and builds a new table, dropping any columns added before. _table exists only
   * after this runs, so add and save need reset to have been called first.
   */
  public void reset()
  {
    removeAll();

    if (_showSave)
    {
      Button save = new Button(UIMessages.SAVE);
      save.addActionListener(new ActionListener()
      {
        public void onActionPerformed(ActionEvent e)
        {
          try
          {
            // If save throws a BaseException, the error dialog is shown instead of the
            // acknowledgement.
            save();
            Acknowledgement.show(UIMessages.CHANGES_SAVED);
          }
          catch (BaseException e2)
          {
            new ErrorDialog(e2).setVisible(true);
          }
        }
      });

      FormToolbar toolbar = new FormToolbar();
      toolbar.addRight(save);
      add(toolbar);
    }

    _table = new TranslationsTable();
    add(_table);
  }

  /**
   * Each key becomes one column whose name is the message key and whose header is the given title.
   */
  public void add(String key, Object title)
  {
    _table.add(key, title);
  }

  public void save() throws BaseException, ValidationException
  {
    _table.save();
  }

  private static final class TranslationsTable extends Table
  {
    static private final String LOCALE = "locale";

    private TranslationsTable()
    {
      super(Actions.NONE, false);

      addStyle(Style.SUPER_COMPACT);

      removeStyle(Style.ROW_STRIPING);

      setSelectable(false);

      setPageSize(0);
      setPagingBarsVisible(false);

      setFetchAndCache(true);

      // This column must be added first, because fetch treats column 0 as the locale column and
      // every later column as a text key.
      addColumn(LOCALE, UIMessages.LOCALE);
    }

    @Override
    public TableData fetch(TableDataRequest request) throws BaseException
    {
      // Several locales can share one display language. For example, en_US and en_GB both show as
      // "English" and produce a single row.
      Map<String, Locale> localesByLanguage = new HashMap<String, Locale>();
      List<String> languages = new ArrayList<String>();

      Locale currentUsersLocale = Context.currentContext().getLocale();

      for (Locale locale : Locales.getLocales())
      {
        String language = locale.getDisplayLanguage(currentUsersLocale);

        if (!languages.contains(language))
        {
          languages.add(language);
        }

        // The first locale seen for a language is kept. A later one replaces it only when both its
        // country and its variant are null.
        if ((localesByLanguage.get(language) == null) || ((locale.getCountry() == null) && (locale.getVariant() == null)))
        {
          localesByLanguage.put(language, locale);
        }
      }

      // Rows come out in alphabetical order of the language names as displayed to the current
      // user.
      Collections.sort(languages);

      List<TableRow> rows = new ArrayList<TableRow>();

      List<TableColumn> columns = getColumns();

      int numColumns = columns.size();

      List<String> keys = new ArrayList<String>();

      // the first column is the locale column, the rest are text keys
      for (int i = 1; i < numColumns; i++)
      {
        keys.add(columns.get(i).getName());
      }

      for (String language : languages)
      {
        Locale locale = localesByLanguage.get(language);

        rows.add(new TranslationsTableRow(language, locale, keys));
      }

      return new DefaultTableData(rows);
    }

    private void add(String key, Object title)
    {
      addColumn(key, title);
    }

    /**
     * Indexes every stored Text by its Java locale and then by text key, so that each row can
     * reuse an existing record instead of creating a duplicate.
     */
    private void save() throws BaseException
    {
      Map<Locale, Map<String, Text>> textMapByLocale = new HashMap<Locale, Map<String, Text>>();

      for (Text text : Text.select().execute())
      {
        Locale locale = text.getJavaLocale();

        Map<String, Text> textMap = textMapByLocale.get(locale);

        if (textMap == null)
        {
          textMap = new HashMap<String, Text>();

          textMapByLocale.put(locale, textMap);
        }

        // If two records share a locale and key, the one read last wins.
        textMap.put(text.getTextKey(), text);
      }

      for (TableRow row : getRows())
      {
        ((TranslationsTableRow) row).saveOrUpdate(textMapByLocale);
      }

      // A single commit after all rows have been processed writes every changed text together.
      PersistenceSession.currentSession().commit();
    }
  }

  private static final class TranslationsTableRow extends DefaultTableRow
  {
    private Locale _locale;
    private String _language;
    private Map<String, String> _origTextByKey = new HashMap<String, String>();

    /**
     * For each key, a text box is prefilled with the message manager's text for this row's locale.
     * That text is also kept as the baseline used to detect edits.
     */
    private TranslationsTableRow(String language, Locale locale, List<String> keys)
    {
      _locale = locale;
      // Only the language code is stored, for example "en" for en_US. New Text records get this
      // code as their locale.
      _language = locale.getLanguage();

      setValue(TranslationsTable.LOCALE, language);

      MessageManager msgMgr = Message.getMessageManager();

      for (String key : keys)
      {
        TextBox tb = new TextBox();

        Message msg = new Message(key);
        String translatedText = msgMgr.getText(msg, locale);
        _origTextByKey.put(key, translatedText);
        tb.setValue(translatedText);

        setValue(key, tb);
      }
    }

    private void saveOrUpdate(Map<Locale, Map<String, Text>> textMapByLocale) throws BaseException
    {
      // Existing records are matched by the full row locale. If no stored Text maps to that
      // locale, textMap is null and every changed key creates a new record.
      Map<String, Text> textMap = textMapByLocale.get(_locale);

      for (String key : _origTextByKey.keySet())
      {
        String origText = _origTextByKey.get(key);
        String newText = ((TextBox) getValue(key)).getValue();

        // Unchanged boxes are skipped, so opening the panel and saving writes nothing.
        if (!ObjectUtil.equals(origText, newText))
        {
          Text text = null;

          if (textMap != null)
          {
            text = textMap.get(key);
          }

          if (text == null)
          {
            text = Text.newInstance();
            text.setLocale(_language);
            text.setTextKey(key);
          }

          text.setTranslatedText(newText);

          PersistenceSession.currentSession().saveOrUpdate(text);

          // Updating the baseline means a later save without further edits does not write this
          // value again.
          _origTextByKey.put(key, newText);
        }
      }
    }
  }
}
