/*
 * Shows the chosen rules under a caller-supplied field and, on OK, exports them into a timestamped
 * zip and queues it for download. RuleExporter writes the content through a ZipOutputStream opened
 * on that file. If anything fails, the stream is closed, the partial zip is deleted and an error
 * dialog shows what was thrown.
 */
package com.ibm.cc.ui.rule.migration;

import com.ibm.cc.i18n.Messages;
import com.ibm.saas.file.FileException;
import com.ibm.saas.file.FileUtil;
import com.ibm.saas.file.IFile;
import com.ibm.saas.file.LocalFile;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.download.DownloadManager;
import com.ibm.tenx.ui.download.FileDownload;
import com.ibm.tenx.ui.form.field.StringField;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.Dialog;
import com.ibm.tenx.ui.window.ErrorDialog;

import java.io.IOException;
import java.util.List;
import java.util.zip.ZipOutputStream;

public class RuleExportDialog extends Dialog {

	private static final long serialVersionUID = 6155046093221573995L;

	private StringField _field;
	private ExportEntriesTable _table;
	private VerticalPanel _panel;
	private List<Entity> _exportEntries;

	public RuleExportDialog(Object title, List<Entity> exportEntries, StringField info) {
		super(title, 800, 800, true, Buttons.OK_CANCEL);
		_field = info;
		_table = new ExportEntriesTable(exportEntries);
		_exportEntries = exportEntries;
		_panel = new VerticalPanel();

		_panel.setFullHeight();
		_panel.setFullWidth();
		_panel.add(_field);
		_panel.add(_table);
		setContent(_panel);
	}

	@Override
	protected void doOkay() {

		RuleExporter reOperator = new RuleExporter();
		// The zip goes in the parent of the config directory and is named "rules_" plus the
		// current time in milliseconds plus ".zip".
		IFile ruleExportfile = new LocalFile(Constants.CONF_DIR + Constants.FILE_SEPARATOR + Constants.PARENT_DIR + Constants.FILE_SEPARATOR
				+ Constants.RULES_DIR + Constants.UNDERLINE + System.currentTimeMillis() + Constants.ZIP_FILE_EXTENSION);
		ZipOutputStream out = null;
		try {
			out = new ZipOutputStream(ruleExportfile.getOutputStream());
			reOperator.exportRules(_exportEntries, out);
			// Reached only when exportRules returns without throwing.
			this.close();
			DownloadManager.queue(new FileDownload(ruleExportfile, true));
		} catch (Throwable t) {
			// Each closing step has its own try, so one failure does not skip the rest; exceptions
			// from these steps are dropped.
			if (out != null) {
				try {
					out.flush();
				} catch (IOException ioe) {
				}
				try {
					out.closeEntry();
				} catch (IOException ioe) {
				}
				try {
					out.close();
				} catch (IOException ioe) {
				}
			}
			try {
				FileUtil.delete(ruleExportfile);
			} catch (FileException fe) {
			}
			ErrorDialog errorDialog = new ErrorDialog(t);
			errorDialog.setVisible(true);
			errorDialog.setTitle(Messages.EXPORT_FAILED.translate());
		} finally {
			// Runs on both paths. On failure the stream was already closed in the catch block, and
			// these steps are repeated.
			if (out != null) {
				try {
					out.flush();
				} catch (IOException ioe) {
				}
				try {
					out.closeEntry();
				} catch (IOException ioe) {
				}
				try {
					out.close();
				} catch (IOException ioe) {
				}
			}
		}
	}

}
