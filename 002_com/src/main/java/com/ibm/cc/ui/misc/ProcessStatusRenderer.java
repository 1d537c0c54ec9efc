/*
 * Renders a process status cell as a medium icon with the status's display text as its tooltip,
 * reading the status from the row, which is cast to a Process.
 */
package com.ibm.cc.ui.misc;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.IconDefinition;
import com.ibm.tenx.ui.table.TableCellRenderer;
import com.ibm.tenx.ui.table.TableColumn;
import com.ibm.tenx.ui.table.TableRow;

/**
 * {@link TableCellRenderer} for the process status column
 */
public class ProcessStatusRenderer
    implements TableCellRenderer
{
    @Override
    public Object render(TableRow row, TableColumn col)
    {
        IconDefinition iconDefn = null;
        com.ibm.cc.model.generated.Process.Status status = ((com.ibm.cc.model.Process)row).getStatusEnum();
        // ORANGE2 is the color for every handled status except COMPLETE_WITH_ERRORS, which
        // switches to ORANGE1.
        Color color = Color.ORANGE2;
        
        switch (status)
        {
        case COMPLETE_WITH_ERRORS:
            iconDefn = IconDefinition.WARNING;
            color = Color.ORANGE1;
            break;
        case FAILED:
            iconDefn = IconDefinition.CLOSE_CANCEL_ERROR;
            break;
        case IN_PROGRESS:
            iconDefn = IconDefinition.RUN_RUNNING;
            break;
        case SUCCESS:
            iconDefn = IconDefinition.SUCCESS_CONFIRMATION; 
            break;
        default:
            // Any status other than the four handled here throws, so a new status needs its own
            // case.
            throw new BaseRuntimeException();
        }
        
        Icon icon = new Icon(iconDefn, color, Icon.Size.MEDIUM);
        icon.setTooltip(status.getDisplay());
        
        return icon;
    }    
}
