/*
 * Manages user passwords and account activation. Password changes and first passwords are checked
 * against a replaceable policy, and one-time tokens are stored on the user and mailed as reset or
 * activation links. The batch methods check email addresses, write tokens and status, and commit
 * before they queue localized mails and wake the mail service once. authenticateResetPassword
 * matches the user and token parameters of such a link against the stored token. The sender,
 * reply-to and product title come from per-instance values, with the static defaults as fallback.
 */
package com.ibm.tenx.app.admin.user;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.security.CryptoException;
import com.ibm.cc.security.WebRootPassMgr;
import com.ibm.saas.core.exception.AuthenticationException;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.ObjectUtil;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.mail.Mail;
import com.ibm.saas.mail.MailService;
import com.ibm.tenx.app.AppMessages;
import com.ibm.tenx.app.admin.user.model.PasswordHistory;
import com.ibm.tenx.app.admin.user.model.User;
import com.ibm.tenx.app.admin.user.model.generated.User.AccountStatus;
import com.ibm.tenx.app.security.PasswordManager;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.ui.WebAppContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class UserManager {

	/**
	 * These query parameter names are shared by the links built here and by
	 * authenticateResetPassword, which reads them back. Changing one breaks links that were
	 * already sent.
	 */
	private static final String PARAM_USER = "user";
	private static final String PARAM_TOKEN = "token";

	/**
	 * Process-wide fallbacks used by getTitle, getFrom and getReplyTo when an instance was built
	 * without its own value.
	 */
	private static String s_defaultTitle = "Product Name";
	private static String s_defaultFrom = "do-not-reply@mailer.example";
	private static String s_defaultReplyTo = null;

	/**
	 * Rules applied to each new password by changePassword and activateAccount. It can be replaced
	 * through setPasswordPolicy.
	 */
	private static PasswordPolicy s_passwordPolicy = new DefaultPasswordPolicy();
	
	private String _title;
	private String _from;
	private String _replyTo;
	private String _appURL;

	/**
	 * Uses the servlet URL of the current web app context as the application URL, so a current
	 * context must exist.
	 */
	public UserManager() {
		this(WebAppContext.currentWebAppContext().getServletURL().toExternalForm());
	}

	public UserManager(String appURL) {
		this(null, null, null, appURL);
	}

	/**
	 * A non-null title is converted to a string. Null fields fall back to the static defaults when
	 * mail is built.
	 */
	public UserManager(Object title, String from, String replyTo, String appURL) {
		if (title != null) {
			_title = StringUtil.toString(title);
		}
		_from = from;
		_replyTo = replyTo;
		_appURL = appURL;
	}
	
	public static void setDefaultTitle(Object title) {
		s_defaultTitle = StringUtil.toString(title);
	}
	
	public static String getDefaultTitle() {
		return s_defaultTitle;
	}
	
	public static void setDefaultFrom(String from) {
		s_defaultFrom = from;
	}
	
	public static String getDefaultFrom() {
		return s_defaultFrom;
	}
	
	public static void setDefaultReplyTo(String replyTo) {
		s_defaultReplyTo = replyTo;
	}
	
	public static void setPasswordPolicy(PasswordPolicy passwordPolicy) {
		s_passwordPolicy = passwordPolicy;
	}

	public static PasswordPolicy getPasswordPolicy() {
		return s_passwordPolicy;
	}
			
	/**
	 * The old password is checked by decrypting the stored value and comparing it with the given
	 * one. A mismatch and any decrypt error both surface as THIS_PASSWORD_IS_INVALID, because the
	 * mismatch thrown inside the try is caught and wrapped as well. The stored password is
	 * reversibly encrypted, while the history entry gets a separate hash from PasswordManager.
	 */
	public static void changePassword(User user, String oldPassword, String newPassword) throws ValidationException {
		
		// the old password is only checked when one is stored
		if(user.getHashedPassword() != null)
		{
			try {
				// check that old password is valid
				String oldDecryptedPassword = WebRootPassMgr.getInstance().decryptPassword(user.getHashedPassword());
				if (!oldDecryptedPassword.equals(oldPassword)) {
					throw new ValidationException(Messages.THIS_PASSWORD_IS_INVALID);
				}
			} catch (Exception e) {
				throw new ValidationException(Messages.THIS_PASSWORD_IS_INVALID, e);
			}	
		}
		
		// The policy sees the username and the earlier history entries, and it runs before
		// anything on the user is changed.
		s_passwordPolicy.validate(newPassword, user.getUsername(),user.getPreviousPasswords());
		
		// all good, update
		try {
			String newEncPassword = WebRootPassMgr.getInstance().encryptPassword(newPassword);
			
			user.setHashedPassword(newEncPassword);
			// Clearing the token means a later reset or activation link no longer carries the
			// stored value.
			user.setHashedResetPassword(null);
			
			String newHashedPassword = PasswordManager.getInstance().getHashedPassword(newPassword);
			
			PasswordHistory pwdHist = PasswordHistory.newInstance();			
			pwdHist.setHashedPassword(newHashedPassword);		
			user.addToPreviousPasswords(pwdHist);			
			
			user.commit();
		} catch (CryptoException e) {
			throw new ValidationException(UserMessages.INVALID_USERNAMEPASSWORD, e);
		}
	}

	/**
	 * Performs the same update as changePassword without the old-password check, and also sets the
	 * status to ACTIVE. Here the history entry is committed on its own after the user.
	 */
	public static void activateAccount(User user, String newClearTextPassword) throws ValidationException {
		s_passwordPolicy.validate(newClearTextPassword, user.getUsername(), user.getPreviousPasswords());
		// all good, update
		try {
			String newEncPassword = WebRootPassMgr.getInstance().encryptPassword(newClearTextPassword);
			user.setAccountStatus(AccountStatus.ACTIVE);
			user.setHashedPassword(newEncPassword);
			user.setHashedResetPassword(null);
			
			String newHashedPassword = PasswordManager.getInstance().getHashedPassword(newClearTextPassword);
			
			PasswordHistory pwdHist = PasswordHistory.newInstance();			
			pwdHist.setHashedPassword(newHashedPassword);		
			user.addToPreviousPasswords(pwdHist);			
			
			user.commit();
			pwdHist.commit();
			
		} catch (CryptoException e) {
			throw new ValidationException(UserMessages.INVALID_USERNAMEPASSWORD, e);
		}
	}

	public void resetPassword(User user) throws BaseException {
		List<User> users = new ArrayList<User>(1);
		users.add(user);
		resetPassword(users);
	}

	/**
	 * Every user is checked for an email address first, so a missing one aborts the call before
	 * any token is written. Each user's token is the hash of a fresh 12-character password. Tokens
	 * are committed before any mail is queued, so each link points at a stored value.
	 */
	public void resetPassword(Collection<User> users) throws BaseException {
		validateEmailAddresses(users);
		PersistenceSession ps = PersistenceSession.currentSession();
		for (User user : users) {
			String resetPassword = PasswordManager.getInstance().createPassword(12);
			String hashedResetPassword = PasswordManager.getInstance().getHashedPassword(resetPassword);
			user.setHashedResetPassword(hashedResetPassword);
			ps.saveOrUpdate(user);
		}
		ps.commit();
		for (User user : users) {
			Mail mail = createPasswordResetMail(user);
			MailService.getInstance().send(mail);
		}
		MailService.getInstance().wakeup();
	}
	
	/**
	 * Activate a user.  When sendMail is set, creates a one time token, marks the account as pending
	 * activation and mails an activation link; otherwise activates the account directly.
	 * 
	 * @param user the user to activate
	 * @param sendMail whether to send an activation email or not
	 */
	public void activate(User user, boolean sendMail) throws BaseException {
		List<User> users = new ArrayList<User>(1);
		users.add(user);
		activate(users, sendMail);
	}
	
	/**
	 * Activate users.  When sendMail is set, creates a one time token for each user, marks the accounts
	 * as pending activation and mails activation links; otherwise activates the accounts directly.
	 * 
	 * @param users the users to activate
	 * @param sendMail whether to send an activation email or not
	 */
	public void activate(List<User> users, boolean sendMail) throws BaseException {
		// With sendMail, the token is the encrypted form of a fresh 12-character password rather
		// than a hash as in resetPassword, and the status becomes PENDING_ACTIVATION. Without
		// sendMail, the token is cleared and the account becomes ACTIVE at once. Only the mail
		// path checks email addresses.
		if (sendMail) {
			validateEmailAddresses(users);
		}
		for (User user : users) {
			if (sendMail) {
				String resetPassword = PasswordManager.getInstance().createPassword(12);
				String hashedResetPassword = WebRootPassMgr.getInstance().encryptPassword(resetPassword);
				user.setHashedResetPassword(hashedResetPassword);
				user.setAccountStatus(AccountStatus.PENDING_ACTIVATION);
			} else {				
				user.setHashedResetPassword(null);
				user.setAccountStatus(AccountStatus.ACTIVE);
			}
			PersistenceSession.currentSession().saveOrUpdate(user);
		}		
		PersistenceSession.currentSession().commit();
		if (sendMail) {
			for (User user : users) {
				Mail mail = createActivationMail(user);
				MailService.getInstance().send(mail);
			}
			MailService.getInstance().wakeup();
		}
	}

	/**
	 * Checks that all users have an email address
	 */
	private static void validateEmailAddresses(Collection<User> users) throws BaseException {
		// Collects the usernames that have no address, comma-separated. For example, u1 and u2
		// give "u1, u2", and a single error is thrown naming all of them.
		StringBuffer usersWithoutEmailAddresses = new StringBuffer();
		for (User user : users) {
			if (user.getEmailAddress() == null) {
				if (usersWithoutEmailAddresses.length() > 0) {
					usersWithoutEmailAddresses.append(", ");
				}
				usersWithoutEmailAddresses.append(user.getUsername());
			}
		}
		if (usersWithoutEmailAddresses.length() > 0) {
			throw new BaseException(UserMessages.EMAIL_ADDRESSES_ARE_MISSING.args(usersWithoutEmailAddresses));
		}
	}

	/**
	 * Create the password reset mail to a user
	 * 
	 * @param user the user to reset the password to
	 */
	private Mail createPasswordResetMail(User user) {
		// The user's locale, or the JVM default when it is null, selects the translation of the
		// subject and bodies.
		Locale locale = user.getLocale();
		if (locale == null) {
			locale = Locale.getDefault();
		}
		// The link is the servlet URL with "reset" appended directly, followed by the user id and
		// the URL-encoded token. For id 42 the tail is "reset?user=42&token=" plus the encoded
		// token.
		StringBuffer resetURL = new StringBuffer();
		String servletURL = WebAppContext.currentWebAppContext().getServletURL().toExternalForm();
		resetURL.append(servletURL);
		resetURL.append("reset");
		resetURL.append("?");
		resetURL.append(PARAM_USER);
		resetURL.append("=");
		resetURL.append(user.getId());
		resetURL.append("&");
		resetURL.append(PARAM_TOKEN);
		resetURL.append("=");
		resetURL.append(StringUtil.toURLParameter(user.getHashedResetPassword()));
		// Title and sender come from this instance or the static defaults, and getTitle or getFrom
		// throws when both sources are missing.
		Mail mail = new Mail(getFrom(), UserMessages.PASSWORD_RESET_SUBJECT.args(getTitle()).translate(locale));
		mail.setReplyTo(getReplyTo());
		mail.addTo(user.getEmailAddress());
		String htmlBody = UserMessages.PASSWORD_RESET_HTML_BODY.args(getTitle(), user.getUsername(), _appURL, resetURL).
				translate(locale);
		String plainTextBody = UserMessages.PASSWORD_RESET_PLAIN_TEXT_BODY.args(getTitle(), user.getUsername(), _appURL,
				resetURL).translate(locale);
		mail.setBody(htmlBody, plainTextBody);
		return mail;
	}

	/**
	 * Builds the same layout as the reset mail, but the path is "activate" and the activation
	 * message texts are used.
	 */
	public Mail createActivationMail(User user) {
		Locale locale = user.getLocale();
		if (locale == null) {
			locale = Locale.getDefault();
		}
		StringBuffer activationURL = new StringBuffer();
		String servletURL = WebAppContext.currentWebAppContext().getServletURL().toExternalForm();
		activationURL.append(servletURL);
		activationURL.append("activate");
		activationURL.append("?");
		activationURL.append(PARAM_USER);
		activationURL.append("=");
		activationURL.append(user.getId());
		activationURL.append("&");
		activationURL.append(PARAM_TOKEN);
		activationURL.append("=");
		activationURL.append(StringUtil.toURLParameter(user.getHashedResetPassword()));
		Mail mail = new Mail(getFrom(), UserMessages.ACTIVATION_EMAIL_SUBJECT.args(getTitle()).translate(locale));
		mail.setReplyTo(getReplyTo());
		mail.addTo(user.getEmailAddress());
		String htmlBody = UserMessages.ACTIVATION_EMAIL_HTML_BODY.
				args(getTitle(), user.getUsername(), _appURL, activationURL).translate(locale);
		String plainTextBody = UserMessages.ACTIVATION_EMAIL_PLAIN_TEXT_BODY.
				args(getTitle(), user.getUsername(), _appURL, activationURL).translate(locale);
		mail.setBody(htmlBody, plainTextBody);
		return mail;
	}

	/**
	 * Authenticate a reset password. Checks to see if the hashed reset password matches and finds the
	 * corresponding user.
	 * 
	 * @param parameters the parameters from a URL
	 */
	public static com.ibm.saas.core.User authenticateResetPassword(Map<String, String> parameters) throws AuthenticationException {
		// Each failure (a missing parameter, an unknown id or a token mismatch) raises the same
		// error, so callers cannot tell the cases apart. The token from the link is compared as-is
		// with the stored value.
		String userId = parameters.get(PARAM_USER);
		String hashedResetPassword = parameters.get(PARAM_TOKEN);
		if (userId == null || hashedResetPassword == null) {
			throw new AuthenticationException(AppMessages.INVALID_USERNAME_PASSWORD);
		}
		User user = null;
		try {
			user = User.findByKey(userId);
		} catch (NoSuchObjectException e) {
			throw new AuthenticationException(AppMessages.INVALID_USERNAME_PASSWORD);
		}
		if (!ObjectUtil.equals(user.getHashedResetPassword(), hashedResetPassword)) {
			throw new AuthenticationException(AppMessages.INVALID_USERNAME_PASSWORD);
		}
		return user;
	}

	/**
	 * The instance title takes precedence over the default. When neither is set, building a mail
	 * throws.
	 */
	private String getTitle() {
		if (_title == null && s_defaultTitle == null) {
			throw new BaseRuntimeException("No product title specified!");
		}
		if (_title == null) {
			return s_defaultTitle;
		} else {
			return _title;
		}
	}

	private String getFrom() {
		if (_from == null && s_defaultFrom == null) {
			throw new BaseRuntimeException("No \"from\" email address specified!");
		}
		if (_from == null) {
			return s_defaultFrom;
		} else {
			return _from;
		}
	}

	/**
	 * Unlike the title and sender, a missing reply-to is allowed, and null is passed on to the
	 * mail.
	 */
	private String getReplyTo() {
		if (_replyTo == null && s_defaultReplyTo == null) {
			// It is OK for this one to be null
			return null;
		}
		if (_replyTo == null) {
			return s_defaultReplyTo;
		} else {
			return _replyTo;
		}
	}

}
