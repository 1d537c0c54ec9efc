package com.ibm.cc.client.digitallibrary;

import com.ibm.cc.client.JavaStringRecord;
import com.ibm.cc.client.digitallibrary.data.TranLogRecord;
import com.ibm.cc.client.digitallibrary.data.TranLogRecords;
import com.ibm.cc.client.errors.WXTRSamplesException;
import com.ibm.cc.client.utils.ActionClass;
import com.ibm.cc.client.utils.CCUtils;
import com.ibm.ccw.CCConnection;
import com.ibm.ccw.CCInteraction;
import com.ibm.ccw.CCInteractionSpec;

import java.nio.ByteBuffer;

import javax.resource.ResourceException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Provides the implementation class for viewing transaction logs available for
 * the books. Uses the string references to the TranLogRecord sample.
 * 
 */
public class TransactionLog implements ActionClass {

	/**
	 * Once set false it stays false for this instance; it selects the status page.
	 */
	boolean status = true;

	/**
	 * @see com.ibm.cc.client.utils.ActionClass#execute(HttpServletRequest
	 *      , HttpServletResponse, CCConnection)
	 */
	public void execute(HttpServletRequest request, HttpServletResponse response,CCConnection ccc) {
		request.setAttribute("tranLogs", retrieveAllLogs(request, response ,ccc));
	}

	/**
	 * @see com.ibm.cc.client.utils.ActionClass#getNextJSP()
	 */
	public String getNextJSP() {
		String nextJSP = null;
		if (status) {
			nextJSP = "/digitallibrary/transactionLog.jsp";
		} else {
			nextJSP = "/others/status.jsp";
		}
		return nextJSP;
	}

	/**
	 * Retrieves all available transaction logs for the books, ten records per
	 * call, until the host marks the end with a leading "Z".
	 */
	private TranLogRecords retrieveAllLogs(HttpServletRequest request, HttpServletResponse response,CCConnection ccc) {
		String tranLogRCInpStr = null;
		CCConnection effCcc = ccc;
		TranLogRecords allTranLogRecords = new TranLogRecords();

		// Sent as the starting RBN; each later call resumes at last RBN plus one.
		String rbn = "0000"; // start logs from the first transaction

		TranLogRecords tranLogRecords = null;

		do {
			tranLogRCInpStr = get10TranLogRecords(createInputCommarea(rbn), request, response, effCcc);

			if (tranLogRCInpStr == null) {
				if (effCcc != ccc) {
					CCUtils.closeConnection(effCcc);
				}
				return allTranLogRecords;
			}

			// After every non-final batch the connection is closed and reopened, so the next call
			// uses a new connection. The caller's connection is closed here, and the servlet
			// closes it again afterwards.
			if (!tranLogRCInpStr.startsWith("Z")) {
				CCUtils.closeConnection(effCcc);
				effCcc = null;
				try {
					effCcc = CCUtils.createConnection();
				} catch (WXTRSamplesException e) {
					// Handle any Log records that you have retrieved so far.
					e.printStackTrace();
					status = false;
					request.setAttribute("statusMessage", "JCA connection creation failed.");
					return allTranLogRecords;
				}
			}

			// An invalid reply gives no batch, which ends the loop.
			tranLogRecords = null;
			if (CCUtils.isValidString(tranLogRCInpStr)) {
				tranLogRecords = getTranLogRecords(tranLogRCInpStr);
			}

			if (tranLogRecords != null && tranLogRecords.size() > 0) {
				allTranLogRecords = copyTranLogRecords(allTranLogRecords, tranLogRecords);
				// For example a last RBN of "0010" parses to 10, giving "0011", padded like the first.
				int nextRbn = Integer.parseInt(tranLogRecords.getTranLogRecord(tranLogRecords.size() - 1).getRbn());
				nextRbn++;
				rbn = String.format("%04d", nextRbn);
			}
		} while (tranLogRecords != null && tranLogRecords.size() > 0 && !tranLogRCInpStr.startsWith("Z"));

		if (effCcc != ccc) {
			CCUtils.closeConnection(effCcc);
		}
		return allTranLogRecords;
	}

	/**
	 * Copies one collection of tran log records to another.
	 */
	private TranLogRecords copyTranLogRecords(TranLogRecords dest, TranLogRecords src) {

		for (int i = 0; i < src.size(); i++) {
			dest.addTranLogRecord(src.getTranLogRecord(i));
		}
		return dest;
	}

	/**
	 * Creates a blank-filled commarea with the given RBN placed from offset 1.
	 */
	private byte[] createInputCommarea(String rbn) {

		// Ten records of 185 bytes each, which gives 1850 blanks.
		int size = 10 * 185;
		byte[] tmpArray = new byte[size];

		for (int i = 0; i < tmpArray.length; i++) {
			tmpArray[i] = (byte) ' ';
		}

		byte[] rbnByteArr = rbn.getBytes();

		// Byte 0 stays blank. For example, "0000" fills bytes 1 to 4.
		for (int i = 1, j = 0; i < rbnByteArr.length + 1; i++, j++) {
			tmpArray[i] = rbnByteArr[j];
		}

		return tmpArray;
	}

	/**
	 * This is where we do the actual JCA call to z/OS for fetching up to ten
	 * transaction log records and then collect the corresponding response.
	 * 
	 * @param inputCommarea
	 *            - The commarea that needs to be sent to z/OS.
	 * @return - The response string from z/OS, or null on failure.
	 */
	private String get10TranLogRecords(byte[] inputCommarea, HttpServletRequest request, HttpServletResponse response, CCConnection ccc) {

		JavaStringRecord ccRec = new JavaStringRecord();
		JavaStringRecord ccRC = new JavaStringRecord();

		CCInteractionSpec ccis = new CCInteractionSpec();
		ccis.setProgramName("DLLOG");
		try {
			
			CCInteraction cci = (CCInteraction) ccc.createInteraction();
			ccRec.setText(new String(inputCommarea));
			ccRC = (JavaStringRecord) cci.execute(ccis, ccRec);
		} catch (ResourceException e) {
			status = false;
			request.setAttribute("statusMessage", CCUtils.getErrorMessage(e));

			e.printStackTrace();
			return null;
		}
		return ccRC.getText();
	}

	/**
	 * Splits the response string into 185-byte segments and converts each one
	 * into a TranLogRecord.
	 * 
	 * @param str
	 *            - The response string from z/OS.
	 * @return - The collection of TranLogRecord records.
	 */
	public TranLogRecords getTranLogRecords(String str) {
		TranLogRecords aTranLogRecords = new TranLogRecords();
		TranLogRecord aTranLogRecord = null;
		String inputStr = str;
		int startIdx = 0;
		int iStrLen = inputStr.length();
		int segmentSize = 185;
		int endIdx = segmentSize - 1;

		// Only whole 185-byte segments are read; a shorter tail is ignored. For example, 400
		// characters yields two segments.
		while (iStrLen > endIdx) {
			String strSegment = inputStr.substring(startIdx, endIdx + 1);
			if (CCUtils.isValidString(strSegment)) {
				aTranLogRecord = new TranLogRecord();
				aTranLogRecord.setByteBuffer(ByteBuffer.allocate(segmentSize).put(strSegment.getBytes()));
				TranLogRecord tmpTranLogRecord = aTranLogRecord.byteArrayToTranLogRecord();
				if (tmpTranLogRecord != null) {
					aTranLogRecords.addTranLogRecord(tmpTranLogRecord);
				}
			}
			startIdx = startIdx + segmentSize;
			endIdx = endIdx + segmentSize;
		}
		return aTranLogRecords;
	}
}
