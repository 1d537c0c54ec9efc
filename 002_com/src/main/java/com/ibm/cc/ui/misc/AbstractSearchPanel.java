package com.ibm.cc.ui.misc;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.ui.nodetype.NodeTypesField;
import com.ibm.icu.util.Calendar;
import com.ibm.saas.core.util.DateRange;
import com.ibm.saas.core.util.DateStyle;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.core.util.TimeRange;
import com.ibm.saas.core.Context;
import com.ibm.tenx.ui.CollapsablePanel;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.DateRangeSlider;
import com.ibm.tenx.ui.DockPanel;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.IconButton;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.TextBox;
import com.ibm.tenx.ui.TimeRangeSlider;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.ComponentExpandedEvent;
import com.ibm.tenx.ui.event.ComponentExpandedListener;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.gwt.shared.value.ComponentValues;
import com.ibm.tenx.ui.misc.Extent;

import java.text.Format;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * The main purpose of this class is to provide common UI input controls for
 * searching for object matching the date range, server type, and search
 * text.
 */
public abstract class AbstractSearchPanel
    extends DockPanel
    implements ValueListener, ComponentExpandedListener, LiveData
{
    private Object _baseTitle;
    private boolean _displayTimePeriod;
    private CollapsablePanel _searchCriteriaPanel;
    private NodeTypesField _serverTypes;
    private DateRangeSlider _dateRange;
    private TimeRangeSlider _timeRange;
    private int _collapsedNorthHeight = 36;
    private Component _content;
    private IconButton _quickFilterSearchButton;
    private TextBox _search;
    //  Modules can pass in false to always make sure the time of day filter is not visible.
    private boolean _displayTimeOfDayWhenAppropriate;
    private boolean _appendServerTypeToTitleWhenAppropriate;
    
    // Track the last number of server types. When there are none, the
    // server type field is hidden from the search criteria.
    private int _lastNumServerTypes;
    private Collection<NodeType> _drillDownServerTypes;

    
    /**
     * Create an abstract search panel.
     * 
     * @param baseTitle           The title to display in the panel.
     * @param displayTimePeriod   Whether or not to allow searching by time period.
     * @param displayTimeOfDayWhenAppropriate Whether or not to allow searching by time of day.
     * @param displaySearchText   If true, will display a search text box on the panel that allows the user
     *                            to enter raw search text.
     * @param initiallyExpanded   The initial expand/collapsed state of the panel.
     * @param appendServerTypeToTitleWhenAppropriate Whether or not to append a single selected
     *                            server type to the title.
     * @param nodeTypeIdsToExclude Node type IDs to exclude.
     */
    protected AbstractSearchPanel(Object baseTitle, boolean displayTimePeriod, boolean displayTimeOfDayWhenAppropriate, boolean displaySearchText,
                                  boolean initiallyExpanded, boolean appendServerTypeToTitleWhenAppropriate, int ... nodeTypeIdsToExclude)
    {
        // The simple class name becomes a style, so each subclass can be styled on its own.
        addStyle(getClass().getSimpleName());

        _baseTitle = baseTitle;
        _displayTimePeriod = displayTimePeriod;
        _displayTimeOfDayWhenAppropriate = displayTimeOfDayWhenAppropriate;
        _appendServerTypeToTitleWhenAppropriate = appendServerTypeToTitleWhenAppropriate;
        VerticalPanel vp = new VerticalPanel();
        vp.setFullWidth();
        vp.setPadding(0, 40, 0, 40);
        vp.setSimple();
        
        _serverTypes = new NodeTypesField(nodeTypeIdsToExclude);
        // Remembered so refresh() can tell when the server type count changes and re-show or hide
        // the field.
        _lastNumServerTypes = _serverTypes.getItemCount();
        _serverTypes.addValueListener(this);
        // With no server types to choose from, the field is hidden instead of shown empty.
        _serverTypes.setVisible(_lastNumServerTypes > 0);
        vp.add(_serverTypes);
        
        if (displayTimePeriod)
        {
            Calendar cal = Context.currentContext().getCalendar();
            Date now = cal.getTime();
            
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            int day = cal.get(Calendar.DATE);

            // Clearing drops the time of day, so the slider minimum is midnight on the first of
            // the month a year back.
            cal.clear();
            cal.set(year, month, 1);
            cal.add(Calendar.YEAR, -1);    // Go back one year
            Date min = cal.getTime();

            cal.clear();
            cal.set(year, month, 1);
            cal.add(Calendar.MONTH, 1);    // Go forward one month
            // One millisecond before the next month starts, e.g. 23:59:59.999 on the last day of
            // this month.
            cal.add(Calendar.MILLISECOND, -1);    // End milli second
            // On the last day of the month the maximum becomes midnight of the next month, so
            // today is wholly inside the range.
            if (day == cal.get(Calendar.DAY_OF_MONTH)) {
                cal.add(Calendar.MILLISECOND, 1);    // For the last day of the month roll forward an extra millisecond
            }
            Date max = cal.getTime();
            
            // A fresh calendar; the initial selection runs from midnight today until now.
            cal = Calendar.getInstance();
            cal.clear();
            cal.set(year, month, day);
            Date startOfDay = cal.getTime();
            
            _dateRange = new DateRangeSlider(min, max, new DateRange(startOfDay, now));
            // The selection may span 1 to 365 days.
            _dateRange.setMaxDays(365);
            _dateRange.setMinDays(1);
            _dateRange.setScaleIntervalMonths(1);
            _dateRange.setWidth(Extent.pct(100));
            _dateRange.addValueListener(this);
            vp.add(_dateRange);
            
            if (_displayTimeOfDayWhenAppropriate)
            {
                // The calendar is reset and set here, but the slider does not read it; its bounds
                // are the full day 00:00 to 23:59.
                cal.clear();
                cal.setTime(new Date());
                int minHour = 0;
                
                _timeRange = new TimeRangeSlider(0, 0, 23, 59, new TimeRange(minHour, 0, 23, 59));
                _timeRange.setTimeFormat(TimeRangeSlider.TimeFormat.HOUR_MINUTE);
                _timeRange.setMarginTop(5);
                _timeRange.setWidth(Extent.pct(100));
                _timeRange.addValueListener(this);
                _timeRange.setMaxHours(24);
                vp.add(_timeRange);
            }
        }

        // The north region height must match the initial expanded state, or the content area is
        // sized wrongly.
        int northHeight = _collapsedNorthHeight;
        if(initiallyExpanded)
        {
            northHeight = getExpandedNorthHeight();
        }

        HorizontalPanel searchPanel = new HorizontalPanel();
        _search = new TextBox();
        _search.setPlaceholder(UIMessages.SEARCH);
        _search.setWidth(200);
        _search.setAttribute(AriaAttribute.LABELLEDBY, _search.getId());
        searchPanel.add(_search);
        _quickFilterSearchButton = new IconButton(Icon.search(), null, UIMessages.SEARCH);
        _quickFilterSearchButton.addStyle(Style.QUICK_FILTER_BUTTON);
        _quickFilterSearchButton.setButtonValue(UIMessages.FILTER);
        _quickFilterSearchButton.setLabel(UIMessages.FILTER);
        _quickFilterSearchButton.setVisible(true);
        _quickFilterSearchButton.setDefault(true);
        _quickFilterSearchButton.setMarginLeft(5);
        _quickFilterSearchButton.addActionListener(new ActionListener()
        {
            @Override
            public void onActionPerformed(ActionEvent e)
            {
                refresh(true);
            }
        });
        searchPanel.add(_quickFilterSearchButton); 
        
        // The title is set again by updateSearchCriteriaTitle() once the panel exists.
        _searchCriteriaPanel = new CollapsablePanel(_baseTitle, vp, initiallyExpanded);
        if(displaySearchText)
        {
            _searchCriteriaPanel.setTitleRight(searchPanel);
        }
        _searchCriteriaPanel.setFullWidth();
        _searchCriteriaPanel.addComponentExpandedListener(this);
        
        setNorth(_searchCriteriaPanel, northHeight);
        updateSearchCriteriaTitle();
    }
    
    public void setMinDays(int minDays)
    {
        if (_dateRange != null) {
            _dateRange.setMinDays(minDays);
        }
    }
    
    /**
     * Returns null when time period searching is off; otherwise the slider's days, narrowed by the
     * time of day slider when it is shown.
     */
    public DateRange getDateRange()
    {
        if (_dateRange == null) {
            return null;
        }
        DateRange dateRange = _dateRange.getValue();
        Date fromDay = dateRange.getFrom();
        Date toDay = dateRange.getTo();
        if (_timeRange != null && _timeRange.isVisible())
        {
            TimeRange timeRange = _timeRange.getValue();
            Calendar cal = Context.currentContext().getCalendar();
            cal.setTime(fromDay);
            cal.set(Calendar.HOUR_OF_DAY, timeRange.getFromHour());
            cal.set(Calendar.MINUTE, timeRange.getFromMin());
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            fromDay = cal.getTime();
            
            cal.setTime(toDay);
            cal.set(Calendar.HOUR_OF_DAY, timeRange.getToHour());
            cal.set(Calendar.MINUTE, timeRange.getToMin());
            // The end is inclusive to the last millisecond of the chosen minute, e.g. 17:30
            // becomes 17:30:59.999.
            cal.set(Calendar.SECOND, 59);
            cal.set(Calendar.MILLISECOND, 999);
            toDay = cal.getTime();
        }
        return new DateRange(fromDay, toDay);
    }

    public boolean isSelectAllServerTypes()
    {
        Collection<NodeType> values = (Collection<NodeType>)_serverTypes.getValue();
        if (values == null)
        {
            return false;
        }

        return (values.size() == _serverTypes.getItemCount());
    }

    public int getServerTypeCount()
    {
        return _serverTypes.getItemCount();
    }
    
    /**
     * Null means "all": returned when every one of two or more items is selected, or when an
     * unrestricted user has no items. A restricted user with no items gets the raw value, where
     * null means "none".
     */
    public Collection<NodeType> getServerTypes()
    {
        Collection<NodeType> serverTypes = (Collection<NodeType>)_serverTypes.getValue();
        if (_serverTypes.getItemCount() > 1) {
            boolean allServerTypesSelected = true;
            for (NodeType nodeType : _serverTypes.getItems()) {
                if (serverTypes == null || !serverTypes.contains(nodeType)) {
                    allServerTypesSelected = false;
                    break;
                }
            }
            if (allServerTypesSelected) {
                return null;
            }
        }
        
        // With a single item the selection is returned as is, even when that one item is selected.
        if (_serverTypes.getItemCount() == 1) {
            return serverTypes;
        }
        
        //  If user is not restricted, a null (empty) value implies "all".
        //  If the user is restricted, a null value implies "none".  
        if (!ControlCenterUser.currentUser().isRestricted() && (_serverTypes.getItemCount() == 0))
        {
            return null;
        }
        // A fresh empty list is returned in place of an empty selection, keeping "none selected"
        // apart from null.
        if ((serverTypes != null) && serverTypes.isEmpty())
        {
            return new ArrayList<NodeType>();
        }
        return serverTypes;
    }    

    public String getSearchText()
    {
        return _search.getValue();
    }
    
    @Override
    public final void refresh()
    {
        _serverTypes.refresh();
        
        int numServerTypes = _serverTypes.getItemCount();
        
        // The content refresh is not forced, so a date range wholly in the past is not queried
        // again.
        refresh(false);
        
        if(numServerTypes != _lastNumServerTypes)
        {
            _serverTypes.setVisible(numServerTypes > 0);
            _lastNumServerTypes = numServerTypes;
            // The north height only changes while expanded; collapsed, it stays at the fixed
            // height.
            if(_searchCriteriaPanel.isExpanded())
            {
                updateNorthHeight();
            }
        }
    }
    
    /**
     * If content does not exist yet, toValues() creates it before refreshContent runs, as
     * refreshContent expects existing content.
     */
    protected void refresh(boolean force)
    {
        DateRange dateRange = getDateRange();

        // Unless forced, only re-query if the chosen date range
        // reaches now or into the future.
        if (!force && 
        	(dateRange != null) && 
        	(dateRange.getTo() != null) && 
        	dateRange.getTo().before(new Date()))
        {
            return; // A bounded date range in the past. No need to refresh.
        }
        
        Collection<NodeType> serverTypes = getServerTypes();
        String searchText = getSearchText();
        if (getContent() == null)
        {
            toValues();
        }
        refreshContent(dateRange, serverTypes, searchText);
    }
    
    /**
     * Refresh the UI to drill down to a specific server type on a specific date.
     * 
     * @param date       The Date to drill down on.
     * @param serverType The server type to drill down on.
     */
    public void refresh(Date date, NodeType serverType)
    {
        // Drills down to one whole day and one server type. The date slider must exist, so time
        // period searching must be on.
        clearSearchText();
        
        Calendar cal = Context.currentContext().getCalendar();
        cal.setTime(date);
        
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DATE);

        cal.clear();
        cal.set(year, month, day);
        Date from = cal.getTime();
        
        // The end is 23:59:59.999 of the same day, so the range spans exactly one day.
        cal.add(Calendar.DATE, 1);
        cal.add(Calendar.MILLISECOND, -1);    // End milli second
        Date to = cal.getTime();
        
        DateRange dateRange = new DateRange(from, to);        
        _dateRange.setValue(dateRange);
        
        if (_timeRange != null)
        {
            _timeRange.setValue(new TimeRange(0, 0, 23, 59));
        }
        
        List<NodeType> serverTypes = new ArrayList<NodeType>(1);
        serverTypes.add(serverType);
        _serverTypes.setValue(serverTypes);
        
        // Firing the change runs onValueChanged, which updates time slider visibility and
        // refreshes the content.
        _dateRange.fireValueChanged();
        
        // Kept so the title can still name the drilled-down type if the field's selection no
        // longer holds exactly one.
        _drillDownServerTypes = serverTypes;
        updateSearchCriteriaTitle();
        // After this the field lists only this type until refresh() reloads the items.
        resetSelectedServerTypeForDrillDown(serverType);
    }
    
    protected void selectAllServerTypes()
    {
        setServerTypes(_serverTypes.getItems());
    }
    
    protected void setServerTypes(Collection<NodeType> serverTypes)
    {
        _serverTypes.setValue(serverTypes);
    }
    
    protected void clearSearchText()
    {
        _search.setValue(null);
    }
    
    protected void setDateRange(DateRange dateRange)
    {
        _dateRange.setValue(dateRange);
    }
    
    /**
     * Returns the contents to display beneath "search criteria", given these values.
     * This must return a non-null value. 
     */
    protected abstract Component createContent(DateRange dateRange, Collection<NodeType> serverTypes, String searchText);
    
    /**
     * Refresh the contents of the UI expecting that the content already exists.
     * 
     * @param dateRange    The date range for refresh.
     * @param serverTypes  The server types for refresh.
     * @param searchText   The search text with which to refresh.
     */
    protected abstract void refreshContent(DateRange dateRange, Collection<NodeType> serverTypes, String searchText);

    protected abstract void updateRowsPerPage();
    
    protected DateRangeSlider getDateRangeSlider()
    {
        return _dateRange;
    }
    
    public Component getContent()
    {
        return _content;
    }
    
    /**
     * A search text change always forces a refresh. A date range change first adjusts the dates
     * and time slider, then also forces one.
     */
    public void onValueChanged(ValueEvent e)
    {
        if (e.getSource() == _search)
        {
            refresh(true);
            return;
        }
        else if (e.getSource() == _dateRange)
        {
            DateRange dateRange = getDateRange();
            // Assumes the date slider exists, as only it fires this branch.
            Date fromDay = dateRange.getFrom();
            Date reportedToDay = dateRange.getTo();
            // The end is clamped to now only for the duration check below; the slider keeps
            // reportedToDay.
            Date toDay = dateRange.getTo();
            Date now = new Date();
            if (toDay.after(now))
            {
                toDay = now;
            }
            // A start in the future is moved back to today, keeping the chosen end.
            if (fromDay.after(now)) {
                // If fromDay occurs in the future, clamp it to right now.
                // Otherwise, do nothing.
                Calendar cal = Context.currentContext().getCalendar();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DATE);
                
                // Only year, month and day are set, so the time fields keep the current time.
                cal.set(year, month, day);
                fromDay = cal.getTime();
                
                _dateRange.setValue(new DateRange(fromDay, reportedToDay));
            }
            if (_timeRange != null)
            {
                // If the date range is confined to a single day, show the time range,
                // otherwise hide it.
                long duration = toDay.getTime() - fromDay.getTime();
                // 86,400,000 ms; a range of one day or less shows the time of day slider.
                long showTimeThreshold =  1 * 1000 * 60 * 60 * 24;    // 24 hours
                boolean showTimeRange = _displayTimeOfDayWhenAppropriate && (duration <= showTimeThreshold);
                if (showTimeRange != _timeRange.isVisible())
                {
                    _timeRange.setVisible(showTimeRange);
                    if(_searchCriteriaPanel.isExpanded())
                    {
                        updateNorthHeight();
                    }
                }
            }
        }
        
        refresh(true);        
        updateSearchCriteriaTitle();
    }
    
    private void updateNorthHeight()
    {
        // Re-runs the expanded handler to resize the north region to the current content.
        onExpanded(new ComponentExpandedEvent(_searchCriteriaPanel));
    }
    
    protected void updateSearchCriteriaTitle()
    {
        DateRange dateRange = getDateRange();
        _searchCriteriaPanel.setTitle(getSearchCriteriaTitle(dateRange));
    }
    
    /**
     * The base title, then a date phrase: "over the last" plus a duration when the end is now or
     * later, otherwise an on or from/to phrase. A server type is appended when exactly one
     * applies.
     */
    protected String getSearchCriteriaTitle(DateRange dateRange)
    {
        StringBuffer title = new StringBuffer();
        title.append(StringUtil.toString(_baseTitle));
        
        if (dateRange != null)
        {
            Date from = dateRange.getFrom();
            Date to = dateRange.getTo();
            Date now = new Date();
            
            // We don't really support future searches.
            if (from.after(now))
            { 
                from = now;
            }
            if (to.after(now))
            { 
                to = now;
            }
            
            long duration = to.getTime() - from.getTime();
            // Once clamped, to equals now exactly when the chosen end was at or after now.
            if (to.equals(now) || to.after(now))
            {
                // to date is right now (or future)
                title.append(" " + Messages._OVER_THE_LAST_0.args(new DurationFormat().format(duration)).translate());
            }
            else
            {
                Format format = Context.currentContext().getDateFormat(DateStyle.MEDIUM);
                String fromString = format.format(from);
                String toString = format.format(to);
                // Equal formatted start and end mean both fall on one day, so "on" is used.
                if (fromString.equals(toString))
                {
                    title.append(" " + Messages.ON_0.args(fromString).translate());
                }
                else
                {
                    title.append(" " + Messages.FROM_0_TO_1.args(fromString, toString).translate());
                }
                
                // 82,800,000 ms; spans up to 23 hours also show their length.
                if (duration <= (1000 * 60 * 60 * 23))
                {
                    // duration at most 23 hours
                    title.append(" " + Messages._0_.args(new DurationFormat().format(duration)).translate());
                }
            }
        }
        
        Collection<NodeType> serverTypes = (Collection<NodeType>)_serverTypes.getValue();
        // The current selection comes first; the drill-down types are used only when the selection
        // is not exactly one.
        if (_appendServerTypeToTitleWhenAppropriate && serverTypes != null && serverTypes.size() == 1)
        {
            title.append(" - ");
            title.append(serverTypes.iterator().next().getDescription());
        }
        else if (_appendServerTypeToTitleWhenAppropriate && _drillDownServerTypes != null && _drillDownServerTypes.size() == 1)
        {
            title.append(" - ");
            title.append(_drillDownServerTypes.iterator().next().getDescription());
        }
        
        return title.toString();
    }

    public void onCollapsed(ComponentExpandedEvent e)
    {
        // Collapse the fixed position date/time/etc
        // filter.
        setNorth(getNorth(), _collapsedNorthHeight);
        updateRowsPerPage();
    }

    public void onExpanded(ComponentExpandedEvent e)
    {
        setNorth(getNorth(), getExpandedNorthHeight());
        updateRowsPerPage();
    }
    
    protected boolean isSearchCriteriaExpanded()
    {
        return _searchCriteriaPanel.isExpanded();
    }
    
    /**
     * Example: 50 base, plus 10 + 20 per row of server types (2 rows gives 50), plus 75 for dates
     * and 75 more when the time slider is visible; that is 250.
     */
    protected int getExpandedNorthHeight()
    {
        int expandedNorthHeight = 50;
        
        if(_serverTypes.getItemCount() > 0)
        {
            expandedNorthHeight += 10 + (_serverTypes.getNumRows() * 20);
        }

        if(_displayTimePeriod)
        {
            expandedNorthHeight += 75;
            
            // _timeRange is only created when time period display is on, which the outer check
            // ensures.
            if (_displayTimeOfDayWhenAppropriate && _timeRange.isVisible())
            {
                expandedNorthHeight += 75;
            }
        }

        return expandedNorthHeight;
    }
    

    protected int getCollapsedNorthHeight() 
    {
    	return _collapsedNorthHeight;
    }
    
    /**
     * content must be non-null; it is styled and placed in the center region.
     */
    protected void setContent(Component content)
    {
        _content = content;
        _content.addStyle(Style.CONTENT);
        setCenter(_content);
    }
    
    @Override
    public ComponentValues toValues()
    {
        // The first call creates the content from the current criteria, and later calls refresh
        // it.
        if (_content == null)
        {
            DateRange dateRange = getDateRange();
            Collection<NodeType> serverTypes = getServerTypes();
            String searchText = getSearchText();
            setContent(createContent(dateRange, serverTypes, searchText));
            updateRowsPerPage();
        }
        else
        {
            refresh();
        }
        
        return super.toValues();
    }
    
    /*
     * Restrict the server type field to the drill-down server type and select it.
     */
    private void resetSelectedServerTypeForDrillDown(NodeType serverType)
    {
        // With a null server type the field is left unchanged.
        if (null != serverType)
        {        
            _serverTypes.removeAllItems();
            _serverTypes.addItem(serverType);
            
            List<NodeType> tmpList = new ArrayList<NodeType>(1);
            tmpList.add(serverType);
            _serverTypes.setValue(tmpList);
        }
    }
    
    /**
     * Allows derived classes to set the server types that represent the original drill-down.
     * They may be the single item chosen as part of a drill-down, or there may be more than one 
     * when the user has filtered by server type using the UI search criteria.
     * 
     * @param drillDownServerTypes  The server types that represent the drill-down.
     *                              
     */    
    protected void setDrillDownServerTypes(Collection<NodeType> drillDownServerTypes)
    {
        _drillDownServerTypes = drillDownServerTypes;
    }
}
