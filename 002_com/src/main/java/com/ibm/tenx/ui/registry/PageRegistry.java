package com.ibm.tenx.ui.registry;

import com.ibm.tenx.ui.page.Page;

/**
 * The pages a PageServlet serves, by the name that follows the servlet path in the URL (or the
 * "page" parameter); unknown names get the default page.
 */
public class PageRegistry extends ComponentRegistry<Page>
{
    /**
     * Starts empty; getDefault is null until a page is registered.
     */
    public PageRegistry()
    {
    }
}
