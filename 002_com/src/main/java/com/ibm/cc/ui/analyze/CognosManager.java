/*
 * Builds query-string credential fragments from the current user and the HTTP request, and expires
 * a fixed set of cookies on logoff. Each getter returns one "&name=value" piece. The credential
 * methods join them in a fixed order: auth part (token or hashed password), user id, namespace,
 * time zone, encoded web URL prefix, then session id. Logoff sends expired Set-Cookie headers for
 * the named cookies under /p2pd. It sends them once without a domain and, for dotted host names,
 * once more with a domain.
 */
package com.ibm.cc.ui.analyze;

import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.security.TokenManager;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.window.ErrorDialog;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Pattern;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CognosManager {

	private final static String VIEWER_SESSION = "viewer_session";
	private final static String CC_SESSION = "cc_session";
	private final static String USER_CAPABILITIES = "userCapabilities";
	private final static String USERSESSIONID = "usersessionid";
	private final static String CEA_SSA = "cea-ssa";
	private final static String CAF = "caf";
	private final static String CRN = "CRN";
	private final static String COGNOS_COOKIE_PATH = "/p2pd";
	private final static String CAM_PASSPORT = "cam_passport";
	private static CognosManager cognosMgr;
  private final static String JSESSIONID = "JSESSIONID";

	
	private CognosManager () {
	}
	
	/**
	 * Lazily creates the shared instance on first call and returns that same instance on later
	 * calls.
	 */
	public static CognosManager getInstance() {
		if (cognosMgr == null) {
			cognosMgr = new CognosManager();
		}
		
		return cognosMgr;
	}
	
	public String getCredential(HttpServletRequest request) {

		return 	getCAMToken(request) +
				getUserid(request) + 
				getCAMNamespace() +
				getCAMTimezone() + 
				getWebURLPrefix(request) + 
				getJSessionID(request);
	}

	/**
	 * Builds the hashed-password form first. It swaps in the token form only when the current user
	 * has either external-authentication flag set; all fragments after the first are the same in
	 * both forms.
	 */
	public String getCredentialWithPasswordOrToken(HttpServletRequest request) {

		ControlCenterUser user = ControlCenterUser.currentUser();
		
		String credential = getPassword(request) +
				getUserid(request) + 
				getCAMNamespace() +
				getCAMTimezone() + 
				getWebURLPrefix(request) + 
				getJSessionID(request);
		
		if (null!=user && (user.isExternalAuthenticationUseexternalID() || user.isExternalAuthenticationUseuserID())){
			credential = 	getCAMToken(request) +
					getUserid(request) + 
					getCAMNamespace() +
					getCAMTimezone() + 
					getWebURLPrefix(request) + 
					getJSessionID(request);
		}

		return credential;
	}
  
	public String getCAMNamespace() {
		return "&CAMNamespace=SCC_Cognos";
	}
	
	/**
	 * Generates a new token from the current user's username on each call; the request argument is
	 * not read.
	 */
	public String getCAMToken(HttpServletRequest request) {
		String userid = ControlCenterUser.currentUser().getUsername();
		return "&token=" + TokenManager.getInstance().generateToken(userid);
	}
	
	public String getUserid(HttpServletRequest request) {
		return "&userid="+ ControlCenterUser.currentUser().getUsername();
		}

	public String getPassword(HttpServletRequest request) {
		return "&password="+ ControlCenterUser.currentUser().getHashedPassword();
		}
	
	
	/**
	 * A null time zone id is appended as the text "null" by string concatenation.
	 */
	public String getCAMTimezone() {
		ControlCenterUser user = ControlCenterUser.currentUser();
		String timezoneID = user.getTimeZoneId();
		return "&timezone=" + timezoneID;
	}
	
  public String getWebURLPrefix(HttpServletRequest request) {
    try {
      URL url = new URL(request.getRequestURL().toString());
      String urlPrefix = url.getProtocol() + ":" + "//" + url.getHost() + ":" + (url.getPort() == -1 ? url.getDefaultPort() : url.getPort());
      String urlEncoded = URLEncoder.encode(urlPrefix, "UTF-8");
      return "&webUrlPrefix=" + urlEncoded;
    } catch (MalformedURLException | UnsupportedEncodingException e) {
      new ErrorDialog(UIMessages.ERROR, e.getMessage()).setVisible(true);
    }
    return "";
  }
  
  /**
   * When no session cookie is found, the fragment becomes "&webJSessionID=null".
   */
  public String getJSessionID(HttpServletRequest request) {
    return "&webJSessionID=" + parseJessionID(request);
  }
  
    
  public void logoff(HttpServletRequest request, HttpServletResponse response) {
    removeCognosCookies(request, response);
  }
	
	private void removeCognosCookies(HttpServletRequest request, HttpServletResponse response) {
		deleteCookie(response, CAM_PASSPORT);
		deleteCookie(response, CRN);
		deleteCookie(response, CAF);
		deleteCookie(response, CEA_SSA);
		deleteCookie(response, USERSESSIONID);
		deleteCookie(response, USER_CAPABILITIES);
		deleteCookie(response, CC_SESSION);
		deleteCookie(response, VIEWER_SESSION);
    
    // Domain-scoped deletes run only when the server name contains a dot and is not a four-part
    // numeric address. For example, x.y qualifies but localhost does not. The domain is a dot
    // followed by the full server name.
    int domainIndex = request.getServerName().indexOf(".");
    
    if(domainIndex != -1 && !isIPAddress(request.getServerName())) {
      String cookieDomain = "." + request.getServerName();
      deleteCookie(response, CAM_PASSPORT, cookieDomain);
      deleteCookie(response, CRN, cookieDomain);
      deleteCookie(response, CAF, cookieDomain);
      deleteCookie(response, CEA_SSA, cookieDomain);
      deleteCookie(response, USERSESSIONID, cookieDomain);
      deleteCookie(response, USER_CAPABILITIES, cookieDomain);
      deleteCookie(response, CC_SESSION, cookieDomain);
      deleteCookie(response, VIEWER_SESSION, cookieDomain);
    }
  }

	private void deleteCookie(HttpServletResponse response, String cookieName) {
	  deleteCookie(response, cookieName, null);
  }
	/**
	 * Deletes a cookie by sending it with an empty value, a past expiry date, path /p2pd and
	 * HttpOnly. A browser drops a cookie only when the path and domain match, so
	 * removeCognosCookies repeats each name with the domain.
	 */
	private void deleteCookie(HttpServletResponse response, String cookieName, String domainName) {
	  StringBuffer sb = new StringBuffer();
	  sb.append(cookieName + "=;");
	  sb.append("Expires=Thu, 01 Dec 1994 16:00:00 GMT;");
	  sb.append("Path=" + COGNOS_COOKIE_PATH + ";");
	  if(domainName != null) {
  	  sb.append("Domain=" + domainName + ";");
	  }
	  sb.append("HTTPOnly;");
	  response.addHeader("Set-Cookie", sb.toString());
	}
	
  private boolean isIPAddress(String serverName) {
    // Matches four dot-separated decimal parts, each from 0 to 255. For example, 249 and 255 pass,
    // but 256 fails both the 25[0-5] branch and the two-digit branches.
    String regex = "^((([2][5][0-5]|([2][0-4]|[1][0-9]|[0-9])?[0-9])\\.){3})([2][5][0-5]|([2][0-4]|[1][0-9]|[0-9])?[0-9])$";
    return Pattern.matches(regex, serverName);
  }
  
  /*
   * Read the cookies in the request and return the session id if found.
   */
  private String parseJessionID(HttpServletRequest request) {
    // Returns the value of the first cookie named JSESSIONID, ignoring case. It returns null when
    // the request has no cookies or no such cookie.
    Cookie[] cookies = request.getCookies();
    if(cookies != null && cookies.length > 0) {
      for(Cookie cookie : cookies) {
        if(JSESSIONID.equalsIgnoreCase(cookie.getName())) {
          return cookie.getValue();
        }
      }
    }
    return null;
  }
}
