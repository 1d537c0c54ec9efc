/*
 * Connects numeric action identifiers to action classes and page paths for the samples. A static
 * block fills a private map from each identifier to a fully qualified class name, once, when the
 * class is initialised. getActionClass then looks up an identifier, loads that class by
 * reflection, instantiates it and returns it as an ActionClass. The page path constants are not
 * part of that map; they are separate values for callers to use. The identifiers are grouped in
 * numeric ranges by sample: 1 to 6 employee, 21 to 23 cheese, 31 TSQ, 41 to 47 Digital Library and
 * 103 to 105 miscellaneous.
 */
package com.ibm.cc.client.utils;

import java.util.HashMap;

public class CCSampleMappings
{

    public static final int EMPLOYEE_NEW_ITEM = 1;
    public static final int EMPLOYEE_NEW_ITEM_REPORT = 2;
    public static final int EMPLOYEE_SEARCH_UPDATE_ITEM = 3;
    public static final int EMPLOYEE_SEARCH_ITEM = 4;
    public static final int EMPLOYEE_UPDATE_ITEM = 5;
    public static final int EMPLOYEE_VIEW_ALL = 6;
    
    /**
     * Identifiers must stay distinct across all the groups. A second put with the same key in the
     * static block silently replaces the first class name.
     */
    public static final int CHEESE_PURCHASE = 21;
    public static final int CHEESE_PURCHASE_REPORT = 22;    
    public static final int CHEESE_VIEW_STOCK = 23;
    public static final int TSQ_SERVICES = 31;

    //Actions for Digital Library Sample
    public static final int DL_NEW_BOOK = 41;
    public static final int DL_ADD_BOOK = 42;    
    public static final int DL_LIST_BOOK = 43;
    public static final int DL_SEARCH_BOOK = 44;
    public static final int DL_DELETE_BOOK = 45;
    public static final int DL_VIEWALL_BOOKS = 46;
    public static final int DL_TRAN_LOGS_BOOKS = 47;
    
    public static final int OTHER_HELLOWORLD_DEMO = 103;
    public static final int OTHER_COMMAREA_DEMO = 104;
    public static final int OTHER_ERRORS_DEMO = 105;

    public static final String EMPLOYEE_NEW_ITEM_URL = "/employee/newItem.jsp";
    public static final String EMPLOYEE_SEARCH_UPDATE_ITEM_URL = "/employee/viewItem.jsp";
    public static final String EMPLOYEE_VIEW_ALL_URL = "/employee/listItems.jsp";
    
    public static final String PURCHASE_CHEESE_URL = "/orderacheese/purchase.jsp";
    public static final String CHEESE_VIEW_STOCK_URL = "/orderacheese/viewstock.jsp";
    
    public static final String TSQ_SERVICES_URL = "/services/tsqServices.jsp";

	//Digital Library Sample
    public static final String DL_ADD_BOOK_URL = "/digitallibrary/addbook.jsp";
    public static final String DL_LIST_BOOK_URL = "/digitallibrary/listbook.jsp";
    public static final String DL_VIEWALL_BOOKS_URL = "/digitallibrary/viewallbooks.jsp";
    public static final String DL_TRAN_LOGS_BOOKS_URL = "/digitallibrary/transactionLog.jsp";

    /**
     * The hello world action and the invoke program action share one page path.
     */
    public static final String OTHER_HELLOWORLD_DEMO_URL = "/others/commarea.jsp";
    public static final String OTHER_COMMAREA_DEMO_URL = "/others/commarea.jsp";
    public static final String OTHER_ERRORS_DEMO_URL = "/others/errordemo.jsp";
    
    public static final String STATUS_URL = "/others/status.jsp";

    /**
     * Written only by the static block below and read only by getActionClass, so the map does not
     * change after class initialisation.
     */
    private static HashMap<Integer,String> actionMap = null;
    
    /*
     * Maps each action identifier to the name of its action class
     */
    static
    {
        // The field initialiser runs before this block because it comes first in the source, so
        // actionMap is null until this line replaces it.
        actionMap = new HashMap<Integer,String>();
                
        // Each entry pairs an identifier with a class that getActionClass will instantiate. That
        // class must implement ActionClass and have an accessible no-argument constructor. A wrong
        // name only fails when getActionClass is called with that identifier, not while this block
        // runs.
        actionMap.put(new Integer(EMPLOYEE_NEW_ITEM),"com.ibm.cc.client.employee.NewEmployee");
        actionMap.put(new Integer(EMPLOYEE_NEW_ITEM_REPORT),"com.ibm.cc.client.employee.AddReport");
        actionMap.put(new Integer(EMPLOYEE_SEARCH_UPDATE_ITEM),"com.ibm.cc.client.employee.SearchUpdateEmployee");
        actionMap.put(new Integer(EMPLOYEE_SEARCH_ITEM),"com.ibm.cc.client.employee.SearchReport");
        actionMap.put(new Integer(EMPLOYEE_UPDATE_ITEM),"com.ibm.cc.client.employee.UpdateReport");
        actionMap.put(new Integer(EMPLOYEE_VIEW_ALL),"com.ibm.cc.client.employee.ViewAllEmployees");
        
        actionMap.put(new Integer(CHEESE_PURCHASE),"com.ibm.cc.client.orderacheese.Purchase");
        actionMap.put(new Integer(CHEESE_PURCHASE_REPORT),"com.ibm.cc.client.orderacheese.PurchaseReport");
        actionMap.put(new Integer(CHEESE_VIEW_STOCK),"com.ibm.cc.client.orderacheese.ViewStockUsingSCA");

        actionMap.put(new Integer(TSQ_SERVICES),"com.ibm.cc.client.services.TSQServices");
        
        actionMap.put(new Integer(OTHER_HELLOWORLD_DEMO),"com.ibm.cc.client.others.HelloWorld");
        actionMap.put(new Integer(OTHER_COMMAREA_DEMO),"com.ibm.cc.client.others.InvokerWithCommarea");
        actionMap.put(new Integer(OTHER_ERRORS_DEMO),"com.ibm.cc.client.others.Errors");
        
        actionMap.put(new Integer(DL_NEW_BOOK),"com.ibm.cc.client.digitallibrary.NewBook");
        actionMap.put(new Integer(DL_ADD_BOOK),"com.ibm.cc.client.digitallibrary.AddBook");
        actionMap.put(new Integer(DL_LIST_BOOK),"com.ibm.cc.client.digitallibrary.ListBook");        
        actionMap.put(new Integer(DL_SEARCH_BOOK),"com.ibm.cc.client.digitallibrary.SearchBook");
        actionMap.put(new Integer(DL_DELETE_BOOK),"com.ibm.cc.client.digitallibrary.DeleteBook");
        actionMap.put(new Integer(DL_VIEWALL_BOOKS),"com.ibm.cc.client.digitallibrary.ViewAllBooks");
        actionMap.put(new Integer(DL_TRAN_LOGS_BOOKS),"com.ibm.cc.client.digitallibrary.TransactionLog");
    }

    /**
     * Returns an object of the requested action class
     * @param actionId The identifier for the action class to be returned.
     * @return The action class of the requested identifier
     */
    public static ActionClass getActionClass(int actionId)
    {
        String className = null;
        ActionClass actionObject = null;

        // An identifier with no entry, such as 7, gives null here. Class.forName(null) then throws
        // NullPointerException, which none of the catch blocks below handles.
        className = (String) actionMap.get(new Integer(actionId));

        try
        {
            // Each call builds a new instance, so action objects are not shared between calls. A
            // class that does not implement ActionClass fails the cast with ClassCastException,
            // which is also not caught.
            actionObject = (ActionClass) Class.forName(className).newInstance();
        }
        catch (IllegalAccessException e)        
        {
            // Each checked reflection failure is only printed and leaves actionObject null, so
            // callers must expect a null return.
            e.printStackTrace();
        }
        catch(InstantiationException e)
        {
            e.printStackTrace();
        }
        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
        }

        return actionObject;
  }
   
                
}
