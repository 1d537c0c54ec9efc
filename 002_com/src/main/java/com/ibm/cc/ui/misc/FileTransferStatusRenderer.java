/*
 * Table cell renderer that shows a file transfer's status as a medium icon coloured by status,
 * with the status display text as its tooltip.
 */
package com.ibm.cc.ui.misc;

import com.ibm.cc.model.generated.FileTransfer;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.IconDefinition;
import com.ibm.tenx.ui.table.TableCellRenderer;
import com.ibm.tenx.ui.table.TableColumn;
import com.ibm.tenx.ui.table.TableRow;

public class FileTransferStatusRenderer implements TableCellRenderer
{
	@Override
	public Object render(TableRow row, TableColumn col)
	{
	    IconDefinition iconDefn = null;
	    
	    // The row must be a com.ibm.cc.model.FileTransfer; any other row type fails the cast.
	    FileTransfer.Status status = ((com.ibm.cc.model.FileTransfer)row).getStatusEnum();
        Color color = Color.ORANGE2;
		
		switch (status)
		{
		    case FAILED:
                iconDefn = IconDefinition.CLOSE_CANCEL_ERROR;
                color = Color.RED1;
                break;
            case IN_PROGRESS:
                iconDefn = IconDefinition.RUN_RUNNING;
                color = Color.GREEN2;
                break;
            // Success and completion with errors share the same confirmation icon and colour, so
            // only the tooltip tells them apart. Any status not listed here throws
            // BaseRuntimeException.
            case SUCCESS:
            case COMPLETE_WITH_ERRORS:
                iconDefn = IconDefinition.SUCCESS_CONFIRMATION;
                color = Color.ORANGE1;
                break;
            default: throw new BaseRuntimeException(); 
		}
		
		Icon icon = new Icon(iconDefn, color, Icon.Size.MEDIUM);
		icon.setTooltip(status.getDisplay());
		return icon;
	}
}
