package com.quatadex.app.start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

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
        for (String line : Files.readAllLines(Paths.get(System.getProperty("actions")), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty()) continue;
            System.out.println("> " + line.trim());
            System.out.print(driver.run(line));
        }
    }
}
