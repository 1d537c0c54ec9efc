/*
 * Legend strip for the health dashlets. In the default mode it shows a bold heading followed by
 * colored down, warning and active entries. In connections mode it drops the heading and shows
 * only an errors entry and a connections entry.
 */
package com.ibm.cc.ui.analyze.health;

import com.ibm.cc.i18n.Messages;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.Label;

public class HealthLegend extends FlowPanel {
	public HealthLegend(boolean forLocationConnections) {
		addStyle("LEGEND");
		Label l = new Label(Messages.HEALTH_STATUS);
		l.setStrong(true);
		add(l);

		if (forLocationConnections) {
			// In connections mode the heading label that was just added is taken out again. That
			// makes the errors entry the first item, and its left margin is set to zero.
			remove(l);
			LegendStatus errors = new LegendStatus("LOC_COON_DOWN", Messages.ERRORS);
			errors.setMarginLeft(0);
			add(errors);
			add(new LegendStatus("LOC_COON_UP", Messages.CONNECTIONS));
		}
		else {
			add(new LegendStatus("DOWN", Messages.DOWN));
			add(new LegendStatus("WARN", Messages.WARNING));
			add(new LegendStatus("UP", Messages.ACTIVE));
		}
	}

	/**
	 * One legend entry: an empty panel styled "COLOR" plus the status type, which serves as the
	 * swatch, followed by a text label.
	 */
	private static final class LegendStatus extends FlowPanel {
		private LegendStatus(String type, Object description) {
			addStyle("LEGEND_STATUS");

			FlowPanel colorInd = new FlowPanel();
			colorInd.addStyle("COLOR");
			colorInd.addStyle(type);
			add(colorInd);

			Label l = new Label(description);
			add(l);
		}
	}
}
