package com.dorlaria.driver.server;

import com.dorlaria.driver.utils.Contans;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

/**
 * Stand-in for the dispatch backend the driver app talks to (the "/Api/index/..." endpoints that
 * MyUrl names, plus the privacy page, the driver's contract page, uploaded files and the update apk).
 * It runs on the JDK's com.sun.net.httpserver on 127.0.0.1, keeps its state in memory seeded from
 * the class-path resource "seed.json", and computes every reply from the request and that state.
 * Replies are {"code", "msg", "data"}: Contans.LOGIN_CODE1 on success, Contans.LOGIN_CODE2 when the
 * driverId/userId and token do not match, 400 with a Chinese message for any other failure.
 *
 * For tests: {@code new BackendServer(port)}, {@link #stop()}, {@link #lastSmsCode(String)},
 * {@link #setLatestVersion(String)}, {@link #issueToken(String)} and the state look-ups
 * ({@link #driver}, {@link #waybill}, {@link #waybillsOf}, {@link #plan}, {@link #openAllotsOf},
 * {@link #message}, {@link #uploaded}); those return the live state objects.
 */
public class BackendServer {

    // ---- state, in the shape of seed.json ----
    public static class Driver {
        public String driverId, driverName, sex, mobile, idcardNo, idcardFace, idcardBack, driverLicense,
                qualificationURL, onWork = "0", carBadgeNo = "", token = "";
        public List<String> cars = new ArrayList<>();
        public Double lon, lat; // last reported location
    }

    public static class Car { public String carBadgeNo, state; }

    public static class Ticket { public String carBadgeNo, goodsGrossweight, goodsTare, loadingTime; }

    public static class QueueEntry { public String driverId, carBadgeNo, goodsCount, minGoodsWeigh, maxGoodsWeigh; }

    public static class Plan {
        public String planId, planNumber, planName, takeType, routeId, goodsName, goodsProperties, prePlanAmountLeft,
                price, goodsCount, cargoPrice, theory, highwayFee, prepaymentsOilcard, waybillAttr, deadlineTime,
                publishTime, supplyer, supplierSaleman, supplierMobile, supplierAddress, startCityName,
                startCountyName, receiver, receiverSaleman, receiverMobile, receiverAddress, endCityName, endCountyName;
        public double startLon, startLat, endLon, endLat;
        /** Drivers queued on (takeType "1") or grabbing (takeType "2") this plan, in order. */
        public List<QueueEntry> queue = new ArrayList<>();
    }

    public static class Waybill {
        public String waybillId, waybillNo, driverId, carBadgeNo, planId, state, waybillcreateTime = "",
                goodsGrossweight = "", goodsTare = "", goodsAmount = "", loadingTime = "", grossWeight = "",
                tareWeight = "", netWeight = "", shortfall = "", unoadingTime = "", confirmTime = "", remark = "";
        public List<String> loading = new ArrayList<>(), take = new ArrayList<>(); // stored file names
    }

    public static class Message {
        public String msgId, msgType, driverId, title, content, createTime; // driverId "" = every driver
        public Set<String> readBy = new HashSet<>();
    }

    /** A dispatched order: offered to a plan's queue head for a time window. */
    public static class Allot {
        public String allotId, planId, driverId, carBadgeNo, status = "open"; // open/taken/declined/expired/withdrawn
        public long expiresAt;
    }

    static class Seed {
        String latestVersion, customerPhone;
        int dispatchWindowSeconds = 300;
        List<Map<String, String>> takeRanges, routes;
        List<String> goodsNames, slides, images;
        List<Driver> drivers;
        List<Car> cars;
        List<Ticket> tickets;
        List<Plan> plans;
        List<Waybill> waybills;
        List<Message> messages;
    }

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static final class Reply {
        final String msg;
        final Object data;
        Reply(String msg, Object data) { this.msg = msg; this.data = data; }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final String base;
    private final Random random = new Random();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final byte[] apk;

    private final Seed seed;
    private final Map<String, Driver> drivers = new LinkedHashMap<>();
    private final Map<String, Ticket> tickets = new HashMap<>();
    private final Map<String, Plan> plans = new LinkedHashMap<>();
    private final Map<String, Waybill> waybills = new LinkedHashMap<>();
    private final Map<String, Message> messages = new LinkedHashMap<>();
    private final Map<String, Allot> allots = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private String latestVersion;
    private int windowSeconds;
    private int seq = 100;

    /** Starts the stand-in on 127.0.0.1:port with fresh state from seed.json. */
    public BackendServer(int port) {
        try (InputStream in = BackendServer.class.getClassLoader().getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the class path");
            seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        seed.drivers.forEach(d -> drivers.put(d.driverId, d));
        seed.tickets.forEach(t -> tickets.put(t.carBadgeNo, t));
        seed.plans.forEach(p -> plans.put(p.planId, p));
        seed.waybills.forEach(w -> waybills.put(w.waybillId, w));
        seed.messages.forEach(m -> messages.put(m.msgId, m));
        latestVersion = seed.latestVersion;
        windowSeconds = seed.dispatchWindowSeconds;
        for (String name : seed.images) files.put(name, png(48, 32, 0x404040 | (name.hashCode() & 0xBFBFBF)));
        apk = new byte[256 * 1024];
        new Random(7).nextBytes(apk);
        apk[0] = 'P'; apk[1] = 'K'; apk[2] = 3; apk[3] = 4;
        dispatch();
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
        log("listening on " + base);
    }

    // ---- test API ----
    public void stop() { http.stop(0); pool.shutdownNow(); }
    public String baseUrl() { return base; }
    public synchronized String lastSmsCode(String mobile) { return smsCodes.get(mobile); }
    public synchronized void setLatestVersion(String version) { latestVersion = version; }
    public synchronized Driver driver(String driverId) { return drivers.get(driverId); }
    public synchronized Plan plan(String planId) { return plans.get(planId); }
    public synchronized Waybill waybill(String waybillId) { return waybills.get(waybillId); }
    public synchronized Message message(String msgId) { return messages.get(msgId); }
    public byte[] uploaded(String name) { return files.get(name); }
    public byte[] apk() { return apk.clone(); }
    public synchronized Driver driverByMobile(String mobile) {
        return drivers.values().stream().filter(d -> d.mobile.equals(mobile)).findFirst().orElse(null);
    }
    public synchronized List<Waybill> waybillsOf(String driverId) {
        return waybills.values().stream().filter(w -> w.driverId.equals(driverId)).collect(Collectors.toList());
    }
    /** The dispatched orders the driver can still accept (expired ones dropped first). */
    public synchronized List<Allot> openAllotsOf(String driverId) {
        dispatch();
        return allots.values().stream().filter(a -> a.status.equals("open") && a.driverId.equals(driverId)).collect(Collectors.toList());
    }
    /** Logs the driver in without an SMS code (as driverLogin does) and returns the new token. */
    public synchronized String issueToken(String driverId) {
        Driver d = drivers.get(driverId);
        d.token = UUID.randomUUID().toString().replace("-", "");
        return d.token;
    }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/Api/index/")) {
                Map<String, String> p = new HashMap<>();
                Map<String, byte[]> upload = new HashMap<>();
                readParams(ex, p, upload);
                int code = Contans.LOGIN_CODE1;
                String msg;
                Object data = new LinkedHashMap<>();
                try {
                    Reply r;
                    synchronized (this) { r = api(path.substring("/Api/index/".length()), p, upload); }
                    msg = r.msg;
                    if (r.data != null) data = r.data;
                } catch (Fail f) {
                    code = f.code;
                    msg = f.getMessage();
                }
                log(ex.getRequestMethod() + " " + path + " -> " + code + " " + msg);
                send(ex, code == 404 ? 404 : 200, "application/json;charset=utf-8",
                        gson.toJson(m("code", code, "msg", msg, "data", data)).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/index/protocol/2")) {
                send(ex, 200, "text/html;charset=utf-8", html("隐私政策", "<p>本隐私政策说明司机端如何收集、使用和保护您的个人信息。</p>"
                        + "<p>我们收集手机号用于登录，收集位置信息用于推荐附近的运输计划与派单，收集装卸货凭证照片用于运单结算。</p>"
                        + "<p>未经您的同意，我们不会向第三方提供您的个人信息。</p>"));
            } else if (path.startsWith("/contract/")) {
                Driver d;
                synchronized (this) { d = drivers.get(path.substring("/contract/".length())); }
                if (d == null) send(ex, 404, "text/html;charset=utf-8", html("合同不存在", "<p>未找到该司机的电子合同。</p>"));
                else send(ex, 200, "text/html;charset=utf-8", html("电子合同", "<p>甲方：承运平台</p><p>乙方（司机）：" + d.driverName
                        + "，身份证号：" + d.idcardNo + "，手机：" + d.mobile + "</p><p>车辆：" + String.join("、", d.cars)
                        + "</p><p>乙方按平台派发的运单承运货物，按约定运费单价结算。</p>"));
            } else if (path.startsWith("/uploads/") && files.containsKey(path.substring("/uploads/".length()))) {
                String name = path.substring("/uploads/".length());
                send(ex, 200, name.endsWith(".png") ? "image/png" : name.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream", files.get(name));
            } else if (path.equals("/download/driver.apk")) {
                send(ex, 200, "application/vnd.android.package-archive", apk);
            } else {
                send(ex, 404, "text/plain;charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Reply api(String name, Map<String, String> p, Map<String, byte[]> upload) {
        dispatch();
        // Every call carrying driverId/userId (and token) checks them.
        Driver d = (p.containsKey("driverId") || p.containsKey("userId")) ? auth(p) : null;
        switch (name) {
            case "getMsgCode": {
                String mobile = p.getOrDefault("mobile", "").trim();
                if (mobile.isEmpty()) throw bad("请输入手机号");
                if (driverByMobile(mobile) == null) throw bad("该手机号未注册");
                String code = String.format("%06d", random.nextInt(1_000_000));
                smsCodes.put(mobile, code);
                // The code is only printed and kept for lastSmsCode; no text message goes out,
                // although the reply says it was sent.
                System.out.println("SMS code for " + mobile + ": " + code);
                return ok("验证码已发送", m());
            }
            case "driverLogin": {
                String mobile = p.getOrDefault("mobile", "").trim(), code = p.getOrDefault("code", "").trim();
                Driver who = driverByMobile(mobile);
                if (who == null || code.isEmpty() || !code.equals(smsCodes.get(mobile))) throw bad("验证码错误");
                smsCodes.remove(mobile);
                return ok("登录成功", m("driverId", who.driverId, "token", issueToken(who.driverId)));
            }
            case "getProtocol": return ok(m("url", base + "/index/protocol/2"));
            case "getContact": return ok(m("contactUrl", base + "/contract/" + need(d).driverId));
            case "contactClient": return ok(m("phone", seed.customerPhone));
            case "getSlides": return ok(m("list", seed.slides.stream().map(s -> m("url", url(s), "title", "")).collect(Collectors.toList())));
            case "getTakeRange": return ok(m("list", seed.takeRanges));
            case "goodsNameList": return ok(m("list", seed.goodsNames));
            case "getRoutes": return ok(m("list", seed.routes));
            case "mobileLocation": {
                Double lon = num(p.get("longitude")), lat = num(p.get("latitude"));
                if (lon == null || lat == null) throw bad("定位信息无效");
                need(d).lon = lon;
                d.lat = lat;
                return ok(m());
            }
            case "driverToCart": {
                need(d);
                boolean on = "1".equals(d.onWork);
                return ok(m("onWork", on ? "1" : "0", "carBadgeNo", on ? d.carBadgeNo : "", "cartState", on ? cartState(d.carBadgeNo) : "1"));
            }
            case "getCarBadgeNos": return ok(m("list", need(d).cars));
            case "onOffDuty": {
                need(d);
                String car = p.getOrDefault("carBadgeNo", "").trim();
                if ("1".equals(p.get("onWork"))) {
                    if (car.isEmpty()) throw bad("请选择车辆");
                    if (!d.cars.contains(car)) throw bad("该车辆不属于您，无法上班");
                    for (Driver o : drivers.values())
                        if (o != d && "1".equals(o.onWork) && car.equals(o.carBadgeNo)) throw bad("该车辆已被其他司机使用");
                    d.onWork = "1";
                    d.carBadgeNo = car;
                    return ok("上班成功", m("onWork", "1", "carBadgeNo", car));
                }
                if (!"0".equals(p.get("onWork"))) throw bad("上下班状态错误");
                d.onWork = "0";
                d.carBadgeNo = "";
                return ok("下班成功", m("onWork", "0", "carBadgeNo", ""));
            }
            case "driverDetail": {
                need(d);
                return ok(m("driverId", d.driverId, "driverName", d.driverName, "sex", d.sex, "driverMobileNo", d.mobile,
                        "idcardNo", d.idcardNo, "carBadgeNo", String.join(",", d.cars), "idcardFace", url(d.idcardFace),
                        "idcardBack", url(d.idcardBack), "driverLicense", url(d.driverLicense), "qualificationURL", url(d.qualificationURL)));
            }
            case "getMsgList": {
                String type = p.getOrDefault("msgType", "");
                List<Object> rows = visibleMessages(need(d)).stream().filter(x -> type.isEmpty() || x.msgType.equals(type))
                        .map(x -> messageRow(x, d)).collect(Collectors.toList());
                return ok(m("list", page(rows, p)));
            }
            case "unReadCount": {
                List<Message> unread = visibleMessages(need(d)).stream().filter(x -> !x.readBy.contains(d.driverId)).collect(Collectors.toList());
                return ok(m("list", Arrays.stream(new String[]{"1", "2", "9"})
                        .map(t -> m("msgType", t, "count", String.valueOf(unread.stream().filter(x -> x.msgType.equals(t)).count())))
                        .collect(Collectors.toList())));
            }
            case "msgDetail": {
                Message msg = messages.get(p.getOrDefault("msgId", ""));
                if (msg == null || !visibleMessages(need(d)).contains(msg)) throw bad("消息不存在");
                msg.readBy.add(d.driverId);
                return ok(messageRow(msg, d));
            }
            case "takeOrderList": return ok(m("list", page(planRows(need(d), "1", p), p)));
            case "grabOrderList": return ok(m("list", page(planRows(need(d), "2", p), p)));
            case "queueTake": return queueTake(need(d), p);
            case "sysOrderList": {
                long now = System.currentTimeMillis();
                List<Object> rows = allots.values().stream().filter(a -> a.status.equals("open") && a.driverId.equals(need(d).driverId))
                        .map(a -> {
                            Map<String, Object> r = planFields(plans.get(a.planId));
                            r.putAll(m("allotId", a.allotId, "planId", a.planId, "carBadgeNo", a.carBadgeNo,
                                    "timeLeft", String.valueOf((a.expiresAt - now + 999) / 1000)));
                            return r;
                        }).collect(Collectors.toList());
                return ok(m("list", page(rows, p)));
            }
            case "cancelWaybill": {
                Allot a = allots.get(p.getOrDefault("allotId", ""));
                if (a == null || !a.driverId.equals(need(d).driverId) || !a.status.equals("open")) throw bad("派单不存在或已失效");
                a.status = "declined";
                plans.get(a.planId).queue.removeIf(q -> q.driverId.equals(d.driverId));
                dispatch();
                return ok("已拒绝该派单", m());
            }
            case "orderTake": return orderTake(need(d), p);
            case "waybillList": {
                String state = p.getOrDefault("waybillState", ""), no = p.getOrDefault("waybillNo", "").trim();
                List<Object> rows = waybills.values().stream()
                        .filter(w -> w.driverId.equals(need(d).driverId) && (state.isEmpty() || w.state.equals(state)) && w.waybillNo.contains(no))
                        .sorted(Comparator.comparing((Waybill w) -> w.waybillcreateTime).thenComparing(w -> w.waybillId).reversed())
                        .map(this::waybillFields).collect(Collectors.toList());
                return ok(m("list", page(rows, p)));
            }
            case "waybillDetail":
            case "waybillMutiDetail": return ok(waybillDetail(ownWaybill(need(d), p)));
            case "getGoodsWeight": {
                Waybill w = waybills.get(p.getOrDefault("waybillId", ""));
                if (w == null) throw bad("运单不存在");
                Ticket t = tickets.get(w.carBadgeNo);
                if (t == null) throw bad("暂无该车辆的过磅数据");
                return ok(m("carBadgeNo", t.carBadgeNo, "goodsGrossweight", t.goodsGrossweight, "goodsTare", t.goodsTare,
                        "goodsAmount", dec(t.goodsGrossweight).subtract(dec(t.goodsTare)).toPlainString(), "loadingTime", t.loadingTime));
            }
            case "cartLoading": {
                Waybill w = ownWaybill(need(d), p);
                if (!"1".equals(w.state)) throw bad("该运单不是待装货状态");
                String car = p.getOrDefault("carBadgeNo", "").trim();
                if (!car.isEmpty() && !d.cars.contains(car)) throw bad("该车辆不属于您");
                storeLoading(w, p, true);
                if (!car.isEmpty()) w.carBadgeNo = car;
                w.remark = p.getOrDefault("remark", "");
                w.loadingTime = now();
                w.state = "2";
                return ok("装车成功", m("waybillId", w.waybillId, "state", w.state));
            }
            case "orderUnloading": {
                Waybill w = ownWaybill(need(d), p);
                if (!"2".equals(w.state)) throw bad("该运单不是待卸货状态");
                BigDecimal gross = weight(p, "grossWeight", "请输入正确的卸车毛重"), tare = weight(p, "tareWeight", "请输入正确的卸车皮重"),
                        net = weight(p, "netWeight", "请输入正确的卸车净重");
                if (gross.compareTo(tare) <= 0) throw bad("卸车毛重应大于皮重");
                List<String> take = pictures(p.get("take"), "请上传卸货凭证");
                if (p.containsKey("goodsGrossweight") || p.containsKey("loading")) storeLoading(w, p, false);
                w.grossWeight = gross.toPlainString();
                w.tareWeight = tare.toPlainString();
                w.netWeight = net.toPlainString();
                w.shortfall = dec(w.goodsAmount).subtract(net).toPlainString();
                w.take = take;
                w.remark = p.getOrDefault("remark", "");
                w.unoadingTime = now();
                w.state = "3";
                return ok("卸货成功", m("waybillId", w.waybillId, "state", w.state, "shortfall", w.shortfall));
            }
            case "getUploadUrl": {
                byte[] bytes = upload.get("fileData");
                if (bytes == null || bytes.length == 0) throw bad("请选择要上传的文件");
                String ext = p.getOrDefault("fileData.filename", "").toLowerCase(Locale.ROOT).replaceAll("^.*?(\\.[a-z0-9]{1,5})?$", "$1");
                String stored = "up-" + (++seq) + (ext.isEmpty() ? ".jpg" : ext);
                files.put(stored, bytes);
                return ok("上传成功", m("prefix", base + "/uploads/", "url", stored));
            }
            case "updateVersion": {
                String version = p.getOrDefault("version", "").trim();
                if (version.isEmpty()) throw bad("缺少版本号");
                if (!"2".equals(p.getOrDefault("appType", "2"))) throw bad("未知的应用类型");
                boolean need = compareVersions(version, latestVersion) < 0;
                return ok(need ? "发现新版本" : "已经是最新版本了",
                        m("needUpdate", need, "version", latestVersion, "updateUrl", base + "/download/driver.apk"));
            }
            default: throw new Fail(404, "接口不存在");
        }
    }

    private Reply queueTake(Driver d, Map<String, String> p) {
        Plan pl = plans.get(p.getOrDefault("planId", ""));
        if (pl == null) throw bad("计划不存在");
        String type = p.getOrDefault("takeType", "");
        if (!type.equals("1") && !type.equals("2")) throw bad("接单类型错误");
        if (!type.equals(pl.takeType)) throw bad(type.equals("1") ? "该计划不支持排队接单" : "该计划不支持抢单");
        String what = type.equals("1") ? "排队" : "抢单";
        if (pl.queue.removeIf(q -> q.driverId.equals(d.driverId))) {
            allots.values().stream().filter(a -> a.status.equals("open") && a.planId.equals(pl.planId) && a.driverId.equals(d.driverId))
                    .forEach(a -> a.status = "withdrawn");
            dispatch();
            return ok("已取消" + what, m("inOrder", "0", "lineOrder", "0", "lineLength", String.valueOf(pl.queue.size())));
        }
        if (!"1".equals(d.onWork) || d.carBadgeNo.isEmpty()) throw bad("请先上班再" + what);
        QueueEntry q = new QueueEntry();
        q.driverId = d.driverId;
        q.carBadgeNo = d.carBadgeNo;
        if ("方钢".equals(pl.goodsName)) {
            if (!p.getOrDefault("goodsCount", "").trim().matches("[1-9][0-9]{0,5}")) throw bad("请输入正确的接单件数");
            q.goodsCount = p.get("goodsCount").trim();
        } else if (type.equals("1")) {
            BigDecimal min = weight(p, "minGoodsWeigh", "请输入正确的最小载重量"), max = weight(p, "maxGoodsWeigh", "请输入正确的最大载重量");
            if (min.compareTo(max) > 0) throw bad("最小载重量不能大于最大载重量");
            q.minGoodsWeigh = min.toPlainString();
            q.maxGoodsWeigh = max.toPlainString();
        }
        pl.queue.add(q);
        dispatch();
        return ok(what + "成功", m("inOrder", "1", "lineOrder", String.valueOf(pl.queue.size()), "lineLength", String.valueOf(pl.queue.size())));
    }

    private Reply orderTake(Driver d, Map<String, String> p) {
        String type = p.getOrDefault("takeType", "");
        Plan pl;
        if (type.equals("3")) {
            Allot a = allots.get(p.getOrDefault("allotId", ""));
            if (a == null || !a.driverId.equals(d.driverId)) throw bad("派单不存在");
            if (!a.status.equals("open")) throw bad("派单已失效");
            if (!"1".equals(d.onWork) || d.carBadgeNo.isEmpty()) throw bad("请先上班再接单");
            a.status = "taken";
            pl = plans.get(a.planId);
            pl.queue.removeIf(q -> q.driverId.equals(d.driverId));
            dispatch();
        } else if (type.equals("4")) {
            String code = p.getOrDefault("planId", "").trim();
            pl = plans.values().stream().filter(x -> x.planId.equals(code) || x.planNumber.equals(code)).findFirst().orElse(null);
            if (pl == null) throw bad("无效的计划二维码");
            if (!"1".equals(d.onWork) || d.carBadgeNo.isEmpty()) throw bad("请先上班再接单");
        } else {
            throw bad("接单类型错误");
        }
        Waybill w = new Waybill();
        int n = waybills.size() + 1;
        while (waybills.containsKey(String.format("W%04d", n))) n++;
        w.waybillId = String.format("W%04d", n);
        w.waybillNo = "YD" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", n);
        w.driverId = d.driverId;
        w.carBadgeNo = d.carBadgeNo;
        w.planId = pl.planId;
        w.state = "1";
        w.waybillcreateTime = now();
        waybills.put(w.waybillId, w);
        return ok("接单成功", m("waybillId", w.waybillId, "waybillNo", w.waybillNo));
    }

    /** Expires dispatched orders whose window ran out (their driver leaves the queue), then offers each queue head one. */
    private void dispatch() {
        long now = System.currentTimeMillis();
        for (Allot a : allots.values()) {
            if (a.status.equals("open") && a.expiresAt <= now) {
                a.status = "expired";
                Plan pl = plans.get(a.planId);
                if (!pl.queue.isEmpty() && pl.queue.get(0).driverId.equals(a.driverId)) pl.queue.remove(0);
            }
        }
        for (Plan pl : plans.values()) {
            if (pl.queue.isEmpty()) continue;
            QueueEntry head = pl.queue.get(0);
            boolean offered = allots.values().stream().anyMatch(a -> a.status.equals("open") && a.planId.equals(pl.planId) && a.driverId.equals(head.driverId));
            if (!offered) {
                Allot a = new Allot();
                a.allotId = "A" + (++seq);
                a.planId = pl.planId;
                a.driverId = head.driverId;
                a.carBadgeNo = head.carBadgeNo;
                a.expiresAt = now + windowSeconds * 1000L;
                allots.put(a.allotId, a);
            }
        }
    }

    // ---- helpers ----
    private Driver auth(Map<String, String> p) {
        Driver d = drivers.get(p.containsKey("driverId") ? p.get("driverId") : p.get("userId"));
        String token = p.getOrDefault("token", "");
        if (d == null || token.isEmpty() || !token.equals(d.token)) throw new Fail(Contans.LOGIN_CODE2, "登录已失效，请重新登录");
        return d;
    }

    private static Driver need(Driver d) {
        if (d == null) throw new Fail(Contans.LOGIN_CODE2, "登录已失效，请重新登录");
        return d;
    }

    private String cartState(String car) {
        return waybills.values().stream().anyMatch(w -> w.carBadgeNo.equals(car) && (w.state.equals("1") || w.state.equals("2"))) ? "2" : "1";
    }

    private List<Message> visibleMessages(Driver d) {
        return messages.values().stream().filter(x -> x.driverId == null || x.driverId.isEmpty() || x.driverId.equals(d.driverId))
                .sorted(Comparator.comparing((Message x) -> x.createTime).reversed()).collect(Collectors.toList());
    }

    private Map<String, Object> messageRow(Message x, Driver d) {
        return m("msgId", x.msgId, "msgType", x.msgType, "title", x.title, "content", x.content, "createTime", x.createTime,
                "isRead", x.readBy.contains(d.driverId) ? "1" : "0");
    }

    private List<Object> planRows(Driver d, String type, Map<String, String> p) {
        String goods = p.getOrDefault("goodsName", "").trim(), route = p.getOrDefault("routeId", "").trim();
        Double lon = num(p.get("longitude")), lat = num(p.get("latitude")), range = num(p.get("distance"));
        if (lon == null || lat == null) { lon = d.lon; lat = d.lat; }
        final Double fLon = lon, fLat = lat;
        return plans.values().stream()
                .filter(pl -> pl.takeType.equals(type) && pl.goodsName.contains(goods) && (route.isEmpty() || pl.routeId.equals(route)))
                .filter(pl -> fLon == null || range == null || range <= 0 || km(fLon, fLat, pl.startLon, pl.startLat) <= range)
                .sorted(Comparator.comparingDouble(pl -> fLon == null ? 0 : km(fLon, fLat, pl.startLon, pl.startLat)))
                .map(pl -> {
                    Map<String, Object> r = planFields(pl);
                    int pos = 0;
                    for (int i = 0; i < pl.queue.size(); i++) if (pl.queue.get(i).driverId.equals(d.driverId)) pos = i + 1;
                    r.putAll(m("inOrder", pos > 0 ? "1" : "0", "lineOrder", String.valueOf(pos), "lineLength", String.valueOf(pl.queue.size()),
                            "distance", fLon == null ? "" : String.format(Locale.ROOT, "%.1f", km(fLon, fLat, pl.startLon, pl.startLat)),
                            "plans", List.of(m("planName", pl.planName, "goodsName", pl.goodsName, "goodsProperties", pl.goodsProperties,
                                    "prePlanAmountLeft", pl.prePlanAmountLeft, "price", pl.price, "receiverAddress", pl.receiverAddress))));
                    return r;
                }).collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> planFields(Plan pl) {
        Map<String, Object> r = gson.fromJson(gson.toJsonTree(pl), LinkedHashMap.class);
        r.remove("queue");
        return r;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> waybillFields(Waybill w) {
        Plan pl = plans.get(w.planId);
        Map<String, Object> r = planFields(pl);
        r.putAll(gson.fromJson(gson.toJsonTree(w), LinkedHashMap.class));
        r.put("orderLeft", pl.prePlanAmountLeft);
        r.put("loading", w.loading.stream().map(this::url).collect(Collectors.toList()));
        r.put("take", w.take.stream().map(this::url).collect(Collectors.toList()));
        return r;
    }

    private Map<String, Object> waybillDetail(Waybill w) {
        Plan pl = plans.get(w.planId);
        Map<String, Object> r = waybillFields(w);
        r.put("loadingUrl", w.loading.stream().map(s -> m("showUrl", url(s), "upUrl", s)).collect(Collectors.toList()));
        r.put("allFreight", w.goodsAmount.isEmpty() ? "0.00" : dec(pl.price).multiply(dec(w.goodsAmount)).setScale(2, RoundingMode.HALF_UP).toPlainString());
        r.put("list", List.of(m("waybillId", w.waybillId, "planNumber", pl.planNumber, "planName", pl.planName, "goodsName", pl.goodsName,
                "goodsProperties", pl.goodsProperties, "goodsCount", pl.goodsCount, "cargoPrice", pl.cargoPrice, "receiver", pl.receiver,
                "receiverSaleman", pl.receiverSaleman, "receiverMobile", pl.receiverMobile, "receiverAddress", pl.receiverAddress,
                "endCityName", pl.endCityName, "endCountyName", pl.endCountyName, "endLon", pl.endLon, "endLat", pl.endLat)));
        return r;
    }

    private Waybill ownWaybill(Driver d, Map<String, String> p) {
        Waybill w = waybills.get(p.getOrDefault("waybillId", ""));
        if (w == null || !w.driverId.equals(d.driverId)) throw bad("运单不存在");
        return w;
    }

    /** Loading weights and pictures, as cartLoading sends them (orderUnloading resends them). */
    private void storeLoading(Waybill w, Map<String, String> p, boolean picturesRequired) {
        BigDecimal gross = weight(p, "goodsGrossweight", "请输入正确的装车毛重"), tare = weight(p, "goodsTare", "请输入正确的装车皮重"),
                net = weight(p, "goodsNetweight", "请输入正确的装车净重");
        if (gross.compareTo(tare) <= 0) throw bad("装车毛重应大于皮重");
        if (picturesRequired || !p.getOrDefault("loading", "").isBlank()) w.loading = pictures(p.get("loading"), "请上传装货凭证");
        w.goodsGrossweight = gross.toPlainString();
        w.goodsTare = tare.toPlainString();
        w.goodsAmount = net.toPlainString();
    }

    private List<String> pictures(String csv, String emptyMsg) {
        List<String> names = Arrays.stream(csv == null ? new String[0] : csv.split(",")).map(String::trim)
                .map(s -> s.startsWith(base + "/uploads/") ? s.substring((base + "/uploads/").length()) : s).filter(s -> !s.isEmpty()).collect(Collectors.toList());
        if (names.isEmpty()) throw bad(emptyMsg);
        for (String s : names) if (!files.containsKey(s)) throw bad("凭证图片不存在：" + s);
        return names;
    }

    private static BigDecimal weight(Map<String, String> p, String key, String msg) {
        Double v = num(p.get(key));
        if (v == null || v < 0 || v > 1000) throw bad(msg);
        return dec(p.get(key).trim());
    }

    private static BigDecimal dec(String s) {
        return new BigDecimal(s == null || s.isBlank() ? "0" : s.replace("吨", "").trim()).setScale(2, RoundingMode.HALF_UP);
    }

    private static Double num(String s) {
        try {
            return s == null || s.isBlank() ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double km(double lon1, double lat1, double lon2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371.0 * 2 * Math.asin(Math.sqrt(a));
    }

    /** Compares version names part by part as numbers: 1.0.10 > 1.0.9, 1.1 == 1.1.0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+"), y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long u = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0, v = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (u != v) return Long.compare(u, v);
        }
        return 0;
    }

    private static <T> List<T> page(List<T> all, Map<String, String> p) {
        Double n = num(p.get("pageNumber")), s = num(p.get("pageSize"));
        int number = n == null ? 1 : Math.max(1, n.intValue()), size = s == null ? 10 : Math.max(1, s.intValue());
        int from = Math.min(all.size(), (number - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private String url(String name) { return name == null || name.isEmpty() ? "" : base + "/uploads/" + name; }
    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
    private static Fail bad(String msg) { return new Fail(400, msg); }
    private static Reply ok(Object data) { return new Reply("成功", data); }
    private static Reply ok(String msg, Object data) { return new Reply(msg, data); }
    private static void log(String s) { System.out.println("[backend] " + s); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    private static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>" + title
                + "</h2>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    /** Query string, then the body: form-urlencoded, JSON, or multipart (file parts go to files, their names to "<part>.filename"). */
    private void readParams(HttpExchange ex, Map<String, String> p, Map<String, byte[]> files) throws IOException {
        parseForm(ex.getRequestURI().getRawQuery(), p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            byte[] delim = ("\r\n--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
            byte[] all = new byte[body.length + 2];
            all[0] = '\r';
            all[1] = '\n';
            System.arraycopy(body, 0, all, 2, body.length);
            int at = indexOf(all, delim, 0);
            while (at >= 0) {
                int start = at + delim.length + 2, next = indexOf(all, delim, start);
                if (next < 0) break;
                int split = indexOf(all, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(all, start, split - start, StandardCharsets.UTF_8);
                String name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
                byte[] value = Arrays.copyOfRange(all, split + 4, next);
                if (head.contains("filename=")) {
                    files.put(name, value);
                    p.put(name + ".filename", head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
                } else {
                    p.put(name, new String(value, StandardCharsets.UTF_8));
                }
                at = next;
            }
        } else if (type.contains("json")) {
            Map<String, Object> json = gson.fromJson(new String(body, StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() { }.getType());
            if (json != null) json.forEach((k, v) -> p.put(k, v == null ? "" : String.valueOf(v)));
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), p);
        }
    }

    private static void parseForm(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (!k.isEmpty()) p.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A solid-colour RGB PNG, for the seed's pictures. */
    static byte[] png(int w, int h, int rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) { raw.write(rgb >> 16 & 255); raw.write(rgb >> 8 & 255); raw.write(rgb & 255); }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = {0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0};
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream dz = new java.util.zip.DeflaterOutputStream(z)) {
            dz.write(raw.toByteArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        crc.update(t);
        crc.update(data);
        int4(out, data.length);
        out.writeBytes(t);
        out.writeBytes(data);
        int4(out, (int) crc.getValue());
    }

    private static void int4(ByteArrayOutputStream out, int v) {
        out.writeBytes(new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v});
    }
}
