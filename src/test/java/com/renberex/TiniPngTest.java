/*
 * Exercises TiniPng. One case counts the paths it lists under the test image folder for each flag
 * from 0 to 3. The other runs the stub compression server as a child process, points renberex.url
 * at it and checks the height of the image that startTiniPng writes.
 */
package com.renberex;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.Test;

public class TiniPngTest {
    @Test
    public void listsImagesByFlag() {
        TiniPng.setRootPath("src/test/resources/images");
        // Expected list size, indexed by flag value.
        int[] expected = {1, 1, 2, 0};
        for (int flag = 0; flag < 4; flag++) {
            List<String> list = new ArrayList<>();
            TiniPng.setFlag(flag);
            TiniPng.getPngPath(list);
            assertEquals(expected[flag], list.size());
        }
    }

    @Test
    public void compressesThroughService() throws Exception {
        Process server = new ProcessBuilder("java", "stubs/CompressionServer.java", "8731").start();
        try {
            // Blocks until the server prints, which happens only after it starts, so the request
            // is not sent too early.
            server.getInputStream().read();
            System.setProperty("renberex.url", "http://localhost:8731");
            TiniPng.setKey("k");
            TiniPng.startTiniPng("src/test/resources/images/b.jpg", "target/b.jpg");
            assertEquals(30, ImageIO.read(new File("target/b.jpg")).getHeight());
        } finally {
            server.destroy();
        }
    }
}
