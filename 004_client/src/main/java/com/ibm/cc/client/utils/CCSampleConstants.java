/*
 * Holds the string constants used across the samples: the identifiers of the CICS COBOL programs
 * that each sample calls, grouped by sample, and the display labels for menus, form fields and log
 * links. The class has no state and no methods. Each value is a public static final String set
 * from a literal, so it is a compile-time constant. The Java compiler copies such a constant into
 * every class that reads it, so a changed value only takes effect in callers that are recompiled.
 */
package com.ibm.cc.client.utils;

public class CCSampleConstants {
    
    // Identifiers for CICS COBOL programs    
    public static final String ADD_PROGRAM = "dfhins"; 
    public static final String UPDATE_PROGRAM = "dfhupdt"; 
    public static final String SEARCH_PROGRAM = "dfhcall"; 
    public static final String LIST_PROGRAM = "dfhall"; 
    /**
     * Identifiers for the Order Cheese sample. CCW_CHEESE_PURCHASE_NOTE1 in CCWSampleMessages
     * names the CHZCOB source file in its text, so renaming that program means editing both
     * places.
     */
    public static final String ORDER_CHESSE_PROGRAM = "CHZCOB";    
    public static final String VIEW_STOCK_PROGRAM = "CHZLIS";
    
    public static final String HELLO_WORLD_PROGRAM = "HELLO";
    
    /**
     * There is one program for each TSQ operation. The option labels Write, Read, Delete and
     * Browse further down name the same four operations for the user.
     */
    public static final String TSQ_PROGRAM_WRITE = "TSQWRITE"; 
    public static final String TSQ_PROGRAM_READ = "TSQREAD"; 
    public static final String TSQ_PROGRAM_DELETE = "TSQDELTE";     
    public static final String TSQ_PROGRAM_BROWSE = "TSQBRWSE";

    // UI labels
    public static final String CCW_EMPLOYEE_NUMBER_LABEL = "Employee Number";
    public static final String CCW_EMPLOYEE_NAME_LABEL = "Name";
    public static final String CCW_EMPLOYEE_ADDRESS_LABEL = "Address";
    public static final String CCW_EMPLOYEE_PHONE_LABEL = "Phone";
    public static final String CCW_EMPLOYEE_DATE_LABEL = "Date";
    public static final String CCW_EMPLOYEE_AMT_LABEL = "Amount";
    public static final String CCW_EMPLOYEE_COMMTS_LABEL = "Comments";
    /**
     * These two are label text like the rest of this group: a currency symbol and a date format
     * hint shown to the user.
     */
    public static final String CCW_CURRENCY_LABEL = "$";
    public static final String CCW_DATE_FORMAT_LABEL = "dd/mm/yyyy";

    public static final String CCW_HOME_LABEL = "Home";
    public static final String CCW_ABOUT_SAMPLE = "About the sample";

    public static final String CCW_EMP_MGMT = "Employee Management";
    public static final String CCW_NEW_EMP_LABEL = "New Employee";
    public static final String CCW_SER_UPDT_LABEL = "Search/Update Employee";
    public static final String CCW_VIEWALL_LABEL = "View All Employees";

    public static final String CCW_ORDER_CHEESE_LABEL = "Order Cheese";
    public static final String CCW_ORDER_LABEL = "Purchase";
    public static final String CCW_STOCK_LABEL = "View Stock";

    public static final String CCW_CHEESE_LABEL = "Cheese";
    public static final String CCW_QUANTITY_LABEL = "Quantity";

    public static final String CCW_SM_LABEL = "Shopping Mall";
    public static final String CCW_SM_LAUNCH_LABEL = "Launch";

    public static final String CCW_CICS_SER_LABEL = "CICS Services";
    public static final String CCW_TSQ_LABEL = "TSQ Services";

    public static final String CCW_OTHER_DEMO_LABEL = "Miscellaneous";
    public static final String CCW_INVK_PGM_LABEL = "Invoke program";
    public static final String CCW_ERRORS_LABEL = "Errors";

    /**
     * These are the labels for the log links. The SERR branch of CCUtils.getErrorMessage writes
     * 'Logs' -> 'WXTR container output' into its message as a literal. Renaming CCW_LOGS_LABEL or
     * CCW_CONTERR_LABEL would leave that message naming a link that no longer exists.
     */
    public static final String CCW_LOGS_LABEL = "Logs";
    public static final String CCW_SYSOUT_LABEL = "WAS SystemOut";
    public static final String CCW_SYSERR_LABEL = "WAS SystemErr";
    public static final String CCW_CONTOUT_LABEL = "WXTR container console";
    public static final String CCW_CONTERR_LABEL = "WXTR container output";


    public static final String CCW_PROG_NAME_LABEL = "Program Name";
    public static final String CCW_IN_COMMAREA_LABEL = "Input COMMAREA";
    public static final String CCW_OUT_COMMAREA_LABEL = "Output COMMAREA";
    /**
     * Labels for the error demonstration: one for choosing the program, and four naming the kinds
     * of exception offered.
     */
    public static final String CCW_ERR_PGM_LABEL = "Error Program";
    public static final String CCW_NULLPOINTER_EXP_LABEL = "Null pointer exception";
    public static final String CCW_DECIMAL_DIV_EXP_LABEL = "Decimal-divide exception";
    public static final String CCW_EXP_OVERFLOW_EXP_LABEL = "Exponent overflow";
    public static final String CCW_BASE_ZERO_EXP_LABEL = "Zero base exception";

    /**
     * TSQ form labels. CCWSampleMessages states the 8-character name limit and the 80-character
     * message limit that go with the name and message fields.
     */
    public static final String CCW_TSQ_OPTION_LABEL = "Option";
    public static final String CCW_TSQ_WRITE_LABEL = "Write";
    public static final String CCW_TSQ_READ_LABEL = "Read";
    public static final String CCW_TSQ_DELETE_LABEL = "Delete";
    public static final String CCW_TSQ_BRWS_LABEL = "Browse";
    public static final String CCW_TSQ_NAME_LABEL = "TSQ Name";
    public static final String CCW_TSQ_MSG_LABEL = "TSQ Message";
    public static final String CCW_TSQ_STATUS_LABEL = "Status";
    

    public static final String CCW_DL_LABEL = "Digital Library";
    public static final String CCW_DL_ADD_BOOK_LABEL = "Add Book";
    public static final String CCW_DL_SEARCH_DELETE_BOOK_LABEL = "Search/Delete Book";
    public static final String CCW_DL_VIEWALL_BOOKS_LABEL = "View All Books";
    public static final String CCW_DL_LOG_LABEL = "Digital Library Log";
    public static final String CCW_DL_TRAN_LABEL = "Transaction Log";


    /**
     * Field labels for a book record in the Digital Library forms, one per book attribute.
     */
    public static final String CCW_BOOK_CODE_LABEL = "Book Code";
    public static final String CCW_BOOK_NAME_LABEL = "Book Name";
    public static final String CCW_AUTHOR_LABEL = "Author";
    public static final String CCW_PUBLISHER_LABEL = "Publisher";
    public static final String CCW_CATEGORY_LABEL = "Category";
    public static final String CCW_DATE_LABEL = "Date of publish";
    public static final String CCW_COST_LABEL = "Cost";
    public static final String CCW_PAGES_LABEL = "Pages";
    
    
    /**
     * Program identifiers for the Digital Library sample. Like the identifiers at the top, they
     * are plain literals, and nothing in this class checks them against the programs that are
     * deployed.
     */
    public static final String ADD_BOOK_PROGRAM = "DLINS"; 
    public static final String SEARCH_BOOK_PROGRAM = "DLREAD";
    public static final String DELETE_BOOK_PROGRAM = "DLDEL";
    public static final String VIEWALL_BOOK_PROGRAM = "DLALL";
    public static final String TRAN_LOG_BOOK_PROGRAM = "DLLOG";

}
