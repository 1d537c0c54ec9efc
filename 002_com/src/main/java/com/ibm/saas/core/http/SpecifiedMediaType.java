package com.ibm.saas.core.http;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * Models a mime type that is specified by a string rather than the MediaType enum (although
 * the SpecifiedMediaType maps to a MediaType enum).
 * 
 * This allows us to use types in a descriptive way (such as +json or application
 * /fooBar) even if we can't explicitly parse them.
 */
public class SpecifiedMediaType {
	// Request parameter that overrides the request's content type.
	public static final String CONTENT_TYPE = "_contentType";

	// The actual string that was requested (e.g. application/jcr+xml or text/html;charset=ISO-8859-4)
	private String _actualTypeRequested;

	// The MediaType that was specified.
	private MediaType _mediaType;

	/**
	 * Parses with given actualType requested string.
	 * @param actualTypeRequested the string that represents the type requested.
	 */
	public SpecifiedMediaType(String actualTypeRequested) {
		_actualTypeRequested = actualTypeRequested;

		String actualTypeRequestedWithoutCharacterSet = _actualTypeRequested;
		// Parameters after ';' such as charset are dropped before matching but kept in
		// _actualTypeRequested.
		int index = actualTypeRequestedWithoutCharacterSet.indexOf(";");
		if (index != -1) {
			actualTypeRequestedWithoutCharacterSet = actualTypeRequestedWithoutCharacterSet.substring(0, index);
		}

		// The first matching enum constant wins, so declaration order in MediaType decides ties.
		for (MediaType mediaType : MediaType.values()) {
			if (mediaType.matches(actualTypeRequestedWithoutCharacterSet)) {
				_mediaType = mediaType;
				break;
			}
		}

		if (_mediaType == null) {
			// Structured suffixes map vendor types, e.g. application/jcr+xml becomes XML.
			if (actualTypeRequestedWithoutCharacterSet.endsWith("+html")) {
				_mediaType = MediaType.HTML;
			} else if (actualTypeRequestedWithoutCharacterSet.endsWith("+json")) {
				_mediaType = MediaType.JSON;
			} else if (actualTypeRequestedWithoutCharacterSet.endsWith("+xml")) {
				_mediaType = MediaType.XML;
			} else {
				_mediaType = MediaType.UNKNOWN;
			}
		}
	}

	/**
	 * Constructor that takes an specified media type.
	 * @param mediaType {@link MediaType}
	 */
	public SpecifiedMediaType(MediaType mediaType) {
		_mediaType = mediaType;
		_actualTypeRequested = mediaType.getType();
	}

	/**
	 * Gets the specified media type from the given request.
	 * @param request the {@link HttpServletRequest}
	 * @return {@link SpecifiedMediaType} the media type associated with the request.
	 */
	public static SpecifiedMediaType getContentType(HttpServletRequest request) {
		// The _contentType parameter overrides the request header.
		String contentType = request.getParameter(CONTENT_TYPE);
		if (contentType == null) {
			contentType = request.getContentType();
		}

		if (contentType == null) {
			return new SpecifiedMediaType(MediaType.UNKNOWN);
		}

		return new SpecifiedMediaType(contentType);
	}

	/**
	 * Determines the media types requested, taking the first non-empty source in this order:
	 * the parameter specified type, the suffix of the request URI (.json, .xml, .html),
	 * the Accept headers, and finally the default type.
	 * 
	 * @param request the {@link HttpServletRequest}
	 * @param parameterSpecifiedType the parameter specified type
	 * @param defaultType {@link MediaType}
	 * @return a list of SpecifiedMediaType instances requested in the given {@link HttpServletRequest}
	 */
	public static List<SpecifiedMediaType> parseRequestedMediaTypes(HttpServletRequest request, String parameterSpecifiedType, MediaType defaultType) {
		List<SpecifiedMediaType> mediaTypes = new ArrayList<SpecifiedMediaType>();

		// highest precedence is a parameter.
		if (parameterSpecifiedType != null) {
			mediaTypes.addAll(parseRequestedMediaTypes(parameterSpecifiedType));
		}

		// next we prefer an expression from the URL.
		if (mediaTypes.isEmpty()) {
			String uri = request.getRequestURI();

			// Only the text after the last dot is checked; a dot earlier in the path with no
			// recognised suffix adds nothing.
			int index = uri.lastIndexOf(".");
			if (index != -1) {
				String suffix = uri.substring(index);
				if (suffix.equalsIgnoreCase(".json")) {
					mediaTypes.add(new SpecifiedMediaType(MediaType.JSON));
				} else if (suffix.equalsIgnoreCase(".xml")) {
					mediaTypes.add(new SpecifiedMediaType(MediaType.XML));
				} else if (suffix.equalsIgnoreCase(".html")) {
					mediaTypes.add(new SpecifiedMediaType(MediaType.HTML));
				}
			}
		}

		// finally we can look at the ACCEPT header.
		if (mediaTypes.isEmpty()) {
			Enumeration<String> acceptHeaders = request.getHeaders(HttpHeader.ACCEPT.getName());
			if (acceptHeaders != null) {
				while (acceptHeaders.hasMoreElements()) {
					// Every Accept header and every comma-separated entry is kept in order; q
					// values are not used for ranking.
					mediaTypes.addAll(parseRequestedMediaTypes(acceptHeaders.nextElement()));
				}
			}
		}

		// set the default.
		if (mediaTypes.isEmpty() && (defaultType != null)) {
			// A null defaultType can leave the list empty, which containsRequestFor relies on.
			mediaTypes.add(new SpecifiedMediaType(defaultType));
		}

		return mediaTypes;
	}

	/**
	 * Parses a string representation of a content type and returns a list of SpecifiedMediaType.
	 *
	 * @param s comma-delimited list of requested media types (e.g. application/json, application/xml;q=0.9)
	 * @return a list of SpecifiedMediaType, in the order given.
	 */
	private static List<SpecifiedMediaType> parseRequestedMediaTypes(String s) {
		List<SpecifiedMediaType> mediaTypes = new ArrayList<SpecifiedMediaType>();
		if ((s != null) && (s.trim().length() > 0)) {
			// Parameters stay attached to each entry, e.g. "application/xml;q=0.9" keeps its q
			// value in the actual type.
			for (String mediaType : s.split(",")) {
				mediaType = mediaType.trim();
				if (mediaType.length() > 0) {
					mediaTypes.add(new SpecifiedMediaType(mediaType));
				}
			}
		}

		return mediaTypes;
	}

	/**
	 * Determines if the given HttpServletRequest contains a request for the given mediaType.
	 * @param request {@link HttpServletRequest}
	 * @param parameterSpecifiedType the specified type.
	 * @param mediaType the {@link MediaType} of the request.
	 * @return true if the given HttpServletRequest contains a request for that mediaType,
	 * else false.
	 */
	public static boolean containsRequestFor(HttpServletRequest request, String parameterSpecifiedType, MediaType mediaType) {
		for (SpecifiedMediaType requestedType : parseRequestedMediaTypes(request, parameterSpecifiedType, null)) {
			if ((requestedType.getMediaType() == mediaType) || (requestedType.getMediaType() == MediaType.ANYTHING)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Gets the actual type requested.
	 * @return string the actual type requested
	 */
	public String getActualTypeRequested() {
		return _actualTypeRequested;
	}

	/**
	 * Gets the media type.
	 * @return {@link MediaType} the media type.
	 */
	public MediaType getMediaType() {
		return _mediaType;
	}

	/**
	 * @return String the actual type requested.
	 */
	@Override
	public String toString() {
		return getActualTypeRequested();
	}
}
