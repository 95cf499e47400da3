/*
 * Runs HttpDownloadJob against an in-process HTTP server that offers both a Hessian export of a
 * stub ICommonManager, which supplies the remote file list, and plain file bodies, then checks
 * which local files were replaced. The server address goes through the opus.server.host system
 * property, set for the run and cleared afterwards.
 */
package com.evratia.client.core.sync;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evratia.server.common.basic.ICommonManager;
import com.evratia.server.common.model.RemoteFile;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.remoting.caucho.SimpleHessianServiceExporter;

class HttpDownloadJobTest {

    private static RemoteFile remote(String name, long timestamp) {
        RemoteFile rf = new RemoteFile();
        rf.setFileName(name);
        rf.setTimestamp(timestamp);
        return rf;
    }

    @Test
    void theServersListFromTheClientContextFetchesMissingAndNewerFilesOnly(@TempDir Path local) throws Exception {
        Files.writeString(local.resolve("old.txt"), "old");
        // Local old.txt is older than its remote entry (1000000 against 1500000), so it must be
        // fetched; same.txt has the same time on both sides and must stay.
        local.resolve("old.txt").toFile().setLastModified(1000000L);
        Files.writeString(local.resolve("same.txt"), "local");
        local.resolve("same.txt").toFile().setLastModified(2000000L);

        ICommonManager server = new ICommonManager() {
            public List getRemoteFileList(String path) {
                List<RemoteFile> files = new ArrayList<>();
                // Only the path with a trailing slash gets files, so the job, given /srv/general,
                // has to add the slash before asking; otherwise nothing is listed or fetched.
                if ("/srv/general/".equals(path)) {
                    files.add(remote("old.txt", 1500000L));
                    files.add(remote("same.txt", 2000000L));
                    files.add(remote("new.txt", 3000000L));
                }
                return files;
            }

            public void InsertCommobBatchList(String method, ArrayList list, HashMap hashMap) {
            }
        };
        SimpleHessianServiceExporter exporter = new SimpleHessianServiceExporter();
        exporter.setService(server);
        exporter.setServiceInterface(ICommonManager.class);
        // Builds the Hessian skeleton; the exporter cannot serve requests before this.
        exporter.afterPropertiesSet();

        // Port 0 lets the system pick a free port, read back through getAddress.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/commonManagerService", exporter);
        http.createContext("/file_sync/general/", exchange -> {
            // The body names the requested path, so each downloaded file shows which URL it came
            // from.
            byte[] body = ("served " + exchange.getRequestURI().getPath()).getBytes();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
        System.setProperty("opus.server.host", "127.0.0.1:" + http.getAddress().getPort());
        try {
            String url = "http://" + System.getProperty("opus.server.host") + "/file_sync/general";
            // start must finish its downloads before returning, as the server stops right after.
            new HttpDownloadJob(url, local.toString(), "/srv/general", "", null).start();
        } finally {
            http.stop(0);
            System.clearProperty("opus.server.host");
        }

        assertEquals("served /file_sync/general/old.txt", Files.readString(local.resolve("old.txt")));
        assertEquals("local", Files.readString(local.resolve("same.txt")));
        assertEquals("served /file_sync/general/new.txt", Files.readString(local.resolve("new.txt")));
        // Exactly three entries, so nothing else may be left in the folder.
        assertEquals(3, new File(local.toString()).list().length);
    }
}
