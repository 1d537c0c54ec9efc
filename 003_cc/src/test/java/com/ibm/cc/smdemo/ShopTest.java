/*
 * Starts the shop web app from src/main/webapp in an embedded Jetty with JSP support, then posts
 * forms to SMController the way the pages do. It checks the returned HTML for login, item listing,
 * cart, totals, payment and stock, continue shopping, logout and an unmapped action. Each test
 * posts through its own cookie-keeping HttpClient, so each runs in a fresh session.
 */
package com.ibm.cc.smdemo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Runs the shop web app (src/main/webapp with web.xml and the JSPs) in Jetty against the connector
 * stand-in and drives each job over HTTP, one session (cookie jar) per test.
 */
class ShopTest {

	/**
	 * Started once for all tests and shared by them; controller holds the full URL of the front
	 * controller.
	 */
	static Server server;
	static String controller;
	/**
	 * An instance field, so JUnit's new instance per test gives each test its own cookie jar and
	 * session.
	 */
	HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

	@BeforeAll
	static void start() throws Exception {
		// Port 0 lets the OS pick a free port, which is read back below.
		server = new Server(0);
		WebAppContext context = new WebAppContext("src/main/webapp", "/shop");
		// The webapp loads classes from the test classpath first.
		context.setParentLoaderPriority(true);
		// Registers the Jasper initializer so the JSPs compile and run.
		context.setAttribute("org.eclipse.jetty.containerInitializers",
				List.of(new ContainerInitializer(new JettyJasperInitializer(), null)));
		context.addBean(new ServletContainerInitializersStarter(context), true);
		server.setHandler(context);
		server.start();
		// Reads the port actually bound and builds the controller URL from it.
		controller = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/shop/SMController";
	}

	@AfterAll
	static void stop() throws Exception {
		server.stop();
	}

	/**
	 * Posts a form-encoded body and fails unless the status is 200, showing the body on failure.
	 */
	String post(String form) throws Exception {
		HttpRequest request = HttpRequest.newBuilder(URI.create(controller))
				.header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(form)).build();
		HttpResponse<String> response = client.send(request, HttpResponse.BodyHandlers.ofString());
		assertEquals(200, response.statusCode(), response.body());
		return response.body();
	}

	String login() throws Exception {
		// Action 5 logs in with a user name and password.
		return post("action=5&userName=user1&password=pass1");
	}

	String addTwoBooks() throws Exception {
		login();
		// Action 0 lists the items of the group in the hidden parameter, which adding to the cart
		// needs first.
		post("action=0&selectedGroupHiddenParameter=BOOK");
		// Action 1 adds the checked items with their quantities and line totals: 2 of BOOK0001 at
		// 222.20 and 1 of BOOK0003 at 17.91.
		return post("action=1&itemCheckBox=BOOK0001&itemQuantityDropDownBOOK0001=2&totalPriceForBOOK0001=222.20"
				+ "&itemCheckBox=BOOK0003&itemQuantityDropDownBOOK0003=1&totalPriceForBOOK0003=17.91");
	}

	static int stock(String page, String code) {
		// Finds the row whose first cell is the code and takes the fifth cell, after three skipped
		// cells, as the stock count; the match must exist.
		Matcher m = Pattern.compile("<td>" + code + "</td>(?:\\s*<td>[^<]*</td>){3}\\s*<td>(\\d+)</td>").matcher(page);
		assertTrue(m.find(), page);
		return Integer.parseInt(m.group(1));
	}

	@Test
	void loginChecksThePassword() throws Exception {
		assertTrue(post("action=5&userName=user1&password=wrong").contains("Invalid Login"));
		String groups = login();
		assertTrue(groups.contains(">Books</option>") && groups.contains(">Toys</option>"), groups);
	}

	@Test
	void showItemsListsTheGroupsItemsWithTheDiscountedPrice() throws Exception {
		login();
		String page = post("action=0&selectedGroupHiddenParameter=BOOK");
		// Learning COBOL is listed at 123.45 and discounted to 111.10, and no item of another
		// group (FRUT0001) appears.
		assertTrue(Pattern.compile("<td>Learning COBOL</td>\\s*<td>123.45</td>\\s*<td>111.10</td>").matcher(page).find(), page);
		assertTrue(!page.contains("FRUT0001"), page);
	}

	@Test
	void addToCartKeepsTheSelection() throws Exception {
		String page = addTwoBooks();
		assertTrue(page.contains("2 items added to cart"), page);
		assertTrue(page.contains("value=\"BOOK0001\" checked"), page);
	}

	@Test
	void showCartGivesTheTotals() throws Exception {
		addTwoBooks();
		String cart = post("action=2");
		// Full prices 2 × 123.45 + 19.90 give 266.80, and the posted line totals 222.20 + 17.91
		// give 240.11.
		assertTrue(cart.contains("<span id=\"totalActualBillAmount\">266.80</span>"), cart);
		assertTrue(cart.contains("<span id=\"totalAmountAfterDiscount\">240.11</span>"), cart);
	}

	@Test
	void checkoutShowsTheCart() throws Exception {
		addTwoBooks();
		assertTrue(post("action=8").contains("<h1>Your cart</h1>"));
	}

	@Test
	void payRecordsTheSaleAndLowersTheStock() throws Exception {
		login();
		// Reads the TOYS0002 stock before buying 3 of it.
		int before = stock(post("action=0&selectedGroupHiddenParameter=TOYS"), "TOYS0002");
		post("action=1&itemCheckBox=TOYS0002&itemQuantityDropDownTOYS0002=3&totalPriceForTOYS0002=26.85");
		post("action=8");
		// Action 3 pays for the cart after action 8 has shown it.
		assertTrue(post("action=3").contains("Payment made successfully"));
		// Stock drops by exactly the 3 bought.
		assertEquals(before - 3, stock(post("action=0"), "TOYS0002"));
	}

	@Test
	void continueShoppingEmptiesTheCart() throws Exception {
		addTwoBooks();
		String page = post("action=7");
		// Action 7 lists items again with none checked, and a later cart view (action 2) is empty.
		assertTrue(page.contains("<td>BOOK0001</td>") && !page.contains("checked"), page);
		assertTrue(post("action=2").contains("No items have been selected"));
	}

	@Test
	void logoutShowsThanksAndEndsTheSession() throws Exception {
		login();
		assertTrue(post("action=6").contains("Thanks for shopping"));
		// After logout (action 6), showing items reports that the session has timed out.
		assertTrue(post("action=0").contains("Session timed out"));
	}

	@Test
	void anUnmappedActionGoesToTheStatusPage() throws Exception {
		login();
		// 4 has no mapping, so the controller forwards to the status page.
		assertTrue(post("action=4").contains("No such action"));
	}
}
