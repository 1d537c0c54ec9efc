/*
 * Builds a health summary for one server type: a donut chart, a type label and a clickable legend
 * of down, warning and active counts, all for the servers matched by one query filter. The
 * constructor runs up to three count queries through getCount and takes the warning count as the
 * remainder. When the filter matches no servers, it shows only a no-data label. The chart, the
 * type label and each legend entry with a nonzero count send clicks to the server module through
 * showServers or onChartClicked. Each click passes the server type and location held in the
 * fields, plus the clicked status.
 */
package com.ibm.cc.ui.analyze.health;

import com.ibm.cc.ControlCenter;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.generated.Server;
import com.ibm.cc.ui.misc.StatusColor;
import com.ibm.cc.ui.server.ServerModule;
import com.ibm.cc.ui.server.ServerView;
import com.ibm.cc.ui.server.ServersBuiltInTab;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.HTML;
import com.ibm.tenx.ui.InlineStyle;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.app.ModuleWithSubmodulesContent;
import com.ibm.tenx.ui.chart.ChartEvent;
import com.ibm.tenx.ui.chart.ChartListener;
import com.ibm.tenx.ui.chart.PieChart;
import com.ibm.tenx.ui.chart.Series;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.page.Page;
import com.ibm.tenx.ui.servlet.PageServlet;

import java.util.ArrayList;
import java.util.List;

class ServerHealthPanel extends FlowPanel implements ChartListener
{
    /**
     * Type and location are kept so every click handler narrows the server list the same way the
     * counts were narrowed.
     */
    private NodeType _serverType;
    private String _location;
    private int _numServers; // total number of servers for the filter set

    ServerHealthPanel(NodeType serverType, String location, Object label, Expression where)
    {
        _serverType = serverType;
        _location = location;

        addStyle("ServerHealthPanel");

        // Counted with no status filter, so this is every distinct server the where clause
        // matches. The total decides the no-data branch and is the base for the warning remainder.
        _numServers = getCount(where);

        if (_numServers == 0)
        {
            add(new Label(Messages.NO_DATA));
        }
        else
        {
            // Active counts both ACTIVE__STARTED and READY servers. Any status other than these
            // and DOWN falls into the warning remainder: for example, 10 servers with 6 up and 1
            // down gives 3 warnings.
            int numUp =      getCount(where, Server.Status.ACTIVE__STARTED, Server.Status.READY);
            int numDown =    getCount(where, Server.Status.DOWN);
            int numWarning = _numServers - numUp - numDown;

            PieChart chart = new PieChart();
            chart.addStyle("CHART");
            chart.set3D(false);
            chart.setLegendVisible(false);
            chart.setTooltipFormat("d");

            // Both engines get the same 170 by 170 donut with a 0.63 hole and no slice labels.
            // Only the native engine also zeroes the legend width and turns on HTML tooltips.
            if (Page.currentPage().getWebEngine() == PageServlet.WebEngine.NATIVE)
            {
                chart.setHeight(170);
                chart.setHole(0.63d);
                chart.setLabelsVisible(false);
                chart.setWidth(170);
                chart.setLegendWidth(0);
                chart.setOption("tooltip.isHtml", true);
            }
            else
            {
                chart.setHeight(170);
                chart.setHole(0.63d);
                chart.setLabelsVisible(false);
                chart.setWidth(170);
            }

            // Slice clicks are handled by this panel in onChartClicked.
            chart.addChartListener(this);

            Series series = new Series();

            // Each slice is keyed by a Server.Status constant, which onChartClicked casts the
            // clicked category back to. The active slice carries the combined up count under
            // ACTIVE__STARTED.
            series.addValue(Server.Status.WARNING, Messages.WARNING, numWarning, StatusColor.WARNING_YELLOW);
            series.addValue(Server.Status.DOWN, Server.Status.DOWN.getDisplay(), numDown, StatusColor.DOWN_RED);
            series.addValue(Server.Status.ACTIVE__STARTED, Server.Status.ACTIVE__STARTED.getDisplay(),  numUp, StatusColor.ACTIVE_GREEN);

            chart.addSeries(series);

            FlowPanel fp = new FlowPanel();
            fp.addStyle("CHART_WRAPPER");
            fp.add(chart);
            fp.setMarginLeft(5);

            add(fp);

            // Server type label
            if (label == null)
            {
                // A missing label falls back to the unknown message so the HTML cell and the
                // tooltip still have text.
                label = Messages.UNKNOWN;
            }

            String labelHtml = "";

            // Servers whose type code is gm get an extra GM-classed div inside the cell. The label
            // text is concatenated into the markup as is.
            if(_serverType.getCode().equals("gm")){
                labelHtml = "<table class=\"TYPE_WRAPPER\"><tr><td class=\"TYPE\"><div class=\"GM\">" + label + "</div></td></tr></table>";
            }
            else{
                labelHtml = "<table class=\"TYPE_WRAPPER\"><tr><td class=\"TYPE\">" + label + "</td></tr></table>";
            }

            HTML l = new HTML(labelHtml.toString());
            l.setTooltip(label);
            // Clicking the type label opens the server list with a null status, so no status
            // filter is applied.
            l.addActionListener(new ActionListener() 
            {
                @Override
                public void onActionPerformed(ActionEvent e)
                {
                    showServers(null);
                }
            });

            add(l);

            // Status indicators

            FlowPanel legendPanel = new FlowPanel();
            legendPanel.addStyle("LEGEND");


            // Width applied to the COUNT cell of each part of the legend
            int minCountWidth  = getMinCountWidth(numUp, numWarning, numDown);

            // Each legend entry is built the same way: grey and inert at zero, bold and clickable
            // above zero, and a click opens the list filtered to that entry's status.
            if(numDown>=0) {
                HTML downHtml  = new HTML(getStatusCountHtml(minCountWidth, numDown, Messages.DOWN.translate()));

                // Make the count clickable if there are more than 0
                if(numDown>0) {
                    downHtml.setStyle(new InlineStyle("cursor: pointer;"));
                    downHtml.addActionListener(new ActionListener() {
                        @Override
                        public void onActionPerformed(ActionEvent e) {
                            showServers(Server.Status.DOWN);
                        }
                    });
                }
                legendPanel.add(downHtml);
            }

            if(numWarning>=0) {
                HTML warningHtml  = new HTML(getStatusCountHtml(minCountWidth, numWarning, Messages.WARNING.translate()));

                // Make the count clickable if there are more than 0
                if(numWarning>0) {
                    warningHtml.setStyle(new InlineStyle("cursor: pointer;"));
                    warningHtml.addActionListener(new ActionListener() {
                        @Override
                        public void onActionPerformed(ActionEvent e) {
                            showServers(Server.Status.WARNING);
                        }
                    });
                }
                legendPanel.add(warningHtml);
            }

            if(numUp>=0) {
                HTML activeHtml  = new HTML(getStatusCountHtml(minCountWidth, numUp, Messages.ACTIVE.translate()));

                // Make the count clickable if there are more than 0
                if(numUp>0) {
                    activeHtml.setStyle(new InlineStyle("cursor: pointer;"));
                    activeHtml.addActionListener(new ActionListener() {
                        @Override
                        public void onActionPerformed(ActionEvent e) {
                            showServers(Server.Status.ACTIVE__STARTED);
                        }
                    });
                }
                legendPanel.add(activeHtml);
            }

            add(legendPanel);
        }
    }

    /**
     * Sizes every legend count cell from the digit count of the largest of the three numbers: 49
     * pixels for seven digits, minus 3 pixels for each digit fewer. A largest count of 12 has 2
     * digits, giving 49 - (7 - 2) * 3 = 34, and a largest count of 0 gives 31. Sharing one width
     * keeps the three legend rows aligned.
     */
    private int getMinCountWidth(int numUp, int numWarning, int numDown){
        int max = Math.max(Math.max(numUp, numWarning),numDown);

        String maxStr = String.valueOf(max);
        int maxLen = maxStr.length();

        int minCountWidth_7_chars = 49;

        int minWidth = minCountWidth_7_chars-(7-maxLen)*3;

        return minWidth;
    }
    
    /**
     * Renders one legend row as a two-cell table: the count, at least minCountWidth pixels wide,
     * and the translated status text. Positive counts are bold, while zero counts get the GREY
     * class on both cells.
     */
    private String getStatusCountHtml(final int minCountWidth, final int count, final String status){
        StringBuilder statusHtml;

        if( count>0) {
            statusHtml = new StringBuilder("<table><tr><td class=\"COUNT\" style=\"min-width:" + minCountWidth + "px;\"><strong>" + count +
                    "</strong></td><td class=\"STATUS\">" + status + "</td></tr></table>");
        }else {
            statusHtml = new StringBuilder("<table><tr><td class=\"COUNT GREY\" style=\"min-width:" + minCountWidth +  "px;\">" + count +
                    "</td><td class=\"STATUS GREY\">" + status + "</td></tr></table>");
        }

        return statusHtml.toString();
    }

    /**
     * Counts distinct servers matching where, further limited to the given statuses when any are
     * passed. With no statuses it counts every match of where, and a null where leaves the query
     * unfiltered.
     */
    private static int getCount(Expression where, Server.Status... statuses)
    {
        ObjectQuery<com.ibm.cc.model.Server> query = com.ibm.cc.model.Server.select();
        query.setDistinct(true);

        if ((statuses != null)  &&
            (statuses.length > 0))
        {
            // Statuses are compared by their codes, so each enum value is mapped through getCode
            // before the IN clause is built.
            List<String> statusCodes = new ArrayList<String>();

            for (Server.Status status : statuses)
            {
                statusCodes.add(status.getCode());
            }

            where = Expression.and(where, com.ibm.cc.model.Server.STATUS.isIn(statusCodes));
        }

        if (where != null)
        {
            query.setWhere(where);
        }

        return query.executeCount();
    }

    /**
     * Total computed once in the constructor; later status changes are not reflected here.
     */
    int getNumServers()
    {
        return _numServers;
    }

    protected NodeType getServerType()
    {
        return _serverType;
    }

    // If status is null then show them all.
    protected void showServers(Server.Status status)
    {
        // The server module is opened first so that the center content read next holds the content
        // ServerModule.getContent unwraps.
        ControlCenter cc = (ControlCenter)Page.currentPage();
        cc.open(ServerModule.class);
        
        ModuleWithSubmodulesContent center = (ModuleWithSubmodulesContent)cc.getCenterContent();
        ServerModule.ServerModuleContent content = ServerModule.getContent(center);
        
        // Set the built-in tab to the status indicator clicked
        ServersBuiltInTab.setDefaultBuiltInTab(status);

        // Filters by the same type and location this panel counted, plus the clicked status.
        content.showServers(_serverType, _location, ServerView.SERVERS, status, null, null, null);
    }

    @Override
    public void onChartClicked(ChartEvent e)
    {
        // The category is the Server.Status key given to the series, and a click that yields no
        // category does nothing. The steps below repeat showServers for a non-null status.
        Server.Status status = (Server.Status)e.getCategory();
        
        if (status != null)
        {
            ControlCenter cc = (ControlCenter)Page.currentPage();
            cc.open(ServerModule.class);
            
            ModuleWithSubmodulesContent center = (ModuleWithSubmodulesContent)cc.getCenterContent();
            ServerModule.ServerModuleContent content = ServerModule.getContent(center);
            
            // Set the built-in tab to the status indicator clicked
            ServersBuiltInTab.setDefaultBuiltInTab(status);

            content.showServers(_serverType, _location, ServerView.SERVERS, status, null, null, null);
        }
    }
}
