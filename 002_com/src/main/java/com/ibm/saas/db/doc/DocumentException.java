package com.ibm.saas.db.doc;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.db.DocumentExceptionMessages;

import java.util.ArrayList;
import java.util.List;

/**
 * Thrown when a NoSQL error occurs.
 */
public class DocumentException extends BaseRuntimeException {
	/**
	 * Defines types of errors.
	 */
	public enum ErrorType {
		/**
		 * A bad field name was provided.
		 */
		BAD_FIELD_NAME,
		/**
		 * A bad field value was provided.
		 */
		BAD_VALUE,
		/**
		 * A duplicate key was provided.
		 */
		DUPLICATE_KEY,
		/**
		 * A general error occurred.
		 */
		GENERAL,
		/**
		 * A key or index field name was too long.
		 */
		KEY_TOO_LONG,
		/**
		 * A required object was not found.
		 */
		NOT_FOUND,
		/**
		 * An argument type mismatch occurred, e.g. using a string value in a numeric column / field, providing an out-of-range numeric value, or a number or string that exceeds the max length.
		 */
		TYPE_MISMATCH,
		/**
		 * A validation error occurred.
		 */
		VALIDATION_ERROR,
	};
	
	private ErrorType _errorType = ErrorType.GENERAL;
	private List<WriteResult> _results;

	/**
	 * Creates a DocumentException with a message and general error type.
	 * @param message The error message.
	 */
	public DocumentException(Object message) {
		this(message, ErrorType.GENERAL);
	}

	/**
	 * Creates a DocumentException with a message and error type.
	 * @param message The error message.
	 * @param errorType The error type.
	 */
	public DocumentException(Object message, ErrorType errorType) {
		super(message);
		_errorType = errorType;
	}

	/**
	 * Creates a DocumentException with a result and general error type.
	 * @param result The result.
	 */
	public DocumentException(WriteResult result) {
		this(result, ErrorType.GENERAL);
	}

	/**
	 * Creates a DocumentException with a result and error type.
	 * @param result The WriteResult.
	 * @param errorType The error type.
	 */
	public DocumentException(WriteResult result, ErrorType errorType) {
		// The message is taken from the single result's error, and the result is kept as the only
		// entry for getResult.
		super(result.getError());
		_results = new ArrayList<WriteResult>();
		_results.add(result);
		_errorType = errorType;
	}

	/**
	 * Creates a DocumentException with a message and list of write results of the batch write operation that failed.
	 * @param message The message.
	 * @param results The list of WriteResults.
	 */
	public DocumentException(Object message, List<WriteResult> results) {
		this(message, results, ErrorType.GENERAL);
	}

	/**
	 * Creates a DocumentException with a message and list of write results of the batch write operation that failed.
	 * @param message The message.
	 * @param results The list of WriteResults.
	 * @param errorType The error type.
	 */
	public DocumentException(Object message, List<WriteResult> results, ErrorType errorType) {
		super(message);
		// The list is stored as given, not copied, so later changes by the caller show through
		// getResults.
		_results = results;
		_errorType = errorType;
	}

	/**
	 * Creates a DocumentException with a list of write results of the batch write operation that failed.
	 * @param results The list of WriteResults.
	 */
	public DocumentException(List<WriteResult> results) {
		this(results, ErrorType.GENERAL);
	}

	/**
	 * Requires at least one result. With one result, its error is the message. With more, the
	 * first two errors are shown along with a count of the rest; for example, 5 results show two
	 * errors and "3" more.
	 */
	private static String getMessage(List<WriteResult> results) {
		if (results.size() == 1) {
			return results.get(0).getError();
		} else {
			return DocumentExceptionMessages.SHOWING_FIRST_TWO_ERRORS.args(results.get(0).getError(), results.get(1).getError(), results.size() - 2).translate();
		}
	}
	
	/**
	 * Creates a DocumentException with a list of write results of the batch write operation that failed.
	 * @param results The list of WriteResults.
	 * @param errorType The error type.
	 */
	public DocumentException(List<WriteResult> results, ErrorType errorType) {
		super(getMessage(results));
		_results = results;
		_errorType = errorType;
	}

	/**
	 * Creates a DocumentException with a cause and general error type.
	 * @param cause The cause.
	 */
	public DocumentException(Throwable cause) {
		this(cause, ErrorType.GENERAL);
	}

	/**
	 * Creates a DocumentException with a cause and error type.
	 * @param cause The cause.
	 * @param errorType The error type.
	 */
	public DocumentException(Throwable cause, ErrorType errorType) {
		super(cause);
		_errorType = errorType;
	}

	/**
	 * Creates a DocumentException with a cause and result and general error type.
	 * @param cause The cause.
	 * @param result The result.
	 */
	public DocumentException(Throwable cause, WriteResult result) {
		this(cause, result, ErrorType.GENERAL);
	}

	/**
	 * Creates a DocumentException with a cause, result, and error type.
	 * @param cause The cause.
	 * @param result The result.
	 * @param errorType The error type.
	 */
	public DocumentException(Throwable cause, WriteResult result, ErrorType errorType) {
		super(cause);
		// The cause supplies the message, and the result is still kept for getResult and
		// getResults.
		_results = new ArrayList<WriteResult>();
		_results.add(result);
		_errorType = errorType;
	}

	/**
	 * Creates a DocumentException with a message, cause, and general error type.
	 * @param message The message.
	 * @param cause The cause.
	 */
	public DocumentException(Object message, Throwable cause) {
		this(message, cause, ErrorType.GENERAL);
	}

	/**
	 * Creates a DocumentException with a message, cause, and error type.
	 * @param message The message.
	 * @param cause The cause.
	 * @param errorType The error type.
	 */
	public DocumentException(Object message, Throwable cause, ErrorType errorType) {
		super(message, cause);
		_errorType = errorType;
	}

	/**
	 * Creates a DocumentException with a message, cause, and general error type.
	 * @param message The message.
	 * @param cause The cause.
	 * @param results The list of WriteResults.
	 */
	public DocumentException(Object message, Throwable cause, List<WriteResult> results) {
		this(message, cause, results, ErrorType.GENERAL);
	}

	/**
	 * Creates a DocumentException with a message, cause, and error type.
	 * @param message The message.
	 * @param cause The cause.
	 * @param results The list of WriteResults.
	 * @param errorType The error type.
	 */
	public DocumentException(Object message, Throwable cause, List<WriteResult> results, ErrorType errorType) {
		super(message, cause);
		_results = results;
		_errorType = errorType;
	}

	/**
	 * Gets the error type, if any.
	 * @return The error type.
	 */
	public ErrorType getErrorType() {
		return _errorType;
	}
	
	/**
	 * Gets the result, if any, .i.e. the first result.
	 * @return The result.
	 */
	public WriteResult getResult() {
		// Null when no results were given or the list is empty. Otherwise the first result, which
		// is the first entry of a batch.
		if (_results != null && _results.size() > 0) {
			return _results.get(0);
		} else {
			return null;
		}
	}
	
	/**
	 * Gets the list of results, if any, including the list from a failed batch write operation.
	 * @return The results.
	 */
	public List<WriteResult> getResults() {
		if (_results == null) {
			// Never returns null. When no results were given, it returns a new empty list, so
			// changes to it are not kept in the exception.
			return new ArrayList<WriteResult>(0);
		} else {
			return _results;
		}
	}
}
