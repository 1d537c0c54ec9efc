package com.ibm.cc.ui.files;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Files;
import com.ibm.cc.svc.files.UpdateFilesService;
import com.ibm.cc.ui.misc.form.CCEntityForm;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.svc.UpdateService;
import com.ibm.tenx.ui.CodeEditor;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormData;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.page.Page;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;

/**
 * Form for {@link Files}.
 */
public class FilesForm
  extends CCEntityForm
{
  //******************************************************************
  // CONSTRUCTOR
  //******************************************************************
  private static final long serialVersionUID = 1L;
  private CodeEditor _ce;

  /**
   * Construct the new form
   */
  public FilesForm()
  {
    super(Files.DEFINITION, Form.FormStyle.PLAIN);
    Page.currentPage().getBehaviorDefaults().setDefaultSaveButtonText(
      Messages.SAVE_FILE);
    getSaveAction().setText(
      Page.currentPage().getBehaviorDefaults().getDefaultSaveButtonText());
    getSaveAction().setChangesSavedText(
      Messages.THE_CHANGES_TAKE_PLACE_AFTER_YOU_RESTART_EACH_EVENT_PROCESSOR);

    addGroup(UIMessages.EDIT_OBJECT.args(Messages.LOWERCASE_PROPERTIES));
    Field<?> name = addField(Files.FILE_NAME);
    name.setLabel(Messages.FILE_NAME);
    name.setEditable(false);
    _ce = new CodeEditor();
    _ce.setHeight(400);
    addField(_ce);
  }

  @Override
  public void setData(FormData data)
  {
    super.setData(data);
    Files file = (Files)data;
    // Format it.  If anything goes wrong, then just output the original
    // unformatted content.
    try
    {
      TransformerFactory transformerFactory = TransformerFactory.newInstance();
      Transformer transformer = transformerFactory.newTransformer();

      transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      // The declaration is omitted, so a saved edit no longer has one even if the original did.
      transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      Document doc = getDocument(file.getContent());
      DOMSource source = new DOMSource(doc);
      StringWriter writer = new StringWriter();
      StreamResult result = new StreamResult(writer);
      transformer.transform(source, result);
      _ce.setValue(writer.toString());
    }
    catch (Exception e)
    {
      _ce.setValue(file.getContent());
    }
  }

  @Override
  protected void executeUpdate(UpdateService<Entity> svc, Entity entity)
    throws BaseException
  {
    Files file = (Files)entity;
    String editedContent = _ce.getValue();
    // Characters outside the XML 1.0 ranges are replaced with spaces before saving, so the stored
    // length equals the edited length.
    editedContent = FilesForm.stripNonValidXMLCharacters(editedContent);
    String contentClob;
    String content;
    // Content longer than 4000 characters goes to the clob argument and the plain content is null;
    // otherwise the reverse, so exactly one of the two is set. A 4000-character edit still goes to
    // content, while 4001 goes to the clob.
    if (editedContent.length() > 4000)
    {
      contentClob = editedContent;
      content = null;
    }
    else
    {
      contentClob = null;
      content = editedContent;
    }
    ((UpdateFilesService)svc).update(file, null, content, contentClob, true);
  }

  /**
   * This method ensures that the output String has only valid XML unicode
   * characters as specified by the XML 1.0 standard; every other character
   * is replaced by a space. This method will return an empty String if the
   * input is null or empty.
   * 
   * @param in The String whose non-valid characters we want to remove.
   * @return The in String, stripped of non-valid characters.
   */
  public static String stripNonValidXMLCharacters(String in)
  {
    // Null and empty input both give an empty string, never null.
    if (in == null || in.length() == 0)
    {
      return "";
    }

    StringBuilder out = new StringBuilder();
    // Used during the iteration to represent the current character.
    int current;
    for (int i = 0; i < in.length(); i++)
    {
      current = in.codePointAt(i);
      // Examine each character in the list to ensure that it meets the
      // XML 1.0 standard for unicode characters.
      if ((current == 0x9) || (current == 0xA) || (current == 0xD)
        || ((current >= 0x20) && (current <= 0xD7FF))
        || ((current >= 0xE000) && (current <= 0xFFFD))
        || ((current >= 0x10000) && (current <= 0x10FFFF)))
      {
        out.appendCodePoint(current);
        i += Character.charCount(current) - 1;
      }
      else
      {
        out.append(' ');
      }
    }
    return out.toString();
  }

  private static Document getDocument(String xml)
    throws Exception
  {
    Document doc = null;
    DocumentBuilder newBuilder = null;
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      // Keep external entities and DTDs from being resolved.
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      factory.setExpandEntityReferences(false);
      newBuilder = factory.newDocumentBuilder();
      doc = newBuilder.parse(new InputSource(new StringReader(xml)));
    }
    catch (Exception se)
    {
      // Only parse errors get a second attempt with cleaned text; any other failure, including a
      // factory that rejects a feature, is rethrown at once.
      if (se instanceof SAXParseException)
      {
        // Remove invalid xml characters and try again.
        xml = FilesForm.stripNonValidXMLCharacters(xml);
        try
        {
          // If this second parse also fails, the exception reaches setData, which then shows the
          // raw content.
          doc = newBuilder.parse(new InputSource(new StringReader(xml)));
        }
        catch (Exception e)
        {
          throw e;
        }
      }
      else
      {
        throw se;
      }
    }
    return doc;
  }
}
