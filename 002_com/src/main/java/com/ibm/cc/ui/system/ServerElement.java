/*
 * Draws one server as a fixed, shadowless canvas element labeled with its display name, and the
 * element's image follows the server's icon. When refresh changes that image after construction,
 * it shows an acknowledgement that the server is down, paused or up.
 */
package com.ibm.cc.ui.system;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Server;
import com.ibm.tenx.ui.canvas.CanvasElement;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.window.Acknowledgement;

class ServerElement
    extends CanvasElement
{
  private Server _server;

  ServerElement(Server server, int left, int top, int width, int height)
  {
    super("./images/server.png", server.getDisplayName(), null, new Color("#222"), left, top, width, height);

    setDrawShadows(false);
    setMode(Mode.FIXED);
    refresh(server);
  }

  Server getServer()
  {
    return _server;
  }

  void refresh(Server server)
  {
    // The constructor's call only sets the image. Later calls show a message only when the icon
    // string changes, checking down or overdue check-in before paused.
    boolean firstTime = (_server == null);
    _server = server;

    String icon = _server.getIcon(false, false);
    if (!getImage().equals(icon))
    {
      setImage(icon);
      if (!firstTime)
      {
        if (server.isDownOrCheckinOverdue())
        {
          Acknowledgement.show(Messages.SERVER_DOWN, 0, false);
        }
        else if (server.isStatusPaused())
        {
          Acknowledgement.show(Messages.SERVER_PAUSED, 0, false);
        }
        else
        {
          Acknowledgement.show(Messages.SERVER_UP, 0, false);
        }
      }
    }
  }
}
