package com.ibm.cc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.Duration;
import java.util.List;
import java.util.logging.Level;
import java.util.stream.Collectors;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.DefaultHandler;
import org.eclipse.jetty.server.handler.HandlerList;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.logging.LogEntry;
import org.openqa.selenium.logging.LogType;
import org.openqa.selenium.logging.LoggingPreferences;

/**
 * The console in a browser: Debian's chromium (headless, driven through its chromedriver) runs the
 * client script 10x.js against web.xml in an embedded Jetty; admin signs in on the form the page
 * shows, opens Custom preferences, saves the rows per page, opens a data center from the servers' diagram, opens
 * the rules, turns off a day of a new calendar in its exceptions, and the browser's console shows no error.
 */
class ConsoleBrowserTest {

    private static final String PASSWORD = "Adm1n-Browser";

    @Test
    void signInOpenCustomPreferencesAndSaveTheRowsPerPage() throws Exception {
        sql("update TENX_USER set HASHED_PASSWORD = null, ROWS_PER_PAGE = null where USERNAME = 'admin'");
        System.setProperty("cc.admin.password", PASSWORD);
        System.setProperty("webdriver.chrome.driver", "/usr/bin/chromedriver");
        Server jetty = new Server(0);
        WebAppContext webapp = new WebAppContext("src/main/webapp", "/sccwebclient");
        webapp.setParentLoaderPriority(true);
        webapp.setThrowUnavailableOnStartupException(true);
        // as under jetty:run, the server's own handler answers outside the web app (the browser asks for /favicon.ico)
        jetty.setHandler(new HandlerList(webapp, new DefaultHandler()));
        jetty.start();
        ChromeOptions options = new ChromeOptions();
        options.setBinary("/usr/bin/chromium");
        options.addArguments("--headless=new", "--no-sandbox", "--disable-dev-shm-usage", "--window-size=1280,900");
        LoggingPreferences logs = new LoggingPreferences();
        logs.enable(LogType.BROWSER, Level.ALL);
        options.setCapability("goog:loggingPrefs", logs);
        WebDriver browser = new ChromeDriver(options);
        try {
            browser.manage().timeouts().implicitlyWait(Duration.ofSeconds(15));
            browser.get("http://127.0.0.1:" + ((ServerConnector) jetty.getConnectors()[0]).getLocalPort() + "/sccwebclient/console/");
            browser.findElement(By.cssSelector("input[type=text]")).sendKeys("admin");
            browser.findElement(By.cssSelector("input[type=password]")).sendKeys(PASSWORD);
            browser.findElement(By.xpath("//button[.='Log in']")).click();
            browser.findElement(By.xpath("//a[normalize-space(.)='User configuration']")).click();
            browser.findElement(By.xpath("//a[normalize-space(.)='Custom preferences']")).click();
            WebElement rows = browser.findElement(By.cssSelector(".IntegerField input"));
            rows.clear();
            rows.sendKeys("40");
            browser.findElement(By.xpath("//button[.='Save']")).click();
            assertEquals("40", await("select ROWS_PER_PAGE from TENX_USER where USERNAME = 'admin'", "40"));
            // a CD server in a data center (the row its event processor writes) is on the type's diagram; a click on
            // the data center opens its view, which draws the server
            sql("insert into CC_SERVER (SERVER_ID, NAME, DISPLAY_NAME, FQ_NODE_ID, NODE_TYPE_ID, LOGICALLY_DELETED, STATUS, LOCATION) values (?, ?, ?, ?, 1, 0, 'UP', ?)",
                    990000901L, "browserCd", "browserCd", "cd/browserCd", "BrowserDC");
            browser.findElement(By.xpath("//button[.='Servers']")).click();
            browser.findElement(By.xpath("//a[normalize-space(.)='Individual servers']")).click();
            browser.findElement(By.xpath("//div[contains(@class,'tx-tree-row')][contains(.,'CD server')]")).click();
            browser.findElement(By.xpath("//div[contains(@class,'tx-canvas-element')][contains(.,'BrowserDC')]")).click();
            browser.findElement(By.xpath("//div[contains(@class,'tx-canvas-element')][contains(.,'browserCd')]"));
            // the rules' set label is drawn in the 16 pixel font its module gives it
            click(browser, By.xpath("//button[.='Manage']"));
            click(browser, By.xpath("//a[normalize-space(.)='Rules']"));
            assertEquals("16px", browser.findElement(By.xpath("//*[normalize-space(text())='Rule set']")).getCssValue("font-size"));
            // a daily calendar's exceptions: a click on a pattern day of the month shown turns it off, saved as an exclusion
            click(browser, By.xpath("//button[.='Manage']"));
            click(browser, By.xpath("//a[normalize-space(.)='Calendars']"));
            click(browser, By.xpath("//button[normalize-space(.)='+Create calendar']"));
            click(browser, By.xpath("//option[.='Daily']"));
            // the daily pattern's unit shows once the form is drawn for it
            browser.findElement(By.xpath("//option[.='Days']"));
            browser.findElement(By.cssSelector(".tx-window input[type=text]")).sendKeys("BrowserCal");
            browser.findElement(By.cssSelector(".tx-window input[type=date]")).sendKeys("01012030");
            click(browser, By.xpath("//a[normalize-space(.)='Exceptions']"));
            click(browser, By.xpath("//div[contains(@class,'tx-DATE_PICKER')][contains(.,'January 2030')]//button[.='15']"));
            click(browser, By.xpath("//button[.='OK']"));
            click(browser, By.xpath("//button[.='Save']"));
            assertEquals("EXC 2030-01-15", await("select MODIFY_TYPE || ' ' || to_char(MODIFY_DATE, 'YYYY-MM-DD') from CC_CALENDAR_DATE d"
                    + " join CC_CALENDAR c on c.CALENDAR_ID = d.CALENDAR_ID where c.NAME = 'BrowserCal'", "EXC 2030-01-15"));
            List<LogEntry> errors = browser.manage().logs().get(LogType.BROWSER).getAll().stream()
                    .filter(e -> e.getLevel().intValue() >= Level.SEVERE.intValue()).collect(Collectors.toList());
            assertTrue(errors.isEmpty(), errors.toString());
        } finally {
            browser.quit();
            jetty.stop();
            System.clearProperty("cc.admin.password");
            sql("update TENX_USER set HASHED_PASSWORD = null, ROWS_PER_PAGE = null where USERNAME = 'admin'");
            sql("delete from CC_SERVER where SERVER_ID = ?", 990000901L);
            sql("delete from CC_CALENDAR_DATE where CALENDAR_ID in (select CALENDAR_ID from CC_CALENDAR where NAME = 'BrowserCal')");
            sql("delete from CC_CALENDAR where NAME = 'BrowserCal'");
        }
    }

    private static Connection connect() throws Exception {
        return DriverManager.getConnection(System.getProperty("saas.jdbc.ccprod.url", "jdbc:postgresql://127.0.0.1:5432/ccprod?stringtype=unspecified"), "postgres", "");
    }

    private static void sql(String sql, Object... params) throws Exception {
        try (Connection con = connect(); PreparedStatement stmt = con.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                stmt.setObject(i + 1, params[i]);
            }
            stmt.executeUpdate();
        }
    }

    /** Clicks the element, found again while a reply to an earlier step draws it anew. */
    private static void click(WebDriver browser, By by) throws InterruptedException {
        for (int i = 0; ; i++) {
            try {
                browser.findElement(by).click();
                return;
            } catch (StaleElementReferenceException e) {
                if (i == 50) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }

    /** The query's value once it is the expected one (the browser's save has reached the database), or after 10 s. */
    private static String await(String sql, String expected) throws Exception {
        for (int i = 0; i < 50 && !expected.equals(query(sql)); i++) {
            Thread.sleep(200);
        }
        return query(sql);
    }

    private static String query(String sql) throws Exception {
        try (Connection con = connect(); PreparedStatement stmt = con.prepareStatement(sql); ResultSet rs = stmt.executeQuery()) {
            return rs.next() ? rs.getString(1) : null;
        }
    }
}
