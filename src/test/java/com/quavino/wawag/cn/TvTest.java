/*
 * Base for the screen tests on a landscape TV configuration. Each test gets a new TvHost with the
 * fixed box id and the default data file. Its server is stopped after the test, even after a
 * failure.
 */
package com.quavino.wawag.cn;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import server.ApiServer;

/** A test on a landscape TV screen, in a host made afresh for each test. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-television-mdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class TvTest {

	protected TvHost host;

	@Before
	public void startHost() throws Exception {
		host = new TvHost("tv-box-0001", ApiServer.DATA);
	}

	@After
	public void closeHost() {
		host.close();
	}
}
