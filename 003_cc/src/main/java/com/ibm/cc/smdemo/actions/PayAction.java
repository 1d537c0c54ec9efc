/*
 * Posts a payment for the cart through the TRANS program using command "ATRN". execute reads the
 * shop and user from the session and builds a commarea from the cart map and the two totals that
 * ShowCartAction stored. It sends the commarea and sets actionCompleted from the reply's response
 * code. Items are packed into ITRN detail blocks, and three fixed ledger lines record the amount
 * paid, the discount and the full sale. getNextJSP reads actionCompleted, so it must follow
 * execute.
 */
package com.ibm.cc.smdemo.actions;

import com.ibm.cc.client.utils.CCSampleConnectionUtility;
import com.ibm.cc.client.utils.CCSampleConstants;
import com.ibm.cc.client.utils.ExceptionToErrorMsgMapper;
import com.ibm.cc.client.utils.ISMAction;
import com.ibm.cc.client.utils.JavaBytesRecord;
import com.ibm.cc.smdemo.model.DFHCOMMAREA;
import com.ibm.cc.smdemo.model.Dfhcommarea_itrn__rec_itrn__details;
import com.ibm.cc.smdemo.model.Dfhcommarea_itrn__rec_itrn__details_itrn__indv;
import com.ibm.cc.smdemo.model.Dfhcommarea_trn__rec_trn__details;
import com.ibm.ccw.CCConnection;
import com.ibm.ccw.CCInteraction;
import com.ibm.ccw.CCInteractionSpec;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.resource.ResourceException;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class PayAction implements ISMAction {

	HttpSession session = null;
	HttpServletRequest request = null;
	String selectedGroupCode = null;
	String selectedShopCode = null;
	String user = null;
	/**
	 * Stays false until the reply carries a zero response code.
	 */
	boolean actionCompleted = false;
	
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response)
			throws ServletException {

		this.request = request;
		session = request.getSession();
		selectedGroupCode = (String) session.getAttribute("selectedGroup");
		selectedShopCode = (String) session.getAttribute("selectedShopCode");
		user = (String) session.getAttribute("user");
		
		JavaBytesRecord inputRecord = null;
		JavaBytesRecord outputRecord = new JavaBytesRecord();
		
		try {
			
			CCInteractionSpec ccInteractionSpec = new CCInteractionSpec();
			
			ccInteractionSpec.setProgramName("TRANS");
			
			CCSampleConnectionUtility connUtility = new CCSampleConnectionUtility();
			// The commarea is built from session data before the connection opens. It depends on
			// the totals ShowCartAction put in the session: if they are absent, unboxing them for
			// the discount subtraction throws a NullPointerException.
			DFHCOMMAREA dfhCommArea = getDHFCOMMAREAForPayment();
			CCConnection conn = connUtility.getConnection();
			try {

				CCInteraction ccInteraction = (CCInteraction)conn.createInteraction();

				inputRecord = new JavaBytesRecord();
				inputRecord.setContents(dfhCommArea.getBytes());

				dfhCommArea.setBytes(
						((JavaBytesRecord)ccInteraction.execute(ccInteractionSpec, inputRecord)).getContents());
			
			} finally {
				connUtility.closeConnection(conn);
			}

			// A nonzero response code sets the failure message and returns, so the success message
			// below is skipped.
			if(dfhCommArea.getD__resp() != 0) {							
				
				request.setAttribute("statusMessage","Payment failed. ATRN returned non zero return code.");
				
				actionCompleted=false;
				return;
			} else {				
				actionCompleted=true;				
			}

		}catch (ResourceException e) {
			e.printStackTrace();
			request.setAttribute("statusMessage",	ExceptionToErrorMsgMapper.getErrorMessage(e));
			actionCompleted=false;
			return;
		}

		if(actionCompleted) {
			request.setAttribute("statusMessage",
			"Payment made successfully. Items will be shipped to the registered address within 15 days. Thanks for using Shoppaing Mall");
		} else {
			request.setAttribute("statusMessage","Payment failed !");
		}
	}

	private DFHCOMMAREA getDHFCOMMAREAForPayment() {

		DFHCOMMAREA comm = new DFHCOMMAREA();
		comm.setDfhcommand("ATRN");
		comm.setWshop(selectedShopCode);
		comm.setWuser(user);
				
		Double totalPrice = (Double)session.getAttribute("totalActualBillAmount");
		Double totalPriceAfterDiscount = (Double)session.getAttribute("totalAmountAfterDiscount");
		// The discount is the full-rate total minus the discounted total. For example, 120.0 -
		// 100.0 = 20.0.
		Double totalDiscount =  totalPrice - totalPriceAfterDiscount;
		
		Hashtable selectedItemsMap =
			(Hashtable)session.getAttribute("selectedItemsMap");	

		// Hashtable enumeration order is unspecified, so groups may be packed in a different order
		// than they were added.
		Enumeration keys = selectedItemsMap.keys();
		String selectedGroupKey=null;
		String[][] selectedItemsVal = null;
				
		int totalKeysProcessed=0;
		int itrnDetailsSetCount = 0;
		int maxItemsInAnITRNDetail = CCSampleConstants.ITERATION_INDV_ARRAY_SIZE;
		int maxTRNDetailsInARecord = CCSampleConstants.ITERATION_DETAILS_ARRAY_SIZE;

		Dfhcommarea_itrn__rec_itrn__details []detailsA = new Dfhcommarea_itrn__rec_itrn__details[maxTRNDetailsInARecord];
		Dfhcommarea_itrn__rec_itrn__details_itrn__indv [] detailsIndvA = 
			new Dfhcommarea_itrn__rec_itrn__details_itrn__indv[maxItemsInAnITRNDetail];

		// Only the first detail block is created here. Each later block is created when the one
		// before it fills.
		detailsA[itrnDetailsSetCount] = new Dfhcommarea_itrn__rec_itrn__details();
		int totalItemsProcessed = 0;
		// items are packed 15 per ITRN detail block; too many blocks gives null
		while(keys.hasMoreElements()) {
			
			selectedGroupKey = (String)keys.nextElement();
			selectedItemsVal = (String[][])
			selectedItemsMap.get(selectedGroupKey);

			// A group with no rows contributes nothing and leaves the current block and slot
			// unchanged.
			if(selectedItemsVal.length == 0) continue;
			 
			for(int keyCnt=0; keyCnt<selectedItemsVal.length; keyCnt++) {

				BigDecimal qty = new BigDecimal(selectedItemsVal[keyCnt][1]);
				BigDecimal price = new BigDecimal(selectedItemsVal[keyCnt][2]);
				
				if(qty.signum() != 0) {
					// The cart stores each row's line total, so dividing by quantity gives a unit
					// price to three places. For example, "30" / "4" gives 7.500, and the amount
					// below is 4 x 7.500 = 30.000. A zero quantity skips the division.
					price = price.divide(qty, 3, RoundingMode.HALF_UP);
				}
				
				// The slot index wraps at the block size. With block size N, item N+1 lands in
				// slot 0 of the fresh array created when the previous block filled.
				detailsIndvA[totalItemsProcessed%maxItemsInAnITRNDetail] = 
					new Dfhcommarea_itrn__rec_itrn__details_itrn__indv();
					
				detailsIndvA[totalItemsProcessed%maxItemsInAnITRNDetail].setItrn__item(
						selectedItemsVal[keyCnt][0]);

				detailsIndvA[totalItemsProcessed%maxItemsInAnITRNDetail].setItrn__qty(qty);
				
				detailsIndvA[totalItemsProcessed%maxItemsInAnITRNDetail].setItrn__salert(
						price);
				
				detailsIndvA[totalItemsProcessed%maxItemsInAnITRNDetail].setItrn__amount(
						qty.multiply(price));
				
				// When a group's last row is written, the current array is attached to the current
				// block, so a partly filled block is still sent.
				if(keyCnt+1 == selectedItemsVal.length) {
					
					detailsA[totalKeysProcessed].setItrn__indv(detailsIndvA);
					
				} 

				totalItemsProcessed++;
				
				// When the slot count reaches a multiple of the block size, the full array is
				// attached and the block index advances. A new block and a new array are then
				// created for the following items.
				if(totalItemsProcessed%maxItemsInAnITRNDetail == 0) {

					detailsA[totalKeysProcessed++].setItrn__indv(detailsIndvA);
					
					if(totalKeysProcessed == maxTRNDetailsInARecord) {
						return null;
					}
					
					detailsA[totalKeysProcessed] = new Dfhcommarea_itrn__rec_itrn__details();
					detailsIndvA = new Dfhcommarea_itrn__rec_itrn__details_itrn__indv[maxItemsInAnITRNDetail];
				}
			}			
		}
		comm.setItrn__details(detailsA);		
		
		// Both sums are the full-rate total. This balances the ledger lines: the debits are 100
		// cash + 20 discount = 120, and the credit is 120 of sales.
		comm.setTrn__dsum(new BigDecimal(totalPrice.doubleValue()));
		comm.setTrn__csum(new BigDecimal(totalPrice.doubleValue()));

		// The array is sized by the detail-block constant, but only the first three entries are
		// filled. The rest stay null.
		Dfhcommarea_trn__rec_trn__details[] trndetailsA = 
			new Dfhcommarea_trn__rec_trn__details[maxTRNDetailsInARecord];
		
		trndetailsA[0] = new Dfhcommarea_trn__rec_trn__details(); 
		trndetailsA[1] = new Dfhcommarea_trn__rec_trn__details();
		trndetailsA[2] = new Dfhcommarea_trn__rec_trn__details(); 
		
		trndetailsA[0].setTrn__account("CASHXXXX");
		trndetailsA[0].setTrn__debit(new BigDecimal(totalPriceAfterDiscount.doubleValue()));
		trndetailsA[0].setTrn__credit(new BigDecimal(0));
	
		trndetailsA[1].setTrn__account("DISCOUNT");
		trndetailsA[1].setTrn__debit(new BigDecimal(totalDiscount.doubleValue()));
		trndetailsA[1].setTrn__credit(new BigDecimal(new Double(0).doubleValue()));

		trndetailsA[2].setTrn__account("SALESXXX");
		trndetailsA[2].setTrn__debit(new BigDecimal(0));
		trndetailsA[2].setTrn__credit(new BigDecimal(totalPrice.doubleValue()));

		comm.setTrn__details(trndetailsA);

		return comm;
	}

	@Override
	public String getNextJSP() {
		// Only a zero response code from the program leads to the success page; every other
		// outcome shows the status page.
		if(actionCompleted==true) {
			return "/ShoppingMall/PayementSuccessful.jsp";
		}
		return "/ShoppingMall/status.jsp";
	}

}
