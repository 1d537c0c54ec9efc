/*
 * Holds the fixed English text shown on the sample pages: a welcome block, an introduction for
 * each sample, page titles and notes, empty-result messages and TSQ validation messages. Several
 * values are built by joining CCW_PRODUCT_NAME into the text. Because every operand is itself a
 * constant, each result is still a compile-time constant that the compiler copies into the classes
 * that read it. A change to the product name therefore only reaches callers that are recompiled.
 * Nothing here is computed at run time, and the class has no methods.
 */
package com.ibm.cc.client.utils;

public class CCWSampleMessages
{
    
    /**
     * Changing this value changes every string that joins it in: the three welcome lines, the
     * hello world note and the error demo note.
     */
    public static final String CCW_PRODUCT_NAME = "IBM WebSphere eXtended Transaction Runtime";
    
    public static final String CCW_WELCOME_STR = "Welcome to " + CCW_PRODUCT_NAME + " samples portal";
    public static final String CCW_WELCOME_STR1 = CCW_PRODUCT_NAME + " delivers a managed environment for hosting COBOL and CICS COBOL business applications within WebSphere Application Server.";
    public static final String CCW_WELCOME_STR2 = "The set of sample applications here demonstrates the capabilities of " + CCW_PRODUCT_NAME + ". " +
                                                  "For details on working with these samples refer to the product documentation.";
    
    public static final String CCW_BETA_NOTE = "- BETA -" ;

    /*** Employee constants ***/
    public static final String CCW_EMPLOYEE_NOTE = "Employee Management sample consists of a set of CICS COBOL programs that demonstrates the usage of DATASET or FILE CICS commands. "
                                                    +"These programs access KSDS based VSAM datasets stored in DB2 database.";

    public static final String CCW_NEW_EMPLOYEE_TITLE = "Employee Management : Add a new employee";
    public static final String CCW_NEW_EMPLOYEE_NOTE = "Add a new employee";

    public static final String CCW_SEARCH_UPDATE_TITLE = "Employee Management : Search or update employee data";
    public static final String CCW_SEARCH_UPDATE_NOTE = "Search for and update an existing employee";

    public static final String CCW_VIEWALL_EMPLOYEE_TITLE = "Employee Management: View all Employees";
    public static final String CCW_VIEWALL_EMPLOYEE_NOTE = "Lists all employees";
    public static final String CCW_NO_EMPLOYEES_LABEL = "No employee records found";
    
    /*** Cheese constants ***/

    public static final String CCW_CHEESE_PURCHASE_NOTE1 = "Order Cheese is a simple inventory application for a store that sells cheese. The Order Cheese sample consists of a set of " +
                                                    "COBOL DB2 programs that demonstrates the usage of basic static SQL and CURSOR operations. These programs access a database table that has information on the various types of cheese available in the store, such as the cheese code, name, supplier, and available quantity. The Order Cheese program " +
                                                    "(CHZCOB.sqb) requires that the cheese code and the quantity of cheese that the customer wants to purchase be provided as input, and returns the remaining quantity of cheese available after the transaction is completed successfully.";

    /**
     * NOTE1 above names CHZCOB, the value of CCSampleConstants.ORDER_CHESSE_PROGRAM, so a rename
     * there should be copied into this text.
     */
    public static final String CCW_CHEESE_PURCHASE_NOTE2 = "Order cheese by selecting a cheese name and entering the required quantity. Click Submit."; 
    public static final String CCW_CHEESE_VIEWSTOCK_NOTE2 = "Lists the current stock of various cheese available in the store.";
    public static final String CCW_NO_STOCK_MSG = "No stock available.";

    /*** Others - Misc demo constants ***/
    public static final String CCW_COMMAREA_TITLE = "Invoke Program";
    /**
     * The escaped quotes put literal double quotes around Hello, World in the displayed text.
     */
    public static final String CCW_HELLOWORLD_NOTE = "Runs a \"Hello, World\" COBOL program deployed in " + CCW_PRODUCT_NAME + " using the following link:";
    public static final String CCW_HELLOWORLD_URL_NOTE = "Invoke a \"Hello, World!\" COBOL program";
    public static final String CCW_INVOKE_PGM_NOTE = "Invoke a CICS COBOL program: ";
    public static final String CCW_ERROR_DEMO_TITLE = "Miscellaneous: Error scenarios";
    public static final String CCW_ERROR_DEMO_NOTE = "A set of predefined sample CICS COBOL programs generating error cases to demonstrate error handling in " + CCW_PRODUCT_NAME;

    /*** Status  ***/

    public static final String CCW_STATUS_LABEL = "Status";

    /*** TSQ constants ***/
    public static final String CCW_TSQ_SERV_LABEL = "TSQ Service";
    public static final String CCW_TSQ_SERV_NOTE1 = "This sample demonstrates the usage of CICS TSQ (Temporary Storage Queue) commands in Auxiliary storage.";
    public static final String CCW_TSQ_SERV_NOTE2 = "TSQ Services perfom operations such as WRITE, READ, DELETE, BROWSE from a given queue name and invokes corresponding CICS COBOL programs TSQWRITE.cbl, TSQREAD.cbl, TSQDELETE.cbl and TSQBRWSE.cbl. ";
    /**
     * The 8 and 80 limits appear here and again in the two validation messages below, each as its
     * own literal. Changing a limit means editing all three strings.
     */
    public static final String CCW_TSQ_SERV_NOTE3 = "Note: TSQ Name must be 8 characters and TSQ Message should not exceed 80 characters";

    /**
     * These messages only state the limits as text; nothing in this class enforces them.
     */
    public static final String CCW_TSQ_VALIDATE_MSG1 = "TSQ Name must be 8 characters";
    public static final String CCW_TSQ_VALIDATE_MSG2 = "TSQ Message should not exceed 80 characters";
    

    /*** Digital library constants ***/
    public static final String CCW_DL_NOTE = "Digital Library sample consists of a set of CICS COBOL programs that demonstrates the usage of DATASET or FILE CICS commands. "
                                                    +"These programs access RRDS based VSAM datasets stored in DB2 database.";

    /**
     * The Digital Library pages each pair a TITLE with a shorter NOTE, in the same way as the
     * employee pages above.
     */
    public static final String CCW_DL_ADD_TITLE = "Digital Library: Add Book";
    public static final String CCW_DL_ADD_NOTE = "Add a new Book";

    public static final String CCW_DL_SB_TITLE = "Digital Library: Search/Delete Book";
    public static final String CCW_DL_SB_NOTE = "Search a Book and delete";

    public static final String CCW_DL_VA_TITLE = "Digital Library: View All Books";
    public static final String CCW_DL_VA_NOTE = "View all books in the Digital Library";

    /**
     * There are two separate empty-result messages: one for book records and one for book log
     * records.
     */
    public static final String CCW_NO_BOOKS_LABEL = "No Book records found";
    public static final String CCW_NO_LOGS_BOOKS_LABEL = "No Book log records found";

       
}
