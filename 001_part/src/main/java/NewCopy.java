/*
 * Asks the connector program NEWCOPY to act on a program name given as the first argument, then
 * prints the reply text. A managed factory supplies the connection, and an interaction from it
 * sends one text record made of the name's length, the name and padding.
 */
import com.ibm.ccw.CCConnection;
import com.ibm.ccw.CCConnectionFactory;
import com.ibm.ccw.CCInteraction;
import com.ibm.ccw.CCInteractionSpec;
import com.ibm.ccw.CCManagedConnectionFactory;

import javax.resource.ResourceException;

public class NewCopy {
static String Program;

public static void main(String[] args) throws Exception
{
	Program = args[0].trim();
	// Capping names at eight characters keeps the length prefix to one digit.
	if(Program.length() > 8)
	{
		System.out.println("Program name exceeded 8 characters.");
		return;
	}

	CCConnection cc = null;
	CCInteraction ccintr = null;
	CCConnectionFactory ccf = null;
	CCManagedConnectionFactory mcf
		= new CCManagedConnectionFactory();
	
	try {
		ccf = (CCConnectionFactory)mcf.createConnectionFactory();

	} catch (Exception e) {
		e.printStackTrace();
	}
	try {
		cc = (CCConnection)ccf.getConnection();
	}
	catch (ResourceException e) {
			e.printStackTrace();

	}
JavaStringRecord inrec = new JavaStringRecord();
JavaStringRecord outrec = new JavaStringRecord();
//construct input and set attribute   
CCInteractionSpec cciInterSpec = new CCInteractionSpec();

//set input area to all spaces
byte[] input = new byte[128];
for(int i =0; i < input.length; i++)
{
 input[i] = (byte) ' ';
}

// The called program is always NEWCOPY; the argument travels only inside the record text.
cciInterSpec.setProgramName("NEWCOPY");
try {

	//construct Interaction
	ccintr = (CCInteraction)cc.createInteraction();

	
	//execute
	inrec.setText(Program.length() + Program + new String(input));

	
	outrec = (JavaStringRecord)ccintr.execute(cciInterSpec,inrec);

	final String out = outrec.getText();

	System.out.println((outrec.getText()));

} catch (ResourceException e) {	
	e.printStackTrace();
}
}
}
