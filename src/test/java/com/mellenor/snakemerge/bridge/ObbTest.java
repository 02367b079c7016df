/*
 * Checks that the main OBB, a zip file, is unpacked into a given folder, both through command 46
 * and through loadObbRes. deliverObb writes a small zip at the path JSBridgeHandler reports. It
 * holds a directory entry, a nested file and a top-level file, so unpacking must create folders
 * and keep each entry's path.
 */
package com.mellenor.snakemerge.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import testing.GameTest;

public class ObbTest extends GameTest {
    private File deliverObb() throws IOException {
        File obb = new File(JSBridgeHandler.getObbFilepath());
        // The parent folder may not exist yet in the test's files area, so it is created before
        // writing.
        obb.getParentFile().mkdirs();
        try (OutputStream out = Files.newOutputStream(obb.toPath()); ZipOutputStream zip = new ZipOutputStream(out)) {
            // A directory entry with no data comes first, so the unzip meets a folder entry as
            // well as files.
            zip.putNextEntry(new ZipEntry("res/"));
            zip.putNextEntry(new ZipEntry("res/levels/one.txt"));
            zip.write("level one".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("top.txt"));
            zip.write("top".getBytes(StandardCharsets.UTF_8));
        }
        return obb;
    }

    private String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void unzipsTheMainObbIntoTheUserPath() throws IOException {
        File user = new File(app.getFilesDir(), "user");
        String command = "{\"command_key\":46,\"userPath\":\"" + user + "\"}";
        // Before the OBB exists the command answers 0. Once it exists it answers 1 and unpacks
        // into userPath.
        assertEquals("none yet", "0", send(command));

        File obb = deliverObb();
        assertEquals("main.94.com.mellenor.snakemerge.obb", obb.getName());
        assertEquals("1", send(command));

        assertEquals("level one", read(new File(user, "res/levels/one.txt")));
        assertEquals("top", read(new File(user, "top.txt")));
        // The OBB is deleted after it is unpacked.
        assertFalse("the OBB is used up", obb.exists());
    }

    @Test
    public void loadObbResUnzipsOrThrows() throws IOException {
        File path = new File(app.getFilesDir(), "res-path");
        JsonObject message = new JsonObject();
        message.addProperty("path", path.getPath());
        // With no OBB, loadObbRes throws IOException. fail() catches the case where it returns
        // normally instead.
        try {
            JSBridgeHandler.loadObbRes(message);
            fail("no OBB to unzip");
        } catch (IOException expected) {
        }

        deliverObb();
        JSBridgeHandler.loadObbRes(message);
        assertEquals("level one", read(new File(path, "res/levels/one.txt")));
    }
}
