/*
 * Tests each OkgoUtils request helper against a local JDK HttpServer that replies with a numbered
 * echo of the request it received. Each reply holds the request line, then the headers sorted by
 * name, a blank line and the raw body. Every reply is numbered, and because the hit counter spans
 * one whole test, the tests can tell a fresh reply from a cached replay and can check the order of
 * requests. Replies records each callback in arrival order, and await(n) blocks until the nth one
 * has arrived.
 */
package com.dorlaria.driver;

import com.dorlaria.driver.utils.OkgoUtils;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Each OkgoUtils helper against a server that echoes the request it got, numbered. */
public class OkgoUtilsTest extends AppTestBase {
    /**
     * Created and started before each test on a free port, and stopped after it; url points at
     * this server.
     */
    private HttpServer echo;
    private String url;

    @Before
    public void startEcho() throws Exception {
        // The counter is created anew for each test, so the first request of every test is echoed
        // as #1.
        AtomicInteger hits = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back when url is built; a backlog
        // of 0 selects the system default.
        echo = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        echo.createContext("/", ex -> {
            // The first line is "#n METHOD URI", for example "#1 GET /echo?a=1%202" for the first
            // GET in getAndPostCarryHeadersParamsAndForm.
            StringBuilder sb = new StringBuilder("#" + hits.incrementAndGet() + " " + ex.getRequestMethod() + " "
                    + ex.getRequestURI() + "\n");
            // The JDK Headers class stores names with only their first letter in upper case, which
            // is why the tests look for "Content-type". Sorting keeps the header lines in a stable
            // order, and a header's multiple values are joined with commas.
            new TreeMap<>(ex.getRequestHeaders()).forEach((k, v) -> sb.append(k).append(": ").append(String.join(",", v)).append('\n'));
            byte[] head = sb.append('\n').toString().getBytes(StandardCharsets.UTF_8);
            byte[] body = ex.getRequestBody().readAllBytes();
            // The content length is set to exactly the head plus the body, so the reply is sent
            // with a fixed length.
            ex.sendResponseHeaders(200, head.length + body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(head);
                out.write(body);
            }
        });
        echo.start();
        // The single context is bound to "/", so "/echo/report.bin" and "/echo/plain.bin" are
        // echoed by the same handler.
        url = "http://127.0.0.1:" + echo.getAddress().getPort() + "/echo";
    }

    @After
    public void stopEcho() {
        echo.stop(0);
    }

    /** Collects every reply, marking the cached ones with "cache:". */
    private static class Replies extends StringCallback {
        /**
         * A synchronized list lets await poll its size while the callbacks append to it.
         */
        final List<String> got = Collections.synchronizedList(new ArrayList<>());

        @Override
        public void onSuccess(Response<String> r) {
            // A cached reply is the earlier body with "cache:" in front, so it can be compared
            // with that body using equals.
            got.add((r.isFromCache() ? "cache:" : "") + r.body());
        }

        @Override
        public void onError(Response<String> r) {
            // Errors are recorded as well, so a failed request still counts towards await's n and
            // shows up in the assertion message.
            got.add("error:" + r.getException());
        }

        /**
         * n is 1-based: await(3) waits until at least three replies have arrived and then returns
         * got.get(2).
         */
        String await(int n) {
            waitUntil(() -> got.size() >= n);
            return got.get(n - 1);
        }
    }

    private static HttpHeaders headers() {
        HttpHeaders h = new HttpHeaders();
        h.put("Token", "t-1");
        return h;
    }

    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new TreeMap<>();
        // Takes the arguments as key, value pairs. The TreeMap orders them by key, so
        // map("driverId", "1001", "name", "张三") is posted as driverId first and then name.
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void getAndPostCarryHeadersParamsAndForm() {
        HttpParams params = new HttpParams();
        // The space is sent as %20, both in the GET query and in the form body posted at the end
        // of this test.
        params.put("a", "1 2");
        Replies r = new Replies();
        OkgoUtils.getRequest(url, this, headers(), params, r);
        String get = r.await(1);
        assertTrue(get, get.contains(" GET /echo?a=1%202\n") && get.contains("Token: t-1\n"));
        // The overload without headers is checked only for its query; r collects replies across
        // all four calls, so it is the second reply.
        OkgoUtils.getRequest(url, this, params, r);
        assertTrue(r.await(2).contains(" GET /echo?a=1%202\n"));

        OkgoUtils.postRequest(url, this, headers(), map("driverId", "1001", "name", "张三"), r);
        String post = r.await(3);
        assertTrue(post, post.contains(" POST /echo\n") && post.contains("Token: t-1\n")
                && post.contains("Content-type: application/x-www-form-urlencoded")
                && post.endsWith("\n\ndriverId=1001&name=%E5%BC%A0%E4%B8%89"));
        OkgoUtils.postRequest(url, this, params, r);
        assertTrue(r.await(4).endsWith("\n\na=1%202"));
    }

    @Test
    public void cachedRepliesComeFirstUntilTheCacheIsCleared() {
        Replies get = new Replies(), post = new Replies();
        // The first call with the key "okgo-test-get" has nothing stored under it, so the reply
        // comes from the server as #1.
        OkgoUtils.getRequestWithCache(url, this, "okgo-test-get", headers(), map("p", "1"), get);
        String first = get.await(1);
        assertTrue(first.startsWith("#1 GET /echo?p=1\n"));
        // A second call with the same key produces two callbacks: first the stored reply marked
        // "cache:", then a fresh reply from the server (#2).
        OkgoUtils.getRequestWithCache(url, this, "okgo-test-get", headers(), map("p", "1"), get);
        assertEquals("cache:" + first, get.await(2));
        assertTrue(get.await(3).startsWith("#2 GET"));

        OkgoUtils.postRequestWithCache(url, this, "okgo-test-post", headers(), map("p", "2"), post);
        String posted = post.await(1);
        // The hit counter is shared by GET and POST, so the first post is echoed as #3 and its
        // replay from the server as #4.
        assertTrue(posted.startsWith("#3 POST") && posted.endsWith("p=2"));
        OkgoUtils.postRequestWithCache(url, this, "okgo-test-post", headers(), map("p", "2"), post);
        assertEquals("cache:" + posted, post.await(2));
        assertTrue(post.await(3).startsWith("#4 POST"));

        // After the cache is cleared, the fourth reply of each callback is a fresh server reply
        // (#5 and #6) instead of a "cache:" replay.
        assertTrue(new OkgoUtils().clearOkgoCahce());
        OkgoUtils.getRequestWithCache(url, this, "okgo-test-get", headers(), map("p", "1"), get);
        assertTrue(get.await(4).startsWith("#5 GET"));
        OkgoUtils.postRequestWithCache(url, this, "okgo-test-post", headers(), map("p", "2"), post);
        assertTrue(post.await(4).startsWith("#6 POST"));
    }

    @Test
    public void jsonStringAndBytesBodies() {
        Replies r = new Replies();
        // upJson is given no headers, and the map is sent as a JSON object body.
        OkgoUtils.upJson(url, map("k", "v"), r);
        String json = r.await(1);
        assertTrue(json, json.contains("Content-type: application/json") && json.endsWith("\n\n{\"k\":\"v\"}"));
        OkgoUtils.upString(url, this, headers(), "纯文本", r);
        String text = r.await(2);
        assertTrue(text, text.contains("Content-type: text/plain") && text.contains("Token: t-1") && text.endsWith("\n\n纯文本"));
        OkgoUtils.upBytes(url, this, headers(), "raw".getBytes(StandardCharsets.US_ASCII), r);
        String bytes = r.await(3);
        assertTrue(bytes, bytes.contains("Content-type: application/octet-stream") && bytes.endsWith("\n\nraw"));
    }

    @Test
    public void filesUploadedAndDownloadSavedToAFile() throws Exception {
        File dir = Files.createTempDirectory("okgo").toFile();
        File a = new File(dir, "a.txt"), b = new File(dir, "b.txt");
        Files.write(a.toPath(), "AAA".getBytes(StandardCharsets.UTF_8));
        Files.write(b.toPath(), "BBB".getBytes(StandardCharsets.UTF_8));
        Replies r = new Replies();
        // Here the params arrive in the query (id=7), and the file is sent as the raw body with a
        // text/plain type.
        OkgoUtils.upFile(url, this, headers(), map("id", "7"), a, r);
        String one = r.await(1);
        assertTrue(one, one.contains(" POST /echo?id=7\n") && one.contains("Content-type: text/plain") && one.endsWith("\n\nAAA"));
        // Sent as multipart: one part named "id", then one part per file under the field name
        // "files", each carrying its file name.
        OkgoUtils.upListFile(url, this, headers(), map("id", "8"), "files", Arrays.asList(a, b), r);
        String many = r.await(2);
        assertTrue(many, many.contains("Content-type: multipart/form-data")
                && many.contains("name=\"id\"") && many.contains("\r\n\r\n8\r\n")
                && many.contains("name=\"files\"; filename=\"a.txt\"") && many.contains("\r\n\r\nAAA\r\n")
                && many.contains("name=\"files\"; filename=\"b.txt\"") && many.contains("\r\n\r\nBBB\r\n"));

        List<Object> done = Collections.synchronizedList(new ArrayList<>());
        // Progress fractions and the saved File go into one list, and the test waits until a File
        // appears in it.
        FileCallback saver = new FileCallback() {
            @Override
            public void onSuccess(Response<File> response) {
                done.add(response.body());
            }

            @Override
            public void downloadProgress(Progress progress) {
                done.add(progress.fraction);
            }
        };
        // The saved file is named after the URL's last path segment; its content starts with "#3"
        // because the two uploads were echoed as #1 and #2.
        OkgoUtils.downLoad(url + "/report.bin", this, headers(), map("v", "3"), saver);
        waitUntil(() -> done.stream().anyMatch(o -> o instanceof File));
        File saved = (File) done.stream().filter(o -> o instanceof File).findFirst().get();
        assertEquals("report.bin", saved.getName());
        String content = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8);
        assertTrue(content, content.startsWith("#3 GET /echo/report.bin?v=3\n") && content.contains("Token: t-1\n"));
        // A progress fraction of exactly 1f must have been reported before or alongside the
        // finished file.
        assertTrue(done.contains(1f));
        // Cleared so that the next wait can only match the second download's file.
        done.clear();
        // The overload without headers or params sends no query string, and the request is echoed
        // as #4.
        OkgoUtils.downLoad(url + "/plain.bin", saver);
        waitUntil(() -> done.stream().anyMatch(o -> o instanceof File));
        File plain = (File) done.stream().filter(o -> o instanceof File).findFirst().get();
        assertEquals("plain.bin", plain.getName());
        assertTrue(new String(Files.readAllBytes(plain.toPath()), StandardCharsets.UTF_8).startsWith("#4 GET /echo/plain.bin\n"));
    }
}
