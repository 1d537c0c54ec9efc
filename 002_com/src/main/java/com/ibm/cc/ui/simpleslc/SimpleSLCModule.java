/*
 * Builds the screen for simple SLCs: a title bar with a data visibility group dropdown, and below
 * it a table of simple-SLC records for the chosen group. The module only supplies its title and ID
 * and creates the content panel on request. The content panel wires the dropdown to the table in
 * both directions. Picking a group re-filters the table through setDvg. The table keeps the
 * dropdown's item list current on every fetch and after saves.
 */
package com.ibm.cc.ui.simpleslc;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.generated.SimpleSLC;
import com.ibm.cc.ui.misc.ControlCenterModule;
import com.ibm.saas.core.Identifier;
import com.ibm.saas.core.Context;
import com.ibm.tenx.ui.Border;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.HoverHelpIcon;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.InlineStyle;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.ListBox;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.SingleSelectField;
import com.ibm.tenx.ui.misc.BorderStyle;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.misc.ExtentType;
import com.ibm.tenx.ui.misc.Font;
import com.ibm.tenx.ui.table.InternalTable;

import java.util.List;

public class SimpleSLCModule extends ControlCenterModule
{
    private static final long serialVersionUID = 1L;
    public static final Identifier ID = new Identifier("module.SimpleSLC");
    
    public SimpleSLCModule() 
    {
        super(SimpleSLC.DEFINITION.getPlural(), ID);
    }
    
    @Override
    protected Component createContent() 
    {
        return new SimpleSLCContent();
    }

    /**
     * The constructor builds the whole panel: a title row with the dropdown at the right, then the
     * table, all in that order.
     */
    public static final class SimpleSLCContent extends VerticalPanel
    {
        private SingleSelectField<DataVisibilityGroup> _dvg;
        private SimpleSLCTable _table;
        private SimpleSLCContent()
        {
            setBackgroundColor(Color.WHITE);
            
            HorizontalPanel hp = new HorizontalPanel();
            hp.setWidth(Extent.FULL);
            hp.removeStyle("HorizontalPanel");
                        
            HorizontalPanel innerhp = new HorizontalPanel();
            innerhp.addStyle("TOOLBAR_RIGHT");
            innerhp.removeStyle("HorizontalPanel");
                        
            Label l = new Label(SimpleSLC.DEFINITION.getPlural(), Style.DESKTOP_TABLE_TITLE);
            l.setStyle(new InlineStyle("border-bottom-width: 0"));
            l.setMarginBottom(0);
            l.setMarginLeft(0);
            hp.add(l);
            hp.add(innerhp);
            Label slcSet = new Label(Messages.SLC_SET);
            slcSet.setMargin(5);
			slcSet.setFont(new Font(0, 16));
            innerhp.add(slcSet);
            
            // The dropdown is built before the table because the table constructor below reads its
            // current value for the initial filter.
            _dvg = new SingleSelectField<DataVisibilityGroup>(null, true, SingleSelectField.EditorType.LIST_BOX);
            ((ListBox) _dvg.getEditor()).setAttribute(Component.AriaAttribute.LABEL, "SLCSet ListBox");
    
            _dvg.addStyle("DVGSET");
            _dvg.setWidth(200);
            _dvg.setMarginRight(10);
			_dvg.setFont(new Font(0, 16));
            // Every data visibility group is offered, sorted by name; the table refreshes this
            // list again whenever it fetches.
            List<DataVisibilityGroup> restrictedDvgs = DataVisibilityGroup.select().orderBy(DataVisibilityGroup.NAME).execute();
            
            for (DataVisibilityGroup dvg : restrictedDvgs)
            {
                _dvg.addItem(dvg, dvg.getName());
            }

            // An empty selection makes the table show SLCs with no group. Unrestricted users see
            // this choice labelled as the upper-cased "global" text in their locale. Restricted
            // users get no placeholder at all.
            if (!ControlCenterUser.currentUser().isDvgRestricted())
            {
                _dvg.setPlaceholder(Messages.GLOBAL.translate().toUpperCase(Context.currentContext().getLocale()));
            }
            else
            {
                _dvg.setPlaceholder(null);
            }
            _dvg.setMode(FormMode.EDIT);
            
            // The listener reads _table only when it fires, so it relies on the table assigned
            // further down in this constructor.
            _dvg.addValueListener(new ValueListener()
            {
                public void onValueChanged(ValueEvent e)
                {
                    _table.setDvg(_dvg.getValue());
                }
            });
            innerhp.add(_dvg);
            innerhp.add(new  HoverHelpIcon(Icon.questionMark(), Messages.SLC_SET_HELP_CONTENT));
                        
            FlowPanel fp = new FlowPanel();
            fp.setStyle(new InlineStyle("display: block"));
            fp.setMarginLeft(20);
            fp.setBorderBottom(new Border(BorderStyle.SOLID, 1, new Color("#efeff1")));
            fp.add(hp); 
            fp.setWidth(new Extent(98, ExtentType.PERCENT));
            add(fp);
            
            // Passing the dropdown lets the table seed its filter from the current selection and
            // refresh the dropdown's items after each fetch.
            _table = new SimpleSLCTable(_dvg);
            Object internalTable = _table.getInternalTable();
            // getInternalTable is typed as Object, so the accessibility label is set only when it
            // really is an InternalTable.
            if(internalTable instanceof InternalTable)
            {
            	((InternalTable)internalTable).setAttribute(Component.AriaAttribute.LABEL, "SLC Table");
            }
            add(_table);
        }
    }
	
}
