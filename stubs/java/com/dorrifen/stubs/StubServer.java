package com.dorrifen.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the venue server and the payment service, which are not part of the app. It serves
 * on loopback, from the JSON files under stubs/data laid out like the request paths: a GET answers
 * the file of its path, POST /venues/{id}/unpaid_pos_tickets the files of the posted singular point
 * ids under that path, and POST /payment/payment_methods a new token for a card that has a number.
 * Answers are {"data": ..., "server_date": now}, the payment service's {"token": ..., "server_date":
 * now}; an unknown id or path, or a card without a number, gets a 404 error answer.
 * Run alone: java stubs/java/com/dorrifen/stubs/StubServer.java [port]
 */
public class StubServer {

    private static final Path DATA = Paths.get("stubs", "data");
    private static final Pattern ID = Pattern.compile("\\d+");
    private static final Pattern CARD_NUMBER = Pattern.compile("\"number\"\\s*:\\s*\"[^\"]+\"");

    private final HttpServer server;

    public StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String data = null;
        if (!path.matches("(/[a-z0-9_]+)+")) {
            // only paths inside stubs/data
        } else if ("GET".equals(exchange.getRequestMethod())) {
            data = read(path);
        } else if (path.matches("/venues/\\d+/unpaid_pos_tickets")) {
            data = unpaidTickets(path, body);
        } else if (path.equals("/payment/payment_methods") && CARD_NUMBER.matcher(body).find()) {
            // The payment service answers without the venue server's "data" wrapper.
            answer(exchange, 200, "{\"token\": \"" + UUID.randomUUID() + "\", \"server_date\": \"" + now() + "\"}");
            return;
        }
        if (data == null) {
            answer(exchange, 404, "{\"error\": \"Not found: " + exchange.getRequestMethod() + " " + path + "\", \"server_date\": \"" + now() + "\"}");
        } else {
            answer(exchange, 200, "{\"data\": " + data + ", \"server_date\": \"" + now() + "\"}");
        }
    }

    private String unpaidTickets(String path, String body) throws IOException {
        StringBuilder tickets = new StringBuilder();
        Matcher id = ID.matcher(body);
        while (id.find()) {
            String ticketsOfPoint = read(path + "/" + id.group());
            if (ticketsOfPoint == null) {
                return null;
            }
            tickets.append(tickets.length() == 0 ? "" : ", ").append('"').append(id.group()).append("\": ").append(ticketsOfPoint);
        }
        return "{\"unpaid_tickets\": {" + tickets + "}}";
    }

    private static String read(String path) throws IOException {
        Path file = DATA.resolve(path.substring(1) + ".json");
        return Files.isRegularFile(file) ? Files.readString(file) : null;
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Serving stubs/data at " + server.getUrl());
    }
}
