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
 * shows, opens Custom preferences, saves the rows per page, and the browser's console shows no error.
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
            for (int i = 0; i < 50 && !"40".equals(query("select ROWS_PER_PAGE from TENX_USER where USERNAME = 'admin'")); i++) {
                Thread.sleep(200);
            }
            assertEquals("40", query("select ROWS_PER_PAGE from TENX_USER where USERNAME = 'admin'"));
            List<LogEntry> errors = browser.manage().logs().get(LogType.BROWSER).getAll().stream()
                    .filter(e -> e.getLevel().intValue() >= Level.SEVERE.intValue()).collect(Collectors.toList());
            assertTrue(errors.isEmpty(), errors.toString());
        } finally {
            browser.quit();
            jetty.stop();
            System.clearProperty("cc.admin.password");
            sql("update TENX_USER set HASHED_PASSWORD = null, ROWS_PER_PAGE = null where USERNAME = 'admin'");
        }
    }

    private static Connection connect() throws Exception {
        return DriverManager.getConnection(System.getProperty("saas.jdbc.ccprod.url", "jdbc:postgresql://127.0.0.1:5432/ccprod?stringtype=unspecified"), "postgres", "");
    }

    private static void sql(String sql) throws Exception {
        try (Connection con = connect(); PreparedStatement stmt = con.prepareStatement(sql)) {
            stmt.executeUpdate();
        }
    }

    private static String query(String sql) throws Exception {
        try (Connection con = connect(); PreparedStatement stmt = con.prepareStatement(sql); ResultSet rs = stmt.executeQuery()) {
            return rs.next() ? rs.getString(1) : null;
        }
    }
}
