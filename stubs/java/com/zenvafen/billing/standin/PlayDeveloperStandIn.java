/*
 * Stand-in for the Google Play Developer API (purchases.subscriptions) and the Google OAuth token
 * endpoint that com.zenvafen.billing calls, because those servers cannot be reached here. A
 * loopback HTTP server: the token endpoint hands out an access token for any refresh token, and
 * the Play Developer API finds no subscription (404) for any purchase token. start() points
 * BillingApiClient and GoogleAccountApiClient at it through their base-URL system properties.
 */
package com.zenvafen.billing.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.billing.googleaccountapi.GoogleAccountApiClient;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PlayDeveloperStandIn {

    public static final String ACCESS_TOKEN = "stand-in-access-token";

    private final HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    private PlayDeveloperStandIn(HttpServer server) {
        this.server = server;
    }

    /**
     * Starts the server on a free loopback port and points the billing clients at it.
     */
    public static PlayDeveloperStandIn start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        PlayDeveloperStandIn standIn = new PlayDeveloperStandIn(server);
        server.createContext("/token", standIn::token);
        server.createContext("/androidpublisher/", standIn::subscription);
        server.start();
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty(GoogleAccountApiClient.BASE_URL_PROPERTY, baseUrl);
        System.setProperty(BillingApiClient.BASE_URL_PROPERTY, baseUrl);
        return standIn;
    }

    /**
     * Requests received, as "METHOD path?query".
     */
    public List<String> getRequests() {
        return requests;
    }

    public void stop() {
        System.clearProperty(GoogleAccountApiClient.BASE_URL_PROPERTY);
        System.clearProperty(BillingApiClient.BASE_URL_PROPERTY);
        server.stop(0);
    }

    private void token(HttpExchange exchange) throws IOException {
        record(exchange);
        String body = readBody(exchange);
        // Only the method and grant_type are checked: client id, client secret and refresh token
        // are not, while Google's endpoint rejects bad ones with invalid_client or invalid_grant.
        if (!"POST".equals(exchange.getRequestMethod()) || !body.contains("grant_type=refresh_token")) {
            respond(exchange, 400, "{\"error\":\"unsupported_grant_type\"}");
            return;
        }
        respond(exchange, 200, "{\"access_token\":\"" + ACCESS_TOKEN + "\",\"token_type\":\"Bearer\",\"expires_in\":\"3599\"}");
    }

    private void subscription(HttpExchange exchange) throws IOException {
        record(exchange);
        String query = exchange.getRequestURI().getQuery();
        // Only an access_token query parameter is accepted, so a token sent in an Authorization
        // Bearer header gets 401 here, though Google's APIs take both.
        if (query == null || !query.contains("access_token=" + ACCESS_TOKEN)) {
            respond(exchange, 401, "{\"error\":{\"code\":401,\"message\":\"Request is missing valid authentication credentials.\"}}");
            return;
        }
        respond(exchange, 404, "{\"error\":{\"code\":404,\"message\":\"No subscription was found for the purchase token.\"}}");
    }

    private void record(HttpExchange exchange) {
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawPath() + (query == null ? "" : "?" + query));
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void respond(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
