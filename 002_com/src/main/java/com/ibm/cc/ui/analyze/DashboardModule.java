/*
 * Provides the dashboard module, whose content is a search panel with a date range and a server
 * type filter that hosts dashlets gated by permissions. The panel starts with a range from one
 * month ago to the end of today and builds each dashlet the current role may see. On every search
 * it passes the range, server types and search text to each Dashlet child. Its title reports
 * either a span ending now or a fixed date range.
 */
package com.ibm.cc.ui.analyze;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Role;
import com.ibm.cc.ui.analyze.health.EnvironmentalHealth;
import com.ibm.cc.ui.misc.AbstractSearchPanel;
import com.ibm.cc.ui.misc.DurationFormat;
import com.ibm.icu.util.Calendar;
import com.ibm.saas.core.util.DateRange;
import com.ibm.saas.core.util.DateStyle;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.core.Context;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.app.Module;
import com.ibm.tenx.ui.misc.IconDefinition;

import java.text.Format;
import java.util.Collection;
import java.util.Date;

public class DashboardModule extends Module {

    public DashboardModule() {
        super(Messages.DASHBOARD);
        setIcon(IconDefinition.GAUGE);
    }

    @Override
    protected Component createContent() {
        return new DashboardModuleContent();
    }

    private static final class DashboardModuleContent extends AbstractSearchPanel {

        /**
         * The starting range runs from the current moment one month back to the last millisecond
         * of today.
         */
        private DashboardModuleContent() {
            super(Messages.DASHBOARD, true, false, false, false, true);
            setMinDays(2);
            Calendar cal = Calendar.getInstance();

            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            int day = cal.get(Calendar.DAY_OF_MONTH);

            cal.add(Calendar.MONTH, -1);
            Date lastMonth = cal.getTime();

            // Clearing drops the time of day, so setting year, month and day gives midnight;
            // adding one day and then subtracting one millisecond gives 23:59:59.999 today.
            // Example: at 10:30 on day D, the range is D minus one month at 10:30 through D at
            // 23:59:59.999.
            cal.clear();
            cal.set(year, month, day);
            cal.add(Calendar.DAY_OF_MONTH, 1);
            cal.add(Calendar.MILLISECOND, -1);

            Date endOfDay = cal.getTime();

            getDateRangeSlider().setValue(new DateRange(lastMonth, endOfDay));
            updateSearchCriteriaTitle();
        }

        @Override
        public Collection<NodeType> getServerTypes() {
            Collection<NodeType> values = super.getServerTypes();
            int serverTypeCount = getServerTypeCount();
            if (values == null || values.size() != serverTypeCount || serverTypeCount != 1) {
                return values;
            }

            return null; // all inclusive
        }

        /**
         * Both ends are clamped to now, so a range reaching into the future reads as activity over
         * the last duration. Example: from three days ago to tomorrow becomes three days ago to
         * now, a duration of 259,200,000 ms formatted by DurationFormat. A range wholly in the
         * past is shown as medium-style dates, with the single-day message when both ends format
         * the same.
         */
        @Override
        protected String getSearchCriteriaTitle(DateRange dateRange) {
            StringBuffer title = new StringBuffer();

            title.append(StringUtil.toString(Messages.DASHBOARD));

            if (dateRange != null) {
                Date from = dateRange.getFrom();
                Date to = dateRange.getTo();
                Date now = new Date();

                if (from.after(now)) {
                    from = now;
                }

                if (to.after(now)) {
                    to = now;
                }

                long duration = to.getTime() - from.getTime();

                if (to.equals(now) || to.after(now))
                {
                    title.append(" (" + Messages.ACTIVITY_OVER_THE_LAST.translate());
                    title.append(new DurationFormat().format(duration));
                    title.append(")");
                } else {
                    Format format = Context.currentContext().getDateFormat(DateStyle.MEDIUM);
                    String fromString = format.format(from);
                    String toString = format.format(to);

                    if (fromString.equals(toString)) {
                        title.append(" (" + Messages.ACTIVITY_ON_0.args(fromString).translate());
                    } else {
                        title.append(" (" + Messages.ACTIVITY_FROM_0_TO_1.args(fromString, toString).translate());
                    }

                    title.append(")");
                }
            }

            return title.toString();
        }

        /**
         * Adds dashlets in a fixed order, each gated by the role: transfer activity and the
         * scorecard need process access, alerts need alert access, and health needs server access.
         * With none allowed, a permissions label is shown and no refresh runs; otherwise the new
         * dashlets are loaded with the given criteria before the panel is returned.
         */
        @Override
        protected Component createContent(DateRange dateRange, Collection<NodeType> serverTypes, String searchText) {
            FlowPanel content = new FlowPanel();
            Role role = ControlCenterUser.currentUser().getRole();

            if (!role.isProcessesNone()) {
                content.add(new RecentFileTransferActivity());
            }

            if (!role.isAlertsNone()) {
                content.add(new ActiveAlerts());
            }

            if (!role.isProcessesNone()) {
                content.add(new TransferScorecard());
            }

            if (!role.isServersNone()) {
                content.add(new EnvironmentalHealth());
            }

            if (content.getComponentCount() == 0) {
                Label l = new Label(Messages.DATA_IS_NOT_AVAILABLE_TO_VIEW_FOR_LACKING_OF_PERMISSIONS);
                l.setEmphasized(true);
                content.add(l);
            } else {
                refreshContent(dateRange, serverTypes, searchText, content);
            }

            return content;
        }

        @Override
        protected void refreshContent(DateRange dateRange, Collection<NodeType> serverTypes, String searchText) {
            // Refreshes the dashlets inside the current content panel returned by getContent.
            refreshContent(dateRange, serverTypes, searchText, getContent());
        }

        /**
         * Only children that are Dashlet instances are refreshed; the permissions label and any
         * other component are skipped.
         */
        private static void refreshContent(DateRange dateRange, Collection<NodeType> serverTypes, String searchText, Component content) {
            for (Component c : content.getComponents()) {
                if (c instanceof Dashlet) {
                    ((Dashlet) c).refresh(dateRange, serverTypes, searchText);
                }
            }
        }

        /**
         * Left empty, so this panel performs no rows-per-page update.
         */
        @Override
        protected void updateRowsPerPage() {
        }

        /**
         * Always passes true, whatever force value the caller gave.
         */
        @Override
        protected void refresh(boolean force) {
            super.refresh(true);
        }
    }
}
