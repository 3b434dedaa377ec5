/*
 * Immutable, serializable target address for a check, given either a web URL or a file URI.
 */
package com.priverix.monitor.rackermon.checks.api;

import java.io.Serializable;

public class Server implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String hostname;

	public Server(String hostname) {
		this.hostname = hostname;
	}

	public String getHostname() {
		return hostname;
	}
}
