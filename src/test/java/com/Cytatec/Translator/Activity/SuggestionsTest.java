/*
 * Runs a small HTTP server on a free loopback port that answers two paths with fixed JSON, then
 * points MainActivity's online suggestion code at it. A reply shaped like the /suggest one puts
 * the first suggestion for its first entry into the text box, both through a direct call and
 * through the GoogleTranslator AsyncTask. A reply of another shape, or a path the server does not
 * serve, leaves the text as set.
 */
package com.Cytatec.Translator.Activity;

import static org.junit.Assert.assertEquals;

import android.os.AsyncTask;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Online suggestions against a small suggestion service on loopback. */
public class SuggestionsTest extends JobTestBase {

    private HttpServer server;
    private String url;

    @Before
    public void startService() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        answer("/suggest", "[\"SUCCESS\",[[\"hello\",[\"hola\",\"ola\"]]]]");
        answer("/other", "[\"SUCCESS\"]");
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        textBox().setText("hello");
    }

    private void answer(String path, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length header is the byte count of the UTF-8 body, not its character count, so
            // the whole body is sent even with non-ASCII text.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    @After
    public void stopService() {
        server.stop(0);
    }

    @Test
    public void theFirstSuggestionReplacesTheText() {
        activity.goForOnlineSuggestions(url + "/suggest");
        assertEquals("hola", textBox().getText().toString());
    }

    @Test
    public void theAsyncTaskBringsTheSuggestionToTheBox() throws Exception {
        AsyncTask<String, String, String> task = activity.new GoogleTranslator().execute(url + "/suggest");
        // get waits for the background download; the idle then runs the result step that the task
        // posts to the main thread, which fills the box.
        task.get();
        idle();
        assertEquals("hola", textBox().getText().toString());
    }

    @Test
    public void anAnswerOfAnotherShapeOrAFailedDownloadLeavesTheText() {
        activity.goForOnlineSuggestions(url + "/other");
        assertEquals("hello", textBox().getText().toString());
        activity.goForOnlineSuggestions(url + "/missing");
        assertEquals("hello", textBox().getText().toString());
    }
}
