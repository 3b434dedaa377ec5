/*
 * Mutable outcome of one check run: a status (0 is success, 1 a warning, other values failure) and
 * raw text.
 */
package com.priverix.monitor.rackermon.checks.api;

public class ServerCheckResult {

	private final AbstractServerCheck check;

	private int status;

	private String rawResult;

	public ServerCheckResult(AbstractServerCheck check) {
		this.check = check;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getRawResult() {
		return rawResult;
	}

	public void setRawResult(String rawResult) {
		this.rawResult = rawResult;
	}

	@Override
	public String toString() {
		// rawResult prints as null when it was never set.
		return check.getName()+": "+status+" "+rawResult;
	}
}
