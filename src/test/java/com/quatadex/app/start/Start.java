package com.quatadex.app.start;

import backend.BackendServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;


/**
 * The start: runs the backend stand-in on 127.0.0.1, points the app's API setting at it, and runs the
 * app under Robolectric, carrying out the actions read from -Dactions (a file, or - for standard input).
 */
public class Start {
    public static void main(String[] args) throws Exception {
        BackendServer server = BackendServer.start(System.out);
        System.setProperty("quatadex.api", server.baseUrl());
        System.out.println("[start] backend stand-in at " + server.baseUrl());
        Result result = new JUnitCore().run(StartRun.class);
        for (Failure f : result.getFailures()) System.out.println("[start] failed: " + f.getTrace());
        server.stop();
        // Exit status 0 only when every test passed, 1 otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
