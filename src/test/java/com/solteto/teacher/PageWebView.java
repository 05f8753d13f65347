package com.solteto.teacher;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.TopLevel;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;

/**
 * Robolectric's WebView runs no script. This shadow (set for every test in robolectric.properties)
 * opens the pages that the app loads from its assets or hands over as html, as a device would:
 * after the call, on the main looper, it runs the page's scripts in Rhino with the app's
 * {@code @JavascriptInterface} objects bound under their names, a small {@code document}
 * (getElementById, innerHTML) and {@code location.href} (sent to the WebViewClient), then
 * {@code onload} and the client's onPageFinished. The app's
 * {@code javascript:} URLs and evaluateJavascript run in that page; script errors are printed, as
 * a console would. A test reads {@link #text()} and clicks with {@link #click(String)}.
 */
@Implements(WebView.class)
public class PageWebView extends ShadowWebView {

    /**
     * Pages under this prefix are read from the app's assets; any other URL opens with no page.
     */
    private static final String ASSETS = "file:///android_asset/";

    @RealObject
    private WebView view;
    private final Map<String, Object> bridges = new LinkedHashMap<>();
    private Document page;
    private String pageUrl;
    private Scriptable scope;

    public static PageWebView of(WebView view) {
        return (PageWebView) Shadow.extract(view);
    }

    /** The text that the page shows, hidden elements left out. */
    public String text() {
        if (page == null) {
            return "";
        }
        // Works on a copy so the removal does not touch the live page.
        Element body = page.body().clone();
        // Only inline display:none is seen; an element hidden by a stylesheet still counts as
        // shown.
        body.select("[style~=display:\\s*none]").remove();
        return body.text();
    }

    /** Runs the main looper until the page shows this text. */
    public void awaitText(final String shown) throws Exception {
        AppTestSupport.await(shown, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text().contains(shown);
            }
        });
    }

    /** Clicks the element of the page with this id: runs its onclick. */
    public void click(String id) {
        // With no page open every click fails, and the message then shows empty text.
        Element element = page == null ? null : page.getElementById(id);
        if (element == null) {
            throw new AssertionError("no " + id + " on the page: " + text());
        }
        // An element without onclick runs an empty handler.
        execute(element.attr("onclick"), new El(element));
    }

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        // super records the load, so ShadowWebView's last-loaded URL stays correct.
        super.loadUrl(url, headers);
        if (url.startsWith("javascript:")) {
            // A javascript: URL runs in the current page and does not replace it.
            post(url.substring("javascript:".length()), null);
        } else {
            open(url, url.startsWith(ASSETS) ? asset(url.substring(ASSETS.length())) : null);
        }
    }

    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        // With no base URL a relative script src resolves to no asset and is skipped.
        open(baseUrl == null ? "about:blank" : baseUrl, data);
    }

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        post(script, callback);
    }

    @Implementation
    @Override
    protected void addJavascriptInterface(Object bridge, String name) {
        super.addJavascriptInterface(bridge, name);
        bridges.put(name, bridge);
    }

    @Implementation
    @Override
    protected void removeJavascriptInterface(String name) {
        super.removeJavascriptInterface(name);
        bridges.remove(name);
    }

    /** Opens the page after the call, as a device does; html null is a page out of reach here. */
    private void open(final String url, final String html) {
        // Posted, so the call returns before the page opens; a test must run the looper, as
        // await() does.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Set even when html is null, so a load out of reach clears the previous page.
                page = html == null ? null : Jsoup.parse(html);
                pageUrl = url;
                if (page == null) {
                    return;
                }
                WebViewClient client = getWebViewClient();
                if (client != null) {
                    client.onPageStarted(view, url, null);
                }
                if (view.getSettings().getJavaScriptEnabled()) {
                    // The scope is built in its own Context; each execute() enters a fresh one.
                    Context cx = enter();
                    try {
                        // Window as the global object, so an undefined name falls back to the
                        // element of that id.
                        scope = cx.initStandardObjects(new Window());
                        // window is the global itself, so window.x and x are the same property.
                        ScriptableObject.putProperty(scope, "window", scope);
                        ScriptableObject.putProperty(scope, "document", Context.javaToJS(new Doc(), scope));
                        ScriptableObject.putProperty(scope, "location", Context.javaToJS(new Location(), scope));
                        // Bridges are bound when a page opens; one added later is seen only by the
                        // next page.
                        for (Map.Entry<String, Object> bridge : bridges.entrySet()) {
                            ScriptableObject.putProperty(scope, bridge.getKey(), new Bridge(scope, bridge.getValue()));
                        }
                    } finally {
                        Context.exit();
                    }
                    for (Element script : page.select("script")) {
                        String src = script.attr("src");
                        // src resolves against the page's URL; a non-asset script (null) is
                        // skipped, while a missing asset fails with an AssertionError.
                        String code = src.isEmpty() ? script.data() : asset(URI.create(url).resolve(src));
                        if (code != null) {
                            execute(code, null);
                        }
                    }
                    // Only a function stored in onload by the page's scripts is called, before the
                    // body's onload attribute runs.
                    if (ScriptableObject.getProperty(scope, "onload") instanceof Function) {
                        execute("onload()", null);
                    }
                    execute(page.body().attr("onload"), null);
                }
                // Called even with JavaScript off, as a device still finishes the page.
                if (client != null) {
                    client.onPageFinished(view, url);
                }
            }
        });
    }

    private void post(final String script, final ValueCallback<String> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A script posted while no page is open, or with JavaScript off, is dropped and
                // its callback never called.
                if (page != null && view.getSettings().getJavaScriptEnabled()) {
                    Object result = execute(script, null);
                    if (callback != null) {
                        // The result goes through Context.toString, so a string comes back without
                        // JSON quotes and undefined as "undefined".
                        callback.onReceiveValue(result == null ? "null" : Context.toString(result));
                    }
                }
            }
        });
    }

    /** Runs a script in the page, or a handler with {@code this} the element. */
    private Object execute(String code, El self) {
        Context cx = enter();
        try {
            if (self == null) {
                return cx.evaluateString(scope, code, pageUrl, 1, null);
            }
            // Wrapped in a function so that this is the element and a return in the handler is
            // allowed.
            return cx.compileFunction(scope, "function () {" + code + "}", pageUrl, 1, null)
                    .call(cx, scope, (Scriptable) Context.javaToJS(self, scope), new Object[0]);
        } catch (RhinoException e) {
            System.err.println("page " + pageUrl + ": " + e.getMessage());
            return null;
        } finally {
            Context.exit();
        }
    }

    private static Context enter() {
        Context cx = Context.enter();
        cx.setLanguageVersion(Context.VERSION_ES6);
        // -1 runs Rhino in interpreted mode, with no classes generated.
        cx.setOptimizationLevel(-1);
        // Java Strings and numbers from bridges reach scripts as JS values, not wrapped Java
        // objects, so comparisons and string methods behave as on a device.
        cx.getWrapFactory().setJavaPrimitiveWrap(false);
        return cx;
    }

    /** A script of the app's assets; null for one from elsewhere, out of reach here. */
    private String asset(URI src) {
        // Any scheme but file, or a relative URI, gives no path and so no asset.
        String path = "file".equals(src.getScheme()) ? src.getPath() : "";
        return path.startsWith("/android_asset/") ? asset(path.substring("/android_asset/".length())) : null;
    }

    private String asset(String path) {
        try (InputStream in = view.getContext().getAssets().open(path)) {
            // "\\A" makes the whole stream one token; an empty asset makes next() throw and ends
            // in the same AssertionError.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            throw new AssertionError("the app has no asset " + path, e);
        }
    }

    /** A bridge object as a page sees it: its @JavascriptInterface methods alone. */
    private static class Bridge extends NativeJavaObject {
        Bridge(Scriptable scope, Object bridge) {
            super(scope, bridge, bridge.getClass());
        }

        @Override
        public boolean has(String name, Scriptable start) {
            // has() and get() filter alike, so "in" and property reads agree; methods without the
            // annotation, Object's included, stay hidden.
            return exposed(name) && super.has(name, start);
        }

        @Override
        public Object get(String name, Scriptable start) {
            return exposed(name) ? super.get(name, start) : NOT_FOUND;
        }

        private boolean exposed(String name) {
            // Method annotations are not inherited: an override without @JavascriptInterface hides
            // the name.
            for (Method method : javaObject.getClass().getMethods()) {
                if (method.getName().equals(name) && method.isAnnotationPresent(JavascriptInterface.class)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** The page's global scope: a name it leaves undefined names the element of that id, as a browser's window does. */
    private class Window extends TopLevel {
        @Override
        public Object get(String name, Scriptable start) {
            Object value = super.get(name, start);
            Element element = value == NOT_FOUND ? page.getElementById(name) : null;
            // A name the scope defines wins over an element with that id.
            return element == null ? value : Context.javaToJS(new El(element), this);
        }
    }

    /** The page's document, as much as the pages use. */
    public class Doc {
        public El getElementById(String id) {
            Element element = page.getElementById(id);
            return element == null ? null : new El(element);
        }
    }

    /** An element of the page. */
    public static class El {
        private final Element element;

        /**
         * Rhino maps getId, getInnerHTML and setInnerHTML to the properties id and innerHTML.
         */
        El(Element element) {
            this.element = element;
        }

        public String getId() {
            return element.id();
        }

        public String getInnerHTML() {
            return element.html();
        }

        public void setInnerHTML(String html) {
            element.html(html);
        }
    }

    /** The page's location: a new href goes to the WebViewClient, as a link does. */
    public class Location {
        public String getHref() {
            return pageUrl;
        }

        /**
         * Runs inside a script, but the new page opens only after it, because open() posts.
         */
        public void setHref(String url) {
            WebViewClient client = getWebViewClient();
            // A client that returns true from shouldOverrideUrlLoading takes the URL itself;
            // otherwise it loads here.
            if (client == null || !client.shouldOverrideUrlLoading(view, url)) {
                view.loadUrl(url);
            }
        }
    }
}
