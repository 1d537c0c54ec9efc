/*
 * Dialog for submitting a monitoring request built from event values. init wraps the values in a
 * MonitorThisForm, seeds it with an SLC made from the form's event data map, and shows it in edit
 * mode. OK validates the form, commits its Request, closes the dialog and reports the outcome in a
 * follow-up dialog.
 */
package com.ibm.cc.ui.widget;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Request;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.Server;
import com.ibm.cc.ui.slc.SLCUtils;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.ui.Border;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.misc.BorderStyle;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.widget.Widget;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.Dialog;
import com.ibm.tenx.ui.window.ErrorDialog;
import com.ibm.tenx.ui.window.SuccessDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SimpleSLCWidget extends Dialog implements Widget {
	Logger logger = LogManager.getLogger(SimpleSLCWidget.class);
	private static final long serialVersionUID = -3743060764715953048L;
	protected MonitorThisForm form;

	/**
	 * The fixed 900x650 size is replaced by a page-relative size whenever both page extents are
	 * known.
	 */
	public SimpleSLCWidget() {
		super(Messages.MONITOR_THIS_SUBMIT_REQUEST, 900, 650, true,
				Buttons.OK_CANCEL);
		setMaximizable(true);
		setResizable(true);
		setDefaultSize();
	}

	@Override
	public void init(HasNamedValues values) {
		setDefaultSize();
		form = new MonitorThisForm(values);
		// createSLC expects the keys produced by MonitorThisUtil's adjustKeys, such as
		// "processName" and "nodeId".
		form.setData(createSLC(form.getEventDataMap()));
		form.setMode(FormMode.EDIT);
		setContent(form);
		getOkayButton().setText(Messages.SUBMIT_REQUEST.translate());
		getCancelButton().setBorder(
				new Border(BorderStyle.SOLID, 2, Color.WHITE));
	}

	@Override
	protected void doOkay() {
		// The dialog closes only after a successful commit. A null request, a validation failure
		// or any other BaseException leaves it open behind an error dialog.
		try {
			form.validate();
			Request request = form.getRequest();
			if (request != null) {
				request.commit();
				close(true, false);
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
				}

				String ccEmail = request.getCopyEmail();
				// A non-blank copy email selects the plain success message; a null or
				// whitespace-only email selects the variant that mentions no copy email.
				if (ccEmail != null && ccEmail.trim().length() > 0) {
					new SuccessDialog(Messages.SUCCESS.toUpperCase(),
							Messages.MONITOR_THIS_SUBMIT_REQUEST_SUCCESS)
							.show();
				} else {
					new SuccessDialog(
							Messages.SUCCESS.toUpperCase(),
							Messages.MONITOR_THIS_SUBMIT_REQUEST_SUCCESS_WITH_NO_COPY_TO_EMAIL)
							.show();
				}

			} else {
				new ErrorDialog(Messages.ERROR.toUpperCase(),
						Messages.MONITOR_THIS_SUBMIT_REQUEST_FAIL)
						.show();
			}
		} catch (ValidationException ve) {
			new ErrorDialog(ve).setVisible(true);
		} catch (BaseException e) {
			new ErrorDialog(
					Messages.ERROR.toUpperCase(),
					Messages.AN_INTERNAL_ERROR_OCCURRED_AND_YOUR_REQUEST_CANNOT_BE_SUBMITTED_RESUBMIT_YOUR_REQUEST_LATER
							.translate()).show();
		}
	}

	/**
	 * Reads six of the adjusted keys and ignores "returnCode". Missing keys arrive as null and are
	 * then left out of the parameter map.
	 */
	private SLC createSLC(Map<String, String> values) {
		String destfileName = values.get("destFile");
		String processName = values.get("processName");
		String serverId = values.get("nodeId");
		String submitterId = values.get("submitterId");
		String remoteNode = values.get("remoteNode");
		String sourceFileName = values.get("sourceFile");
		return SLCUtils.createSLC(createParamMap(destfileName, processName,
				serverId, submitterId, remoteNode, sourceFileName));
	}

	/**
	 * Sizes the dialog to 95% of the page width and 85% of its height; for example, a 1000 by 800
	 * page gives 950 by 680. If either extent is null, the current size is kept.
	 */
	private void setDefaultSize() {
		Extent width = getPage().getWidth();
		Extent height = getPage().getHeight();
		if (width != null && height != null) {
			setWidth(Math.round(width.getValue() * 0.95f));
			setHeight(Math.round(height.getValue() * 0.85f));
		}
	}

	/**
	 * Includes only non-null values. The node id is resolved to a Server by name and stored as a
	 * one-element list, so an unknown server name produces no "nodeId" entry.
	 */
	private HashMap<String, Object> createParamMap(String destfileName,
			String processName, String serverId, String submitterId,
			String remoteNode, String sourceFileName) {
		HashMap<String, Object> param = new HashMap<String, Object>();
		if (destfileName != null) {
			param.put("destFile", destfileName);
		}
		if (processName != null) {
			param.put("processName", processName);
		}
		if (serverId != null) {
			Server server = Server.findByName(serverId);
			if (server != null) {
				ArrayList<Server> serverIdList = new ArrayList<Server>();
				serverIdList.add(server);
				param.put("nodeId", serverIdList);
			}
		}
		if (submitterId != null) {
			param.put("submitterId", submitterId);
		}
		if (remoteNode != null) {
			param.put("remoteNode", remoteNode);
		}
		if (sourceFileName != null) {
			param.put("sourceFile", sourceFileName);
		}

		return param;
	}
}
