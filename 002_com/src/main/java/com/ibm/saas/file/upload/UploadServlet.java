package com.ibm.saas.file.upload;

import com.ibm.saas.core.Context;
import com.ibm.saas.core.CoreMessages;
import com.ibm.saas.core.Tenant;
import com.ibm.saas.core.User;
import com.ibm.saas.core.auth.AuthenticationManager;
import com.ibm.saas.core.auth.AuthenticationProvider;
import com.ibm.saas.core.exception.AuthenticationException;
import com.ibm.saas.core.exception.AuthorizationException;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.InvalidRequestException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.http.ContentSecurityPolicy;
import com.ibm.saas.core.http.ContentType;
import com.ibm.saas.core.http.HttpHeader;
import com.ibm.saas.core.http.HttpHeaderValue;
import com.ibm.saas.core.http.HttpResponse;
import com.ibm.saas.core.json.JSONObject;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.file.FileException;
import com.ibm.saas.file.FileMessages;
import com.ibm.saas.file.FileProperties;
import com.ibm.saas.file.FileService;
import com.ibm.saas.file.FileServiceManager;
import com.ibm.saas.file.FileUtil;
import com.ibm.saas.file.IFile;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.text.Format;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileItemFactory;
import org.apache.commons.fileupload.FileUploadBase;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.ProgressListener;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.FileCleanerCleanup;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.io.FileCleaningTracker;
import org.apache.commons.io.FilenameUtils;

/**
 * <p>
 * A Java servlet for uploading documents to a (common) upload directory.
 * </p>
 * <p>
 * The {@link FileProperties#UPLOAD_TIME_TO_LIVE} property establishes a maximum age for temporary files
 * and the reaper task that periodically cleans up expired files.
 * </p>
 * <p>
 * Documents are uploaded using the "multipart/form-data" encoding-style.
 * URL query parameters and other form fields are ignored.  
 * </p>
 * <p>
 * Example:
 * </p>
 * <pre>
 * <form id="uploadForm" name="uploadForm" method="post" enctype="multipart/form-data" target="fileTarget" action="https://upload.example/saas/upload">
 * 	<input id="file" name="file" type="file"/>
 * </form>
 * </pre>
 * <p>
 * Response:
 * </p>
 * <p>
 * <pre>
 * {"foo.txt":"/2012/09/04/e81b81d6-e6f7-481a-8683-45db4ea26c2b/foo.txt"}
 * </pre>
 */
public class UploadServlet extends HttpServlet
{
	private static final Logger s_log = LogManager.getLogger(UploadServlet.class);

	// 10KBytes
	private int _fileUploadDiskThreshold = 10240;
	
	// 2GBytes
	private long _fileUploadMaxFileSize = 2147483648L;
	
	// 2GBytes
	private long _fileUploadMaxSize = 2147483648L;

	private FileService _fileSvc;
	
	private boolean _requiresAuthentication = true;
	private boolean _requiresAuthorization = false;
	private AuthenticationProvider _authenticationProvider;
	private ContentSecurityPolicy _contentSecurityPolicy = ContentSecurityPolicy.getDefaultPolicy();
	
	/**
	 * Constructor.
	 */
	public UploadServlet()
	{
		this(FileProperties.UPLOAD_TIME_TO_LIVE);
	}
	
	/**
	 * Constructor.
	 * 
	 * @param timeToLive - the time in milliseconds to live for temporary uploads.
	 */
	protected UploadServlet(long timeToLive)
	{
		// A value of zero or less disables reaping. The reaper is created in the constructor,
		// before the servlet is initialised, so getUploadRoot must not rely on servlet config
		// here.
		if(timeToLive > 0L) {
			new UploadReaper(getUploadRoot(),timeToLive);	// periodically reap old uploads.
		}
	}
	
	/**
	 * Sets whether or not the servlet requires (user) authentication.
	 * 
	 * @param requiresAuthentication - <code>true</code> or <code>false</code>.
	 */
	protected void setRequiresAuthentication(boolean requiresAuthentication)
	{
		_requiresAuthentication = requiresAuthentication;
	}

	/**
	 * Returns whether or not the servlet requires (user) authentication.
	 * 
	 * @return See description.  The default value is <code>true</code>.
	 */
	protected boolean requiresAuthentication()
	{
		return _requiresAuthentication;
	}

	/**
	 * Sets whether or not the servlet requires (user) authorization.
	 * 
	 * @param requiresAuthorization - <code>true</code> or <code>false</code>.
	 */
	protected void setRequiresAuthorization(boolean requiresAuthorization)
	{
		_requiresAuthorization = requiresAuthorization;
	}

	/**
	 * Returns whether or not the servlet requires (user) authorization.
	 * 
	 * @return See description.  The default value is <code>false</code>.
	 */
	protected boolean requiresAuthorization()
	{
		return _requiresAuthorization;
	}

	/**
	 * Sets the authentication provider to use instead of an installed {@link AuthenticationManager}.
	 * 
	 * @param provider - the authentication provider.
	 */
	public void setAuthenticationProvider(AuthenticationProvider provider)
	{
		_authenticationProvider = provider;
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		// Rejected before setup runs, so a non-multipart request never authenticates and never
		// sets a Context. tearDown is not called on this path either.
		if(!ServletFileUpload.isMultipartContent(request)) {
			response.sendError(HttpServletResponse.SC_BAD_REQUEST,FileMessages.REQUEST_NOT_MULTI_PART.translate());
			return;
		}
		
		try {
			setup(request,response);
			processFileUpload(request,response);
		}
		catch(AuthenticationException e) {
			sendError(response,HttpServletResponse.SC_UNAUTHORIZED,e);
		}
		catch(AuthorizationException e) {
			sendError(response,HttpServletResponse.SC_FORBIDDEN,e);
		}
		catch(FileException e) {
			sendError(response,HttpServletResponse.SC_BAD_REQUEST,e);
		}
		catch(InvalidRequestException e) {
			sendError(response,HttpServletResponse.SC_BAD_REQUEST,e);
		}
		catch(ValidationException e) {
			sendError(response,HttpServletResponse.SC_BAD_REQUEST,e);
		}
		catch(FileUploadBase.SizeLimitExceededException e) {
			sendError(response,HttpServletResponse.SC_REQUEST_ENTITY_TOO_LARGE,e);
		}
		catch(Throwable t) {
			s_log.error(t);
			sendError(response,HttpServletResponse.SC_INTERNAL_SERVER_ERROR,CoreMessages.SYSTEM_ERROR);
		}
		finally {
			tearDown();
		}
	}
	
	/**
	 * Setup the entity (tenant) and user context.
	 * 
	 * @param request  - the http servlet request.
	 * @param response - the http servlet response.
	 * 
	 * @throws AuthenticationException - on authentication error.
	 * @throws AuthorizationException  - on authorization error.
	 */
	protected void setup(HttpServletRequest request, HttpServletResponse response) throws AuthenticationException, AuthorizationException
	{
		Tenant tenant = null;
		User user = null;
		
		if(requiresAuthentication()) {
			user = authenticate(request);
			// The tenant comes from getTenant only when authentication is on. Otherwise the
			// Context holds a null tenant and a null user.
			tenant = getTenant(user,request);
		}
		
		Context ctx = new Context(tenant,user);
		Context.setCurrentContext(ctx);
		
		// Authorization runs after the Context is installed, so overrides can read the current
		// context. Turning authorization on without overriding authorize ends in a 500 error.
		if(requiresAuthorization()) {
			authorize(tenant,user,request);
		}
	}
	
	/**
	 * Authenticates the (logged on) user.
	 * 
	 * @param request - the http servlet request.
	 * 
	 * @return See description.
	 */
	protected User authenticate(HttpServletRequest request) throws AuthenticationException
	{
		if(_authenticationProvider != null) {
			return _authenticationProvider.authenticate(request);
		}
		else {
			return AuthenticationManager.getInstance().authenticate(request);
		}
	}
	
	/**
	 * Authorizes the (logged on) user's access to the resource.
	 * The default implementation throws an {@link UnsupportedOperationException};
	 * subclasses requiring authorization must override it.
	 * 
	 * @param tenant  - the tenant (if applicable).
	 * @param user    - the user.
	 * @param request - the http servlet request.
	 */
	protected void authorize(Tenant tenant, User user, HttpServletRequest request) throws AuthorizationException
	{
		throw new UnsupportedOperationException("Subclasses must override to provide implementation-specific authorization logic!");
	}

	/**
	 * Obtains the tenant of the currently authenticated user.
	 * By default, this method returns the user's tenant.
	 * 
	 * @param user    - the (current logged in) user.
	 * @param request - the http servlet request.
	 * 
	 * @return See description.
	 */
	protected Tenant getTenant(User user, HttpServletRequest request)
	{
		return user.getTenant();
	}

	/**
	 * Process the posted files.
	 * 
	 * @param request  - the servlet request.
	 * @param response - the servlet response.
	 */
	protected void processFileUpload(HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		// 1.) Populate a list of posted files...
		List<IFile> files = new ArrayList<IFile>();
		
		try {
			ProgressListener listener = null;
			// No listener is passed, so progress is never reported.
			List<?> items = parseMultipartRequest(request,_fileUploadMaxFileSize,_fileUploadMaxSize,listener);
			// An empty list of items is reported as exceeding the total limit. The number shown is
			// the byte limit divided by 1024.
			if(items.isEmpty()) {
				s_log.info("Empty file list from file processing");
				String maxMb = Context.currentContext().getIntegerFormat().format(_fileUploadMaxSize / 1024L);
				throw new FileException(FileMessages.FILE_TOO_BIG.args(maxMb));
			}
			
			for(Object item : items) {
				// Every item, form fields included, is rejected if its string form changes when
				// HTML-escaped. This guards against markup in names before they are echoed back as
				// JSON keys.
				if(StringUtil.escapeForHTML(item.toString()).equals(item.toString())==false) {
					throw new FileException(FileMessages.FILE_WRONG_NAME);
				}
				
				FileItem fileItem = (FileItem)item;
				// Form fields are dropped here, so only file parts are persisted and returned.
				if(!fileItem.isFormField()) {
					files.add(new ApacheCommonsFile(fileItem));
				}
			}			
		}
		catch(FileUploadBase.IOFileUploadException e) {
			// I/O errors while reading the upload end the request.
			throw e;
		}
		catch(FileUploadBase.SizeLimitExceededException e) {
			// The number shown is the file-size limit in bytes divided by 1024. The original
			// exception is rethrown, so doPost maps it to a 413 status.
			String maxMb = Context.currentContext().getIntegerFormat().format(_fileUploadMaxFileSize / 1024L);
			ValidationException e2 = new ValidationException(FileMessages.FILE_TOO_BIG.args(maxMb),e);
			e2.setErrorCode(HttpServletResponse.SC_REQUEST_ENTITY_TOO_LARGE);
			throw e;
		}
	
		// 2.) Process the files...
		JSONObject responseContent = processFiles(request,files);

		// 3.) Send response...
		sendResponse(response,HttpServletResponse.SC_CREATED,responseContent);
	}
	
	/**
	 * Processes the posted files.  By default, this method iterates
	 * through, persists, each posted file firing a callback 
	 * to the {@link #processFile} method.  Subclasses can 
	 * override the {@link #processFile} method and implement any
	 * post-processing logic as necessary.
	 * 
	 * @param request - the servlet request.
	 * @param files   - the posted files.
	 * 
	 * @return The processing result.
	 */
	protected JSONObject processFiles(HttpServletRequest request, List<IFile> files) throws Exception
	{
		JSONObject response = new JSONObject();
		
		for(IFile file : files) {
			Object uploadDetails = processFile(request,file);
			// The response is keyed by the client-supplied name, so two files with the same name
			// keep only the last entry.
			response.setValue(file.getName(),uploadDetails);
		}
		
		return response;
	}
	
	/**
	 * Processes a single file.  The default implementation writes the file
	 * to the upload directory and returns the path of the written file.
	 * This operation is called from with the context of the {@link #processFiles} method.
	 * 
	 * @param request - the servlet request.
	 * @param file    - the posted file.
	 */
	protected Object processFile(HttpServletRequest request, IFile file) throws Exception
	{
		// 1.) Obtain the upload dir...
		IFile uploadDir = getUploadDir(request,file);
		// Only the base name is used, so a client path cannot reach outside the per-upload
		// directory.
		IFile target = uploadDir.create(getTargetName(file));
		
		// 2.) Reflectively obtain target write method...
		Method method = null;
		
		try {
			// A write(InputStream,long) method is used when the target class has one, so it can be
			// given the size in advance. Otherwise the generic write(InputStream) is used.
			method = target.getClass().getMethod("write",InputStream.class,long.class);
			method.invoke(target,file.getInputStream(),file.getSize());
		}
		catch(NoSuchMethodException e) {
			// Invoke super-method instead...
			method = target.getClass().getMethod("write",InputStream.class);
			method.invoke(target,file.getInputStream());
		}
		
		return target.getPath();
	}
	
	private static String getTargetName(IFile file) throws FileException
	{
		String name = file.getName();
		// FilenameUtils.getName drops any directory prefix written with either Unix or Windows
		// separators. Example: "C:\\x\\..\\foo.txt" becomes "foo.txt".
		String baseName = (name == null) ? null : FilenameUtils.getName(name);
		
		// Blank names, ".", and ".." are rejected because none of them names a file inside the
		// upload directory.
		if(baseName == null || baseName.trim().length() == 0 || baseName.equals(".") || baseName.equals("..")) {
			throw new FileException("Invalid file name!");
		}
		
		return baseName;
	}
	
	/**
	 * Returns the upload root.
	 * 
	 * @return See description.
	 */
	protected IFile getUploadRoot()
	{
		// Resolves the upload file service on every call, which is why the constructor can use it
		// before any file service has been set.
		return getFileService().getFile("/");
	}

	/**
	 * Obtains the directory resource to write the specified file to.
	 * Subclasses can override this method to provide a custom implementation.
	 * 
	 * @param request - the servlet request.
	 * @param file    - the (posted) file.
	 * 
	 * @return See description.
	 */
	protected IFile getUploadDir(HttpServletRequest request, IFile file)
	{
		return getUploadDir(request);
	}
	
	/**
	 * Obtains the directory to write the uploaded file to.
	 * Subclasses can override this method to provide a custom implementation.
	 * 
	 * @param request - the servlet request.
	 * 
	 * @return See description.
	 */
	protected IFile getUploadDir(HttpServletRequest request)
	{
		Calendar cal = Calendar.getInstance();
		IFile root = getUploadRoot();
		
		// This yields a path like /2012/09/04/<uuid>/. Months and days are zero-padded so names
		// sort in date order.
		IFile yearDir = root.create("" + cal.get(Calendar.YEAR));
		
		IFile monthDir = null;
		// Calendar.MONTH counts from zero, so 1 is added. Example: September is 8 + 1 = 9, which
		// gives "09".
		int month = cal.get(Calendar.MONTH) + 1;
		if(month < 10) {
			monthDir = yearDir.create("0" + month);
		}
		else {
			monthDir = yearDir.create("" + month);
		}
		
		IFile dayDir = null;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		if(day < 10) {
			dayDir = monthDir.create("0" + day);
		}
		else {
			dayDir = monthDir.create("" + day);
		}
		
		// Each request gets a fresh random directory, so uploads with the same name from different
		// requests never collide.
		IFile dir = dayDir.create(UUID.randomUUID().toString());
		dir.mkdirs();
		
		return dir;
	}
	
	/**
	 * Returns the file service.
	 * 
	 * @return See description.
	 */
	protected FileService getFileService()
	{
		// Once a service has been set with setFileService, it replaces the manager's upload
		// service for this servlet.
		if(_fileSvc==null) {
			return FileServiceManager.getInstance().getUpload();
		}
		else {
			return _fileSvc;
		}
	}

	/**
	 * Sets the file service.
	 * 
	 * @param fileSvc - the file service implementation to use.
	 */
	protected void setFileService(FileService fileSvc)
	{
		_fileSvc = fileSvc;
	}

	/**
	 * Parses a multi-part request returning a list of file items.
	 * The returned list may contain non-file items.
	 * 
	 * @param request     - the http servlet request.
	 * @param fileSizeMax - the maximum size in bytes of the uploaded file.
	 * @param sizeMax     - the maximum size in bytes of the posted request.
	 * @param listener    - the progress listener.
	 * 
	 * @return See description.  
	 * 
	 * @throws Exception     - any exception.
	 */
	protected final List<FileItem> parseMultipartRequest(HttpServletRequest request, long fileSizeMax, long sizeMax, ProgressListener listener) throws Exception
	{
		ServletFileUpload upload = new ServletFileUpload(createFileItemFactory());
		// Part headers are decoded as UTF-8, so file names with non-ASCII characters are
		// preserved.
		upload.setHeaderEncoding("UTF-8");
		upload.setFileSizeMax(fileSizeMax);
		upload.setSizeMax(sizeMax);
		
		if(listener!=null) {
			upload.setProgressListener(listener);
		}

		try {
			return upload.parseRequest(request);
		}
		catch(FileUploadException e) {
			String msg = e.getMessage();
			// A truncated stream is treated as a likely size rejection. Matching on the message
			// text ties this check to the library's wording.
			if(msg!=null && msg.toLowerCase().indexOf("stream ended")!=-1) {
				String maxMb = Context.currentContext().getIntegerFormat().format(fileSizeMax / 1024L);
				throw new BaseException(FileMessages.FILE_TOO_BIG_MAYBE.args(maxMb));
			}
			else {
				throw e;
			}
		}
	}
	
	/**
	 * Send an error to the client.
	 * 
	 * @param response - the servlet response.
	 * @param status   - the http status code.
	 * @param error    - the error object (can be a Throwable or message).
	 */
	protected void sendError(HttpServletResponse response, int status, Object error)
	{
		JSONObject content = new JSONObject();
		content.setValue("status",status);
		
		if(error!=null) {
			if(error instanceof Throwable) {
				// Throwables are reduced to their localized message, so no stack details are sent
				// to the client.
				error = ((Throwable)error).getLocalizedMessage();
			}
			content.setValue("error",error);
		}
		
		sendResponse(response,status,content);
	}

	/**
	 * Sends the text contents to the client.
	 * 
	 * @param response - the servlet response.
	 * @param status   - the http status code.
	 * @param content  - the response content.
	 */
	protected void sendResponse(HttpServletResponse response, int status, JSONObject content)
	{
		String s = content.toCompactString();

		// Clearing the response first removes any headers or buffered output written before an
		// error, so only this JSON goes out.
		response.reset();
		setStandardHeaders(response);
		response.setStatus(status);
		// The length is the byte count of the encoded text, not its character count, so that
		// non-ASCII text is sized correctly under UTF-8.
		response.setContentLength(StringUtil.getBytes(s).length);
		response.setCharacterEncoding("UTF-8");
		response.setContentType(ContentType.JSON.getType());
		
		PrintWriter pw = null;
		
		try {
			pw = response.getWriter();
		}
		catch(IOException e) {
			throw new BaseRuntimeException(e);
		}
		
		pw.write(s);
		pw.flush();
	}
	
	/**
	 * Creates a file item factory instance.  Neither the maximum request size
	 * or maximum file size is configured on the factory instance.  Limits are
	 * enforced in the {@link #parseMultipartRequest} method calls.<br/>
	 * <br/>
	 * The {@link #getFileUploadDiskThreshold()} value is used as the disk threshold.<br/>
	 * <br/>
	 * See {@link #getTemporaryFileUploadDirectory()}.
	 * 
	 * @return See description.
	 */
	protected final FileItemFactory createFileItemFactory()
	{
		// The tracker removes temporary files once their items are garbage-collected. This relies
		// on FileCleanerCleanup being registered as a listener in the web application.
		FileCleaningTracker fileCleaningTracker = FileCleanerCleanup.getFileCleaningTracker(getServletContext());
		// Parts larger than the threshold go to the temporary directory, while smaller parts stay
		// in memory.
		DiskFileItemFactory factory = new DiskFileItemFactory(getFileUploadDiskThreshold(),getTemporaryFileUploadDirectory());
		factory.setFileCleaningTracker(fileCleaningTracker);
		
		return factory;
	}

	/**
	 * Sets the standard headers on the response.
	 * 
	 * @param response - the servlet response.
	 */
	protected void setStandardHeaders(HttpServletResponse response)
	{
		// 1.) Set the standard response headers...
		Collection<HttpHeaderValue> headers = HttpResponse.getStandardHttpResponseHeaderValues();
		for(HttpHeaderValue header : headers) {
			response.setHeader(header.getName(),header.getValue());
		}

		// 2.) Set the content security policy...
		response.setHeader(HttpHeader.CONTENT_SECURITY_POLICY.getName(),_contentSecurityPolicy.toString());
	}

	/**
	 * Defines the content security policy for the upload endpoint.
	 * 
	 * @param contentSecurityPolicy - the content security policy to enforce.
	 */
	protected void setContentSecurityPolicy(ContentSecurityPolicy contentSecurityPolicy)
	{
		_contentSecurityPolicy = contentSecurityPolicy;
	}
	
	/**
	 * Returns the temporary upload directory used for writing uploaded files.
	 * The default implementation creates a "saas-uploads" directory within the
	 * temporary directory.  The directory is marked for deletion when the
	 * JVM exits.  
	 * 
	 * @return See description.
	 */
	protected File getTemporaryFileUploadDirectory()
	{
		File temp = new File(FileUtil.getTemporaryDirectory(getServletContext()),"saas-uploads");
		
		if(!temp.exists()) {
			temp.mkdirs();
		}
		
		// The directory can only be removed when the JVM exits if it is empty by then.
		temp.deleteOnExit();
		return temp;
	}

	/**
	 * Sets the threshold value (in bytes) after which files are written to
	 * the {@link #getTemporaryFileUploadDirectory()} directory.
	 * 
	 * @param fileUploadDiskThreshold - the file upload disk threshold (in bytes).
	 */
	protected void setFileUploadDiskThreshold(int fileUploadDiskThreshold)
	{
		_fileUploadDiskThreshold = fileUploadDiskThreshold;
	}

	/**
	 * Returns the threshold value (in bytes) after which files are written to
	 * the {@link #getTemporaryFileUploadDirectory()} directory.
	 * 
	 * @return See description.  The default value is 10KBytes.
	 */
	protected int getFileUploadDiskThreshold()
	{
		return _fileUploadDiskThreshold;
	}
	
	/**
	 * Sets the maximum file size that the servlet will allow.
	 * 
	 * @param fileUploadMaxFileSize - the maximum file size.
	 */
	protected void setFileUploadMaxFileSize(long fileUploadMaxFileSize)
	{
		// Values above Integer.MAX_VALUE are rejected, so a setter can never restore the 2 GB
		// default.
		if(fileUploadMaxFileSize > Integer.MAX_VALUE) {
			Format format = NumberFormat.getIntegerInstance();
			throw new IllegalArgumentException("Maximum uploaded file size is currently limited to " + format.format(Integer.MAX_VALUE) + " bytes or less.");
		}
		
		_fileUploadMaxFileSize = fileUploadMaxFileSize;
	}

	/**
	 * Returns the maximum file size that the servlet will allow.
	 * 
	 * @return See description.  The default value is 2GBytes.
	 */
	public long getFileUploadMaxFileSize()
	{
		return _fileUploadMaxFileSize;
	}

	/**
	 * Sets the maximum size that the servlet will allow.
	 * 
	 * @param fileUploadMaxSize - the maximum size.
	 */
	protected void setFileUploadMaxSize(long fileUploadMaxSize)
	{
		// The same int-range limit applies to the total request size.
		if(fileUploadMaxSize > Integer.MAX_VALUE) {
			Format format = NumberFormat.getIntegerInstance();
			throw new IllegalArgumentException("Maximum upload size is currently limited to " + format.format(Integer.MAX_VALUE) + " bytes or less.");
		}
		
		_fileUploadMaxSize = fileUploadMaxSize;
	}

	/**
	 * Returns the maximum size that the servlet will allow.
	 * 
	 * @return See description.  The default value is 2GBytes.
	 */
	public long getFileUploadMaxSize()
	{
		return _fileUploadMaxSize;
	}

	/**
	 * Tears down the request.
	 * Called at the end of each request to clear the current context.
	 */
	protected void tearDown()
	{
		Context.clear();
	}
}
