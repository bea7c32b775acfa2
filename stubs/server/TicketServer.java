package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ticket API (GET /train/ticket?start=&end=&date= with the header
 * "Authorization: APPCODE ..."), which can't be reached from here. It answers from its timetable
 * (timetable.csv beside it): the trains from start to end, each with its seat prices and the
 * seats left on that date, in the API's JSON form. Usage: java server.TicketServer [port]
 */
public final class TicketServer {
  private static final String[] SEATS = {"sw", "yd", "ed", "rw", "yw", "yz"};

  private final List<Map<String, String>> trains = new ArrayList<>();

  private TicketServer() throws IOException {
    try (BufferedReader in = new BufferedReader(new InputStreamReader(
        TicketServer.class.getResourceAsStream("timetable.csv"), StandardCharsets.UTF_8))) {
      String[] columns = in.readLine().split(",", -1);
      for (String line = in.readLine(); line != null; line = in.readLine()) {
        String[] values = line.split(",", -1);
        Map<String, String> train = new HashMap<>();
        for (int i = 0; i < columns.length; i++) {
          train.put(columns[i], values[i]);
        }
        trains.add(train);
      }
    }
  }

  /** Starts serving on the loopback address; port 0 takes a free one. */
  public static HttpServer start(int port) throws IOException {
    TicketServer tickets = new TicketServer();
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/train/ticket", tickets::answer);
    server.start();
    return server;
  }

  public static void main(String[] args) throws IOException {
    HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    System.out.println("ticket API stand-in on http://127.0.0.1:" + server.getAddress().getPort());
  }

  private void answer(HttpExchange exchange) throws IOException {
    String auth = exchange.getRequestHeaders().getFirst("Authorization");
    Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
    int code = 200;
    String body;
    if (auth == null || !auth.startsWith("APPCODE ")) {
      code = 401;
      body = "{\"status\":401,\"msg\":\"APPCODE missing\",\"result\":null}";
    } else {
      body = tickets(query.getOrDefault("start", ""), query.getOrDefault("end", ""), query.getOrDefault("date", ""));
    }
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(code, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private String tickets(String start, String end, String date) {
    try {
      LocalDate.parse(date);
    } catch (DateTimeParseException e) {
      return "{\"status\":203,\"msg\":\"日期格式错误\",\"result\":null}";
    }
    StringBuilder list = new StringBuilder();
    for (Map<String, String> train : trains) {
      if (!train.get("start").equals(start) || !train.get("end").equals(end)) {
        continue;
      }
      list.append(list.length() == 0 ? "{" : ",{");
      for (String key : new String[] {"trainno", "station", "endstation", "departuretime", "arrivaltime", "costtime"}) {
        list.append(quote(key)).append(':').append(quote(train.get(key))).append(',');
      }
      for (String seat : SEATS) {
        String price = train.get("price" + seat);
        String left = price.isEmpty() ? "" : String.valueOf(seatsLeft(train, seat, date));
        list.append(quote("price" + seat)).append(':').append(quote(price)).append(',')
            .append(quote("num" + seat)).append(':').append(quote(left)).append(',');
      }
      list.setLength(list.length() - 1);
      list.append('}');
    }
    return "{\"status\":0,\"msg\":\"ok\",\"result\":{\"start\":" + quote(start) + ",\"end\":" + quote(end)
        + ",\"date\":" + quote(date) + ",\"list\":[" + list + "]}}";
  }

  /** The seats of a class still free on a date: some of the train's seats, sold in a way that differs by day. */
  static int seatsLeft(Map<String, String> train, String seat, String date) {
    int seats = Integer.parseInt(train.get("seats"));
    return Math.floorMod((train.get("trainno") + seat + date).hashCode(), seats + 1);
  }

  private static Map<String, String> parseQuery(String raw) {
    Map<String, String> query = new HashMap<>();
    if (raw != null) {
      for (String pair : raw.split("&")) {
        int eq = pair.indexOf('=');
        if (eq > 0) {
          query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
              URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
      }
    }
    return query;
  }

  private static String quote(String value) {
    return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
  }
}
