/*
 * Builds the JavaMail Session that the delivery service requests for each send. Additional
 * properties sit in one static Properties shared by all instances and apply to every later
 * createSession call. They are copied after the system properties, so they override any system
 * property of the same name.
 */
package com.ibm.saas.mail;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Sets up a JavaMail Session from the "mail." system properties and any additional properties set through
 * {@link #setProperty(String, String)}. If MailProperties.JNDI_NAME is defined then it uses JNDI to look up
 * the mail Session instead.
 */
public class DefaultMailSessionFactory 
	implements MailSessionFactory 
	{
	protected static Properties s_additionalProps=new Properties();

	protected DefaultMailSessionFactory() 
		{
		}

	public static void setProperty(String name,String value) 
		{
		s_additionalProps.put(name,value);
		}

	public Session createSession() throws MailException {
		Session session=null;
		// When a JNDI name is set, the lookup alone supplies the session, and the properties and
		// credentials below are not applied.
		if (MailProperties.JNDI_NAME!=null) 
			{
			try {
				InitialContext ctx = new InitialContext();
				session=(Session)ctx.lookup(MailProperties.JNDI_NAME);
				}
			catch (NamingException n) 
				{
				throw new MailException("An error occurred looking up the Java Mail Session using JNDI name \""+MailProperties.JNDI_NAME+"\".",n);
				}
			}
		else 
			{
			Properties props=new Properties();
			Properties sysProps=System.getProperties();

			for (Object key : sysProps.keySet())
				if (key.toString().startsWith("mail."))
					props.put(key.toString(),sysProps.getProperty(key.toString()));

			for (Object key : s_additionalProps.keySet())
				props.put(key.toString(),s_additionalProps.getProperty(key.toString()));
			
			try {
				// With a username set, the authenticator supplies USERNAME and PASSWORD whenever
				// the session asks for authentication. Without one, the session is created with no
				// authenticator.
				if (MailProperties.USERNAME!=null) 
					{
					session=Session.getInstance(props,
												new Authenticator() {
													protected PasswordAuthentication getPasswordAuthentication() {
														return new PasswordAuthentication(MailProperties.USERNAME, MailProperties.PASSWORD);
														}
													}
												);
					}
				else 
					{
					session=Session.getInstance(props);
					}
				}
			catch (Throwable t) 
				{
				// Any failure while creating the session is wrapped, and the message lists the
				// properties that were used.
				throw new MailException("An error occurred creating a Java Mail Session using the following properties: "+props,t);
				}
			}
		return session;
	}
}
