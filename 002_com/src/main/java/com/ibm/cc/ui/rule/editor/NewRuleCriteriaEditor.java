/*
 * Shows rule criteria as an editable table where each row holds a parameter, an operator and a
 * value, plus a status column and a delete column, and converts those rows to and from a
 * RuleCriteria model. Edits go from the cell editors (ParameterEditor, OperatorEditor, or a text
 * box or select component for values) into the private onValueChanged. That method resets the
 * cells that depend on the edit, recomputes editability, makes sure a blank row exists while
 * editable, fires a value-changed event and re-runs instant validation. Data visibility group and
 * server/server-group selections live in special rows, managed by setDvgValue and
 * setServersAndServerGroupsValue and left out of getCriteria. validate gathers the failures of
 * several independent checks into one ValidationException.
 */
package com.ibm.cc.ui.rule.editor;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.RuleCriteria;
import com.ibm.cc.model.RuleCriteriaElement;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.model.generated.RuleCriteriaElement.Operator;
import com.ibm.cc.ui.misc.form.SummaryUtil.SummaryItem;
import com.ibm.cc.ui.rule.editor.criteria.CCSelectItem;
import com.ibm.cc.ui.rule.editor.criteria.CriteriaCustomComponent;
import com.ibm.cc.ui.rule.editor.criteria.CriteriaLabelListCategory;
import com.ibm.cc.ui.server.ServerOrServerGroupSuggestion;
import com.ibm.cc.util.ValidateUtil;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.i18n.Message;
import com.ibm.saas.core.util.ObjectUtil;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.HoverHelp;
import com.ibm.tenx.ui.HoverHelpIcon;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.IconButton;
import com.ibm.tenx.ui.ListBox;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.TextBox;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.HasValueListeners;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.misc.HasValue;
import com.ibm.tenx.ui.misc.HorizontalAlignment;
import com.ibm.tenx.ui.table.DefaultTableRow;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.table.TableCellEditorFactory;
import com.ibm.tenx.ui.table.TableCellEvent;
import com.ibm.tenx.ui.table.TableCellListener;
import com.ibm.tenx.ui.table.TableCellRenderer;
import com.ibm.tenx.ui.table.TableColumn;
import com.ibm.tenx.ui.table.TableRow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves as its own editor factory, cell listener and renderer, so every cell edit and every
 * painted cell passes through the methods below. The _editable flag and paramType are read by
 * rendering, editability and validation alike.
 */
public class NewRuleCriteriaEditor extends Table implements TableCellEditorFactory, TableCellListener, TableCellRenderer, HasValueListeners{

    /**
     * Parameter-set type from the constructor. Value 1 turns on the data visibility group and
     * server-group restriction checks, value 2 selects the linked-rule "no criteria" message, and
     * the value also picks the data list for integer checks and the parameter suggest box.
     */
    private int paramType;


	/**
	 * Starts with no criteria and parameter-set type 1.
	 */
	public NewRuleCriteriaEditor() {
       this(null,1);
    }

    /**
     * Builds a flat table with no header, paging, sorting, filtering or selection. Its five
     * columns take 30, 20, 30, 18 and 2 percent of the width, 100 in total.
     */
    public NewRuleCriteriaEditor(RuleCriteria criteria,int parameterSetType) {      
        super(Actions.NONE, false);
        paramType=parameterSetType;
        removeStyle(Style.ROW_STRIPING);
        setCacheRows(false);
        setFilterBarVisible(false);
        setHeaderVisible(false);
        setPageSize(0);
        setPagingBarsVisible(false);
        setQuickFilterVisible(false);
        setSelectable(false);
        setSortable(false);
        setUpdatedStyle((String) null);
        _paramCol = addColumn(PARAM, "");
        _paramCol.setEditorFactory(this);
        _paramCol.setRenderer(this);
        _paramCol.setWidth(Extent.pct(30));
        _paramCol.setNullText(Messages.CLICK_TO_EDIT);
        _operCol = addColumn(OPER, "");
        _operCol.setEditorFactory(this);
        _operCol.setRenderer(this);
        _operCol.setWidth(Extent.pct(20));
        _valueCol = addColumn(VALUE, "");
        _valueCol.setEditorFactory(this);
        _valueCol.setRenderer(this);
        _valueCol.setWidth(Extent.pct(30));
        // The status column gets a renderer but no editor factory, so it only displays the warning
        // icon built in render.
        _statusCol = addColumn(STATUS, "");
        _statusCol.setRenderer(this);
        _statusCol.setWidth(Extent.pct(18));
        _statusCol.setAlignment(HorizontalAlignment.CENTER);
        // The delete column likewise has no editor; its cell is the remove button built in render.
        _deleteCol = addColumn(DELETE, "");
        _deleteCol.setRenderer(this);
        _deleteCol.setWidth(Extent.pct(2));
        _deleteCol.setAlignment(HorizontalAlignment.CENTER);
        // Routes cell edits to onValueChanged(TableCellEvent), which passes them to the private
        // cascade.
        addTableCellListener(this);
        // Runs last because setCriteria and the editability update it triggers need the column
        // fields assigned above.
        setCriteria(criteria);
    }

    /**
     * Replaces all rows with one RuleCriteriaElementRow per element of the criteria. A null
     * criteria yields no rows. ensureBlankRowStatus then adds the blank entry row when editable.
     */
    public void setCriteria(RuleCriteria criteria) {
        _criteria = criteria;
        List<TableRow> rows = new ArrayList<TableRow>();
        if (criteria != null) {
            for (RuleCriteriaElement element : criteria.getElements()) {
                rows.add(new RuleCriteriaElementRow(element));
            }
        }
        setRows(rows);
        updateEditability();
        ensureBlankRowStatus();
    }

    /**
     * Rebuilds the model from the current rows: an existing criteria is refetched, otherwise a new
     * one is created. Its elements are cleared and refilled only from rows that have both a
     * parameter and an operator. The blank row is therefore skipped, and so are the data
     * visibility group and server-group rows, which callers read through getDvgValue,
     * getServersValue and getServerGroupsValue. Values are stored in string form.
     */
    public RuleCriteria getCriteria() {
        if (_criteria == null) {
            _criteria = RuleCriteria.newInstance();
        } else {
            _criteria = _criteria.refetch(false);
        }
        // Clearing first keeps repeated calls from piling up duplicate elements on the same model.
        _criteria.removeAllElements();
        for (TableRow row : getRows()) {
            RuleCriteriaElementRow r = (RuleCriteriaElementRow) row;
            String param = r.getParameter();
            Operator oper = r.getOperator();
            if(param!=null && oper!=null && !(param.equals(RuleCriteriaData.getInstance().getDvgKey()) || param.equals(RuleCriteriaData.getInstance().getServerGroupKey())) ) {
                Object value = r.getValue();
                RuleCriteriaElement element = RuleCriteriaElement.newInstance();
                element.setParameter(param);
                element.setOperator(oper);
                element.setValue(StringUtil.toString(value));
                _criteria.addToElements(element);
            }
        }
        return _criteria;
    }

    /**
     * Picks the editor for a cell. The parameter column gets a suggest box. The operator column
     * gets a list of the candidate operators for the row's parameter. The value column gets a
     * plain text box until both parameter and operator are set. After that, it gets the select
     * component that RuleCriteriaData offers for the pair, or a text box with a placeholder when
     * it offers none.
     */
    public HasValue<?> createEditor(TableRow row, TableColumn col) {
        if (col == _paramCol) {
            return new ParameterEditor(this, row);
        } else if (col == _operCol) {
            return new OperatorEditor(this, row, ((RuleCriteriaElementRow) row).getParameter());
        } else if (col == _valueCol) {
            String param = ((RuleCriteriaElementRow) row).getParameter();
            Operator oper = ((RuleCriteriaElementRow) row).getOperator();
            if(param==null || oper==null) {
                return createTextBox();
            }else{
            CriteriaCustomComponent ccc = RuleCriteriaData.getInstance().getCandidateValues(param,oper);
                HasValue<?> editor=null;
                if(ccc==null) {
                    editor = (HasValue) createTextBox();
                    ((TextBox)editor).setPlaceholder(Messages.ENTER_VALUE);
                }
                else {
                    editor = ccc.getSelectComponent(oper);
                }
                return editor;
            }
        }
        // Only reachable for a column that was not given this factory, that is, the status or
        // delete column.
        throw new BaseRuntimeException();
    }

    /**
     * Value text boxes accept at most 255 characters.
     */
    private TextBox createTextBox() {
        TextBox box = new TextBox();
        box.setLength(255);
        return box;
    }

    private void updateEditability() {
        for (TableRow row : getRows()) {
            updateEditability((RuleCriteriaElementRow) row);
        }
    }

    /**
     * Applies the row rules. A read-only table locks all three cells. Otherwise the parameter is
     * always editable, the operator is editable only once a parameter is set and it has more than
     * one candidate operator, and the value is editable only once an operator is set.
     */
    private void updateEditability(RuleCriteriaElementRow row) {
        if (!_editable) {
            setEditable(row, _paramCol, false);
            setEditable(row, _operCol, false);
            setEditable(row, _valueCol, false);
            return;
        } else {
            setEditable(row, _paramCol, true);
        }
        String param = row.getParameter();
        if (param == null) {
            setEditable(row, _operCol, false);
            setEditable(row, _valueCol, false);
            setNullText(row, _operCol, "");
            setNullText(row, _valueCol, "");
        } else if (RuleParamUtil.getDataList(1).getCandidateOperators(param).size() == 1) {
            setEditable(row, _operCol, false);
        } else {
            // Pick editor.
            setEditable(row, _operCol, true);
            setNullText(row, _operCol, Messages.CLICK_TO_EDIT);
        }
        Operator oper = row.getOperator();
        if (oper == null) {
            // Clearing the value here keeps an old value from surviving after the operator has
            // been reset.
            setValue(row, _valueCol, null);
            setEditable(row, _valueCol, false);
            setNullText(row, _valueCol, "");
        } else {
            // Pick editor.
            setEditable(row, _valueCol, true);
            setNullText(row, _valueCol, Messages.CLICK_TO_EDIT);
        }
    }

    /**
     * Switching modes adds or removes the blank row, recomputes the status warnings (icons show
     * only when editable) and repaints the table.
     */
    public void setEditable(boolean editable) {
        _editable = editable;
        updateEditability();
        ensureBlankRowStatus();
        instantValidate();
        refresh();
    }

    public void onModeChanged(TableCellEvent e) {
    }

    /**
     * Unwraps the table event and hands it to the shared cascade below.
     */
    public void onValueChanged(TableCellEvent e) {
        RuleCriteriaElementRow row = (RuleCriteriaElementRow) e.getRow();
        onValueChanged(row,e.getColumn(),e.getValue());
    }

    /**
     * Produces each cell's display. Text columns show a "click to edit" hint when empty, though
     * the operator cell stays empty while no parameter is chosen. The delete cell holds a remove
     * button only when editable. The status cell holds an error hover icon when instantValidate
     * left a warning on the row.
     */
    public Object render(TableRow tableRow, TableColumn col) {
        RuleCriteriaElementRow row = (RuleCriteriaElementRow) tableRow;
        if (col == _paramCol) {
            String param = row.getParameter();
            if (param == null) {
                return Messages.CLICK_TO_EDIT;
            } else {
                return RuleCriteriaData.getInstance().getNameDisplay(param);
            }
        } else if (col == _operCol) {
            Operator oper = row.getOperator();
            if (oper == null) {
                if (row.getParameter() == null) {
                    return "";
                }
                return Messages.CLICK_TO_EDIT;
            } else {
                return oper.getDisplay();
            }
        } else if (col == _valueCol) {
            // The stored value is passed as a string together with its parameter and operator so
            // the display text can depend on all three.
            return RuleCriteriaData.getInstance().getValueDisplay(row.getParameter(), row.getOperator(), StringUtil.toString(row.getValue()));
        } else if (col == _deleteCol) {
            HorizontalPanel hp = new HorizontalPanel();
            if (_editable) {            
                IconButton delete = new IconButton(Icon.close(), UIMessages.REMOVE, UIMessages.REMOVE);
                delete.addActionListener(new ActionListener() {

                    // The order matters: after the row is removed, validation warnings are
                    // recomputed. ensureBlankRowStatus then recreates a blank row if the removed
                    // row was the blank one, and listeners are told last.
                    public void onActionPerformed(ActionEvent e) {
                        removeRow(tableRow);  
                        instantValidate();
                        ensureBlankRowStatus();
                        fireValueChanged();
                    }
                });
                hp.add(delete);
            }
            return hp;
        } else if (col == _statusCol) {
            // Built fresh on every call, so the icon reflects whatever warning is on the row at
            // that moment.
            HorizontalPanel hp = new HorizontalPanel();
            if (_editable) {
                if(row.getWarningMessage()!=null){
                    HoverHelp helpComponent = new HoverHelp(row.getWarningMessage());
                    helpComponent.setWidth(350);
                    HoverHelpIcon warning = new HoverHelpIcon(Icon.error(),helpComponent);
                    hp.add(warning);                 
                }
            }
            return hp;
        } 

        throw new BaseRuntimeException();
    }

    /**
     * Central handler for parameter and operator edits from both the table and the editors' own
     * listeners. It writes the value when it changed, then cascades. A new parameter resets the
     * operator and value. A new operator installs a fitting value editor. Every path ends by
     * refreshing editability, the blank row, listeners and validation.
     */
    private void onValueChanged(TableRow row, TableColumn col, Object value) {    	
        // A Message value, such as a placeholder entry, counts as no selection.
        if (value instanceof Message) {
            value = null;
        }
        // Writing only on change avoids overwriting an equal value. The server-group value cell is
        // kept as a suggestion collection, which getServersValue and getServerGroupsValue cast to.
        if (!ObjectUtil.equals(row.getValue(col.getName()), value)) {
        	RuleCriteriaElementRow eltRow = (RuleCriteriaElementRow)row;
        	if(eltRow.getParameter()!=null && eltRow.getParameter().equals(RuleCriteriaData.getInstance().getServerGroupKey()) && col==_valueCol){
        		if(!(value instanceof String)){//plain text values are ignored for the server group value
        			setValue(row, col, value);      		
        		}
        	}else{
        		setValue(row, col, value);
        	}
        }
        if (col == _paramCol) {
            if (value == null) {
                setValue(row, _operCol, null);
                setValue(row, _valueCol, null);
            } else {
                String paramKey = null;
                // If the value is not a CCSelectItem, paramKey stays null, and the OperatorEditor
                // built below drops its placeholder.
                if(value instanceof CCSelectItem) {
                    paramKey = ((CCSelectItem)value).getKey();
                }
                setValue(row, _paramCol, value);
                OperatorEditor operator = new OperatorEditor(this, row, paramKey);
                // Two items mean the placeholder plus exactly one real operator. For example, a
                // parameter with a single candidate operator gets that operator set from index 1,
                // and editing jumps straight to the value cell.
                if (operator.getItemCount() == 2) {
                    // Cheat, don't choose the (Select operator) placeholder.
                    setValue(row, _operCol, operator.getItem(1));
                    setValue(row, _valueCol, null);
                    setEditMode(row, _paramCol, false);
                    setEditMode(row, _operCol, false);
                    updateValueEditor((RuleCriteriaElementRow) row);
                    setEditMode(row, _valueCol, true);
                } else {
                    setValue(row, _operCol, null);
                    setValue(row, _valueCol, null);
                    // The freshly built list is installed as the cell's editor so the operator
                    // choices match the new parameter.
                    setEditor(row, _operCol, operator);
                    setEditMode(row, _paramCol, false);
                    setEditMode(row, _operCol, true);
                }
            }
        } else if (col == _operCol) {
            // Removing the operator also removes the value, because the value editor depends on
            // it.
            if (value == null) {
                setValue(row, _valueCol, null);
                setEditMode(row, _valueCol, false);
            } else {
                setValue(row, _operCol, value);
                setEditMode(row, _operCol, false);
                // The value editor is swapped in before edit mode opens so the editor shown
                // matches the new operator.
                updateValueEditor((RuleCriteriaElementRow) row);
                setEditMode(row, _valueCol, true);
            }
        }
        // Runs after every edit so cell locks, the blank row, listeners and row warnings all
        // reflect the final values; validation comes last.
        updateEditability((RuleCriteriaElementRow) row);
        ensureBlankRowStatus();
        fireValueChanged();
        instantValidate();
    }

    /**
     * Updates the editor at the value cell for the specified row.
     * @param row The row of the value cell to update.
     */
    private void updateValueEditor(RuleCriteriaElementRow row) {
        // Builds the candidate editor the same way createEditor does, then decides whether to
        // install it.
        String param = row.getParameter();
        Operator oper = row.getOperator();
        if (param != null && oper != null) {
            CriteriaCustomComponent ccc = RuleCriteriaData.getInstance().getCandidateValues(param,oper);
            HasValue<?> valueEditor = null;
            if(ccc == null) {
                valueEditor = (HasValue) createTextBox();
                ((TextBox)valueEditor).setPlaceholder(Messages.ENTER_VALUE);
            }else{
                valueEditor = ccc.getSelectComponent(oper);
            }
            // Preserve old value, if any.
            Object oldValue = getValue(row, _valueCol);
            // A different-class editor replaces the current one. The old value is put back only
            // when the cell had no editor before, so a change of editor type leaves the value as
            // onValueChanged set it.
            if (getEditor(row, _valueCol) == null || valueEditor == null || !getEditor(row, _valueCol).getClass().equals(valueEditor.getClass())) {
                // No editor (yet) or new editor is of different type.
                boolean firstVisit = getEditor(row, _valueCol) == null;
                setEditor(row, _valueCol, valueEditor);
                if (firstVisit) {
                    // OK to preserve.
                    setValue(row, _valueCol, oldValue);
                }
            } else if(ccc!=null && RuleCriteriaData.getInstance().getMessageIdKey().equals(ccc.getParameter())){
            	setEditor(row, _valueCol, valueEditor);
                setValue(row, _valueCol, oldValue);
            }
        }
    }

    /**
     * Joins each complete row as "parameter operator value" using the display texts. Rows are
     * appended back to back with no separator between them, and incomplete rows such as the blank
     * one are skipped.
     */
    public String getSummaryString() {
        StringBuffer sb = new StringBuffer();
        for (TableRow row : getRows()) {
            RuleCriteriaElementRow r = (RuleCriteriaElementRow) row;
            if(r.getParameter()!=null && r.getOperator()!=null) {
                String displayParameter = RuleCriteriaData.getInstance().getNameDisplay(r.getParameter());
                String displayOper = r.getOperator().getDisplay();
                String displayValue = RuleCriteriaData.getInstance().getValueDisplay(r.getParameter(), r.getOperator(), StringUtil.toString(r.getValue()));
                sb.append(displayParameter + " " + displayOper + " " + displayValue);
            }
        }
        return sb.toString();
    }

    /**
     * Gives one summary item per complete row. The label is the parameter's display name followed
     * by a colon, and the text is the operator display, a space, and the value display; for
     * example, label "Name:" and text "matches abc".
     */
    public List<SummaryItem> getSummaryList(){
        List<SummaryItem> res = new ArrayList<SummaryItem>();
        SummaryItem item;
        for (TableRow row : getRows()) {
            RuleCriteriaElementRow r = (RuleCriteriaElementRow) row;
            if(r.getParameter() != null && r.getOperator()!=null){
                String displayParameter = RuleCriteriaData.getInstance().getNameDisplay(r.getParameter())+":";
                String displayOper = r.getOperator().getDisplay();
                String displayValue = RuleCriteriaData.getInstance().getValueDisplay(r.getParameter() ,r.getOperator(),StringUtil.toString(r.getValue()));
                item = new SummaryItem(displayParameter, displayOper+" "+displayValue, false);
                res.add(item);
            }
        }
        return res;
    }

    /**
     * While editable, keeps a blank row available for adding a new criterion, creating one with
     * all-null cells if none exists. While read-only, removes the first blank row found.
     */
    private void ensureBlankRowStatus() {
        if (_editable) {
            RuleCriteriaElementRow blankRow = getBlankRow();
            if (blankRow == null) {
                blankRow = new RuleCriteriaElementRow(null, null, null);
                addRow(blankRow);
            }
            updateEditability(blankRow);
        } else {
            // Remove blank row if present.
            RuleCriteriaElementRow blankRow = getBlankRow();
            if (blankRow != null) {
                removeRow(blankRow);
            }
        }
    }

    /**
     * A row counts as blank only when parameter, operator and value are all null. Clearing a row's
     * parameter also clears its operator and value, which makes it blank again.
     */
    protected RuleCriteriaElementRow getBlankRow() {
        for (TableRow row : getRows()) {
            RuleCriteriaElementRow r = (RuleCriteriaElementRow) row;
            if (r.getParameter() == null && r.getOperator() == null && r.getValue() == null) {
                return r;
            }
        }
        return null;
    }

    /**
     * Adds, removes or rewrites the single data visibility group row, whose operator is always
     * MATCHES and whose value is the group's name. A null group removes the row.
     */
    public void setDvgValue(DataVisibilityGroup dvg) {
        RuleCriteriaElementRow row = getDvgRow();
        if (row == null) {
            if (dvg != null) {
                row = new RuleCriteriaElementRow(RuleCriteriaData.getInstance().getDvgKey(), Operator.MATCHES, dvg.getName());
                addRow(row);
            }
        } else if (dvg == null) {
            removeRow(row);
            row = null;
        } else {
            setValue(row, _paramCol, RuleCriteriaData.getInstance().getDvgKey());
            setValue(row, _operCol, Operator.MATCHES);
            setValue(row, _valueCol, dvg.getName());
        }
        if(row!=null){
            // The operator of this row is always locked. The parameter and value are locked as
            // well when the table is read-only.
            setEditable(row, _operCol, false);
            if (!_editable) {
                setEditable(row, _paramCol, false);
                setEditable(row, _valueCol, false);
            }
        }
        // Re-checks the blank row, which matters when a read-only or editable state must be kept
        // consistent after the add or remove.
        ensureBlankRowStatus();
    }

	public void applyParameterIfNeeded() {
	}
	
    /**
     * Collects the servers from the server-group row's suggestion collection, each refetched. The
     * result is empty when the row is missing or holds no value, and a server chosen twice appears
     * once.
     */
    public Set<Server> getServersValue() {
        Set<Server> set = new HashSet<Server>();
        RuleCriteriaElementRow row = getRowForParameter(RuleCriteriaData.getInstance().getServerGroupKey());
        if (row != null) {
            // The cast relies on this cell holding a suggestion collection, which onValueChanged
            // keeps by refusing plain text for it.
            Collection<ServerOrServerGroupSuggestion> suggestions = (Collection<ServerOrServerGroupSuggestion>) row.getValue();
            if(suggestions!=null) {
            	for (ServerOrServerGroupSuggestion suggestion : suggestions) {
            		if(suggestion.getServer()!=null){
            			set.add(suggestion.getServer().refetch(false));
            		}
            	}
            }
        }
        return set;
    }
    
    /**
     * Same as getServersValue but keeps the server-group entries of the suggestions.
     */
    public Set<ServerGroup> getServerGroupsValue() {
        Set<ServerGroup> set = new HashSet<ServerGroup>();
        RuleCriteriaElementRow row = getRowForParameter(RuleCriteriaData.getInstance().getServerGroupKey());
        if (row != null) {
        	Collection<ServerOrServerGroupSuggestion> suggestions = (Collection<ServerOrServerGroupSuggestion>) row.getValue();
            if(suggestions!=null) {
            	for (ServerOrServerGroupSuggestion suggestion : suggestions) {
            		if(suggestion.getServerGroup()!=null){
            			set.add(suggestion.getServerGroup().refetch(false));
            		}
            	}
            }
        }
        return set;
    }

    /**
     * Looks up the group by the name stored in the row. Without a row the result is null.
     */
    public DataVisibilityGroup getDvgValue() {
        RuleCriteriaElementRow row = getDvgRow();
        if (row == null) {
            return null;
        } else {
            String dvgName = (String) row.getValue();
            return DataVisibilityGroup.findByName(dvgName);
        }
    }

    private RuleCriteriaElementRow getDvgRow() {
        RuleCriteriaElementRow row = getRowForParameter(RuleCriteriaData.getInstance().getDvgKey());
        return row;
    }

    /**
     * Merges servers and server groups into one suggestion collection, where a null collection
     * counts as empty. For example, no servers and one group gives one suggestion. Then it
     * creates, removes or updates the server-group row with operator MATCHES.
     */
    public void setServersAndServerGroupsValue(Collection<Server> servers, Collection<ServerGroup> serverGroups) {
    	Collection<ServerOrServerGroupSuggestion> suggests = new ArrayList<ServerOrServerGroupSuggestion>();
    	if(servers!=null){
	        for (Server server : servers) {
	        	suggests.add(new ServerOrServerGroupSuggestion(server));
	        }
    	}
    	if(serverGroups!=null){
    		for (ServerGroup serverGroup : serverGroups) {
    			suggests.add(new ServerOrServerGroupSuggestion(serverGroup));
	        }
    	}

        RuleCriteriaElementRow row = getRowForParameter(RuleCriteriaData.getInstance().getServerGroupKey());
        if (row == null) {
            if (!suggests.isEmpty()) {
                row = new RuleCriteriaElementRow(RuleCriteriaData.getInstance().getServerGroupKey(), Operator.MATCHES, suggests);
                // The blank row is dropped before the new row is added, and ensureBlankRowStatus
                // then supplies a fresh one when editable.
                RuleCriteriaElementRow blankRow = getBlankRow();
                if (blankRow != null) {
                    removeRow(blankRow);
                }
                addRow(row);
                setEditable(row, _operCol, false);
                if (!_editable) {
                    setEditable(row, _paramCol, false);
                    setEditable(row, _valueCol, false);
                }
                ensureBlankRowStatus();
            }
        } else if (suggests.isEmpty()) {
            removeRow(row);
        } else {
            setValue(row, _valueCol, suggests);
        }
    }

    /**
     * Returns the first row whose parameter key equals param, or null. Rows with no parameter
     * never match.
     */
    protected RuleCriteriaElementRow getRowForParameter(String param) {
        for (TableRow row : getRows()) {
            String rowParam = ((RuleCriteriaElementRow) row).getParameter();
            if (rowParam != null && rowParam.equals(param)) {
                return (RuleCriteriaElementRow) row;
            }
        }
        return null;
    }

    /**
     * Validates each row that has a value and sets or clears its warning, then re-renders every
     * status cell. The data visibility group row is skipped, and the server-group row goes to
     * validateServerGroups. The returned map holds one message per failing parameter key; a later
     * failure for the same key replaces an earlier one. An empty map means no problems.
     */
    protected Map<String,String> instantValidate(){
        Map<String,String> results = new HashMap<String,String>();
        ValidateRuleParameters validator = new ValidateRuleParameters();
        List<? extends TableRow> rows = getRows();
        if(rows!=null) {
            for (TableRow row : rows) {
                RuleCriteriaElementRow eltRow = (RuleCriteriaElementRow) row;
                String param = eltRow.getParameter();
                Operator oper = eltRow.getOperator();
                Object objValue = eltRow.getValue();
                if (objValue == null || param.equals(RuleCriteriaData.getInstance().getDvgKey())) {
                    continue;
                }
                if (param.equals(RuleCriteriaData.getInstance().getServerGroupKey())) {
                	
                	NewRuleCriteriaEditor.this.validateServerGroups(eltRow, validator, results);
                	continue;
                }
                String value = StringUtil.toString(objValue);
                if (!validator.validate(param, oper, value)) {
                    String msg = validator.getLastError();
                    results.put(param, msg);
                    eltRow.setWarningMessage(msg);
                } else {
                    eltRow.setWarningMessage(null);                 
                }
            }
            // Status cells are rebuilt only after all warnings are set, because render reads them.
            for (TableRow row : rows) {      
                setValue(row, _statusCol, render(row, _statusCol));
            }
        }
        return results;
    }
    
    /**
     * Joins the chosen server names with "|" and validates them as NODE_ID, for example servers a
     * and b give "a|b". Group names are joined and validated as SERVER_GROUP_ID only if the
     * servers passed. Names come from hash sets, so their order in the joined string is not fixed.
     */
    private void validateServerGroups(RuleCriteriaElementRow eltRow, ValidateRuleParameters validator, Map<String, String> results){
        boolean valid = true;
    	Set<Server> servers = getServersValue();
    	Set<ServerGroup> groups = getServerGroupsValue();
    	if(servers!=null && !servers.isEmpty()){
    		StringBuffer sb = new StringBuffer();
    		boolean first = true;
    		for (Server server : servers) {
    			if(!first){
    				sb.append("|");
    			}else{
    				first = false;
    			}
    			sb.append(server.getName());
    		}
        	valid = validator.validate(ValidateRuleParameters.NODE_ID, eltRow.getOperator(), sb.toString());
        	if(!valid){
	            String msg = validator.getLastError();
	            results.put(ValidateRuleParameters.NODE_ID, msg);
	            eltRow.setWarningMessage(msg);
        	}
    	}
    	if(valid && groups!=null && !groups.isEmpty() ){
    		StringBuffer sb = new StringBuffer();
    		boolean first = true;
    		for (ServerGroup group : groups) {
    			if(!first){
    				sb.append("|");
    			}else{
    				first = false;
    			}
    			sb.append(group.getName());            			
    		}
        	valid = validator.validate(ValidateRuleParameters.SERVER_GROUP_ID, eltRow.getOperator(), sb.toString());
        	if(!valid){
	            String msg = validator.getLastError();
	            results.put(ValidateRuleParameters.SERVER_GROUP_ID, msg);
	            eltRow.setWarningMessage(msg);
        	}
    	}
    }

    /**
     * Runs seven checks in turn: not empty, values present, user restrictions, duplicates,
     * integers, message id, and per-row conflicts. A failing check does not stop the later ones,
     * and all their failures go into one exception that is thrown only when something failed.
     */
    public void validate()  throws ValidationException  {
        ValidationException e = new ValidationException();
        try {
            validateNotEmpty();
        } catch (ValidationException cause) {
            e.add(cause);
        }
        try {
            validateContainsValue();
        } catch (ValidationException cause) {
            e.add(cause);
        }
        try {
            validateRestrictedParameters();
        } catch (ValidationException cause) {
            e.add(cause);
        }
        try {
            validateDuplicateParameters();
        } catch (ValidationException cause) {
            e.add(cause);
        }
        try {
            validateIntegerParameters();
        } catch (ValidationException cause) {
            e.add(cause);
        }
        try {
            validateMessageIdParameter();
        } catch (ValidationException cause) {
            e.add(cause);
        }
        try {
            validateParameterConflicts();
        } catch (ValidationException cause) {
            e.add(cause);
        }
        if (!e.isEmpty()) {
            throw e;
        }
    }

    /**
     * For each row with a parameter, requires an operator and a value, a non-empty string for the
     * event type parameter, and a non-empty suggestion collection for the server-group parameter.
     * The first problem found ends the checks for that row, so each row adds at most one message.
     */
    private void validateContainsValue() throws ValidationException {
        ValidationException e = new ValidationException();
        List<? extends TableRow> rows = getRows();
        if(rows!=null) {
            for (TableRow row : rows) {
                RuleCriteriaElementRow criteriaRow = (RuleCriteriaElementRow) row;
                String param = criteriaRow.getParameter();
                String paramName = RuleCriteriaData.getInstance().getNameDisplay(param);
                if(param!=null) {
                    try {
                        if (criteriaRow.getOperator() == null) {
                            throw new ValidationException(Messages.RULE_PARAMETER_0_OPERATOR_IS_REQUIRED.args(paramName));
                        }
                        if (criteriaRow.getValue() == null) {
                            throw new ValidationException(Messages.RULE_PARAMETER_0_VALUE_IS_REQUIRED.args(paramName));
                        }
                        if (RuleCriteriaData.getInstance().getEventTypeKey().equals(param)) {
                       		String value = (String)criteriaRow.getValue();
                       		if(value == null || value.isEmpty()){
                       			throw new ValidationException(Messages.RULE_PARAMETER_0_VALUE_IS_REQUIRED.args(paramName));
                       		}
                        }
                        if (RuleCriteriaData.getInstance().getServerGroupKey().equals(param)) {
                       		Collection<ServerOrServerGroupSuggestion> suggestions = (Collection<ServerOrServerGroupSuggestion>)criteriaRow.getValue();
                       		if(suggestions.isEmpty()){
                       			throw new ValidationException(Messages.RULE_PARAMETER_0_VALUE_IS_REQUIRED.args(paramName));
                       		}
                        }

                    }catch(ValidationException cause) {
                        e.add(cause);
                    }
                }
            }
        }
        if (!e.isEmpty()) {
            throw e;
        }
    }

    /**
     * Unless the operator is REG_EX, a message id value containing "|" is rejected with a single
     * exception.
     */
    private void validateMessageIdParameter() throws ValidationException {
        String msgKey = RuleCriteriaData.getInstance().getMessageIdKey();
        String paramName = RuleCriteriaData.getInstance().getNameDisplay(msgKey);      
        RuleCriteriaElementRow row = getRowForParameter(msgKey);
        if(row!=null){
            if(Operator.MATCHES.equals(row.getOperator())){
            }else if(Operator.DOESNT_MATCH.equals(row.getOperator())){
            }
            if(!Operator.REG_EX.equals(row.getOperator())){
                String messageId = (String)row.getValue();
                if(messageId!=null && messageId.contains("|")){
                    throw new ValidationException(Messages.RULE_PARAMETER_0_VALUE_1_IS_INVALID.args(paramName,messageId));
                }
            }
        }
    }
    /**
     * For rows with a value whose parameter the data list for paramType marks as an integer
     * parameter, the value must pass ValidateUtil.isInteger. REG_EX and WILDCARD operators are
     * exempt, since their values are patterns.
     */
    private void validateIntegerParameters() throws ValidationException {
        ValidationException e = new ValidationException();
        List<? extends TableRow> rows = getRows();
        if(rows!=null) {
            for (TableRow row : rows) {
                try{
                    CriteriaLabelListCategory category=RuleParamUtil.getDataList(paramType);

                    RuleCriteriaElementRow criteriaRow = (RuleCriteriaElementRow) row;
                    String param = criteriaRow.getParameter();
                    String paramName = RuleCriteriaData.getInstance().getNameDisplay(param);
                    if (criteriaRow.getValue() != null) {
                        if(!criteriaRow.getOperator().equals(Operator.REG_EX) && !criteriaRow.getOperator().equals(Operator.WILDCARD) && category.isIntParam(param)) {
                            if(!ValidateUtil.isInteger(StringUtil.toString(criteriaRow.getValue()))){
                                throw new ValidationException(Messages.INVALID_NUMBER_VALUE_SPECIFIED_FOR_THIS_PARAMETER.args(paramName).translate());
                            }
                        }
                    }
                }catch(ValidationException cause){
                    e.add(cause);
                }
            }
        }
        if (!e.isEmpty()) {
            throw e;
        }
    }

    /**
     * Applies only to parameter-set type 1. A user restricted by data visibility group must have
     * that row. A user restricted by server group must pick at least one server or group, and
     * every picked group must belong to the user's role. Servers are not compared with the role
     * here. The first failure is thrown directly.
     */
    private void validateRestrictedParameters() throws ValidationException {
        if (paramType==1) {
            if (ControlCenterUser.currentUser().isDvgRestricted()) {
                if (getDvgRow() == null) {
                    throw new ValidationException(Messages.DATA_VISIBILITY_GROUP_IS_REQUIRED_FOR_RULE_PARAMETER.translate());
                }
            }
            if (ControlCenterUser.currentUser().isServerGroupRestricted()) {
            	Set<ServerGroup> groups = getServerGroupsValue();
            	Set<Server> servers = getServersValue();
            	if(groups.size()==0 && servers.size()==0){
            		throw new ValidationException(Messages.SERVERS_AND_SERVER_GROUPS_IS_REQUIRED_FOR_RULE_PARAMETER.translate());
            	}else{
            		Set<ServerGroup> roleServerGroups = ControlCenterUser.currentUser().getRole().getServerGroups();
            		if(groups.size()>0){
            			for(ServerGroup group : groups){
            				if(!roleServerGroups.contains(group)){
            					throw new ValidationException(Messages.SERVER_GROUPS_SPECIFIED_ISARE_NOT_VALID_FOR_THIS_USER);
            				}
            			}
            		}
            	}
            }
        }
    }

    /**
     * Reuses the instant validation map. Any entry fails with one general message, while the
     * details stay on the rows' status icons.
     */
    private void validateParameterConflicts() throws ValidationException {
        Map<String,String> issues = instantValidate();
        if (issues != null && !issues.isEmpty()) {
            throw new ValidationException(Messages.RULE_PARAMETER_ERRORS_MUST_BE_CORRECTED);
        }
    }

    /**
     * Counts rows that have a parameter, so the blank row does not count. No such row gives the
     * missing-criteria message. For example, rows [data visibility group row, blank row] count as
     * one while a group is set, so another parameter is required.
     */
    private void validateNotEmpty() throws ValidationException {
         List<? extends TableRow> rows = getRows();
        if(rows==null || rows.size()==0) {
            throw new ValidationException(getMissingParameterMessage());
        }else {
            int numNonBlankRows = 0;
            for (TableRow row : rows) {
                RuleCriteriaElementRow criteriaRow = (RuleCriteriaElementRow) row;
                if(criteriaRow.getParameter()==null) {
                    continue;
                }else {
                    numNonBlankRows++;
                }
            }
            if(numNonBlankRows==0){
                throw new ValidationException(getMissingParameterMessage());
            }else if(numNonBlankRows==1 && getDvgValue()!=null){
                throw new ValidationException(Messages.RULE_PARAMETER_OTHER_THAN_DATA_VISIBILITY_GROUP_IS_REQUIRED.translate());
            }else{
                return;
            }
        }
    }

    /**
     * Type 2 gets the linked-rule message; every other type gets the general one.
     */
    private Message getMissingParameterMessage(){
        if(paramType==2){
            return Messages.NO_LINKED_RULE_CRITERIA_SPECIFIED;
        }else {
            return Messages.NO_CRITERIA_SPECIFIED;
        }
	}

	/**
	 * Only the server id, server type, server group, data visibility group and event type
	 * parameters must be unique; others may repeat. Each repeat after the first adds its own
	 * message, so three server type rows give two messages.
	 */
	private void validateDuplicateParameters() throws ValidationException {
        ValidationException e = new ValidationException();
         List<? extends TableRow> rows = getRows();
        if(rows!=null) {
            String serverIdKey=RuleCriteriaData.getInstance().getNodeIdKey();
            String serverTypeKey=RuleCriteriaData.getInstance().getNodeTypeKey();
            String serverGroupKey=RuleCriteriaData.getInstance().getServerGroupKey();
            String dvgKey=RuleCriteriaData.getInstance().getDvgKey();
            String eventTypeKey=RuleCriteriaData.getInstance().getEventTypeKey();
            String[] keyArray = new String[]{serverIdKey, serverTypeKey, serverGroupKey, dvgKey, eventTypeKey};
            HashSet<String> restrictedKeys = new HashSet();
            for (String key : keyArray) {
                restrictedKeys.add(key);
            }
            HashSet<String> added = new HashSet<String>();
            for (TableRow row : rows) {
                try {
                    RuleCriteriaElementRow eltRow = (RuleCriteriaElementRow) row;
                    String tKey = eltRow.getParameter();
                    if (!added.add(tKey) && restrictedKeys.contains(tKey)) {
                        String paramName = RuleCriteriaData.getInstance().getNameDisplay(tKey);
                        throw new ValidationException(Messages.RULE_PARAMETER_0_IS_DUPLICATED.args(paramName).translate());
                    }
                } catch(ValidationException cause) {
                    e.add(cause);
                } 
            }
        }
        if (!e.isEmpty()) {
            throw e;
        }
    }

    /**
     * Listeners receive the VALUE_CHANGED events fired after edits and row removals.
     */
    public void addValueListener(final ValueListener l) {
        addListener(EventType.VALUE_CHANGED, l);
    }

    public void removeValueListener(final ValueListener l) {
        removeListener(EventType.VALUE_CHANGED, l);
    }

    public void setRequired(boolean required) {
        set(Property.REQUIRED, required);
    }

    /**
     * Drop-down of the candidate operators for one row's parameter, taken from data list 1. A
     * selection is sent back to the table's cascade as an edit of that row's operator column.
     */
    protected static final class OperatorEditor extends ListBox<Operator> implements ValueListener {

        private NewRuleCriteriaEditor _table;
        private TableRow _row;

        private OperatorEditor(NewRuleCriteriaEditor table, TableRow row, String param) {
            // Adds a "Select operator" placeholder item, removed again when 'param' is null.
            super(false, Messages.SELECT_OPERATOR);
            _table = table;
            _row = row;
            if (param == null) {
            	removeAllItems();
            }
            // Operators follow the placeholder, so index 1 is the first real operator, as
            // onValueChanged expects.
            for (Operator oper: RuleParamUtil.getDataList(1).getCandidateOperators(param)) {
                addItem(oper, oper.getDisplay());
            }
            addValueListener(this);
        }

        public void onValueChanged(ValueEvent e) {
            _table.onValueChanged(_row, _table._operCol, e.getValue());
        }
    }

    /**
     * Suggest box of parameters for the table's parameter-set type. A choice is sent to the
     * cascade as an edit of the row's parameter column, and the table then fires a value change.
     */
    protected static final class ParameterEditor extends RuleCriteriaParameterSuggestBox implements ValueListener {

        private NewRuleCriteriaEditor _table;
        private TableRow _row;

        private ParameterEditor(NewRuleCriteriaEditor table, TableRow row) {
            super(table.paramType);
            _table = table;
            _row = row;
            setPlaceholder(Messages.SELECT_PARAMETER);
            addValueListener(this);
        }

        public void onValueChanged(ValueEvent e) {
            _table.onValueChanged(_row, _table._paramCol, e.getValue());
            _table.fireValueChanged();
        }
    }

    /**
     * One criterion row whose parameter, operator and value are stored under the PARAM, OPER and
     * VALUE cell names. warningMessage is written by instantValidate and read by the status
     * renderer.
     */
    public static final class RuleCriteriaElementRow extends DefaultTableRow {
        private String warningMessage;

        /**
         * Copies a saved element, taking its operator through getOperatorEnum.
         */
        private RuleCriteriaElementRow(RuleCriteriaElement element) {
            this(element.getParameter(), element.getOperatorEnum(), element.getValue());
        }

        private RuleCriteriaElementRow(String param, Operator oper, Object value) {
            setValue(PARAM, param);
            setValue(OPER, oper);
            setValue(VALUE, value);    
        }

        /**
         * The parameter cell holds either a plain key or the CCSelectItem chosen in the suggest
         * box. Both give the key, and any other content gives null.
         */
        public String getParameter() {
            Object value = getValue(PARAM);
            if(value instanceof CCSelectItem) {
                return (String) ((CCSelectItem)value).getKey();
            }
            return value instanceof String ? (String)value : null;
        }

        /**
         * Anything that is not an Operator, such as an empty cell, reads as null.
         */
        private Operator getOperator() {
            Object value = getValue(OPER);
            return value instanceof Operator? (Operator)value: null;
        }
        
        /**
         * For the "eventType" parameter, the stored text is passed through
         * convertDescriptionToEventTypes, so callers receive the converted value. For other
         * parameters, the raw cell value is returned.
         */
        private Object getValue() {
        	Object value = getValue(VALUE);
            String param = getParameter();
            if(param != null && param.equals("eventType")){
            	String eventType = (String)getValue(VALUE);
            	value = ControlCenterBundle.getInstance().convertDescriptionToEventTypes(eventType);
            }
            return value;
        }

		public String getWarningMessage() {
			return warningMessage;
		}

		public void setWarningMessage(String warningMessage) {
			this.warningMessage = warningMessage;
		}
    }

    /**
     * Column names, which also serve as the cell keys inside each row.
     */
    public static final String PARAM = "param";
    private static final String OPER = "oper";
    public static final String VALUE = "value";
    private static final String DELETE = "delete";
    private static final String STATUS = "status";

    /**
     * Model last given to setCriteria; getCriteria refetches it or creates one and rewrites its
     * elements.
     */
    protected RuleCriteria _criteria;
    /**
     * Columns are compared by identity in createEditor, render and onValueChanged to tell which
     * cell is involved.
     */
    protected TableColumn _paramCol,_operCol,_valueCol, _deleteCol,_statusCol;
    /**
     * Starts editable, so a new editor shows a blank row and delete buttons.
     */
    private boolean _editable = true;

}
