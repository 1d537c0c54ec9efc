/*
 * Builds the edit form for one tag mapping. The form holds the name, the summary type, which of
 * ten tag slots to fill, a read-only path of server type, server and event type, an event filter
 * expression, the event value to extract and a fallback tag value. Changing the type radio buttons
 * calls onValueChanged, which rebuilds the ten tag choices for the chosen summary type and the
 * form's server type; setData runs the same rebuild after loading a record. Event attributes
 * offered in the expression editor and in the Select data dialog pass through MyAttributeFilter,
 * which hides a fixed list and defers the rest to isNodeTypeMatchedAttribute.
 */
package com.ibm.cc.ui.tagmapping;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.TagMapping;
import com.ibm.cc.model.generated.Event;
import com.ibm.cc.ui.misc.form.CCEntityForm;
import com.ibm.cc.ui.misc.form.FormUtil;
import com.ibm.cc.ui.taglabel.TagLabel;
import com.ibm.cc.util.SecurityUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.i18n.Message;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.app.ui.expression.ExpressionEditor;
import com.ibm.tenx.app.ui.expression.ExpressionStringEditor;
import com.ibm.tenx.app.ui.expression.ExpressionStringField;
import com.ibm.tenx.app.ui.misc.AttributeSelectionDialog;
import com.ibm.tenx.app.ui.misc.AttributeTree;
import com.ibm.tenx.app.ui.misc.DefaultAttributeFilter;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.AttributeChain;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.FieldType;
import com.ibm.tenx.db.metadata.Type;
import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.HTML;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.HyperlinkButton;
import com.ibm.tenx.ui.RadioButtonPanel;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.EditMode;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormData;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldEditor;
import com.ibm.tenx.ui.form.field.FieldValidator;
import com.ibm.tenx.ui.form.field.NonEditableField;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.ConfirmationDialog;
import com.ibm.tenx.ui.window.PromptDialog;
import com.ibm.tenx.ui.window.WindowEvent;
import com.ibm.tenx.ui.window.WindowListener;

public class TagMappingForm
  extends CCEntityForm
  implements ValueListener
{
  /**
   * Link that opens EventAttributeSelectionDialog; it starts hidden and setMode shows it only in
   * edit mode for users allowed to edit.
   */
  private HyperlinkButton _selectData;
  /**
   * Read-only text of the form "server type > server > event type", filled by setData rather than
   * bound to a TagMapping attribute.
   */
  private Field<String> _mappingQualifier;

  public TagMappingForm()
  {
    // Without node-type edit rights the form gets no actions, which matches setMode forcing view
    // mode for the same users.
    super(TagMapping.DEFINITION, SecurityUtil.isNodeTypeEditable() ? Form.Actions.DEFAULT : Form.Actions.NONE);

    setCanEditNameAfterSaved(true);
    addGroup(UIMessages.EDIT_OBJECT.args(TagMapping.DEFINITION.getName()));

    HTML instr = new HTML(Messages.TAG_MAPPINGS_ARE_CREATED_TO_MAP_USERDEFINED_LABELS_TO_DATA_AND_EVENTS_FOR_FILE_TRANSFERS_PROCESSES_OR_BOTH_THESE_MAPPINGS_CAN_BE_APPLIED_TO_A_SPECIFIC_SERVER_OR_ALL_SERVERS.translate());
    instr.setMargin(5, 0, 20, 0);
    add(instr);

    addField(TagMapping.NAME);           

    @SuppressWarnings("unchecked")    
    Field<String> type = (Field<String>)TagMapping.TYPE.createField(FieldType.RADIO_BUTTONS);
    addField(TagMapping.TYPE, type, FieldLayout.START_NEWLINE);
    // The form listens to the type buttons so that picking file transfers or processes relabels
    // the tag choices in onValueChanged.
    type.addValueListener(this);
    type.setLabel(Messages.FOR_WHICH_TYPE_OF_SUMMARIES_DOES_THIS_MAPPING_APPLY);

    // Created with no items; onValueChanged fills in the choices tag1 to tag10 each time the type
    // changes or data is loaded.
    StringField attribute = new StringField(Messages.WHICH_TAG_SHOULD_BE_POPULATED, true, TagMapping.ATTRIBUTE.getLength(), StringField.EditorType.RADIO_BUTTONS);
    attribute.setRadioButtonPanelLayout(RadioButtonPanel.RadioButtonLayout.HORIZONTAL);   
    addField(TagMapping.ATTRIBUTE, attribute, FieldLayout.START_NEWLINE_AND_STRETCH);

    _mappingQualifier = new NonEditableField<String>(Messages.FOR_WHICH_TYPES_OF_SERVERS_OR_EVENT_TYPES_DOES_THIS_MAPPING_APPLY);
    addField(_mappingQualifier, FieldLayout.START_NEWLINE);

    // MyExpressionField builds its editor with the attribute filter in expression mode, so entity
    // and statistics attributes never appear in event expressions.
    addField(TagMapping.EVENT_EXPRESSION, new MyExpressionField(this), FieldLayout.START_NEWLINE);
    
    
    // The event value is disabled for typing; it is filled only through the Select data dialog or
    // its XML field prompt.
    Field<String> eventValue = TagMapping.EVENT_VALUE.createField();
    eventValue.setEnabled(false);
    eventValue.getEditor().getComponent().setBackgroundColor(Color.WHITE);
    eventValue.getEditor().getComponent().setColor(new Color("#222"));
    eventValue.setLabel(Messages.SPECIFY_THE_VALUE_TO_EXTRACT_FROM_THE_EVENT);
    // This field goes into the panel below instead of through addField with the attribute, so it
    // takes the attribute's name here.
    eventValue.setName(TagMapping.EVENT_VALUE.getName());  

    _selectData = new HyperlinkButton(Messages.SELECT_DATA.translate());
    _selectData.setWidth(150);
    _selectData.setVisible(false);
    _selectData.addActionListener(new ActionListener()
    {
      public void onActionPerformed(ActionEvent e)
      {
        doSelectData();
      }
    });

    // Puts the disabled value field and the Select data link on one row under the value field's
    // label.
    HorizontalPanel hp = new HorizontalPanel();
    hp.setFullWidth();
    hp.setLabel(eventValue.getLabel());
    hp.add(eventValue);
    hp.add(_selectData);
    addField(hp, FieldLayout.START_NEWLINE);


    Field<String> tagValue = addField(TagMapping.TAG_VALUE, FieldLayout.START_NEWLINE);
    tagValue.setLabel(Messages.SPECIFY_THE_VALUE_TO_POPULATE_IF_THE_VALUE_SPECIFIED_ABOVE_ISNT_FOUND);

    FormUtil formUtil = new FormUtil();
    formUtil.setEntityName(TagMapping.DEFINITION.getName());
    addListener(formUtil);
  }

  /**
   * The dialog keeps a reference to this form and writes the chosen attribute name into
   * EVENT_VALUE when it closes.
   */
  private void doSelectData()
  {
    new EventAttributeSelectionDialog(this).setVisible(true);
  }
  
  @Override
  public void save() throws ValidationException, BaseException
  {
    // Read before the save, so the check below reflects whether the record had been saved before
    // this call; only a first save shows the confirmation.
    boolean saved = isSaved();
       
    super.save(); 
    
    if (!saved)
    {
      String msg = Messages.YOU_CUSTOMIZATION_IS_FINISHED_FOR_THIS_TAG_THE_VIEWS_ARE_BEING_UPDATED_TO_SHOW_YOUR_DATA_THAT_IS_ACTIVELY_BEING_COLLECTED.translate() + " \n\n\n " +  Messages.ARE_YOU_READY_TO_EXPERIENCE_YOUR_CUSTOMIZED_DATA_VIEWS.translate();
     
      ConfirmationDialog dialog = new ConfirmationDialog("Tag created", new Message(msg), Buttons.OK);
      // The message joins two texts with newline characters, which the dialog renders only with
      // this setting on.
      dialog.setInterpretNewlines(true);
      dialog.setVisible(true);          
    }
  }
  
  @Override
  public void setMode(FormMode mode)
  {
    // Users without rights always get view mode, whatever mode was asked for, and never see the
    // link; others see it only in EDIT.
    if (SecurityUtil.isNodeTypeEditable())
    {
      super.setMode(mode);
      _selectData.setVisible(mode == FormMode.EDIT);
    }
    else
    {
      super.setMode(FormMode.VIEW);
      _selectData.setVisible(false);
    }
  }

  @Override
  public void setData(FormData data)
  {
    // Data must be in place first, because onValueChanged reads TYPE, SERVER_TYPE and ATTRIBUTE
    // from the form; the null event is never read.
    super.setData(data);
    onValueChanged(null);

    TagMapping mapping = (TagMapping)data;

    // Each part falls back to its attribute's null text; for example, no server type, no server
    // and an event type described as X gives "<server type null text> > <server null text> > X".
    StringBuffer qualifier = new StringBuffer();

    if (mapping.getServerType() == null)
    {
      qualifier.append(TagMapping.SERVER_TYPE.getNullText());
    }
    else
    {
      qualifier.append(mapping.getServerType().getDescription());
    }

    qualifier.append(" > ");

    if (mapping.getServer() == null)
    {
      qualifier.append(TagMapping.SERVER.getNullText());
    }
    else
    {
      qualifier.append(mapping.getServer().getDisplayName());
    }

    qualifier.append(" > ");

    if (mapping.getEventType() == null)
    {
      qualifier.append(TagMapping.EVENT_TYPE.getNullText());
    }
    else
    {
      qualifier.append(mapping.getEventType().getDescription());
    }

    _mappingQualifier.setValue(qualifier.toString());
  }

  /**
   * Tree of Event attributes filtered in non-expression mode, plus an XML fields button for naming
   * a field by hand.
   */
  private static final class EventAttributeSelectionDialog
    extends AttributeSelectionDialog
    implements WindowListener, ActionListener
  {
    private TagMappingForm _form;

    public EventAttributeSelectionDialog(TagMappingForm form)
    {
      // The filter's false flag keeps entity and statistics attributes available here, limited to
      // those that match the form's current server type.
      super(Event.DEFINITION, false, new MyAttributeFilter(form, false));
      AttributeTree tree = getTree();
      TagMappingUtil.changeDisplayedTextOfTreeNode(tree);
      _form = form;

      // Offers a free-text route for XML fields that are not in the attribute tree.
      Button xml = new Button(Messages.XML_FIELDS);
      xml.setPrimary(true);
      xml.addActionListener(this);
      addActionRight(xml);

      addListener(this);
    }

    public void windowClosed(WindowEvent e)
    {
      if (!e.isCancelled())
      {
        // A cancelled close or no selection leaves EVENT_VALUE unchanged.
        Attribute attribute = ((AttributeSelectionDialog)e.getSource()).getSelectedAttribute();

        if(attribute != null)
        {
          _form.setValue(TagMapping.EVENT_VALUE, attribute.getName());
        }
      }
    }

    public void onActionPerformed(ActionEvent e)
    {
      // The tree dialog closes before the name prompt opens, so only one of the two is on screen.
      close();

      StringField fieldName = new StringField(null, true, 50, StringField.EditorType.TEXT_BOX);
      fieldName.setPlaceholder(Messages.TYPE_THE_NAME_OF_A_VALID_XML_FIELD);
      fieldName.addValidator(new FieldValidator()
      {
        public void validate(Field<?> field, Object value) throws ValidationException
        {
          // The value is turned into text and checked character by character; a name such as
          // "order id" fails on the space.
          String s = StringUtil.toString(value, true, false, true);

          for(char c : s.toCharArray())
          {
            if(Character.isWhitespace(c))
            {
              throw new ValidationException(Messages.XML_FIELD_NAMES_CANNOT_CONTAIN_SPACES_OR_TABS);
            }
          }
        }
      });

      PromptDialog prompt = new PromptDialog(Messages.XML_FIELD_NAME, (Field<?>)fieldName);
      prompt.setHeight(180);
      prompt.addListener(new WindowListener()
      {
        public void windowClosed(WindowEvent e)
        {
          if (!e.isCancelled())
          {
            String xmlElementName = (String)((PromptDialog)e.getSource()).getValue();
            // Entering orderId, for example, stores "xmlString.orderId" as the event value.
            _form.setValue(TagMapping.EVENT_VALUE, "xmlString." + xmlElementName);
          }
        }
      });
      prompt.setVisible(true);
    }
  }

  /**
   * Saves the current tag choice, clears and rebuilds the ten items, then restores the choice so
   * it survives relabeling. With no type chosen the labels use MIXED; any type other than
   * FILE_TRANSFERS or PROCESSES throws.
   */
  public void onValueChanged(ValueEvent e)
  {
    NodeType serverType = (NodeType)getValue(TagMapping.SERVER_TYPE);
    com.ibm.cc.model.generated.TagMapping.Type type = TagMapping.parseType(getString(TagMapping.TYPE));
    TagLabel.Type labelType = TagLabel.Type.MIXED;
    StringField attributeField = (StringField)getField(TagMapping.ATTRIBUTE);
    String attribute = (String)attributeField.getValue();

    attributeField.removeAllItems();

    if (type != null)
    {
      switch (type)
      {
        case FILE_TRANSFERS:
          labelType = TagLabel.Type.FILE_TRANSFER;
          break;

        case PROCESSES:
          labelType = TagLabel.Type.PROCESS;
          break;

        default:
          throw new BaseRuntimeException();
      }
     
    }

    for (int i = 1; i <= 10; i++)
    {
      // For i = 3 this adds the value "tag3", labelled by TagLabel.getText(labelType, serverType,
      // 3); stored values stay tag1 to tag10 whatever the labels say.
      attributeField.addItem("tag" + i, TagLabel.getText(labelType, serverType, i));
    }

    attributeField.setValue(attribute);
  }

  /**
   * Filter shared by the selection dialog (non-expression mode) and the expression editor
   * (expression mode); the flag only matters in isNodeTypeMatchedAttribute.
   */
  private static final class MyAttributeFilter
    extends DefaultAttributeFilter
  {
    private TagMappingForm _form;
    private boolean _isExpressionAttribute;

    private MyAttributeFilter(TagMappingForm form, boolean isExpressionAttribute)
    {
      _form = form;
      _isExpressionAttribute = isExpressionAttribute;
    }

    @Override
    public boolean isValidToDisplay(Attribute attribute)
    {
      // These Event attributes are hidden in both modes before any server type check.
      if (attribute == Event.ACTION
        || attribute == Event.ACTIONS_COMPLETED
        || attribute == Event.ALERT
        || attribute == Event.ALERT_HANDLED
        || attribute == Event.ALERT_HANDLED_BY
        || attribute == Event.ALERT_UPDATED
        || attribute == Event.CC_NAME
        || attribute == Event.DATE_TIME
        || attribute == Event.EMAIL_FLAG
        || attribute == Event.EVENT_ID
        || attribute == Event.EXTENSIONS
        || attribute == Event.HANDLED_COMMENTS
        || attribute == Event.PARTITION_KEY
        || attribute == Event.PERCENT_COMPLETE
        || attribute == Event.RULE
        || attribute == Event.RULE_INSTANCE_ID
        || attribute == Event.SEQ_NUM
        || attribute == Event.SLC_FLAG
        || attribute == Event.SLC_ID
        || attribute == Event.SLC_INSTANCE_ID
        || attribute == Event.SLC_SOURCE1
        || attribute == Event.SLC_SOURCE2
        || attribute == Event.SLC_SRC_EVENT_ID
        || attribute == Event.TRANSFER
        || attribute == Event.TRAP_FLAG
        || attribute == Event.TYPE
        || attribute == Event.USER_OP_FLAG
        || attribute == Event.XML_STRING
        || attribute == Event.TAG_XML)
      {
        return false;
      }
      else
      {
        return _form.isNodeTypeMatchedAttribute(attribute, _isExpressionAttribute);
      }
    }
  }
  
  /**
   * Returns false for a null attribute, name or type. Plain attributes always pass. Entity-typed
   * or statistics attributes fail in expression mode or when the form has no server type;
   * otherwise their name prefix must fit the server type id.
   */
  private boolean isNodeTypeMatchedAttribute(Attribute attribute, boolean isExpressionAttribute)
  {
    if (attribute == null)
    {
      return false;
    }

    String attrName = attribute.getName();
    Type type = attribute.getType();

    if(attrName != null && type != null)
    {
      // Needs "Stat." after position 0: "cdStat.count" gives index 2 and counts, while a name
      // starting with "Stat." gives 0 and does not.
      boolean isStatAttr = (attribute instanceof AttributeChain && attrName.indexOf("Stat.") > 0);
      
      //entity and statistics attributes only match the statistics of the selected server type
      if(type instanceof EntityDefinition || isStatAttr)
      {
        if(isExpressionAttribute)
        {
          return false;
        }
        //if serverType was not set, return false
        NodeType serverType = (NodeType)getValue(TagMapping.SERVER_TYPE);
        if(serverType == null)
        {
          return false;
        }
        
        // For example, id 3 accepts names starting with afStat, bpStat or fgStat, while an id with
        // no case here, such as 4, falls through to false.
        switch(serverType.getId())
        {
          case 1:
            return attrName.startsWith("cdStat");
          case 2:
            return attrName.startsWith("ceStat");
          case 3:
            return attrName.startsWith("afStat") || attrName.startsWith("bpStat") || attrName.startsWith("fgStat");
          case 5:
            return attrName.startsWith("cxStat");
          case 7:
            return attrName.startsWith("mqStat");
        }
        return false;       
      }      
      else 
      {
        return true;
      }       
    }
    return false;
  }

  /**
   * Event expression field whose editor offers attributes through the filter in expression mode.
   */
  private static final class MyExpressionField
    extends ExpressionStringField
  {
    private TagMappingForm _form;

    private MyExpressionField(TagMappingForm form)
    {
      super(Messages.FOR_WHICH_PARTICULAR_EVENTS_DOES_THIS_MAPPING_APPLY, false, Event.DEFINITION, EditorType.INLINE);

      addStyle("TAG_MAP_FORM_EXPRESSION");
      setMarginLeft(20);
      setWidth(650);

      _form = form;
    }

    @Override
    protected FieldEditor<String> createEditor(EditMode editMode)
    {
      // Replaces the default editor so the attribute list in the expression editor goes through
      // MyAttributeFilter.
      return (FieldEditor)new ExpressionStringEditor(new ExpressionEditor(Event.DEFINITION, new MyAttributeFilter(_form, true)));
    }
  }
}
