package com.ibm.cc.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.cc.client.utils.CCUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.resource.ResourceException;

import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.component.AbstractLifeCycle;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Serves src/main/webapp in an embedded Jetty (with JSP) on the test class path, and drives each
 * job through CCServlet over HTTP, against the connector and transaction-server stand-ins.
 */
class SamplePortalTest {

	static Server server;
	static String base;

	@BeforeAll
	static void start() throws Exception {
		server = new Server(0);
		WebAppContext context = new WebAppContext("src/main/webapp", "/client");
		context.setParentLoaderPriority(true);
		context.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
		context.addBean(new AbstractLifeCycle() {
			@Override
			protected void doStart() throws Exception {
				new JettyJasperInitializer().onStartup(null, context.getServletContext());
			}
		}, true);
		server.setHandler(context);
		server.start();
		base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/client";
	}

	@AfterAll
	static void stop() throws Exception {
		server.stop();
	}

	/** Posts the form fields (name, value, ...) to CCServlet and returns the page. */
	static String post(String... fields) throws Exception {
		StringBuilder form = new StringBuilder();
		for (int i = 0; i < fields.length; i += 2) {
			form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
		}
		HttpURLConnection http = (HttpURLConnection) new URL(base + "/CCServlet").openConnection();
		http.setReadTimeout(20000);
		http.setDoOutput(true);
		try (OutputStream out = http.getOutputStream()) {
			out.write(form.toString().getBytes(StandardCharsets.UTF_8));
		}
		assertEquals(200, http.getResponseCode());
		try (InputStream in = http.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	static void contains(String page, String... texts) {
		for (String text : texts) {
			assertTrue(page.contains(text), () -> "no '" + text + "' in " + page);
		}
	}

	@Test
	void indexLinksToTheJobs() throws Exception {
		String page = new String(new URL(base + "/").openStream().readAllBytes(), StandardCharsets.UTF_8);
		contains(page, "action=21\"", "action=23\"", "tsqServices.jsp", "action=41\"", "action=43\"", "action=46\"", "action=47\"",
				"action=1\"", "action=3\"", "action=6\"", "action=103\"", "commarea.jsp", "errordemo.jsp");
	}

	@Test
	void cheeseOrderPage21() throws Exception {
		contains(post("action", "21"), "name=\"dropdownmenu\"", "<option>Midlands Dairies</option>", "name=\"Quantity\"");
	}

	@Test
	void cheesePurchase22() throws Exception {
		contains(post("action", "22", "dropdownmenu", "Manchester Dairies", "Quantity", "4"), "Order successful: remaining quantity of E123 is 11");
		contains(post("action", "22", "dropdownmenu", "Manchester Dairies", "Quantity", "12"), "Order failed: only 11 of E123 in stock");
	}

	@Test
	void cheeseViewStock23() throws Exception {
		contains(post("action", "23"), "<td>D123</td><td>La Rochelle Importers</td><td>20</td>");
	}

	@Test
	void tsqWrite31() throws Exception {
		contains(post("action", "31", "TSQService", "Write", "TSQName", "QWRITE01", "TSQMessage", "written"), "TSQ Write successful");
		// the item is stored as the program got it: blank padded to 80
		String item = post("action", "104", "inputProgram1", "TSQREAD", "inputCommarea1", " QWRITE01" + " ".repeat(80));
		contains(item, "SQWRITE01written   ");
		assertFalse(item.contains("\u0000"));
	}

	@Test
	void tsqRead31() throws Exception {
		post("action", "31", "TSQService", "Write", "TSQName", "QREAD001", "TSQMessage", "to be read");
		contains(post("action", "31", "TSQService", "Read", "TSQName", "QREAD001"), "TSQ Read successful", "<li>to be read</li>");
		contains(post("action", "31", "TSQService", "Read", "TSQName", "QREAD001"), "TSQ Read failed:ITEMERR");
	}

	@Test
	void tsqNameShorterThanEightIsPadded31() throws Exception {
		post("action", "31", "TSQService", "Write", "TSQName", "QSHORT", "TSQMessage", "short");
		contains(post("action", "31", "TSQService", "Read", "TSQName", "QSHORT"), "TSQ Read successful", "<li>short</li>");
	}

	@Test
	void tsqLongerThanTheCommareaIsRefused31() throws Exception {
		contains(post("action", "31", "TSQService", "Write", "TSQName", "QLONG001", "TSQMessage", "x".repeat(81)), "TSQ Message should not exceed 80 characters");
		contains(post("action", "31", "TSQService", "Read", "TSQName", "QLONG001"), "TSQ Read failed:QIDERR");
		contains(post("action", "31", "TSQService", "Write", "TSQName", "QLONGNAME", "TSQMessage", "x"), "TSQ Name must be 8 characters");
	}

	@Test
	void tsqDelete31() throws Exception {
		post("action", "31", "TSQService", "Write", "TSQName", "QDELE001", "TSQMessage", "gone");
		contains(post("action", "31", "TSQService", "Delete", "TSQName", "QDELE001"), "TSQ Delete successful");
		contains(post("action", "31", "TSQService", "Read", "TSQName", "QDELE001"), "TSQ Read failed:QIDERR");
	}

	@Test
	void tsqBrowse31() throws Exception {
		post("action", "31", "TSQService", "Write", "TSQName", "QBRWS001", "TSQMessage", "one");
		post("action", "31", "TSQService", "Write", "TSQName", "QBRWS001", "TSQMessage", "two");
		contains(post("action", "31", "TSQService", "Browse", "TSQName", "QBRWS001"), "TSQ Browse successful", "<li>one</li>\n\n<li>two</li>");
	}

	@Test
	void newBookPage41() throws Exception {
		contains(post("action", "41"), "name=\"bookcode\"", "name=\"pages\"", "value=\"42\"");
	}

	@Test
	void addBook42() throws Exception {
		String[] book = { "action", "42", "bookcode", "A42", "bookname", "Added", "author", "Ann", "publisher", "Pub", "category", "Cat",
				"date", "2020-02-02", "cost", "1.50", "pages", "99" };
		contains(post(book), "Successfully added the book record with Book Code: A42");
		contains(post(book), "S014", "DUPREC");
	}

	@Test
	void listBookPage43() throws Exception {
		contains(post("action", "43"), "value=\"44\"", "name=\"bookcode\"");
	}

	@Test
	void searchBook44() throws Exception {
		contains(post("action", "44", "bookcode", "B002"), "<td>Transaction Processing Basics</td>", "<td>J. Gray</td>", "<td>1070</td>");
		contains(post("action", "44", "bookcode", "NOPE"), "SENSE CODE : </b>S013", "condition NOTFND");
	}

	@Test
	void deleteBook45() throws Exception {
		post("action", "42", "bookcode", "D45", "bookname", "Doomed");
		contains(post("action", "45", "bookcode", "D45", "bookname", "Doomed"), "Successfully deleted the book record with Book Code: D45");
		contains(post("action", "45", "bookcode", "D45", "bookname", "Doomed"), "condition NOTFND");
	}

	@Test
	void viewAllBooks46() throws Exception {
		contains(post("action", "46"), "<td>B003</td><td>The Quiet Garden</td><td>M. Lane</td><td>Greenleaf</td><td>Fiction</td><td>2004-06-20</td><td>12.99</td><td>288</td>");
	}

	@Test
	void transactionLog47() throws Exception {
		for (int i = 1; i <= 12; i++) {
			post("action", "42", "bookcode", "L" + i, "bookname", "Logged " + i);
		}
		String page = post("action", "47");
		for (int i = 1; i <= 12; i++) {
			// each entry once, though the log comes in batches of ten
			assertEquals(1, page.split("<td>Logged " + i + "</td>", -1).length - 1, "entry L" + i);
		}
		contains(page, "<td>0001</td>", "<td>ADD</td><td>L12</td>");
	}

	@Test
	void hello103() throws Exception {
		contains(post("action", "103"), "Successfully invoked the COBOL program : HELLO");
	}

	@Test
	void invokeProgram104() throws Exception {
		contains(post("action", "104", "inputProgram1", "HELLO", "inputCommarea1", " ".repeat(40)), "Hello, World from COBOL app!");
		contains(post("action", "104", "inputProgram1", "NOSUCH", "inputCommarea1", "x"), "SENSE CODE : </b>S027");
	}

	@Test
	void errorDemo105() throws Exception {
		contains(post("action", "105", "program", "NOSUCH"), "SENSE CODE : </b>S027", "Program NOSUCH is not defined");
	}

	@Test
	void newEmployeePage1() throws Exception {
		contains(post("action", "1"), "value=\"2\"", "name=\"number\" maxlength=\"6\"", "name=\"comments\" maxlength=\"21\"");
	}

	@Test
	void addEmployee2() throws Exception {
		contains(post("action", "2", "number", "500", "name", "Eve Grey", "comments", "Added"), "Successfully added the employee record with Employee Number: 500");
		contains(post("action", "2", "number", "x1"), "Invalid employee number: x1");
	}

	@Test
	void searchUpdatePage3() throws Exception {
		contains(post("action", "3"), "value=\"4\"", "name=\"number\"");
	}

	@Test
	void searchEmployee4() throws Exception {
		contains(post("action", "4", "number", "2"), "value=\"Bob Green\"", "value=\"7 Mill Lane\"", "value=\"3100.50\"", "value=\"5\"");
		contains(post("action", "4", "number", "777"), "condition NOTFND");
	}

	@Test
	void updateEmployee5() throws Exception {
		post("action", "2", "number", "600", "name", "Old Name");
		contains(post("action", "5", "number", "600", "name", "New Name", "amount", "10.00"), "Successfully updated the employee record with Employee Number: 600");
		contains(post("action", "4", "number", "600"), "value=\"New Name\"", "value=\"10.00\"");
		contains(post("action", "5", "number", "601", "name", "Nobody"), "condition NOTFND");
	}

	@Test
	void viewAllEmployees6() throws Exception {
		contains(post("action", "6"), "<td>3</td><td>Carol White</td><td>33 Park Road</td><td>5550102</td><td>21/07/1990</td><td>2875.00</td><td>New hire</td>");
	}

	@Test
	void abendS029HasItsCondition() {
		contains(CCUtils.getErrorMessage(new ResourceException("end of data", "S029")), "condition ENDDATA");
	}
}
