/*
 * Builds a paged, filterable table of Process rows whose columns, row filter and sort order depend
 * on the status list it is given. The main constructor gets its columns from getConfiguredColumns.
 * That method looks up a stored TableView for the current user and server type, or falls back to
 * getDefaultColumns. The constructor then maps each attribute to a column and renderer. A status
 * list holding IN_PROGRESS, QUEUED or UNKNOWN switches to queued mode, which changes the view
 * lookup, the default columns and the date attribute used for filtering. The constructor ends by
 * calling refresh, which builds the row filter with createWhere.
 */
package com.ibm.cc.ui.process;

import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.FileTransfer;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Process;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.model.TableView;
import com.ibm.cc.model.generated.DataVisibilityGroup;
import com.ibm.cc.model.generated.Process.Status;
import com.ibm.cc.ui.misc.DVGRenderer;
import com.ibm.cc.ui.misc.DurationRenderer;
import com.ibm.cc.ui.misc.ServerTypeRenderer;
import com.ibm.cc.ui.misc.TimeAgoRenderer;
import com.ibm.cc.ui.misc.table.CCEntityLargeTable;
import com.ibm.cc.ui.taglabel.TagLabel;
import com.ibm.cc.ui.widget.MonitorThisUtil;
import com.ibm.cc.util.EntityUtil;
import com.ibm.cc.util.FilterUtils;
import com.ibm.saas.core.util.DateRange;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.OrderBy;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.HorizontalAlignment;
import com.ibm.tenx.ui.misc.IconDefinition;
import com.ibm.tenx.ui.tab.Tab;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.table.TableCellRenderer;
import com.ibm.tenx.ui.table.TableColumn;
import com.ibm.tenx.ui.table.TableDataRequest;
import com.ibm.tenx.ui.table.TableRow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ProcessTable extends CCEntityLargeTable {
	/**
	 * Statuses the rows are limited to; null or empty adds no status condition in createWhere, and
	 * any queued status here puts the table in queued mode.
	 */
	private List<Status> _status;

	private Component _parent = null;

	private Tab _currentTab = null;

	/**
	 * Bare table with only the ID and started columns, newest first; it reads no stored view and
	 * sets no filter.
	 */
	public ProcessTable() {
		super(Process.DEFINITION, Table.Actions.NONE);
		addColumn(Process.ID, true);
		addColumn(Process.STARTED);
		setOrderBy(Process.STARTED, OrderBy.Direction.DESCENDING);
	}

	/**
	 * Shows one server's processes; getServerTypes turns the server into a one-element type list
	 * so a view stored for that type can be picked. It has no status filter, shows quick search
	 * and uses single selection.
	 */
	public ProcessTable(Server server, DateRange dateRange) {
		this(null, dateRange, getServerTypes(server), server, null, null, null, false);
	}

	/**
	 * Delegates with no status and no search text, with addMonitorThis and isMonitorMenu both
	 * false and the default sort on.
	 */
	public ProcessTable(DateRange dateRange, Server server, Collection<NodeType> serverTypes, ServerGroup group,
			Map<String, Object> redirectionFilter, Component parent, Tab tab) {
		this(null, dateRange, serverTypes, server, group, null, redirectionFilter, false, false, true);
	}

	/**
	 * Status-filtered table without search text, without the monitor-this action and with the
	 * default sort; createTableWithBuiltInTab uses it. Server and serverTypes are swapped into the
	 * order the private constructor expects.
	 */
	public ProcessTable(List<Status> status, DateRange dateRange, Server server, Collection<NodeType> serverTypes,
			ServerGroup group, Map<String, Object> redirectionFilter, boolean isMonitorMenu) {
		this(status, dateRange, serverTypes, server, group, null, redirectionFilter, isMonitorMenu);
	}

	private ProcessTable(List<Status> status, DateRange dateRange, Collection<NodeType> serverTypes, Server server,
			ServerGroup group, String searchText, Map<String, Object> redirectionFilter, boolean isMonitorMenu) {
		this(status, dateRange, serverTypes, server, group, searchText, redirectionFilter, false, isMonitorMenu, true);
	}

	/**
	 * addMonitorThis swaps plain single selection for the monitor-this action, isMonitorMenu hides
	 * the quick search box, and defaultSort sorts newest first by started or ended time.
	 */
	public ProcessTable(List<Status> status, DateRange dateRange, Collection<NodeType> serverTypes, Server server,
			ServerGroup group, String searchText, Map<String, Object> redirectionFilter, boolean addMonitorThis,
			boolean isMonitorMenu, boolean defaultSort) {
		super(Process.DEFINITION, Table.Actions.NONE, false);

		// Stored first because getConfiguredColumns and refresh both read _status rather than a
		// parameter.
		_status = status;

		setFilterBarVisible(true);
		// Monitor-menu tables keep the filter bar but get no quick search box.
		if (!isMonitorMenu) {
			setQuickFilterVisible(true);
			getQuickFilter().setPlaceholder(UIMessages.SEARCH);
		}

		if (addMonitorThis) {
			MonitorThisUtil.enableMonitorThis(this);
		} else {
			setSelectable(true);
			setSelectionMode(Table.SelectionMode.SINGLE);
		}

		setTitleVisible(false);

		// Read before the status check below, so a view that already lists STATUS does not get the
		// column twice.
		Collection<Attribute> configuredColumns = getConfiguredColumns(serverTypes);
		// The status column is added unless it is already configured.
		// It is skipped when a single status was requested, since the column
		// would then always hold that same value.
		if ((status == null || status.size() != 1) && !configuredColumns.contains(Process.STATUS)) {
			addColumn(Process.STATUS);
		}
		for (Attribute attribute : configuredColumns) {
			// Duration is left out whenever any queued status is in the list, even if the stored
			// view names it; [QUEUED, SUCCESS] still skips it.
			if (attribute == Process.DURATION && hasQueuedStatus(status)) {
				continue;
			}
			if (attribute == Process.NODE_TYPE) {
				TableColumn col = addColumn(attribute, false);
				col.setAlignment(HorizontalAlignment.LEFT);
				col.setRenderer(new ServerTypeRenderer());
			} else if (attribute == Process.STARTED) {
				if (hasQueuedStatus(status)) {
					addColumn(attribute).setRenderer(new TimeAgoRenderer(Process.STARTED));
				} else {
					addColumn(attribute).setRenderer(new TimeAgoRenderer(attribute));
				}
			} else if (attribute == Process.ENDED) {
				// In queued mode an ENDED entry from the view becomes a started-time column,
				// matching the started-time date filter createWhere uses for queued lists.
				if (hasQueuedStatus(status)) {
					addColumn(Process.STARTED).setRenderer(new TimeAgoRenderer(Process.STARTED));
				} else {
					addColumn(attribute).setRenderer(new TimeAgoRenderer(Process.ENDED));
				}
			} else if (attribute == Process.DURATION) {
				addColumn(attribute).setRenderer(new DurationRenderer(Process.DURATION));
			} else if (attribute.getType() == NodeType.DEFINITION) {
				addColumn(attribute, false).setRenderer(new ServerTypeRenderer());
			} else if (attribute.getName().startsWith("tag")) {
				String text = null;
				if (serverTypes != null && serverTypes.size() == 1) {
					text = TagLabel.getText(TagLabel.Type.PROCESS, serverTypes.iterator().next(), attribute, false);
				} else {
					text = TagLabel.getText(TagLabel.Type.PROCESS, null, attribute, false);
				}
				addColumn(attribute, text);
			} else if (attribute == Process.DATA_VISIBILITY_GROUPS) {
				addColumn(attribute).setRenderer(new DVGRenderer(Process.DATA_VISIBILITY_GROUPS));
			} else if (attribute == Process.ID) {
				addColumn(attribute, attribute.getColumnLabel(), false);
			} else if (attribute.getKey().startsWith("server.id")) {
				addColumn(attribute, EntityUtil.concateAttrKeyIds(attribute.getAttributes(false)), false);
			} else if (attribute == Process.FILE_TRANSFERS) {
				addColumn(attribute, attribute.getColumnLabel(), true).setRenderer(new TableCellRenderer() {
					@Override
					public Object render(TableRow row, TableColumn col) {
						// Every transfer is added in its own string form, separated by commas.
						List<FileTransfer> transfers = FileTransfer.select().where(FileTransfer.PROCESS.isEqualTo(row))
								.orderBy(FileTransfer.STARTED).execute();
						StringBuffer sb = new StringBuffer();
						for (int i = 0; i < transfers.size(); i++) {
							if (i > 0) {
								sb.append(", ");
							}
							sb.append(transfers.get(i));
						}
						String fileTransfer = sb.toString();
						return fileTransfer.length() > 30 ? fileTransfer.substring(0, 30) + "..." : fileTransfer;
					}
				});
			} else if (attribute.getName().equals(Process.FILE_TRANSFERS.append(FileTransfer.REMOTE_PATH).getName())) {
				addColumn(attribute, attribute.getColumnLabel(), false).setRenderer(new TableCellRenderer() {
					@Override
					public Object render(TableRow row, TableColumn col) {
						List<FileTransfer> transfers = FileTransfer.select().where(FileTransfer.PROCESS.isEqualTo(row))
								.orderBy(FileTransfer.STARTED).execute();
						StringBuffer sb = new StringBuffer();
						for (int i = 0; i < transfers.size(); i++) {
							// A separator is written only after a transfer that had a remote path,
							// and a null path adds nothing; paths [a, null, b] give 'a, b' and
							// [null, b] gives 'b'.
							if (i > 0 && transfers.get(i - 1).getRemotePath() != null) {
								sb.append(", ");
							}
							if (transfers.get(i).getRemotePath() == null) {
								sb.append("");
							} else {
								sb.append(transfers.get(i).getRemotePath());
							}
						}
						String remotePath = sb.toString();
						return remotePath.length() > 30 ? remotePath.substring(0, 30) + "..." : remotePath;

					}
				});
			} else if (attribute.getName().equals(Process.FILE_TRANSFERS.append(FileTransfer.LOCAL_PATH).getName())) {
				addColumn(attribute, attribute.getColumnLabel(), false).setRenderer(new TableCellRenderer() {
					@Override
					public Object render(TableRow row, TableColumn col) {
						List<FileTransfer> transfers = FileTransfer.select().where(FileTransfer.PROCESS.isEqualTo(row))
								.orderBy(FileTransfer.STARTED).execute();
						StringBuffer sb = new StringBuffer();
						for (int i = 0; i < transfers.size(); i++) {
							// Same joining rule as the remote path column, applied to local paths.
							if (i > 0 && transfers.get(i - 1).getLocalPath() != null) {
								sb.append(", ");
							}
							if (transfers.get(i).getLocalPath() == null) {
								sb.append("");
							} else {
								sb.append(transfers.get(i).getLocalPath());
							}
						}
						String localPath = sb.toString();
						return localPath.length() > 30 ? localPath.substring(0, 30) + "..." : localPath;
					}
				});
			} else if (attribute.getName()
					.equals(Process.FILE_TRANSFERS.append(FileTransfer.REMOTE_FILE_NAME).getName())) {
				// The column is added under FileTransfer.REMOTE_FILE_NAME itself, and
				// primaryHyperlinkClicked recognises it by that attribute's name.
				TableColumn remotefileNameCol = addColumn(FileTransfer.REMOTE_FILE_NAME, FileTransfer.REMOTE_FILE_NAME,
						true);
				remotefileNameCol.setRenderer(new TableCellRenderer() {
					@Override
					public Object render(TableRow row, TableColumn col) {
						List<FileTransfer> transfers = FileTransfer.select().where(FileTransfer.PROCESS.isEqualTo(row))
								.orderBy(FileTransfer.STARTED).execute();
						StringBuffer sb = new StringBuffer();
						for (int i = 0; i < transfers.size(); i++) {
							if (i > 0) {
								sb.append(", ");
							}
							sb.append(transfers.get(i).getRemoteFileName());
						}
						String fileNames = sb.toString();
						return fileNames.length() > 30 ? fileNames.substring(0, 30) + "..." : fileNames;
					}
				});
			} else if (attribute.getName().equals(Process.FILE_TRANSFERS.append(FileTransfer.DIRECTION).getName())) {
				// direction is shown as a centered icon
				TableColumn fileTransferDirectionCol = addColumn(FileTransfer.DIRECTION);
				fileTransferDirectionCol.setAlignment(HorizontalAlignment.CENTER);
				fileTransferDirectionCol.setRenderer(new TableCellRenderer() {
					@Override
					public Object render(TableRow row, TableColumn col) {
						List<FileTransfer> transfers = FileTransfer.select().where(FileTransfer.PROCESS.isEqualTo(row))
								.orderBy(FileTransfer.STARTED).execute();
						// Directions are concatenated with no separator, so the forward icon
						// appears only when the whole joined text equals 'outbound' ignoring case.
						// Any other text, including the empty string for a process without
						// transfers, gets the back icon.
						StringBuffer sb = new StringBuffer();
						for (int i = 0; i < transfers.size(); i++) {
							sb.append(transfers.get(i).getDirection());
						}
						String dir = sb.toString();
						if (dir == null) {
							return "";
						}
						if (dir.toString().equalsIgnoreCase("outbound")) {
							return new Icon(IconDefinition.NEXT_RIGHT_FORWARD, Color.BLACK4, Icon.Size.MEDIUM);
						} else {
							return new Icon(IconDefinition.BACK_LEFT_PREVIOUS, Color.BLUE4, Icon.Size.MEDIUM);
						}
					}
				});
			} else if (attribute.getName()
					.equals(Process.FILE_TRANSFERS.append(FileTransfer.LOCAL_FILE_NAME).getName())) {
				// Added under FileTransfer.LOCAL_FILE_NAME, the name primaryHyperlinkClicked
				// checks for; names are joined and cut as in the remote file name column.
				TableColumn localfileNameCol = addColumn(FileTransfer.LOCAL_FILE_NAME, FileTransfer.LOCAL_FILE_NAME,
						true);
				localfileNameCol.setRenderer(new TableCellRenderer() {
					@Override
					public Object render(TableRow row, TableColumn col) {
						List<FileTransfer> transfers = FileTransfer.select().where(FileTransfer.PROCESS.isEqualTo(row))
								.orderBy(FileTransfer.STARTED).execute();
						StringBuffer sb = new StringBuffer();
						for (int i = 0; i < transfers.size(); i++) {
							if (i > 0) {
								sb.append(", ");
							}
							sb.append(transfers.get(i).getLocalFileName());
						}
						String fileNames = sb.toString();
						return fileNames.length() > 30 ? fileNames.substring(0, 30) + "..." : fileNames;
					}
				});
			} else {
				// only the process id column is a hyperlink
				boolean hyperlink = false;
				// Only PROCESS_ID among the remaining attributes is added as a hyperlink.
				if (attribute == Process.PROCESS_ID) {
					hyperlink = true;
				}
				addColumn(attribute, hyperlink);
			}
		}

		// With no status filter or any completed status, rows sort by ended time, unless the view
		// has STARTED but not ENDED. A purely queued list such as [QUEUED] sorts by started time.
		// Both cases sort newest first.
		if (defaultSort) {
			Attribute orderByAttribute = null;
			if (orderByAttribute == null) {
				boolean completed = status == null || status.isEmpty() || hasCompletedStatus(status);
				if (completed) {
					if (!configuredColumns.contains(Process.ENDED) && configuredColumns.contains(Process.STARTED)) {
						orderByAttribute = Process.STARTED;
					} else {
						orderByAttribute = Process.ENDED;
					}
				} else {
					orderByAttribute = Process.STARTED;
				}
			}
			setOrderBy(orderByAttribute, OrderBy.Direction.DESCENDING);
		}
		setFilterPanelFixed(true);

		// Runs only after the columns and sort order are in place, applying the constructor's
		// filters for the first time.
		refresh(dateRange, serverTypes, server, group, searchText, redirectionFilter);
	}

	/**
	 * Statuses that put the table in queued mode; each call builds a new list.
	 */
	public static List<Status> getQueuedStatus() {
		List<Status> status = new ArrayList<Status>();
		status.add(Status.IN_PROGRESS);
		status.add(Status.QUEUED);
		status.add(Status.UNKNOWN);
		return status;
	}

	/**
	 * Finished statuses; any one of them in the list makes the default sort use ended time where
	 * the view allows.
	 */
	public static List<Status> getCompletedStatus() {
		List<Status> status = new ArrayList<Status>();
		status.add(Status.COMPLETE_WITH_ERRORS);
		status.add(Status.FAILED);
		status.add(Status.SUCCESS);
		status.add(Status.USER_COMPLETED);
		return status;
	}

	/**
	 * True when the list holds any of the three queued statuses, and false for null. A mixed list
	 * such as [QUEUED, SUCCESS] counts as queued.
	 */
	private static boolean hasQueuedStatus(List<Status> status) {
		return status != null
				&& (status.contains(Status.IN_PROGRESS) || status.contains(Status.QUEUED) || status.contains(Status.UNKNOWN));
	}

	/**
	 * True for any finished status and false for null; a list can be both queued and completed,
	 * and the constructor checks each separately.
	 */
	private static boolean hasCompletedStatus(List<Status> status) {
		return status != null && (status.contains(Status.COMPLETE_WITH_ERRORS) || status.contains(Status.FAILED)
				|| status.contains(Status.SUCCESS) || status.contains(Status.USER_COMPLETED));
	}

	/**
	 * A null server gives null, which createWhere treats as no type filter and
	 * getConfiguredColumns treats as no server type.
	 */
	private static List<NodeType> getServerTypes(Server server) {
		if (null == server) {
			return null;
		}

		List<NodeType> serverTypes = new ArrayList<>(1);
		serverTypes.add(server.getType());
		return serverTypes;
	}

	@Override
	public String getStyle(TableRow row) {
		return super.getStyle(row);
	}

	/**
	 * Repopulates the table using the given filters.
	 */
	void refresh(DateRange dateRange, Collection<NodeType> serverTypes, Server server, ServerGroup group,
			String searchText, Map<String, Object> redirectionFilter) {
		// Builds the filter from the stored statuses and the given arguments, then applies it
		// together with the search text.
		List<Status> status = _status;
		Expression where = createWhere(status, dateRange, serverTypes, server, group, searchText, redirectionFilter);
		// The page tied to this search text is read before setWhere and search run. It is restored
		// afterwards only if it is not negative and the table has a page size above zero.
		int currentPage = getCurrentPageBySearchText(searchText);
		setWhere(where);
		// A given search text is applied; otherwise any earlier search on the table is cleared.
		if (searchText != null) {
			search(searchText);
		} else if (getSearchText() != null) {
			search((String) null);
		}
		if (currentPage >= 0 && getPageSize() > 0) {
			setCurrentPage(currentPage);
		}

		setTableStyleAndRowsPerPage();

	}

	/**
	 * Joins the filters with Expression.and in this order: server or server types, group, date
	 * range, statuses, then the redirection filter. A null argument adds nothing, so all-null
	 * arguments return null.
	 */
	public static Expression createWhere(List<Status> status, DateRange dateRange, Collection<NodeType> serverTypes,
			Server server, ServerGroup group, String searchText, Map<String, Object> redirectionFilter) {
		Expression where = null;

		if (server != null) // Trumps the NodeType filter
		{
			where = Process.SERVER.isEqualTo(server);
		} else if (serverTypes != null) {
			// A non-null but empty type list matches only processes with no server.
			if (!serverTypes.isEmpty()) {
				List<Integer> nodeTypeIds = new ArrayList<Integer>();
				for (NodeType type : serverTypes) {
					nodeTypeIds.add(type.getId());
				}
				Expression forTheseNodeTypes = Process.NODE_TYPE.isIn(nodeTypeIds);
				where = Expression.and(where, forTheseNodeTypes);
			} else {
				where = Expression.and(where, Process.SERVER.isNull());
			}
		}
		// the console redirect group does not restrict by group
		if (null != group && !group.getName().equalsIgnoreCase("ZZZZJAVA_CONSOLE_REDIRECT")) {
			Expression forThisServerGroup = Process.SERVER.append(Server.GROUPS).append(ServerGroup.ID)
					.isEqualTo(group.getId());
			where = Expression.and(where, forThisServerGroup);
		}

		if (dateRange != null) {
			Expression onTheseDates = null;
			// Queued lists filter on started time, all other lists on ended time.
			if (hasQueuedStatus(status)) {
				onTheseDates = Process.STARTED.between(dateRange.getFrom(), dateRange.getTo());
			} else {
				onTheseDates = Process.ENDED.between(dateRange.getFrom(), dateRange.getTo());
			}
			where = Expression.and(where, onTheseDates);

			// Without search text, the whole expression built so far is ORed with a match on an
			// ended time equal to twelve hours after now. That OR wraps the server, group and date
			// terms, not only the date term.
			if (searchText == null || searchText.trim().isEmpty()) {
				where = where.or(Process.ENDED.isEqualTo(new Date(System.currentTimeMillis() + 12 * 60 * 60 * 1000)));
			}

		}
		// Statuses are matched by their codes, not by the enum values.
		if (status != null && !status.isEmpty()) {
			List<String> statusCodes = new ArrayList<String>(status.size());
			for (Status s : status) {
				statusCodes.add(s.getCode());
			}
			where = Expression.and(where, Process.STATUS.isIn(statusCodes));
		}

		// FilterUtils adds the redirection filter last, on top of every term above.
		if (redirectionFilter != null && !redirectionFilter.isEmpty()) {
			where = FilterUtils.addFilter(redirectionFilter, where, Process.class);
		}
		return where;
	}

	/**
	 * Widens the base search with case-insensitive matches on local file name, remote file name
	 * and visibility group name. Each match is ORed in only when a column for it is present.
	 */
	@Override
	protected Expression createSearchExpression(TableDataRequest request) {
		String searchText = request.getSearchText();
		if (searchText != null) {
			Expression exp = super.createSearchExpression(request);
			TableColumn remote = getColumn(Process.FILE_TRANSFERS.append(FileTransfer.REMOTE_FILE_NAME).getName());
			TableColumn local = getColumn(Process.FILE_TRANSFERS.append(FileTransfer.LOCAL_FILE_NAME).getName());
			TableColumn dvg = getColumn(Process.DATA_VISIBILITY_GROUPS);

			if (local != null) {
				Expression isLocalFile = Process.FILE_TRANSFERS.append(FileTransfer.LOCAL_FILE_NAME)
						.isLikeIgnoreCase(searchText);
				exp = exp.or(isLocalFile);
			}
			if (remote != null) {
				Expression isRemoteFile = Process.FILE_TRANSFERS.append(FileTransfer.REMOTE_FILE_NAME)
						.isLikeIgnoreCase(searchText);
				exp = exp.or(isRemoteFile);
			}
			if (dvg != null) {
				Expression isDvgLike = Process.DATA_VISIBILITY_GROUPS.append(DataVisibilityGroup.NAME)
						.isLikeIgnoreCase(searchText);
				exp = exp.or(isDvgLike);
			}
			return exp;
		}

		return super.createSearchExpression(request);
	}

	/**
	 * Looks up the view in order: the user's view for this server type, the user's view with no
	 * type, the shared view for this type, then the shared view with no type. Each step runs only
	 * if the one before found nothing. With zero or several types, only the user and shared
	 * lookups run, matching a null type.
	 */
	private List<Attribute> getConfiguredColumns(Collection<NodeType> serverTypes) {
		NodeType serverType = null;
		if (serverTypes != null && serverTypes.size() == 1) {
			serverType = serverTypes.iterator().next();
		}

		ControlCenterUser user = ControlCenterUser.currentUser();
		long userid = user.getId();

		Expression isUserSpecific = TableView.USER.isEqualTo(userid);
		// The view type and name key both follow queued mode, so queued and completed tables keep
		// separate stored column lists.
		Expression isThisType = TableView.TYPE.isEqualTo(hasQueuedStatus(_status)
				? com.ibm.cc.model.generated.TableView.Type.QUEUED_PROCESS
				: com.ibm.cc.model.generated.TableView.Type.PROCESS);
		Expression isThisServerType = TableView.SERVER_TYPE.isEqualTo(serverType);
		Expression isNullServerType = TableView.SERVER_TYPE.isNull();
		Expression isThisName = TableView.NAME_KEY
				.isEqualTo(hasQueuedStatus(_status) ? "view.default.QUEUED_PROCESSES.name" : "view.default.COMPLETED_PROCESSES.name");
		Expression notUserSpecific = TableView.USER.isNull();

		List<TableView> views = TableView.select()
				.where(isThisType.and(isThisServerType.and(isThisName.and(isUserSpecific)))).execute();

		if (views.isEmpty()) {
			if (serverType != null) {
				// First check for a user-specific view without a server type
				views = TableView.select().where(isThisType.and(isNullServerType.and(isThisName.and(isUserSpecific))))
						.execute();
				if (views.isEmpty()) {
					// Then check for a shared view for this server type
					views = TableView.select()
							.where(isThisType.and(isThisServerType.and(isThisName.and(notUserSpecific)))).execute();
					if (views.isEmpty()) {
						// Then check for a default view
						views = TableView.select()
								.where(isThisType.and(isNullServerType.and(isThisName.and(notUserSpecific)))).execute();
					}
				}
			} else {
				views = TableView.select()
						.where(isThisType.and(isThisServerType.and(isThisName.and(notUserSpecific)))).execute();
			}
		}
		// A view is used only when exactly one matches and it has an attribute list. Its
		// comma-separated names are resolved on Process.DEFINITION in order, so two names give two
		// columns. No match or several matches fall back to the defaults.
		if (views.size() == 1) {
			String attributesToDisplay = StringUtil.toString(views.get(0).getAttributesToDisplay());
			if (attributesToDisplay != null) {
				List<Attribute> configuredColumns = new ArrayList<Attribute>();
				for (String attributeToDisplay : attributesToDisplay.split(",")) {
					configuredColumns.add(Process.DEFINITION.getAttribute(attributeToDisplay));
				}
				return configuredColumns;
			}
		}
		return getDefaultColumns(_status);
	}

	/**
	 * Queued lists get status, started, queue, progress and current-step columns; other lists get
	 * ended time and duration. Both end with local file name, direction and remote file name.
	 */
	public static List<Attribute> getDefaultColumns(List<Status> status) {
		List<Attribute> columns = new ArrayList<Attribute>();
		if (hasQueuedStatus(status)) {
			columns.add(Process.STATUS);
			columns.add(Process.STARTED);
			columns.add(Process.NODE_TYPE);
			columns.add(Process.SERVER);
			columns.add(Process.PROCESS_NAME);
			columns.add(Process.PROCESS_ID);
			columns.add(Process.QUEUE_NAME);
			columns.add(Process.PCT_COMPLETE);
			columns.add(Process.BYTES_TRANSFERRED);
			columns.add(Process.SUBMITTER);
			columns.add(Process.CURRENT_STEP_NAME);
			columns.add(Process.LAST_MESSAGE_TEXT);
		} else {
			columns.add(Process.ENDED);
			columns.add(Process.NODE_TYPE);
			columns.add(Process.SERVER);
			columns.add(Process.PROCESS_NAME);
			columns.add(Process.PROCESS_ID);
			columns.add(Process.DURATION);
		}
		columns.add(Process.FILE_TRANSFERS.append(FileTransfer.LOCAL_FILE_NAME));
		columns.add(Process.FILE_TRANSFERS.append(FileTransfer.DIRECTION));
		columns.add(Process.FILE_TRANSFERS.append(FileTransfer.REMOTE_FILE_NAME));
		return columns;

	}

	// false when a file transfer column link was clicked
	boolean shouldFocusOnProcessTab = true;

	/**
	 * Read by createForm to tell the opened form whether the click came from a file transfer
	 * column.
	 */
	public boolean isShouldFocusOnProcessTab() {
		return shouldFocusOnProcessTab;
	}

	public void setShouldFocusOnProcessTab(boolean shouldFocusOnProcessTab) {
		this.shouldFocusOnProcessTab = shouldFocusOnProcessTab;
	}

	/**
	 * Before delegating, records whether the click came from a file transfer column. The two file
	 * name columns and the transfers column set the flag false, and any other column sets it true.
	 * The flag must be set before super handles the click, since createForm reads it.
	 */
	@Override
	public void primaryHyperlinkClicked(TableRow row, TableColumn column) {
		if (!column.getName().equalsIgnoreCase(FileTransfer.LOCAL_FILE_NAME.getName())
				&& !column.getName().equalsIgnoreCase(FileTransfer.REMOTE_FILE_NAME.getName())) {
			if (column.getName().equalsIgnoreCase(Process.FILE_TRANSFERS.getName())) {
				setShouldFocusOnProcessTab(false);
			} else {
				setShouldFocusOnProcessTab(true);
			}
		} else {
			setShouldFocusOnProcessTab(false);
		}
		super.primaryHyperlinkClicked(row, column);
	}

	@Override
	protected Form createForm(Entity entity, boolean forCreate) {
		Form form = super.createForm(entity, forCreate);
		// A ProcessForm is told it was opened from a file column by passing the inverse of the
		// flag; other form types are returned as built.
		if (form instanceof ProcessForm) {
			((ProcessForm) form).setClickedFromProcessFileColumn(!shouldFocusOnProcessTab);
		}
		return form;

	}

	/**
	 * Builds a centered status column with one icon per status and the raw status as tooltip.
	 * User-completed, unknown and any other status get an empty cell, as does a null row.
	 */
	private void addProcessStatus() {
		TableColumn statusColumn = addColumn(Process.STATUS);
		statusColumn.setRenderer(new TableCellRenderer() {
			@Override
			public Object render(TableRow row, TableColumn col) {
				Process process = (Process) row;
				if (process != null) {
					Icon statusIcon = null;
					if (process.isStatusSuccess()) {
						statusIcon = new Icon("PROCESS_SUCCESS");
					} else if (process.isStatusFailed()) {
						statusIcon = new Icon("PROCESS_FAILED");
					} else if (process.isStatusCompletewitherrors()) {
						statusIcon = new Icon("PROCESS_ERRORS");
					} else if ((process.isStatusInprogress()) || (process.isStatusQueued())) {
						statusIcon = new Icon("PROCESS_INPROGRESS");
					} else {
						return "";
					}

					if (statusIcon != null) {
						statusIcon.setTooltip(process.getStatus());
					}

					return statusIcon;
				}
				return "";
			}
		});
		statusColumn.setAlignment(HorizontalAlignment.CENTER);

	}

	/**
	 * Factory method for creating a table that will be added to one of the built
	 * in process tabs
	 */
	public static ProcessTable createTableWithBuiltInTab(ProcessBuiltInTab tab, DateRange dateRange, Server server,
			Collection<NodeType> serverTypes, ServerGroup group, Map<String, Object> redirectionFilter) {
		// A null tab gives a null table, so callers must check the result.
		if (tab == null) {
			return null;
		}

		// The status list comes from the tab; afterwards the total row count is turned off and the
		// tab is placed on the toolbar's left side.
		ProcessTable table = new ProcessTable(tab.getProcessStatus(), dateRange, server, serverTypes, group,
				redirectionFilter, false);

		table.setSupportsTotalRows(false);
		table.setQuickFilterVisible(true);

		table.getToolbar().addLeft(tab);
		table.getToolbar().addStyle("SERVERS_INTERNAL_TABLE");

		return table;
	}

}
