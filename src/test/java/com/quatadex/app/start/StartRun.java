/*
 * Runs under Robolectric with a 411 by 891 dp xxhdpi screen and native graphics. It launches the
 * app through Driver and prints its output for "screen", then feeds Driver one action per line.
 * The actions come from the file named by the actions system property, or from standard input when
 * that property is unset, empty or "-". Blank lines are skipped, and each other line is echoed
 * after "> " before its output is printed.
 */
package com.quatadex.app.start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Runs the app from its launcher activity and carries out the start's actions, one per line. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {
    @Test
    public void run() throws Exception {
        Driver driver = new Driver().launch();
        System.out.print(driver.run("screen"));
        String file = System.getProperty("actions", "-");
        BufferedReader in = new BufferedReader(file.isEmpty() || "-".equals(file)
                ? new InputStreamReader(System.in, StandardCharsets.UTF_8)
                : Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty()) continue;
            System.out.println("> " + line.trim());
            // The untrimmed line goes to the driver, so any surrounding spaces reach it even
            // though the echo above shows the line trimmed.
            System.out.print(driver.run(line));
            System.out.flush();
        }
    }
}
