/*
 * Shows an admin module with a mail status form on top and a tab panel of unsent and sent mail
 * below, rebuilt whenever the mail service reports a new last-run time. The content panel builds
 * itself once when created and then schedules a RefreshTask. That task polls every five seconds
 * while the content is displayed and compares the service's last-executed date with the one it
 * stored. When the date changes it calls refresh and stores the new date. A refresh keeps the Sent
 * tab selected, and a MailException while building the tabs puts an error message in place of the
 * tab panel.
 */
package com.ibm.tenx.app.admin.config.ui.mail;

import com.ibm.cc.i18n.Messages;
import com.ibm.saas.mail.MailException;
import com.ibm.saas.mail.MailService;
import com.ibm.tenx.app.admin.user.UserMessages;
import com.ibm.tenx.app.admin.user.ui.ModuleIdentifier;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.DockPanel;
import com.ibm.tenx.ui.ErrorMessage;
import com.ibm.tenx.ui.Task;
import com.ibm.tenx.ui.app.Module;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.HasContent;
import com.ibm.tenx.ui.misc.MarginPanel;
import com.ibm.tenx.ui.page.Page;
import com.ibm.tenx.ui.tab.Tab;
import com.ibm.tenx.ui.tab.TabPanel;
import com.ibm.tenx.ui.window.Acknowledgement;

import java.util.Date;

public class MailModule extends Module
{
  /**
   * Delay in milliseconds between polls of the mail service's last run time.
   */
  private static final long s_refreshInterval = 5000;

  /**
   * Creates a module instance.
   */
  public MailModule()
  {
    super(Messages.MAIL_STATUS, ModuleIdentifier.MAIL);
  }

  @Override
  protected Component createContent()
  {
    return new MailModuleContent();
  }

  private static final class MailModuleContent extends DockPanel
  {
    private MailModuleContent()
    {
      // Create the initial content.
      refresh();
      
      // Start the refresher.
      startRefresh();
    }
    
    private void startRefresh()
    {
      // The task keeps a reference to this panel so that it can call refresh on it later.
      schedule(new RefreshTask(this));
    }
    
    /**
     * Replaces both the north and center regions on every call, so the old center is inspected
     * first to carry the tab selection over.
     */
    private void refresh()
    {
      // Save off which tab is selected so we can re-select it.
      HasContent selectedTab = null;
      if(getCenter() instanceof TabPanel)
      {
        // Only a tab panel has a selection; if the center is an error message, selectedTab stays
        // null and the new panel opens on its first tab.
        selectedTab = ((TabPanel) getCenter()).getSelectedTab();
      }
      
      // Add a summary portion with the mail service status.
      MailStatusForm form = new MailStatusForm();
      setNorth(new MarginPanel(form), 160);
      
      // The rest of the page has a tab panel of Mail lists: unsent & sent.
      try
      {
        TabPanel tabPanel = new TabPanel(TabPanel.TabOrientation.WEST);
        tabPanel.setBackgroundColor(Color.WHITE);
        // Both tab constructors ask the mail service for a count and can throw MailException,
        // which is why the whole panel is built inside the try.
        tabPanel.add(new UnsentMailTab());
        tabPanel.add(new SentMailTab());
        tabPanel.setMarginLeft(10);
        tabPanel.setMarginRight(10);
        
        // Restore the selected tab.
        if(selectedTab instanceof SentMailTab)
        {
          // Index 1 is the Sent tab because it is added second; the Unsent tab at index 0 is the
          // default.
          tabPanel.setSelectedTab(tabPanel.getTab(1));
        }
        
        setCenter(tabPanel);
      }

      catch (MailException e)
      {
        setCenter(new ErrorMessage(e));
      }
      
    }
  }
  
  /**
   * Periodically refreshes the module content when the mail service has run again.
   */
  private static final class RefreshTask extends Task
  {
    private MailModuleContent _content;
    private Date _lastSent;
    
    /**
     * Stores the current last-executed date, so the first poll refreshes only if the service has
     * run since the content was built.
     */
    private RefreshTask(MailModuleContent content)
    {
      super(content);
      
      _content = content;
      updateSentDate();
    }

    private void updateSentDate()
    {
      // Remember when the mail service last executed.
      _lastSent = MailService.getInstance().getLastExecuted();
    }
    
    public void run()
    {
      // The loop ends once the content is no longer displayed; an interrupt only cuts one sleep
      // short.
      while (isDisplayed())
      {
        try
        {
          Thread.sleep(s_refreshInterval);
        }
        catch (InterruptedException e)
        {
            // Ignore.
        }
        
        // UI changes are made while holding the current page's lock, and isDisplayed is checked
        // again because the page may have been closed during the sleep.
        synchronized (Page.currentPage())
        {
          if (isDisplayed())
          {
            boolean refreshContent = false;

            // Get the current sent date.
            Date newSentDate = MailService.getInstance().getLastExecuted();
            // Refresh the content if the date changed.
            refreshContent = newSentDate != null &&
                             !newSentDate.equals(_lastSent);

            // A null date, meaning the service has never run, never triggers a refresh.
            if (refreshContent)
            {
              _content.refresh();
              updateSentDate();

              Acknowledgement.show("Refreshed", 0, false);
            }
          }
        }
      }
    }
  }

  private static final class UnsentMailTab extends Tab
  {
    private UnsentMailTab() throws MailException
    {
      // The count is fixed when the tab is built, e.g. three unsent mails give the label followed
      // by " (3)", and it changes only when refresh builds a new tab.
      super(UserMessages.UNSENT_MAIL.translate() + " (" +
            MailService.getInstance().getMail(true, false).size() + ")");
    }
    
    @Override
    protected Component createContent()
    {
      try
      {
        return new MailTable(true, false);
      }
      catch (MailException e)
      {
        // A failure while loading the table shows up inside the tab instead of propagating.
        return new ErrorMessage(e);
      }
    }
  }
  
  private static final class SentMailTab extends Tab
  {
    private SentMailTab() throws MailException
    {
        super(UserMessages.SENT_MAIL.translate() + " (" +
                MailService.getInstance().getMail(false, true).size() + ")");
    }
    
    protected Component createContent()
    {
        try
        {
            return new MailTable(false, true);
        }
        catch (MailException e)
        {
            return new ErrorMessage(e);
        }
    }
  }
}
