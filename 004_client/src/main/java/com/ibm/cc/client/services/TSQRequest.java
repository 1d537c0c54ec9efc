package com.ibm.cc.client.services;

/**
 * One request to the TSQ programs, kept for display: the service (W, R, D or B), the queue with
 * its messages and the outcome.
 */
public class TSQRequest {
	/**
	 * serviceType is the char 0 and tsq and status are null until their setters run.
	 */
	char serviceType;
	TSQ tsq = null;
	String status = null;


	/************************************************
	 * Getter and Setter methods
	 ************************************************/

	public char getServiceType() {
		return serviceType;
	}
	public void setServiceType(char serviceType) {
		this.serviceType = serviceType;
	}
	public TSQ getTsq() {
		return tsq;
	}
	public void setTsq(TSQ tsq) {
		this.tsq = tsq;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
