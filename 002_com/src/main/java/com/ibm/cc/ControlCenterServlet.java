/*
 * Entry servlet for the Control Center web client. Its constructor installs the user management
 * services and a B2BResourceManager, and init runs the one-time static setup in ensureInitialized
 * before the base servlet initializes, then loads text and the password policy. Every request
 * passes through service, which adds browser security headers, including a Content-Security-Policy
 * whose allowed sources come from CognosUtil, and rejects any method other than GET, POST, PUT and
 * DELETE with 400. doGet sets image content types for JPEG and GIF resources before delegating,
 * and the nested password pages reuse the B2B look.
 */
package com.ibm.cc;

import com.ibm.b2b.ui.B2BBehaviorDefaults;
import com.ibm.b2b.ui.B2BResourceManager;
import com.ibm.b2b.ui.B2BStyleDefaults;
import com.ibm.b2b.ui.B2BStyleSheet;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.Text;
import com.ibm.cc.security.CryptoException;
import com.ibm.cc.security.WebRootPassMgr;
import com.ibm.cc.ui.misc.RefresherThread;
import com.ibm.cc.ui.misc.WebSessionCheckThread;
import com.ibm.cc.util.TimeZoneUtil;
import com.ibm.icu.util.TimeZone;
import com.ibm.saas.core.config.Configuration;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.Locales;
import com.ibm.saas.db.jdbc.ConnectionManager;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.mail.DatabaseMailBox;
import com.ibm.saas.mail.MailService;
import com.ibm.tenx.app.admin.config.model.Property;
import com.ibm.tenx.app.admin.user.PasswordPolicy;
import com.ibm.tenx.app.admin.user.PasswordPolicyUtil;
import com.ibm.tenx.app.admin.user.PropertyDefinition;
import com.ibm.tenx.app.admin.user.UserManagementApplication;
import com.ibm.tenx.app.admin.user.UserManagementServlet;
import com.ibm.tenx.app.admin.user.UserManager;
import com.ibm.tenx.app.admin.user.UserMessages;
import com.ibm.tenx.app.admin.user.ui.user.ForgetPasswordPage;
import com.ibm.tenx.app.admin.user.ui.user.ResetPasswordPage;
import com.ibm.saas.core.Tenant;
import com.ibm.tenx.ui.WebAppContext;
import com.ibm.tenx.ui.gwt.shared.service.ClientInfo;
import com.ibm.tenx.ui.page.Page;
import com.ibm.tenx.ui.page.StyleSheet;
import com.ibm.tenx.ui.registry.ApplicationRegistry;
import com.ibm.tenx.ui.servlet.PageServlet;
import com.obbenor.scc.agent.server.ServerManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * @ ControlCenterServlet handles the interaction with the application through the web. It
 *    registers the application pages, sets the security headers and initializes the server
 *    once on startup.
 */

public class ControlCenterServlet extends UserManagementServlet {

	/**
	 * Set only at the very end of ensureInitialized, so a run that throws partway leaves it false
	 * and the next call starts again from the beginning.
	 */
	private static boolean s_initialized;

	/**
	 * Provide custom header information that will get inserted into every page
	 */

	@Override
	protected String getCustomHeaders() {
		// Produces one script tag under the context path; context path /cc gives <script
		// src="/cc/Custom.js"></script>.
		StringBuffer prefix = new StringBuffer();
		prefix.append(WebAppContext.currentWebAppContext().getContextPath());

		StringBuffer sb = new StringBuffer();
		sb.append("<script src=\"" + prefix + "/Custom.js\"></script>\n");
		return sb.toString();
	}

	public ControlCenterServlet() {
		super("IBM Control Center");
		// A static registration of the shared singleton, so each construction of this servlet
		// repeats it with the same object.
		ControlCenterUserManagementServices.install();
		// Lets this servlet serve the /resources/b2b/ style sheets that its page style sheets
		// point to.
		setResourceManager(new B2BResourceManager(this));
		setSynchronizeSchema(false);
		// default log.timezone to the JVM's time zone when it is not set
		if (System.getProperty("log.timezone") == null) {
			System.setProperty("log.timezone", TimeZone.getDefault().getID());
		}
		TimeZoneUtil.setDefaultTimeZone();
	}

	protected Class<? extends UserManagementApplication> getApplicationClass() {
		return ControlCenter.class;
	}

	@Override
	protected synchronized void setSynchronizeSchema(boolean synchronizeSchema) {
		// The caller's argument is ignored and false is always passed on, so schema
		// synchronization cannot be switched on through this method.
		super.setSynchronizeSchema(false);
	}

	@Override
	public void init() throws ServletException {
		setSynchronizeSchema(false);
		setLoginURL(null); // Default will be ok

		setDefaultWebEngine(PageServlet.WebEngine.NATIVE);
		// The static setup runs before super.init(), so the data source, server manager, locales
		// and mail box are already in place when the base servlet initializes.
		ensureInitialized();
		super.init();
		// Runs after super.init() on every servlet init; the call inside ensureInitialized happens
		// only on the first one.
		Text.init();
		// Reads the password policy after base initialization and installs it as a static setting
		// on UserManager.
		PasswordPolicy policy = PasswordPolicyUtil.getPasswordPolicy();
		UserManager.setPasswordPolicy(policy);
	}

	/**
	 * Sets up the data source, the server manager, locales and mail settings. This runs once;
	 * subsequent calls are ignored.
	 */

	public static synchronized void ensureInitialized() {
		if (s_initialized) {
			return;
		}

		// Points the connection manager at the data source jdbc/ccprod before any query below
		// runs, such as the admin lookup and the property reads.
		ConnectionManager.setDataSourceName("jdbc/ccprod");

		// Takes the server name from a system property, falling back to the undefined name; a
		// property value of cc1 becomes cc1_web_client.
		String name = System.getProperty(ServerManager.CC_SERVER_NAME);
		if (name == null) {
			name = ServerManager.NAME_UNDEFINED;
		}

		name = name + "_web_client";
		ServerManager svrMgr = new ServerManager(ServerManager.NodeType.WEB_CLIENT, name, 30000L, true);
		Server.setManager(svrMgr);
		// Comes before the admin block, because that block encrypts with this same web instance.
		WebRootPassMgr.getInstanceForWeb().initializeRootPass();
		// The seeded admin has no password (its stored form needs the root passphrase): set it from cc.admin.password.
		ControlCenterUser admin = ControlCenterUser.findByUsername("admin");
		// Only an admin user that exists and has no stored password is changed, so an existing
		// password is never overwritten on restart.
		if (admin != null && admin.getHashedPassword() == null) {
			// The configuration value takes priority; the environment variable is read only when
			// that value is null or empty.
			String adminPassword = Configuration.getInstance().get("cc.admin.password");
			if (adminPassword == null || adminPassword.isEmpty()) {
				adminPassword = System.getenv("CC_ADMIN_PASSWORD");
			}
			if (adminPassword == null || adminPassword.isEmpty()) {
				// The missing password is only logged, and startup continues.
				LogManager.getLogger(ControlCenterServlet.class).error("User admin has no password yet, so nobody can log in: "
						+ "set -Dcc.admin.password (or cc.admin.password in saas.properties, or env CC_ADMIN_PASSWORD) and restart.");
			} else {
				try {
					// A CryptoException is rethrown as a runtime exception, which stops
					// ensureInitialized before s_initialized is set.
					admin.setHashedPassword(WebRootPassMgr.getInstanceForWeb().encryptPassword(adminPassword));
				} catch (CryptoException e) {
					throw new BaseRuntimeException(e);
				}
				admin.commit();
			}
		}
		// Set the valid locales for the application
		List<Locale> locales = new ArrayList<Locale>();
		locales.add(Locale.ENGLISH);
		locales.add(Locale.FRENCH);
		locales.add(Locale.ITALIAN);
		locales.add(Locale.GERMAN);
		locales.add(Locale.CHINESE);
		locales.add(Locale.JAPANESE);
		locales.add(Locale.KOREAN);
		locales.add(Locale.TAIWAN);
		locales.add(new Locale("ar"));
		locales.add(new Locale("th"));
		locales.add(new Locale("tr"));
		locales.add(new Locale("es"));
		locales.add(new Locale("pt", "BR"));

		// Thirteen locales: language-only locales, plus Locale.TAIWAN (Chinese with region TW) and
		// Portuguese with region BR.
		Locales.setLocales(locales);
		// The stored properties named by MAIL_DEFAULT_FROM and MAIL_PRODUCT_TITLE are read, and
		// the second argument is passed as the fallback value.
		String defaultFrom = Property.getStringValue(PropertyDefinition.MAIL_DEFAULT_FROM.getName(),
				"IBM Control Center <control-center@mail.example>");
		String defaultTitle = Property.getStringValue(PropertyDefinition.MAIL_PRODUCT_TITLE.getName(),
				"IBM Control Center");
		UserManager.setDefaultFrom(defaultFrom);
		UserManager.setDefaultTitle(defaultTitle);
		PropertyDefinition.init();

		MailService.getInstance().setMailBox(new DatabaseMailBox());
		Text.init();
		// Both background threads are started here only once per process, because this whole block
		// is guarded by s_initialized.
		RefresherThread.startInstance();
		WebSessionCheckThread.startInstance();
		s_initialized = true;

	}

	// No tenant is resolved from the request

	@Override
	protected Tenant getTenant(HttpServletRequest request) {
		return null;
	}

	public static String getExistingWebClientURL() {
		// A fixed path that does not depend on the request's context path.
		return "/sccwebclient/";
	}

	@Override
	protected Page getOrCreatePage(ClientInfo clientInfo) throws BaseException {
		Page page = super.getOrCreatePage(clientInfo);
		return page;

	}

	/**
	 * registerApplications - registers the main application and the account and password pages
	 * under the URI names they are requested by.
	 */

	protected void registerApplications(ApplicationRegistry registry) {
		registry.register(getApplicationClass());
		registry.register("activate", MyActivateAccountPage.class);
		registry.register("expired", MyExpiredPasswordPage.class);
		registry.register("reset", MyResetPasswordPage.class);
		// The forgotten-password page is the platform class used as it is, so it does not get the
		// B2B behavior and style settings that the three nested pages apply.
		registry.register("forget", ForgetPasswordPage.class);
	}

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		if (response instanceof HttpServletResponse) {
			response.addHeader("X-XSS-Protection", "1; mode=block");
			response.addHeader("X-Content-Type-Options", "nosniff");
			response.addHeader("Content-Security-Policy", "default-src 'self' " + CognosUtil.getCognosUrl()
					+ " 'unsafe-inline' 'unsafe-eval' ");
			response.addHeader("X-Frame-Options", "SAMEORIGIN");
		}
		// Methods are compared without regard to case; HEAD, OPTIONS, TRACE and any other method
		// get 400 Bad Request and never reach the base servlet.
		if (request.getMethod().equalsIgnoreCase("post") || request.getMethod().equalsIgnoreCase("get")
				|| request.getMethod().equalsIgnoreCase("put") || request.getMethod().equalsIgnoreCase("delete")) {
			super.service(request, response);

		} else {
			response.sendError(HttpServletResponse.SC_BAD_REQUEST);
			return;
		}
	}

	@Override
	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {

		if (response instanceof HttpServletResponse) {
			String uri = request.getRequestURI();

			// Only the text after the last resources/ is checked: /cc/app/resources/img/Logo.JPG
			// gives img/Logo.JPG, which lowercases to a .jpg name and gets image/jpeg, while other
			// extensions leave the content type unchanged here.
			String RESOURCES_PREFIX = "resources/";
			String resourceName;
			resourceName = uri;
			int index = uri.lastIndexOf(RESOURCES_PREFIX);
			if (index != -1 && resourceName != null) {
				resourceName = uri.substring(index + RESOURCES_PREFIX.length());
				String lc = resourceName.toLowerCase();
				if (lc.endsWith(".jpeg") || lc.endsWith(".jpg")) {
					response.setContentType("image/jpeg");
				} else if (lc.endsWith(".gif")) {
					response.setContentType("image/gif");
				}
			}
		}
		// Always delegates to the base handler, whether or not a content type was set above.
		super.doGet(request, response);
	}

	/**
	 * Reset-password page with the same B2B behavior defaults, style sheets and style defaults
	 * that B2BAuthenticatedApplication applies; it is registered under "reset".
	 */
	public static final class MyResetPasswordPage extends ResetPasswordPage {

		public MyResetPasswordPage() {
			super(UserManagementServlet.getTitle(), UserMessages.PLEASE_RESET_YOUR_PASSWORD,
					UserMessages.RESET_PASSWORD);
			setBehaviorDefaults(B2BBehaviorDefaults.getInstance());
			setStyleSheets(new StyleSheet[] { StyleSheet.DESKTOP_IDL, new B2BStyleSheet() });
			setStyleDefaults(B2BStyleDefaults.getInstance());
		}

	}

	/**
	 * The same reset page type, used for expired passwords with the expired message and the
	 * change-password action; it is registered under "expired".
	 */
	public static final class MyExpiredPasswordPage extends ResetPasswordPage {

		public MyExpiredPasswordPage() {
			super(UserManagementServlet.getTitle(), UserMessages.YOUR_PASSWORD_HAS_EXPIRED__PLEASE_CHANGE_IT_NOW,
					UserMessages.CHANGE_PASSWORD);
			setBehaviorDefaults(B2BBehaviorDefaults.getInstance());
			setStyleSheets(new StyleSheet[] { StyleSheet.DESKTOP_IDL, new B2BStyleSheet() });
			setStyleDefaults(B2BStyleDefaults.getInstance());
		}

	}

	/**
	 * Account activation reuses the reset page, with instructions formatted using the application
	 * title; it is registered under "activate".
	 */
	public static final class MyActivateAccountPage extends ResetPasswordPage {

		public MyActivateAccountPage() {
			super(UserManagementServlet.getTitle(),
					UserMessages.ACTIVATE_ACCOUNT_INSTRUCTIONS.args(UserManagementServlet.getTitle()),
					UserMessages.ACTIVATE_ACCOUNT);
			setBehaviorDefaults(B2BBehaviorDefaults.getInstance());
			setStyleSheets(new StyleSheet[] { StyleSheet.DESKTOP_IDL, new B2BStyleSheet() });
			setStyleDefaults(B2BStyleDefaults.getInstance());
		}

	}

	@Override
	protected void setStandardHeaderOptions(HttpServletResponse httpResponse) {
		super.setStandardHeaderOptions(httpResponse);

		// setHeader replaces any earlier Content-Security-Policy value set by the base options
		// with the same policy that service builds.
		httpResponse.setHeader("Content-Security-Policy", "default-src 'self' " + CognosUtil.getCognosUrl()
				+ " 'unsafe-inline' 'unsafe-eval' ");
	}

}
