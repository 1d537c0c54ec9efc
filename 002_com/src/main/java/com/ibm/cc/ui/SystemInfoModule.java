/*
 * Shows the web server's host name and port in a properties table inside a vertical panel,
 * building it anew each time the content is created.
 */
package com.ibm.cc.ui;

import com.ibm.cc.ui.misc.ControlCenterModule;
import com.ibm.cc.ui.misc.PropertiesTable;
import com.ibm.cc.util.EngineProperty;
import com.ibm.saas.core.Identifier;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.misc.IconDefinition;

import java.util.HashMap;
import java.util.Map;

public class SystemInfoModule extends ControlCenterModule {
    private static final long serialVersionUID = 1L;
    
    public final static Identifier ID = new Identifier("module.SystemInfo");
    
    public SystemInfoModule() {
        // The title here is a plain string rather than a translated message.
        super("Server Information", ID);
        setIcon(IconDefinition.INFO_MOREINFO);
    }

    protected Component createContent() {

        VerticalPanel vp = new VerticalPanel();
        
        PropertiesTable prop = new PropertiesTable(false);
        prop.setPadding(20);

        // The row labels are fixed strings, and the values are read from the engine properties on
        // each call, so the display reflects the current host and port.
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("Hostname",  EngineProperty.getWebServerHost());
        values.put("Port", EngineProperty.getWebServerPort());
        
        prop.addRows(values);
        
        vp.add(prop);

        return vp;
    }
     

}
