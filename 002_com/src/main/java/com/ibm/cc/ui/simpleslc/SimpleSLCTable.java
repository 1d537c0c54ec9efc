/*
 * Shows simple-SLC records in a single-selection table that creates, edits and deletes them
 * through SimpleSLCForm. The constructor used by the module lists SLC records of the simple-SLC
 * type and filters them by the data visibility group set through setDvg. After each fetch and
 * after a save it refreshes the linked dropdown. When a saved SLC belongs to another group, the
 * table switches to that group and moves to the last page. Each new SLC gets the current group and
 * a priority one above that group's highest.
 */
package com.ibm.cc.ui.simpleslc;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.generated.SimpleSLC;
import com.ibm.cc.svc.simpleslc.ReadSimpleSLCService;
import com.ibm.cc.ui.misc.table.CCEntityTable;
import com.ibm.cc.ui.rule.RuleModule;
import com.ibm.cc.ui.rule.RuleTable;
import com.ibm.cc.util.DVGUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.util.ObjectUtil;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.HTML;
import com.ibm.tenx.ui.app.Application;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormEvent;
import com.ibm.tenx.ui.form.field.SingleSelectField;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.table.TableCellRenderer;
import com.ibm.tenx.ui.table.TableColumn;
import com.ibm.tenx.ui.table.TableData;
import com.ibm.tenx.ui.table.TableDataRequest;
import com.ibm.tenx.ui.table.TableRow;

import java.util.List;
import java.util.Set;

public class SimpleSLCTable extends CCEntityTable 
{

    /**
     * This is the dropdown shared with the module panel; the no-argument constructor leaves it
     * null.
     */
    private SingleSelectField<DataVisibilityGroup> _dvgDrop;
    /**
     * This group filters the rows and is given to new SLCs; null means SLCs with no group.
     */
    private DataVisibilityGroup _dvg;
    
    /**
     * This variant lists SimpleSLC entities by name and description; it has no group filter and no
     * status or schedule columns.
     */
    public SimpleSLCTable() 
    {
        super(SimpleSLC.DEFINITION);
        setFilterBarVisible(false);
        addColumn(SimpleSLC.NAME);
        addColumn(SimpleSLC.DESCRIPTION);
        setOrderBy(SimpleSLC.NAME);
        setReadServiceDefinition(ReadSimpleSLCService.FACTORY.getDefinition());
        setSelectionMode(Table.SelectionMode.SINGLE);
        getBottomPagingBar().setShowNumberRowsSelected(false);
        getTopPagingBar().setShowNumberRowsSelected(false);
    }
    
    /**
     * Column setup comes first, and the group filter is applied after it from the dropdown's
     * current value.
     */
    public SimpleSLCTable(SingleSelectField<DataVisibilityGroup> dvgDrop) 
    {
        super(SLC.DEFINITION);
        _dvgDrop = dvgDrop;
        setAverageRowHeight(86);
        setUpdateTotalRowsOnEveryFetch(true);
        initActionText();
        setTitle(null);
        addStatusColumn(SLC.DEFINITION, SLC.STATUS, com.ibm.cc.model.generated.SLC.Status.INVALID.getCode());
        addColumn(SLC.ENABLED);
        addColumn(SLC.NAME, true);
        addColumn(SLC.DESCRIPTION);
        TableColumn schedule = addColumn(SLC.SCHEDULES, Messages.SCHEDULE);
        // Only the first schedule the set's iterator returns is shown. Its summary text depends on
        // whether the SLC's milestones mark it as for file transfer. An SLC without schedules
        // shows an empty cell.
        schedule.setRenderer(new TableCellRenderer() 
        {
            @Override
            public Object render(TableRow row, TableColumn col) 
            {
                SLC slc = (SLC) row;
                boolean slcForFileTransfer = SLC.isForFileTransfer(slc.getMilestones());
                Set<Schedule> schedules = slc.getSchedules();
                
                if (schedules != null && schedules.size() > 0) 
                {
                    Schedule schedule = schedules.iterator().next();
                    return new HTML(schedule.getSummary(slcForFileTransfer));
                }

                return null;
            }
        });
        schedule.setAttribute(Component.AriaAttribute.LABEL, "SLC Calendar");
        addActionColumn(SimpleSLC.DEFINITION);
        if (dvgDrop != null)
        {
            setDvg(dvgDrop.getValue());
        }
        setSelectionMode(Table.SelectionMode.SINGLE);
        getBottomPagingBar().setShowNumberRowsSelected(false);
        getTopPagingBar().setShowNumberRowsSelected(false);
    }
    
    /**
     * The rows are fetched first, and then the dropdown's item list is refreshed, so groups added
     * elsewhere appear.
     */
    @Override
    public TableData fetch(TableDataRequest request) throws BaseException
    {
    	TableData data = super.fetch(request);
    	if(_dvgDrop != null)
    	{
    		DVGUtil.refreshDvgSelectBox(_dvgDrop);
    	}
        return data;
    }
    
    /**
     * Both branches also restrict the rows to the SIMPLE_SLC type.
     */
    public void setDvg(DataVisibilityGroup dvg)
    {
        _dvg = dvg;
        if(dvg == null)
        {
        	setWhere(SLC.DATA_VISIBILITY_GROUP.isNull().and(SLC.TYPE.isEqualTo(com.ibm.cc.model.generated.SLC.Type.SIMPLE_SLC)));
        }
        else
        {
        	setWhere(SLC.DATA_VISIBILITY_GROUP.isEqualTo(_dvg).and(SLC.TYPE.isEqualTo(com.ibm.cc.model.generated.SLC.Type.SIMPLE_SLC)));
        }        
    }
    
    /**
     * The table is refreshed first. Then, when the current page is an Application, the rule
     * module's table is also refreshed, if that module has one.
     */
    @Override
    public void onSave(FormEvent e)
    {    	
    	Form form = (Form) e.getSource();
        SLC saved = (SLC)form.getData();
        		
    	refreshAfterSaved(saved);
    
    	if((Object) Application.currentPage() instanceof Application)
        {
    		// refresh the rule table as well
    		RuleModule ruleModule = (RuleModule)Application.currentApplication().getModule(RuleModule.class);
    		RuleTable table = ruleModule.getRuleTable();
    		if (table != null)
    		{
    		    table.refresh(true);
    		}
        }
    }
    
    /**
     * The page size is read before any refresh. If the saved SLC's group differs from the shown
     * one, the table switches to that group and selects it in the dropdown. It then jumps to the
     * page of the last SLC in that group. For example, 23 SLCs with a page size of 10 give (23 -
     * 1) / 10 = 2. If the group is unchanged, the table simply refreshes.
     */
    protected void refreshAfterSaved(SLC saved)
    {
    	int pageSize = getPageSize();
    	
        boolean dvgChanged = !ObjectUtil.equals(saved.getDataVisibilityGroup(), _dvg);
        if (dvgChanged)
        {
        	setDvg(saved.getDataVisibilityGroup());
            updateDvgSelectBox(saved.getDataVisibilityGroup());
        }
        else
        {
        	refresh(true);
        }
        
        // when the DVG changed, jump to the last page of its SLCs
        if (dvgChanged)
        {
        	int lastPage = 0;
        	List<SLC> slcs = SLC.getSLCInOrder(saved.getDataVisibilityGroup());
        	if (slcs.size() > 0 && pageSize > 0)
        	{
        		lastPage = (slcs.size() - 1)/pageSize;
        	}
        	
            if(lastPage > 0)
                setCurrentPage(lastPage);
            else
                setCurrentPage(0);            
        }    	
    }
    
    /**
     * The dropdown's items are refreshed before its value is set, so a newly created group can be
     * selected.
     */
    private void updateDvgSelectBox(DataVisibilityGroup setValue)
    {
    	DVGUtil.refreshDvgSelectBox(_dvgDrop);	
		
		if (_dvgDrop != null)
		{
			_dvgDrop.setValue(setValue);
		}	
    }
    
    /**
     * The new SLC takes the table's current group, and its priority is one above that group's
     * highest. For example, with a maximum of 4 it gets priority 5.
     */
    @Override
    protected Entity createEntity()
    {
        SLC slc = (SLC) super.createEntity();
        slc.setDataVisibilityGroup(_dvg);
        int priority = SLC.getMaxPriority(_dvg);
        slc.setPriority(priority+1);
        return slc;
    }
        
    /**
     * The same form type is used for creating and for editing.
     */
    @Override
    protected Form createForm(Entity entity, boolean forCreate) 
    {     
    	return new SimpleSLCForm();
    }
    
    /**
     * An SLC counts as updatable only if the base rule allows it, the SLC is visible and all its
     * parts are updatable.
     */
    @Override
    public boolean isUpdatable(Entity entity) 
    {
        return super.isUpdatable(entity) && ((SLC) entity).isVisible() && ((SLC) entity).areAllPartsUpdatable();
    }
    
    private void initActionText()
    {
        if (getDeleteAction() != null)
        {
            getDeleteAction().setText(Messages.DELETE_SIMPLE_SLC);
            getDeleteAction().setTooltip(Messages.DELETE_SIMPLE_SLC);
        }
        if (getCreateAction() != null)
        {
            getCreateAction().setText(Messages.CREATE_SIMPLE_SLC);
            getCreateAction().setTooltip(Messages.CREATE_SIMPLE_SLC);
        }
    }
}
