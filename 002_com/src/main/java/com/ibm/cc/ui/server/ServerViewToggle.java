package com.ibm.cc.ui.server;

import com.ibm.cc.i18n.Messages;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.IconButton;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.HasActionListeners;
import com.ibm.tenx.ui.gwt.shared.EventType;

/**
 * This is a toggle that allows you to switch between the location view and the grid view of
 * servers. Selecting one button deselects the other, and the action performed event is fired
 * only when the view actually changes.
 */
class ServerViewToggle extends HorizontalPanel implements HasActionListeners
{
   private IconButton _location;
   private IconButton _servers;
   
   private ServerView _view;
   
   /**
    * Creates a new toggle for getting the current view or switching it
    * 
    * @param view The starting view state (grid or location)
    */
   ServerViewToggle(final ServerView view)
   {
      super();

      _location = new IconButton(
         new Icon("VIEW LOCATION"), Messages.DATA_CENTER_VIEW,
         Messages.DISPLAY_A_GRAPHICAL_DEPICTION_OF_SERVERS_COMPONENTS_AND_SERVICES_IN_THIS_DATA_CENTER);
            // Button clicks pass true, so a user switching views notifies the toggle's own action
            // listeners.
            _location.addActionListener(new ActionListener()
            {
               public void onActionPerformed(ActionEvent e)
               {
                  setValue(ServerView.LOCATION, true);
               }
            });
      add(_location);
      
      _servers = new IconButton(
         new Icon("VIEW SERVERS"), Messages.SERVER_VIEW,
         Messages.DISPLAY_SERVERS_IN_A_GRID_LAYOUT);
            _servers.addActionListener(new ActionListener()
            {
               public void onActionPerformed(ActionEvent e)
               {
                  setValue(ServerView.SERVERS, true);
               }
            });
      add(_servers);

      // Passes false so that building the toggle never fires an action event; since _view starts
      // null, this call always applies the SELECTED style to one button.
      setValue(view, false);
   }
   
   /**
    * Gets the current view state (grid or location)
    * 
    * @return The current view state
    */
   ServerView getValue()
   {
      return _view;
   }
   
   /**
    * Listeners are registered on the panel, not on the buttons, so they only hear changes that get
    * past the same-view check in setValue.
    */
   public void addActionListener(ActionListener l)
   {
      addListener(EventType.ACTION_PERFORMED, l);
   }

   public void removeActionListener(ActionListener l)
   {
      removeListener(EventType.ACTION_PERFORMED, l);
   }

   /**
    * Sets the current view state (grid or location)
    * 
    * @param view The view to set to
    * @param fireActionPerformed whether or not an action performed event should be fired
    */
   public void setValue(ServerView view, boolean fireActionPerformed)
   {
      // Comparing with the current view makes a repeated click on the selected button a no-op, so
      // listeners hear only real changes and the styles are not reapplied.
      if (_view != view)
      {
         _view = view;
         
         // A null view would throw NullPointerException here unless _view is also null, in which
         // case the whole block is skipped and nothing changes.
         switch (view)
         {
            case LOCATION:
               _location.addStyle(Style.SELECTED);
               _servers.removeStyle(Style.SELECTED);
               break;
            case SERVERS:
               _location.removeStyle(Style.SELECTED);
               _servers.addStyle(Style.SELECTED);
               break;
            // Only LOCATION and SERVERS have a button, so any other constant fails loudly instead
            // of leaving both buttons unselected.
            default:
               throw new BaseRuntimeException();
         }
   
         if (fireActionPerformed)
            fireActionPerformed();
      }
   }
}
