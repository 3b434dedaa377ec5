/*
 * Base class for checks bound to one Server. updateStatus lets subclasses soften early failures
 * using a count of consecutive failures that persists between runs.
 */
package com.priverix.monitor.rackermon.checks.api;

import java.io.Serializable;
import java.util.Date;

public abstract class AbstractServerCheck implements Serializable {

	private static final long serialVersionUID = 1L;

	protected Server server;

	protected Date lastRun;

	/**
	 * Number of consecutive non-zero results, reset by the next zero status.
	 */
	private int failedCount;

	public void setServer(Server server) {
		this.server = server;
	}

	public abstract ServerCheckResult performCheck();

	public abstract int getMinimumFailedCheckCount();

	public abstract int runIntervalInSeconds();

	public abstract String getName();

	/** A failure is a warning (1) until getMinimumFailedCheckCount() runs in a row failed. */
	protected ServerCheckResult updateStatus(ServerCheckResult result) {
		if(result.getStatus() == 0) {
			failedCount = 0;
		} else if(++failedCount < getMinimumFailedCheckCount()) {
			result.setStatus(1);
		}
		return result;
	}
}
