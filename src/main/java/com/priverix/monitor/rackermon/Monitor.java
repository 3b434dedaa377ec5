/*
 * Starts one scheduled check for each command-line URL, each on its own single-thread scheduler,
 * and prints the URL followed by every result.
 */
package com.priverix.monitor.rackermon;

import com.priverix.monitor.rackermon.checks.api.AbstractServerCheck;
import com.priverix.monitor.rackermon.checks.api.Server;
import com.priverix.monitor.rackermon.checks.impl.OAOServerCheck;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** Runs the webpage check on each URL given until stopped. */
public class Monitor {

	public static void main(String[] args) {
		for(String url : args) {
			// Each URL gets its own check object, so failure counts are not shared between URLs.
			AbstractServerCheck check = new OAOServerCheck();
			check.setServer(new Server(url));
			// The first run is immediate. The non-daemon scheduler threads keep the JVM running
			// after main returns.
			Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(() -> System.out.println(url+" "+check.performCheck()), 0, check.runIntervalInSeconds(), TimeUnit.SECONDS);
		}
	}
}
