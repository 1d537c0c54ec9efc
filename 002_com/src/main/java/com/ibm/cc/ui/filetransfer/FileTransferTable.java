/*
 * Builds a paged table of file transfer records whose columns come from a stored table view,
 * chosen per user and server type, or from a fixed default list. The public constructors narrow
 * the rows in different ways: by server and end-date range, by status with later refreshes, or by
 * a list loaded for one process. All but the no-argument constructor delegate to the private
 * constructor, which sets the layout, builds the columns and picks the default ordering. The
 * status given at construction is kept in a field and reused by refresh, which rebuilds the where
 * expression from node types, date range and search text and tries to keep the current page.
 */
package com.ibm.cc.ui.filetransfer;

import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.FileTransfer;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Process;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.TableView;
import com.ibm.cc.model.generated.DataVisibilityGroup;
import com.ibm.cc.model.generated.FileTransfer.Status;
import com.ibm.cc.model.generated.TableView.Type;
import com.ibm.cc.ui.misc.DVGRenderer;
import com.ibm.cc.ui.misc.DirectionRenderer;
import com.ibm.cc.ui.misc.DurationRenderer;
import com.ibm.cc.ui.misc.FileSizeRenderer;
import com.ibm.cc.ui.misc.ServerTypeRenderer;
import com.ibm.cc.ui.misc.TimeAgoRenderer;
import com.ibm.cc.ui.misc.table.CCEntityLargeTable;
import com.ibm.cc.ui.taglabel.TagLabel;
import com.ibm.cc.ui.widget.MonitorThisUtil;
import com.ibm.cc.util.EntityUtil;
import com.ibm.saas.core.format.NoFormat;
import com.ibm.saas.core.util.DateRange;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.OrderBy;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.ui.misc.HorizontalAlignment;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.table.TableColumn;
import com.ibm.tenx.ui.table.TableDataRequest;
import com.ibm.tenx.ui.table.TableRow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class FileTransferTable
    extends CCEntityLargeTable
{
    /**
     * Set only by the status-taking constructor; refresh reads it, so tables built by the server
     * or process constructors refresh with a null status.
     */
    private Status _status;
    private String _searchText;

    /**
     * Minimal table with a hyperlinked ID column and a started column, newest first; it reads no
     * configured view and does not touch the filter bar.
     */
    public FileTransferTable()
    {
        super(FileTransfer.DEFINITION, Table.Actions.NONE);
        addColumn(FileTransfer.ID, true);
        addColumn(FileTransfer.STARTED);
        setOrderBy(FileTransfer.STARTED, OrderBy.Direction.DESCENDING);
    }

    public FileTransferTable(Server server, DateRange dateRange, Status status)
    {
        // A null status here makes the private constructor add a status column when the configured
        // view lacks one.
        this(server.getType(), null, true);
        // The file transfers are restricted to this server, with the date range applied to the end
        // time, and to the status when one is given.
        Expression isThisServer = FileTransfer.SERVER.isEqualTo(server);

        // date range and status
        Expression isThisDateRange = FileTransfer.ENDED.between(dateRange.getFrom(), dateRange.getTo());
        setWhere(isThisServer.and(isThisDateRange).and(status == null ? null : FileTransfer.STATUS.isEqualTo(status)));
    }

    /**
     * Creates a table of file transfers with the given status, restricted to the given server types, an initial date
     * range and an optional quick search text.
     * 
     * @param serverTypes the types of server.
     * @param status the status of the file transfers.
     * @param initialDateRange initial date range (can be null).
     * @param searchText initial text value for quick search filter (can be null).
     * @param defaultSort whether to apply the default sort order.
     */
    public FileTransferTable(Collection<NodeType> serverTypes, Status status, DateRange initialDateRange,
        String searchText, boolean defaultSort)
    {
        // The delegated constructor stores the status and sets a status-only where, which the
        // refresh below then replaces with the full filter.
        this(serverTypes, status, defaultSort);

        // isMonitorAllowed returns true for every status, so monitor-this is enabled on every
        // table built this way.
        if (isMonitorAllowed(status))
        {
            MonitorThisUtil.enableMonitorThis(this);
        }
        refresh(serverTypes, initialDateRange, searchText);
    }

    private static boolean isMonitorAllowed(Status status)
    {
        return true;
    }

    public FileTransferTable(Collection<NodeType> serverTypes, Status status, boolean defaultSort)
    {
        this(getServerType(serverTypes), status, defaultSort);

        // Assigned after the delegated setup so that refresh, which reads this field, sees the
        // status.
        _status = status;

        Expression where = FileTransfer.STATUS.isEqualTo(_status);
        setWhere(where);
    }

    public FileTransferTable(Process process)
    {
        // Rows are not selected through a where expression here; the transfers of the process are
        // loaded once and handed to the table directly.
        this(process.getServer().getType(), null, true);

        // Loaded in ascending start order.
        List<FileTransfer> transfers = FileTransfer.select().
            where(FileTransfer.PROCESS.isEqualTo(process)).
            orderBy(FileTransfer.STARTED).
            execute();
        setRows(transfers);
    }

    private FileTransferTable(NodeType serverType, Status status, boolean defaultSort)
    {
        super(FileTransfer.DEFINITION, Table.Actions.NONE, false);

        setAverageRowHeight(70);

        setFilterBarVisible(true);
        setSelectable(false);
        setTitleVisible(false);
        updatePageSize();

        // build columns
        Collection<Attribute> configuredColumns = getConfiguredColumns(serverType);

        // The status column goes in first, ahead of the configured ones, and only when the table
        // is not limited to one status and the view does not already list it.
        if ((status == null) && !configuredColumns.contains(FileTransfer.STATUS))
        {
            addColumn(FileTransfer.STATUS);
        }

        // Exact attribute matches are tested before the generic type and name-prefix tests. For
        // example, NODE_TYPE is caught at the first NodeType branch and gets left alignment, while
        // other NodeType-typed attributes fall through to the later branch and keep the default
        // alignment.
        for (Attribute attribute : configuredColumns)
        {
            if (attribute == FileTransfer.ID)
            {
                // The ID is hyperlinked, and NoFormat is applied so the value is not given a
                // number format.
                addColumn(attribute, true).setFormat(new NoFormat());
            } else if (attribute == FileTransfer.NODE_TYPE)
            {
                TableColumn col = addColumn(attribute, false);
                col.setAlignment(HorizontalAlignment.LEFT);
                col.setRenderer(new ServerTypeRenderer());
            } else if (attribute == FileTransfer.STARTED)
            {
                boolean hyperlink = false;
                addColumn(FileTransfer.STARTED, hyperlink);
            } else if (attribute == FileTransfer.ENDED)
            {
                addColumn(FileTransfer.ENDED).setRenderer(new TimeAgoRenderer(FileTransfer.ENDED));
            } else if (attribute == FileTransfer.DURATION)
            {
                addColumn(FileTransfer.DURATION).setRenderer(new DurationRenderer(FileTransfer.DURATION));
            } else if (attribute == FileTransfer.DIRECTION)
            {
                TableColumn column = addColumn(FileTransfer.DIRECTION);
                column.setRenderer(new DirectionRenderer(FileTransfer.DIRECTION));
                column.setAlignment(HorizontalAlignment.CENTER);
            } else if (attribute == FileTransfer.FILE_SIZE)
            {
                addColumn(FileTransfer.FILE_SIZE).setRenderer(new FileSizeRenderer(FileTransfer.FILE_SIZE));
            } else if (attribute.getType() == NodeType.DEFINITION)
            {
                addColumn(attribute, false).setRenderer(new ServerTypeRenderer());
            } else if (attribute.getName().startsWith("tag") || attribute.getName().startsWith("process.tag"))
            {
                String text = TagLabel.getText(TagLabel.Type.FILE_TRANSFER, serverType, attribute, false);
                addColumn(attribute, text);
            } else if (attribute == FileTransfer.DATA_VISIBILITY_GROUPS)
            {
                addColumn(attribute).setRenderer(new DVGRenderer(FileTransfer.DATA_VISIBILITY_GROUPS));
            } else if (attribute.getName().startsWith("process.dataVisibilityGroups"))
            {
                // Process-level visibility groups are rendered with the Process attribute, not the
                // transfer one.
                addColumn(attribute).setRenderer(new DVGRenderer(Process.DATA_VISIBILITY_GROUPS));
            } else if (attribute.getKey().startsWith("process.id"))
            {
                addColumn(attribute, attribute.getColumnLabel(), false);
            } else if (attribute.getKey().startsWith("server.") || attribute.getKey().startsWith("remoteServer."))
            {
                // Columns on server or remote-server paths get a label built from the ids of the
                // attribute path and no hyperlink.
                addColumn(attribute, EntityUtil.concateAttrKeyIds(attribute.getAttributes(false)), false);
            } else
            {
                // Among the remaining attributes, only the two file name columns are hyperlinked.
                boolean hyperlink = attribute == FileTransfer.LOCAL_FILE_NAME || attribute == FileTransfer.REMOTE_FILE_NAME;
                addColumn(attribute, hyperlink);
            }
        }

        if (defaultSort)
        {
            Attribute orderByAttribute = null;
            // The sort is on ENDED unless the view shows STARTED without ENDED. A view with only
            // STARTED sorts by STARTED; a view with both, or with neither, sorts by ENDED.
            if (!configuredColumns.contains(FileTransfer.ENDED) && configuredColumns.contains(FileTransfer.STARTED))
            {
                orderByAttribute = FileTransfer.STARTED;
            } else
            {
                orderByAttribute = FileTransfer.ENDED;
            }
            setOrderBy(orderByAttribute, OrderBy.Direction.DESCENDING);
        }

        setFilterPanelFixed(true);
        setLastPageLinkVisible(false);
    }

    /**
     * A single type is returned only when the collection holds exactly one. {A} gives A, while {A,
     * B}, an empty set or null give null.
     */
    private static NodeType getServerType(Collection<NodeType> serverTypes)
    {
        if ((serverTypes != null) && (serverTypes.size() == 1))
        {
            return serverTypes.iterator().next();
        }
        return null;
    }

    @Override
    public String getStyle(TableRow row)
    {
        return super.getStyle(row);
    }

    void refresh(Collection<NodeType> nodeTypes, DateRange dateRange, String searchText)
    {
        // The status comes from construction, not from the caller, so a refresh cannot change
        // which status the table shows.
        Status status = _status;
        Expression where = createWhere(nodeTypes, dateRange, searchText, status);

        // The page is read before the where and the search are changed, so it reflects the table
        // state before the new filter.
        int currentPage = getCurrentPageBySearchText(searchText);
        setWhere(where);
        // Non-null search text is applied. A null text clears the search only when one is
        // currently active.
        if (searchText != null)
        {
            search(searchText);
        } else if (getSearchText() != null)
        {
            search((String) null);
        }
        // The earlier page is restored only when it is a valid index and paging is in effect.
        if ((currentPage >= 0) && (getPageSize() > 0))
        {
            setCurrentPage(currentPage);
        }
        setTableStyleAndRowsPerPage();
    }

    @Override
    protected Expression createSearchExpression(TableDataRequest request)
    {
        String searchText = request.getSearchText();
        if (searchText != null)
        {
            Expression exp = super.createSearchExpression(request);
            // getColumn gives null when the visibility group column is not shown; in that case the
            // search stays the default one.
            TableColumn dvg = getColumn(FileTransfer.DATA_VISIBILITY_GROUPS);
            if (dvg != null)
            {
                // The default search is widened with a case-insensitive match on visibility group
                // names, joined by OR, so a row matches on either.
                Expression isDvgLike = FileTransfer.DATA_VISIBILITY_GROUPS.append(DataVisibilityGroup.NAME).isLikeIgnoreCase(
                    searchText);
                exp = exp.or(isDvgLike);
            }
            return exp;
        }

        // no search text: use the default search expression
        return super.createSearchExpression(request);
    }

    public static Expression createWhere(Collection<NodeType> nodeTypes, DateRange dateRange, String searchText,
        Status status)
    {
        // The status test is always present. A null nodeTypes adds no node restriction, an empty
        // set keeps only transfers without a server, and the date range applies to the end time.
        // For example, {X} with a range gives status AND node type in {X} AND ended between from
        // and to.
        Expression where = FileTransfer.STATUS.isEqualTo(status);

        if (nodeTypes != null)
        {
            if (!nodeTypes.isEmpty())
            {
                Expression forTheseNodeTypes = FileTransfer.NODE_TYPE.isIn(nodeTypes);
                where = where.and(forTheseNodeTypes);
            } 
            else
            {
                // empty set of node types: only transfers without a server
                where = where.and(FileTransfer.SERVER.isNull());
            }
        }

        if (dateRange != null)
        {
            Expression onTheseDates = FileTransfer.ENDED.between(dateRange.getFrom(), dateRange.getTo());
            where = where.and(onTheseDates);
        }

        return where;
    }

    /**
     * Get a list of configured columns for file transfer tables.
     * 
     * @param serverType the type of server (can be null).
     * @return collection of attributes configured for the server type, or the default columns.
     */
    private List<Attribute> getConfiguredColumns(NodeType serverType)
    {
        // Views are looked up for the fixed default view name key. With a server type, the lookups
        // go from most to least specific and stop at the first hit: user and this type, then user
        // and no type, then shared and this type, then shared and no type. With a null type, only
        // a user lookup and then a shared lookup run, both using the server-type test.
        ControlCenterUser user = ControlCenterUser.currentUser();
        long userid = user.getId();

        Expression isUserSpecific = TableView.USER.isEqualTo(userid);
        Expression notUserSpecific = TableView.USER.isNull();
        Expression isThisType = TableView.TYPE.isEqualTo(Type.FILE_TRANSFER);
        Expression isThisServerType = TableView.SERVER_TYPE.isEqualTo(serverType);
        Expression isNullServerType = TableView.SERVER_TYPE.isNull();
        Expression isThisName = TableView.NAME_KEY.isEqualTo("view.default.COMPLETED_FILE_TRANSFERS.name");

        List<TableView> views = TableView.select().
            where(isThisType.and(isThisServerType.and(isThisName.and(isUserSpecific)))).
            execute();
        if (views.isEmpty())
        {
            if (serverType != null)
            {
                views = TableView.select().
                    where(isThisType.and(isNullServerType.and(isThisName.and(isUserSpecific)))).
                    execute();
                if (views.isEmpty())
                {
                    views = TableView.select().
                        where(isThisType.and(isThisServerType.and(isThisName.and(notUserSpecific)))).
                        execute();
                    if (views.isEmpty())
                    {
                        views = TableView.select().
                            where(isThisType.and(isNullServerType.and(isThisName.and(notUserSpecific)))).
                            execute();
                    }
                }
            } else
            {
                views = TableView.select().
                    where(isThisType.and(isThisServerType.and(isThisName.and(notUserSpecific)))).
                    execute();
            }
        }
        // A view is used only when exactly one matches; no match or several matches fall back to
        // the default columns.
        if (views.size() == 1)
        {
            String attributesToDisplay = StringUtil.toString(views.get(0).getAttributesToDisplay());
            // A view with no attribute list also falls back to the defaults.
            if (attributesToDisplay != null)
            {
                List<Attribute> configuredColumns = new ArrayList<Attribute>();

                // The attribute list is comma-separated keys, resolved against the file transfer
                // definition; their order becomes the column order.
                for (String attributeToDisplay : attributesToDisplay.split(","))
                {
                    configuredColumns.add(FileTransfer.DEFINITION.getAttribute(attributeToDisplay));
                }
                return configuredColumns;
            }
        }
        return getDefaultColumns();
    }

    /**
     * @return List of default columns for completed file transfer table
     */
    public static List<Attribute> getDefaultColumns()
    {
        // A new list is built on each call, so callers may change it. Its order sets the column
        // order, and because ENDED is included the default sort uses ENDED.
        List<Attribute> columns = new ArrayList<Attribute>();
        columns.add(FileTransfer.ENDED);
        columns.add(FileTransfer.SERVER.append(Server.TYPE));
        columns.add(FileTransfer.SERVER);
        columns.add(FileTransfer.LOCAL_FILE_NAME);
        columns.add(FileTransfer.DIRECTION);
        columns.add(FileTransfer.REMOTE_FILE_NAME);
        columns.add(FileTransfer.FILE_TYPE);
        columns.add(FileTransfer.FILE_SIZE);
        columns.add(FileTransfer.DURATION);
        return columns;
    }
}
