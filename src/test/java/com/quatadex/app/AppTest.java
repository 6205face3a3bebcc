package com.quatadex.app;

import backend.BackendServer;

import com.quatadex.app.start.Driver;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The tests' common ground: one backend stand-in for the run, fresh state for each test. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public abstract class AppTest {
    protected static BackendServer server;
    protected Driver driver;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = BackendServer.start(null);
            System.setProperty("quatadex.api", server.baseUrl());
        }
    }

    @Before
    public void freshState() throws Exception {
        server.reset();
        driver = new Driver();
    }
}
