/*
 * Stand-in for the installer host (a host program that is not rebuilt here), doing its part for
 * the pre-install checks: it reads every plug-in descriptor (plugin.xml) on the class path, loads
 * by class name the selection expressions each names under SELECTION_EXPRESSIONS, builds the agent
 * (running the prerequisite checks), the job on OFFERING and one profile from its arguments,
 * evaluates each check and prints its status.
 *
 * Arguments: install|update, then the ids of the offerings already installed, e.g.
 *   install com.ibm.websphere.wxtr.main
 */
package com.ibm.cic.host;

import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.cic.common.core.model.IOffering;
import com.ibm.cic.common.core.model.ISelectionExpression;
import com.ibm.cic.common.core.model.ISelectionExpression.EvaluationContext;
import com.ibm.cic.common.core.model.Identity;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class InstallerHost {

	/** The extension point under which a plug-in descriptor names its selection expressions. */
	public static final String SELECTION_EXPRESSIONS = "com.ibm.cic.agent.core.selectionExpressions";

	/** The offering the job installs or updates. */
	public static final String OFFERING = "com.ibm.websphere.wxtr.main";

	public static void main(String[] args) throws Exception {
		if (args.length == 0 || !(args[0].equals("install") || args[0].equals("update"))) {
			System.err.println("usage: InstallerHost install|update [installed offering id ...]");
			System.exit(2);
		}
		EvaluationContext context = context(args[0].equals("install"), Arrays.copyOfRange(args, 1, args.length));
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		for (String className : selectionExpressions(loader)) {
			ISelectionExpression check = (ISelectionExpression) Class.forName(className, true, loader)
					.getDeclaredConstructor().newInstance();
			IStatus status = check.evaluate(context);
			System.out.println(className.substring(className.lastIndexOf('.') + 1) + ": " + severity(status) + " "
					+ status.getCode() + " " + status.getMessage());
		}
	}

	/**
	 * The context the host hands to each check: it adapts to an agent that is checking
	 * prerequisites and knows one profile holding the installed offerings, and to a job that
	 * installs (or else updates) OFFERING.
	 */
	public static EvaluationContext context(boolean install, String... installedOfferings) {
		IOffering[] installed = new IOffering[installedOfferings.length];
		for (int i = 0; i < installed.length; i++) {
			installed[i] = new Offering(installedOfferings[i]);
		}
		return new Context(new Agent(true, new IProfile[] { new Profile(installed) }),
				new Job(new Offering(OFFERING), install));
	}

	/** The class names of the selection expressions that the plug-in descriptors name. */
	static List<String> selectionExpressions(ClassLoader loader) throws Exception {
		List<String> classNames = new ArrayList<>();
		for (URL descriptor : Collections.list(loader.getResources("plugin.xml"))) {
			try (InputStream in = descriptor.openStream()) {
				NodeList extensions = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
						.getElementsByTagName("extension");
				for (int i = 0; i < extensions.getLength(); i++) {
					Element extension = (Element) extensions.item(i);
					if (SELECTION_EXPRESSIONS.equals(extension.getAttribute("point"))) {
						NodeList expressions = extension.getElementsByTagName("selectionExpression");
						for (int j = 0; j < expressions.getLength(); j++) {
							classNames.add(((Element) expressions.item(j)).getAttribute("class"));
						}
					}
				}
			}
		}
		return classNames;
	}

	private static String severity(IStatus status) {
		switch (status.getSeverity()) {
		case IStatus.OK:
			return "OK";
		case IStatus.INFO:
			return "INFO";
		case IStatus.WARNING:
			return "WARNING";
		case IStatus.ERROR:
			return "ERROR";
		default:
			return "CANCEL";
		}
	}

	private record Offering(String id) implements IOffering {
		@Override
		public Identity getIdentity() {
			return new Identity(id);
		}

		/** The host knows offerings only by id, so the id is also the name. */
		@Override
		public String getName() {
			return id;
		}
	}

	private record Profile(IOffering[] getInstalledOfferings) implements IProfile {
	}

	private record Agent(boolean isCheckingPrerequisites, IProfile[] getAllProfiles) implements IAgent {
	}

	private record Job(IOffering getOffering, boolean isInstall) implements IAgentJob {
		@Override
		public boolean isUpdate() {
			return !isInstall;
		}
	}

	private record Context(IAgent agent, IAgentJob job) implements EvaluationContext, IAdaptable {
		@Override
		public <T> T getAdapter(Class<T> adapter) {
			return adapter == IAgent.class ? adapter.cast(agent) : adapter == IAgentJob.class ? adapter.cast(job) : null;
		}
	}
}
