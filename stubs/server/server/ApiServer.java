package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.IsoFields;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server, for tests and local runs: answers the app's Module/action requests
 * on 127.0.0.1 from the data file and the state it keeps in {@link #data} (members, devices, areas,
 * prices, orders). Orders stay unpaid: payment is a billing service and is not rebuilt.
 */
public class ApiServer implements HttpHandler {

	public static final String DATA = "stubs/server/server/data.json";
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	/** One request as received: method, path below the base URL, query and form parameters. */
	public static class Request {
		public final String method, path;
		public final Map<String, String> params;

		Request(String method, String path, Map<String, String> params) {
			this.method = method;
			this.path = path;
			this.params = params;
		}

		@Override
		public String toString() {
			return method + " " + path + " " + params;
		}
	}

	/** The data file's content, then the server's state; "orders" is added at load. */
	public final JSONObject data;
	public final List<Request> requests = new CopyOnWriteArrayList<Request>();
	private HttpServer http;
	private byte[] png;

	public ApiServer(String dataPath) throws IOException {
		data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataPath)), StandardCharsets.UTF_8));
		for (Object m : data.getJSONArray("members"))
			dated((JSONObject) m, ((JSONObject) m).getIntValue("AuthDays"));
		for (Object m : data.getJSONArray("devices"))
			dated((JSONObject) m, ((JSONObject) m).getIntValue("AuthDays"));
		data.put("orders", new JSONArray());
	}

	/** Port 0 takes a free one. */
	public ApiServer start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this);
		http.start();
		return this;
	}

	public void stop() {
		http.stop(0);
	}

	/** The value for api.base.url; the app appends "Module/action?". */
	public String baseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
	}

	public JSONArray members() {
		return data.getJSONArray("members");
	}

	public JSONArray orders() {
		return data.getJSONArray("orders");
	}

	@Override
	public synchronized void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath().substring(1);
		Map<String, String> p = new LinkedHashMap<String, String>();
		parse(ex.getRequestURI().getRawQuery(), p);
		InputStream in = ex.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0; )
			body.write(buf, 0, n);
		parse(new String(body.toByteArray(), StandardCharsets.UTF_8), p);
		requests.add(new Request(ex.getRequestMethod(), path, p));

		String type = "application/json;charset=UTF-8";
		byte[] b;
		if (path.startsWith("pic/")) {
			type = "image/png";
			b = png();
		} else if (path.equals("notice.html")) {
			type = "text/html;charset=UTF-8";
			b = ("<html><head><meta charset=\"utf-8\"></head><body><p>"
					+ data.getJSONObject("notice").getString("text") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
		} else if (path.startsWith("video/")) {
			type = "video/mp4";
			b = new byte[0];
		} else
			b = answer(path, p).toJSONString().getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, b.length == 0 ? -1 : b.length);
		ex.getResponseBody().write(b);
		ex.close();
	}

	private JSONObject answer(String path, Map<String, String> p) {
		String dev = p.get("DeviceUID");
		JSONObject m = find("MemberID", p.get("MemberID"));
		if ((path.equals("Course/update1") || path.equals("Course/movie1") || path.equals("Price/lists"))
				&& m != null && !empty(m.getString("DeviceUID")) && !m.getString("DeviceUID").equals(dev))
			return reply(2, "This account is in use on another device", null);
		JSONObject area = data.getJSONObject("areas").getJSONObject(String.valueOf(p.get("areaId")));
		switch (path) {
			case "Index/index1": {
				if (empty(dev))
					return reply(0, "No DeviceUID", null);
				JSONObject u = login(p);
				if (u == null)
					u = find("DeviceUID", dev);
				if (u == null) {
					u = new JSONObject();
					u.put("MemberID", nextId());
					u.put("DeviceUID", dev);
					dated(u, data.getIntValue("trialDays"));
					data.getJSONArray("devices").add(u);
				}
				JSONObject v = data.getJSONObject("version"), version = new JSONObject();
				version.put("version", v.getString("version"));
				if (older(p.get("Version"), v.getString("version")))
					version.put("download", baseUrl() + v.getString("download"));
				JSONObject pack = data.getJSONObject("package").clone();
				pack.put("ModelID", p.get("ModelID"));
				JSONObject d = new JSONObject();
				d.put("Version", version);
				d.put("Package", pack);
				d.put("Member", out(u));
				return reply(1, "", d);
			}
			case "Index/notice1": {
				JSONObject d = new JSONObject();
				d.put("notice", baseUrl() + "notice.html");
				d.put("education", baseUrl() + "video/education.mp4");
				d.put("IsActive", data.getJSONObject("notice").getString("IsActive"));
				return reply(1, "", d.toJSONString());
			}
			case "Member/getauth":
				return m == null ? reply(0, "Unknown member", null) : reply(1, "", out(m));
			case "Course/update1": {
				if (area == null)
					return reply(0, "Unknown area", null);
				String last = p.get("lasttime");
				JSONObject d = new JSONObject();
				d.put("isNew", empty(last) || last.compareTo(area.getString("update")) < 0);
				d.put("currtime", LocalDateTime.now().format(TIME));
				return reply(1, "", d.toJSONString());
			}
			case "Course/index":
				return area == null ? reply(0, "Unknown area", null) : reply(1, "", weeks(p.get("areaId"), area));
			case "Course/movie1": {
				int slot = slot(p.get("CourseID"));
				if (slot < 0)
					return reply(0, "Unknown course", null);
				if ((m == null || days(m) == 0) && !String.valueOf(slot).equals(p.get("Position")))
					return reply(0, "Authorization expired", null);
				JSONObject d = new JSONObject();
				d.put("url", baseUrl() + "video/" + p.get("CourseID") + ".mp4");
				return reply(1, "", d.toJSONString());
			}
			case "Price/lists":
				return reply(1, "", data.getJSONArray("prices"));
			case "Order/ordersave": {
				JSONObject product = null;
				for (Object o : data.getJSONArray("prices"))
					if (((JSONObject) o).getString("ProductDetailID").equals(p.get("ProductDetailID")))
						product = (JSONObject) o;
				String bank = p.get("Transaction_Bank");
				if (product == null || !"ALITVPAY_OTT".equals(bank) && !"WEIXIN_OTT".equals(bank))
					return reply(0, "Unknown product or payment", null);
				JSONObject order = new JSONObject();
				order.put("OrderID", String.valueOf(orders().size() + 1));
				order.put("MemberID", p.get("MemberID"));
				order.put("ProductDetailID", product.getString("ProductDetailID"));
				order.put("Price", product.getString("Price"));
				order.put("Transaction_Bank", bank);
				order.put("paid", false);
				orders().add(order);
				JSONObject config = new JSONObject(), d = new JSONObject();
				config.put("code_url", baseUrl() + "pay/" + order.getString("OrderID"));
				d.put("OrderID", order.getString("OrderID"));
				d.put("pay_config", config.toJSONString());
				return reply(1, "", d);
			}
			case "Member/login":
			case "Member/bind": {
				JSONObject u = login(p);
				return u == null ? reply(0, "Wrong account or password", null) : reply(1, "", out(u));
			}
			case "Member/kick":
			case "Member/logout": {
				JSONObject u = member("MemberID", p.get("MemberID"));
				if (u == null)
					return reply(0, "Unknown member", null);
				bind(u, path.equals("Member/kick") ? dev : "");
				return reply(1, "", "");
			}
			case "Member/baseinfo": {
				JSONObject u = member("openId", p.get("openId"));
				return u == null ? reply(0, "Unknown member", null) : reply(1, "", out(u));
			}
			case "Register/index": {
				if (empty(p.get("Account")) || member("Account", p.get("Account")) != null)
					return reply(0, "Account empty or taken", null);
				JSONObject u = new JSONObject();
				u.put("MemberID", nextId());
				u.put("Account", p.get("Account"));
				u.put("Password", p.get("Password"));
				u.put("MobileNo", p.get("Account"));
				dated(u, data.getIntValue("trialDays"));
				members().add(u);
				bind(u, dev);
				return reply(1, "", out(u));
			}
			case "Index/sendsms":
				return reply(1, "", "");
			default:
				return reply(0, "Unknown action", null);
		}
	}

	private static JSONObject reply(int result, String msg, Object data) {
		JSONObject r = new JSONObject();
		r.put("result", result);
		r.put("msg", msg);
		r.put("data", data);
		return r;
	}

	/** The member whose Account and Password match, bound to the request's DeviceUID. */
	private JSONObject login(Map<String, String> p) {
		JSONObject u = member("Account", p.get("Account"));
		if (u == null || !u.getString("Password").equals(p.get("Password")))
			return null;
		bind(u, p.get("DeviceUID"));
		return u;
	}

	/** One member to a device: others bound to it are unbound. */
	private void bind(JSONObject u, String dev) {
		for (Object o : members())
			if (!empty(dev) && dev.equals(((JSONObject) o).getString("DeviceUID")))
				((JSONObject) o).put("DeviceUID", "");
		u.put("DeviceUID", dev);
	}

	private JSONObject member(String key, String value) {
		for (Object o : members())
			if (!empty(value) && value.equals(((JSONObject) o).getString(key)))
				return (JSONObject) o;
		return null;
	}

	/** A member, else a device's trial record. */
	private JSONObject find(String key, String value) {
		JSONObject u = member(key, value);
		if (u == null)
			for (Object o : data.getJSONArray("devices"))
				if (!empty(value) && value.equals(((JSONObject) o).getString(key)))
					return (JSONObject) o;
		return u;
	}

	private String nextId() {
		int max = 0;
		for (Object o : members())
			max = Math.max(max, ((JSONObject) o).getIntValue("MemberID"));
		for (Object o : data.getJSONArray("devices"))
			max = Math.max(max, ((JSONObject) o).getIntValue("MemberID"));
		return String.valueOf(max + 1);
	}

	private static void dated(JSONObject u, int days) {
		u.remove("AuthDays");
		u.put("AuthStartDate", LocalDate.now().plusDays(Math.min(0, days)) + " 00:00:00");
		u.put("AuthEndDate", LocalDate.now().plusDays(days) + " 23:59:59");
	}

	private static int days(JSONObject u) {
		String end = u.getString("AuthEndDate");
		return end == null ? 0 : (int) Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(end.substring(0, 10))));
	}

	/** The member as the app reads it: without Password, with days. */
	private static JSONObject out(JSONObject u) {
		JSONObject o = u.clone();
		o.remove("Password");
		o.put("days", days(u));
		return o;
	}

	/** Two weeks from this Monday, six days of six courses; CourseID is area, week, day, slot. */
	private JSONArray weeks(String areaId, JSONObject area) {
		JSONArray weeks = new JSONArray();
		JSONArray lessons = area.getJSONArray("lessons");
		DateTimeFormatter md = DateTimeFormatter.ofPattern("MM.dd");
		for (int w = 0; w < 2; w++) {
			LocalDate start = LocalDate.now().with(DayOfWeek.MONDAY).plusWeeks(w);
			String year = String.valueOf(start.get(IsoFields.WEEK_BASED_YEAR));
			String week = String.valueOf(start.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));
			JSONArray item = new JSONArray();
			for (int d = 0; d < 6; d++) {
				JSONArray day = new JSONArray();
				for (int s = 0; s < 6; s++) {
					long id = Long.parseLong(areaId) * 1000 + w * 100 + d * 10 + s;
					JSONObject c = new JSONObject();
					c.put("CourseID", id);
					c.put("CourseAreaID", areaId);
					c.put("Year", year);
					c.put("CouresWeek", week);
					c.put("WeekNo", String.valueOf(d + 1));
					c.put("Number", String.valueOf(s + 1));
					c.put("CourseDomainChName", lessons.getString(s % lessons.size()));
					c.put("LessonName", lessons.getString(s % lessons.size()) + " " + (w * 6 + d + 1));
					c.put("TimeLength", "00:05:00");
					c.put("LessonPic", baseUrl() + "pic/" + id + ".png");
					day.add(c);
				}
				item.add(day);
			}
			JSONObject o = new JSONObject();
			o.put("CourseAreaID", areaId);
			o.put("Year", year);
			o.put("week", week);
			o.put("CouresWeek", week);
			o.put("WeekStartDate", start.format(md));
			o.put("WeekEndDate", start.plusDays(6).format(md));
			o.put("item", item);
			weeks.add(o);
		}
		return weeks;
	}

	/** The course's place in its day, or -1 for an unknown course. */
	private int slot(String courseId) {
		try {
			long id = Long.parseLong(courseId);
			if (data.getJSONObject("areas").containsKey(String.valueOf(id / 1000)) && id % 1000 / 100 < 2
					&& id % 100 / 10 < 6 && id % 10 < 6)
				return (int) (id % 10);
		} catch (NumberFormatException e) {
			// not a course
		}
		return -1;
	}

	private static boolean older(String app, String server) {
		String[] a = String.valueOf(app).split("\\."), s = server.split("\\.");
		for (int i = 0; i < Math.max(a.length, s.length); i++) {
			int c = Integer.compare(part(a, i), part(s, i));
			if (c != 0)
				return c < 0;
		}
		return false;
	}

	private static int part(String[] v, int i) {
		try {
			return Integer.parseInt(v[i]);
		} catch (RuntimeException e) {
			return 0;
		}
	}

	private byte[] png() throws IOException {
		if (png == null) {
			BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
			for (int i = 0; i < 64; i++)
				img.setRGB(i % 8, i / 8, 0x66aaee);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(img, "png", out);
			png = out.toByteArray();
		}
		return png;
	}

	private static void parse(String s, Map<String, String> p) throws IOException {
		if (empty(s))
			return;
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			if (!kv.isEmpty())
				p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
						i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
		}
	}

	private static boolean empty(String s) {
		return s == null || s.isEmpty();
	}

	/** Runs it alone: [port [data file]]; prints the base URL. */
	public static void main(String[] args) throws IOException {
		ApiServer server = new ApiServer(args.length > 1 ? args[1] : DATA).start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println(server.baseUrl());
	}
}
