/*
 * Tests OAOServerCheck against a stub portal page. Each case copies the stub with one text
 * replacement into a temporary file under target, points the check at that file's URI, and
 * compares the status or the raw text.
 */
package com.priverix.monitor.rackermon.checks.impl;

import static org.junit.Assert.assertEquals;

import com.priverix.monitor.rackermon.checks.api.Server;
import com.priverix.monitor.rackermon.checks.api.ServerCheckResult;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;

public class OAOServerCheckTest {

	private ServerCheckResult check(String from, String to) throws Exception {
		String html = new String(Files.readAllBytes(Paths.get("stubs/portal.html"))).replace(from, to);
		// createTempFile fails if the target directory does not exist.
		Path page = Files.createTempFile(Paths.get("target"), "portal", ".html");
		Files.write(page, html.getBytes());
		OAOServerCheck check = new OAOServerCheck();
		check.setServer(new Server(page.toUri().toString()));
		return check.performCheck();
	}

	@Test
	public void passesOnThePortalPage() throws Exception {
		// Identical search and replacement text leaves the stub unchanged.
		ServerCheckResult result = check("", "");
		assertEquals(0, result.getStatus());
		assertEquals("OK", result.getRawResult());
	}

	@Test
	public void failsOnOtherPages() throws Exception {
		// Changing the title and changing the password field's type must each give their own
		// message.
		assertEquals("Wrong page title! Other", check("Sportlink - KNVB Official Portal", "Other").getRawResult());
		assertEquals("Unexpected page content", check("'password'", "'text'").getRawResult());
		OAOServerCheck check = new OAOServerCheck();
		// With no page to read, the check must report failure status 2.
		check.setServer(new Server(""));
		assertEquals(2, check.performCheck().getStatus());
	}
}
