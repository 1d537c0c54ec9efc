/*
 * Tracks login sessions as persisted UserSession records keyed by session id, each with an ACTIVE
 * or INVALID status and a swing or web console login source. Logins create or refresh a record
 * through updateUserSession. Logout and the invalidate-other methods set records to INVALID,
 * isSessionValid answers lookups, and the clear methods bulk-delete rows. All callers share one
 * instance from getInstance.
 */
package com.ibm.tenx.app.admin.user;

import com.ibm.cc.model.UserSession;
import com.ibm.cc.model.generated.UserSession.LoginSource;
import com.ibm.cc.model.generated.UserSession.SessionStatus;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.db.PersistenceSession;

import java.util.Date;
import java.util.List;

public class SessionManager {

	private static final Logger s_log = LogManager.getLogger(SessionManager.class);

	private static SessionManager instance = null;
		  
	/**
	 * Creates the instance on the first call and returns that same object on later calls.
	 */
	public static SessionManager getInstance() {
		if (instance == null) {
			instance = new SessionManager();
		}
		return instance;
	}

	private SessionManager() {
	}
	
	/**
	 * Upserts by session id. An existing row keeps its creation date and a new row gets the
	 * current time. In both cases the owner, source, ACTIVE status and modification date are
	 * overwritten and committed at once. A null or empty id is only logged.
	 */
	public void updateUserSession(String username, String sessionId, LoginSource source) {
		if(sessionId == null || sessionId.isEmpty()) {
			s_log.error("Cannot update user session username = " + username + " as session id is null");
			return;
		}
		UserSession us = UserSession.findBySessionId(sessionId);
		if(us == null) {
			 us = UserSession.newInstance();			 
			 us.setCreationDate(new Date());
		}		
		us.setUsername(username);
		us.setSessionId(sessionId);
		us.setSessionStatus(SessionStatus.ACTIVE);
		us.setLoginSource(source);
		us.setModificationDate(new Date());
		us.commit();		
	}
	
	public void invalidateSession(String sessionId) {
		UserSession us = UserSession.findBySessionId(sessionId);
		if(us != null) {
			us.setSessionStatus(SessionStatus.INVALID);		
			us.commit();
		} else {
			s_log.debug("Cannot find user session by session id " + sessionId);
		}
	}
	
	public List<UserSession> getActiveSwingSessions(String username) {
		return UserSession.findSessions(username, SessionStatus.ACTIVE, LoginSource.SWING_CONSOLE);
	}
	
	public List<UserSession> getActiveWebSessions(String username) {		
		return UserSession.findSessions(username, SessionStatus.ACTIVE, LoginSource.WEB_CONSOLE);		
	}
	
	public List<UserSession> getActiveWebSessions() {
		return UserSession.findActiveSessions(LoginSource.WEB_CONSOLE);		
	}
	
	public List<UserSession> getInvalidWebSessions() {
		return UserSession.findInvalidSessions(LoginSource.WEB_CONSOLE);		
	}
	
	public long clearOldSessions() {
		// clear sessions older than one day
		Date ondDayAgo = new Date(System.currentTimeMillis() - (1000L * 60L * 60L * 24L));
		// Deletes rows last modified more than 24 hours (86,400,000 ms) before now, plus rows with
		// no modification date. It then commits and returns the number of rows deleted.
		long count = UserSession.bulkDelete().
				where(UserSession.MODIFICATION_DATE.isLessThan(ondDayAgo).or(UserSession.MODIFICATION_DATE.isNull())).
				execute();
		PersistenceSession.currentSession().commit();
		return count;
	}
	
	public void clearAllSessions() {
		UserSession.bulkDelete().execute();
		PersistenceSession.currentSession().commit();	
		s_log.info("user session cleared");
	}
	
	/**
	 * An unknown id counts as invalid, and any stored status other than INVALID counts as valid.
	 */
	public boolean isSessionValid(String sessionId) {
		UserSession session = UserSession.findBySessionId(sessionId);
		if (session == null) {
			return false;
		}
		return !session.isSessionStatusInvalid();
	}
	
	public void invalidateOtherSwingSessions(String currentSessionId, String username) {
		invalidateOtherSessions(currentSessionId, username, LoginSource.SWING_CONSOLE);
	}
	
	public void invalidateOtherWebSessions(String currentSessionId, String username) {
		invalidateOtherSessions(currentSessionId, username, LoginSource.WEB_CONSOLE);	
	}
	
	/**
	 * Marks every ACTIVE session of the user from the given source as INVALID, except the current
	 * one and rows with a null id. Every row is saved, and all changes go out in a single commit
	 * at the end.
	 */
	private void invalidateOtherSessions(String currentSessionId, String username, LoginSource source) {
		List<UserSession> sessions = UserSession.findSessions(username, SessionStatus.ACTIVE, source);
		for (UserSession session : sessions) {
			if(session.getSessionId() != null && !session.getSessionId().equals(currentSessionId)) {
				session.setSessionStatus(SessionStatus.INVALID);
			}
			PersistenceSession.currentSession().saveOrUpdate(session);
		}
		PersistenceSession.currentSession().commit();
	}

}
