/*
 * JUnit rule that, before each test, copies the catalogue into a fresh temporary folder. It then
 * starts ReplacementServer on the port from Settings.SERVER, with that copy and an empty storage
 * folder. After the test it stops the server and deletes the folder.
 */
package com.elroza.carapp;

import com.elroza.carapp.app.Settings;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import stubs.server.ReplacementServer;

/** Starts the replacement server where the app's settings point, on a copy of its catalogue. */
public class TestServer extends ExternalResource {

    public final TemporaryFolder dir = new TemporaryFolder();
    public ReplacementServer server;
    public File catalogue;

    @Override
    protected void before() throws Throwable {
        dir.create();
        catalogue = dir.newFile("catalogue.json");
        // Tests may edit the copy freely without touching the checked-in file.
        Files.copy(new File("stubs/server/catalogue.json").toPath(), catalogue.toPath(), StandardCopyOption.REPLACE_EXISTING);
        server = ReplacementServer.start(URI.create(Settings.SERVER).getPort(), catalogue, dir.newFolder("storage"));
    }

    @Override
    protected void after() {
        server.stop();
        dir.delete();
    }
}
