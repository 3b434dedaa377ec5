/*
 * Checks a web page by loading the server's hostname with a JavaScript-enabled HtmlUnit client and
 * reporting status 2 with a reason at the first failing step. Steps run in order: HTTP status,
 * exact page title, then, after background scripts settle, a search of the page XML for a password
 * input. Only when all pass is the raw result "OK", and every outcome goes through updateStatus.
 */
package com.priverix.monitor.rackermon.checks.impl;

import com.priverix.monitor.rackermon.checks.api.AbstractServerCheck;
import com.priverix.monitor.rackermon.checks.api.ServerCheckResult;
import com.gargoylesoftware.htmlunit.BrowserVersion;
import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.HtmlPage;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OAOServerCheck extends AbstractServerCheck {

	private static final long serialVersionUID = 4871774992586350422L;

	private static final Logger logger = LoggerFactory.getLogger(OAOServerCheck.class);

	private transient WebClient webClient = new WebClient(BrowserVersion.FIREFOX_38);

	private transient String loginField;


	public OAOServerCheck() {
		super();
		webClient.getOptions().setJavaScriptEnabled(true);
		webClient.getOptions().setTimeout(20000);
		// Matched as an exact substring of the page XML, so attribute order, the class list and
		// the empty value must all match character for character.
		loginField = "<input type=\"password\" class=\"v-textfield v-textfield-tipi-property-direction-in tipi-property-direction-in v-textfield-tipi-property-type-password tipi-property-type-password\" value=\"\"/>";
	}

	@Override
	public ServerCheckResult performCheck() {
		lastRun = new Date();
		String host = server.getHostname();
		ServerCheckResult s = new ServerCheckResult(this);
		try {
			logger.debug("Going to retrieve: {}",host);
			HtmlPage page = webClient.getPage(host);
			// Codes above 300 fail, while 300 itself and all 2xx codes go on to the title check.
			if(page.getWebResponse().getStatusCode()>300) {
				s.setStatus(2);
				s.setRawResult("Status code: "+page.getWebResponse().getStatusCode()+" "+page.getWebResponse().getStatusMessage());
				
			} else {
				if(!page.getTitleText().equals("Sportlink - KNVB Official Portal")) {
					s.setStatus(2);
					s.setRawResult("Wrong page title! "+page.getTitleText());
				} else {
					logger.debug("Going to wait for javascript...");
					// Waits up to 10000 ms so content added by scripts is present when asXml
					// serializes the page below.
					webClient.waitForBackgroundJavaScript(10000);
					String pageAsXml = page.asXml();
					if(pageAsXml.contains(loginField)) {
						s.setRawResult("OK");
					} else {
						s.setStatus(2);
						s.setRawResult("Unexpected page content");
					}
				}
			}
		} catch (Exception e) {
			// Any failure lands here, including HtmlUnit errors on the 20000 ms timeout; a null
			// message is appended as "null".
			s.setStatus(2);
			s.setRawResult("Exception on retrieving webcontent! "+e.getMessage());
		}
		logger.info("Returning OAO check result");
		return updateStatus(s);
	}

	@Override
	public int getMinimumFailedCheckCount() {
		return 1;
	}

	@Override
	public int runIntervalInSeconds() {
		return 120;
	}

	@Override
	public String getName() {
		return "Webpage";
	}
}
