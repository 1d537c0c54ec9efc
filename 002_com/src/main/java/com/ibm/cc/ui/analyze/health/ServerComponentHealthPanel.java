/*
 * Panel that shows how the components of one type, within one server type, are doing. It sums
 * grouped status counts into up, down and warning buckets and draws them as a three-slice donut
 * chart. Beside the chart it shows the type name and a count legend. Clicking the chart, the type
 * name or a non-zero legend row opens a ServerComponentsDialog, filtered by status where one
 * applies. The server type and component type are kept in fields so that those later clicks can
 * build the dialog and its title.
 */
package com.ibm.cc.ui.analyze.health;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.ServerComponent;
import com.ibm.cc.model.generated.ServerComponent.Status;
import com.ibm.cc.ui.misc.StatusColor;
import com.ibm.cc.ui.servercomponent.ServerComponentsDialog;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.db.GroupByResult;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.HTML;
import com.ibm.tenx.ui.InlineStyle;
import com.ibm.tenx.ui.chart.ChartEvent;
import com.ibm.tenx.ui.chart.ChartListener;
import com.ibm.tenx.ui.chart.PieChart;
import com.ibm.tenx.ui.chart.Series;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.page.Page;
import com.ibm.tenx.ui.servlet.PageServlet;

import java.util.List;

class ServerComponentHealthPanel extends FlowPanel implements ChartListener {
	private NodeType _serverType;
	private String _componentType;

	ServerComponentHealthPanel(NodeType serverType, String componentType, List<GroupByResult> results) {
		_serverType = serverType;
		_componentType = componentType;
		addStyle(FlowPanel.class.getSimpleName());
		addStyle(ServerComponentHealthPanel.class.getSimpleName());

		String typeDisplay = null;

		// A component type that parseType cannot handle, or one that throws, falls back to a label
		// generated from the raw type string.
		try {
			typeDisplay = ServerComponent.parseType(componentType).getDisplay();
		}
		catch (Throwable t) {
			typeDisplay = StringUtil.createLabel(componentType).translate();
		}

		// create pie with series for active, down and warning

		PieChart chart = new PieChart();
		chart.addStyle("CHART");
		chart.set3D(false);
		chart.setLegendVisible(false);
		chart.setTooltipFormat("d");

		// Both web engines get the same 170 by 170 donut with a 0.63 hole. Only the native engine
		// also gets a zero legend width and HTML tooltips.
		if (Page.currentPage().getWebEngine() == PageServlet.WebEngine.NATIVE) {
			chart.setHeight(170);
			chart.setHole(0.63);
			chart.setLabelsVisible(false);
			chart.setWidth(170);
			chart.setLegendWidth(0);
			chart.setOption("tooltip.isHtml", true);
		}
		else {
			chart.setHeight(170);
			chart.setHole(0.63);
			chart.setLabelsVisible(false);
			chart.setWidth(170);
		}

		chart.addChartListener(this);

		Series series = new Series();
		int numUp = 0;
		int numDown = 0;
		int numWarning = 0;

		// Each grouped row adds its count to one bucket. ACTIVE and STARTED count as up, DOWN and
		// STOPPED count as down, and every other status, including an unparseable one that becomes
		// UNKNOWN, counts as warning.
		for (GroupByResult result : results) {
			Status status = ServerComponent.parseStatus((String) result.getValue(ServerComponent.STATUS));
			if (status == null) {
				status = Status.UNKNOWN;
			}
			int count = result.getCount().intValue();

			switch (status) {
			case ACTIVE:
			case STARTED:
				numUp += count;
				break;
			case DOWN:
			case STOPPED:
				numDown += count;
				break;
			default:
				numWarning += count;
				break;
			}
		}

		// The slices are keyed by Status constants, and onChartClicked casts the clicked category
		// back to Status. Up is keyed ACTIVE, down is keyed DOWN and the warning bucket is keyed
		// WARNING.
		series.addValue(Status.ACTIVE, Status.ACTIVE.getDisplay(), numUp, StatusColor.ACTIVE_GREEN);
		series.addValue(Status.DOWN, Status.DOWN.getDisplay(), numDown, StatusColor.DOWN_RED);
		series.addValue(Status.WARNING, Status.WARNING.getDisplay(), numWarning, StatusColor.WARNING_YELLOW);
		chart.addSeries(series);

		FlowPanel fp = new FlowPanel();
		fp.addStyle("CHART_WRAPPER");
		fp.add(chart);
		fp.setMarginLeft(5);
		add(fp);

		String label = "<table class=\"TYPE_WRAPPER\"><tr><td class=\"TYPE\">" + typeDisplay + "</td></tr></table>";
		HTML l = new HTML(label.toString());
		// Clicking the type name opens the dialog with a null status, so the title carries no
		// status suffix.
		l.addActionListener(new ActionListener() {
			public void onActionPerformed(ActionEvent e) {
				showComponents(null);
			}
		});
		add(l);

		FlowPanel legendPanel = new FlowPanel();
		legendPanel.addStyle("LEGEND");

		// One width is shared by all three rows so that the count columns line up at the width
		// needed for the largest count.
		int minCountWidth = getMinCountWidth(numUp, numWarning, numDown);

		if (numDown >= 0) {
			HTML downHtml = new HTML(getStatusCountHtml(minCountWidth, numDown, Messages.DOWN.translate()));

			// A zero count stays in the legend but gets no pointer cursor and no click action.
			// getStatusCountHtml greys it out.
			if (numDown > 0) {
				downHtml.setStyle(new InlineStyle("cursor: pointer;"));
				downHtml.addActionListener(new ActionListener() {
					public void onActionPerformed(ActionEvent e) {
						showComponents(Status.DOWN);
					}
				});
			}

			legendPanel.add(downHtml);
		}

		if (numWarning >= 0) {
			HTML warningHtml = new HTML(getStatusCountHtml(minCountWidth, numWarning, Messages.WARNING.translate()));

			if (numWarning > 0) {
				warningHtml.setStyle(new InlineStyle("cursor: pointer;"));
				warningHtml.addActionListener(new ActionListener() {
					public void onActionPerformed(ActionEvent e) {
						showComponents(Status.WARNING);
					}
				});
			}

			legendPanel.add(warningHtml);
		}

		if (numUp >= 0) {
			HTML activeHtml = new HTML(getStatusCountHtml(minCountWidth, numUp, Messages.ACTIVE.translate()));

			if (numUp > 0) {
				activeHtml.setStyle(new InlineStyle("cursor: pointer;"));
				activeHtml.addActionListener(new ActionListener() {
					public void onActionPerformed(ActionEvent e) {
						showComponents(Status.ACTIVE);
					}
				});
			}

			legendPanel.add(activeHtml);
		}

		add(legendPanel);
	}

	/**
	 * The width is 49 px for a 7-digit count and changes by 3 px for each digit more or fewer. For
	 * example, a maximum of 123 has 3 digits, giving 49 - (7 - 3) * 3 = 37 px. A 9-digit maximum
	 * gives 55 px.
	 */
	private int getMinCountWidth(int numUp, int numWarning, int numDown) {
		int max = Math.max(Math.max(numUp, numWarning), numDown);

		String maxStr = String.valueOf(max);
		int maxLen = maxStr.length();

		int minCountWidth_7_chars = 49;

		int minCountWidth = minCountWidth_7_chars - (7 - maxLen) * 3;
		return minCountWidth;
	}

	/**
	 * A positive count is bold. A zero or smaller count puts the "GREY" class on both cells.
	 */
	private String getStatusCountHtml(int minCountWidth, int count, String status) {
		if (count > 0) {
			return "<table><tr><td class=\"COUNT\" style=\"min-width:" + minCountWidth + "px;\"><strong>" + count + "</strong></td><td class=\"STATUS\">" + status + "</td></tr></table>";
		}
		else {
			return "<table><tr><td class=\"COUNT GREY\" style=\"min-width:" + minCountWidth + "px;\">" + count + "</td><td class=\"STATUS GREY\">" + status + "</td></tr></table>";
		}
	}

	/**
	 * Passes the given status, or null from the type label, straight to the dialog along with a
	 * matching title.
	 */
	private void showComponents(Status status) {
		new ServerComponentsDialog(createTitle(_serverType, _componentType, status), _serverType, _componentType, status).setVisible(true);
	}

	public void onChartClicked(ChartEvent e) {
		Status status = (Status) e.getCategory();
		new ServerComponentsDialog(createTitle(_serverType, _componentType, status), _serverType, _componentType, status).setVisible(true);
	}

	/**
	 * Builds "server type description - component description", adding " - status display" when a
	 * status is given. Perimeter servers, daemons, adapters and engines get fixed English plural
	 * names. Any other type, or one that fails to parse, keeps the translated label made from the
	 * raw type string. For example, an adapter with DOWN gives "<description> - Adapters - <DOWN
	 * display>".
	 */
	private static Object createTitle(NodeType serverType, String componentType, Status status) {
		StringBuffer sb = new StringBuffer();
		sb.append(serverType.getDescription());
		sb.append(" - ");

		String componentDescription = StringUtil.createLabel(componentType).translate();

		try {
			switch (ServerComponent.parseType(componentType)) {
			case PERIMETER_SERVER:
				componentDescription = "Perimeter servers";
				break;
			case DAEMON:
				componentDescription = "Daemons";
				break;
			case ADAPTER:
				componentDescription = "Adapters";
				break;
			case ENGINE:
				componentDescription = "Engines";
				break;
			}
		}
		catch (Throwable e) {
		}

		sb.append(componentDescription);

		if (status != null) {
			sb.append(" - ");
			sb.append(status.getDisplay());
		}

		return sb.toString();
	}
}
