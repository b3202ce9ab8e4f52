/*
 * Stands in for the app's back end, the servers under BuildConfig's example URLs (which can't be
 * had). The JDK's HTTP server on 127.0.0.1, one path per URLManager method: form posts in, JSON
 * out (HTML for getPriceTable, getAgreement, getInvite); GET /slides/N.png and /files/<name>
 * serve bytes made here. Starting data: backend-data.json beside it; what the app creates is kept
 * in this instance's copy. wx and alipay payments are answered unpaid (payment services are not
 * rebuilt); a balance payment may take one coupon off the price, using it up. Requests run one at a
 * time on the server's thread.
 */
package stubserver;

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
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

public class BackEnd implements HttpHandler {

    /** The customer fields sent on login and on freshcustomerinfo. */
    private static final String[] INFO = {"customer_id", "account", "version_number", "has_invite_menu",
            "search_radius", "driver_type", "knight_wilddog_busy", "max_appointment_time", "invoice_total", "balance"};
    /** Endpoints that act for a known customer (form field c_id). */
    private static final List<String> FOR_CUSTOMER = Arrays.asList("freshcustomerinfo", "getCoupons",
            "getHistoryOrders", "getInvoiceHistory", "getCustomer_invoice", "getCustomer_sign_invoice",
            "ptOrder", "cityOrder", "payOrder");
    private static final int[] COLOURS = {0x36b3a2, 0x3b7bd4, 0xf2a33a};

    private final HttpServer server;
    private final JSONObject data;
    private int seq = 3000;

    private BackEnd(int port) throws IOException {
        data = JSON.parseObject(new String(read(BackEnd.class.getResourceAsStream("/backend-data.json")), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this);
        server.start();
    }

    /** Starts a server on 127.0.0.1 at the port (0: a free one). */
    public static BackEnd start(int port) {
        try {
            return new BackEnd(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/" */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        BackEnd backEnd = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(backEnd.url());
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        String body = new String(read(ex.getRequestBody()), StandardCharsets.UTF_8);
        String json = "application/json; charset=utf-8";
        String type = json;
        int code = 200;
        byte[] out;
        try {
            Map<String, String> f = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), f);
            form(body, f);
            if (path.startsWith("slides/")) {
                out = png(path);
                type = "image/png";
            } else if (path.startsWith("files/")) {
                out = file(path.substring(6));
                type = "application/octet-stream";
            } else if (path.equals("getPriceTable") || path.equals("getAgreement") || path.equals("getInvite")) {
                out = page(path, f).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                JSONObject reply = answer(path, f);
                out = reply == null ? null : reply.toJSONString().getBytes(StandardCharsets.UTF_8);
            }
            if (out == null) {
                code = 404;
                type = json;
                out = fail("接口不存在").toJSONString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            type = json;
            out = fail("参数错误").toJSONString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** The JSON reply of an endpoint; null for an unknown path. */
    private JSONObject answer(String path, Map<String, String> f) {
        JSONObject c = find("customers", "customer_id", f.get("c_id"));
        if (FOR_CUSTOMER.contains(path) && c == null) {
            return fail("用户不存在");
        }
        String cid = f.get("c_id");
        switch (path) {
            case "getLogin": {
                JSONObject u = find("customers", "account", f.get("account"));
                if (u == null) {
                    return fail("用户不存在");
                }
                if (!u.getString("password").equals(f.get("password"))) {
                    return fail("密码错误");
                }
                return info(u).fluentPut("message", "登录成功");
            }
            case "freshcustomerinfo":
                return info(c);
            case "getNotificationsid": {
                StringBuilder ids = new StringBuilder();
                for (Object o : data.getJSONArray("announcements")) {
                    ids.append(ids.length() > 0 ? "," : "").append(((JSONObject) o).getString("id"));
                }
                return pass().fluentPut("notifications", ids.toString());
            }
            case "getbranchs_phone": {
                JSONObject b = find("branches", "city", f.get("city"));
                if (b == null) {
                    return fail("该城市暂未开通");
                }
                return new JSONObject().fluentPut("result", "success").fluentPut("phone", b.getString("phone"))
                        .fluentPut("search_name", b.getString("search_name"));
            }
            case "getSlides": {
                JSONArray slides = new JSONArray();
                for (Object o : data.getJSONArray("slides")) {
                    JSONObject s = (JSONObject) o;
                    String redirect = s.getString("redirect");
                    slides.add(new JSONObject().fluentPut("img", url() + s.getString("img"))
                            .fluentPut("redirect", redirect.isEmpty() ? "" : url() + redirect));
                }
                return pass().fluentPut("slides", slides);
            }
            case "customer_check_update": {
                JSONObject v = data.getJSONObject("version");
                if (Integer.parseInt(v.getString("number")) <= Integer.parseInt(f.get("version_number"))) {
                    return fail("已是最新版本");
                }
                return pass().fluentPut("updateurl", url() + "files/" + v.getString("file"))
                        .fluentPut("currentversion", v.getString("number"));
            }
            case "getAnnouncements": {
                JSONArray all = data.getJSONArray("announcements");
                int from = Integer.parseInt(f.get("page_number")) * 3;
                if (from < 0 || from >= all.size()) {
                    return new JSONObject().fluentPut("result", "0").fluentPut("msg", "没有更多公告了");
                }
                return new JSONObject().fluentPut("result", "1")
                        .fluentPut("annoucements", new JSONArray(all.subList(from, Math.min(from + 3, all.size()))));
            }
            case "getCoupons": {
                String type = f.get("type");
                String num = f.get("num");
                int max = num == null || num.isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(num);
                JSONArray coupons = new JSONArray();
                for (Object o : data.getJSONArray("coupons")) {
                    String t = ((JSONObject) o).getString("type");
                    if (coupons.size() < max && ("all".equals(type) || t.equals(type) || t.equals("all"))) {
                        coupons.add(o);
                    }
                }
                return pass().fluentPut("coupons", coupons);
            }
            case "getHistoryOrders": {
                String type = f.get("type");
                JSONArray orders = new JSONArray();
                JSONArray all = data.getJSONArray("orders");
                for (int i = all.size() - 1; i >= 0; i--) {
                    JSONObject o = all.getJSONObject(i);
                    if (cid.equals(o.getString("c_id")) && ("all".equals(type) || o.getString("type").equals(type))) {
                        orders.add(o);
                    }
                }
                return pass().fluentPut("orders", orders);
            }
            case "getInvoiceHistory": {
                JSONArray invoices = new JSONArray();
                for (Object o : data.getJSONArray("invoices")) {
                    if (cid.equals(((JSONObject) o).getString("c_id"))) {
                        invoices.add(o);
                    }
                }
                return pass().fluentPut("invoices", invoices);
            }
            case "getCustomer_invoice": {
                BigDecimal amount = new BigDecimal(f.get("invoice_amount"));
                BigDecimal limit = new BigDecimal(c.getString("invoice_total"));
                if (amount.signum() <= 0) {
                    return fail("开票金额错误");
                }
                if (amount.compareTo(limit) > 0) {
                    return fail("开票金额超出可开票额度");
                }
                JSONObject inv = fields(f).fluentPut("id", String.valueOf(++seq)).fluentPut("status", "1");
                data.getJSONArray("invoices").add(inv);
                c.put("invoice_total", plain(limit.subtract(amount)));
                return pass().fluentPut("message", "申请成功,请等待审核");
            }
            case "getCustomer_sign_invoice": {
                JSONObject inv = find("invoices", "id", f.get("invoice_id"));
                if (inv == null || !cid.equals(inv.getString("c_id"))) {
                    return fail("发票不存在");
                }
                if (!"2".equals(inv.getString("status"))) {
                    return fail("该发票不在邮寄中");
                }
                inv.put("status", "4");
                return pass().fluentPut("message", "签收成功");
            }
            case "getCityLines":
                return pass().fluentPut("lines", data.getJSONArray("lines"));
            case "ptOrder": {
                String[][] need = {{"start_address", "请填写发货地址"}, {"end_address", "请填写收货地址"},
                        {"receive_phone", "请填写收货人电话"}};
                for (String[] n : need) {
                    if (f.get(n[0]) == null || f.get(n[0]).trim().isEmpty()) {
                        return fail(n[1]);
                    }
                }
                return order(fields(f).fluentPut("type", "pt"));
            }
            case "cityOrder": {
                JSONObject line = find("lines", "line_id", f.get("line_id"));
                if (line == null) {
                    return fail("线路不存在");
                }
                return order(fields(f).fluentPut("type", "city").fluentPut("start_address", line.getString("start_city"))
                        .fluentPut("end_address", line.getString("end_city")).fluentPut("price", line.getString("price")));
            }
            case "payOrder": {
                JSONObject o = find("orders", "order_id", f.get("order_id"));
                if (o == null || !cid.equals(o.getString("c_id"))) {
                    return fail("订单不存在");
                }
                // a used coupon is gone from the list, so it is refused as an unknown one
                JSONObject coupon = find("coupons", "id", f.get("coupon_id"));
                if (f.containsKey("coupon_id") && coupon == null) {
                    return fail("优惠券不可用");
                }
                if (!"7".equals(o.getString("status"))) {
                    return fail("该订单不是待支付状态");
                }
                if (!"yue".equals(f.get("pay_type"))) {
                    return fail("未支付:在线支付不可用");
                }
                BigDecimal balance = new BigDecimal(c.getString("balance"));
                BigDecimal price = new BigDecimal(o.getString("price"));
                if (coupon != null) {
                    price = price.subtract(new BigDecimal(coupon.getString("amount"))).max(BigDecimal.ZERO);
                }
                if (balance.compareTo(price) < 0) {
                    return fail("余额不足");
                }
                data.getJSONArray("coupons").remove(coupon);
                c.put("balance", plain(balance.subtract(price)));
                o.put("status", "8");
                return pass().fluentPut("message", "支付成功").fluentPut("balance", c.getString("balance"));
            }
            default:
                return null;
        }
    }

    /** Stores a new order (status "1", waiting; no driver yet). */
    private JSONObject order(JSONObject o) {
        String id = String.valueOf(++seq);
        o.fluentPut("order_id", id).fluentPut("status", "1").fluentPut("driver_name", "").fluentPut("driver_phone", "")
                .fluentPut("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        o.putIfAbsent("price", "");
        data.getJSONArray("orders").add(o);
        return pass().fluentPut("message", "下单成功").fluentPut("order_id", id);
    }

    /** HTML pages: the price table of a type, the agreement, the customer's invite page. */
    private String page(String path, Map<String, String> f) {
        if (path.equals("getPriceTable")) {
            JSONArray rows = data.getJSONObject("prices").getJSONArray(f.get("type"));
            if (rows == null) {
                return html("价格表", "<p>暂无该业务的价格</p>");
            }
            StringBuilder table = new StringBuilder("<table border=\"1\">");
            for (Object r : rows) {
                JSONArray row = (JSONArray) r;
                table.append("<tr><td>").append(row.getString(0)).append("</td><td>").append(row.getString(1)).append("</td></tr>");
            }
            return html("价格表", table.append("</table>").toString());
        }
        if (path.equals("getAgreement")) {
            return html("用户协议", "<p>" + data.getString("agreement") + "</p>");
        }
        JSONObject c = find("customers", "customer_id", f.get("c_id"));
        if (c == null) {
            return html("邀请好友", "<p>用户不存在</p>");
        }
        return html("邀请好友", "<p>您的邀请码:<b>" + c.getString("invite_code") + "</b></p><p>好友注册时填写邀请码即可。</p>");
    }

    private static String html(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>"
                + body + "</body></html>";
    }

    /** A solid-colour PNG for a slide of the data; null for another path. */
    private byte[] png(String path) {
        JSONArray slides = data.getJSONArray("slides");
        for (int i = 0; i < slides.size(); i++) {
            if (slides.getJSONObject(i).getString("img").equals(path)) {
                BufferedImage image = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
                int[] pixels = new int[320 * 160];
                Arrays.fill(pixels, COLOURS[i % COLOURS.length]);
                image.setRGB(0, 0, 320, 160, pixels, 0, 320);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try {
                    ImageIO.write(image, "png", bytes);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                return bytes.toByteArray();
            }
        }
        return null;
    }

    /** The update file of the data: 4 KB, the same every time; null for another name. */
    private byte[] file(String name) {
        if (!name.equals(data.getJSONObject("version").getString("file"))) {
            return null;
        }
        byte[] head = ("stand-in update " + name + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[4096];
        for (int i = 0; i < out.length; i++) {
            out[i] = i < head.length ? head[i] : (byte) i;
        }
        return out;
    }

    private JSONObject find(String list, String key, String value) {
        for (Object o : data.getJSONArray(list)) {
            if (value != null && value.equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONObject info(JSONObject customer) {
        JSONObject reply = pass();
        for (String k : INFO) {
            reply.put(k, customer.getString(k));
        }
        return reply;
    }

    /** The posted fields without appname and company. */
    private static JSONObject fields(Map<String, String> f) {
        JSONObject o = new JSONObject(new HashMap<String, Object>(f));
        o.remove("appname");
        o.remove("company");
        return o;
    }

    private static JSONObject pass() {
        return new JSONObject().fluentPut("result", "pass");
    }

    private static JSONObject fail(String message) {
        return new JSONObject().fluentPut("result", "fail").fluentPut("message", message);
    }

    private static String plain(BigDecimal n) {
        return n.stripTrailingZeros().toPlainString();
    }

    private static void form(String s, Map<String, String> f) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            f.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
