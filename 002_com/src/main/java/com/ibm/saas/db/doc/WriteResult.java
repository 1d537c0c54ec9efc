package com.ibm.saas.db.doc;

/**
 * The result of a write operation.
 */
public class WriteResult {

	private boolean _success;
	private String _errorCode;
	private String _error;
	private long _docsAffected;

	/**
	 * Only the two factory methods create instances, so a success always carries null error
	 * fields.
	 */
	private WriteResult(boolean success, long docsAffected, String errorCode, String error) {
		_success = success;
		_docsAffected = docsAffected;
		_errorCode = errorCode;
		_error = error;
	}

	/** Gets a value indicating whether the operation succeeded. */
	public boolean isSuccess() {
		return _success;
	}

	/** Gets a value indicating whether the operation failed. */
	public boolean isError() {
		return !isSuccess();
	}

	/** Gets the error code. Null for a successful result. */
	public String getErrorCode() {
		return _errorCode;
	}

	/** Gets the error message. Null for a successful result. */
	public String getError() {
		return _error;
	}

	/** Gets the number of documents affected by the operation. */
	public long getDocumentsAffected() {
		return _docsAffected;
	}

	/** Construct and return a failed <code>WriteResult</code> object. */
	public static WriteResult error(long documentsAffected, String errorCode, String error) {
		return new WriteResult(false, documentsAffected, errorCode, error);
	}

	/** Construct and return a successful <code>WriteResult</code> object. */
	public static WriteResult success(long documentsAffected) {
		return new WriteResult(true, documentsAffected, null, null);
	}
}
